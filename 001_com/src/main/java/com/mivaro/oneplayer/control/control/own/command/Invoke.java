package com.mivaro.oneplayer.control.control.own.command;

import java.util.ArrayList;
import java.util.List;

/**
 * 按加入顺序执行命令
 */
public class Invoke {
    private final List<Command> commands = new ArrayList<>();

    public void setCommand(Command command) {
        commands.clear();
        commands.add(command);
    }

    public void addCommand(Command command) {
        commands.add(command);
    }

    public void execute() {
        for (Command command : commands) {
            command.execute();
        }
    }
}
