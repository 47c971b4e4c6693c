/*
 * Base for models built from a JSONObject. The constructor runs the subclass's parseJson and logs
 * any JSONException instead of throwing it, so a failed parse leaves only the fields set before
 * the error.
 */
package com.mivaro.mobile.paysdk.kernel.password.model;

import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonModel {

	public BaseJsonModel() {
		super();
	}

	public BaseJsonModel(JSONObject jsonObj) {
		try {
			parseJson(jsonObj);
		} catch (JSONException e) {
			LogUtils2.logException(BaseJsonModel.class, e);
		}
	}

	public abstract void parseJson( JSONObject jsonObj ) throws JSONException;
	
}
