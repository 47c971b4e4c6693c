package com.mivaro.oneplayer.control.control.own.flow.bean;

public class PlayMidAdFlow extends BaseFlow {

    public PlayMidAdFlow() {
        super(4, "播放中插广告");
    }
}
