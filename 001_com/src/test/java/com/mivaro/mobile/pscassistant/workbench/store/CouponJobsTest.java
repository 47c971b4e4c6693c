package com.mivaro.mobile.pscassistant.workbench.store;

import static com.mivaro.mobile.pscassistant.workbench.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.workbench.coupons.ui.IssueCouponsSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.Backend;

/** Coupons from the my-info tab's menu: the store's coupons, giving one out, its records, search and return. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class CouponJobsTest {
    @After
    public void closePages() {
        Screens.closePages();
    }


    /** A coupon of the list is given to a customer with the code sent to the phone; the success page shows the phone and the coupon's code image. */
    @Test
    public void issueCouponAndItsSuccessPage() {
        Activity list = openMenu("优惠券");
        waitFor(list, "空调满减券");
        assertTrue(shows(list, "满3000元可用"));

        clickText(list, "空调满减券");
        Activity issue = follow(list);
        waitFor(issue, "代金券");
        click(issue, R.id.tv_confirm_issue);
        assertEquals("请输入顾客姓名", toast());

        String phone = "1391" + String.valueOf(System.nanoTime()).substring(0, 7);
        type(issue, R.id.et_user_name, "周先生");
        type(issue, R.id.et_user_phone, phone);
        click(issue, R.id.tv_send_validate_code);
        assertEquals("验证码已发送，请注意查收", toast());
        type(issue, R.id.et_validate_code, phone.substring(5));
        click(issue, R.id.tv_confirm_issue);
        clickInDialog("确认收取");

        Activity success = follow(issue);
        assertTrue(success instanceof IssueCouponsSuccessActivity);
        assertTrue(shows(success, success.getString(R.string.coupons_issue_success_phone, phone)));
        ImageView code = (ImageView) success.findViewById(R.id.iv_qr_view);
        StartFlow.waitUntil(() -> code.getDrawable() != null);
        assertNotNull(record(phone));
    }

    /** The records show the store's coupons given out; a search finds a phone's; a coupon is returned with its number. */
    @Test
    public void recordsSearchAndReturn() {
        JsonObject seed = record("13887654321");
        JsonObject data = Backend.start().store().data("workbench-store");
        int refunds = data.getAsJsonArray("refundRecords").size();
        try {
            Activity list = openMenu("优惠券");
            click(list, R.id.tv_coupons_recorder);
            Activity records = follow(list);
            waitFor(records, "刘女士  13887654321");

            click(records, R.id.ll_search_by_tel);
            Activity search = follow(records);
            click(search, R.id.go_search);
            assertEquals("请输入11位手机号", toast());
            type(search, R.id.search_view, "13887654321");
            click(search, R.id.go_search);
            waitFor(search, "刘女士  13887654321");

            clickText(search, "退券");
            Activity back = follow(search);
            waitFor(back, "：[代金券]空调满减券");
            click(back, R.id.tv_confirm_return_coupon);
            clickInDialog(back.getString(R.string.app_dialog_confirm));
            StartFlow.waitUntil(back::isFinishing);
            assertEquals(back.getString(R.string.return_coupon_success), toast());
            assertEquals("3", seed.get("couponStatus").getAsString());
        } finally {
            seed.addProperty("couponStatus", "1");
            seed.addProperty("couponStatusName", "未使用");
            while (data.getAsJsonArray("refundRecords").size() > refunds) {
                data.getAsJsonArray("refundRecords").remove(refunds);
                JsonObject template = data.getAsJsonArray("couponTemplates").get(0).getAsJsonObject();
                template.addProperty("currentNum", template.get("currentNum").getAsInt() - 1);
            }
        }
    }

    private static JsonObject record(String phone) {
        for (JsonElement e : Backend.start().store().data("workbench-store").getAsJsonArray("couponRecords")) {
            if (phone.equals(e.getAsJsonObject().get("telephoneNum").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
