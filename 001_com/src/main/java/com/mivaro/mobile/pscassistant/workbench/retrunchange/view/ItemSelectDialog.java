/*
 * Bottom-sheet dialog that lists the given strings. Tapping one reports the array and its index to
 * OnSelectListener and dismisses the dialog. The constructor only stores its arguments, and
 * onCreate builds everything when the dialog is first shown. onCreate inflates the layout,
 * attaches an ArrayAdapter only for a non-empty array, and wires the cancel button. It then widens
 * the window to the screen width and pins it to the bottom with a slide animation.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;

public class ItemSelectDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String[] items;
    private Context context;
    /**
     * Called from the item click handler without a null check, so it must be set whenever items is
     * non-empty.
     */
    private OnSelectListener listener;

    public ItemSelectDialog(Context context, OnSelectListener listener, String[] itemNames) {
        super(context, R.style.MyDialogStyleBottom);
        this.context = context;
        this.listener = listener;
        this.items = itemNames;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29628, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_view, null, false);
        ListView lvSelectList = (ListView) view.findViewById(R.id.lv_select_item);
        // With null or empty items the list gets no adapter and shows nothing, and only the cancel
        // button works.
        if (null != items && items.length > 0) {
            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.dialog_select_item_view, R.id.tv_item_view, items);
            lvSelectList.setAdapter(adapter);
            lvSelectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 29629, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Passes the whole array plus the position, so the listener reads items[i]
                    // itself. Tapping the second of {"A","B"} gives position 1.
                    listener.onItemSelected(items, i);
                    dismiss();
                }
            });
        }
        setContentView(view);
        Button btnSelectBtn = (Button) view.findViewById(R.id.btn_select_cancel);
        btnSelectBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29630, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismiss();
            }
        });
        // lp and wl are both the window's current attributes object. So this height and the width
        // below both take effect at setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(true); // Touch to throw out
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = OrderDialogs.getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);  // Show at the bottom of the screen
        window.setWindowAnimations(R.style.AnimBottom);// Set animation style
        window.setAttributes(wl);
    }

    /**
     * Implemented by callers and invoked once per tap, just before the dialog dismisses itself.
     */
    public static interface OnSelectListener {
        void onItemSelected(String[] items, int position);
    }
}
