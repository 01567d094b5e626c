/*
 * Contract between the duty panel's view and presenter. The presenter handles duty status, going
 * on and off duty, order details and face verification. The view shows the results through its
 * show methods and openOrderPopup. DutyFragment implements the View side.
 */
package com.syrelio.driver.module.main.duty;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.FaceVerifyEntity;

public interface DutyContract {

    interface View extends IBaseView<Presenter> {
        void showDuty();

        void showOnDuty();

        void showOffDuty();

        void openOrderPopup(String orderId, boolean isCharge);

        /**
         * The network, location and socket flags are combined by DutyFragment to decide whether an
         * on-duty driver sees the listening state or the connecting state.
         */
        void showNetwork(boolean isNetwork);

        void showLocation(boolean isLocation);

        void showSocket(boolean isSocket);

        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        void reqDutyStatus();

        void reqOrderDetail(String orderId, boolean isCharge);

        void reqOnduty();

        void reqOffduty();

        void getFaceToken();

        void startFaceVerify(FaceVerifyEntity faceVerifyEntity, String orderNo );

        void faceVerityResult(String phone, int result);
    }
}
