/*
 * A labelled row view that inflates a layout holding a title text and a content text. It fills
 * both from XML attributes during construction, and later lets code replace only the content. Each
 * constructor stores the context, inflates the child layout and then applies the attributes. That
 * order matters, because applyAttributes writes into the views that initView looks up.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;

public class ItemTextView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView contentView;
    private TextView titleView;
    /**
     * Kept so that initView and applyAttributes, which run inside the constructors, can inflate
     * the layout and read attributes.
     */
    private Context context;

    public ItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        applyAttributes(attrs);
        initDefaults();
    }

    public ItemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
        applyAttributes(attrs);
        initDefaults();
    }


    private void initView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 29880, new Class[0], void.class);
        if (proxy.isSupported) return;
        // Inflated with no parent and then added, so the whole layout becomes one child of this
        // LinearLayout.
        View view = View.inflate(context, R.layout.item_textview, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        this.addView(view);
    }

    private void applyAttributes(AttributeSet attributeSet) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{attributeSet}, this,
                changeQuickRedirect, false, 29881, new Class[]{AttributeSet.class}, void.class);
        if (proxy.isSupported) return;
        TypedArray typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.ItemTextView);
        // Indexes 0 to 4 are positions in the ItemTextView styleable array: 0 feeds the title
        // text, 1 the content text, 2 the content colour, 3 the title size and 4 the content size.
        String itemTitle = typedArray.getString(0);
        String itemContent = typedArray.getString(1);
        // A missing colour attribute falls back to pub_color_333333.
        int itemContentColor = typedArray.getColor(2,
                getResources().getColor(R.color.pub_color_333333));
        // getDimension returns pixels and the default is a pixel size, so both sizes are applied
        // below with COMPLEX_UNIT_PX to avoid scaling them a second time.
        float itemTitleSize = typedArray.getDimension(3,
                getResources().getDimensionPixelSize(R.dimen.public_text_size_28px));
        float itemContentSize = typedArray.getDimension(4,
                getResources().getDimensionPixelSize(R.dimen.public_text_size_28px));

        titleView.setText(itemTitle);
        contentView.setText(itemContent);
        contentView.setTextColor(itemContentColor);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTitleSize);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemContentSize);
        // Recycling returns the TypedArray for reuse, so it must come after the last read from it.
        typedArray.recycle();
    }

    private void initDefaults() {
    }

    /**
     * Changes only the content text; the title keeps the value set from XML.
     */
    public void setContent(String content) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content}, this,
                changeQuickRedirect, false, 29883, new Class[]{String.class}, void.class);
        if (proxy.isSupported) return;
        contentView.setText(content);
    }
}
