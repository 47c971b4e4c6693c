/*
 * Supplies a fallback PayOperations through the package-visible singleton INSTANCE. Its
 * createOperations builds a new anonymous implementation on each call, unless a patch answers
 * first. Only pay-way building does real work: buildPayWays turns the server's PayType list into
 * MSTPayWayBean entries, and reuses the locally built scan entry when a server type has the same
 * trade code. The start, launch and result methods of that implementation return without acting,
 * supportsPayType answers false for any code, and getPayTypeName returns null.
 */
package com.mivaro.mobile.pscassistant.workbench.pay;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.PayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.RefundParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DefaultPayOperationsFactory extends PayOperations.PayOperationsFactory {
    /**
     * Patch hook field. Each patchable method first calls PatchProxy.proxy with it; when the
     * returned result isSupported, the patch's result is used and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = DefaultPayOperationsFactory.class.getSimpleName();
    /**
     * The private constructor leaves this field as the only instance, so callers in the package
     * obtain operations through INSTANCE.createOperations().
     */
    static final DefaultPayOperationsFactory INSTANCE = new DefaultPayOperationsFactory();

    private DefaultPayOperationsFactory() {
    }

    @Override
    public PayOperations createOperations() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28980, new Class[0], PayOperations.class);
        // A new anonymous instance is returned each time, so calls share nothing except the static
        // patch field.
        return proxyResult.isSupported ? (PayOperations) proxyResult.result : new PayOperations() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void startPayFromFragment(Fragment fragment, PayParams payParams, int requestCode) {

            }

            @Override
            public void startPay(Activity activity, PayParams payParams, int requestCode) {

            }

            @Override
            public void startRefund(Activity activity, RefundParams refundParams, int requestCode) {

            }

            @Override
            public void launchPayPage(Activity activity, int requestCode) {

            }

            @Override
            public void onPayResult(PayCallback callback, int requestCode, int resultCode, Intent data) {

            }

            // Not part of PayOperations; it is reached through buildPayWays, which passes false
            // for both flags. It builds a list holding a single scan entry for trade code
            // "BSCANC", with its normal and disabled icons.
            public List<MSTPayWayBean> buildScanPayWays(Context context, boolean isOffLine, boolean showUnionScanCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Byte(isOffLine ? (byte) 1 : (byte) 0), new Byte(showUnionScanCode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28981, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, List.class);
                List<MSTPayWayBean> payWayBeanList;
                if (proxyResult.isSupported) {
                    payWayBeanList = (List) proxyResult.result;
                } else {
                    payWayBeanList = new ArrayList<>();
                    MSTPayWayBean scanPayWayBean = new MSTPayWayBean();
                    MobilePayType.PayType scanPayType = new MobilePayType.PayType();
                    scanPayType.setTradeCode("BSCANC");
                    scanPayWayBean.setPayType(scanPayType);
                    scanPayWayBean.setMobile(true);
                    scanPayWayBean.setPayWayTip("");
                    scanPayWayBean.setIconRes(R.drawable.union_scan_pay);
                    scanPayWayBean.setDisableIconRes(R.drawable.union_scan_pay_disable);
                    // Ors in bit 2 while keeping any bits the bean already carries. buildPayWays
                    // later adds bit 4 when the server also lists this trade code, so a matched
                    // scan entry holds both, e.g. 2 | 4 = 6 if no other bits were set.
                    scanPayWayBean.setOpenSwitch(scanPayWayBean.getOpenSwitch() | 2);
                    payWayBeanList.add(scanPayWayBean);
                }
                return payWayBeanList;
            }

            @Override
            public List<MSTPayWayBean> buildPayWays(List<MobilePayType.PayType> payTypes, Context context, boolean allowOffline, boolean showUnionScanCode) {
                int i;
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payTypes, context, new Byte(allowOffline ? (byte) 1 : (byte) 0), new Byte(showUnionScanCode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28982, new Class[]{List.class, Context.class, Boolean.TYPE, Boolean.TYPE}, List.class);
                List<MSTPayWayBean> payWayList;
                if (proxyResult.isSupported) {
                    payWayList = (List) proxyResult.result;
                } else {
                    // Indexes the scan entries by trade code; when two entries share a code, the
                    // later one replaces the earlier one in the map.
                    List<MSTPayWayBean> scanPayWays = buildScanPayWays(context, false, false);
                    HashMap<String, MSTPayWayBean> scanMap = null;
                    if (GeneralUtils.isNotNullOrZeroSize(scanPayWays)) {
                        scanMap = new HashMap<>();
                        for (int j = 0; j < scanPayWays.size(); j++) {
                            MSTPayWayBean payWay = scanPayWays.get(j);
                            scanMap.put(payWay.getPayType().getTradeCode(), payWay);
                        }
                    }
                    payWayList = new ArrayList<>();
                    // A null server list yields an empty result. Scan entries are emitted only
                    // when the server lists their trade code, and the output order follows
                    // payTypes.
                    if (payTypes != null) {
                        for (i = 0; i < payTypes.size(); i++) {
                            MobilePayType.PayType payType = payTypes.get(i);
                            String tradeCode = payType.getTradeCode();
                            MSTPayWayBean payWay = null;
                            // Worked case: payTypes with codes "BSCANC" and "X" gives two entries.
                            // The first is the reused scan bean, now carrying the server's
                            // PayType, name and code; the second is a fresh bean.
                            if (scanMap != null && scanMap.containsKey(tradeCode)) {
                                payWay = scanMap.get(tradeCode);
                                payWay.setPayType(payType).setOpenSwitch(payWay.getOpenSwitch() | 4).setPayWayName(payType.getTradeName());
                                payWay.setPayWayCode(payType.getTradeCode());
                                payWayList.add(payWay);
                                // Removing the consumed entry means a second server type with the
                                // same trade code falls to the else branch and gets its own fresh
                                // bean, instead of overwriting the shared one.
                                scanMap.remove(tradeCode);
                            } else {
                                payWay = new MSTPayWayBean();
                                payWay.setMobile(true);
                                payWay.setPayType(payType);
                                payWay.setPayWayCode(payType.getTradeCode());
                                payWay.setPayWayName(payType.getTradeName());
                                // Fresh entries get only bit 4, unlike matched scan entries, which
                                // also keep bit 2.
                                payWay.setOpenSwitch(payWay.getOpenSwitch() | 4);
                                payWayList.add(payWay);
                            }
                        }
                    }
                }
                return payWayList;
            }

            @Override
            public boolean supportsPayType(Context context, String tradeCode) {
                return false;
            }

            @Override
            public String getPayTypeName(String tradeCode) {
                return null;
            }

            @Override
            public void launchOfflinePay(Activity activity, int requestCode) {

            }
        };
    }
}
