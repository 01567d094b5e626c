/*
 * Pairs the view that renders one WithdrawDetailVO with the presenter that loads a record by its
 * cash id and reports the result back through that view.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.WithdrawDetailVO;

public interface WithdrawDetailsContract {
    interface View extends IBaseView<Presenter> {
        /**
         * 显示提现详情
         */
        void showWithdrawDetails(WithdrawDetailVO vo);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 提现记录详情信息
         */
        void withdrawDetails(String cashUuid);
    }
}
