/*
 * Pages withdrawal records from the user repository. refresh always asks for page 1, while
 * loadMore asks for nowPage and advances it only when the page arrives, so a failed page is asked
 * for again on the next loadMore. Both requests go through RxUtil's schedulers, are kept in
 * mSubscriptions, and share loadFail for errors.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 提现记录：分页加载，刷新取第 1 页
 */
public class WithdrawRecordPresenter extends BasePresenter implements WithdrawRecordContract.Presenter {

    private final UserRepository mUserRepository;
    private final WithdrawRecordContract.View mView;
    /**
     * 下一次加载更多的页数
     */
    private int nowPage = 2;

    @Inject
    public WithdrawRecordPresenter(UserRepository userRepository, WithdrawRecordContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void refresh() {
        mSubscriptions.add(mUserRepository.getWithdrawRecords(1)
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> {
                    // Reset only once page 1 has arrived. After pages 1 to 3 are loaded nowPage is
                    // 4, and a successful refresh sets it back to 2.
                    nowPage = 2;
                    mView.setList(list);
                }, this::loadFail));
    }

    @Override
    public void loadMore() {
        mSubscriptions.add(mUserRepository.getWithdrawRecords(nowPage)
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> {
                    // Advanced only on success; an error leaves nowPage unchanged.
                    nowPage++;
                    mView.appendList(list);
                }, this::loadFail));
    }

    /**
     * Used by both refresh and loadMore. It ends the list's loading state first, then shows the
     * error message.
     */
    private void loadFail(Throwable e) {
        mView.loadFail();
        showNetworkError(e, R.string.network_error, mView, mUserRepository);
    }
}
