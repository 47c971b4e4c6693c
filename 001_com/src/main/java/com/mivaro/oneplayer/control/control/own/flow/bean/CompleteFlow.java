package com.mivaro.oneplayer.control.control.own.flow.bean;

public class CompleteFlow extends BaseFlow {

    public CompleteFlow() {
        super(8, "播放完成");
    }
}
