/*
 * Sends the fare entered for one order to OrderRepository and reports success back to the view.
 * setOrderUuid must be called first, because updateFare reads the stored uuid. On success the same
 * uuid and amounts are echoed to updateFareSuccess; failures go to showNetworkError.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 费用录入
 */

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {
    private final PriceInputContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;

    private String mOrderUuid;

    @Inject
    public PriceInputPresenter(PriceInputContract.View view,
                               OrderRepository orderRepository,
                               UserRepository userRepository) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
    }

    @Override
    public void setOrderUuid(String uuid) {
        this.mOrderUuid = uuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void updateFare(double fare, Double other) {
        // The returned String is not used. Its arrival alone triggers updateFareSuccess, with the
        // values passed in rather than values read back from the server.
        mOrderRepository.reqUpdateFare(mOrderUuid, fare, other)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(string -> mView.updateFareSuccess(mOrderUuid, fare, other),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository));
    }

}
