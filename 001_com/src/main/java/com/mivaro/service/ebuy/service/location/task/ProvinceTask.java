/*
 * Loads the full province list, first from the local database on a new background thread and from
 * the network only when the table is empty. execute(helper, handler) must run first because it
 * creates the DAO and stores the Handler used by run(). A stored list is delivered as a Handler
 * Message. A network response is parsed, replaces every stored province, and is returned as a
 * successful result.
 */
package com.mivaro.service.ebuy.service.location.task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.location.dao.ProvinceDao;
import com.mivaro.service.ebuy.service.location.model.Province;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 省市
 * 
 */
public class ProvinceTask extends SuningJsonTask implements Runnable {

    private String mVersion;
    private ProvinceDao provinceDao;
    private Handler mHandler;

    public void setVersion(String version) {
        this.mVersion = version;
    }

    public void execute(SuningDBHelper helper, Handler handler) {
        provinceDao = new ProvinceDao(helper);
        mHandler = handler;
        new Thread(this).start();
    }

    @Override
    public void run() {
        // 先从数据库读取
        List<Province> list = provinceDao.queryAll();
        if (list != null && !list.isEmpty()) {
            // Message.what carries this task's id so the Handler can tell which task answered.
            // Message.obj carries the list.
            Message message = mHandler.obtainMessage();
            message.what = getId();
            message.obj = list;
            mHandler.sendMessage(message);
            return;
        }
        // Nothing is stored (null or empty), so the inherited no-argument execute() performs the
        // network request.
        execute();
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        StringBuffer url = new StringBuffer(SuningUrl.IPSERVICE_SUNING_COM);
        url.append("app/py/").append("getAllProvinceData_");
        // With version "2" the URL ends "app/py/getAllProvinceData_2.htm". With no version it ends
        // "getAllProvinceData_.htm".
        url.append(TextUtils.isEmpty(mVersion) ? "" : mVersion).append(".htm");
        return url.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return new ArrayList<>();
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        if (response != null) {
            JSONArray jsonArray = response.optJSONArray("data");
            if (jsonArray != null) {
                List<Province> list = new ArrayList<>();
                // Every province from this response shares one timestamp.
                long currentTime = System.currentTimeMillis();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Province province = new Province(jsonArray.optJSONObject(i), currentTime);
                    list.add(province);
                }
                // The whole table is wiped before inserting, so an empty "data" array leaves no
                // provinces stored and still reports success.
                provinceDao.deleteAll();
                provinceDao.insertProvinceList(list);
                return new BasicNetResult(true, list);
            }
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(false);
    }

}
