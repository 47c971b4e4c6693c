package com.mivaro.oneplayer.control.control.own.flow.bean;

public class PreStartFlow extends BaseFlow {

    public PreStartFlow() {
        super(1, "起播准备");
    }
}
