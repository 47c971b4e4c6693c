package com.mivaro.oneplayer.control.control.own.flow.bean;

public class InitializeFlow extends BaseFlow {

    public InitializeFlow() {
        super(0, "初始化");
    }
}
