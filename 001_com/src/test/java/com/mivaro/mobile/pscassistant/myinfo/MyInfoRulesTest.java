package com.mivaro.mobile.pscassistant.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.utils.FunctionUtil;
import com.mivaro.mobile.pscassistant.myinfo.barcodelogin.contract.BarcodeLoginView;
import com.mivaro.mobile.pscassistant.myinfo.barcodelogin.presenter.BarcodeLoginPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailListVO;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommissionDetailReq;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionInfoVO;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.presenter.CommissionDetailPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.presenter.CommissionFragmentPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.CommissionView;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.CommissionView2;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoModel;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.ModifyInfoPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.MyInfoPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.PasswordPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.ModifyInfoView;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.MyinfoPasswordView;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.PersonalInfoView;
import com.mivaro.mobile.pscassistant.share.util.ShareChannelUtil;
import com.mivaro.service.ebuy.config.SuningUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/**
 * The rules the my-info jobs rest on, through the presenters and requests against the backend
 * stand-in, logged in with the app's own login page: the commission privacy gate and the commission of
 * the year, the member info with the feedback badge, a password change, a name change, a computer's QR
 * login and the WeChat share channels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyInfoRulesTest {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void logIn() {
        SuningSP.init(RuntimeEnvironment.getApplication());
        String base = "http://127.0.0.1:" + Backend.start().port() + "/";
        SuningUrl.initLocal(base);
        UrlConfig.LOCAL_BASE = base;
        UrlConfig.initEnvironment("local");
        SuningCaller.getInstance().removeAllCookies();
        LsyLoginActivity login = Robolectric.buildActivity(LsyLoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.et_lsy_login_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_lsy_login_password)).setText("pass1234");
        ((CheckBox) login.findViewById(R.id.cb_lsy_login_protocol)).setChecked(true);
        login.findViewById(R.id.btn_lsy_login).performClick();
        waitUntil(login::isFinishing);
    }

    /** Once agreed, the privacy check passes; the year shows this month's settled and unsettled commission. */
    @Test
    public void commissionPrivacyThenTheYear() {
        CommissionFragmentPresenter presenter = new CommissionFragmentPresenter(new CommissionPage());
        presenter.attachView(new CommissionPage());
        presenter.requestPrivacyConfirm();
        waitUntil(() -> calls.contains("agreed:000000"));
        presenter.requestPrivacyCheck();
        waitUntil(() -> calls.contains("privacy:1"));

        int year = Calendar.getInstance().get(Calendar.YEAR);
        presenter.requestCommission(Arrays.asList(new BasicNameValuePair("queryYear", String.valueOf(year)),
                new BasicNameValuePair("orderType", "1")));
        waitUntil(() -> calls.stream().anyMatch(c -> c.startsWith("commission:")));
        // this month: 29.99 settled and 25.99 not yet; the returned order doesn't count
        assertTrue(calls.toString(), calls.contains("commission:2:55.98/29.99/25.99"));

        presenter.requestCommission(Arrays.asList(new BasicNameValuePair("queryYear", "twenty")));
        waitUntil(() -> calls.contains("failed:查询年份不正确"));
    }

    /** A month's details list the counted orders and, apart, the uncounted ones (orders from "9"). */
    @Test
    public void commissionDetailsCountedApart() {
        CommissionDetailPresenter presenter = new CommissionDetailPresenter(new CommissionPage());
        presenter.attachView(new DetailPage());
        for (String from : new String[]{"1", "9"}) {
            CommissionDetailReq req = new CommissionDetailReq();
            req.setQueryDate(new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date()));
            req.setOrderFrom(from);
            req.setOrderType("1");
            req.setPageNum("1");
            req.setPageSize("10");
            presenter.requestCommissionDetail(req);
            waitUntil(() -> calls.size() == ("1".equals(from) ? 1 : 2));
        }
        assertEquals(Arrays.asList("details:7610240001,7610240002", "details:7610240003"), calls);
    }

    /** The commission details page as the presenter sees it. */
    public class DetailPage extends BaseFragment implements CommissionView {
        @Override
        public void onDetailListLoaded(CommisionDetailListVO result) {
            StringBuilder codes = new StringBuilder();
            for (CommisionDetailListVO.CommisionOrderDetailVO order : result.getDataList()) {
                codes.append(codes.length() == 0 ? "" : ",").append(order.getOrderCode());
            }
            calls.add("details:" + codes);
        }

        @Override
        public void onDetailListFailed(CommisionDetailResp resp) {
            calls.add("detailsFailed");
        }

        @Override
        public void showErrorState() {
        }

        @Override
        public void showEmptyViewOnError() {
        }
    }

    /** The tab's member info and feedback badge come from the session's account. */
    @Test
    public void memberInfoAndFeedbackCount() {
        MyInfoPresenter presenter = new MyInfoPresenter(new PersonalInfoView() {
            @Override
            public void showMemberInfo(MemberInfoModel.DataBean data) {
                calls.add("member:" + data.getUser().getName() + "/" + data.getUser().getPhone());
            }

            @Override
            public void updateFeedbackCount(String count) {
                calls.add("feedback:" + count);
            }
        });
        presenter.requestMemberInfo();
        presenter.requestWithParams(new ArrayList<>(Arrays.asList(new BasicNameValuePair("appCode", "POS_APP"))));
        waitUntil(() -> calls.size() == 2);
        assertTrue(calls.toString(), calls.contains("member:王店长/13800000001"));
        assertTrue(calls.toString(), calls.contains("feedback:2"));
    }

    /** A wrong old password is refused; the right one changes it, and the old one no longer passes (then it is changed back). */
    @Test
    public void passwordChange() {
        PasswordPresenter presenter = new PasswordPresenter(null);
        presenter.attachView(new MyinfoPasswordView() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onChangeSuccess() {
                calls.add("changed");
            }

            @Override
            public void onChangeFailed(int scene) {
                calls.add("failed:" + scene);
            }
        });
        String pass1234 = FunctionUtil.encodeByMD5("pass1234");
        String pass5678 = FunctionUtil.encodeByMD5("pass5678");
        presenter.changePassword("U10001", FunctionUtil.encodeByMD5("wrong"), pass5678);
        waitUntil(() -> calls.size() == 1);
        presenter.changePassword("U10001", pass1234, pass5678);
        waitUntil(() -> calls.size() == 2);
        presenter.changePassword("U10001", pass1234, pass5678);
        waitUntil(() -> calls.size() == 3);
        presenter.changePassword("U10001", pass5678, pass1234);
        waitUntil(() -> calls.size() == 4);
        assertEquals(Arrays.asList("failed:20", "changed", "failed:20", "changed"), calls);
    }

    /** A name with other characters is refused with the server's message; a plain one is saved (then set back). */
    @Test
    public void modifyName() {
        ModifyInfoPresenter presenter = new ModifyInfoPresenter(null);
        presenter.attachView(new ModifyInfoView() {
            @Override
            public void onModifySuccess() {
                calls.add("saved");
            }

            @Override
            public void onModifyError(String message) {
                calls.add("refused:" + message);
            }

            @Override
            public void onModifyFailed() {
                calls.add("failed");
            }

            @Override
            public void onLoadFinished() {
            }
        });
        UserInfoBean.User user = new UserInfoBean().getData();
        user.setName("王 店长");
        presenter.modifyUserInfo(user);
        waitUntil(() -> calls.size() == 1);
        user.setName("王经理");
        presenter.modifyUserInfo(user);
        waitUntil(() -> calls.size() == 2);
        user.setName("王店长");
        presenter.modifyUserInfo(user);
        waitUntil(() -> calls.size() == 3);
        assertEquals(Arrays.asList("refused:请输入正确的姓名", "saved", "saved"), calls);
    }

    /** A computer's QR code logs in once: checked, confirmed, then used; an expired one is refused. */
    @Test
    public void barcodeLoginOnce() {
        BarcodeLoginPresenter presenter = new BarcodeLoginPresenter(null);
        presenter.attachView((BarcodeLoginView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BarcodeLoginView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
                }));
        presenter.checkLogin(false, "QR0002");
        waitUntil(() -> calls.size() == 1);
        presenter.confirmLogin("QR0002");
        waitUntil(() -> calls.size() == 2);
        presenter.checkLogin(false, "QR0002");
        waitUntil(() -> calls.size() == 3);
        presenter.checkLogin(true, "QR0009");
        waitUntil(() -> calls.size() == 4);
        assertEquals(Arrays.asList("showSuccessState", "onLoginSuccess", "onCheckLoginError:3", "onCheckLoginError:2"), calls);
    }

    /** The WeChat channels need the WeChat client: without it the app says so; with it the picture goes to the moments. */
    @Test
    public void shareImageNeedsWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap poster = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        assertFalse(ShareChannelUtil.shareImage(app, ShareChannelUtil.CHANNEL_WX_TIMELINE, poster, ""));
        assertEquals(app.getString(R.string.share_wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShareChannelUtil.isChannelIdAvailable(app, ShareChannelUtil.CHANNEL_SAVE));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        assertTrue(ShareChannelUtil.shareImage(app, ShareChannelUtil.CHANNEL_WX_TIMELINE, poster, ""));
        com.tencent.mm.opensdk.d.d.a_2 sent = com.tencent.mm.opensdk.f.a_2.SENT.get(com.tencent.mm.opensdk.f.a_2.SENT.size() - 1);
        assertEquals(1, sent.d);
    }

    /** The commission page as the presenter sees it. */
    public class CommissionPage extends BaseFragment implements CommissionView2 {
        @Override
        public void showEmptyView() {
        }

        @Override
        public void showEmptyViewOnError() {
        }

        @Override
        public void onCommissionInfoLoaded(MyCommisionInfoVO result) {
            MyCommisionInfoVO.CurMonthCommisionVO cur = result.getCurMonthCommision();
            assertNotNull(cur);
            calls.add("commission:" + result.getCheckState() + ":" + cur.getCurMonthPreAmount() + "/"
                    + cur.getSettledAmount() + "/" + cur.getUnSettledAmount());
        }

        @Override
        public void onCommissionInfoFailed(MyCommisionResp errorResult) {
            calls.add("failed:" + (errorResult == null ? "" : errorResult.getMsg()));
        }

        @Override
        public void onCheckCertification(CheckCertificationResp result) {
        }

        @Override
        public void onCertificationFailed(String code, String message) {
        }

        @Override
        public void onCheckPrivacy(CheckPrivacyResp result) {
            calls.add("privacy:" + result.getData());
        }

        @Override
        public void onRequestFailed(String code, String message) {
            calls.add("privacyFailed:" + message);
        }

        @Override
        public void onCertificationSuccess(BaseRespBean result) {
            calls.add("agreed:" + result.getCode());
        }

        @Override
        public void onSubmitFailed(String code, String message) {
            calls.add("agreeFailed:" + message);
        }
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
