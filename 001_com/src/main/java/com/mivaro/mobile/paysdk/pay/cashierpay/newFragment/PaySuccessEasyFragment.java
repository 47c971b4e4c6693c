/*
 * Shows a payment-success screen and plays a three-step animation chain before ending the SDK with
 * a success result. onCreate loads the animations, onCreateView inflates the layout and calls
 * initView, and initView binds the views and calls showSuccess. Each animation's end callback
 * starts the next one: the oval scales in, then the hook fades in, then the text fades in. When
 * the text animation ends, the SDK exits with SNPay.SDKResult.SUCCESS. The animation fields are
 * shared between the lifecycle methods and the listeners, so onCreate must run before the view is
 * built.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.view.SheetPayTitleBar;

public class PaySuccessEasyFragment extends NewPayBaseFragment {

    private View rootView;
    private SheetPayTitleBar succsssTitleBar;
    private ImageView ovalImageView;
    private ImageView hookImageView;
    private TextView comTextView;
    /**
     * Each animation object is loaded once per fragment and reused by its listener chain, and is
     * owned by a single view.
     */
    private Animation ovalAnim;
    private Animation hookAnim;
    private Animation txtAnim;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the method
        // returns at once and skips its normal body. Every method and callback below begins with
        // the same guard.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14341, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // These loads must happen in onCreate because initView, called from onCreateView, starts
        // ovalAnim straight away.
        ovalAnim = AnimationUtils.loadAnimation(baseSheetActivity, R.anim.sheet_pay_sdk_scale);
        hookAnim = AnimationUtils.loadAnimation(baseSheetActivity, R.anim.sheet_pay_sdk_alpha);
        // txtAnim is a separate instance loaded from the same resource as hookAnim. Each view
        // therefore gets its own Animation, and setting the text listener does not replace the
        // hook listener.
        txtAnim = AnimationUtils.loadAnimation(baseSheetActivity, R.anim.sheet_pay_sdk_alpha);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14342, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // With a null parent, the layout root's own layout_* attributes are not applied. The view
        // is not attached here either, so the fragment framework can attach it.
        rootView = inflater.inflate(R.layout.sheet_pay_success_fragment, null);
        interceptViewClickListener(rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view lookups must finish before showSuccess runs, because the animation steps use
        // these fields.
        succsssTitleBar = (SheetPayTitleBar) getView(rootView, R.id.sheet_pay_success_titlebar);
        ovalImageView = (ImageView) getView(rootView, R.id.sheet_success_pay_img);
        hookImageView = (ImageView) getView(rootView, R.id.sheet_success_pay_comp);
        comTextView = (TextView) getView(rootView, R.id.sheet_success_pay_txt);

        succsssTitleBar.initTitleBar(R.string.paysdk_app_title_sdk, 1, 1001);
        // The success animation starts as soon as the view is built, with no user action.
        showSuccess();
    }

    /**
     * 成功图标显示动画
     */
    private void showSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This is the first step of the chain. Only its end callback matters, and it hands over to
        // hookAnim.
        ovalImageView.startAnimation(ovalAnim);
        ovalAnim.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14347, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                hookAnim();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 勾动画
     */
    private void hookAnim() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hookImageView.startAnimation(hookAnim);
        hookAnim.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14348, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The hook is made visible only when its fade begins, so it does not show before
                // its own animation.
                hookImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14349, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each step starts the next from onAnimationEnd, so the steps run strictly one
                // after another and never overlap.
                txtAnim();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 文字动画
     */
    private void txtAnim() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        comTextView.startAnimation(txtAnim);
        txtAnim.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14350, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The text becomes visible when its fade starts, in the same way as the hook.
                comTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14351, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This is the last step of the chain. The SDK exits with a success result only
                // after the text animation has finished.
                SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public boolean interceptBackPressed() {
        return true;
    }
}
