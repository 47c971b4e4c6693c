package com.mivaro.oneplayer.ppstreaming;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.control.model.BitStream;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.ppstreaming.model.BuildPlayLinkItem;
import com.mivaro.oneplayer.ppstreaming.model.PlayRequestInfo;
import com.mivaro.oneplayer.ppstreaming.utils.UrlUtils;
import com.mivaro.oneplayer.utils.executor.ThreadPool;
import com.mivaro.oneplayer.utils.log.LogUtils;
import com.mivaro.oneplayer.utils.unionsdk.sdk.PpboxPlayStatus;
import com.mivaro.oneplayer.utils.unionsdk.sdk.UnionSdkWrapper;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 流模块：请求play接口拿节目信息，再由流SDK拼出播放串。直接地址播放时不请求play接口，
 * 地址本身就是唯一的一路码流。所有回调都在主线程。
 */
public class StreamSdkManager {
    private static final StreamSdkManager INSTANCE = new StreamSdkManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnionSdkWrapper unionSdkWrapper = new UnionSdkWrapper();
    private final Map<String, PpboxPlayStatus> playStatus = new ConcurrentHashMap<>();
    private final AtomicLong serial = new AtomicLong();
    private Context context;
    private volatile BoxPlayInfo boxPlayInfo;
    private volatile String fixedLink;
    private volatile ErrMsg lastErrMsg;

    public static StreamSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 最近一次流请求的错误，成功后清空
     */
    public ErrMsg getLastErrMsg() {
        return lastErrMsg;
    }

