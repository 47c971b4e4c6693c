/*
 * Applies the rate field as player speed, doing nothing when core or its player manager is absent.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.control.control.own.player.PlayerManager;

public class PlayRateCommand extends Command {
    /**
     * Passed unchanged to setPlaySpeed.
     */
    private float rate;
    @Override
    public void execute() {
        if (core == null)
            return;
        PlayerManager playerManager = core.getPlayerManager();
        if (playerManager != null){
            playerManager.setPlaySpeed(rate);
        }

    }

    protected PlayRateCommand() {
        super(null);
    }
}
