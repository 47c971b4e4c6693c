/*
 * An empty-result panel that inflates layout_empty_view_plat to fill itself and wires one button
 * in it to switch the hosting MSTGoodsListActivity to its last tab. Every constructor calls
 * initView, which stores the context and inflates the layout, then bindViews looks up the text,
 * the icon and the button.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;

public class SeacrchEmptyView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView emptyIcon;
    private TextView emptyText;
    private LinearLayout rootLayout;
    private Context context;


    public SeacrchEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public SeacrchEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SeacrchEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22155, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Kept so the click handler below can cast it to the hosting activity.
            this.context = context;
            // Inflated with no parent, so its params are set here: -1 by -1, MATCH_PARENT in both
            // directions.
            this.rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_empty_view_plat, null);
            LayoutParams layoutParams = new LayoutParams(-1, -1);
            this.rootLayout.setLayoutParams(layoutParams);
            addView(this.rootLayout);
            bindViews();
        }
    }

    private void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22156, new Class[0], Void.TYPE).isSupported) {
            this.emptyText = (TextView) this.rootLayout.findViewById(R.id.tv_empty);
            this.emptyIcon = (ImageView) this.rootLayout.findViewById(R.id.iv_empty);
            // Precondition: this view must be created with an MSTGoodsListActivity as its context;
            // any other context, including a wrapped one, makes the cast below throw
            // ClassCastException on click.
            this.rootLayout.findViewById(R.id.goSuningTab).setOnClickListener(new View.OnClickListener() {
                // The anonymous listener has its own redirect field, checked apart from the
                // enclosing class's.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22160, new Class[]{View.class}, Void.TYPE).isSupported) {
                        ((MSTGoodsListActivity) SeacrchEmptyView.this.context).selectLastTab();
                    }
                }
            });
        }
    }
}
