/*
 * Shows the form where a learner completes their study profile: name, gender, birthday, education
 * level, years of work and chosen professionals. On create it asks the presenter for the saved
 * profile, and majorSuccess fills the form from it. The education list is fetched lazily on the
 * first tap of that field and kept in schoolList. Every edit path ends in enableSave, which both
 * gates the save button and recomputes the professionals string that onSave later sends. The
 * presenter reports back through the PersonalDataView callbacks, and a successful commit closes
 * the page with result code 1.
 */
package com.mivaro.mobile.study.personal.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.custom.view.EmptyView;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.personal.adapter.LessonAdapter;
import com.mivaro.mobile.study.personal.model.MajorResult;
import com.mivaro.mobile.study.personal.model.MemberInfoRequest;
import com.mivaro.mobile.study.personal.model.SchoolResult;
import com.mivaro.mobile.study.personal.presenter.PersonalDataPresenter;
import com.mivaro.mobile.study.personal.view.CustomGridView;
import com.mivaro.mobile.study.personal.view.PersonalDataView;
import com.mivaro.mobile.study.personal.view.SetBirthdayDialog;
import com.mivaro.mobile.study.personal.view.SetDiplomaDialog;
import com.mivaro.service.ebuy.view.DelImgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 **/

public class PersonalDataActivity extends SuningActivity<PersonalDataPresenter, PersonalDataView> implements TextWatcher, View.OnClickListener
        , PersonalDataView, RadioGroup.OnCheckedChangeListener {

    private Context mContext;
    private EditText etName;
    private DelImgView ivDelName;
    private EditText etWorkYear;
    private DelImgView ivDelWorkYear;
    private RadioGroup rgSex;
    private RadioButton rbMan;
    private RadioButton rbWoman;
    private CustomGridView gvLesson;
    private LessonAdapter lessonAdapter;
    private TextView tvBirthday;
    private TextView tvDiploma;
    private TextView tvSave;
    private EmptyView emptyView;
    /**
     * Tracks the gender radio group; starts true, is updated only in onCheckedChanged and is read
     * by onSave.
     */
    private boolean isMan = true;
    /**
     * Birthday as "yyyy-MM-dd", empty until loaded or picked; the birthday dialog is preset from
     * it.
     */
    private String birthdayTemp = "";
    /**
     * Index into schoolList used to preselect the education dialog; it keeps its old value when
     * diplomaStr matches no entry.
     */
    private int diplomaPosition = 0;
    /**
     * Code sent as the education field on save, while diplomaStr is the shown name that locates
     * the dialog position.
     */
    private String diplomaCode;
    private String diplomaStr;
    private List<SchoolResult.DataBean> schoolList = new ArrayList<>();
    /**
     * True while the education list still needs fetching; schoolSuccess clears it only when
     * entries arrived, and failures set it back so the next tap retries.
     */
    private boolean canSchool = true;
    /**
     * Comma-joined ids of the selected professionals, refreshed only inside enableSave.
     */
    private String professionals;
    MemberInfoRequest memberInfoRequest;

    @Override
    public PersonalDataPresenter createPresenter() {
        return new PersonalDataPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before init, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.activity_personal_data, true);
        initTitle();
        init();
    }


    @Override
    public String getStatisticsTitle() {
        return "零售学院完善档案页_181";
    }

    private void initTitle() {
        setHeaderTitle("完善学习档案");
        setHeaderBackVisible(false);
        setSatelliteMenuVisible(false);
    }

    /**
     * Wires every view and listener before the first profile request, so a fast reply finds the
     * form ready.
     */
    private void init() {
        etName = findViewById(R.id.et_name);
        ivDelName = findViewById(R.id.img_delete);
        etWorkYear = findViewById(R.id.et_work_year);
        ivDelWorkYear = findViewById(R.id.img_delete_year);
        rgSex = findViewById(R.id.rg_sex);
        rbMan = findViewById(R.id.rb_man);
        rbWoman = findViewById(R.id.rb_woman);
        rgSex.setOnCheckedChangeListener(this);
        gvLesson = findViewById(R.id.gv_lesson);
        lessonAdapter = new LessonAdapter(mContext);
        gvLesson.setAdapter(lessonAdapter);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvDiploma = findViewById(R.id.tv_diploma);
        tvSave = findViewById(R.id.tv_save);
        etName.addTextChangedListener(this);
        ivDelName.setOperEditText(etName);
        ivDelWorkYear.setOperEditText(etWorkYear);
        etWorkYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // strip a leading zero from the work years
                String text = s.toString();
                if (s.toString().length() > 1 && text.startsWith("0")) {
                    // Changing s inside afterTextChanged re-enters this watcher, so "007" becomes
                    // "07" and then "7"; a lone "0" is kept because the length must exceed one.
                    s.replace(0, 1, "");
                }
                enableSave();
            }
        });
        tvDiploma.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        emptyView = findViewById(R.id.em_view);
        // Retry hides the empty view and reloads the profile, the same call init ends with.
        emptyView.setOnLoadRetryListener(new EmptyView.OnLoadRetryListener() {
            @Override
            public void onLoadRetry() {
                emptyView.setVisibility(View.GONE);
                presenter.getPersonalInfo();
            }
        });
        presenter.getPersonalInfo();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The name field uses this activity as its watcher, so every name edit re-evaluates the
        // save button.
        enableSave();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_birthday:
                int year = 0;
                int month = 0;
                int day = 0;
                // Splits a stored date like "1990-03-07" into 1990, 3 and 7 to preset the dialog;
                // an empty value or one without three parts leaves all three at zero.
                if (!TextUtils.isEmpty(birthdayTemp)) {
                    String[] birthArr = birthdayTemp.split("-");
                    if (birthArr != null && birthArr.length == 3) {
                        try {
                            year = Integer.parseInt(birthArr[0]);
                            month = Integer.parseInt(birthArr[1]);
                            day = Integer.parseInt(birthArr[2]);
                        } catch (NumberFormatException e) {
                            year = 0;
                            month = 0;
                        }
                    }
                }

                SetBirthdayDialog dialog = new SetBirthdayDialog(that, year, month, day);
                dialog.setOnBirthDayFixedListener(new SetBirthdayDialog.OnBirthDayFixedListener() {
                    @Override
                    public void onBirthDayFixed(int year, int month, int day) {
                        // Zero-pads month and day: picking 1990, 3, 7 gives "1990-03-07", the same
                        // form the preset parser above splits.
                        StringBuilder sb = new StringBuilder();
                        sb.append(year + "-");
                        if (month < 10) {
                            sb.append("0" + month);
                        } else {
                            sb.append(month);
                        }
                        sb.append("-");
                        if (day < 10) {
                            sb.append("0" + day);
                        } else {
                            sb.append(day);
                        }
                        birthdayTemp = sb.toString();
                        tvBirthday.setText(birthdayTemp);
                        tvBirthday.setTextColor(getResources().getColor(R.color.pub_color_333333));
                        enableSave();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_diploma:
                // The list is requested only while it is empty and no successful load has
                // happened; once loaded, later taps open the dialog straight from schoolList.
                if (GeneralUtils.isNullOrZeroSize(schoolList) && canSchool) {
                    presenter.getDiplomaInfo();
                } else {
                    showDiplomaDialog();
                }
                break;
            case R.id.tv_save:
                onSave();
                StatisticsToolsUtil.setClickEvent("零售学院完善档案保存","1810101");
                break;
        }
    }

    public void enableSave() {
        // Recomputed on each call, so onSave sends the selection as of the last check.
        professionals = listToString(lessonAdapter.getDataBeanList());
        // Save is enabled only when name and work years are non-blank, birthday and education no
        // longer show the "请选择" placeholder, and at least one professional is selected.
        if (!TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etWorkYear.getText().toString().trim())
                && !"请选择".equals(tvBirthday.getText().toString()) && !"请选择".equals(tvDiploma.getText().toString())
                && !TextUtils.isEmpty(professionals)) {
            tvSave.setEnabled(true);
        } else {
            tvSave.setEnabled(false);
        }
    }

    /**
     * Joins the ids of selected entries with commas and drops the trailing one: selected ids 3 and
     * 7 give "3,7,", returned as "3,7". No selection or an empty list gives "".
     */
    private static String listToString(List<MajorResult.DataBean.ProfessionalListBean> dataBeanList) {
        StringBuilder sb = new StringBuilder();
        if (GeneralUtils.isNotNullOrZeroSize(dataBeanList)) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).isSelected()) {
                    sb.append(dataBeanList.get(i).getProfessionalId() + ",");
                }
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            String temp = sb.toString();
            return temp.substring(0, temp.length() - 1);
        }
        return "";
    }

    private void onSave(){
        memberInfoRequest = new MemberInfoRequest();
        memberInfoRequest.setUserName(etName.getText().toString().trim());
        // Gender codes mirror majorSuccess, where "F" checks rbMan, so a loaded value survives an
        // unchanged save.
        if(isMan){
            memberInfoRequest.setGender("F");
        }else{
            memberInfoRequest.setGender("M");
        }
        // Sends the birthday label text, which after a load or pick equals birthdayTemp.
        memberInfoRequest.setBirthday(tvBirthday.getText().toString());
        memberInfoRequest.setEducation(diplomaCode);
        memberInfoRequest.setObtainAge(etWorkYear.getText().toString().trim());
        memberInfoRequest.setProfessionals(professionals);
        presenter.commitInfo(memberInfoRequest);
    }

    @Override
    public void loadError() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rbMan's counts as the second button, so isMan becomes false.
        if (rbMan.getId() == checkedId) {
            isMan = true;
        } else {
            isMan = false;
        }
    }

    @Override
    public void majorSuccess(MajorResult data) {
        // The form is filled only when the profile includes at least one professional; otherwise
        // the grid is hidden and every field keeps its current content.
        if (data != null && data.getData() != null && GeneralUtils.isNotNullOrZeroSize(data.getData().getProfessionalList())) {
            gvLesson.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getData().getUserName())) {
                // Setting text fires the field's watcher, which calls enableSave.
                etName.setText(data.getData().getUserName());
            }
            if (!TextUtils.isEmpty(data.getData().getObtainAge())) {
                etWorkYear.setText(data.getData().getObtainAge());
            }
            if (!TextUtils.isEmpty(data.getData().getBirthday())) {
                // Stored in birthdayTemp too, so the birthday dialog opens preset to the loaded
                // date.
                birthdayTemp = data.getData().getBirthday();
                tvBirthday.setText(birthdayTemp);
                tvBirthday.setTextColor(getResources().getColor(R.color.pub_color_333333));
            }
            MajorResult.DataBean.EducationBean educationBean = data.getData().getEducation();
            if (educationBean != null && !TextUtils.isEmpty(educationBean.getCode()) && !TextUtils.isEmpty(educationBean.getName())) {
                diplomaStr = educationBean.getName();
                diplomaCode = educationBean.getCode();
                tvDiploma.setText(diplomaStr);
                tvDiploma.setTextColor(getResources().getColor(R.color.pub_color_333333));
            }
            if (!TextUtils.isEmpty(data.getData().getGender())) {
                if ("F".equals(data.getData().getGender())) {
                    // Checking a button fires onCheckedChanged, which updates isMan to match.
                    rbMan.setChecked(true);
                } else {
                    rbWoman.setChecked(true);
                }
            }
            lessonAdapter.setData(data.getData().getProfessionalList());
        } else {
            gvLesson.setVisibility(View.GONE);
        }
    }

    @Override
    public void majorFail() {
        // Shows the empty view whose retry listener reloads the profile.
        emptyView.setVisibility(View.VISIBLE);
        gvLesson.setVisibility(View.GONE);
    }

    @Override
    public void schoolSuccess(SchoolResult data) {
        if (data != null && GeneralUtils.isNotNullOrZeroSize(data.getData())) {
            // Marks the list as loaded so later taps skip the request, then opens the dialog the
            // tap asked for.
            canSchool = false;
            schoolList.clear();
            schoolList.addAll(data.getData());
            showDiplomaDialog();
        } else {
            canSchool = true;
        }
    }

    @Override
    public void schoolFail() {
        canSchool = true;
        Toast.makeText(that, "学历获取失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void commitSuccess() {
        Toast.makeText(that,"保存成功",Toast.LENGTH_SHORT).show();
        // Hands result code 1 to the caller before closing.
        setResult(1);
        finish();
    }

    @Override
    public void commitFil() {
        // A failed commit keeps the page open with its entries, so the user can save again.
        Toast.makeText(that,"保存失败，请稍候重试",Toast.LENGTH_SHORT).show();
    }

    private void showDiplomaDialog() {
        // Finds the saved education name in the list; if names repeat, the last match wins.
        if (!TextUtils.isEmpty(diplomaStr) && GeneralUtils.isNotNullOrZeroSize(schoolList)) {
            for (int i = 0; i < schoolList.size(); i++) {
                if (diplomaStr.equals(schoolList.get(i).getName())) {
                    diplomaPosition = i;
                }
            }
        }

        // The dialog is built from schoolList and the preselected index; its callback stores the
        // chosen position for the next opening.
        SetDiplomaDialog diplomaDialog = new SetDiplomaDialog(that, diplomaPosition, schoolList);
        diplomaDialog.setOnDiplomaFixedListener(new SetDiplomaDialog.OnDiplomaFixedListener() {
            @Override
            public void onDiploma(int position) {
                diplomaPosition = position;
                // A picked entry without a name blanks the label and leaves diplomaCode and
                // diplomaStr unchanged.
                if (schoolList.get(position) != null && !TextUtils.isEmpty(schoolList.get(position).getName())) {
                    diplomaCode = schoolList.get(position).getCode();
                    diplomaStr = schoolList.get(position).getName();
                    tvDiploma.setText(diplomaStr);
                } else {
                    tvDiploma.setText("");
                }
                tvDiploma.setTextColor(getResources().getColor(R.color.pub_color_333333));
                enableSave();
            }
        });
        diplomaDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Only sets the plugin manager's flag; super.onBackPressed is not called here.
        DLPluginManager.getInstance(that).shieldBackPressed = true;
    }
}
