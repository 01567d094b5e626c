/*
 * Pairs the feedback view and presenter. The presenter submits the text, and the view learns of
 * success through feedbackSuccess.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * 意见反馈
 */
public interface FeedbackContract {

    interface View extends IBaseView<Presenter> {
        void feedbackSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 提交意见反馈
         *
         * @param content 意见描述
         */
        void feedback(String content);
    }
}
