/*
 * Fetches city and queue data for the queue detail view and pushes the results back to it. Each
 * request flattens the repository's list, converts every item into a view object, gathers them
 * into one list, and delivers it through the schedulers from RxUtil. Errors go to
 * showNetworkError, and each subscription is added to mSubscriptions. onCreate and onDestory
 * register and unregister it with the default EventBus, through which queue update events make the
 * view reload its current city.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UpdataQueuelListEvent;
import com.syrelio.driver.module.vo.LineCityVO;
import com.syrelio.driver.module.vo.LineListVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpoolQueueDetailPresenter extends BasePresenter implements CarpoolQueueDetailContract.Presenter {

    private final CarpoolQueueDetailContract.View mView;
    private final UserRepository mUserRepository;
    private final CarpoolRepository mCarpoolRepository;

    @Inject
    public CarpoolQueueDetailPresenter(CarpoolQueueDetailContract.View mView, CarpoolRepository mCarpoolRepository,
                                       UserRepository mUserRepository) {
        this.mView = mView;
        this.mUserRepository = mUserRepository;
        this.mCarpoolRepository = mCarpoolRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reqCarpoolLineCity() {
        // The city list is requested for the position UserRepository holds.
        mSubscriptions.add(mCarpoolRepository.reqCarpoolLineCity(mUserRepository.getLatLng().latitude, mUserRepository.getLatLng().longitude)
                .flatMapIterable(list -> list)
                .map(LineCityVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::seDataCarpoolLineCityList,
                        e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void reqCarpoolgetLineList(String cityUuid) {
        // The loading text is shown before the request, so the status line reflects the pending
        // reload.
        mView.setLoadingText();
        mSubscriptions.add(mCarpoolRepository.reqCarpoolgetLineList(cityUuid)
                .flatMapIterable(list -> list)
                .map(LineListVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::setDataCarpoolLineList,
                        e -> showNetworkError(e, mView, mUserRepository)));
    }


    /**
     * Runs on the main thread, so the view can update its widgets. Events arrive only between
     * onCreate and onDestory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataQueueList(UpdataQueuelListEvent event) {
        mView.updataCarpoolLineList();
    }

    @Override
    public String getDriUuid() {
        return mUserRepository.getLocalDriverUuid();
    }
}
