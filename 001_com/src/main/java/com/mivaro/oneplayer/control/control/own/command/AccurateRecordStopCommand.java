/*
 * Command that stops an accurate recording on core's player manager and passes stopFlag through as
 * given; it does nothing without core or a player manager.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.control.control.own.player.PlayerManager;

public class AccurateRecordStopCommand extends Command {
    private boolean stopFlag;

    protected AccurateRecordStopCommand() {
        super(null);
    }

    @Override
    public void execute() {
        if (core != null) {
            PlayerManager playerImpl = core.getPlayerManager();
            if (playerImpl != null) {
                playerImpl.stopAccurateRecord(this.stopFlag);
            }
        }
    }

}
