package com.mivaro.oneplayer.utils.network;

import org.json.JSONObject;

/**
 * 一个基站
 */
public class TowerInfoDetail {
    private final int cid;
    private final int lac;
    private final int dbm;

    public TowerInfoDetail(int cid, int lac, int dbm) {
        this.cid = cid;
        this.lac = lac;
        this.dbm = dbm;
    }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("cid", cid);
            o.put("lac", lac);
            o.put("dbm", dbm);
        } catch (Exception e) {
            // JSONObject只对非有限数字抛异常
        }
        return o.toString();
    }
}
