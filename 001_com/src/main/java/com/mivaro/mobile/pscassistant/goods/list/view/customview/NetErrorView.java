/*
 * Network-error view: it inflates an error layout holding an icon, a description and a refresh
 * control, and forwards a click on the refresh control to a RetryListener. Construction inflates
 * and adds the container, looks up the children, then attaches the click handler. That order is
 * needed because the handler is set on the refresh view found in the lookup step.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

//网络异常
public class NetErrorView extends LinearLayout{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LinearLayout container;
    private ImageView errorIcon;
    private TextView describeView;
    private TextView refreshView;
    private RetryListener listener;

    public NetErrorView(Context context) {
        super(context);
        init(context);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22075, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // A null parent on inflate ignores the size of the layout root, hence the explicit
        // MATCH_PARENT LinearLayout params.
        container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.layout_error_view,null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        this.addView(container);
        bindViews();
        bindRefreshListener();
    }

    private void bindViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorIcon = (ImageView)container.findViewById(R.id.iv_error);
        describeView = (TextView)container.findViewById(R.id.tv_error_describe);
        refreshView = (TextView)container.findViewById(R.id.tv_refresh);

    }

    private void bindRefreshListener() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22077, new Class[0], Void.TYPE).isSupported){
            return;
        }

        // The listener field is read at click time, so setListener can be called at any point
        // after construction. While no listener is set, clicks do nothing.
        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22083, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if(listener != null) {
                    listener.onRetry();
                }
            }
        });
    }

    public void setListener(RetryListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to reload after a failure.
     */
    public interface RetryListener {
        public void onRetry();
    }
}
