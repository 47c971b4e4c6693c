package com.mivaro.oneplayer.ppstreaming.parser;

import com.mivaro.oneplayer.commonutils.control.model.BitStream;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析play接口返回的节目信息：
 * {"errorCode":0,"errorMsg":"","vid":"..","title":"..","live":false,"duration":60,"logoUrl":"..",
 * "streams":[{"ft":1,"bitrate":800,"width":640,"height":360,"rid":"..","url":"..","drm":false}]}
 */
public class BoxPlayParser {

    /**
     * @return 节目信息，json无法解析时为null
     */
    public static BoxPlayInfo parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            BoxPlayInfo info = new BoxPlayInfo();
            info.setErrorCode(o.optInt("errorCode"));
            info.setErrorMsg(o.optString("errorMsg"));
            info.setVid(o.optString("vid"));
            info.setTitle(o.optString("title"));
            info.setImageUrl(o.optString("imageUrl"));
            info.setLive(o.optBoolean("live"));
            info.setLogoUrl(o.optString("logoUrl"));
            info.setSectionId(o.optString("sectionId"));
            BoxPlayInfo.DataBean data = new BoxPlayInfo.DataBean();
            data.program = new BoxPlayInfo.DataBean.ProgramBean();
            data.program.name = info.getTitle();
            data.program.media = new BoxPlayInfo.DataBean.ProgramBean.MediaBean();
            data.program.media.duration = o.optLong("duration");
            info.setData(data);
            JSONArray streams = o.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject s = streams.getJSONObject(i);
                BitStream stream = new BitStream();
                stream.ft = s.optInt("ft");
                stream.bitrate = s.optInt("bitrate");
                stream.width = s.optInt("width");
                stream.height = s.optInt("height");
                stream.rid = s.optString("rid");
                stream.format = s.optString("format");
                stream.url = s.optString("url");
                stream.drmType = s.optBoolean("drm") ? "drm" : null;
                info.getBitStreams().add(stream);
                if (i == 0) {
                    info.setWidth(stream.width);
                    info.setHeight(stream.height);
                }
            }
            info.resource = streams == null ? "[]" : streams.toString();
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
