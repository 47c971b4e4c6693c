/*
 * Shows the same success animation chain as the simpler success screen, then decides what follows
 * from the single-click payment response passed in the fragment arguments. When the text animation
 * ends, the response's pay result chooses the next step. If there is no result, the SDK exits with
 * success. If there is success info, a toast dialog appears for 3000 ms before
 * executeSuccessAndLead runs. Otherwise executeSuccessAndLead runs at once, either starting a
 * guide through FastPayGuideManager or exiting with success. The animation fields and pwdBundle
 * are filled in onCreate and read later by the listeners.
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
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayNewLeadInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaySuccessInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaymentResponse;
import com.mivaro.mobile.paysdk.pay.common.SingleClickPayToastDialog;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.view.SheetPayTitleBar;
import com.mivaro.mobile.paysdk.pay.fastpay.FastPayGuideManager;

public class SingleClickPaySuccessFragment extends NewPayBaseFragment {

    private View rootView;
    private SheetPayTitleBar succsssTitleBar;
    private ImageView ovalImageView;
    private ImageView hookImageView;
    private TextView comTextView;
    private Animation ovalAnim;
    private Animation hookAnim;
    private Animation txtAnim;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This holds the fragment arguments. The final animation step reads a
     * SingleClickPaymentResponse parcelable from it under the key "SingleClickPaymentResponse".
     */
    private Bundle pwdBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the method
        // returns at once and skips its normal body. Every method and callback here uses the same
        // guard.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14352, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        ovalAnim = AnimationUtils.loadAnimation(baseSheetActivity, R.anim.sheet_pay_sdk_scale);
        hookAnim = AnimationUtils.loadAnimation(baseSheetActivity, R.anim.sheet_pay_sdk_alpha);
        // The hook and text get separate Animation instances from the same resource, so each can
        // carry its own listener.
        txtAnim = AnimationUtils.loadAnimation(baseSheetActivity, R.anim.sheet_pay_sdk_alpha);
        // pwdBundle is only assigned when arguments exist. The end of the text animation
        // dereferences it, so callers must supply arguments that contain the payment response.
        if(getArguments() != null){
            pwdBundle = getArguments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14353, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // With a null parent, the layout root's own layout_* attributes are not applied, and the
        // fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.sheet_pay_success_fragment, null);
        interceptViewClickListener(rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        succsssTitleBar = (SheetPayTitleBar) getView(rootView, R.id.sheet_pay_success_titlebar);
        ovalImageView = (ImageView) getView(rootView, R.id.sheet_success_pay_img);
        hookImageView = (ImageView) getView(rootView, R.id.sheet_success_pay_comp);
        comTextView = (TextView) getView(rootView, R.id.sheet_success_pay_txt);

        succsssTitleBar.initTitleBar(R.string.paysdk_app_title_sdk, 1, 1001);
        // The animation starts as soon as the views are bound. The field lookups above must finish
        // first, because every step uses them.
        showSuccess();
    }

    /**
     * 成功图标显示动画
     */
    private void showSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This is the first step. Its end callback starts hookAnim, and that step's end callback
        // in turn starts txtAnim.
        ovalImageView.startAnimation(ovalAnim);
        ovalAnim.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14359, new Class[]{Animation.class}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hookImageView.startAnimation(hookAnim);
        hookAnim.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14360, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The hook is shown only when its fade begins, so it is not visible before its own
                // animation.
                hookImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14361, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        comTextView.startAnimation(txtAnim);
        txtAnim.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14362, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The text is shown when its fade begins, in the same way as the hook.
                comTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14363, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The response is read only at the end of the chain, so the whole animation always
                // plays before any next step is chosen.
                SingleClickPaymentResponse singleClickPaymentResponse = pwdBundle.getParcelable("SingleClickPaymentResponse");
                SingleClickPayResult result = singleClickPaymentResponse.getSingleClickPayResult();
                // A missing pay result ends the SDK with success straight away, and no toast or
                // guide is shown.
                if (result == null) {
                    SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
                } else {
                    final SingleClickPayNewLeadInfo singleClickPayNewLeadInfo = result.getSingleClickPayLeadInfo();
                    // This reads the same result object as the line above by fetching it again
                    // from the response. The lead info captured above is final so the dialog
                    // callback can use it.
                    SingleClickPaySuccessInfo singleClickPaySuccessInfo = singleClickPaymentResponse.getSingleClickPayResult().getPaySuccessInfo();
                    if (singleClickPaySuccessInfo != null) {
                        Bundle bundle = new Bundle();
                        // The toast receives the promotion description under "money" and the final
                        // pay channel under "channel".
                        bundle.putString("money", singleClickPaySuccessInfo.getPromotionDesc());
                        bundle.putString("channel", singleClickPaySuccessInfo.getFinalPayChannel());
                        // The 3000L argument sets how long the toast stays up. The next step is
                        // deferred to timeEnd, so the guide or the exit happens only after the
                        // toast has finished.
                        SingleClickPayToastDialog.show(getFragmentManager(), bundle, 3000L, new SingleClickPayToastDialog.TimeEndListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void timeEnd() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14364, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                executeSuccessAndLead(singleClickPayNewLeadInfo);
                            }
                        });
                    } else {
                        // Without success info, no toast is shown and the next step runs at once
                        // with the same lead info.
                        executeSuccessAndLead(singleClickPayNewLeadInfo);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * This is the shared final step for both the toast path and the no-toast path. If lead info is
     * present, the fragment passes its lead type and the whole lead info to FastPayGuideManager
     * with the current activity, and does not call exitSDK itself. Only when lead info is null
     * does the SDK exit here with SNPay.SDKResult.SUCCESS.
     */
    private void executeSuccessAndLead(SingleClickPayNewLeadInfo singleClickPayNewLeadInfo) {
        if (PatchProxy.proxy(new Object[]{singleClickPayNewLeadInfo}, this, changeQuickRedirect, false, 14358, new Class[]{SingleClickPayNewLeadInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (singleClickPayNewLeadInfo != null) {
            FastPayGuideManager.getInstance().startGuide(getActivity(), singleClickPayNewLeadInfo.getLeadType(), singleClickPayNewLeadInfo);
        } else {
            SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
        }
    }

    @Override
    public boolean interceptBackPressed() {
        return true;
    }
}
