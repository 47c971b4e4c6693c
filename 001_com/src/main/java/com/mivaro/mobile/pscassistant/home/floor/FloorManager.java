/*
 * Builds floor views from numeric template ids, keeps each built view in a map keyed by that id,
 * and tears them all down on release. Two static helpers store and read a floor model object under
 * one shared preference key. A third static helper parses a style string for a margin-top value
 * and applies it to a view on its next layout pass. getFloorView and release share the floorViews
 * map, and after release the map is null. Every public method starts with a PatchProxy.proxy check
 * that can return early.
 */
package com.mivaro.mobile.pscassistant.home.floor;

import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.BaseFloorView;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.DailyPushFloor;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.RecommendFloor;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.SingleImageFloor;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.TagBannerFloor;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.TripleImageFloor;

import java.util.HashMap;
import java.util.Map;

public class FloorManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SuningLsyBaseActivity activity;
    private final String pageName;
    private FragmentManager fragmentManager;
    /**
     * Holds the latest view built for each template id, keyed by the id as a string such as "3".
     */
    private Map<String, BaseFloorView> floorViews;

    public FloorManager(SuningLsyBaseActivity activity, String pageName, FragmentManager fragmentManager) {
        this.activity = activity;
        this.pageName = pageName;
        this.fragmentManager = fragmentManager;
        floorViews = new HashMap<>();
    }

    /**
     * 创建楼层view
     */
    public BaseFloorView getFloorView(int templateId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{templateId},
                this, changeQuickRedirect, false, 22450, new Class[]{int.class}, BaseFloorView.class);
        if (result.isSupported) {
            return (BaseFloorView) result.result;
        }
        BaseFloorView view = null;
        // Ids 1 to 5 each map to one floor class. Any other id, for example 0 or 6, leaves view
        // null, stores nothing and returns null.
        switch (templateId) {
            case 1:
                view = new TagBannerFloor(activity, pageName);
                break;
            case 2:
                view = new DailyPushFloor(activity);
                break;
            case 3:
                view = new RecommendFloor(activity);
                break;
            case 4:
                view = new SingleImageFloor(activity);
                break;
            case 5:
                view = new TripleImageFloor(activity);
                break;
        }
        if (view != null) {
            // A repeat call with the same id builds a new view and replaces the stored one, so
            // release() reaches only the newest view for each id.
            floorViews.put(templateId + "", view);
        }

        return view;
    }

    public static void saveFloorData(PSCFloorModelNew floors) {
        if (PatchProxy.proxy(new Object[]{floors}, null, changeQuickRedirect, true, 22451, new Class[]{PSCFloorModelNew.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is the same key that loadFloorData reads, so the two must change together.
        SuningSP.getInstance().putPreferencesObj("home_floor_data", floors);
    }

    public static PSCFloorModelNew loadFloorData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22452, new Class[0], PSCFloorModelNew.class);
        if (result.isSupported) {
            return (PSCFloorModelNew) result.result;
        }
        return (PSCFloorModelNew) SuningSP.getInstance().getPreferencesObj("home_floor_data");
    }


    /**
     * 解析样式字符串中的margin-top，并应用到view
     */
    public static void applyMarginTop(View view, String margin) {
        if (PatchProxy.proxy(new Object[]{view, margin}, null, changeQuickRedirect, true, 22455, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty style string changes nothing and adds no listener.
        if (GeneralUtils.isNullOrZeroLenght(margin)) {
            return;
        }

        // For example, "margin-top:20;color:red" splits into "margin-top:20" and "color:red". Only
        // the first contains margin-top; its pair is "margin-top" and "20", so 20 becomes the top
        // margin.
        String[] split = margin.split(";");
        if (split == null || split.length == 0) {
            return;
        }

        try {
            for (String s : split) {
                if (GeneralUtils.isNotNullOrZeroLenght(s) && s.contains("margin-top")) {
                    String[] pair = s.split(":");
                    if (pair.length == 2) {
                        // parseInt accepts only an optional sign and digits, so "20px" or " 20"
                        // throws NumberFormatException. That ends the loop, but listeners already
                        // added for earlier entries stay in place.
                        final int marginTop = Integer.parseInt(pair[1]); // 数据单位为px
                        // The margin is set once, on the next global layout pass; the listener
                        // then removes itself. Each matching entry adds its own listener.
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onGlobalLayout() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22458, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // Removing the listener first makes the margin apply only once;
                                // otherwise every later layout pass would set it again.
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // The view's layout params must be MarginLayoutParams, or this
                                // cast throws.
                                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                                layoutParams.topMargin = marginTop;
                                view.setLayoutParams(layoutParams);
                            }
                        });
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Because of this null check, a second release() does nothing.
        if (floorViews != null) {
            for (BaseFloorView value : floorViews.values()) {
                value.removeViews();
            }
            floorViews.clear();
            floorViews = null;
        }
    }
}
