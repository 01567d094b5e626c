/*
 * Runs the withdraw screen's requests and passes the results to the view. reqDriverInfo calls
 * refreshUserInfo, then maps the repository's user info into a WithdrawalVO and sends it to
 * showDriverInfo. withdrawal runs the account, account name and password through
 * RandomUtil.RandomEncrypt, sends them with the cash amount unchanged, and reports success or
 * failure to the view. Both requests show the loading view on subscribe and hide it after they
 * terminate, whether they succeed or fail. getCommonConfig reads a stored object from SP.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.WithdrawalVO;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import javax.inject.Inject;

public class WithdrawPresenter extends BasePresenter implements WithdrawContract.Presenter {
    private UserRepository mUserRepository;
    private WithdrawContract.View mView;
    /**
     * Filled by field injection after the constructor runs, so it is null inside the constructor;
     * getCommonConfig relies on the members injector having run.
     */
    @Inject
    SP mSP;

    @Inject
    public WithdrawPresenter(final UserRepository mUserRepository, final WithdrawContract.View mView) {
        this.mUserRepository = mUserRepository;
        this.mView = mView;
    }

    @Override
    public void reqDriverInfo() {
        // Called before getUserInfo is subscribed; nothing here waits for it or uses its result.
        mUserRepository.refreshUserInfo();
        mUserRepository.getUserInfo()
                .map(WithdrawalVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(vo -> mView.showDriverInfo(vo), KLog::e);
    }

    @Override
    public void withdrawal(String account, String accountName, int cash, String password) {
        mUserRepository.withdrawal(RandomUtil.RandomEncrypt(account),
                RandomUtil.RandomEncrypt(accountName),
                cash,
                RandomUtil.RandomEncrypt(password))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> mView.withdrawSuccess(), e -> {
                    // The generic network error handling runs for every failure. Only when the
                    // cause of e is a RequestError does the view also get withdrawFail with that
                    // error's code and message; any other error gets the generic handling alone.
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    Throwable throwable = e.getCause();
                    if (throwable instanceof RequestError) {
                        RequestError requestError = (RequestError) throwable;
                        mView.withdrawFail(requestError.getErrCode(), requestError.getMessage());
                    }
                });
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonConfig() {
        // Returns whatever SP holds under the "commonConfig" key, read as a CommonBean.
        return mSP.getObject("commonConfig", ConfigValueEntity.CommonBean.class);
    }
}
