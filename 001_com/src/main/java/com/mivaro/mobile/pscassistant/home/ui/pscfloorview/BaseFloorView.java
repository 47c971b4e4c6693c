/*
 * Builds a home-screen floor view by inflating a subclass's layout into a new LinearLayout and
 * filling it from a floor data bean. createView runs the fixed sequence: store the activity,
 * inflate getLayoutId() into the container, then call initViews, bindActivity and bindData, and
 * tag the container with this object. attachView instead takes an existing container and only
 * rebinds data. Subclasses use findView and loadImage, which rely on the container and activity
 * set by these entry points. Each concrete method first asks PatchProxy and, when it reports the
 * call as supported, skips its own body.
 */
package com.mivaro.mobile.pscassistant.home.ui.pscfloorview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;

public abstract class BaseFloorView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root view holding the inflated layout: either a new LinearLayout from createView or the view
     * passed to attachView. findView searches only inside it, so it must be set before findView
     * runs, and removeViews clears it.
     */
    private ViewGroup container;
    private SuningLsyBaseActivity activity;

    public abstract void initViews();

    //暴露给子类的API

    public abstract void bindActivity(SuningLsyBaseActivity activity);

    public abstract void bindData(PSCFloorModelNew.DataBean data);

    public abstract int getLayoutId();

    /**
     * Order matters: initViews needs the inflated children for findView, and bindData needs the
     * views that initViews found. The tag lets whoever holds the returned view get this floor
     * object back from it.
     */
    public View createView(SuningLsyBaseActivity activity, PSCFloorModelNew.DataBean dataObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, dataObject}, this, changeQuickRedirect, false, 22561, new Class[]{SuningLsyBaseActivity.class, PSCFloorModelNew.DataBean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {

            this.activity = activity;

            //step1.inflate view
            int layoutId = getLayoutId();
            inflateLayout(activity, layoutId);

            initViews();
            bindActivity(activity);
            bindData(dataObject);
            container.setTag(this);
            return container;
        }
    }

    /**
     * 注意，container一定要是View类型
     */
    private void inflateLayout(Context context, int layoutId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutId)}, this, changeQuickRedirect, false, 22562, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        container = new LinearLayout(context);
        // Attaching the inflated layout to the container makes it a child of the container, so the
        // container is the floor's whole view.
        LayoutInflater.from(context).inflate(layoutId, container, true);
    }

    public void attachView(View v, PSCFloorModelNew.DataBean dataObject) {
        if (!PatchProxy.proxy(new Object[]{v, dataObject}, this, changeQuickRedirect, false, 22563, new Class[]{View.class, PSCFloorModelNew.DataBean.class}, Void.TYPE).isSupported) {
            // The view must be a ViewGroup whose children match getLayoutId, such as one returned
            // by createView. The activity is not set here, so loadImage keeps using the one
            // createView stored.
            container = (ViewGroup) v;
            bindData(dataObject);
        }
    }

    View findView(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 22564, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {

            View view = container.findViewById(resId);
            return view;
        }
    }

    void loadImage(final String imgPath, final ImageView imageView, final int defaultResId) {

        if (PatchProxy.proxy(new Object[]{imgPath, imageView, new Integer(defaultResId)}, this, changeQuickRedirect, false, 22566, new Class[]{String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        ActivityStack.getInstance().loadImage(activity, imgPath, imageView, defaultResId);
    }

    public void removeViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22574, new Class[0], Void.TYPE).isSupported) {
            // The null check makes a second call do nothing.
            if (container != null) {
                container.removeAllViews();
                container = null;
            }
        }
    }
}
