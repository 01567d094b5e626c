/*
 * Pairs the wallet screen's view and presenter: the presenter loads wallet data, passes it back
 * through showDriverInfo, and answers config queries on withdrawal, its rule page and its allowed
 * weekdays.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MyWalletVO;

import java.util.List;

/**
 * 页面：我的钱包
 */

public interface MyWalletContract {
    interface View extends IBaseView<Presenter> {
        void showDriverInfo(MyWalletVO wallet);
    }

    interface Presenter extends IBasePresenter {
        void reqDriverInfo();

        String getRuleExplain();

        boolean isDriverWithdrawal();

        List<Integer> getWithdrawalPeriod();

    }
}
