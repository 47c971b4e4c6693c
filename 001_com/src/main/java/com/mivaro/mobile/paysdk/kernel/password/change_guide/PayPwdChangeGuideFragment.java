/*
 * Shows the password-upgrade guide and turns the user's choice into one result for
 * PayPwdChangeGuideManager. The submit button starts the find-password flow through FindPwdAction
 * and maps its outcome to SUCCESS or ABORT. The cancel button first queues an operation record
 * request built from the hosting activity's intent extras, then reports FAILURE at once without
 * waiting for that request. onResume and onPause send page statistics under one page name.
 */
package com.mivaro.mobile.paysdk.kernel.password.change_guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.R;
import com.mivaro.mobile.paysdk.kernel.base.BaseFragment;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.password.request.FindPwdAction;
import com.mivaro.mobile.paysdk.kernel.password.request.RequestCallback;
import com.mivaro.mobile.paysdk.kernel.utils.PasswordFindUtils;
import com.mivaro.mobile.paysdk.kernel.utils.PayResources;
import com.mivaro.mobile.paysdk.kernel.utils.StatisticsUtil;

public class PayPwdChangeGuideFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed as the extra key with the pause statistic in showTip.
     */
    public static final String TAG = PayPwdChangeGuideFragment.class.getSimpleName();

    private View rootView;

    private ImageView iconView;

    private TextView tipsView;

    private Button submitButton;

    private TextView cancelButton;

    /**
     * Assigned in onCreateView after initViews has attached the listeners; the listeners read it
     * only when clicked, by which time it is set.
     */
    private Activity activity = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12269, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without a parent, so layout attributes on the layout's root are not resolved
        // against any container.
        rootView = inflater.inflate(R.layout.paysdk2_fragment_change_pwd, null);
        // initViews looks views up in rootView, so it has to run after the inflate above.
        initViews();
        activity = getActivity();
        return rootView;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // iconView and tipsView are only looked up; nothing in this class changes their content.
        iconView = (ImageView) rootView.findViewById(R.id.paysdk_change_pwd_icon);
        tipsView = (TextView) rootView.findViewById(R.id.paysdk_change_pwd_tips);
        submitButton = (Button) rootView.findViewById(R.id.paysdk_change_pwd_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12276, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A new FindPwdAction is created on each click, and its outcome arrives later
                // through the SdkResultCallback.
                FindPwdAction findPwdAction = new FindPwdAction();
                findPwdAction.start(activity, new PasswordFindUtils.SdkResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void callBack(KernelConfig.SDKResult sdkResult) {
                        if (PatchProxy.proxy(new Object[]{sdkResult}, this, changeQuickRedirect, false, 12277, new Class[]{KernelConfig.SDKResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only SUCCESS is passed through unchanged; every other value, FAILURE
                        // included, is reported to the manager as ABORT.
                        switch (sdkResult) {
                            case SUCCESS:
                                PayPwdChangeGuideManager.getInstance().notifyResult(KernelConfig.SDKResult.SUCCESS);
                                break;
                            default:
                                PayPwdChangeGuideManager.getInstance().notifyResult(KernelConfig.SDKResult.ABORT);
                                break;
                        }
                    }
                });
            }
        });

        cancelButton = (TextView) rootView.findViewById(R.id.paysdk_change_pwd_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12278, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The record request is only queued here. notifyResult below runs immediately, so
                // FAILURE is delivered before the server has replied.
                sendOperationRecord();
                // Cancel reports FAILURE, unlike back and an unsuccessful find-password flow,
                // which both report ABORT.
                PayPwdChangeGuideManager.getInstance().notifyResult(KernelConfig.SDKResult.FAILURE);
            }
        });
    }

    /**
     * Holds the latest record request; each cancel replaces it with a new instance.
     */
    public OperationRecordRequest operationRequest;

    public void sendOperationRecord() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These extras are the Bundle that PayPwdChangeGuideManager.launch put on the intent,
        // which is where operationTokenNo comes from.
        Bundle bdl = getActivity().getIntent().getExtras();
        operationRequest = new OperationRecordRequest();
        operationRequest.setCallback(new RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Success is silent; only a failure reaches the user, as a toast with the message
            // passed to onFailure.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12279, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil2.show(message);
            }
        });
        operationRequest.requestRecord(bdl);
    }


    /**
     * Sends a page statistic: isResume true logs a page resume, false logs a page pause tagged
     * with TAG, and stringId names the page. For example, onResume passes true with
     * sdk_static_pay_change_pwdguide.
     */
    private void showTip(boolean isResume, int stringId) {
        // The boolean is boxed as a Byte, 1 or 0, for the Robust patch hook's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(isResume ? (byte) 1 : (byte) 0), new Integer(stringId)}, this, changeQuickRedirect, false, 12272, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isResume) {
            StatisticsUtil.onPageResume(getActivity(), PayResources.getString(stringId));
        } else {
            StatisticsUtil.onPagePause(getActivity(), PayResources.getString(stringId), TAG);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Runs after super.onPause and uses the same page name as onResume, so both events are
        // logged against one page.
        showTip(false, R.string.sdk_static_pay_change_pwdguide);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        showTip(true, R.string.sdk_static_pay_change_pwdguide);
    }
}
