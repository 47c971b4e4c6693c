package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.control.control.own.ControlCore;

/**
 * 控制层的一个操作
 */
public abstract class Command {
    protected ControlCore core;

    public Command(ControlCore core) {
        this.core = core;
    }

    public abstract void execute();
}
