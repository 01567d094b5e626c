/*
 * Drives the driver's "mine" page. On subscribe it loads the user profile through UserRepository,
 * maps it to a MineVO and gives it to the view. On every subscribe it also picks the invite rules
 * for the current driver type from the sidebar config and passes them to the view. getInvite
 * fetches the govern config on an io thread and delivers it to setMessageLogo on the main thread,
 * logging failures with KLog. Both requests are kept in the inherited mSubscriptions so they can
 * be cancelled together.
 */
package com.syrelio.driver.module.main.mine;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MineVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    private final MineContract.View mView;
    private final UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;

    @Inject
    MinePresenter(MineContract.View mView, UserRepository mUserRepository,
                  ConfigRepository mConfigRepository) {
        this.mView = mView;
        this.mUserRepository = mUserRepository;
        this.mConfigRepository = mConfigRepository;
    }

    @Override
    public void subscribe() {
        // The profile request runs only while mFirstSubscribe is set, so coming back to the page
        // does not fetch it again. Failures go to the shared network error handling with the
        // network_error message.
        if (mFirstSubscribe) {
            mSubscriptions.add(mUserRepository.getUserInfo()
                    .map(MineVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(mView::showDriverInfo,
                            e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
        }

        // 分享邀约规则
        ConfigValueEntity.SidebarBean sideBarConfig = mConfigRepository.getSideBarConfig();
        // This starts as a newly built, empty bean, so a driver type that matches none of the four
        // cases still hands the view a non-null InviteBean.
        ConfigValueEntity.SidebarBean.InviteBean data = new ConfigValueEntity.SidebarBean.InviteBean();
        // Each driver type reads its own sidebar entry, and CARPOOL reads the one returned by
        // getJoin.
        switch (AppConfig.getDriverType()) {
            case DriverType.TAXI:
                data = sideBarConfig.getTaxi();
                break;
            case DriverType.SPECIAL:
                data = sideBarConfig.getSpecial();
                break;
            case DriverType.CARPOOL:
                data = sideBarConfig.getJoin();
                break;
            case DriverType.EXPRESS:
                data = sideBarConfig.getExpress();
                break;
        }
        mView.getInvitation(data);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void getInvite() {
        // Added to mSubscriptions, so unsubscribe cancels it when the page goes.
        mSubscriptions.add(mConfigRepository.getGovern()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::setMessageLogo, KLog::e));
    }

}
