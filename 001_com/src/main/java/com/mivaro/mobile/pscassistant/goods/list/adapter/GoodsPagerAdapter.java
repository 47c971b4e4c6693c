/*
 * Builds a fixed set of goods-list tab fragments once, in the constructor, from a
 * Pass2FragmentInfo, and serves them to a pager by position. The platform fragment is always
 * present. A store fragment is put before it when isShowStoreFragment is true, and a CPS fragment
 * after it when LoginSession.hasCpsAuthority() is true, giving one to three pages. Tab titles come
 * separately from the info's tab list and are matched to fragments only by index. propagateKeyword
 * later pushes a search word into the same fragment instances.
 */
package com.mivaro.mobile.pscassistant.goods.list.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import com.mivaro.mobile.pscassistant.goods.list.model.Pass2FragmentInfo;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;
import com.mivaro.mobile.pscassistant.goods.list.ui.CpsGoodsListFragment;
import com.mivaro.mobile.pscassistant.goods.list.ui.PagerAdapterBase;
import com.mivaro.mobile.pscassistant.goods.list.ui.PlatformGoodsListFragment;
import com.mivaro.mobile.pscassistant.goods.list.ui.StoreGoodsListFragment;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */

public class GoodsPagerAdapter extends PagerAdapterBase {
    private Context context;
    /**
     * Holds the created fragments in tab order; the instances last for the adapter's lifetime, so
     * getItem returns the same object for a position each time.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed in parallel with fragments, so it must hold at least as many titles as there are
     * fragments.
     */
    private ArrayList<String> tabTitles;


    private SearchParamsBean searchParams;
    private StoreCommdtyModel.ResultDataBean storeData;
    private int storeResultType;
    private PlatformGoodsBean.DataBean platformData;
    private int platformResultType;
    private boolean showStoreFragment;

    public GoodsPagerAdapter(Context context, FragmentManager fm, Pass2FragmentInfo fragmentInfo) {
        super(fm);
        this.context = context;
        this.tabTitles = fragmentInfo.getTabList();//标题
        this.searchParams = fragmentInfo.getSearchParams();
        this.storeData = fragmentInfo.getStoreData();
        this.storeResultType = fragmentInfo.getStoreResultType();
        this.platformData = fragmentInfo.getPlatformData();
        this.platformResultType = fragmentInfo.getPlatformResultType();
        this.showStoreFragment = fragmentInfo.isShowStoreFragment();
        // Runs after every field is copied, because the argument bundles are built from those
        // fields.
        initFragments();
    }

    public void propagateKeyword(String keyword) {
        // Each fragment type has its own setter: the CPS fragment uses setSearchWord while the
        // others use setSearchText. Fragments of any other type are skipped.
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof StoreGoodsListFragment) {
                    ((StoreGoodsListFragment) fragment).setSearchText(keyword);
                } else if (fragment instanceof PlatformGoodsListFragment) {
                    ((PlatformGoodsListFragment) fragment).setSearchText(keyword);
                } else if (fragment instanceof CpsGoodsListFragment) {
                    ((CpsGoodsListFragment) fragment).setSearchWord(keyword);
                }
            }
        }
    }

    private void initFragments() {
        // Clearing first stops the list from doubling if this method runs again.
        fragments.clear();

        PlatformGoodsListFragment platformFragment = new PlatformGoodsListFragment();
        Bundle platformBundle = new Bundle();
        // Arguments are keyed by literal strings, so anything that reads these arguments must use
        // the same keys. The same searchParams object goes into both the platform and the store
        // bundles.
        platformBundle.putInt("platformResultType",platformResultType);
        if (searchParams != null) {
            platformBundle.putParcelable("platformRequest",searchParams);
        }
        if (platformData != null) {
            platformBundle.putParcelable("platformData", platformData);
        }
        platformBundle.putBoolean("isShowStore",showStoreFragment);
        platformFragment.setArguments(platformBundle);

        // For example, with CPS authority and the store tab shown, the pages are store, platform,
        // CPS; with neither, the platform page stands alone.
        if (LoginSession.hasCpsAuthority()) {
            CpsGoodsListFragment cpsGoodsListFragment = new CpsGoodsListFragment();
            if (showStoreFragment) {
                StoreGoodsListFragment storeGoodsListFragment = new StoreGoodsListFragment();
                Bundle storeBundle = new Bundle();
                storeBundle.putInt("storeResultType", storeResultType);
                if (searchParams != null) {
                    storeBundle.putParcelable("storeRequest", searchParams);
                }
                if (storeData != null) {
                    storeBundle.putParcelable("storeData", storeData);
                }
                storeGoodsListFragment.setArguments(storeBundle);
                fragments.add(storeGoodsListFragment);
                fragments.add(platformFragment);
                fragments.add(cpsGoodsListFragment);
            } else {
                fragments.add(platformFragment);
                fragments.add(cpsGoodsListFragment);
            }
        } else {
            if (showStoreFragment) {
                StoreGoodsListFragment storeGoodsListFragment = new StoreGoodsListFragment();
                Bundle storeBundle = new Bundle();
                storeBundle.putInt("storeResultType", storeResultType);
                if (searchParams != null) {
                    storeBundle.putParcelable("storeRequest", searchParams);
                }
                if (storeData != null) {
                    storeBundle.putParcelable("storeData", storeData);
                }
                storeGoodsListFragment.setArguments(storeBundle);
                fragments.add(storeGoodsListFragment);
                fragments.add(platformFragment);
            } else {
                fragments.add(platformFragment);
            }
        }
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are reported as never moving, so a data-set change does not make the pager remove
        // or re-place existing pages.
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives an empty title for every tab.
        return tabTitles == null ? "" : tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns null rather than throwing.
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }
}
