/*
 * Runs the advanced real-name verification screen. It first exchanges a random number through
 * ExchangeRmdNumUtil, then queries the current verification status and swaps in the fragment that
 * matches it. submitAuth and uploadImagesAndAuth are public entry points for the later submit and
 * ID-upload steps. Exits go through finish, which turns the resultCode inherited from
 * AdvancedAuthBaseActivity into an IAdvancedAuth.AuthResult for the session callback. A
 * LoadingHelper spinner is shown before network steps and dismissed in their response and error
 * handlers, and fragment tags tell onBackPressed whether to close directly or ask first.
 */
package com.mivaro.mobile.epa.advancedauth.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.advancedauth.R;
import com.mivaro.mobile.epa.NetworkKits.net.NetworkErrors;
import com.mivaro.mobile.epa.NetworkKits.net.config.NetworkConfig;
import com.mivaro.mobile.epa.network.RequestManager;
import com.mivaro.mobile.epa.advancedauth.authdata.AuthResponse;
import com.mivaro.mobile.epa.advancedauth.authdata.AuthResultInfo;
import com.mivaro.mobile.epa.advancedauth.authdialog.AuthDialog;
import com.mivaro.mobile.epa.advancedauth.auth.AuthResultChecker;
import com.mivaro.mobile.epa.advancedauth.auth.AuthSession;
import com.mivaro.mobile.epa.advancedauth.auth.AuthToast;
import com.mivaro.mobile.epa.advancedauth.authrequest.AuthRequestManager;
import com.mivaro.mobile.epa.advancedauth.authresult.AuthErrorFragment;
import com.mivaro.mobile.epa.advancedauth.authresult.AuthFailFragment;
import com.mivaro.mobile.epa.advancedauth.authresult.AuthFaceFragment;
import com.mivaro.mobile.epa.advancedauth.authresult.AuthIdFragment;
import com.mivaro.mobile.epa.advancedauth.authresult.AuthProcessFragment;
import com.mivaro.mobile.epa.advancedauth.authresult.AuthResultFragment;
import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.exchangerandomnum.model.ExchangeRmdNumInfo;
import com.mivaro.mobile.epa.kits.utils.NetworkUtils;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.faceid.data.FaceIdData;
import com.mivaro.mobile.faceid.session.FaceIdSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高级实名认证activity
 */
public class AdvancedAuthActivity extends AdvancedAuthBaseActivity {

    /**
     * Created in loadAuthResult and reused by uploadImagesAndAuth, so it stays null until the
     * status query has started.
     */
    private AuthRequestManager authRequestManager;
    /**
     * Read from the launching intent's "authSourceNo" extra and passed unchanged to submitAuth; it
     * is null if the extra is absent.
     */
    private String authSourceNo;
    /**
     * Only message code 1010 is handled, showing msg.obj as a long Toast, so obj must be a String
     * or the cast fails. Pending messages are cleared in onDestroy.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1010:
                    Toast.makeText(AdvancedAuthActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base onCreate has already called finish when no session callback exists; returning
        // here skips layout and network setup for that closing activity.
        if (authCallback == null) {
            return;
        }

        authSourceNo = getIntent().getStringExtra("authSourceNo");
        setContentView(R.layout.activity_advanced_auth);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starts the chain: random-number exchange first, then the status query in loadAuthResult
        // once it succeeds.
        queryExchangeRmdNum();
        ((TextView) findViewById(R.id.title)).setText("高级实名");
    }

    /**
     * On SUCCESS the spinner stays visible, because the status response handler in loadAuthResult
     * dismisses it. Every other outcome dismisses it here before finishing.
     */
    private void queryExchangeRmdNum() {
        LoadingHelper.getInstance().show(AdvancedAuthActivity.this);
        ExchangeRmdNumUtil.query(AuthSession.getTicket(), ExchangeRmdNumUtil.SourceType.fromString(AuthSession.getResponse().getResult()), AuthSession.getSourceNo(), "", AdvancedAuthActivity.this, NetworkConfig.getChannel(), new ExchangeRmdNumUtil.ResultListener() {
            @Override
            public void onResult(ExchangeRmdNumUtil.ExchangeRmdNumResult result, ExchangeRmdNumInfo info, String responseMessage) {
                switch (result) {
                    case SUCCESS:
                        loadAuthResult();
                        break;
                    // Result code 3 makes finish report NEEDLOGON.
                    case NEED_LOGON:
                        LoadingHelper.getInstance().dismiss();
                        setResultCode(3);
                        finish();
                        break;
                    // Unbound and failed exchanges both use result code 2, which finish reports as
                    // FAILURE.
                    case OPEN_AUTH_UNBIND:
                        LoadingHelper.getInstance().dismiss();
                        setResultCode(2);
                        finish();
                        break;
                    case FAIL:
                    default:
                        LoadingHelper.getInstance().dismiss();
                        setResultCode(2);
                        finish();
                }
            }
        });
    }

