/*
 * page picks the carpool repository or the order repository on every call from
 * AppConfig.isCarpool. rows turns each raw entry into a summary, and refresh and loadMore keep
 * nowPage and mLoaded to tell the view when the server's totalCount is reached. openOrder loads
 * the chosen order's detail and hands it to the view, which picks the screen.
 */
package com.syrelio.driver.module.main.orders;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.OrderDataVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Pages through the driver's orders: a carpool driver's passenger orders, or the other drivers'
 * orders of every status.
 */
public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {
    /**
     * Sent as the page size to both repositories, whichever one page picks.
     */
    private static final int PAGE_SIZE = 10;

    private final OrderListContract.View mView;
    private final OrderRepository mOrderRepository;
    private final CarpoolRepository mCarpoolRepository;
    private final UserRepository mUserRepository;
    /**
     * The next page to fetch and how many orders are shown so far.
     */
    private int nowPage = 1;
    /**
     * Reset by refresh to the first page's row count and grown by every loaded page; compared with
     * totalCount to decide noMore.
     */
    private int mLoaded;

    @Inject
    public OrderListPresenter(OrderListContract.View view, OrderRepository orderRepository,
                              CarpoolRepository carpoolRepository, UserRepository userRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mCarpoolRepository = carpoolRepository;
        mUserRepository = userRepository;
    }

    /**
     * The repository is chosen at each request, not once at construction.
     */
    private Observable<OrderDataVO> page(int page) {
        return AppConfig.isCarpool()
                ? mCarpoolRepository.getCarpoolList(page, PAGE_SIZE, 0, null, null)
                : mOrderRepository.reqOrderList(page, PAGE_SIZE, 0);
    }

    /**
     * A null list gives an empty result rather than null, so callers can always read size and
     * isEmpty.
     */
    private static List<OrderSummaryVO> rows(OrderDataVO data) {
        List<OrderSummaryVO> rows = new ArrayList<>();
        if (data.list != null) {
            for (int i = 0; i < data.list.size(); i++) {
                rows.add(OrderSummaryVO.createFrom(data.list.get(i)));
            }
        }
        return rows;
    }

    @Override
    public void refresh() {
        mSubscriptions.add(page(1)
                .compose(RxUtil.applySchedulers())
                .subscribe(data -> {
                    List<OrderSummaryVO> rows = rows(data);
                    nowPage = 2;
                    mLoaded = rows.size();
                    // With totalCount 23: refresh loads 10 rows and noMore is false. Page 2 brings
                    // mLoaded to 20, still false. Page 3 adds 3 to make 23, so noMore is true and
                    // nowPage is 4. An empty page also ends paging, even when totalCount is
                    // larger.
                    mView.setList(rows, rows.isEmpty() || mLoaded >= data.totalCount);
                }, e -> {
                    // Ends the pull-down indicator before the error is shown.
                    mView.setListFailed();
                    showNetworkError(e, mView, mUserRepository);
                }));
    }

    @Override
    public void loadMore() {
        mSubscriptions.add(page(nowPage)
                .compose(RxUtil.applySchedulers())
                .subscribe(data -> {
                    List<OrderSummaryVO> rows = rows(data);
                    // Advanced only when the page arrives; on error nowPage stays, so the next
                    // loadMore asks for the same page again.
                    nowPage++;
                    mLoaded += rows.size();
                    mView.appendList(rows, rows.isEmpty() || mLoaded >= data.totalCount);
                }, e -> showNetworkError(e, mView, mUserRepository)));
    }

    /**
     * A carpool passenger order opens the trip it belongs to; any other order opens the screen of
     * its status once its detail is loaded.
     */
    @Override
    public void openOrder(OrderSummaryVO order) {
        if (!AppConfig.isCarpool()) {
            // In non-carpool mode the full OrderEntity detail goes to the view, which then chooses
            // the screen.
            mOrderRepository.reqOrderDetail(order.uuid, true)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(mView::openOrder, e -> showNetworkError(e, mView, mUserRepository));
            return;
        }
        mCarpoolRepository.reqDetailOrder(order.uuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(detail -> mView.openCarpoolOrder(detail.mainOrderUuid),
                        e -> showNetworkError(e, mView, mUserRepository));
    }
}
