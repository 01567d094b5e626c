/*
 * Links the withdrawal form with its presenter: the presenter loads driver info and submits
 * withdrawals, and the view shows that info or the outcome.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.module.vo.WithdrawalVO;

/**
 * 提现
 */
public interface WithdrawContract {

    interface View extends IBaseView<Presenter> {
        void showDriverInfo(WithdrawalVO vo);

        void withdrawSuccess();

        /**
         * The fragment shows only msg as a toast; code is not used there.
         */
        void withdrawFail(int code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void reqDriverInfo();

        /**
         * @param account     提现账号
         * @param accountName 收款人
         * @param cash        提现金额（元）
         * @param password    登录密码
         */
        void withdrawal(String account, String accountName, int cash, String password);

        /**
         * A null result leaves the fragment's window flags untouched.
         */
        ConfigValueEntity.CommonBean getCommonConfig();
    }
}
