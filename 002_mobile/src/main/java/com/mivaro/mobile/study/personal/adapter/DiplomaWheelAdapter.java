/*
 * Feeds school names to a wheel picker. The names come from the adapter's own list, filled from
 * the list given at construction, so later changes to the caller's list don't reach the wheel.
 */
package com.mivaro.mobile.study.personal.adapter;

import android.text.TextUtils;

import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.personal.model.SchoolResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a university list wheel adapter.
 */
public class DiplomaWheelAdapter implements WheelAdapter {

    private List<SchoolResult.DataBean> schoolList = new ArrayList<>();

    public DiplomaWheelAdapter(List<SchoolResult.DataBean> schoolList) {
        if (GeneralUtils.isNotNullOrZeroSize(schoolList)) {
            this.schoolList.clear();
            this.schoolList.addAll(schoolList);
        }
    }

    @Override
    public String getItem(int index) {
        // A null entry or an empty name shows as an empty string. An index outside the list still
        // throws from get.
        if (schoolList.get(index) != null && !TextUtils.isEmpty(schoolList.get(index).getName())) {
            return schoolList.get(index).getName();
        }
        return "";
    }

    @Override
    public int getMaximumLength() {
        // This is fixed at 5 whatever the names' lengths are.
        return 5;
    }

    @Override
    public int getItemsCount() {
        return schoolList.size();
    }
}