    private void loadAuthResult() {
        authRequestManager = new AuthRequestManager();
        authRequestManager.queryAuthStatus(new Response.Listener<AuthResponse>() {
            @Override
            public void onResponse(AuthResponse response) {
                handleResponse(response);
            }

            // Acts only while NetworkUtils reports a connection. A code other than "0000" shows
            // the server message and ends with FAILURE. Otherwise the AuthResultChecker tests run
            // in the order below and the first match picks the screen.
            public void handleResponse(AuthResponse response) {
                if (NetworkUtils.isNetworkAvailable(AdvancedAuthActivity.this)) {
                    LoadingHelper.getInstance().dismiss();
                    if (!"0000".equals(response.getCode())) {
                        ToastUtils.show(response.getMessage());
                        setResultCode(2);
                        finish();
                    } else {
                        AuthResultInfo result = new AuthResultInfo(response.getData());
                        // The header is revealed only once a "0000" status has been received.
                        findViewById(R.id.layout_header).setVisibility(View.VISIBLE);
                        if (AuthResultChecker.isSuccess(result)) {
                            // The "ADVANCEAUTHRESULT" tag makes onBackPressed close the activity
                            // directly from this screen.
                            replaceFragment(new AuthResultFragment(), "ADVANCEAUTHRESULT", true);
                        } else if (AuthResultChecker.isFailed(result)) {
                            replaceFragment(new AuthFailFragment(), "ADVANCEAUTHRESULT", true);
                        } else if (AuthResultChecker.isProcessing(result)) {
                            if (AuthResultChecker.needsIdUpload(result)) {
                                // The "IDRESULT" tag makes a back press ask for confirmation
                                // before leaving the ID upload step.
                                replaceFragment(new AuthIdFragment(), "IDRESULT", true);
                            } else if (AuthResultChecker.needsFaceVerify(result)){
                                // Screens with an empty tag fall through to the generic exit path
                                // in onBackPressed.
                                replaceFragment(new AuthFaceFragment(), "", true);
                            }else {
                                replaceFragment(new AuthProcessFragment(), "", true);
                            }
                        } else {
                            // A status that is none of success, failure or processing ends the
                            // flow with FAILURE.
                            setResultCode(2);
                            finish();
                        }
                    }
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors end the flow: the message from NetworkErrors is shown and finish
                // reports FAILURE.
                LoadingHelper.getInstance().dismiss();
                ToastUtils.show(NetworkErrors.getMessage(error));
                setResultCode(2);
                finish();
            }
        });
    }

    /**
     * Swaps the fragment in layout_frament. commitAllowingStateLoss lets this run from network
     * callbacks even after onSaveInstanceState, at the cost that the transaction may be lost if
     * the activity is restored.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // 替换fragment
        transaction.replace(R.id.layout_frament, fragment, tag);
        if (addToBackStack) {
            // Pushing each screen lets popBackStack in the ID dialog return to the previous screen
            // instead of finishing.
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Result screens close at once; finish then reports whatever result code was set, or ABORT
        // for the untouched value -1.
        if (getFragmentManager().findFragmentByTag("ADVANCEAUTHRESULT") != null) {
            finish();
        } else if (getFragmentManager().findFragmentByTag("IDRESULT") != null){
            AuthToast.show(getString(R.string.sn_300406));
            AuthDialog.show("身份证信息未完成上传,请继续完善",
                    "放弃",
                    "好的",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AuthDialog.dismiss();
                            getFragmentManager().popBackStack();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AuthDialog.dismiss();
                        }
                    },
                    getFragmentManager(),
                    false,
                    "再努力一下吧！");
        } else {
            AuthToast.show(getString(R.string.sn_300403));
            // Without a configured exit message the activity closes with no dialog.
            if (!TextUtils.isEmpty(AdvancedAuthEntry.INSTANCE.exitMessage)) {
                // The listener calling finish closes the flow; the other only dismisses the dialog
                // and stays on the current screen.
                AuthDialog.show(AdvancedAuthEntry.INSTANCE.exitMessage,
                        "取消",
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AuthDialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        },
                        getFragmentManager(),
                        false);
            } else {
                finish();
            }
        }
    }

    /**
     * Submits verification with authSourceNo; the response code picks the next screen.
     */
    public void submitAuth() {
        AuthRequestManager manager = new AuthRequestManager();
        manager.submitAuth(AdvancedAuthActivity.this, authSourceNo, new Response.Listener<AuthResponse>() {
            @Override
            public void onResponse(AuthResponse response) {
                handleResponse(response);
            }

            public void handleResponse(AuthResponse response) {
                // Responses arriving after the activity is finishing or destroyed are ignored;
                // isDestroyed is only consulted on SDK levels above JELLY_BEAN_MR1.
                if (null == AdvancedAuthActivity.this || AdvancedAuthActivity.this.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && AdvancedAuthActivity.this.isDestroyed())) {
                    return;
                }
                LoadingHelper.getInstance().dismiss();
                // A null response only dismisses the spinner. Every non-null branch releases
                // FaceIdSession before moving on.
                if (response!=null) {
                    // "5015" sets result code 3, which finish reports as NEEDLOGON.
                    if ("5015".equals(response.getCode())) {
                        FaceIdSession.release(AdvancedAuthActivity.this);
                        setResultCode(3);
                        finish();
                    } else if ("0000".equals(response.getCode())) {
                        FaceIdSession.release(AdvancedAuthActivity.this);
                        replaceFragment(new AuthResultFragment(), "ADVANCEAUTHRESULT", true);
                    } else if ("A541".equals(response.getCode()) || "A543".equals(response.getCode())) {
                        FaceIdSession.release(AdvancedAuthActivity.this);
                        replaceFragment(new AuthFailFragment(), "ADVANCEAUTHRESULT", true);
                    } else {
                        FaceIdSession.release(AdvancedAuthActivity.this);
                        replaceFragment(new AuthErrorFragment(), "ADVANCEAUTHRESULT", true);
                    }
                }
            }
        });
    }

