/*
 * Receives playback events from the control as an IPlayerCallBack and relays them to the caller's
 * IPlayingCallback listeners, translating names and models on the way. For example, onStarted
 * becomes onStartPlay with a PlayCallBackInfo, and onStateChange becomes onStatusChanged. The
 * constructor seeds the listener list with at most one non-null listener. Most overrides run the
 * base SimpleIPlayerCallBack method before the loop, while some, including onError, skip it.
 * Several events reach only listeners that extend AbsPlayingCallback, and some arguments are
 * dropped on the way.
 */
package com.mivaro.oneplayer.control.bridge.callbackmanager;

import com.mivaro.oneplayer.commonutils.control.callback.IPlayerCallBack;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.PlaySource;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.control.bridge.AbsPlayingCallback;
import com.mivaro.oneplayer.control.bridge.IPlayingCallback;
import com.mivaro.oneplayer.control.bridge.model.PlayCallBackInfo;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerCallBackImpl extends IPlayerCallBack.SimpleIPlayerCallBack {

    /**
     * Never holds null, because setAbsPlayingCallback adds only non-null listeners. onPlayInfo's
     * loop, which has no per-entry null check, depends on this.
     */
    private List<IPlayingCallback> callbacks;

    public PlayerCallBackImpl(IPlayingCallback callback) {
        callbacks = new ArrayList<>();
        setAbsPlayingCallback(callback);
    }

    private void setAbsPlayingCallback(IPlayingCallback adStatusCallback) {
        if (callbacks != null && adStatusCallback != null) {
            callbacks.add(adStatusCallback);
        }
        LogUtils.info("setAbsPlayingCallback size: " + callbacks.size());
    }

    @Override
    public boolean onInfo(int what, int extra) {
        // Not forwarded: info codes stop at the base class, and its return value is passed back
        // unchanged.
        return super.onInfo(what, extra);
    }

    @Override
    public boolean onError(ArrayList<ErrMsg> errList) {
        // Returns true whether or not any listener exists and does not call the base method. Every
        // listener gets the same error list instance.
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onError(errList);
                }
            }
        }
        return true;
    }


    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
        LogUtils.info("PlayerCallBackImpl onVideoSizeChanged");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // Video size changes reach only AbsPlayingCallback listeners.
                    if (callbacks.get(i) instanceof AbsPlayingCallback) {
                        ((AbsPlayingCallback) callbacks.get(i)).onVideoSizeChanged(width, height);
                    }
                }
            }
        }
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        LogUtils.info("PlayerCallBackImpl onSeekComplete");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onSeekComplete();
                }
            }
        }
    }


    @Override
    public void onCompletion(PlaySource source) {
        super.onCompletion(source);
        LogUtils.info("PlayerCallBackImpl onCompletion");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // toPlayCallBackInfo runs inside the loop, so each listener gets its own
                    // PlayCallBackInfo, or null when source is null.
                    callbacks.get(i).onCompletion(toPlayCallBackInfo(source));
                }
            }
        }
    }

    @Override
    public void onFtChanged(int currentFt) {
        super.onFtChanged(currentFt);
        LogUtils.info("PlayerCallBackImpl onFtChanged");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onFtChanged(currentFt);
                }
            }
        }
    }

    @Override
    public void onFtFinalPlay(int currentFt) {
        super.onFtFinalPlay(currentFt);
        LogUtils.info("PlayerCallBackImpl onFtChanged");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // The format value is forwarded unchanged under the same method name.
                    callbacks.get(i).onFtFinalPlay(currentFt);
                }
            }
        }
    }

    @Override
    public void onStarted(PlaySource source, Map<String, String> map) {
        super.onStarted(source, map);
        LogUtils.info("PlayerCallBackImpl onStarted");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // The extra map is dropped; listeners learn only the source type, URL and vid
                    // through onStartPlay.
                    callbacks.get(i).onStartPlay(toPlayCallBackInfo(source));
                }
            }
        }
    }

    @Override
    public void onStateChange(int currentState) {
        super.onStateChange(currentState);
        LogUtils.info("PlayerCallBackImpl onStateChange: " + currentState);
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // The state code is passed through unchanged, under the listener name
                    // onStatusChanged.
                    callbacks.get(i).onStatusChanged(currentState);
                }
            }
        }
    }

    @Override
    public void onPlayInfo(BoxPlayInfo boxPlayInfo, PlayInfo currentParam) {
        super.onPlayInfo(boxPlayInfo, currentParam);
        LogUtils.info("PlayerCallBackImpl onPlayInfo: ");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                // PlayHelper.convertPlayInfo is called once per listener. It combines the box info
                // with the current PlayInfo into the value given to onStreamingDataUpdate.
                callbacks.get(i).onStreamingDataUpdate(PlayHelper.convertPlayInfo(boxPlayInfo, currentParam));
            }
        }
    }

    @Override
    public void onBufferingUpdate(int state) {
        super.onBufferingUpdate(state);
        LogUtils.info("PlayerCallBackImpl onBufferingUpdate: ");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onBufferingUpdate(state);
                }
            }
        }
    }

    @Override
    public void onGotFirstKeyFrame(int ft, SNStatsStartPlayParams snPlayStatsParam) {
        LogUtils.info("PlayerCallBackImpl onGotFirstKeyFrame: ");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // Mapped to onFirstFramePrepare, with the format and the start-play statistics
                    // passed through.
                    callbacks.get(i).onFirstFramePrepare(ft, snPlayStatsParam);
                }
            }
        }
    }

    @Override
    public void onStartIndeed() {
        LogUtils.info("PlayerCallBackImpl onStartIndeed: ");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // These start signals carry no data and are forwarded as they are, without the
                    // base method.
                    callbacks.get(i).onStartIndeed();
                }
            }
        }
    }

    @Override
    public void onStartAndShowIndeed() {
        LogUtils.info("PlayerCallBackImpl onStartAndShowIndeed: ");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onStartAndShowIndeed();
                }
            }
        }
    }

    @Override
    public void onGrabDisPlayShot(boolean isSuccess) {
        LogUtils.info("PlayerCallBackImpl onGrabDisPlayShot:isSuccess="+isSuccess);
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // Only the success flag of the screenshot grab is forwarded.
                    callbacks.get(i).onGrabDisPlayShot(isSuccess);
                }
            }
        }
    }


    /**
     * Builds the public callback model from the source type, URL and vid only. A null source gives
     * null instead of an empty object.
     */
    private PlayCallBackInfo toPlayCallBackInfo(PlaySource source) {
        PlayCallBackInfo msg = null;
        if (source == null) {
            return msg;
        } else {
            msg = new PlayCallBackInfo();
        }
        msg.setSourceType(source.getSourceType());
        msg.setUrl(source.getUrl());
        msg.setVid(source.getVid());
        return msg;
    }

    @Override
    public void onPlayerStrPrepared(BoxPlayInfo boxplayinfo, Map<String, String> statisticInfoMap, String mUrl, long playerHandler) {
        LogUtils.info("PlayerCallBackImpl onPlayerStrPrepared: ");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // Only the URL and the player handle reach AbsPlayingCallback listeners, as
                    // onGotPlayerUrl; the box info and the statistics map are not forwarded.
                    if (callbacks.get(i) instanceof AbsPlayingCallback) {
                        ((AbsPlayingCallback) callbacks.get(i)).onGotPlayerUrl(mUrl,playerHandler);
                    }
                }
            }
        }
    }

    @Override
    public void onSkipTitlesOrTrailers(int skipTotalTime, boolean isTitle) {
        LogUtils.info("PlayerCallBackImpl onSkipTitlesOrTrailers: ");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    // The skip duration and the isTitle flag pass unchanged to AbsPlayingCallback
                    // listeners only.
                    if (callbacks.get(i) instanceof AbsPlayingCallback) {
                        ((AbsPlayingCallback) callbacks.get(i)).onSkipTitlesOrTrailers(skipTotalTime,isTitle);
                    }
                }
            }
        }
    }

    @Override
    public void onStatisticInfo(Map<String, String> map, Map<String, String> map1, int idx) {
        // Logged at error level with both maps and the index, then forwarded unchanged to
        // AbsPlayingCallback listeners only.
        LogUtils.error("PlayerCallBackImpl onStatisticInfo: map:"+map +",extMap:"+map1+",type:"+idx);
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    if (callbacks.get(i) instanceof AbsPlayingCallback) {
                        ((AbsPlayingCallback) callbacks.get(i)).onStatisticInfo(map,map1,idx);
                    }
                }
            }
        }
    }
}
