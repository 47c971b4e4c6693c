package com.mivaro.fundunfreeze;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaro.fundunfreeze.activity.FundUnfreezeSuccessActivity;
import com.mivaro.fundunfreeze.activity.FundUnfreezeUnderReviewActivity;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.paysdk.PayTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fund unfreeze, from the app's start, as its caller starts it: FundUnfreezeEntry.startUnfreezeFromActivity. */
@RunWith(RobolectricTestRunner.class)
public class FundUnfreezeJobTest {

    /** Frozen funds: the SMS code, then the owner's ID number, free them. */
    @Test
    public void frozenFundsAreFreedBySmsAndIdNumber() {
        Activity host = PayTestSupport.login("13800000001", "pass1234");
        FundUnfreezeEntry.startUnfreezeFromActivity(host, Environment_Config.NetType.LOCAL, PayTestSupport.cookies(),
                FundUnfreezeEntry.SourceType.SDK_ANDROID, "test", result -> { });

        Activity sms = open(next(host));
        sms.getWindow().getDecorView().findViewWithTag("send_sms").performClick();
        ((EditText) sms.getWindow().getDecorView().findViewWithTag("sms_code")).setText(PayTestSupport.sms("13800000001"));
        sms.getWindow().getDecorView().findViewWithTag("next").performClick();
        Activity verify = open(next(sms));
        ((EditText) verify.findViewById(R.id.id_no_input_id)).setText("320102199001011234");
        verify.findViewById(R.id.ok).performClick();

        Intent done = next(verify);
        assertEquals(FundUnfreezeSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertFalse(account("13800000001").get("frozen").getAsBoolean());
    }

    /** An account whose unfreeze asks for the face: after the SMS code the face check frees the funds. */
    @Test
    public void frozenFundsAreFreedBySmsAndFace() {
        Activity host = PayTestSupport.login("13800000002", "word5678");
        FundUnfreezeEntry.startUnfreezeFromActivity(host, Environment_Config.NetType.LOCAL, PayTestSupport.cookies(),
                FundUnfreezeEntry.SourceType.SDK_ANDROID, "test", result -> { });

        Activity sms = open(next(host));
        sms.getWindow().getDecorView().findViewWithTag("send_sms").performClick();
        ((EditText) sms.getWindow().getDecorView().findViewWithTag("sms_code")).setText(PayTestSupport.sms("13800000002"));
        sms.getWindow().getDecorView().findViewWithTag("next").performClick();
        Activity face = open(next(sms));
        face.findViewById(R.id.face_verify_id).performClick();

        Intent done = next(face);
        assertEquals(FundUnfreezeSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertFalse(account("13800000002").get("frozen").getAsBoolean());
    }

    /** The ID card pictures in place of the number: the card read from them is submitted and waits for its review. */
    @Test
    public void idCardPicturesAreSubmittedForReview() {
        account("13800000001").addProperty("frozen", true);
        Activity host = PayTestSupport.login("13800000001", "pass1234");
        IFundUnfreezeResult.FU_Result[] result = new IFundUnfreezeResult.FU_Result[1];
        FundUnfreezeEntry.startUnfreezeFromActivity(host, Environment_Config.NetType.LOCAL, PayTestSupport.cookies(),
                FundUnfreezeEntry.SourceType.SDK_ANDROID, "test", r -> result[0] = r);

        Activity sms = open(next(host));
        sms.getWindow().getDecorView().findViewWithTag("send_sms").performClick();
        ((EditText) sms.getWindow().getDecorView().findViewWithTag("sms_code")).setText(PayTestSupport.sms("13800000001"));
        sms.getWindow().getDecorView().findViewWithTag("next").performClick();
        Activity verify = open(next(sms));
        verify.findViewById(R.id.btnIDScan).performClick();
        Activity ocr = open(next(verify));
        ocr.findViewById(R.id.container_front).performClick();
        TextView number = (TextView) ocr.findViewById(R.id.number_on_idcard);
        waitUntil(() -> "320102199001011234".equals(number.getText().toString()));
        ocr.findViewById(R.id.idcard_ocr_commit).performClick();

        Activity review = open(next(ocr));
        assertEquals(FundUnfreezeUnderReviewActivity.class, review.getClass());
        review.onBackPressed();
        assertEquals(IFundUnfreezeResult.FU_Result.REVIEW, result[0]);
        assertTrue(account("13800000001").get("unfreezeReview").getAsBoolean());
        assertTrue(account("13800000001").get("frozen").getAsBoolean());
    }
}
