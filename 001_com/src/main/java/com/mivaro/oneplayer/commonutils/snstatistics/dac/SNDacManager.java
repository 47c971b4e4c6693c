package com.mivaro.oneplayer.commonutils.snstatistics.dac;

import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.file.DirectoryManager;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.utils.basemode.BaseLocalModel;
import com.mivaro.oneplayer.utils.executor.ThreadPool;
import com.mivaro.oneplayer.utils.http.HttpUtils;
import com.mivaro.oneplayer.utils.log.LogUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

/**
 * DAC上报：播放结束报告和在线报告以json发往DAC服务，失败的记入dacFailInfoFile
 */
public class SNDacManager {

    private static String getDacHost() {
        if (!TextUtils.isEmpty(GlobalConfig.getServerHost())) {
            return GlobalConfig.getServerHost() + "dac/";
        }
        return GlobalConfig.isSit() ? "http://dac-sit.example/" : "https://dac.example/";
    }

    public static void sendDac(SNDacParams params) {
        send(getDacHost() + "play", params.getParams());
    }

    public static void sendDacOnline(SNDacOnlineParams params) {
        send(getDacHost() + "online", params.getParams());
    }

    private static void send(final String url, Map<String, String> params) {
        final String body = new JSONObject(params).toString();
        ThreadPool.add(new Runnable() {
            @Override
            public void run() {
                BaseLocalModel result = HttpUtils.httpPostJson(url, body);
                if (result.getErrorCode() < 200 || result.getErrorCode() >= 300) {
                    LogUtils.error("SNDac send failed: " + url + " " + result.getErrorCode() + " " + result.getMessage());
                    saveFailInfo(url, body);
                }
            }
        });
    }

    private static synchronized void saveFailInfo(String url, String body) {
        try {
            File file = new File(DirectoryManager.dacFailInfoFile);
            file.getParentFile().mkdirs();
            FileWriter writer = new FileWriter(file, true);
            writer.write(url + " " + body + "\n");
            writer.close();
        } catch (Exception e) {
            LogUtils.error("SNDac save fail info: " + e);
        }
    }
}
