/*
 * The presenter fetches pages on refresh or loadMore. It gives the first page to the view through
 * setList, which replaces the rows, and later pages through appendList, which adds them. A failed
 * request in either case ends in loadFail.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;

import java.util.List;

/**
 * 提现记录
 */
public interface WithdrawRecordContract {

    interface View extends IBaseView<Presenter> {
        void setList(List<WithdrawRecordEntity> list);

        void appendList(List<WithdrawRecordEntity> list);

        /**
         * 加载失败，结束刷新和加载更多
         */
        void loadFail();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }
}
