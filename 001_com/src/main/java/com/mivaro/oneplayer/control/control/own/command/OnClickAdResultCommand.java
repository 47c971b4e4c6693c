/*
 * Routes an ad click result to the first ad control that is currently playing, checked in the
 * order pre, VOD, middle, pause. Only that one control is told. Nothing happens if no ad is
 * playing or core is missing.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.ad.IAdControl;

public class OnClickAdResultCommand extends Command {
    private boolean isClickThrough;
    private int clickCode;

    /**
     * With this form core starts as null and the click fields as false and 0, so execute does
     * nothing while core stays null.
     */
    protected OnClickAdResultCommand() {
        super(null);
    }

    public OnClickAdResultCommand(ControlCore core, boolean isClickThrough, int clickCode) {
        super(core);
        this.isClickThrough = isClickThrough;
        this.clickCode = clickCode;
    }

    @Override
    public void execute() {
        if (core != null) {
            IAdControl preAdControl = core.getPreAdControl();
            IAdControl vodAdControl = core.getVodAdControl();
            IAdControl middleAdControl = core.getMiddleAdControl();
            IAdControl pauseAdControl = core.getPauseAdControl();

            // Order matters here, because the pre-ad wins if several controls report that they are
            // playing.
            if (preAdControl != null && preAdControl.isAdPlaying()) {
                preAdControl.onClickAdResult(isClickThrough, clickCode);
            } else if (vodAdControl != null && vodAdControl.isAdPlaying()) {
                vodAdControl.onClickAdResult(isClickThrough, clickCode);
            } else if (middleAdControl != null && middleAdControl.isAdPlaying()) {
                middleAdControl.onClickAdResult(isClickThrough, clickCode);
            } else if (pauseAdControl != null && pauseAdControl.isAdPlaying()) {
                pauseAdControl.onClickAdResult(isClickThrough, clickCode);
            }

        }
    }

}
