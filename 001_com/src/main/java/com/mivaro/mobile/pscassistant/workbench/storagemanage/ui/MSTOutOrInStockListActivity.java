/*
 * Shows the out-stock list and the in-stock list as two fragments in one container, switched by a
 * radio group. initFragments reuses fragments found by their class-name tag after the activity is
 * recreated, passes any "search_content" extra to the out-stock fragment, and shows the out-stock
 * list first. switchFragment adds, hides and shows fragments depending on which of them are
 * already added. outStockSelected follows the checked tab; it decides which back event is reported
 * and which fragment receives activity results.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Desc：出入库列表页
 */
public class MSTOutOrInStockListActivity extends SuningActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private RadioGroup orderTypeGroup;
    private RadioButton outStockRadio, inStockRadio;
    private LinearLayout container;
    /**
     * Fetched lazily in switchFragment, while a new transaction is stored in fragmentTransaction
     * on every switch, because a committed transaction cannot be reused.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private OutStockListFragment outStockFragment;
    private InStockListFragment inStockFragment;

    /**
     * Starts as true to match initFragments, which shows the out-stock list first.
     */
    private boolean outStockSelected = true;//出库单是否选中

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30022,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstout_or_in_stock_list);
        initViews();
        initFragments();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30023,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.head_iv_back);
        backButton.setOnClickListener(this);
        orderTypeGroup = (RadioGroup) findViewById(R.id.rg_order_type);
        orderTypeGroup.setOnCheckedChangeListener(this);
        outStockRadio = (RadioButton) findViewById(R.id.rb_order_out_stock);
        inStockRadio = (RadioButton) findViewById(R.id.rb_order_in_stock);
        container = (LinearLayout) findViewById(R.id.ll_order_out_or_in_stock);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30024,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tags are the class names that switchFragment adds the fragments under, so after
        // recreation the existing instances are reused instead of creating duplicates.
        Fragment restoredOut = getFragmentManager().findFragmentByTag(OutStockListFragment.class.getName());
        Fragment restoredIn = getFragmentManager().findFragmentByTag(InStockListFragment.class.getName());
        outStockFragment = restoredOut instanceof OutStockListFragment ? (OutStockListFragment) restoredOut : new OutStockListFragment();
        inStockFragment = restoredIn instanceof InStockListFragment ? (InStockListFragment) restoredIn : new InStockListFragment();
        String searchContent = getIntent().getStringExtra("search_content");
        // Only a newly built out-stock fragment gets arguments here; a restored one already
        // carries its own arguments.
        if(!TextUtils.isEmpty(searchContent) && restoredOut == null){
            Bundle bundle = new Bundle();
            bundle.putString("search_content",searchContent);
            outStockFragment.setArguments(bundle);
        }
        // On a fresh start neither fragment is added yet, so only the out-stock list is added and
        // nothing is hidden.
        switchFragment(inStockFragment, outStockFragment);
    }

    public void switchFragment(Fragment fromFragment, Fragment toFragment) {
        if (PatchProxy.proxy(new Object[]{fromFragment, toFragment}, this, changeQuickRedirect, false, 30025,
                new Class[]{Fragment.class, Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // Flushing pending transactions first makes isAdded below reflect earlier commits.
        fragmentManager.executePendingTransactions();

        // First call: neither fragment is added, so only the out-stock list is added. First switch
        // to in-stock: the in-stock list is added, out-stock is hidden and in-stock is shown.
        // Later switches: both are added, so the else branch just hides one and shows the other.
        if (!toFragment.isAdded()) {
            fragmentTransaction.add(R.id.ll_order_out_or_in_stock, toFragment, toFragment.getClass().getName());
            if (fromFragment.isAdded()) {
                fragmentTransaction.hide(fromFragment).show(toFragment);
            }
            fragmentTransaction.commit();
            // Committing at once means a quick second tab change already sees this fragment as
            // added.
            fragmentManager.executePendingTransactions();
        } else {
            // Reached when only the target fragment is already added, as after restoration; the
            // other fragment is added under its class-name tag.
            if (!fromFragment.isAdded()) {
                fragmentTransaction.add(R.id.ll_order_out_or_in_stock, fromFragment, fromFragment.getClass().getName()).commit();
            } else {
                fragmentTransaction.hide(fromFragment).show(toFragment).commit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30026,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.head_iv_back:
                reportBackClick();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.proxy(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 30027,
                new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any checked id other than the out-stock button is treated as the in-stock tab.
        if (checkedId == R.id.rb_order_out_stock) {//出库单
            outStockSelected = true;
            // 向大数据传递出库单btn的点击事件
            StatisticsToolsUtil.setClickEvent(ClickEventIds.OUT_STOCK_TAB_CLICK);
            // The selected tab's text gets the title colour and the other tab's text turns white;
            // unchecking the other button keeps only one tab checked.
            inStockRadio.setChecked(false);
            inStockRadio.setTextColor(this.getResources().getColor(R.color.white));
            outStockRadio.setTextColor(this.getResources().getColor(R.color.pub_title_text_colour));
            switchFragment(inStockFragment, outStockFragment);

        } else {                                                                            //入库单
            // 向大数据传递入库单btn的点击事件
            StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_STOCK_TAB_CLICK);
            outStockSelected = false;
            outStockRadio.setChecked(false);
            outStockRadio.setTextColor(this.getResources().getColor(R.color.white));
            inStockRadio.setTextColor(this.getResources().getColor(R.color.pub_title_text_colour));
            switchFragment(outStockFragment, inStockFragment);
        }
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30028,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The report still runs after super.onBackPressed, because it only reads outStockSelected
        // and sends a statistics event.
        super.onBackPressed();
        reportBackClick();

    }

    /**
     * 如果选中的是出库单，就向大数据传递出库单后退按钮的点击事件，否则传递入库单后退按钮的点击事件
     */
    private void reportBackClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30029,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (outStockSelected) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.OUT_STOCK_BACK_CLICK);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_STOCK_BACK_CLICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30030,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go only to the fragment of the tab selected at that moment, and data
        // may be null when passed on.
        if (outStockSelected) {
            if (outStockFragment != null) {
                outStockFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (inStockFragment != null) {
                inStockFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
