/*
 * Drives the driver's home screen: subscribe() starts four separate loads (work info, the order
 * under way, appointments and the pool count) and hands each result to the view, while refresh()
 * and loadMore() page through messages using nowPage. The AppConfig carpool flag is read on each
 * call and decides whether the order under way and the pool count come from the carpool repository
 * or the order repository. EventBus pushes for network, map, socket and order changes become view
 * notices or reload the order under way. Those pushes arrive only between onCreate() and
 * onDestroy(). The list-loading streams are kept in the inherited mSubscriptions.
 */
package com.syrelio.driver.module.main.home;

import com.socks.library.KLog;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Home page: the driver's work, the order under way, appointments, the order pool and the messages.
 */
public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    private final HomeContract.View mView;
    private final OrderRepository mOrderRepository;
    private final CarpoolRepository mCarpoolRepository;
    private final UserRepository mUserRepository;
    /**
     * The next message page to fetch; refresh loads page 1 and sets it to 2.
     */
    private int nowPage = 1;

    /**
     * Built by HomePresenter_Factory. The view and the three repositories stored here are the only
     * collaborators the requests below use.
     */
    @Inject
    public HomePresenter(HomeContract.View view, OrderRepository orderRepository,
                         CarpoolRepository carpoolRepository, UserRepository userRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mCarpoolRepository = carpoolRepository;
        mUserRepository = userRepository;
    }

    /**
     * Every return to the page reloads what may have changed meanwhile.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        // The four loads run side by side and report to the view on their own, so a failing one
        // does not stop the others.
        reqWorkInfo();
        reqHomeStatus();
        getAppointmentList();
        canRobOrders();
    }

    @Override
    public void onCreate() {
        // Until this registration runs, no network, map, socket or order push reaches the
        // @Subscribe methods below, which all run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with onCreate(). EventBus keeps a reference to a registered subscriber until it is
        // unregistered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A carpool driver's order under way is the first of his trips on the road.
     */
    @Override
    public void reqHomeStatus() {
        // In carpool mode, an empty trip list yields a new entity whose orderUuid and status are
        // never set. With trips [A, B], only A's mainOrderUuid and mainJoinStatus are copied.
        Observable<OrderHomeStatusEntity> status = AppConfig.isCarpool()
                ? mCarpoolRepository.underWay().map(orders -> {
                    OrderHomeStatusEntity entity = new OrderHomeStatusEntity();
                    if (!orders.isEmpty()) {
                        entity.orderUuid = orders.get(0).mainOrderUuid;
                        entity.status = orders.get(0).mainJoinStatus;
                    }
                    return entity;
                })
                : mOrderRepository.reqHomeStatus();
        // Either source ends in the same view call, and its errors go to the shared
        // showNetworkError handling.
        mSubscriptions.add(status
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showHomeStatus, e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void getAppointmentList() {
        // Each appointment entity becomes an OrderSummaryVO, and toList gathers them into one list
        // for the view, so an empty response gives an empty list. A failure is only logged and the
        // view is not called.
        mSubscriptions.add(mOrderRepository.getAppointmentList()
                .flatMapIterable(list -> list)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::appointmentList, KLog::e));
    }

    @Override
    public void reqWorkInfo() {
        // A failure is only logged, and the view's work info stays as it was.
        mSubscriptions.add(mUserRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showHomePageInfo, KLog::e));
    }

    /**
     * The ball shows how many orders wait in the pool; it hides when none do.
     */
    @Override
    public void canRobOrders() {
        Observable<CanGrapOrdersEntity> pool = AppConfig.isCarpool()
                ? mCarpoolRepository.getPoolCount()
                : mOrderRepository.canGrapOrders(mUserRepository.getLocalDriverUuid());
        // A count of 0 or less hides the ball, but showOrderPool still receives the count. For
        // example, 0 hides the ball and passes 0, while 3 shows the ball and passes 3.
        mSubscriptions.add(pool
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    mView.showBall(entity.count > 0);
                    mView.showOrderPool(entity.count);
                }, KLog::e));
    }

    @Override
    public void refresh() {
        // Always asks for page 1, with the same second argument that loadMore uses.
        // doAfterTerminate runs after success and after error alike, so nowPage becomes 2 in both
        // cases. On error, setListFailed reaches the view before the shared error handling.
        mSubscriptions.add(mUserRepository.getMsgList(1, 2)
                .flatMapIterable(result -> result)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(mView::setList, e -> {
                    mView.setListFailed();
                    showNetworkError(e, mView, mUserRepository);
                }));
    }

    @Override
    public void loadMore() {
        // Fetches the page that nowPage names. toList emits one list per request, so doOnNext
        // raises nowPage once, and only on success. For example, after refresh nowPage is 2, and a
        // successful loadMore appends page 2 and leaves nowPage at 3. After an error nowPage is
        // unchanged, so the next call asks for the same page again.
        mSubscriptions.add(mUserRepository.getMsgList(nowPage, 2)
                .flatMapIterable(result -> result)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(list -> nowPage++)
                .subscribe(mView::appendList, e -> showNetworkError(e, mView, mUserRepository)));
    }

    /**
     * The view passes the row's position as the first argument, so the row can go once the
     * server has deleted the message.
     */
    @Override
    public void deleteMsg(int position, String id) {
        mUserRepository.deleteMsg(id)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> mView.deleteSuccess(position), e -> showNetworkError(e, mView, mUserRepository));
    }

    @Override
    public void updateMsg(String id, int status) {
        // The reply value is ignored: success only calls updateSuccess() with no arguments, and a
        // failure is only logged.
        mUserRepository.updateMsg(id, status)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> mView.updateSuccess(), KLog::e);
    }

    /**
     * A carpool trip opens its trip screen; any other order opens the screen of its status once
     * its detail is loaded.
     */
    @Override
    public void reqOrderDetail(String orderId) {
        // The carpool path makes no request and passes orderId on unchanged.
        if (AppConfig.isCarpool()) {
            mView.openOrderOngoing(orderId);
            return;
        }
        // The loaded detail goes straight to openOrderDetail. On failure, no screen opens.
        mOrderRepository.reqOrderDetail(orderId, true)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::openOrderDetail, e -> showNetworkError(e, mView, mUserRepository));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // The network notice shows only for event type 2 and hides for any other type.
        mView.showNetworkNotice(event.type == 2);
    }

    /**
     * Each position the map reports (MapEvent 205) tells whether locating works.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        if (event.type == 205) {
            // A null position shows the notice, and a non-null one hides it.
            mView.showLocationNotice(event.obj1 == null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // A disconnect shows the notice and a connect hides it. Other socket event types are
        // ignored.
        if (event.type == SocketEvent.CONNECTED || event.type == SocketEvent.DISCONNECTED) {
            mView.showSocketNotice(event.type == SocketEvent.DISCONNECTED);
        }
    }

    /**
     * 3004 cancels the driver's order, 3005 gives it to another driver, 3006 reassigns it; each
     * reloads the order under way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // For 3004 and 3005 the push payload is optional: without it the view gets no message, but
        // the order under way is still reloaded. Other event types are ignored.
        switch (event.type) {
            case 3004:
                if (event.obj1 != null) {
                    mView.orderCancelled(((SocketPushContent) event.obj1).data);
                }
                reqHomeStatus();
                break;
            case 3005:
                if (event.obj1 != null) {
                    mView.orderChangedToOther(((SocketPushContent) event.obj1).data);
                }
                reqHomeStatus();
                break;
            case 3006:
                mView.reassign();
                reqHomeStatus();
                break;
            default:
                break;
        }
    }
}
