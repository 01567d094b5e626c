/*
 * Pairs the evaluation presenter and view. The presenter fetches the overall rating and pages of
 * yesterday's comments, and the view receives either result or a failure code and message.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;

import java.util.List;

public interface EvaluationContract {

    interface Presenter extends IBasePresenter {

        /**
         * 获取司机总评价
         */
        void reqEvaluation();

        /**
         * 获取司机昨日评价
         *
         * @param page 页数
         */
        void reqYesterdayEvaluates(int page);
    }

    interface View extends IBaseView<Presenter> {

        void showEvaluation(EvaluationVO data);

        void showYesterdayEvaluates(List<CommentVO> data);

        void reqFail(int code, String msg);
    }
}
