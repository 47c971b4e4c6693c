/*
 * Shows a full-height filter panel on the right of the screen, whose rows come from a shared list
 * of filter item beans set through setItems before the view is built. onCreateView inflates the
 * layout, binds views through SelectViewHolder and fills a RecyclerView with an adapter over that
 * list. Clicking a time-type interval row opens MSTTimePickActivity with request code 1, and
 * onActivityResult writes the picked text back into the matching bean and refreshes that row.
 * Reset and confirm clicks log a statistics event and go to the SelectDialogListener. Each patched
 * method first offers the call to the Robust PatchProxy and returns early when a patch handles it.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.immersionbar.ImmersionBarHelper;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.adapter.MyCustomerSelectAdapter;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectBaseItemBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntervalItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCustomerSelectDialog extends NamedDialogFragment implements View.OnClickListener, MyCustomerSelectAdapter.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectDialogListener listener;
    private SelectViewHolder viewHolder;
    /**
     * Read by the adapter, applyTimeText and onConfirm. setItems stores the caller's list
     * reference as given, and the beans in it are edited in place when a time is picked.
     */
    private List<MySelectBaseItemBean> items;

    /**
     * Callbacks to the host: onReset and onConfirm follow the footer buttons, and onItemClick2
     * follows every row click after any time picker has been started.
     */
    public interface SelectDialogListener {
        void onReset();
        void onConfirm(List<MySelectBaseItemBean> items, MyCustomerSelectDialog selectDialog);
        void onItemClick2(int position, View view, MySelectBaseItemBean itemBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a loaded Robust patch supports this method, its result is returned instead of
        // running the body below; the same check opens every patched method in these files.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 27472, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.dialog_mycustomer_select, container, false);
        // The holder must exist before initRecyclerView, which reads its recyclerView.
        viewHolder = new SelectViewHolder();
        viewHolder.bindViews(rootView);

        initViews();
        initRecyclerView();

        return rootView;
    }

    private void initViews() {

    }

    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 27475, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        MyCustomerSelectAdapter adapter = createAdapter();
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewHolder.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new adapter over the current items and routes row clicks back to this dialog's
     * onClick(int, View, bean); refreshAdapter calls it again to show a replaced list.
     */
    private MyCustomerSelectAdapter createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 27476, new Class[0], MyCustomerSelectAdapter.class);
        if (proxyResult.isSupported) {
            return (MyCustomerSelectAdapter) proxyResult.result;
        }
        MyCustomerSelectAdapter adapter = new MyCustomerSelectAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        // items is read at this moment, so setItems must run before onCreateView, or before
        // refreshAdapter, for its list to be shown.
        adapter.setData(items);

        return adapter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 27473, new Class[]{Bundle.class}, Dialog.class);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        // setStyle has to run before super.onCreateDialog, which builds the dialog using the style
        // set here.
        setStyle(STYLE_NO_TITLE, R.style.cps_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 27474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Touching outside the window closes the dialog, in addition to the left shadow view
        // handled in onClick.
        getDialog().setCanceledOnTouchOutside(true);

        Window window = getDialog().getWindow();
        getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window fills the whole screen, anchored to the right edge; the left shadow view
        // inside it serves as the tap-to-close area.
        window.setGravity(Gravity.RIGHT);
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        ImmersionBarHelper.with(this).keyboardEnable(true).init();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect,
                false, 27477, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one used when starting MSTTimePickActivity in onClick(int, View,
        // bean).
        if (requestCode == 1) {
            if (requestCode == 1 && data != null) {
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                // The picker result carries start or end, and start wins when both are non-empty.
                // Either way, applyTimeText chooses which bound to fill from the bean's
                // getCurrentTime, not from the extra's key.
                if (!TextUtils.isEmpty(start)) {
                    applyTimeText(start);
                } else if (!TextUtils.isEmpty(end)) {
                    applyTimeText(end);
                }
            }
        }
    }

    @Override
    public String getName() {
        return "MSTMyCustomerSelectDialog";
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                27478, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_reset:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SELECT_RESET_CLICK);
                if (listener != null) {
                    listener.onReset();
                }
                break;
            case R.id.tv_confirm:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SELECT_CONFIRM_CLICK);
                if (listener != null) {
                    // Passes the shared, possibly edited item list and this dialog itself to the
                    // host.
                    listener.onConfirm(items, this);
                }
                break;
            // The shadow strip beside the panel closes the dialog without calling the listener.
            case R.id.v_left_shadow:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 27479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * Writes a picked time into a time-type interval bean: getCurrentTime() == 1 fills the lower
     * text, and any other value fills the upper text. Example: with items [text, interval(time,
     * current 2), interval(time, current 1)] and an adapter set, only index 1 gets the highest
     * text; row 1 is notified and the loop stops.
     */
    private void applyTimeText(String timeText) {
        if (PatchProxy.proxy(new Object[]{timeText}, this, changeQuickRedirect, false,
                27480, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing to update when no items were set or the list is empty.
        if (GeneralUtils.isNullOrZeroSize(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            MySelectBaseItemBean item = items.get(i);
            if (item instanceof MySelectIntervalItemBean) {
                MySelectIntervalItemBean bean = (MySelectIntervalItemBean) item;
                if (bean.isTime()) {
                    if (bean.getCurrentTime() == 1) {
                        bean.setLowestText(timeText);
                    } else {
                        bean.setHighestText(timeText);
                    }
                    // The loop breaks only after the adapter is notified, so with no adapter set
                    // it goes on to fill later time items too.
                    if (viewHolder.recyclerView != null) {
                        if (viewHolder.recyclerView.getAdapter() != null) {
                            viewHolder.recyclerView.getAdapter().notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the reference only; the adapter sees the list when createAdapter next runs.
     */
    public void setItems(List<MySelectBaseItemBean> items) {
        this.items = items;
    }

    /**
     * Replaces the adapter so that a list passed to setItems after creation is shown. viewHolder
     * is assigned in onCreateView, so this has to be called after the view exists.
     */
    public void refreshAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 27481, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (viewHolder.recyclerView != null) {
            viewHolder.recyclerView.setAdapter(createAdapter());
        }
    }

    /**
     * Row click from the adapter. It logs statistics for positions 3 and 7, opens the time picker
     * for time-type interval rows clicked on an EditText, then forwards the click to the listener.
     * All of this happens only while the fragment is attached to an activity.
     */
    @Override
    public void onClick(int position, View view, MySelectBaseItemBean itemBean) {
        if (PatchProxy.proxy(new Object[]{position, view, itemBean}, this,
                changeQuickRedirect, false, 27482,
                new Class[]{int.class, View.class, MySelectBaseItemBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (position == 3) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SELECT_ITEM_3_CLICK);
        } else if (position == 7) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SELECT_ITEM_7_CLICK);
        }
        if (getActivity() != null) {
            if (itemBean instanceof MySelectIntervalItemBean && view instanceof EditText) {
                MySelectIntervalItemBean bean = (MySelectIntervalItemBean) itemBean;
                if (bean.isTime()) {
                    // The field's current text seeds the picker; when it is blank, today's date in
                    // yyyy-MM-dd form is used instead.
                    String timeText = ((EditText) view).getText().toString().trim();
                    if (TextUtils.isEmpty(timeText)) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        timeText = format.format(new Date());
                    }

                    Intent intent = new Intent(getActivity(), MSTTimePickActivity.class);
                    // The bean's getCurrentTime value picks the extra key, which comes back in
                    // onActivityResult; 1 means the start bound.
                    if (bean.getCurrentTime() == 1) {
                        intent.putExtra("start", timeText);
                    } else {
                        intent.putExtra("end", timeText);
                    }
                    // Started from the fragment, so the result returns to this dialog's
                    // onActivityResult with request code 1.
                    startActivityForResult(intent, 1);
                }
            }
            if (listener != null) {
                listener.onItemClick2(position, view, itemBean);
            }

        }
    }

    public void setSelectListener(SelectDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the views found in the inflated layout and wires reset, confirm and the left shadow to
     * the dialog's onClick(View).
     */
    class SelectViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        FrameLayout loadingLayout;
        RelativeLayout selectLayout;
        TextView resetButton, confirmButton;
        RecyclerView recyclerView;
        View leftShadow;

        public void bindViews(View rootView) {
            if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect,
                    false, 27483, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            loadingLayout = (FrameLayout) rootView.findViewById(R.id.fl_loading);
            selectLayout = (RelativeLayout) rootView.findViewById(R.id.rl_select_view);

            resetButton = (TextView) rootView.findViewById(R.id.tv_reset);
            confirmButton = (TextView) rootView.findViewById(R.id.tv_confirm);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_select);
            leftShadow = rootView.findViewById(R.id.v_left_shadow);

            resetButton.setOnClickListener(MyCustomerSelectDialog.this);
            confirmButton.setOnClickListener(MyCustomerSelectDialog.this);
            leftShadow.setOnClickListener(MyCustomerSelectDialog.this);
        }
    }


}
