/*
 * Hosts an account-activation flow inside the pay SDK. It reads the launch extras, copies userName
 * into activateMobileNo, clears code, and then shows one of three fragments: activate, bind-phone
 * or bank-phone. The choice depends on whether userName contains "@" and on the isBindPhone and
 * isNeedBankPhone flags. The same arguments Bundle instance is handed to whichever fragment is
 * shown. The header back button, and the system back button once the back stack is empty, both
 * lead to an exit dialog. Confirming that dialog cancels any pay order through PayOrderHelper and
 * reports ABORT. The helper is released in onDestroy.
 */
package com.mivaro.mobile.rechargepaysdk.pay.activation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mivaro.mobile.rechargepaysdk.pay.R;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;
import com.mivaro.mobile.rechargepaysdk.pay.base.BaseActivity;
import com.mivaro.mobile.rechargepaysdk.pay.common.DialogHelper;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResUtil;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResultNotifier;
import com.mivaro.mobile.rechargepaysdk.pay.qpayfirst.helper.PayOrderHelper;

public class EppActivateActivity extends BaseActivity {
    private PayOrderHelper payHandler;
    /**
     * The launch extras Bundle, modified in onCreate and shared as arguments with the chosen
     * fragment. It is also read again when exiting, to find payOrderId.
     */
    private Bundle arguments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the extras to carry userName. The contains call below needs a non-null value,
        // and the isNeedBankPhone branch also needs mobileNo.
        arguments = getIntent().getExtras();
        String userName = arguments.getString("userName");
        arguments.putString("activateMobileNo", arguments.getString("userName"));
        arguments.putString("code", "");
        // The routing works like this. A userName containing "@" goes to bind-phone if isBindPhone
        // is set, otherwise to activate. Any other userName goes to bind-phone if isBindPhone is
        // set. Failing that, with isNeedBankPhone set, it goes to bind-phone when mobileNo equals
        // userName and to bank-phone when they differ. With neither flag set it goes to
        // bank-phone.
        if (userName.contains("@")) {
            if (arguments.getBoolean("isBindPhone")) {
                showBindPhoneFragment();
            } else {
                showActivateFragment();
            }
        } else {
            if (arguments.getBoolean("isBindPhone")) {
                showBindPhoneFragment();
            } else {
                if (arguments.getBoolean("isNeedBankPhone")) {
                    if (arguments.getString("mobileNo").equals(arguments.getString("userName"))) {
                        showBindPhoneFragment();
                    } else {
                        showBankPhoneFragment();
                    }
                } else {
                    showBankPhoneFragment();
                }
            }
        }
        payHandler = new PayOrderHelper();
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
    }

    private void showActivateFragment() {
        ActivateFragment activateFragment = new ActivateFragment();
        activateFragment.setArguments(arguments);
        addFragment(activateFragment);
    }

    private void showBindPhoneFragment() {
        BindPhoneFragment bindPhoneFragment = new BindPhoneFragment();
        bindPhoneFragment.setArguments(arguments);
        addFragment((Fragment) bindPhoneFragment);
    }

    /**
     * Unlike the other two, this fragment goes in through replaceFragment under ActivateFragment's
     * tag rather than through addFragment.
     */
    private void showBankPhoneFragment() {
        BankPhoneFragment bankPhoneFragment = new BankPhoneFragment();
        // Writes the same activateMobileNo value that onCreate already stored.
        arguments.putString("activateMobileNo", arguments.getString("userName"));
        bankPhoneFragment.setArguments(arguments);
        replaceFragment(bankPhoneFragment, ActivateFragment.tag, true);
    }

    @Override
    public void onBackPressed() {
        // While fragments are on the back stack, back pops one of them. The exit dialog appears
        // only once the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            confirmExit();
        }
    }

    @Override
    protected void onDestroy() {
        if (payHandler != null) {
            payHandler.release();
        }
        super.onDestroy();
    }

    /**
     * Yes cancels the pay order when payOrderId is present, then reports ABORT to the SDK
     * caller. No only closes the dialog.
     */
    private void confirmExit() {
        // The button labels are written twice, as bundle keys and through the DialogHelper
        // setters, so the dialog gets them either way. The content text is a fixed string.
        Bundle bundle = new Bundle();
        bundle.putString("content", "\u662f\u5426\u653e\u5f03\u5b8c\u5584\u8d44\u6599?");
        bundle.putString("leftTxt", ResUtil.getString(R.string.paysdk_no));
        bundle.putString("rightTxt", ResUtil.getString(R.string.paysdk_yes));
        DialogHelper.setLeftButtonText(bundle, ResUtil.getString(R.string.paysdk_no));
        DialogHelper.setRightButtonText(bundle, ResUtil.getString(R.string.paysdk_yes));
        DialogHelper.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismiss();
            }
        });
        DialogHelper.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismiss();
                // Cancellation is requested only if payOrderId was present in the launch extras.
                // ABORT is reported in both cases.
                if (arguments.containsKey("payOrderId")) {
                    String payOrderId = arguments.getString("payOrderId");
                    payHandler.cancelOrder(payOrderId);
                }
                ResultNotifier.notifyResult(SNRechargePay.SDKResult.ABORT);
            }
        });
        DialogHelper.show(getSupportFragmentManager(), bundle);
    }
}
