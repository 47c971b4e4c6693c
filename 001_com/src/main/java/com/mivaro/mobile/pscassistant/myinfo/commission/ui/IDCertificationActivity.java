package com.mivaro.mobile.pscassistant.myinfo.commission.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.ConfirmYfbCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.presenter.CertificationPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.CertificationView;

/**
 * 实名认证：填写易付宝账号与手机号，先保存，再确认易付宝实名认证；认证成功后以 RESULT_OK 返回，
 * 打开它的提成页随之刷新认证状态。
 */
public class IDCertificationActivity extends SuningActivity<CertificationPresenter, CertificationView>
        implements View.OnClickListener, CertificationView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText accountEdit;
    private EditText telEdit;

    @Override
    public CertificationPresenter createPresenter() {
        return new CertificationPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46040, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_certification, true);
        setHeaderTitle(R.string.id_certification);
        accountEdit = (EditText) findViewById(R.id.et_user_name);
        telEdit = (EditText) findViewById(R.id.et_phone_num);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00066_pgcate:10009_pgtitle:实名认证_lsyshopid_roleid";
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 46041, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.btn_commit) {
            String account = accountEdit.getText().toString().trim();
            String tel = telEdit.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                displayToast(R.string.certification_input_account);
            } else if (TextUtils.isEmpty(tel)) {
                displayToast(R.string.certification_input_tel);
            } else {
                presenter.saveUserInfo(account, tel);
            }
        }
    }

    @Override
    public void onSaveUserInfoSuccess(BaseRespBean resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 46042, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // 账号保存后确认认证
        presenter.confirmYfbCertification(accountEdit.getText().toString().trim());
    }

    @Override
    public void onSaveUserInfoFailed(String code, String msg) {
        displayToast(MSTNetBackUtils.showFailedMessage(code, msg));
    }

    @Override
    public void onConfirmCertificationSuccess(ConfirmYfbCertificationResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 46043, new Class[]{ConfirmYfbCertificationResp.class}, Void.TYPE).isSupported) {
            return;
        }
        displayToast(R.string.certification_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onConfirmCertificationFailed(String code, String msg) {
        displayToast(MSTNetBackUtils.showFailedMessage(code, msg));
    }
}
