/*
 * Builds and dispatches the talent-share submission through the presenter's PSCActivityNetTask,
 * which runs the request and receives its result. The constructor binds the activity to that task
 * holder first. Each submitted TalentShareTask then borrows that same activity and is tagged with
 * TASK_TANTENT_SHARE, so the result callback can match it.
 */
package com.mivaro.mobile.study.talent.model;

import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.talent.constant.TalentConstant;
import com.mivaro.mobile.study.talent.task.TalentShareTask;

public class TalentRepository {
    private PSCActivityNetTask pscNetTask;

    public TalentRepository(PSCActivityNetTask pscNetTask, SuningActivity activity) {
        this.pscNetTask = pscNetTask;
        pscNetTask.setActivity(activity);
    }

    /**
     * 提交达人分享内容
     *
     * @param content
     */
    public void summitTatentShareContent(String content) {
        TalentShareTask talentShareTask = new TalentShareTask(content);
        talentShareTask.setActivity(pscNetTask.getSuningActivity());
        talentShareTask.setId(TalentConstant.TASK_TANTENT_SHARE);
        pscNetTask.executeNetTask(talentShareTask);
    }
}
