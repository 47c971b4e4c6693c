package com.mivaro.fundunfreeze.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import com.mivaro.fundunfreeze.R;
import com.mivaro.fundunfreeze.task.VerifyTask;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;

/**
 * The buttons of the ID number check: back asks before leaving, the scan button switches to the ID card pictures, OK checks the number.
 */
final class BackClickListener implements View.OnClickListener {
    private final FundUnfreezeIDCardVerifyActivity activity;

    BackClickListener(FundUnfreezeIDCardVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String validateId = activity.getIntent().getStringExtra("validateid");
        if (id == R.id.btnIDScan) {
            Intent intent = new Intent(activity, FundUnfreezeIDCardOCRScanActivity.class);
            intent.putExtra("validateid", validateId);
            activity.startActivityForResult(intent, 106);
        } else if (id == R.id.ok) {
            String idNo = activity.idNoInput.getText().toString().trim();
            if (TextUtils.isEmpty(idNo)) {
                idNo = activity.idNoEdit.getText().toString().trim();
            }
            LoadingHelper.getInstance().show(activity);
            activity.verifyTask = new VerifyTask(idNo, validateId, activity.verifyCallback);
            activity.verifyTask.execute();
        } else {
            activity.onBackPressed();
        }
    }
}
