package com.mivaro.oneplayer.control.control.own.flow.bean;

public class DestroyFlow extends BaseFlow {

    public DestroyFlow() {
        super(9, "销毁");
    }
}
