/*
 * Abstract base fragment that logs each lifecycle callback under the subclass's simple name and
 * can wrap a content view beneath a standard header. Each method first asks PatchProxy.proxy with
 * its own index; if the result is supported, the whole body, super call included, is skipped, and
 * value-returning methods return the proxy's result instead. createTitleContentView creates the
 * HeaderBuilder, lets onCreateHeader configure it and keeps it in mHeaderBuilder, and the header
 * setters act on that builder. onResume also hands getUserService().getLatestMessage() to
 * onMessageUpdate.
 */
package com.mivaro.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.components.view.header.HeaderBuilder;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

public abstract class SuningBaseFragment extends SupportFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Computed per instance from the runtime class, so logs carry the concrete subclass name, not
     * this class's.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Null until createTitleContentView runs, and every header setter is a no-op before then; a
     * second call replaces it, leaving the setters bound to the newest header.
     */
    private HeaderBuilder mHeaderBuilder;

    @Override
    public void onAttach(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 128,
                new Class[]{Activity.class}, void.class).isSupported) {
            super.onAttach(activity);
            SuningLog.i(TAG, "onAttach");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 129,
                new Class[]{Bundle.class}, void.class).isSupported) {
            super.onCreate(savedInstanceState);
            SuningLog.i(TAG, "onCreate");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 130,
                new Class[]{Bundle.class}, void.class).isSupported) {
            super.onActivityCreated(savedInstanceState);
            SuningLog.i(TAG, "onActivityCreated");
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 131, new Class[0], void.class).isSupported) {
            super.onStart();
            SuningLog.i(TAG, "onStart");
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 132, new Class[0], void.class).isSupported) {
            super.onResume();
            // Runs on every resume after super.onResume, so subclasses get onMessageUpdate each
            // time the fragment returns to the foreground, not only on first start.
            onMessageUpdate(getUserService().getLatestMessage());
            SuningLog.i(TAG, "onResume");
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133, new Class[0], void.class).isSupported) {
            super.onPause();
            SuningLog.i(TAG, "onPause");
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 134, new Class[0], void.class).isSupported) {
            super.onStop();
            SuningLog.i(TAG, "onStop");
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 135, new Class[0], void.class).isSupported) {
            super.onDestroyView();
            SuningLog.i(TAG, "onDestroyView");
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136, new Class[0], void.class).isSupported) {
            super.onDestroy();
            SuningLog.i(TAG, "onDestroy");
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 137, new Class[0], void.class).isSupported) {
            super.onDetach();
            SuningLog.i(TAG, "onDetach");
        }
    }

    @SuppressLint("InflateParams")
    public View createTitleContentView(View baseContentView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseContentView}, this, changeQuickRedirect, false, 138,
                new Class[]{View.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Needs an attached fragment, because getActivity() supplies both the inflater and the
        // builder's context; inflating with a null root, which the InflateParams suppression
        // covers, means layout params come only from those added below.
        LinearLayout titleContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.base_activity_title_container_ll, null);
        mHeaderBuilder = new HeaderBuilder(getActivity());
        // The builder is already stored, so header setters called from an onCreateHeader override
        // take effect.
        onCreateHeader(mHeaderBuilder);
        // The header takes full width and a fixed height from ios_public_space_96px; the content
        // view is added after it and fills the remaining width and height params.
        titleContainer.addView(mHeaderBuilder.getHeaderView(),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources()
                        .getDimensionPixelSize(R.dimen.ios_public_space_96px)));
        titleContainer.addView(baseContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return titleContainer;
    }

    public void onCreateHeader(HeaderBuilder builder) {
        if (!PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 139,
                new Class[]{HeaderBuilder.class}, void.class).isSupported) {
            // Default wiring sends header back taps to onBackKeyPressed;
            // setHeaderBackClickListener replaces this listener.
            builder.setBackActionListener(new View.OnClickListener() {
                // The anonymous listener has its own static redirect field, separate from the
                // fragment's, checked with index 146.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 146,
                            new Class[]{View.class}, void.class).isSupported) {
                        onBackKeyPressed();
                    }
                }
            });
        }
    }

    /**
     * Empty by default, so unless a subclass overrides it, tapping the header back button does
     * nothing.
     */
    public void onBackKeyPressed() {
    }

    public void setHeaderBackClickListener(View.OnClickListener clickListener) {
        if (!PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 140,
                new Class[]{View.OnClickListener.class}, void.class).isSupported && mHeaderBuilder != null) {
            mHeaderBuilder.setBackActionListener(clickListener);
        }
    }

    public void setHeaderBackVisible(boolean visibility) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 141,
                new Class[]{boolean.class}, void.class).isSupported && mHeaderBuilder != null) {
            // false passes View.GONE rather than View.INVISIBLE.
            int backVisibility = visibility ? View.VISIBLE : View.GONE;
            mHeaderBuilder.setBackActionVisibility(backVisibility);
        }
    }

    public void setHeaderTitle(int resId) {
        if (!PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 142,
                new Class[]{int.class}, void.class).isSupported) {
            // Resolves the resource with getText, keeping styled text, then delegates, so the
            // null-builder check applies here too; an unknown resId throws before that check.
            setHeaderTitle(getText(resId));
        }
    }

    public void setHeaderTitle(CharSequence title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 143,
                new Class[]{CharSequence.class}, void.class).isSupported && mHeaderBuilder != null) {
            mHeaderBuilder.setTitle(title);
        }
    }

    public void setHeaderTitleVisible(boolean visibility) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 144,
                new Class[]{boolean.class}, void.class).isSupported && mHeaderBuilder != null) {
            int titleVisibility = visibility ? View.VISIBLE : View.GONE;
            mHeaderBuilder.setTitleVisibility(titleVisibility);
        }
    }

    public SuningBaseActivity getSuningActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 145, new Class[0],
                SuningBaseActivity.class);
        if (result.isSupported) {
            return (SuningBaseActivity) result.result;
        }
        Activity activity = getActivity();
        // Returns null when detached, since getActivity() is then null and fails instanceof, or
        // when the host is another Activity type, so callers must check for null.
        if (activity instanceof SuningBaseActivity) {
            return (SuningBaseActivity) activity;
        }
        return null;
    }

}
