/*
 * Fetches the live fare for one order, caches it, and confirms it with the server on request. The
 * fare is loaded once, on the first subscribe, and confirmFare relies on that cached fare to
 * report success to the View with its total. Both requests show the loading view while they run
 * and send errors to showNetworkError.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 费用核对
 */
public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter {
    private final PriceCheckContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;

    /**
     * Set through setOrderUuid before either request; mCost stays null until a fare fetch
     * succeeds.
     */
    private String mOrderUuid;
    private OrderCostEntity mCost;

    /**
     * The map manager is part of the component's wiring; fare confirmation sends no location.
     */
    @Inject
    public PriceCheckPresenter(PriceCheckContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository, ConfigRepository configRepository,
                               AMapManager aMapManager) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
        this.mConfigRepository = configRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Later subscribes, such as when the screen returns after onStop, keep the fare already
        // shown instead of fetching it again.
        if (mFirstSubscribe) {
            reqRealtimeFare();
        }
    }

    @Override
    public void setOrderUuid(String uuid) {
        this.mOrderUuid = uuid;
    }

    @Override
    public void reqRealtimeFare() {
        mSubscriptions.add(mOrderRepository.getRealtimeFare(mOrderUuid)
                .compose(RxUtil.<OrderCostEntity>applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(cost -> {
                    mCost = cost;
                    mView.showFare(cost);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void confirmFare() {
        // 未取到费用时不能确认
        if (mCost == null) {
            // Tapping confirm before a fare has arrived only retries the fetch, so the driver must
            // tap again once the fare is shown.
            reqRealtimeFare();
            return;
        }
        // 不修改里程、时长和费用
        mSubscriptions.add(mOrderRepository.confirmFare(mOrderUuid, null, null, null, null)
                .compose(RxUtil.<String>applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> mView.confirmSuccess(mOrderUuid, mCost.totalFare),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public String getPriceRules() {
        return mConfigRepository.getPriceRules();
    }
}
