/*
 * Search screen for coupon records by phone number, opened from the record list with a TAB_TYPE
 * extra that fixes which kind of record it searches. onCreate finds the views, attaches the click
 * and key listeners, and reads the extra, finishing when it is absent. A search from the button or
 * the Enter or Search key validates the input, then performSearch creates the matching result
 * fragment on first use or refreshes it later, and the keyboard is hidden shortly after. Both
 * result fragments go into the same ll_coupon_container.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;

/**
 * 优惠券发放/回收记录搜索页
 */
public class MSTCouponRecordSearchActivity extends SuningActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 返回
     */
    private ImageView backButton;
    /**
     * 发放优惠券搜索
     */
    private CouponRecordListFragment issueSearchFragment;
    /**
     * 回收优惠券搜索
     */
    private CouponRecordFragment returnSearchFragment;

    private ClearEditText searchEditText;
    /**
     * 搜索点击
     */
    private TextView searchButton;

    /**
     * tabType = "0"         发放优惠券列表页面跳到搜索页
     * tabType = "1"         回收优惠列表页面跳到搜索页
     */
    private String tabType;

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26447, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_search);
        initViews();
        bindListeners();
        parseIntent();
    }

    private void parseIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three checks must pass for tabType to be set; an intent without extras or without
        // TAB_TYPE closes the page instead.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getStringExtra("TAB_TYPE") != null) {
            tabType = getIntent().getStringExtra("TAB_TYPE");
        } else {
            finish();
        }
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, 26455, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                // Only the key-up of Enter or Search triggers a search, so one press runs it once
                // rather than on both down and up; returning false leaves the event to other
                // handlers too.
                if (result.isSupported) {
                    return (Boolean) result.result;
                } else if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    search();
                }
                return false;
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        searchEditText = (ClearEditText) findViewById(R.id.search_view);
        searchButton = (TextView) findViewById(R.id.go_search);
        delayShowKeyboad(searchEditText);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26451, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks from the back button, the search button and the edit field all arrive here and
        // are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.go_search://搜索
                search();
                break;
            case R.id.search_view:
                // Tapping the field makes it focusable in touch mode and asks the input method to
                // show the soft keyboard with SHOW_IMPLICIT.
                searchEditText.setFocusableInTouchMode(true);
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }

    private void search() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Input rejected by GeneralUtils.isValidPhoneNum only gets a toast asking for an 11-digit
        // mobile number; no fragment is created or refreshed.
        if (!GeneralUtils.isValidPhoneNum(searchEditText.getText().toString())) {
            ToastUtil.showMessage("请输入11位手机号");
        } else {
            performSearch();
            // The keyboard is hidden 200 ms after the search starts, on the UI thread through the
            // edit text's message queue.
            searchEditText.postDelayed((new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26456, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    hideKeyboard(searchEditText);
                }
            }), 200);
        }
    }

    private void performSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // tabType is set once from the intent, so a given instance only ever builds one of the two
        // result fragments; the "3" in both branches is passed to the fragments unchanged.
        switch (tabType){
            case "0":

                if(issueSearchFragment == null){
                    // On the first search the fragment is added before its key and type are set;
                    // commit only schedules the add, so the setters run before the fragment is
                    // attached.
                    issueSearchFragment = CouponRecordListFragment.newInstance("3");
                    showFragment(issueSearchFragment);
                    issueSearchFragment.setSearchKey(searchEditText.getText().toString().trim());
                    issueSearchFragment.setCouponType("3");
                }else{
                    issueSearchFragment.setSearchKey(searchEditText.getText().toString().trim());
                    issueSearchFragment.setCouponType("3");
                    // Later searches reuse the fragment: the new key and type are set, then
                    // loadPage reloads it.
                    issueSearchFragment.loadPage();
                }
                break;

            case "1":
                if(returnSearchFragment == null){
                    returnSearchFragment = CouponRecordFragment.newInstance("3");
                    showFragment(returnSearchFragment);
                    returnSearchFragment.setCouponCode(searchEditText.getText().toString().trim());
                    returnSearchFragment.setRecordType("3");
                }else{
                    // Later searches reuse the fragment and call requestData with the new code.
                    returnSearchFragment.setCouponCode(searchEditText.getText().toString().trim());
                    returnSearchFragment.requestData();
                    returnSearchFragment.setRecordType("3");
                }
                break;

        }
    }

    private void showFragment(Fragment showFragment){
        if (PatchProxy.proxy(new Object[]{showFragment}, this, changeQuickRedirect, false, 26454, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentManager.executePendingTransactions();
        // The fragment is added only once, and nothing is hidden, since each instance places at
        // most one fragment in the container.
        if (!showFragment.isAdded()) {
            fragmentTransaction.add(R.id.ll_coupon_container, showFragment).commit();
        }
    }


}
