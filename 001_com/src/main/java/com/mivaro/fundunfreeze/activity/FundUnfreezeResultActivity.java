package com.mivaro.fundunfreeze.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.fundunfreeze.FundUnfreezeEntry;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;

/**
 * The screen that ends the fund unfreeze: its message and a button; leaving it tells the host the
 * result and closes with RESULT_OK.
 */
abstract class FundUnfreezeResultActivity extends FundUnfreezeBaseActivity {

    abstract String message();

    abstract IFundUnfreezeResult.FU_Result result();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(48, 96, 48, 48);
        TextView text = new TextView(this);
        text.setText(message());
        text.setTextSize(18);
        text.setTextColor(Color.parseColor("#333333"));
        root.addView(text);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        root.addView(done);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        if (FundUnfreezeEntry.unfreezeResult != null) {
            FundUnfreezeEntry.unfreezeResult.onResult(result());
        }
        setResult(RESULT_OK);
        finish();
    }
}
