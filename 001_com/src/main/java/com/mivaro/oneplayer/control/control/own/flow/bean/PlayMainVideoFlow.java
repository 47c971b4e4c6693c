package com.mivaro.oneplayer.control.control.own.flow.bean;

public class PlayMainVideoFlow extends BaseFlow {

    public PlayMainVideoFlow() {
        super(2, "播放正片");
    }
}