    public BoxPlayInfo getBoxPlayInfo() {
        return boxPlayInfo;
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * 直接地址：一路码流，码流号沿用请求的ft
     */
    private BoxPlayInfo buildFixedLinkInfo(BuildPlayLinkItem item) {
        BoxPlayInfo info = new BoxPlayInfo();
        info.setVid(item.fixedLink);
        info.setLive(item.buildType == 101);
        BitStream stream = new BitStream();
        stream.ft = Math.max(item.ft, 0);
        stream.rid = item.fixedLink;
        stream.url = item.fixedLink;
        info.getBitStreams().add(stream);
        return info;
    }

    private PlayRequestInfo toRequestInfo(BuildPlayLinkItem item) {
        PlayRequestInfo info = new PlayRequestInfo();
        info.appId = GlobalConfig.getAppId();
        info.appPlt = GlobalConfig.getAppPlt(item.context);
        info.appVer = GlobalConfig.getAppVersion(item.context);
        info.sdkVer = "1.5.9";
        info.channel = GlobalConfig.getChannel(item.context);
        info.cid = item.vid;
        info.allowFt = item.supportFts;
        info.ppi = TextUtils.isEmpty(item.userPpi) ? item.ppi : item.userPpi;
        info.type = item.buildType == 101 ? "live" : "vod";
        info.vvId = UUID.randomUUID().toString();
        info.version = "1";
        info.format = "json";
        info.token = item.token;
        return info;
    }

    private final IOnBoxPlayCallback boxPlayCallback = new IOnBoxPlayCallback() {
        @Override
        public void onBoxPlayResult(final ErrMsg errMsg, final IOnPlayUpdateListener listener, final BoxPlayInfo info,
                                    final String playId, final long startTime) {
            post(new Runnable() {
                @Override
                public void run() {
                    deliverBoxPlay(errMsg, listener, info, playId, startTime);
                }
            });
        }
    };

    private void deliverBoxPlay(ErrMsg errMsg, IOnPlayUpdateListener listener, BoxPlayInfo info, String playId, long startTime) {
        if (errMsg != null) {
            lastErrMsg = errMsg;
            if (listener != null) {
                listener.onError(playId, errMsg, startTime);
            }
            return;
        }
        lastErrMsg = null;
        boxPlayInfo = info;
        if (listener != null) {
            listener.onBoxPlayResponse(info, startTime);
            listener.onRequestFinished(System.currentTimeMillis());
            listener.onBoxPlaySuccess(info, startTime);
        }
    }

    /**
     * 请求节目信息，结果给item的IOnPlayUpdateListener
     */
    public void startBoxPlay(final BuildPlayLinkItem item, final long reqTime, long timeout, int retryTimes) {
        if (item == null) {
            return;
        }
        final String playId = UUID.randomUUID().toString();
        if (!TextUtils.isEmpty(item.fixedLink)) {
            fixedLink = item.fixedLink;
            final BoxPlayInfo info = buildFixedLinkInfo(item);
            post(new Runnable() {
                @Override
                public void run() {
                    deliverBoxPlay(null, item.playUpdateListener, info, playId, reqTime);
                }
            });
            return;
        }
        fixedLink = null;
        UrlUtils.requestPlay(toRequestInfo(item), boxPlayCallback, item.playUpdateListener, playId, reqTime,
                item.context != null ? item.context : context, timeout, retryTimes, unionSdkWrapper);
    }

    /**
     * 老play流程：节目信息成功后直接拼item码流的播放串
     */
    public void startPlay(final BuildPlayLinkItem item, long reqTime) {
        if (item == null) {
            return;
        }
        final IOnPlayUpdateListener listener = item.playUpdateListener;
        item.playUpdateListener = new IOnPlayUpdateListener() {
            @Override
            public void onError(String reqUuid, ErrMsg errMsg, long timeStamp) {
                if (listener != null) {
                    listener.onError(reqUuid, errMsg, timeStamp);
                }
            }

            @Override
            public void onBoxPlaySuccess(BoxPlayInfo info, long timeStamp) {
                if (listener != null) {
                    listener.onBoxPlaySuccess(info, timeStamp);
                }
                requestPlayUrl(item.context, item.ft, item.gettingPlayUrlListener, item.ppi, item.vip);
            }

            @Override
            public void onBoxPlayResponse(BoxPlayInfo info, long timeStamp) {
                if (listener != null) {
                    listener.onBoxPlayResponse(info, timeStamp);
                }
            }

            @Override
            public void onRequestFinished(long requestFinishTime) {
                if (listener != null) {
                    listener.onRequestFinished(requestFinishTime);
                }
            }
        };
        startBoxPlay(item, reqTime, 0, 0);
    }

    /**
     * 按当前节目信息拼某一码流的播放串
     */
    public void requestPlayUrl(final Context context, final int ft, final IOnGettingPlayUrlListener listener, String ppi, boolean vip) {
        if (listener == null) {
            return;
        }
        final BoxPlayInfo info = boxPlayInfo;
        final String playId = UUID.randomUUID().toString();
        if (info == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(playId, new ErrMsg(91023, 0, 4, "请求boxPlay接口失败"));
                }
            });
            return;
        }
        final String link = fixedLink;
        if (!TextUtils.isEmpty(link)) {
            final int servedFt = info.getBitStreams().get(0).ft;
            final long serialNum = serial.incrementAndGet();
            post(new Runnable() {
                @Override
                public void run() {
                    StreamSdkHelper.getInstance().streamUrl = link;
                    listener.onGettingPlayUrlSuccess(link, serialNum, servedFt);
                }
            });
            return;
        }
        final String request = "ppstream://play?vid=" + info.getVid() + "&ft=" + ft + "&mt=" + ft;
        ThreadPool.add(new Runnable() {
            @Override
            public void run() {
                UrlUtils.fetchPlayUrl(context, request, StreamSdkHelper.getInstance().boxPlayUrl, unionSdkWrapper,
                        new IOnGettingPlayUrlListener() {
                            @Override
                            public void onError(final String reqUuid, final ErrMsg msg) {
                                lastErrMsg = msg;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(reqUuid, msg);
                                    }
                                });
                            }

                            @Override
                            public void onGettingPlayUrlSuccess(final String path, final long serialNum, final int stream) {
                                StreamSdkHelper.getInstance().streamUrl = path;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onGettingPlayUrlSuccess(path, serialNum, stream);
                                    }
                                });
                            }
                        }, playId, ft);
            }
        });
    }

    /**
     * 切码流：直播重新请求节目信息，点播直接拼新码流
     */
    public void changeBoxStream(BuildPlayLinkItem item, long reqTime) {
        if (item == null) {
            return;
        }
        if (item.playUpdateListener != null) {
            startBoxPlay(item, reqTime, 0, 0);
        } else {
            requestPlayUrl(item.context, item.ft, item.gettingPlayUrlListener, item.ppi, item.vip);
        }
    }

    public void changeStream(BuildPlayLinkItem item, long reqTime) {
        changeBoxStream(item, reqTime);
    }

    /**
     * 无缝切码流：当前流不断开，拼出新码流的播放串
     */
    public void changeStreamSeamless(String vid, BuildPlayLinkItem item, String currentSerial) {
        if (item != null) {
            LogUtils.error("ppStreaming: seamless change " + vid + " from serial " + currentSerial + " to ft " + item.ft);
            requestPlayUrl(item.context, item.ft, item.gettingPlayUrlListener, item.ppi, item.vip);
        }
    }

    /**
     * 本地mp4的播放串
     */
    public void requestLocalMp4Url(final String path, String ppi, final IOnGettingPlayUrlListener listener) {
        final long serialNum = serial.incrementAndGet();
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(path) || !new File(path.startsWith("file://") ? path.substring(7) : path).isFile()) {
                    listener.onError(path, new ErrMsg(91025, 0, 4, "本地文件不存在"));
                } else {
                    listener.onGettingPlayUrlSuccess(path.startsWith("file://") ? path : "file://" + path, serialNum, 0);
                }
            }
        });
    }

    public void setPlayStatus(String streamId, PpboxPlayStatus status) {
        if (streamId != null && status != null) {
            playStatus.put(streamId, status);
        }
    }

    /**
     * @return 流的状态信息，未知的流为空
     */
    public Map<String, String> getStreamInfo(String streamId) {
        Map<String, String> map = new LinkedHashMap<>();
        PpboxPlayStatus status = streamId == null ? null : playStatus.get(streamId);
        if (status != null) {
            map.put("status", String.valueOf(status.getStatus()));
            map.put("url", StreamSdkHelper.getInstance().streamUrl);
        }
        return map;
    }

    public void closeStream(int buildType, String vid, long serialNum, boolean stopAll) {
        LogUtils.error("ppStreaming: closeStream " + buildType + " " + vid + " " + serialNum);
        if (stopAll) {
            playStatus.clear();
        } else if (vid != null) {
            playStatus.remove(vid);
        }
    }

    public void stopStream(String streamId) {
        if (streamId != null) {
            playStatus.remove(streamId);
        }
    }

    /**
     * 节目信息请求的过程
     */
    public interface IOnPlayUpdateListener {
        void onError(String reqUuid, ErrMsg errMsg, long timeStamp);

        void onBoxPlaySuccess(BoxPlayInfo boxPlayInfo, long timeStamp);

        void onBoxPlayResponse(BoxPlayInfo boxPlayInfo, long timeStamp);

        void onRequestFinished(long requestFinishTime);

        /**
         * play接口响应耗时，毫秒
         */
        default void onPlayResponseTime(long responseTime) {
        }
    }

    /**
     * 拼播放串的结果
     */
    public interface IOnGettingPlayUrlListener {
        void onError(String reqUuid, ErrMsg msg);

        void onGettingPlayUrlSuccess(String path, long serialNum, int stream);
    }

    /**
     * play接口的结果
     */
    public interface IOnBoxPlayCallback {
        void onBoxPlayResult(ErrMsg errMsg, IOnPlayUpdateListener listener, BoxPlayInfo boxPlayInfo, String playId, long startTime);
    }
}
