/*
 * Loads fare data for one order and pushes it to the price detail view. The caller must store the
 * order uuid with setOrderUuid before making any of the three fare requests, because each one
 * passes that uuid to OrderRepository. Each request runs through RxUtil.applySchedulers and is
 * kept in the inherited mSubscriptions. Each sends its OrderCostEntity to the same setDisplay call
 * and reports failures through showNetworkError. getPriceRules reads straight from
 * ConfigRepository.
 */
package com.syrelio.driver.module.order.price;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 计价详情
 */

public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {

    private PriceDetailContract.View mView;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private ConfigRepository mConfigRepository;

    /**
     * Order uuid set by setOrderUuid. It is null until then and is passed unchanged to every
     * repository call.
     */
    private String mOrderUuid;

    @Inject
    public PriceDetailPresenter(PriceDetailContract.View view, OrderRepository orderRepository,
                                UserRepository userRepository, ConfigRepository configRepository) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
        this.mConfigRepository = configRepository;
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
    public void getRealtimeFare() {
        // Fetches the live fare for mOrderUuid. Both success and failure are logged under the
        // RealtimeFare tag with the uuid appended for tracing.
        mSubscriptions.add(mOrderRepository.getRealtimeFare(mOrderUuid)
                .compose(RxUtil.<OrderCostEntity>applySchedulers())
                .subscribe(
                        realTimePrice -> {
                            KLog.i("RealtimeFare", mOrderUuid);
                            mView.setDisplay(realTimePrice);
                        },
                        throwable -> {
                            showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                            KLog.i("RealtimeFare", throwable.getLocalizedMessage() + "," +mOrderUuid);
                        }));

    }


    @Override
    public void reqOrderFare() {
        // Same flow as getRealtimeFare, but against orderFare, and it reads the uuid through
        // getOrderUuid. The appended "" in the log calls turns a null uuid or message into the
        // text "null".
        mSubscriptions.add(mOrderRepository.orderFare(getOrderUuid())
                .compose(RxUtil.<OrderCostEntity>applySchedulers())
                .subscribe(
                        realTimePrice -> {
                            mView.setDisplay(realTimePrice);
                            KLog.i("order",getOrderUuid()+"");
                        },
                        throwable -> {
                            showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                            KLog.i("order",throwable.getLocalizedMessage()+"");
                        })
        );
    }

    @Override
    public void reqFareItems() {
        // Requests the itemised fare lines and logs nothing. All three requests write to the same
        // setDisplay, so whichever response arrives last decides what is shown.
        mSubscriptions.add(mOrderRepository.reqFareItems(mOrderUuid)
                .compose(RxUtil.<OrderCostEntity>applySchedulers())
                .subscribe(
                        realTimePrice -> mView.setDisplay(realTimePrice),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public String getPriceRules() {
        // Synchronous read from configuration, with no network call and no view update.
        return mConfigRepository.getPriceRules();
    }
}
