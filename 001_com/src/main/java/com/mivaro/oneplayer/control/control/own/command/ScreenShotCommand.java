/*
 * Asks the player manager to grab the current frame into savePath, doing nothing when core or its
 * player manager is absent.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.control.control.own.player.PlayerManager;

public class ScreenShotCommand extends Command {
    /**
     * Handed to grabDisplayShot as is.
     */
    private String savePath;
    @Override
    public void execute() {

        if (core == null)
            return;
        PlayerManager playerManager = core.getPlayerManager();
        if (playerManager != null){
            playerManager.grabDisplayShot(savePath);
        }
    }

    protected ScreenShotCommand() {
        super(null);
    }
}
