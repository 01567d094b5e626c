/*
 * Defines the home screen's view and presenter pair. The presenter declares requests for home
 * status, work info, appointments, order detail and a refreshable, pageable message list, along
 * with message delete and read-status updates. The view declares callbacks for showing those
 * results and connection notices, and for opening order screens. It also declares callbacks for
 * reassignment, order cancellation and order changes carried as SocketData.
 */
package com.syrelio.driver.module.main.home;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketData;

import java.util.List;

public interface HomeContract {
    interface View extends IBaseView<Presenter>{
        void showBall(boolean show);


        void showHomePageInfo(HomePageVO info);
        void showHomeStatus(OrderHomeStatusEntity status);

        void showNetworkNotice(boolean show);
        void showLocationNotice(boolean show);
        void showSocketNotice(boolean show);

        void setList(List<MessageVO> list);
        void setListFailed();
        void appendList(List<MessageVO> list);

        void appointmentList(List<OrderSummaryVO> data);

        /**
         * Receives a list position, the same kind of value deleteMsg takes alongside the message
         * id.
         */
        void deleteSuccess(int position);

        void updateSuccess();

        void openHeatMap();

        void showOrderPool(int remainNum);

        void openOrderDetail(OrderEntity order);

        void openOrderOngoing(String orderId);

        void reassign();

        void orderCancelled(SocketData data);

        void orderChangedToOther(SocketData data);
    }

    interface Presenter extends IBasePresenter{
        void reqHomeStatus();
        void getAppointmentList();
        void reqWorkInfo();


        void canRobOrders();

        void refresh();
        void loadMore();

        /**
         * 删除消息
         * @param position
         * @param id
         */
        void deleteMsg(int position,  String id);

        /**
         * 设置消息以阅读
         * @param status
         * @param id
         */
        void updateMsg(String id, int status);

        /**
         * 请求订单详情
         * @param orderId 订单id
         */
        void reqOrderDetail(String orderId);

        void onCreate();

        void onDestroy();


    }
}
