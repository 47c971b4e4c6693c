/*
 * Shows a popup congratulating the user on a new title, filling a badge image and two captions
 * from a DiplomaBean and linking on to a certificate web page. The constructor inflates the
 * layout, binds the views, registers this class as their click handler and renders the bean at
 * once; setData renders again with a new bean. The link opens whatever url holds, which stays null
 * until setUrl is called, so setUrl must be called before the link can be tapped. A null bean
 * dismisses the popup instead of rendering.
 */
package com.mivaro.mobile.study.personal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.personal.model.DiplomaBean;

public class CongratulatePopWindow extends BasePopupWindow implements View.OnClickListener{
    private LinearLayout linCongratulation;
    private LinearLayout linLevel;
    private TextView tvTitle;
    private ImageView ivLevel;
    private TextView tvLevelTitle;
    private TextView tvToDiploma;
    private Context mContext;
    private ImageLoader mImageLoader;
    private Context that;
    private String url;

    /**
     * context inflates the layout and backs the image loader, while that is kept only to start the
     * web page from onClick, so the two may be different contexts.
     */
    public CongratulatePopWindow(Context context,int width,int height,DiplomaBean diplomaBean,Context that) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_congratulation, null),width,height);
        setAnimationStyle(R.style.Popup_Animation_Alpha);
        mContext = context;
        this.that = that;
        mImageLoader = new ImageLoader(mContext);
        linCongratulation = (LinearLayout) findViewById(R.id.lin_congratulation);
        linLevel = (LinearLayout) findViewById(R.id.lin_level);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivLevel = (ImageView) findViewById(R.id.iv_level);
        tvLevelTitle = (TextView) findViewById(R.id.tv_level_title);
        tvToDiploma = (TextView) findViewById(R.id.tv_to_diploma);

        tvToDiploma.setOnClickListener(this);
        linCongratulation.setOnClickListener(this);
        linLevel.setOnClickListener(this);

        showDiplomaContent(diplomaBean);
    }
    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        // Tapping the lin_congratulation area closes the popup, and the link opens the certificate
        // page before closing it; a tap on lin_level matches no case, so the popup stays open.
        switch (v.getId()){
            case R.id.lin_congratulation:
                dismiss();
                break;
            case R.id.tv_to_diploma:
                new SuningIntent(that).toWebview(url,false,"我的证书");
                dismiss();
                break;
        }
    }
    /**
     * A remark of "X" gives the title 获得“X”称号 and the caption "X徽章"; an empty remark clears both,
     * so a later setData call never leaves the previous bean's text on screen.
     */
    private void showDiplomaContent(DiplomaBean diplomaBean){
        if (diplomaBean != null){
            if (!TextUtils.isEmpty(diplomaBean.getLevelImgUrl())){ //等级徽章地址
                Log.d("lym","CongratulatePopWindow" + diplomaBean.getLevelImgUrl());
                mImageLoader.loadImage(diplomaBean.getLevelImgUrl(),ivLevel);
            }else {
                mImageLoader.loadImage("",ivLevel);
            }
            if (!TextUtils.isEmpty(diplomaBean.getRemark())){
                Log.d("lym","CongratulatePopWindow" + diplomaBean.getRemark());
                tvTitle.setText("获得“"+diplomaBean.getRemark()+"”称号");
                tvLevelTitle.setText(diplomaBean.getRemark()+"徽章");
            }else {
                tvTitle.setText("");
                tvLevelTitle.setText("");
            }
        }else {
            dismiss();
        }
    }
    public void setData(DiplomaBean diplomaBean){
        showDiplomaContent(diplomaBean);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
