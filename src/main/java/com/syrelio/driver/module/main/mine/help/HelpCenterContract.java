/*
 * Pairs the help-center view and presenter. The presenter fetches the FAQs and passes them to the
 * view through showFAQs, and it returns the service phone number directly through getServiceTel.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.FaqVO;

import java.util.List;

/**
 * 帮助中心
 */

public interface HelpCenterContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 显示常见问题列表
         *
         * @param faqs
         */
        void showFAQs(List<FaqVO> faqs);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取常见问题列表
         */
        void reqFAQs();

        /**
         * 获取客服热线
         */
        String getServiceTel();
    }

}
