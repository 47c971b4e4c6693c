package com.mivaro.mobile.transfersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.mivaro.mobile.paysdk.PayTestSupport;
import com.mivaro.mobile.transfersdk.pay.config.PayConfig;
import com.mivaro.mobile.transfersdk.pay.wap.TransferWapViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The transfer web page as a host opens it: TransferWapViewActivity with the page's address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransferJobTest {

    /** The page is shown; reaching the pay server's finish address closes it, other addresses don't. */
    @Test
    public void transferPageClosesOnTheFinishAddress() {
        PayTestSupport.login("13800000001", "pass1234");
        String page = PayTestSupport.base() + "epp/trade/transfer/page.htm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferWapViewActivity.class).putExtra("url", page);
        TransferWapViewActivity screen = Robolectric.buildActivity(TransferWapViewActivity.class, intent).setup().get();
        WebView web = (WebView) screen.findViewById(com.mivaro.mobile.transfersdk.pay.R.id.wapview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageStarted(web, page + "?step=2", null);
        assertFalse(screen.isFinishing());
        String finish = PayConfig.getInstance().finishUrl;
        assertTrue(finish.startsWith(PayTestSupport.base()));
        shadowOf(web).getWebViewClient().onPageStarted(web, finish, null);
        assertTrue(screen.isFinishing());
    }
}
