/*
 * Activity screen for editing the user's work-year value, built like the name screen but with no
 * character checks. The User passed in the intent pre-fills the field, cut to its first two
 * characters, and each edit enables the save view only when the text is non-empty. Saving copies
 * the text into the user object and sends it through ModifyInfoPresenter when the network is
 * available. ModifyInfoView callbacks report the outcome; on success the screen sets RESULT_OK and
 * closes.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.ModifyInfoPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.ModifyInfoView;
import com.mivaro.service.ebuy.view.DelImgView;

public class ModifyWorkYearActivity extends SuningActivity implements TextWatcher, View.OnClickListener, ModifyInfoView {
    private EditText workYearEdit;
    private DelImgView clearButton;
    private TextView saveView;
    private UserInfoBean.User user;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ModifyInfoPresenter newPresenter() {
        return new ModifyInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsy_act_mst_modify_work_year, true);
        initHeader();
        initViews();
    }

    private void initHeader() {
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.modify_work_year);
    }

    private void initViews() {
        // Uses the same "USER_PARCEABLE" extra as the name screen; a null user leaves the field
        // empty and makes save a no-op.
        user = getIntent().getParcelableExtra("USER_PARCEABLE");
        // The layout reuses the et_name id for the work-year field.
        workYearEdit = findViewById(R.id.et_name);
        clearButton = findViewById(R.id.img_delete);
        saveView = findViewById(R.id.tv_save);
        workYearEdit.addTextChangedListener(this);
        clearButton.setOperEditText(workYearEdit);
        saveView.setOnClickListener(this);
        if (user != null) {
            if (!TextUtils.isEmpty(user.getWorkYear())) {
                String name = user.getWorkYear();
                // Keeps only the first two characters, e.g. "123" becomes "12"; no input filter is
                // set, so text the user types is not limited this way.
                if(user.getWorkYear().length() > 2){
                    name = name.substring(0 , 2);
                }
                workYearEdit.setText(name);
                // Puts the cursor after the pre-filled value so typing appends to it.
                workYearEdit.setSelection(name.length());
                workYearEdit.requestFocus();
            } else {
                workYearEdit.setText("");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only emptiness is checked; any non-empty text, whatever its characters, enables save.
        if (editable != null) {
            String name = editable.toString();
            if (TextUtils.isEmpty(name)) {
                saveView.setEnabled(false);
            } else {
                saveView.setEnabled(true);
            }
        } else {
            saveView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                saveWorkYear();
                break;
            default:
                break;
        }
    }

    private void saveWorkYear() {
        // With no user from the intent there is nothing to update, so the click is ignored without
        // feedback.
        if (user == null) {
            return;
        }
        String workYear = workYearEdit.getText().toString();
        // Stored as typed with no format check, and set before the network check, so the object
        // keeps the new value even when offline.
        user.setWorkYear(workYear);
        if (isNetworkAvailable()) {
            ((ModifyInfoPresenter) presenter).modifyUserInfo(user);
        } else {
            displayToast(R.string.network_withoutnet);
        }
    }

    @Override
    public void onModifyError(String message) {
        // The error and failed callbacks show the same generic toast; the message argument is not
        // displayed.
        displayToast(R.string.modify_fail);
    }

    @Override
    public void onModifyFailed() {
        displayToast(R.string.modify_fail);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onModifySuccess() {
        displayToast(R.string.modify_success);
        // RESULT_OK tells the launching screen the work year was saved; on failure no result is
        // set.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
