/*
 * Command that destroys one ad control, or all of them, chosen by adType, and passes reason to
 * each destroy call. Only controls whose ad is currently playing are touched. Each one has the
 * close type in its ad info set to 2 before it is destroyed.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.control.control.own.ad.IAdControl;

public class DestroyAdCommand extends Command {
    private int adType;
    private int reason;

    protected DestroyAdCommand() {
        super(null);
    }

    @Override
    public void execute() {
        if (core != null) {
            // adType 0 means all four controls, while 1 pre, 2 middle, 3 pause and 4 VOD pick one
            // each. Any other value selects nothing, so destroyAd receives null and returns.
            if (adType == 0) {
                destroyAd(core.getPreAdControl());
                destroyAd(core.getVodAdControl());
                destroyAd(core.getMiddleAdControl());
                destroyAd(core.getPauseAdControl());
            } else {
                IAdControl destroyAdControl = null;
                switch (adType) {
                case 1:
                    destroyAdControl = core.getPreAdControl();
                    break;
                case 2:
                    destroyAdControl = core.getMiddleAdControl();
                    break;
                case 3:
                    destroyAdControl = core.getPauseAdControl();
                    break;
                case 4:
                    destroyAdControl = core.getVodAdControl();
                    break;
                default:
                    break;
                }
                destroyAd(destroyAdControl);
            }
        }
    }

    private void destroyAd(IAdControl adControl) {
        if (adControl != null && adControl.isAdPlaying()) {
            if (adControl.getAdSsaInfo() != null) {
                adControl.getAdSsaInfo().setCloseType(2);
            }
            adControl.destroy(reason);
        }
    }
}
