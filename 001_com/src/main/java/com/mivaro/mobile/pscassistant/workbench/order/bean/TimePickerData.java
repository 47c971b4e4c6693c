/*
 * Holds state for a time picker: two lists of dates, one list of times, and two selected
 * positions. The positions are plain ints that start at 0, and this class does not compare them
 * with list sizes, so code that reads an entry must check the range itself. With an empty list,
 * position 0 is already out of range. Each TimeData pairs a showTime string with an uploadTime
 * string.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class TimePickerData {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ArrayList<TimeData> dateList;

    private ArrayList<TimeData> dateNextList;

    private ArrayList<TimeData> timeList;

    private int dateSelectedPostion;

    private int timeSelectedPostion;

    public ArrayList<TimeData> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<TimeData> dateList) {
        this.dateList = dateList;
    }

    public ArrayList<TimeData> getDateNextList() {
        return dateNextList;
    }

    public void setDateNextList(ArrayList<TimeData> dateNextList) {
        this.dateNextList = dateNextList;
    }

    public ArrayList<TimeData> getTimeList() {
        return timeList;
    }

    public void setTimeList(ArrayList<TimeData> timeList) {
        this.timeList = timeList;
    }

    public int getDateSelectedPostion() {
        return dateSelectedPostion;
    }

    /**
     * Accepts any int, including negative values, and nothing here keeps the value within
     * dateList.
     */
    public void setDateSelectedPostion(int dateSelectedPostion) {
        this.dateSelectedPostion = dateSelectedPostion;
    }

    public int getTimeSelectedPostion() {
        return timeSelectedPostion;
    }

    public void setTimeSelectedPostion(int timeSelectedPostion) {
        this.timeSelectedPostion = timeSelectedPostion;
    }

    /**
     * Holds showTime and uploadTime as separate strings, and nothing links one to the other.
     */
    public static class TimeData {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String showTime;

        private String uploadTime;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }


}
