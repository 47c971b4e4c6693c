package com.mivaro.mobile.transfersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mivaro.mobile.paysdk.PayTestSupport;
import com.mivaro.mobile.transfersdk.pay.config.PayConfig;
import com.mivaro.mobile.transfersdk.pay.wap.TransferWapViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transfer web page, from the app's start, opened as its caller does: TransferWapViewActivity with the page's address. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobTest {

    /** The page is shown; reaching the pay server's finish address closes it, other addresses don't. */
    @Test
    public void transferPageClosesOnTheFinishAddress() {
        Activity main = PayTestSupport.login("13800000001", "pass1234");
        String page = PayTestSupport.base() + "epp/trade/transfer/page.htm";
        main.startActivity(new Intent(main, TransferWapViewActivity.class).putExtra("url", page));
        TransferWapViewActivity screen = PayTestSupport.open(PayTestSupport.next(main));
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
