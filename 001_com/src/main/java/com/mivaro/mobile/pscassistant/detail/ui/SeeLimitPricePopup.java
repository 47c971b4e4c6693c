/*
 * Shows a popup menu from a layout with five entries: limit bonus, feedback, home, search and
 * share. Each tap is forwarded to the SeeLimitPriceListener, if one is set, and then the popup
 * dismisses itself. The constructor hides the limit-bonus entry when priceLimitFlag is "1", and
 * hides sharing unless canShare is "1", each along with its divider line.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

public class SeeLimitPricePopup extends BasePopupWindow implements
        View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView seeLimitBonusView, feedBackView, homeView, searchView,shareView;
    private View line4View,line5View;
    private SeeLimitPriceListener listener;
    private String priceLimitFlag;

    public SeeLimitPricePopup(Context activity, int width, int height,String priceLimitFlag,String canShare) {
        // The view fields used in the try block below are assigned only in initViews.
        super(LayoutInflater.from(activity).inflate(R.layout.see_limit_price,null), width, height);
        setAnimationStyle(R.style.Popup_Animation_Alpha);
        this.priceLimitFlag=priceLimitFlag;
        // Any exception thrown while hiding entries is printed and otherwise ignored, so
        // construction still completes.
        try {
            // Exactly "1" hides the bonus entry and its divider; any other value, null included,
            // keeps them.
            if("1".equals(this.priceLimitFlag)){
                seeLimitBonusView.setVisibility(View.GONE);
                line4View.setVisibility(View.GONE);
            }

            // Sharing stays only when canShare is exactly "1", so a null value hides it along with
            // its divider.
            if(!"1".equals(canShare)){
                line5View.setVisibility(View.GONE);
                shareView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void initViews() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 20796, new Class[0], Void.TYPE).isSupported){return;}
        seeLimitBonusView = (TextView) findView(R.id.tv_see_limit_bonus);
        line4View = findView(R.id.iv_line_4);
        feedBackView = (TextView) findView(R.id.tv_feed_back);
        homeView = (TextView) findView(R.id.tv_home);
        searchView = (TextView) findView(R.id.tv_search);
        shareView = (TextView) findView(R.id.tv_cyfx);
        line5View = findView(R.id.iv_line_5);

    }

    @Override
    public void bindListeners() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 20797, new Class[0], Void.TYPE).isSupported){return;}
        seeLimitBonusView.setOnClickListener(this);
        feedBackView.setOnClickListener(this);
        homeView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 20798, new Class[]{View.class}, Void.TYPE).isSupported){return;}
        switch (v.getId()) {
            case R.id.tv_see_limit_bonus:
                if (listener != null) {
                    listener.onSeeLimitBonus();
                }
                break;
            case R.id.tv_feed_back:
                if (listener != null) {
                    listener.onFeedBack();
                }
                break;
            case R.id.tv_home:
                if (listener != null) {
                    listener.onHome();
                }
                break;
            case R.id.tv_search:
                if (listener != null) {
                    listener.onSearch();
                }
                break;
            case R.id.tv_cyfx:
                if (listener != null) {
                    listener.onShare();
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * May be set or replaced at any time; with a null listener, taps only dismiss the popup.
     */
    public void setListener(SeeLimitPriceListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per menu entry; onClick calls at most one of them per tap.
     */
    public interface SeeLimitPriceListener {
        public void onSeeLimitBonus();

        public void onFeedBack();

        public void onHome();

        public void onSearch();
        
        public void onShare();
    }
}
