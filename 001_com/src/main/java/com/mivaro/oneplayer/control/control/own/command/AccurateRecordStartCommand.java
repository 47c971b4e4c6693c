/*
 * Command that starts an accurate recording on core's player manager, doing nothing when core or
 * the player manager is missing.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.commonutils.playerapi.data.AccurateRecorderOptions;
import com.mivaro.oneplayer.control.control.own.player.PlayerManager;

public class AccurateRecordStartCommand extends Command {
    private String url;
    private AccurateRecorderOptions recordOptions;

    protected AccurateRecordStartCommand() {
        super(null);
    }

    @Override
    public void execute() {
        if (core != null) {
            PlayerManager playerImpl = core.getPlayerManager();
            if (playerImpl != null) {
                // A URL takes precedence over record options; with neither set the command does
                // nothing.
                if (url != null) {
                    playerImpl.startAccurateRecord(url);
                } else if (recordOptions != null) {
                    playerImpl.startAccurateRecord(recordOptions);
                }
            }
        }
    }

}
