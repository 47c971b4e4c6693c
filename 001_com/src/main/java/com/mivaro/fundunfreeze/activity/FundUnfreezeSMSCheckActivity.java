/*
 * SMS code screen. onCreate places an SmsSendFragment, built from the launching intent's extras,
 * into layout_container, and attaches an SmsBackClickListener to the back icon. System back opens
 * an exit confirmation. When a screen started under request 101 or 104 returns, whatever its
 * result code, this activity closes with RESULT_OK.
 */
package com.mivaro.fundunfreeze.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.mivaro.fundunfreeze.R;
import com.mivaro.fundunfreeze.fragment.SmsSendFragment;
import com.mivaro.fundunfreeze.util.ResourceUtils;
import com.mivaro.fundunfreeze.view.DialogUtils;

/**
 * 输入短信验证码页面
 */
public class FundUnfreezeSMSCheckActivity extends FundUnfreezeBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuf_activity_sms_check);
        ImageView backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new SmsBackClickListener(this));
        findViewById(R.id.layout_container);
        // getExtras is null when the intent carries none. replace is used so the container holds
        // only this fragment.
        SmsSendFragment smsSendFragment = SmsSendFragment.newInstance(getIntent().getExtras());
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.layout_container, smsSendFragment);
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code closes this screen with RESULT_OK.
        if (requestCode == 104) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (requestCode == 101) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Bundle args = new Bundle();
        args.putString("content", ResourceUtils.getString(R.string.fuf_exit));
        args.putString("leftBtnTxt", ResourceUtils.getString(R.string.fuf_ok));
        args.putString("rightBtnTxt", ResourceUtils.getString(R.string.fuf_cancel));
        // Set just before show so SmsExitListener receives this dialog's button presses.
        DialogUtils.setListener(new SmsExitListener(this));
        DialogUtils.show(getFragmentManager(), args, false);
    }
}
