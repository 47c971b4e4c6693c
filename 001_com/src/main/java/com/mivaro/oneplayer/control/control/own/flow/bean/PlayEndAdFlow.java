package com.mivaro.oneplayer.control.control.own.flow.bean;

public class PlayEndAdFlow extends BaseFlow {

    public PlayEndAdFlow() {
        super(5, "播放后贴广告");
    }
}
