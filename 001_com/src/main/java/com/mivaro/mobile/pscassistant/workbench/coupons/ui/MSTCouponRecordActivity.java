/*
 * Record screen with two tabs, issued and returned coupons, each held by its own fragment in the
 * ll_coupon_container layout. onCreate binds the views, replaces any restored fragments with fresh
 * ones showing the issued tab, then wires the listeners. Switching tabs hides one fragment and
 * adds or shows the other, and stores the current tab in tabType as "0" or "1". The search entry
 * reads tabType to pick a statistics event and passes it to MSTCouponRecordSearchActivity as the
 * TAB_TYPE extra.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

/**
 *  优惠券发放/回收记录列表页
 */
public class MSTCouponRecordActivity extends SuningActivity{
    public static ChangeQuickRedirect changeQuickRedirect;

    private RadioGroup couponTypeGroup;
    private RadioButton issueCouponButton;
    private RadioButton returnCouponButton;
    private ImageView backButton;
    private LinearLayout searchByTelLayout;
    /**
     * 发放优惠券列表
     */
    private IssueCouponFragment issueFragment;
    /**
     * 回收优惠券列表
     */
    private ReturnCouponFragment returnFragment;


    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;


    /**
     * Current tab: "0" for issued, "1" for returned; only these two values are ever assigned here.
     */
    private String tabType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26412, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_record_list);
        // bindViews must run before setListeners, because the listeners are attached to the fields
        // it fills.
        bindViews();
        initFragments();
        setListeners();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        // Fragments restored into the container are removed; fresh ones are added below.
        Fragment restored;
        // Each removal is executed at once, because commit only schedules it; without
        // executePendingTransactions the lookup would keep returning the same fragment and the
        // loop would not end.
        while ((restored = fragmentManager.findFragmentById(R.id.ll_coupon_container)) != null) {
            fragmentManager.beginTransaction().remove(restored).commit();
            fragmentManager.executePendingTransactions();
        }
        tabType = "0";
        issueFragment = new IssueCouponFragment();
        returnFragment = new ReturnCouponFragment();
        // Neither fragment is added yet, so switchFragment skips the hide and just adds
        // issueFragment, matching tabType "0".
        switchFragment(returnFragment, issueFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 26414, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only passes the intent to the base class; the extras of a new intent are not read.
        super.onNewIntent(intent);
    }

    private void bindViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        couponTypeGroup = (RadioGroup)findViewById(R.id.rg_coupon_type);
        issueCouponButton = (RadioButton)findViewById(R.id.rb_issue_coupon);
        returnCouponButton = (RadioButton)findViewById(R.id.rb_return_coupon);
        backButton = (ImageView)findViewById(R.id.head_iv_back);
        searchByTelLayout = (LinearLayout)findViewById(R.id.ll_search_by_tel);
    }

    private void setListeners(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26420, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The back button logs RECORD_BACK before finishing; a system back press does not
                // go through this listener.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RECORD_BACK);
                finish();
            }
        });
        searchByTelLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26421, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                openSearch();
            }
        });
        couponTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 26422, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Checking is mirrored by hand: the other button is unchecked and the two text
                // colours are swapped, with white for the inactive tab. Any id other than
                // rb_issue_coupon is treated as the returned tab.
                if(checkedId == R.id.rb_issue_coupon){ // 切换到发放优惠券列表
                    returnCouponButton.setChecked(false);
                    returnCouponButton.setTextColor(getResources().getColor(R.color.white));
                    issueCouponButton.setTextColor(getResources().getColor(R.color.pub_title_text_colour));

                    switchFragment(returnFragment, issueFragment);
                    // tabType is updated after the fragment switch and is what openSearch later
                    // reads.
                    tabType = "0";
                }else{ // 切换到回收优惠券列表
                    issueCouponButton.setChecked(false);
                    issueCouponButton.setTextColor(getResources().getColor(R.color.white));
                    returnCouponButton.setTextColor(getResources().getColor(R.color.pub_title_text_colour));

                    switchFragment(issueFragment, returnFragment);
                    tabType = "1";
                }
            }
        });
    }

    private void openSearch(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A tabType outside "0" and "1" logs no event but still opens the search page.
        if ("0".equals(tabType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.RECORD_SEARCH_ISSUED);
        } else if ("1".equals(tabType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.RECORD_SEARCH_RETURNED);
        }
        Intent intent = new Intent(this,MSTCouponRecordSearchActivity.class);
        // MSTCouponRecordSearchActivity.parseIntent finishes that page when this extra is missing.
        intent.putExtra("TAB_TYPE",tabType);
        startActivity(intent);
    }

    public void switchFragment(Fragment fromFragment, Fragment toFragment) {
        if (PatchProxy.proxy(new Object[]{fromFragment, toFragment}, this, changeQuickRedirect, false, 26418, new Class[]{Fragment.class, Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Pending transactions are run first so that the isAdded checks below see fragments added
        // by earlier commits.
        fragmentManager.executePendingTransactions();
        // Example: on the first tap of the returned tab, from is issueFragment (added) and to is
        // returnFragment (not added), so issueFragment is hidden and returnFragment added in one
        // commit; later taps find both added and take the hide-and-show branch.
        if (!toFragment.isAdded()) {
            // hide the current page in the same transaction before it is committed
            if (fromFragment.isAdded()) {
                fragmentTransaction.hide(fromFragment);
            }
            fragmentTransaction.add(R.id.ll_coupon_container, toFragment).commit();
        } else {
            if (!fromFragment.isAdded()) {
                fragmentTransaction.add(R.id.ll_coupon_container, fromFragment).commit();
            } else {
                fragmentTransaction.hide(fromFragment).show(toFragment).commit();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the patch guard and the base teardown run here; no statistics event is sent, unlike
        // the back button.
        super.onDestroy();
    }
}
