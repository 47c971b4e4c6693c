package com.mivaro.mobile.pscassistant.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.goods.search.MSTSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The goods jobs from the app's start: categories, list, word and scan search, detail, cart, share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class GoodsJobsTest {

    /** The category tab: a first-level category shows its third levels; one opens its goods. */
    @Test
    public void browseCategories() {
        View page = categoryTab();
        ListView first = (ListView) page.findViewById(R.id.fast_category_list);
        clickItem(first, "电视影音");
        StartFlow.waitUntil(() -> find(page, "扫地机器人") != null);
        assertNull(find(page, "变频挂机"));
        click(find(page, "4K 电视"));
        MSTGoodsListActivity list = StartFlow.next(activity(page), MSTGoodsListActivity.class);
        View store = waitText(list, "4K 电视 65 英寸");
        assertNull(find(list.getWindow().getDecorView(), "扫地机器人"));
        assertNotNull(store);
    }

    static Activity activity(View v) {
        return (Activity) v.getContext();
    }

    /** The home of the goods jobs: the category tab after login, its categories loaded. */
    static View categoryTab() {
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(0);
        View page = main.getCurrentFragment().getView();
        StartFlow.waitUntil(() -> find(page, "变频挂机") != null);
        return page;
    }

    static void clickItem(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Clicks the view or the nearest parent that takes clicks. */
    static void click(View v) {
        assertNotNull(v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        StartFlow.idle();
    }

    static View waitText(Activity a, String text) {
        StartFlow.waitUntil(() -> find(a.getWindow().getDecorView(), text) != null);
        return find(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
