package com.mivaro.mobile.pscassistant.detail.B2B.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;

import java.util.ArrayList;

/**
 * 从底部弹出的商品标签规则：每个标签的名称与说明（"ruleTags"）；点空白处或“关闭”退出
 */
public class TagRuleBottomSheetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(getResources().getColor(R.color.pub_color_FFFFFF));
        sheet.setClickable(true);
        int padding = getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        sheet.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList<TagVO> tags = getIntent().getParcelableArrayListExtra("ruleTags");
        if (tags != null) {
            for (TagVO tag : tags) {
                if (tag == null) {
                    continue;
                }
                TextView name = new TextView(this);
                name.setText(tag.getTagContent());
                name.setTextColor(getResources().getColor(R.color.pub_color_333333));
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.public_text_size_28px));
                name.setPadding(0, padding, 0, padding / 2);
                list.addView(name);
                if (!TextUtils.isEmpty(tag.getTagDescribe())) {
                    TextView describe = new TextView(this);
                    describe.setText(tag.getTagDescribe());
                    describe.setTextColor(getResources().getColor(R.color.pub_color_999999));
                    describe.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.public_text_size_26px));
                    list.addView(describe);
                }
            }
        }
        scrollView.addView(list);
        sheet.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView close = new TextView(this);
        close.setText(R.string.app_dialog_exit);
        close.setGravity(Gravity.CENTER);
        close.setTextColor(getResources().getColor(R.color.pub_color_FFFFFF));
        close.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sheet.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams sheetParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels / 2, Gravity.BOTTOM);
        root.addView(sheet, sheetParams);
        setContentView(root);
    }
}
