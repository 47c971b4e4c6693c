/*
 * Implements the out-analysis source the same way as the home repository. Each call builds one
 * request, gives it an id different from the other two (25, 23 and 24), and hands it to the
 * dispatcher that the constructor bound to the activity. Nothing is returned to the caller. Two of
 * the calls also attach a tag built from their arguments. A Robust patch that supports a method
 * replaces its whole body.
 */
package com.mivaro.mobile.pscassistant.analyse.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.analyse.request.ProtoCountRequest;
import com.mivaro.mobile.pscassistant.analyse.request.ProtoMoveRequest;
import com.mivaro.mobile.pscassistant.analyse.request.ProtoOutAnalyseDataRequest;

public class MSTProtoOutAnalyseRepository implements MSTProtoOutAnalyseDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher pscNetTask;

    public MSTProtoOutAnalyseRepository(RequestDispatcher pscNetTask, SuningActivity activity) {
        this.pscNetTask = pscNetTask;
        this.pscNetTask.setActivity(activity);
    }

    @Override
    public void getProtoOutAnalyseData(String cmmdtyCode, String date) {
        if (PatchProxy.proxy(new Object[]{cmmdtyCode, date}, this, changeQuickRedirect, false,
                16609, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        ProtoOutAnalyseDataRequest dataRequest = new ProtoOutAnalyseDataRequest(cmmdtyCode, date);
        dataRequest.setId(25);
        pscNetTask.execute(dataRequest);
    }

    @Override
    public void getProtoCount(String itemCode1, String itemCode2, String date) {
        if (PatchProxy.proxy(new Object[]{itemCode1, itemCode2, date}, this, changeQuickRedirect, false,
                16610, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The date is not passed to the request and travels only in the tag, while itemCode1 is
        // sent but left out of the tag.
        ProtoCountRequest countRequest = new ProtoCountRequest(itemCode1, itemCode2);
        countRequest.setId(23);
        // The tag joins itemCode2 and date with a comma, so itemCode2 "A" and date "D" give "A,D".
        countRequest.setTag(itemCode2 + "," + date);
        pscNetTask.execute(countRequest);
    }

    @Override
    public void move(String documentNo, String itemCode, String storeCode) {
        if (PatchProxy.proxy(new Object[]{documentNo, itemCode, storeCode}, this, changeQuickRedirect, false,
                16611, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        ProtoMoveRequest moveRequest = new ProtoMoveRequest(documentNo, itemCode, storeCode);
        moveRequest.setId(24);
        // The tag is the bare item code, while the store code and document number go only into the
        // request.
        moveRequest.setTag(itemCode);
        pscNetTask.execute(moveRequest);
    }
}
