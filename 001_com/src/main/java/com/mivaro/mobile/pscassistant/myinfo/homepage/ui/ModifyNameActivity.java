/*
 * Activity screen for editing the user's name. It reads a UserInfoBean.User from the launching
 * intent and pre-fills the name field. On each edit it re-checks the text: characters other than
 * digits, ASCII letters and Chinese ideographs bring up a warning toast, and the save view is
 * enabled only for non-empty text. Saving validates again, writes the name into the user object
 * and passes it to ModifyInfoPresenter when the network is available. The presenter answers
 * through ModifyInfoView callbacks; on success the screen sets RESULT_OK and closes, so the caller
 * can tell the change went through.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.ModifyInfoPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.ModifyInfoView;
import com.mivaro.service.ebuy.view.DelImgView;

import java.util.regex.Pattern;

public class ModifyNameActivity extends SuningActivity implements TextWatcher, View.OnClickListener, ModifyInfoView {
    private EditText nameEdit;
    private DelImgView clearButton;
    private TextView saveView;
    /**
     * Taken from the "USER_PARCEABLE" intent extra; when it is null the field starts empty and
     * saving does nothing.
     */
    private UserInfoBean.User user;
    /**
     * Matches zero or more digits, ASCII letters or characters in the CJK range U+4E00 to U+9FA5;
     * because of the star, the empty string matches too.
     */
    private Pattern namePattern = Pattern.compile("[0-9a-zA-Z\\u4E00-\\u9FA5]*");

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
        setContentView(R.layout.lsy_act_mst_modify_name, true);
        initHeader();
        initViews();
    }

    private void initHeader() {
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.modify_name);
    }

    private void initViews() {
        user = getIntent().getParcelableExtra("USER_PARCEABLE");
        nameEdit = findViewById(R.id.et_name);
        clearButton = findViewById(R.id.img_delete);
        saveView = findViewById(R.id.tv_save);
        nameEdit.addTextChangedListener(this);
        // Links the delete icon to the name field so it operates on this EditText.
        clearButton.setOperEditText(nameEdit);
        saveView.setOnClickListener(this);
        if (user != null) {
            if (!TextUtils.isEmpty(user.getName())) {
                nameEdit.setText(user.getName());
                // Puts the cursor after the pre-filled name so typing appends to it.
                nameEdit.setSelection(user.getName().length());
                nameEdit.requestFocus();
            } else {
                nameEdit.setText("");
            }
        }
        // Installed after the pre-fill, so it limits later edits to six characters but does not
        // shorten a longer name already set above.
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            String name = editable.toString();
            // Runs after every change, so while the text holds a disallowed character, e.g.
            // "Tom!", each further keystroke shows the tip again.
            if (!isNameValid()) {
                ToastUtil.showMessage(getString(R.string.name_correct_tips));
            }
            // Save is enabled for any non-empty text, even text that fails the pattern; saveName
            // repeats the pattern check before sending.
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
                saveName();
                break;
            default:
                break;
        }
    }

    private void saveName() {
        // With no user from the intent there is nothing to update, so the click is ignored without
        // feedback.
        if (user == null) {
            return;
        }
        if (!isNameValid()) {
            ToastUtil.showMessage(getString(R.string.name_correct_tips));
            return;
        }
        String name = nameEdit.getText().toString();
        // The name is written into user before the network check, so the in-memory object holds
        // the new name even when no request is sent.
        user.setName(name);
        if (isNetworkAvailable()) {
            ((ModifyInfoPresenter) presenter).modifyUserInfo(user);
        } else {
            displayToast(R.string.network_withoutnet);
        }
    }

    /**
     * The error and failed callbacks show the same generic toast; the message argument is not
     * displayed.
     */
    @Override
    public void onModifyError(String message) {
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
        // RESULT_OK tells the launching screen the name was saved; on failure no result is set.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private boolean isNameValid() {
        String name = nameEdit.getText().toString();
        // Empty text counts as valid here; saving empty text is instead blocked by the disabled
        // save view.
        if (TextUtils.isEmpty(name)) {
            return true;
        } else if (namePattern.matcher(name).matches()) {
            return true;
        }
        return false;
    }
}
