/*
 * Placeholder for an empty result: wraps an inflated layout holding an icon and a message, and
 * lets the caller set both after construction. Construction inflates the container, sizes it to
 * fill this view and adds it as a child, and only then looks up the icon and text views.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

public class EmptyView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LinearLayout container;
    private ImageView iconView;
    private TextView messageView;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22067, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Inflating with a null parent drops the size attributes of the layout root, so
        // MATCH_PARENT params are set explicitly before the container is added.
        container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.layout_empty_view,null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        this.addView(container);
        bindViews();
    }

    /**
     * Looks up children inside the container, so it runs after the container exists.
     * setIconResource and setMessage depend on the fields it fills.
     */
    private void bindViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        messageView = (TextView)container.findViewById(R.id.tv_empty);
        iconView = (ImageView)container.findViewById(R.id.iv_empty);
    }

    public void setIconResource(int drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 22069, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        iconView.setImageResource(drawable);
    }

    public void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 22070, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null message and an empty message both clear the text, so an earlier message does not
        // stay on screen.
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
        } else {
            messageView.setText(message);
        }
    }
}
