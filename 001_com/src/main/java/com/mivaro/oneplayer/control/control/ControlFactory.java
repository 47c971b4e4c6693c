package com.mivaro.oneplayer.control.control;

import com.mivaro.oneplayer.control.control.own.ControlCore;

/**
 * 创建控制层
 */
public class ControlFactory {

    public static IControl createControl(ControlParam param) {
        return new ControlCore(param);
    }
}
