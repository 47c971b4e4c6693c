package com.mivaro.mobile.pscassistant.workbench.staffmanager.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 店员列表查询结果
 */
public class PSCGetStaffListRetInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String code;
    private String msg;
    private List<PSCStaffBean> staffList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<PSCStaffBean> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<PSCStaffBean> staffList) {
        this.staffList = staffList;
    }
}
