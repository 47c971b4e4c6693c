/*
 * Issues two follow-up queries through a request dispatcher bound to an activity: a phrase request
 * tagged 2 and an add-record request tagged 4, both built from caller-supplied name/value pairs.
 * The constructor ties the dispatcher to the given activity, so that binding exists before either
 * method sends.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.sender;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.presenter.ActivityRequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.customer.request.AddFollowRecordRequest;
import com.mivaro.mobile.pscassistant.workbench.customer.request.FollowPhraseRequest;

import java.util.List;

public class CustomerRecordSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityRequestDispatcher presenter;

    /**
     * A null dispatcher throws here, before any request can be built.
     */
    public CustomerRecordSender(ActivityRequestDispatcher presenter2, SuningActivity callback) {
        this.presenter = presenter2;
        this.presenter.setActivity(callback);
    }

    public void sendRecordsQuery(List<NameValuePair> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 26760, new Class[]{List.class}, Void.TYPE).isSupported) {
            FollowPhraseRequest request = new FollowPhraseRequest(params);
            request.setId(2);
            this.presenter.sendRequest(request);
        }
    }

    /**
     * Same shape as sendRecordsQuery, but it builds AddFollowRecordRequest with id 4, so the two
     * requests carry different ids.
     */
    public void sendDetailsQuery(List<NameValuePair> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 26761, new Class[]{List.class}, Void.TYPE).isSupported) {
            AddFollowRecordRequest request = new AddFollowRecordRequest(params);
            request.setId(4);
            this.presenter.sendRequest(request);
        }
    }
}
