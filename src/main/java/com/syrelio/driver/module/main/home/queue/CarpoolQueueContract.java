/*
 * Defines the two sides of the carpool queue screen. The presenter takes requests for cities, face
 * verification, going on and off queue, queue status and order details. It answers through the
 * view's display methods. The view also shows connection health and opens order screens.
 */
package com.syrelio.driver.module.main.home.queue;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;

import java.util.List;

public interface CarpoolQueueContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The fragment handles both null and empty lists here, so callers may pass either.
         */
        void showCityPop(List<QueueCityEntity> data);

        void showQueue();

        void showOnQueue();

        void showOffQueue();

        Context getContext();

        void openOrderPopup(String orderId, String orderNo, boolean isConfirm);

        void openMergerOrder(String[] orders);

        // 弹窗询问
        void showFailOrderDialog(String tip);

        /**
         * Network, location and socket state arrive one at a time, and the view combines them into
         * a single on-queue look.
         */
        void showNetwork(boolean isNetwork);

        void showLocation(boolean isLocation);

        void showSocket(boolean isSocket);
    }

    interface Presenter extends IBasePresenter {

        void reqCity();

        void reqOnQueue(String id);

        void getFaceToken(String id);

        /**
         * 开始活体检测
         */
        void startFaceVerify(FaceVerifyEntity faceVerifyRequest, String phone, String driverUuid);

        /**
         * 检测结果回调
         */
        void faceVerityResult(String phone, int result);

        void reqOffQueue();

        void reqQueueStatus();

        void reqOrderDetail(String orderId, String orderNo, boolean isConfirm);
    }
}
