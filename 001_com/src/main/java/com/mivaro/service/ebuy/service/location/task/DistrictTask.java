/*
 * Loads the district list for one city, first from the local database on a new background thread
 * and from the network only when nothing is stored. execute(helper, handler) creates the DAO and
 * stores the Handler, and both run() and onNetResponse use them. A stored list is posted through
 * the Handler to the tag's QueryDistrictCallback. A network response is parsed into District
 * objects and replaces the city's stored rows before being returned as a successful result.
 */
package com.mivaro.service.ebuy.service.location.task;

import android.os.Handler;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.location.dao.DistrictDao;
import com.mivaro.service.ebuy.service.location.model.City;
import com.mivaro.service.ebuy.service.location.model.District;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取区县信息
 * 
 */
public class DistrictTask extends SuningJsonTask implements Runnable {

    /**
     * City whose districts are loaded; its codes build the URL and are passed to each parsed
     * District.
     */
    private City city;
    private String mVersion;
    private DistrictDao districtDao;
    private Handler mHandler;

    public DistrictTask(City city) {
        this.city = city;
    }

    /**
     * Must be called instead of the no-argument execute(), because it sets districtDao and
     * mHandler before the worker thread reads them.
     */
    public void execute(SuningDBHelper helper, Handler handler) {
        districtDao = new DistrictDao(helper);
        mHandler = handler;
        new Thread(this).start();
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    @Override
    public void run() {
        // 先从数据库读取
        List<District> list = districtDao.queryDistrictList(city);
        if (list == null || list.isEmpty()) {
            // Nothing is stored (null or empty), so the inherited no-argument execute() sends the
            // network request instead.
            execute();
            return;
        }
        // Posting moves the callback off the worker thread and onto the Handler's thread.
        mHandler.post(new CallbackRunnable(list));
    }

    private class CallbackRunnable implements Runnable {
        final List<District> districtList;

        CallbackRunnable(List<District> list) {
            this.districtList = list;
        }

        @Override
        public void run() {
            // The instanceof test is false for a null tag, so the list is delivered only when the
            // tag is a QueryDistrictCallback.
            if (getTag() != null && getTag() instanceof LocationService.QueryDistrictCallback) {
                ((LocationService.QueryDistrictCallback) getTag()).onQueryResult(districtList);
            }
        }
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        StringBuffer url = new StringBuffer(SuningUrl.IPSERVICE_SUNING_COM);
        url.append("app/py/").append("getAllDistrict_");
        // The b2c code is preferred and the pd code is the fallback. For example, b2c "025" with
        // version "3" gives ".../app/py/getAllDistrict_025_3.htm". An empty version still leaves
        // the underscore: "getAllDistrict_025_.htm".
        url.append(TextUtils.isEmpty(city.getB2cCode()) ? city.getPdCode() : city.getB2cCode()).append("_");
        url.append(TextUtils.isEmpty(mVersion) ? "" : mVersion).append(".htm");
        return url.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return null;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        if (response != null) {
            JSONArray jsonArray = response.optJSONArray("data");
            if (jsonArray != null) {
                List<District> districts = new ArrayList<>();
                // Every district from this response gets the same timestamp.
                long currentTime = System.currentTimeMillis();
                for (int i = 0; i < jsonArray.length(); i++) {
                    District district = new District(city, jsonArray.optJSONObject(i), currentTime);
                    districts.add(district);
                }
                // The city's old rows are cleared before inserting, so the table holds only this
                // response. An empty "data" array clears them and still returns success with an
                // empty list.
                districtDao.deleteAll(city.getB2cCode());
                districtDao.insertDistrictList(districts);
                return new BasicNetResult(true, districts);
            }
        }
        // A null response or a missing "data" array yields failure and leaves the database
        // unchanged.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(false);
    }
}
