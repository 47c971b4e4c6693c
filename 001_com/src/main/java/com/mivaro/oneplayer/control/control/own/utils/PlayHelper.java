/*
 * Static helpers that drive the streaming SDK and the ad controls for a ControlCore. The start and
 * stream-switch entry points build a BuildPlayLinkItem from the core's PlayInfo and user model,
 * attach listeners, and hand it to the StreamSdkManager singleton. Those listeners write the
 * results (play URL, serial number, stream, uuid, live flag, box info) back into the core and fan
 * events out to every registered IPlayerCallBack. Error and stream-change-failure events are
 * posted through core.post, while the other notify helpers call callbacks directly. Ad helpers
 * build AdParams keyed by ad id, create each ad control once and store it on the core, and move
 * FlowManage between ad and main-video states.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalnera.sdk.carrieroperator.SourceType;
import com.mivaro.oneplayer.ad.IOutInfoProvider;
import com.mivaro.oneplayer.ad.common.AdParam;
import com.mivaro.oneplayer.commonutils.Consumer;
import com.mivaro.oneplayer.commonutils.control.callback.IPlayerCallBack;
import com.mivaro.oneplayer.commonutils.control.model.BitStream;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.download.OPDownloadManager;
import com.mivaro.oneplayer.commonutils.download.OnDownloadListener;
import com.mivaro.oneplayer.commonutils.file.DirectoryManager;
import com.mivaro.oneplayer.commonutils.function.Function;
import com.mivaro.oneplayer.commonutils.localconfig.PlayerConfig;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.control.bridge.AbsAppInfoProvider;
import com.mivaro.oneplayer.control.bridge.IAppInfoProvider;
import com.mivaro.oneplayer.control.bridge.IGettingPlayUrlCallback;
import com.mivaro.oneplayer.control.bridge.model.SreamModel.BaseBitStreamItem;
import com.mivaro.oneplayer.control.bridge.model.SreamModel.MipBitStreamData;
import com.mivaro.oneplayer.control.bridge.model.SreamModel.MipStreamData;
import com.mivaro.oneplayer.control.bridge.model.UserModel;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.ad.EndAdControlImpl;
import com.mivaro.oneplayer.control.control.own.ad.IAdControl;
import com.mivaro.oneplayer.control.control.own.ad.IEndAdControl;
import com.mivaro.oneplayer.control.control.own.ad.IExOutInfoProvider;
import com.mivaro.oneplayer.control.control.own.ad.IMidAdControl;
import com.mivaro.oneplayer.control.control.own.ad.IPreAdControl;
import com.mivaro.oneplayer.control.control.own.ad.MiddleAdControlImpl;
import com.mivaro.oneplayer.control.control.own.ad.PreAdControlImpl;
import com.mivaro.oneplayer.control.control.own.flow.FlowManage;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;
import com.mivaro.oneplayer.ppstreaming.model.BuildPlayLinkItem;
import com.mivaro.oneplayer.ppstreaming.model.BuildPlayLinkItem.BuildPlayLinkBuilder;
import com.mivaro.oneplayer.utils.log.LogUtils;
import com.mivaro.oneplayer.utils.network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlayHelper {
    public static int lastStreamIndex = 0;

    /**
     * Starts playback on the non-box path. Callbacks learn a request is starting, the send time is
     * stored in PlayInfo, and the link goes to the SDK with that same time. beforeStart receives
     * box info on box-play success, and afterUrlReceived gets the URL and serial number. The
     * core's PlayInfo must be non-null.
     */
    public static void startPlay(final ControlCore core, Consumer<BoxPlayInfo> beforeStart, Function<String, Long> afterUrlReceived) {
        notifyRequestPlayInfoStart(core);
        long reqTime = System.currentTimeMillis();
        core.getPlayInfo().setRequestTime(reqTime);
        BuildPlayLinkItem req = buildStartPlayLink(core, beforeStart, afterUrlReceived);
        StreamSdkManager.getInstance().startPlay(req, reqTime);
    }

    /**
     * Builds the start link with two listeners: the play-update listener handles box info and
     * request timing, and the URL listener handles the resulting play URL. Returns null when the
     * core or its PlayInfo is null.
     */
    private static BuildPlayLinkItem buildStartPlayLink(final ControlCore core, final Consumer<BoxPlayInfo> consumer,
                                                        final Function<String, Long> function) {
        BuildPlayLinkItem.BuildPlayLinkBuilder builder = createLinkBuilder("起播", core);
        if (builder == null) {
            return null;
        }
        builder.setPlayUpdateListener(new StreamSdkManager.IOnPlayUpdateListener() {
            @Override
            public void onError(String reqUuid, ErrMsg errMsg, long timeStamp) {
                LogUtils.error("control onError() old play信息获取出错:" + errMsg);
                notifyError(errMsg, core);
            }

            @Override
            public void onBoxPlaySuccess(BoxPlayInfo boxPlayInfo, long timeStamp) {
                LogUtils.error("control onBoxPlaySuccess() old play信息返回成功");
                // The caller's consumer runs before callbacks hear onBoxplaySuccess, so whatever
                // it sets up is in place when they react.
                consumer.accept(boxPlayInfo);
                notifyBoxplaySuccess(core);
            }

            @Override
            public void onBoxPlayResponse(BoxPlayInfo boxPlayInfo, long timeStamp) {
                LogUtils.error("control onBoxPlayResponse() old play媒资信息返回成功");
                // A null box info skips the live flag copy as well as the watermark, channel
                // number and play-info notification below.
                if (boxPlayInfo != null && core.getPlayInfo() != null) {
                    core.getPlayInfo().setLive(boxPlayInfo.isLive());
                }
                if (boxPlayInfo != null) {
                    downloadWatermark(boxPlayInfo, core);
                    ViewHelper.showChannelNumber(core, boxPlayInfo);
                    // notifyPlayInfo also stores this box info on the core, and the URL listener
                    // below later reads it back through core.getBoxPlayInfo().
                    notifyPlayInfo(boxPlayInfo, core);
                }
            }

            @Override
            public void onRequestFinished(long requestFinishTime) {
                LogUtils.error("control onRequestFinished() 统计old play接口调用耗时ok");
                if (core.getPlayInfo() != null) {
                    core.getPlayInfo().setRequestFinishTime(requestFinishTime);
                }
            }
        });

        // The URL arrives separately from the box info, so the two listeners meet only through the
        // state they leave on the core and its PlayInfo.
        builder.setGettingPlayUrlListener(new StreamSdkManager.IOnGettingPlayUrlListener() {
            @Override
            public void onError(String reqUuid, ErrMsg msg) {
                LogUtils.error("control old play获取播放串出错: " + msg + ", isVideoPlaying: "
                        + (core.getPlayerControl() != null && core.getPlayerControl().isPlaying()));
                notifyError(msg, core);
            }

            @Override
            public void onGettingPlayUrlSuccess(String path, long serialNum, int stream) {
                // A null or empty path is dropped silently: no error is raised and
                // afterUrlReceived never runs.
                if (!TextUtils.isEmpty(path)) {
                    LogUtils.error("control old play onGettingPlayUrlSuccess() 获取播放串成功。");
                    LogUtils.error("control old play onResponse():播放地址：" + path);
                    LogUtils.error("control old play onResponse():序列号：" + serialNum);

                    PlayInfo info = core.getPlayInfo();
                    // The SDK may serve a different stream than PlayInfo asked for, and the
                    // returned one is adopted. For example, if 3 is asked and 2 is returned, ft
                    // becomes 2 and onFtChanged(2) fires before the URL is stored.
                    if (stream != info.getFt()) {
                        LogUtils.error("control 码流切换了:" + stream);
                        info.setFt(stream);
                        notifyFtChanged(stream, core);
                    }
                    core.getPlayInfo().setPlayUrl(path);
                    core.getPlayInfo().setSerialNum(serialNum);

                    // afterUrlReceived runs before onPlayerStrPrepared, so the caller acts on the
                    // URL before callbacks hear about it.
                    function.apply(path, serialNum);
                    notifyPlayerStrPrepared(core.getBoxPlayInfo(), path, core);
                }
            }
        });
        return builder.build();
    }

    /**
     * Switches stream with a gap on the non-box path: it records the request time and sends the
     * link through changeStream. Unlike startPlay, callbacks are not told that a request started.
     * function receives the core's current box info and the new URL.
     */
    public static void switchSeamlessStream(final ControlCore core, final int stream, final String uuid,
                                            final Function<BoxPlayInfo, String> function) {
        long reqTime = System.currentTimeMillis();
        core.getPlayInfo().setRequestTime(reqTime);
        BuildPlayLinkItem req = buildSeamlessSwitchLink(core, stream, uuid, function);
        StreamSdkManager.getInstance().changeStream(req, reqTime);
    }

    /**
     * Only a URL listener is attached, so no new box info arrives through this switch and the
     * success handler passes on whatever box info the core already holds.
     */
    private static BuildPlayLinkItem buildSeamlessSwitchLink(final ControlCore core, final int stream, String uuid,
                                                             final Function<BoxPlayInfo, String> function) {
        BuildPlayLinkItem.BuildPlayLinkBuilder builder = createLinkBuilder("老play有缝切码流", core);
        if (builder == null) {
            return null;
        }

        builder.setGettingPlayUrlListener(new StreamSdkManager.IOnGettingPlayUrlListener() {
            @Override
            public void onError(String reqUuid, ErrMsg msg) {
                LogUtils.error("control onError() old play 非无缝切码流获取播放串出错:" + msg);
                notifyError(msg, core);
                // 切码流失败，回退到原来的码流
                core.getPlayInfo().setFt(stream);
            }

            // Unlike the start path, the path is stored as given, and the returned stream is not
            // compared with PlayInfo.
            @Override
            public void onGettingPlayUrlSuccess(String path, long serialNum, int stream) {
                LogUtils.error("control onGettingPlayUrlSuccess() old play 非无缝切码流获取播放串成功：" + path);
                core.getPlayInfo().setPlayUrl(path);
                core.getPlayInfo().setSerialNum(serialNum);

                function.apply(core.getBoxPlayInfo(), path);
            }
        });
        return builder.build();
    }

    /**
     * Old-play request used for DLNA. It builds from the given PlayInfo and provider instead of a
     * core, passes stream type 0, and sends through changeStream. When info is null no builder
     * exists, nothing is sent, and callback never hears back.
     */
    private static void requestDlnaPlayUrl(Context context, final PlayInfo info, final IAppInfoProvider provider,
                                           final IGettingPlayUrlCallback callback, final BoxPlayInfo boxInfo) {
        long requestTime = System.currentTimeMillis();
        BuildPlayLinkBuilder builder = createBuilderFromInfo(
                context,
                info,
                provider == null ? null : provider.getUserModel(),
                "DLNA模块切码流，老PLAY",
                0
        );
        // The result handling below mirrors the new-play branch of requestPlayUrl, so both paths
        // report to callback the same way.
        if (builder != null) {
            builder.setGettingPlayUrlListener(new StreamSdkManager.IOnGettingPlayUrlListener() {
                @Override
                public void onError(String reqUuid, ErrMsg msg) {
                    if (callback != null) {
                        callback.onError(reqUuid, msg.getCode());
                    }
                    LogUtils.error("control 获取播放串出错: " + msg);
                }

                @Override
                public void onGettingPlayUrlSuccess(String path, long serialNum, int newFt) {
                    // An empty path is reported to callback as uuid "0" with code 0 rather than as
                    // a success.
                    if (TextUtils.isEmpty(path)) {
                        if (callback != null) {
                            callback.onError("0", 0);
                        }
                    } else {
                        LogUtils.error("control onGettingPlayUrlSuccess() 获取播放串成功。");
                        LogUtils.error("control onResponse():播放地址：" + path);
                        LogUtils.error("control onResponse():序列号：" + serialNum);
                        // The returned stream replaces info's ft when they differ, so
                        // convertPlayInfo below marks the rid of the stream actually served.
                        if (newFt != info.getFt()) {
                            LogUtils.error("control 码流切换了:" + newFt);
                            info.setFt(newFt);
                        }
                        info.setPlayUrl(path);
                        info.setSerialNum(serialNum);
                        if (callback != null) {
                            // convertPlayInfo returns null when boxInfo is null or mapping throws,
                            // so callback can receive null data together with a valid path.
                            callback.onSuccess(convertPlayInfo(boxInfo, info), path);
                        }
                    }
                }
            });
            // Sent through changeStream with the time taken before the builder was made.
            StreamSdkManager.getInstance().changeStream(builder.build(), requestTime);
        }
    }
    /**
     * Fetches a play URL for a PlayInfo outside any core and reports through callback. It returns
     * without any callback when info is null or the provider refuses playback; a null provider
     * counts as allowing it. ConfigUtil chooses between the old and new play interface.
     */
    public static void requestPlayUrl(Context context, final PlayInfo info, final IAppInfoProvider provider,
                                      final IGettingPlayUrlCallback callback, final BoxPlayInfo boxInfo) {
        if (info == null) {
            return;
        }
        if (!(provider == null || provider.videoCanPlay())) {
            LogUtils.error("control 上层业务不让播放");
            return;
        }
        //老play接口
        if (!ConfigUtil.isUseNewPlay(context, null,
                info.getVid(), info.getFixedLink())) {
            // The old-play path builds a full link through requestDlnaPlayUrl instead of the
            // direct URL call below.
            requestDlnaPlayUrl(context, info, provider, callback, boxInfo);
            return;
        }

        //新play接口
        boolean vip = provider == null || provider.getUserModel() == null ? false : provider.getUserModel().vip;
        // The new-play path asks the SDK directly for the stream in info.getFt(), with info's ppi
        // and the vip flag. No link builder is involved.
        StreamSdkManager.getInstance().requestPlayUrl(context, info.getFt(), new StreamSdkManager.IOnGettingPlayUrlListener() {
            @Override
            public void onError(String reqUuid, ErrMsg msg) {
                if (callback != null) {
                    callback.onError(reqUuid, msg.getCode());
                }
                LogUtils.error("control 获取播放串出错: " + msg);
            }

            @Override
            public void onGettingPlayUrlSuccess(String path, long serialNum, int newFt) {
                if (TextUtils.isEmpty(path)) {
                    if (callback != null) {
                        callback.onError("0", 0);
                    }
                } else {
                    LogUtils.error("control onGettingPlayUrlSuccess() 获取播放串成功。");
                    LogUtils.error("control onResponse():播放地址：" + path);
                    LogUtils.error("control onResponse():序列号：" + serialNum);
                    if (newFt != info.getFt()) {
                        LogUtils.error("control 码流切换了:" + newFt);
                        info.setFt(newFt);
                    }
                    info.setPlayUrl(path);
                    info.setSerialNum(serialNum);
                    if (callback != null) {
                        callback.onSuccess(convertPlayInfo(boxInfo, info), path);
                    }
                }
            }
        }, info.getPpi(), vip);
    }

    // -------------- box -------start

    public static void startBoxPlay(ControlCore core, Consumer<BoxPlayInfo> getPlayListener) {
        // Box-play start with the same notification and request timing as startPlay. It also
        // passes a timeout and a retry count, each resolved from a default of 0, so a non-positive
        // config value falls back to the local setting.
        notifyRequestPlayInfoStart(core);
        long reqTime = System.currentTimeMillis();
        core.getPlayInfo().setRequestTime(reqTime);
        BuildPlayLinkItem req = buildBoxPlayLink(core, getPlayListener);
        StreamSdkManager.getInstance().startBoxPlay(req, reqTime,
                resolveStartTime(core, 0L, core.getContext()), resolveStreamIndex(core, 0, core.getContext()));
    }

    /**
     * 有缝切码流
     */
    public static void switchSeamlessBoxStream(final ControlCore core, final int stream, final String uuid,
                                               final Function<BoxPlayInfo, String> afterBoxPlayResponse) {
        // Stores the request time in PlayInfo and passes the same value to changeBoxStream. stream
        // and uuid are the values written back if the switch fails.
        long reqTime = System.currentTimeMillis();
        core.getPlayInfo().setRequestTime(reqTime);
        BuildPlayLinkItem req = buildSeamlessBoxLink(core, stream,
                uuid, afterBoxPlayResponse);
        StreamSdkManager.getInstance().changeBoxStream(req, reqTime);
    }

    /**
     * Seamless switch. No request time is recorded and callbacks are not told a request started.
     * The SDK gets the vid and the current serial number as a string, for example serial 12 is
     * sent as "12", and "-1" after closeLastStream2.
     */
    public static void requestSeamlessStream(String vid, final ControlCore core,
                                             final int stream, String uuid) {
        BuildPlayLinkItem req = buildSeamlessLink(core, stream, uuid);
        StreamSdkManager.getInstance().changeStreamSeamless(vid, req,
                String.valueOf(core.getPlayInfo().getSerialNum()));
    }

    /**
     * On failure, the given stream and uuid are written back into PlayInfo before callbacks hear
     * the error. On success only onFtChanged fires, with PlayInfo's current ft, and the URL and
     * serial number stay unchanged.
     */
    private static BuildPlayLinkItem buildSeamlessLink(final ControlCore core, final int stream, final String uuid) {
        BuildPlayLinkBuilder builder = createLinkBuilder("无缝切码流", core);
        if (builder == null) {
            return null;
        }
        builder.setGettingPlayUrlListener(new StreamSdkManager.IOnGettingPlayUrlListener() {
            @Override
            public void onError(String vid, ErrMsg errMessage) {
                // errMessage may be null. The check guards only the log, and a null error is still
                // posted to callbacks.
                if (errMessage != null) {
                    LogUtils.error("control onError() 无缝切码流失败：" + errMessage.toString());
                }
                core.getPlayInfo().setFt(stream);
                core.getPlayInfo().setUuid(uuid);
                notifyError(errMessage, core);
            }

            @Override
            public void onGettingPlayUrlSuccess(String path, long requestFinishTime, int stream) {
                LogUtils.error("control onGettingPlayUrlSuccess() 无缝切码率成功");
                notifyFtChanged(core.getPlayInfo().getFt(), core);
            }
        });
        return builder.build();
    }

    /**
     * Gapped box-stream switch with two shapes. For live content the SDK first returns box info
     * and a fresh URL is then fetched for it; otherwise the SDK returns the URL directly. In both
     * cases function receives box info and URL, and on failure stream is written back to PlayInfo.
     */
    private static BuildPlayLinkItem buildSeamlessBoxLink(final ControlCore core, final int stream, final String uuid,
                                                          final Function<BoxPlayInfo, String> function) {
        BuildPlayLinkBuilder builder = createLinkBuilder("有缝切码流", core);
        if (builder == null) {
            return null;
        }
        if (core.isLive()) { // 直播有缝切码流，特殊处理流程,需要根据boxplay播放信息，获取动态播放串
            builder.setPlayUpdateListener(new StreamSdkManager.IOnPlayUpdateListener() {
                @Override
                public void onError(String vid, ErrMsg errMessage, long timeStamp) {
                    LogUtils.error("control onError() 非无缝切码流 boxplay  stream出错:" + errMessage);
                    core.getPlayInfo().setFt(stream);
                    core.getPlayInfo().setUuid(uuid);
                    notifyFtChangedFail(core);
                    notifyError(errMessage, core);
                }

                @Override
                public void onBoxPlaySuccess(final BoxPlayInfo boxPlayInfo, long timeStamp) {
                    LogUtils.error("control onBoxPlaySuccess() 非无缝切码流成功返回play信息，下一步获取播放串。。。");
                    // The URL is requested for PlayInfo's current ft, not for the stream argument,
                    // which on this path serves only as the value restored on error.
                    requestPlayUrlForStream(core, core.getPlayInfo().getFt(), new Function<String, Long>() {
                        @Override
                        public void apply(String url, Long serialNum) {
                            LogUtils.error("control apply() 非无缝切码流播放串获取成功");
                            core.getPlayInfo().setPlayUrl(url);
                            core.getPlayInfo().setSerialNum(serialNum);
                            function.apply(boxPlayInfo, url);
                        }
                    });
                    // onBoxplaySuccess is sent right after the URL request is issued, so callbacks
                    // hear it before the URL arrives.
                    notifyBoxplaySuccess(core);
                }

                @Override
                public void onBoxPlayResponse(BoxPlayInfo boxPlayInfo, long timeStamp) {
                    // A null box info is ignored, leaving the core's stored box info as it was.
                    if (boxPlayInfo == null) {
                        return;
                    }
                    LogUtils.error("control onBoxPlaySuccess() 直播非无缝切码流更新play信息成功");
                    notifyPlayInfo(boxPlayInfo, core);
                }

                @Override
                public void onRequestFinished(long requestFinishTime) {
                    LogUtils.error("control onRequestFinished() 统计play接口调用耗时ok");
                    if (core.getPlayInfo() != null) {
                        core.getPlayInfo().setRequestFinishTime(requestFinishTime);
                    }
                }
            });
        } else {
            builder.setGettingPlayUrlListener(new StreamSdkManager.IOnGettingPlayUrlListener() {
                @Override
                public void onError(String vid, ErrMsg errMessage) {
                    LogUtils.error("control onError() boxplay 非无缝切码流获取播放串出错:" + errMessage);
                    notifyFtChangedFail(core);
                    notifyError(errMessage, core);
                    // Only ft is restored here, and only after both notifications; the live branch
                    // also restores uuid and does so before notifying.
                    core.getPlayInfo().setFt(stream);
                }

                @Override
                public void onGettingPlayUrlSuccess(String path, long requestFinishTime, int stream) {
                    LogUtils.error("control onGettingPlayUrlSuccess() 非无缝切码流获取播放串成功：" + path);
                    core.getPlayInfo().setPlayUrl(path);
                    core.getPlayInfo().setSerialNum(requestFinishTime);

                    function.apply(core.getBoxPlayInfo(), path);
                }
            });
        }
        return builder.build();
    }

    /**
     * Only a play-update listener is attached, so no play URL arrives through this link. consumer
     * receives the box info on success, and callbacks then hear onBoxplaySuccess.
     */
    private static BuildPlayLinkItem buildBoxPlayLink(final ControlCore core, final Consumer<BoxPlayInfo> consumer) {
        BuildPlayLinkBuilder builder = createLinkBuilder("起播", core);
        if (builder == null) {
            return null;
        }
        builder.setPlayUpdateListener(new StreamSdkManager.IOnPlayUpdateListener() {

            @Override
            public void onError(String reqUuid, ErrMsg errMsg, long timeStamp) {
                LogUtils.error("control onError() boxplay play信息获取出错:" + errMsg);
                // Error code 91024 while the player is playing stops and releases the player
                // before callbacks hear the error. With the player idle or absent, only the error
                // is reported.
                if (errMsg.getCode() == 91024 && core.getPlayerControl() != null && core.getPlayerControl().isPlaying()) {
                    core.getPlayerControl().stopAndRelease();
                }
                notifyError(errMsg, core);
            }

            @Override
            public void onBoxPlaySuccess(BoxPlayInfo attr, long timeStamp) {
                LogUtils.error("control onBoxPlaySuccess() play信息返回成功,继续后续操作");
                consumer.accept(attr);
                notifyBoxplaySuccess(core);
            }

            @Override
            public void onBoxPlayResponse(BoxPlayInfo boxPlayInfo, long timeStamp) {
                LogUtils.error("control onBoxPlayResponse() 媒资信息返回成功：" + boxPlayInfo);
                // Live flag, watermark, channel number and play-info notification follow the same
                // order as the non-box start path.
                if (boxPlayInfo != null && core.getPlayInfo() != null) {
                    core.getPlayInfo().setLive(boxPlayInfo.isLive());
                }
                if (boxPlayInfo != null) {
                    downloadWatermark(boxPlayInfo, core);
                    ViewHelper.showChannelNumber(core, boxPlayInfo);
                    notifyPlayInfo(boxPlayInfo, core);
                }
            }

            @Override
            public void onRequestFinished(long requestFinishTime) {
                LogUtils.error("control onRequestFinished() 统计play接口调用耗时ok");
                if (core.getPlayInfo() != null) {
                    core.getPlayInfo().setRequestFinishTime(requestFinishTime);
                }
            }
        });
        return builder.build();
    }

    // -------------- box -------end

    // builder 公共的数据模型创建、设置;返回值判空，调用层判空处理
    private static BuildPlayLinkBuilder createLinkBuilder(String log, ControlCore core) {
        // Returns null when core is null. A missing app-info provider only means no user model,
        // which createBuilderFromInfo logs and tolerates.
        if (core == null) {
            return null;
        }
        UserModel userModel = core.getAppInfoProvider() == null ? null : core.getAppInfoProvider().getUserModel();
        // The stream type comes from the core, whereas the DLNA path passes 0.
        return createBuilderFromInfo(core.getContext(), core.getPlayInfo(),
                userModel, log, core.getStreamType());
    }

    /**
     * 抽离公共的播放参数构建方法
     * 提供playinfo、UserModel的基本字段的设置
     *
     * @return BuildPlayLinkBuilder, 可判空,调用层需进行处理
     */
    private static BuildPlayLinkBuilder createBuilderFromInfo(Context context,
                                                              final PlayInfo info, final UserModel userModel,
                                                              String log, int streamType) {
        // Null info yields null. The link-building callers then return null, and the DLNA path
        // sends nothing.
        if (info == null) {
            return null;
        }

        /* playInfo *********************************************/
        BuildPlayLinkBuilder builder = new BuildPlayLinkBuilder();
        // A fresh builder is made for every request, so nothing carries over from an earlier link.
        builder.setContext(context);

        // The content id has a fixed precedence: fixed link, then vid, then sid sent as the vid.
        // For example, an empty fixed link, an empty vid and sid "s1" send vid "s1".
        if (!TextUtils.isEmpty(info.getFixedLink())) {
            builder.setFixedLink(info.getFixedLink());
        } else if (!TextUtils.isEmpty(info.getVid())) {
            builder.setVid(info.getVid());
        } else {
            builder.setVid(info.getSid());
        }

        builder.setStartPosition(info.getStartPosition());
        builder.setVideoType(info.getVideoType());
        // 设置需要的码流
        int streams = info.getFt();
        // 当外部传入码流不存在 使用用户设置的码流
        streams = streams == -1 ? SettingConfig.PlayInfo.getDefaultBitstream(context) : streams;
        // For example, ft -1 takes the user's default bitstream setting, while ft 2 is sent as 2.
        builder.setFt(streams);
        builder.setExtraParams(info.getExtraParams());
        builder.setPlayMode(info.getPlayMode());

        if (userModel != null) {
            /* userModel *********************************************/
            builder.setJumpType(userModel.jumpType);
            builder.setVip(userModel.vip);

            // Login is inferred from a non-empty user name, so a user model with a token but no
            // name is sent as logged out.
            builder.setLogin(!TextUtils.isEmpty(userModel.userName));

            builder.setToken(userModel.token);

            // The port is narrowed to short, so a value above 32767 is sent as a negative number.
            builder.setPort((short) userModel.port);
            builder.setUserPpi(userModel.ppi);
        } else {
            LogUtils.error("control 用户动态信息userModel未传入");
        }

        builder.setPpi(info.getPpi());
        // Build type 101 for live and 100 otherwise; closeLastStream2 uses the same pair when
        // closing.
        builder.setBuildType(info.isLive() ? 101 : 100);
        // The supported stream list is fixed at 0 to 4, whatever the user or content.
        builder.setSupportFts("0,1,2,3,4");
        builder.setBizType(info.getBizType());
        builder.setStreamType(streamType);

        logStreamRequest(log, info, userModel);
        return builder;
    }

    /**
     * Requests a URL for an explicit stream through the new-play SDK call, using the core's
     * context, PlayInfo ppi and the user's vip flag. It returns without calling back when core or
     * PlayInfo is null or the provider refuses playback. On success the returned stream is adopted
     * as in startPlay, URL and serial are stored, callback runs, and then callbacks hear
     * onPlayerStrPrepared.
     */
    public static void requestPlayUrlForStream(final ControlCore core, int stream, final Function<String, Long> callback) {
        if (core == null || core.getPlayInfo() == null) {
            return;
        }
        if (!(core.getAppInfoProvider() == null || core.getAppInfoProvider().videoCanPlay())) {
            LogUtils.error("control 上层业务不让播放");
            return;
        }
        boolean vip = core.getAppInfoProvider() == null || core.getAppInfoProvider().getUserModel() == null ? false : core.getAppInfoProvider()
                .getUserModel().vip;
        StreamSdkManager.getInstance().requestPlayUrl(core.getContext(), stream, new StreamSdkManager.IOnGettingPlayUrlListener() {
            @Override
            public void onError(String reqUuid, ErrMsg msg) {
                LogUtils.error("control 获取播放串出错: " + msg + ", isVideoPlaying: "
                        + (core.getPlayerControl() != null && core.getPlayerControl().isPlaying()));
                // As on the box-play start path, 91024 while playing stops and releases the player
                // before the error is posted.
                if (msg.getCode() == 91024 && core.getPlayerControl() != null && core.getPlayerControl().isPlaying()) {
                    LogUtils.error("control DRM视频报错 停止播放");
                    core.getPlayerControl().stopAndRelease();
                }
                notifyError(msg, core);
            }

            @Override
            public void onGettingPlayUrlSuccess(String path, long serialNum, int newFt) {
                // An empty path returns silently: callback never runs and nothing is reported.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                LogUtils.error("control onGettingPlayUrlSuccess() 获取播放串成功。");
                LogUtils.error("control onResponse():播放地址：" + path);
                LogUtils.error("control onResponse():序列号：" + serialNum);

                PlayInfo info = core.getPlayInfo();
                if (newFt != info.getFt()) {
                    LogUtils.error("control 码流切换了:" + newFt);
                    info.setFt(newFt);
                    notifyFtChanged(newFt, core);
                }
                core.getPlayInfo().setPlayUrl(path);
                core.getPlayInfo().setSerialNum(serialNum);

                callback.apply(path, serialNum);
                notifyPlayerStrPrepared(core.getBoxPlayInfo(), path, core);
            }
        }, core.getPlayInfo().getPpi(), vip);
    }

    /**
     * 播放器区域放置水印logo
     */
    private static void downloadWatermark(BoxPlayInfo boxPlayInfo, final ControlCore core) {
        // No download happens when the player config hides logos, the local watermark setting is
        // off, or the box info has no logo URL; any one of these is enough. The player config and
        // container view must be non-null.
        if (!core.getPlayerConfig().isShowLogo() || !SettingConfig.PlayerInfo.isWatermarkEnabled(core.getContext(), null)
                || TextUtils.isEmpty(boxPlayInfo.getLogoUrl())) {
            LogUtils.error("control ppLogo() 不需要水印");
            // When the container's tag is a ContainerInfo it records that no watermark is shown;
            // any other tag is left alone.
            if (core.getContainerView().getTag() instanceof ViewHelper.ContainerInfo) {
                ((ViewHelper.ContainerInfo) core.getContainerView().getTag()).hasWatermark = false;
            }
            return;
        }

        LogUtils.error("control 现在开始下载水印()");

        final BoxPlayInfo info = boxPlayInfo;
        // The logo is saved under the fixed name pplogo.png in the logo directory for every
        // content.
        OPDownloadManager.Builder downloadBuilder = new OPDownloadManager.Builder(
                core.getContext(),
                boxPlayInfo.getLogoUrl(),
                "pplogo.png",
                DirectoryManager.logoDir
        );
        downloadBuilder.setListener(new OnDownloadListener() {
            @Override
            public void onStart(String taskID, long totalSize, String filePath) {
            }

            @Override
            public void onSuccess(String taskID, String filePath) {
                LogUtils.error("control 下载水印成功！");
                // Only success acts: the downloaded file is handed to ViewHelper with the box info
                // captured when the download was requested. Failure is only logged, so no
                // watermark is loaded.
                ViewHelper.loadWatermark(core, filePath, info);
            }

            @Override
            public void onFailure(String taskID, String fileName, int errorCode) {
                LogUtils.error("control 下载水印失败： " + fileName);
            }

            @Override
            public void onComplete(int successNum, int failedNum) {
                LogUtils.error("control 下载水onComplete  successNum： " + successNum);
            }

            @Override
            public void onProgress(String taskID, long loadSize, int progress) {
            }
        });
        downloadBuilder.build().start();
    }

    /**
     * Posted through core.post like notifyError, unlike the other notify helpers, which call
     * callbacks directly on the calling thread.
     */
    private static void notifyFtChangedFail(final ControlCore core) {
        if (core == null || core.getPlayerCallBacks() == null) {
            return;
        }
        core.post(new Runnable() {
            @Override
            public void run() {
                for (IPlayerCallBack callBack : core.getPlayerCallBacks()) {
                    if (callBack != null) {
                        callBack.onFtChangedFail();
                    }
                }
            }
        });
    }

    private static void notifyError(final ErrMsg errMsg, final ControlCore core) {
        if (core == null || core.getPlayerCallBacks() == null) {
            return;
        }
        core.post(new Runnable() {
            @Override
            public void run() {
                for (IPlayerCallBack callBack : core.getPlayerCallBacks()) {
                    if (callBack != null) {
                        // Each callback gets its own one-element list, so a callback that changes
                        // its list does not affect the others.
                        ArrayList<ErrMsg> errMsgList = new ArrayList<>();
                        errMsgList.add(errMsg);
                        callBack.onError(errMsgList);
                    }
                }
            }
        });
    }

    /**
     * Synchronous: each non-null callback runs on the caller's thread before this returns.
     */
    private static void notifyFtChanged(int stream, ControlCore core) {
        if (core == null || core.getPlayerCallBacks() == null) {
            return;
        }
        for (IPlayerCallBack callBack : core.getPlayerCallBacks()) {
            if (callBack != null) {
                callBack.onFtChanged(stream);
            }
        }
    }

    private static void notifyRequestPlayInfoStart(ControlCore core) {
        if (core == null || core.getPlayerCallBacks() == null) {
            return;
        }
        for (IPlayerCallBack callBack : core.getPlayerCallBacks()) {
            if (callBack != null) {
                callBack.onRequestPlayInfoStart();
            }
        }
    }

    /**
     * Stores the box info on the core even when no callbacks are registered, and derives
     * PlayInfo's uuid from it. The URL handlers later pass that stored box info on.
     */
    private static void notifyPlayInfo(BoxPlayInfo boxPlayInfo, ControlCore core) {
        if (core == null) {
            return;
        }
        core.setBoxPlayInfo(boxPlayInfo);
        PlayInfo playInfo = core.getPlayInfo();
        if (playInfo != null && boxPlayInfo != null) {
            // The uuid is looked up for PlayInfo's ft at this moment, so box info read while ft is
            // 2 yields the uuid for stream 2.
            playInfo.setUuid(boxPlayInfo.getUuid(playInfo.getFt()));
        }
        if (core.getPlayerCallBacks() == null) {
            return;
        }
        for (IPlayerCallBack callBack : core.getPlayerCallBacks()) {
            if (callBack != null) {
                callBack.onPlayInfo(boxPlayInfo, core.getPlayInfo());
            }
        }
    }

    private static void notifyBoxplaySuccess(ControlCore core) {
        if (core == null || core.getPlayerCallBacks() == null) {
            return;
        }
        for (IPlayerCallBack callBack : core.getPlayerCallBacks()) {
            if (callBack != null) {
                callBack.onBoxplaySuccess();
            }
        }
    }

    private static void notifyPlayerStrPrepared(BoxPlayInfo boxPlayInfo,
                                               String videoUrl, ControlCore core) {
        if (core == null || core.getPlayerCallBacks() == null) {
            return;
        }
        for (IPlayerCallBack callBack : core.getPlayerCallBacks()) {
            if (callBack != null) {
                // Upload params are fetched again for each callback, and an empty map is sent when
                // the core has no upload-info provider. The serial number sent is -1 when PlayInfo
                // is null.
                Map<String, String> uploadMap = new HashMap<>();
                if (core.getUploadInfoProvider() != null) {
                    uploadMap = core.getUploadInfoProvider().getUploadParams(core.getContext());
                }
                callBack.onPlayerStrPrepared(
                        boxPlayInfo,
                        uploadMap,
                        videoUrl,
                        core.getPlayInfo() == null ? -1l : core.getPlayInfo().getSerialNum()
                );
            }
        }
    }

    /**
     * Runs the pre-roll ad with ad id "300001". The flow is marked as pre-ad first, a
     * PreAdControlImpl is created and stored on the core only if none exists, and the listener
     * moves the flow to main video when the ad ends. core and its flow manager must be non-null.
     */
    public static void handlePreAd2(BoxPlayInfo boxPlayInfo, final ControlCore core) {
        core.getFlowManage().playPreAd();
        AdParam preAdParam = createAdParam("300001", boxPlayInfo, core);
        IPreAdControl preAdControl = core.getPreAdControl();
        if (preAdControl == null) {
            // This isPlaying reads the core's player control with no null check, so a player
            // control must exist whenever the ad control asks.
            preAdControl = new PreAdControlImpl(core, new IOutInfoProvider() {
                @Override
                public boolean isPlaying() {
                    return core.getPlayerControl().isPlaying();
                }
            });
            core.setPreAdControl(preAdControl);
        }
        LogUtils.error("control handlePreAd() 启动前贴广告");
        preAdControl.start(preAdParam, new IAdControl.SimpleAdListener() {
            @Override
            public void onAdFinish() {
                FlowManage flow = core.getFlowManage();
                // Stream switching is locked and the flow set to main video before the stop and
                // destroy check, so both happen even when playback does not resume.
                flow.lockFtSwitch();
                flow.playMainVideo();
                if (flow.isDestroyed() || flow.isStopped() || core.getPlayerControl() == null) {
                    return;
                }
                // If onLastAdWillEnd already prepared the stored URL, only start is called;
                // otherwise the URL is prepared here first.
                if (!core.getPlayerControl().isPrepared()) {
                    playStoredUrl(core);
                }
                core.getPlayerControl().start();
            }

            @Override
            public void onLastAdWillEnd() {
                LogUtils.error("control onLastAdWillEnd() 前贴广告快要结束了");
                // Preparing before the ad ends lets the main video load while the last ad is still
                // showing, so onAdFinish finds it prepared.
                playStoredUrl(core);
            }
        });
    }

    /**
     * Runs the post-roll ad with ad id "300002" when core, player and box info all exist. Only an
     * AbsAppInfoProvider can turn it off, through endAdEnable; any other provider, or none, leaves
     * it on.
     */
    public static void handleEndAd2(BoxPlayInfo boxPlayInfo, final ControlCore core) {
        if (core == null || core.getPlayerControl() == null || boxPlayInfo == null) {
            return;
        }
        IAppInfoProvider provider = core.getAppInfoProvider();
        if (provider instanceof AbsAppInfoProvider) {
            boolean endAdEnable = ((AbsAppInfoProvider) provider).endAdEnable();
            if (!endAdEnable) {
                return;
            }
        }

        AdParam endAdParam = createAdParam("300002", boxPlayInfo, core);
        IEndAdControl endAdControl;
        // An existing end ad control is reused only when it is an IEndAdControl; otherwise a new
        // EndAdControlImpl replaces whatever the core held.
        if (core.getEndAdControl() instanceof IEndAdControl) {
            endAdControl = (IEndAdControl) core.getEndAdControl();
        } else {
            endAdControl = new EndAdControlImpl(core, createAdInfoProvider(boxPlayInfo, core));
            core.setEndAdControl(endAdControl);
        }
        LogUtils.error("control handleEndAd() 启动后贴广告");
        endAdControl.start(endAdParam, new IAdControl.SimpleAdListener() {
            @Override
            public void onAdFinish() {
                FlowManage flow = core.getFlowManage();
                // A stopped or destroyed flow skips requestComplete when the end ad finishes.
                if (flow.isStopped() || flow.isDestroyed()) {
                    return;
                }
                core.getFlowManage().requestComplete();
            }

            @Override
            public void onAdStart() {
                core.getFlowManage().playEndAd();
            }

            @Override
            public void onLastAdWillEnd() {
                LogUtils.error("control onLastAdWillEnd() 后贴广告快要结束了");
            }
        });
    }

    /**
     * Position source for mid and end ads. The current position is 0 without a player, and the end
     * position is the type-2 point time when titles and trailers are skipped, otherwise the full
     * duration.
     */
    private static IExOutInfoProvider createAdInfoProvider(final BoxPlayInfo boxPlayInfo, final ControlCore core) {
        return new IExOutInfoProvider() {
            @Override
            public int getCurrentPosition() {
                return core.getPlayerControl() != null ? core.getPlayerControl().getCurrentPosition() : 0;
            }

            @Override
            public int getEndPosition() {
                // The point time comes from the core's stored box info while the duration comes
                // from the box info passed in. For example, skipping with a type-2 point at 1500
                // gives 1500, and skipping with no type-2 point gives 0.
                boolean skipTitlesAndTrailers = core.getAppInfoProvider() == null ? false : core.getAppInfoProvider().skipTitlesAndTrailers();
                return skipTitlesAndTrailers ? getPointTime(core, 2) :
                        boxPlayInfo.getDuration();
            }

            @Override
            public boolean isPlaying() {
                return core == null || core.getPlayerControl() == null ? false : core.getPlayerControl().isPlaying();
            }
        };
    }

    /**
     * Prepares the main video. A network play URL wins and starts at getStartPosition, which may
     * also set the flow's continue-ad flag. Otherwise a local URL starts at PlayInfo's own start
     * position; with neither, nothing is prepared. PlayInfo must be non-null.
     */
    private static void playStoredUrl(ControlCore core) {
        if (core.getPlayerControl() == null) {
            return;
        }
        if (!TextUtils.isEmpty(core.getPlayInfo().getPlayUrl())) {
            core.getPlayerControl().prepare(core.getPlayInfo().getPlayUrl(),
                    getStartPosition(core));
        } else if (core.getPlayerControl() != null && !TextUtils.isEmpty(core.getPlayInfo().getLocalUrl())) {
            core.getPlayerControl().prepare(core.getPlayInfo().getLocalUrl(), core
                    .getPlayInfo().getStartPosition());
        }
    }

    /**
     * Arms the mid-roll ad with ad id "300008". It needs core, player, box info and app-info
     * provider, an enabled midAdEnable, and non-live box info. The control is created once and
     * kept on the core.
     */
    public static void handleMiddleAd2(BoxPlayInfo boxPlayInfo, final ControlCore core) {
        if (core == null || core.getPlayerControl() == null || boxPlayInfo == null || core.getAppInfoProvider() == null) {
            return;
        }
        if (!core.getAppInfoProvider().midAdEnable()) {
            // 中插广告开关关闭
            return;
        }
        if (boxPlayInfo.isLive()) {
            // 直播不播
            return;
        }

        AdParam adParam = createAdParam("300008", boxPlayInfo, core);
        IMidAdControl control = core.getMidAdControl();

        if (control == null) {
            control = new MiddleAdControlImpl(core, createAdInfoProvider(boxPlayInfo, core));
            core.setMidAdControl(control);
        }
        LogUtils.error("control handleMiddleAd() 中插广告启动，会在一定时机播放");
        control.start(adParam, new IAdControl.SimpleAdListener() {

            @Override
            public void onAdFinish() {
                FlowManage flow = core.getFlowManage();
                if (flow.isStopped() || flow.isDestroyed()) {
                    return;
                }
                core.getFlowManage().playMainVideo();
                if (core.getPlayerControl() != null) {
                    core.getPlayerControl().resume();
                }
            }

            @Override
            public void onAdStart() {
                // The main video is paused while the mid ad plays, and it is resumed on finish
                // unless the flow was stopped or destroyed meanwhile.
                core.getFlowManage().playMidAd();
                if (core.getPlayerControl() != null) {
                    core.getPlayerControl().pause();
                }
            }
        });
    }

    /**
     * Only builds the pause-ad parameters with ad id "300003" and stores them on the core; no ad
     * is shown here. The stored param is null when PlayInfo is null.
     */
    public static void handlePauseAd(BoxPlayInfo boxPlayInfo, ControlCore core) {
        if (core == null || core.getPlayerControl() == null) {
            return;
        }

        AdParam pauseAdParam = createAdParam("300003", boxPlayInfo, core);
        core.setPauseAdParam(pauseAdParam);
    }

    /**
     * 创建广告请求的params
     */
    private static AdParam createAdParam(String adId, BoxPlayInfo boxPlayInfo, ControlCore core) {
        // Returns null without a core or PlayInfo, and the ad helpers pass that null straight to
        // their control's start.
        if (core == null || core.getPlayInfo() == null) {
            return null;
        }
        PlayInfo info = core.getPlayInfo();
        if (info == null) {
            return null;
        }

        BoxPlayInfo.DataBean.ProgramBean program = getProgram(boxPlayInfo);
        // Duration rule: 0 without program or media, 1800 for live, otherwise the media duration.
        // For example, on-demand media of 2700 gives 2700, and live gives 1800 whatever the media
        // says.
        long duration = program == null || program.getMedia() == null ? 0 :
                (core.isLive() ? 1800L : program.getMedia().getDuration());

        // Without a program, channel id and catalog id are empty and site id is "0".
        String channelId = (program == null ? "" : String.valueOf(program.getId()));

        String ppi = info.getPpi();
        AdParam param = new AdParam(adId, ppi, "", channelId, duration);

        // A fixed link is sent in place of the vid, which is then set explicitly empty.
        if (!TextUtils.isEmpty(info.getFixedLink())) {
            param.fixedLink = info.getFixedLink();
            param.setVid("");
        } else {
            param.setVid(info.getVid());
        }
        param.setCatalogId(program == null ? "" : program.getCatalogId());
        param.setSiteId(String.valueOf(program == null ? 0 : program.getSiteId()));
        param.sid = info.getSid();

        if (core.getPlayerConfig() != null) {
            param.channel = core.getPlayerConfig().getChannel();
            param.subChannel = core.getPlayerConfig().getSubChannel();
        }

        if (core.getAppInfoProvider() != null && core.getAppInfoProvider().getUserModel() != null) {
            param.userName = core.getAppInfoProvider().getUserModel().userName;
            param.adPlatform = core.getAppInfoProvider().getUserModel().adPlatform;
        }

        if ("9".equals(info.getVideoType()) && !NetworkUtils
                .isWifiNetwork(core.getContext())) {
            param.scene = "105";
            param.localFilePath = getFilePath(info.getLocalUrl());
        }

        // The vip flag is sent only for the mid-roll id "300008", as "1" or "0".
        if ("300008".equals(adId) && core.getAppInfoProvider() != null && core.getAppInfoProvider().getUserModel() != null) {
            param.vip = core.getAppInfoProvider().getUserModel().vip ? "1" : "0";
        }

        param.setLive(core.isLive() ? 1 : 0); // 是否直播
        LogUtils.error("control" + "广告id：" + adId + "\n" + "，广告参数：" + param);
        return param;
    }

    private static BoxPlayInfo.DataBean.ProgramBean getProgram(BoxPlayInfo boxPlayInfo) {
        if (boxPlayInfo == null || boxPlayInfo.getData() == null) {
            return null;
        }
        return boxPlayInfo.getData().getProgram();
    }

    /**
     * 播放开始时间
     */
    public static long getStartPosition(ControlCore core) {
        // Start position precedence: a history position other than -1 always wins, even for live.
        // Otherwise on-demand content uses PlayInfo's non-zero start position, then the type-1
        // point when titles are skipped. Live content without history starts at 0.
        long startPosition = 0;
        if (core.getHistoryPosition() != -1) {
            startPosition = core.getHistoryPosition();
        } else if (!core.isLive()) { // 点播视频
            if (core.getPlayInfo() != null && core.getPlayInfo().getStartPosition() != 0) {
                startPosition = core.getPlayInfo().getStartPosition();
            } else if (core.getAppInfoProvider() != null && core.getAppInfoProvider().skipTitlesAndTrailers() && core.getBoxPlayInfo() != null) { //跳过片头片尾
                // The point time is multiplied by 1000, so a type-1 point at 90 gives 90000, while
                // a point of 0, or no point at all, leaves 0.
                int time = getPointTime(core
                        , 1) * 1000;
                if (time > 0) {
                    startPosition = time;
                }
            }
        }
        // The type-1 point is read again whichever branch set startPosition. For example, history
        // 30000 with a point at 90 gives 90000, and 30000 is not later, so continue-ad is set;
        // history 120000 would not set it.
        int firstTime = getPointTime(core
                , 1) * 1000;
        // 起播位置不晚于类型1的时间点时，通知流程管理
        if (firstTime != 0 && startPosition <= firstTime && core.getFlowManage() != null) {
            core.getFlowManage().setContinueAd(true);
        }

        return startPosition;
    }

    /**
     * 获取指定类型的时间点，没有时返回0
     */
    public static int getPointTime(ControlCore core, int position) {
        // Returns the first point whose type matches, with its long time truncated to int. No box
        // info, no points or no match all give 0.
        if (core != null && core.getBoxPlayInfo() != null && core.getBoxPlayInfo().getPoints() != null) {
            for (BoxPlayInfo.DataBean.ProgramBean.MediaBean.PointBean point
                    : core.getBoxPlayInfo().getPoints()) {
                if (point.getType() == position) {
                    return (int) point.getTime();
                }
            }
        }

        return 0;
    }

    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            if (path.startsWith("file:///")) {
                String[] strings = path.split("/");
                return strings[strings.length - 1];
            }
        } catch (Exception e) {

        }
        return "";
    }

    public static String getFilePath(String path) {
        String str = "";
        try {
            if (path.startsWith("file:///")) {
                str = path.substring(7);
            }
        } catch (Exception e) {
            LogUtils.error(e + path);
        }
        return str;
    }

    /**
     * Logs the operation name and, when present, the PlayInfo and user model sent to the stream
     * module.
     */
    public static void logStreamRequest(String log, PlayInfo info, UserModel usermodel) {
        LogUtils.error("control 请求stream模块，操作： " + log + "\n");
        if (info != null) {
            LogUtils.error("control 请求stream模块，playInfo参数： " + info + "\n");
        }
        if (usermodel != null) {
            LogUtils.error("control 请求stream模块，userModel参数： " + usermodel + "\n");
        }
    }

    /**
     * Closes the open stream only when PlayInfo holds a serial number other than -1, then sets it
     * to -1, so a second call does nothing until a new URL stores a serial number. stopAll is
     * passed through to the SDK.
     */
    public static void closeLastStream2(final ControlCore core, boolean stopAll) {
        if (core != null && core.getPlayInfo() != null && core.getPlayInfo().getSerialNum() != -1) {
            String vid;
            // 101 for live and 100 otherwise, the same build types used when the link was created.
            int buildType = 100;
            if (core.isLive()) {
                buildType = 101;
            }
            if (core.getPlayInfo() == null) {
                return;
            }
            vid = core.getPlayInfo().getVid();
            LogUtils.error("control closeLastStream() 关闭流，buildType：" + buildType + ",vid:" + vid +
                    ",SerialNum:" + core.getPlayInfo().getSerialNum());
            StreamSdkManager.getInstance().closeStream(buildType, vid, core.getPlayInfo().getSerialNum(), stopAll);
            core.getPlayInfo().setSerialNum(-1L);
        }
    }

    /**
     * Source type precedence: PlayInfo's own type, then sports_play when the config source is one
     * of the two sportsdk values, otherwise play. A null core or config also gives play.
     */
    public static SourceType getSourceType(ControlCore core) {
        if (core == null) {
            return SourceType.play;
        }
        if (core.getPlayInfo() != null && core.getPlayInfo().getSourceType() != null) {
            return core.getPlayInfo().getSourceType();
        }

        if (core.getPlayerConfig() == null) {
            return SourceType.play;
        }
        final PlayerConfig config = core.getPlayerConfig();
        if (TextUtils.equals(config.getSource(), "other.sportsdk")
                || TextUtils.equals(config.getSource(), "detail.sportsdk")) {
            return SourceType.sports_play;
        }
        return SourceType.play;
    }

    /**
     * Maps box info and PlayInfo into the bridge model; null box info, or any exception while
     * mapping, gives null. Bit streams are copied one by one, the current rid comes from the
     * stream matching PlayInfo's ft, and ppi is set only when a bit-stream list exists.
     */
    public static MipStreamData convertPlayInfo(BoxPlayInfo boxPlayInfo, PlayInfo playInfo) {
        if (boxPlayInfo == null) {
            return null;
        }
        MipStreamData data = null;
        try {
            data = new MipStreamData();
            if (boxPlayInfo.getChannelInfo() != null) {
                data.setChannelId(boxPlayInfo.getChannelInfo().getId());
            }
            data.setTitle(boxPlayInfo.getTitle());
            data.setWidth(String.valueOf(boxPlayInfo.getWidth()));
            data.setHeight(String.valueOf(boxPlayInfo.getHeight()));
            data.setDuration(boxPlayInfo.getDuration());
            data.setVid(boxPlayInfo.getVid());
            data.setImageUrl(boxPlayInfo.getImageUrl());
            data.setStartTime(boxPlayInfo.getStartTime());
            data.setEndTime(boxPlayInfo.getEndTime());
            data.setVideoType(String.valueOf(boxPlayInfo.getVideoType()));
            data.setDescription(boxPlayInfo.getDescription());
            data.setCategory(boxPlayInfo.getCategory());
            data.setPlayMode(boxPlayInfo.getPlayMode());
            data.setVip(boxPlayInfo.isVip());
            data.setPay(boxPlayInfo.isPay());
            data.setDrm(boxPlayInfo.isDrm());
            data.setSectionId(boxPlayInfo.getSectionId());
            data.setNowTime(boxPlayInfo.getNowTime());
            data.setResolution(boxPlayInfo.getResolution());
            if (boxPlayInfo.getData() != null && boxPlayInfo.getData().getProgram() != null) {
                data.setProgramName(boxPlayInfo.getData().getProgram().getName());
            }
            data.setLive(boxPlayInfo.isLive());

            ArrayList<BaseBitStreamItem> list = new ArrayList<>();
            if (boxPlayInfo.getBitStreams() != null) {
                for (int i = 0; i < boxPlayInfo.getBitStreams().size(); i++) {
                    // Each element is cast to BitStream; an element of another type throws, and
                    // the catch turns that into a null result.
                    BitStream old = (BitStream) boxPlayInfo.getBitStreams().get(i);
                    MipBitStreamData bitStreamData = new MipBitStreamData();
                    bitStreamData.setFt(old.ft);
                    bitStreamData.setBitrate(old.bitrate);
                    bitStreamData.setWidth(old.width);
                    bitStreamData.setHeight(old.height);
                    bitStreamData.setVip(old.vip);
                    bitStreamData.setFormat(old.format);
                    bitStreamData.setRid(old.rid);
                    bitStreamData.setFileSize(old.fileSize);
                    bitStreamData.setResolution(old.resolution);
                    bitStreamData.setProtocol(old.protocol);
                    bitStreamData.setDrmType(old.drmType);
                    list.add(bitStreamData);
                    // If several entries share the current ft, the last one's rid is kept; with no
                    // match, currentRid stays unset.
                    if (playInfo != null && old.ft == playInfo.getFt()) {
                        data.setCurrentRid(old.rid);
                    }
                }
                if (playInfo != null) {
                    data.setPpi(playInfo.getPpi());
                }
                data.setBitStreams(list);
            }
        } catch (Exception e) {
            LogUtils.error("convertPlayInfo: " + e.getMessage());
            data = null;
        }

        return data;
    }

    /**
     * Asks the SDK for a URL built from the local MP4 path with PlayInfo's ppi. Unlike the network
     * paths, there is no empty-path check or stream comparison, and function runs before callbacks
     * hear onPlayerStrPrepared.
     */
    public static void playLocalMp4(final ControlCore core, final Function<String, Long> function) {
        if (core == null || core.getPlayInfo() == null) {
            return;
        }
        StreamSdkManager.getInstance().requestLocalMp4Url(core.getPlayInfo().getLocalMp4Path(),
                core.getPlayInfo().getPpi(), new StreamSdkManager.IOnGettingPlayUrlListener() {

                    @Override
                    public void onError(String reqUuid, ErrMsg msg) {
                        LogUtils.error("control 获取本地MP4拼接播放串出错: " + msg);
                        notifyError(msg, core);
                    }

                    @Override
                    public void onGettingPlayUrlSuccess(String path, long serialNum, int newFt) {
                        LogUtils.error("control onGettingPlayUrlSuccess() 获取播放串成功。");
                        LogUtils.error("control onResponse():播放地址：" + path);
                        LogUtils.error("control onResponse():序列号：" + serialNum);
                        core.getPlayInfo().setPlayUrl(path);
                        core.getPlayInfo().setSerialNum(serialNum);

                        function.apply(path, serialNum);
                        notifyPlayerStrPrepared(core.getBoxPlayInfo(), path, core);
                    }
                });
    }

    // 配置中的值大于0时优先使用，否则在默认值无效时取本地设置
    private static long resolveStartTime(ControlCore core, long defaulValue, Context context) {
        // For example, a config timeout of 8000 gives 8000, while config 0 with default 0 falls
        // through to the local setting. The shown caller always passes a default of 0.
        long time = defaulValue;
        if (core != null && core.getPlayerConfig() != null) {
            long coreTimeout = core.getPlayerConfig().getPlayReqTimeout();
            if (coreTimeout > 0) {
                time = coreTimeout;
            }
        }
        if (time <= 0) {
            time = SettingConfig.PlayInfo.getPlayReqTimeout(context);
        }
        return time;
    }

    // 配置中的值大于0时优先使用，否则在默认值无效时取本地设置
    private static int resolveStreamIndex(ControlCore core, int defaultValue, Context context) {
        // The value read is the config's retry count: config 3 gives 3, while config 0 with
        // default 0 takes the local retry setting.
        int strIndex = defaultValue;
        if (core != null && core.getPlayerConfig() != null) {
            int coreStrIndex = core.getPlayerConfig().getPlayReqRetryTimes();
            if (coreStrIndex > 0) {
                strIndex = coreStrIndex;
            }
        }
        if (strIndex <= 0) {
            strIndex = SettingConfig.PlayInfo.getPlayReqRetryTimes(context);
        }
        return strIndex;
    }
}
