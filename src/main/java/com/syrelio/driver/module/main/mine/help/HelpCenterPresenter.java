/*
 * Loads help-center data for the view. reqFAQs fetches the problems from the user repository,
 * converts each one to a FaqVO and hands the whole list to showFAQs. getServiceTel reads the
 * number straight from the config repository.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.FaqVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 帮助中心
 */

public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    HelpCenterContract.View mView;
    UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository, HelpCenterContract.View view, ConfigRepository configRepository) {
        this.mUserRepository = userRepository;
        mView = view;
        mConfigRepository = configRepository;
    }

    @Override
    public void reqFAQs() {
        // flatMapIterable splits the fetched list into single items so each can be mapped, and
        // toList gathers them back into one list. The loading view shows on subscribe and hides
        // after either success or error. Errors go to showNetworkError with the network_error
        // message.
        mUserRepository.getProblems()
                .flatMapIterable(faqBOS -> faqBOS)
                .map(FaqVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe((list) -> mView.showFAQs(list), e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }

    @Override
    public String getServiceTel() {
        return mConfigRepository.getServiceTel();
    }
}
