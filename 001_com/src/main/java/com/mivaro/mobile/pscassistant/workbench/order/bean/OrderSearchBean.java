/*
 * Carries the option lists that an order search form can be filled from: employees, two separate
 * lists of order states, and channels. Each list is held by reference and exposed through plain
 * getters and setters. Nothing is copied or checked, so a list read back is the same object that
 * was set, and a list that was never set reads as null. The nested OrderChannel class supplies the
 * channel entries.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class OrderSearchBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Employee> employeeVOList;
    private List<OrderState> normalOrderStateList;
    private List<OrderChannel> orderChannelList;
    /**
     * Return states are kept in a list apart from normalOrderStateList, although both lists hold
     * the same OrderState type.
     */
    private List<OrderState> returnOrderStateList;

    public List<Employee> getEmployeeVOList() {

        return this.employeeVOList;
    }

    public void setEmployeeVOList(List<Employee> employeeVOList) {

        this.employeeVOList = employeeVOList;
    }

    public List<OrderState> getNormalOrderStateList() {

        return this.normalOrderStateList;
    }

    public void setNormalOrderStateList(List<OrderState> normalOrderStateList) {

        this.normalOrderStateList = normalOrderStateList;
    }

    public List<OrderState> getReturnOrderStateList() {

        return this.returnOrderStateList;
    }

    public void setReturnOrderStateList(List<OrderState> returnOrderStateList) {

        this.returnOrderStateList = returnOrderStateList;
    }

    public List<OrderChannel> getOrderChannelList() {

        return orderChannelList;
    }

    public void setOrderChannelList(List<OrderChannel> orderChannelList) {

        this.orderChannelList = orderChannelList;
    }

    /**
     * Each entry keeps two independent strings, the channel value and its name, and neither is
     * checked against the other.
     */
    public static class OrderChannel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String orderChannel;
        private String orderChannelName;

        public String getOrderChannel() {

            return orderChannel;
        }

        public void setOrderChannel(String orderChannel) {

            this.orderChannel = orderChannel;
        }

        public String getOrderChannelName() {

            return orderChannelName;
        }

        public void setOrderChannelName(String orderChannelName) {

            this.orderChannelName = orderChannelName;
        }
    }
}
