package com.mivaro.mobile.login.rebind.task;

import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.service.ebuy.config.SuningUrl;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A request of the rebind and register steps to the member registration server (form POST); the
 * answer reads {success, errorCode, errorMsg, data}. A failed request answers error code 2.
 */
public abstract class RebindBaseTask extends SuningJsonTask {

    /** The path under the registration server. */
    protected abstract String path();

    /** The form fields, as name/value pairs. */
    protected abstract String[] fields();

    /** What a successful answer's data becomes. */
    protected Object onData(JSONObject data) {
        return data;
    }

    /** What a refused answer's data becomes (null: none). */
    protected Object onRefusedData(JSONObject answer) {
        return null;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return SuningUrl.REG_SUNING_COM + path();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        String[] fields = fields();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            pairs.add(new BasicNameValuePair(fields[i], fields[i + 1] == null ? "" : fields[i + 1]));
        }
        return pairs;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        if (response.optBoolean("success")) {
            JSONObject data = response.optJSONObject("data");
            return new BasicNetResult(true, onData(data == null ? new JSONObject() : data));
        }
        BasicNetResult result = new BasicNetResult(response.optInt("errorCode", 1), response.optString("errorMsg"));
        result.setData(onRefusedData(response));
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(2, error.getMessage());
    }
}
