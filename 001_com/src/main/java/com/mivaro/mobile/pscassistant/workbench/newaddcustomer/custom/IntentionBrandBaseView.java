/*
 * Shows a vertical stack of IntentionBrandItemView rows, one per intention category. Each row is
 * kept in a map keyed by its category code so it can be found again for removal. setCategories
 * rebuilds the whole stack from response data, addItem and removeItem change single rows, and
 * getItemViews hands the map to callers. The view listens to every row it creates and passes row
 * removals and clear-all requests on to an optional RemoveListener.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;

import java.util.HashMap;
import java.util.List;

/**
 * 意向品牌
 */
public class IntentionBrandBaseView extends LinearLayout implements IntentionBrandItemView.ActionListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by category code. Each add and remove method here changes both this map and the child
     * views.
     */
    private HashMap<String, IntentionBrandItemView> itemViews;
    private Context context;

    public IntentionBrandBaseView(Context context) {
        super(context);
        itemViews = new HashMap<>();
        init(context);
    }

    public IntentionBrandBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemViews = new HashMap<>();
        init(context);
    }

    public IntentionBrandBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemViews = new HashMap<>();
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27618, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // This stored context is the one later used to create rows.
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCategories(List<CustomerInfoResp.IntentionCategoryVO> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 27619, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old rows are dropped first, so calling this again replaces the list instead of appending
        // to it. Null or empty input leaves the view empty.
        itemViews.clear();
        removeAllViews();
        if (GeneralUtils.isNotNullOrZeroSize(categories)) {
            int len = categories.size();
            for (int i = 0; i < len; i++) {
                CustomerInfoResp.IntentionCategoryVO vo = categories.get(i);
                if (vo != null) {
                    IntentionBrandItemView view = new IntentionBrandItemView(context);
                    view.setData(vo.getIntentionCategory(), vo.getIntentionCategoryText(), vo.getExpectedPurchaseAmount(), vo.getIntentionBrand());
                    // The tag is the index in the incoming list, so null entries still use up an
                    // index. For example, in [a, null, b] the row for b gets tag 2.
                    view.setTag(i);
                    view.setActionListener(this);
                    // If a category code repeats, both rows are added to the layout but the map
                    // keeps only the later one.
                    itemViews.put(vo.getIntentionCategory(), view);
                    addView(view);
                }
            }
        }
    }

    public void addItem(String pcnCategoryCode, String pcnCategoryName) {
        if (PatchProxy.proxy(new Object[]{pcnCategoryCode, pcnCategoryName}, this, changeQuickRedirect, false, 27620, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        IntentionBrandItemView view = new IntentionBrandItemView(context);
        // A newly added category starts with empty amount and brand text.
        view.setData(pcnCategoryCode, pcnCategoryName, "", "");
        // The tag continues from the number of tracked rows; for example it is 3 after
        // setCategories added three rows.
        view.setTag(itemViews.size());
        view.setActionListener(this);
        itemViews.put(pcnCategoryCode, view);
        addView(view);
    }

    public void removeItem(String pcnCategoryCode) {
        if (PatchProxy.proxy(new Object[]{pcnCategoryCode}, this, changeQuickRedirect, false, 27621, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removing a row through this method does not notify the listener; onItemRemoved does.
        View view = itemViews.get(pcnCategoryCode);
        removeView(view);
        itemViews.remove(pcnCategoryCode);
    }

    public HashMap<String, IntentionBrandItemView> getItemViews() {
        // Returns the map itself, so callers see later adds and removes, and their changes affect
        // this view's tracking.
        return itemViews;
    }

    @Override
    public void onItemRemoved(String pcnCategoryCode, String pcnCategoryName) {
        if (PatchProxy.proxy(new Object[]{pcnCategoryCode, pcnCategoryName}, this, changeQuickRedirect, false, 27622, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called by a row's own remove action. The row is dropped as in removeItem, then the
        // listener is told which category went away.
        View view = itemViews.get(pcnCategoryCode);
        removeView(view);
        itemViews.remove(pcnCategoryCode);
        if (listener != null)
            listener.onRemoved(pcnCategoryCode, pcnCategoryName);
    }

    @Override
    public void onClearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener handles clearing; no rows are removed here.
        if (listener != null)
            listener.onCleared();
    }

    /**
     * Optional. Both callbacks are skipped while it is null.
     */
    private RemoveListener listener;

    public void setListener(RemoveListener listener) {
        this.listener = listener;
    }

    public interface RemoveListener {
        void onRemoved(String pcnCategoryCode, String pcnCategoryName);

        void onCleared();
    }

}