    /**
     * Maps resultCode to the reported result before closing: -1 gives ABORT, 0 gives SUCCESS and
     * updates the ExchangeRmdNumUtil status, 3 gives NEEDLOGON, 1 gives PENGDING_REVIEW and marks
     * ExchangeRmdNumUtil pending, and anything else, such as 2, gives FAILURE. Each call notifies
     * the callback again.
     */
    @Override
    public void finish() {
        if (resultCode == -1){
            notifyAuthResult(IAdvancedAuth.AuthResult.ABORT);
        } else if (resultCode == 0){
            ExchangeRmdNumUtil.getInstance().updateStatus("03");
            notifyAuthResult(IAdvancedAuth.AuthResult.SUCCESS);
        } else if (resultCode == 3){
            notifyAuthResult(IAdvancedAuth.AuthResult.NEEDLOGON);
        } else if (resultCode == 1) {
            ExchangeRmdNumUtil.getInstance().setPending(true);
            notifyAuthResult(IAdvancedAuth.AuthResult.PENGDING_REVIEW);
        } else {
            notifyAuthResult(IAdvancedAuth.AuthResult.FAILURE);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued 1010 messages so none show a Toast after destruction.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Uploads the front and back ID file ids through RequestManager, then hands the returned ids
     * to authRequestManager.upload with the caller's callback. loadAuthResult must have run first,
     * since the authRequestManager field is used here.
     */
    public void uploadImagesAndAuth(final AuthRequestManager.AuthUploadCallback callback) {
        // The spinner is attached to FaceIdData's context; only the error path below dismisses it
        // in this method.
        LoadingHelper.getInstance().show(FaceIdData.getContext());
        // One extension entry per file id in idMap.
        List<String> imgTypes = new ArrayList<>();
        imgTypes.add(".png");
        imgTypes.add(".png");

        Map<String, String> idMap = new HashMap<>();
        idMap.put("frontFileId", FaceIdData.getFrontFileId());
        idMap.put("backFileId", FaceIdData.getBackFileId());
        RequestManager.getInstance().uploadFiles("advancedAuth", imgTypes, idMap, new RequestManager.ResponseListener() {
            @Override
            public void onSuccess(Map<String, String> response) {
                // The upload source number comes from AuthSession, not from authSourceNo.
                authRequestManager.upload(AdvancedAuthActivity.this, AuthSession.getUploadSourceNo(),
                        response.get("frontFileId"),
                        response.get("backFileId"),
                        callback);
            }
        }, new RequestManager.ErrorListener() {
            @Override
            public void onError(String message) {
                // Upload failures dismiss the spinner and show the message through FaceIdData; the
                // activity stays open.
                LoadingHelper.getInstance().dismiss();
                FaceIdData.showError(message);
            }
        });
    }
}
