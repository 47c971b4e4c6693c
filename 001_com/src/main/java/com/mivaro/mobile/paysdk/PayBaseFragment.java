package com.mivaro.mobile.paysdk;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the first cashier's pages: the page names itself in a title view of its own layout
 * (the view tagged "sdk_title", when bindTitleBar found one) or in the screen's title row; the back button
 * leaves the page.
 */
public abstract class PayBaseFragment extends Fragment {
    private TextView titleView;

    /** Looks for the page's own title view in its layout. */
    protected void bindTitleBar(View root) {
        View title = root.findViewWithTag("sdk_title");
        titleView = title instanceof TextView ? (TextView) title : null;
    }

    protected void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitleText(title);
        }
    }

    /** Back leaves this page: the one under it shows again, or the screen closes. */
    protected void initTitleLeft() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
                        getFragmentManager().popBackStack();
                    } else if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }
}
