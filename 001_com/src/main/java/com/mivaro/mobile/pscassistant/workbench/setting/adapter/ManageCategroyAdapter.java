/*
 * Lists strings with a delete icon on each row and reports icon taps back to the owner. The
 * constructor takes the context, the list and an ItemDeleteListener. getView fills each recycled
 * row with the string at its position and wires the icon, so a tap calls onDelete with the tapped
 * view and that position. The adapter removes nothing itself; the listener decides what a delete
 * means. The adapter keeps the caller's list object, so changes the owner makes show up once the
 * host is notified.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;

import java.util.List;

public class ManageCategroyAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The caller's list object, stored as given. getCount reads its size with no null check, so it
     * must not be null.
     */
    private List<String> mListData;

    private Context context;
    /**
     * Receives delete taps from the click listener built in getView.
     */
    private ItemDeleteListener mCallback;

    public ManageCategroyAdapter(Context context, List<String> list, ItemDeleteListener itemDeleteListener) {
        this.context = context;
        mListData = list;
        mCallback = itemDeleteListener;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29655, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29656, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when entries before a row are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 29657, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ManageCategoryViewHolder viewHoder;
        // Inflates a row and caches its icon and name views in a tag holder only when no recycled
        // row is passed in.
        if (convertView == null) {
            viewHoder = new ManageCategoryViewHolder();
            convertView = View.inflate(context, R.layout.item_manage_category, null);
            viewHoder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete_manage);
            viewHoder.nameText = (TextView) convertView.findViewById(R.id.text_manage);
            convertView.setTag(viewHoder);
        } else {
            viewHoder = (ManageCategoryViewHolder) convertView.getTag();
        }

        // A new listener is set on every bind and replaces the one from the row's previous use, so
        // a recycled icon reports the position it now shows, not the one it was inflated for.
        viewHoder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29658, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // position is the final parameter captured when the row was bound; it is valid
                // only until the list changes and the rows are rebound.
                mCallback.onDelete(v, position);
            }
        });
        viewHoder.nameText.setText(mListData.get(position));
        return convertView;
    }

    /**
     * Callback for a delete tap; v is the icon view and position is the row index at the time the
     * row was bound.
     */
    public interface ItemDeleteListener {
        void onDelete(View v, int position);
    }

    /**
     * Holds the name text and the delete icon of one row for reuse.
     */
    class ManageCategoryViewHolder {
        public TextView nameText;
        public ImageView deleteIcon;
    }
}
