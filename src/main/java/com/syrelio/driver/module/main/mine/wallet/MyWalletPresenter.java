/*
 * Supplies the wallet screen's data and settings: reqDriverInfo reloads the user record and pushes
 * it, converted to a MyWalletVO, to the view, while the two config methods read the sidebar
 * settings for the current driver type. Load failures go to the shared error handler instead of
 * the view.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MyWalletVO;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 页面：我的钱包
 */

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter {

    private MyWalletContract.View mView;
    private final UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;

    @Inject
    public MyWalletPresenter(MyWalletContract.View view, UserRepository userRepository, ConfigRepository configRepository) {
        mView = view;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    @Override
    public void reqDriverInfo() {

        // Triggers a repository refresh before subscribing to the user info stream below.
        mUserRepository.refreshUserInfo();

        // Each emitted user record is mapped to a wallet view object and delivered to
        // showDriverInfo; an error ends in showNetworkError with the generic network message.
        mUserRepository
                .getUserInfo()
                .map(MyWalletVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(walletVO -> {
                    mView.showDriverInfo(walletVO);
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                });
    }

    @Override
    public String getRuleExplain() {
        return mConfigRepository.getRuleExplain();
    }


    @Override
    public boolean isDriverWithdrawal() {

        ConfigValueEntity.SidebarBean sideBarConfig = mConfigRepository.getSideBarConfig();

        // Driver types not matched below leave this false, which hides withdrawal on the wallet
        // screen.
        boolean isDriverWithdrawal = false;

        int driverType = AppConfig.getDriverType();

        // Each driver type reads its own section of the sidebar config; a CARPOOL driver, for
        // example, reads the join section.
        switch (driverType) {
            case DriverType.SPECIAL:// 专车

                isDriverWithdrawal = sideBarConfig.getSpecial().isDriverWithdrawal();
                break;

            case DriverType.CARPOOL:// 加盟

                isDriverWithdrawal = sideBarConfig.getJoin().isDriverWithdrawal();
                break;

            case DriverType.EXPRESS: // 快运
                isDriverWithdrawal = sideBarConfig.getExpress().isDriverWithdrawal();
                break;

            case DriverType.TAXI: // 出租
                isDriverWithdrawal = sideBarConfig.getTaxi().isDriverWithdrawal();
                break;

        }

        return isDriverWithdrawal;
    }

    @Override
    public List<Integer> getWithdrawalPeriod() {

        // Used when the driver type matches no case; its period list is then what the fragment
        // receives.
        ConfigValueEntity.SidebarBean.InviteBean inviteBean = new ConfigValueEntity.SidebarBean.InviteBean();

        int driverType = AppConfig.getDriverType();

        switch (driverType) {
            case DriverType.SPECIAL:  //专车

                // The config is read on each call, so the fragment sees the current periods each
                // time showDriverInfo runs.
                inviteBean = mConfigRepository.getSideBarConfig().getSpecial();
                break;

            case DriverType.CARPOOL:     //加盟

                inviteBean = mConfigRepository.getSideBarConfig().getJoin();
                break;

            case DriverType.EXPRESS:  //快运

                inviteBean = mConfigRepository.getSideBarConfig().getExpress();
                break;

            case DriverType.TAXI:     //出租

                inviteBean = mConfigRepository.getSideBarConfig().getTaxi();
                break;

        }

        return inviteBean.getWithdrawalPeriod();
    }


}
