/*
 * Defines the two sides of the assessment statistics screen: the presenter takes a start and end
 * date and fetches the data, and the view receives the resulting AssessmentStatisticalVO to
 * display.
 */
package com.syrelio.driver.module.main.mine.statistical;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;

/**
 * 考评统计契约类
 */
public interface AssessmentStatisticalContract {
    interface Presenter extends IBasePresenter {
        /**
         * 获取考评统计
         *
         * @param startDate 开始日期
         * @param endDate   结束日期
         */
        void reqAssessmentStatistical(String startDate, String endDate);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * 显示考评统计数据
         *
         * @param vo AssessmentStatisticalVO
         */
        void showAssessmentStatistical(AssessmentStatisticalVO vo);
    }
}
