/*
 * Loads one withdrawal record for the details view. withdrawDetails asks UserRepository for the
 * record, converts it with WithdrawDetailVO.createFrom, and reports the outcome to the view,
 * showing a loading state while the request runs.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.WithdrawDetailVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class WithdrawDetailsPresenter extends BasePresenter implements WithdrawDetailsContract.Presenter {

    private UserRepository mUserRepository;
    private WithdrawDetailsContract.View mView;

    @Inject
    public WithdrawDetailsPresenter(UserRepository userRepository, WithdrawDetailsContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void withdrawDetails(String cashUuid) {
        // The loading view appears on subscribe and is hidden after both success and error,
        // because doAfterTerminate runs in either case. Errors go to showNetworkError with the
        // network_error message.
        mSubscriptions.add(mUserRepository.getWithdrawInfo(cashUuid)
                .map(withdrawDetailResultVO -> WithdrawDetailVO.createFrom(withdrawDetailResultVO))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(vo -> mView.showWithdrawDetails(vo),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }
}
