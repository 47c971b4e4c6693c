/*
 * Shows a static network-check layout whose back icon finishes the activity, returning to the
 * previous screen; it holds no other state or behaviour.
 */
package com.mivaro.mobile.pscassistant;

import android.os.Bundle;
import android.view.View;

public class PSCcheckNetworkActivity extends SuningActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psc_activity_check_network);

        findViewById(R.id.category_search_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
