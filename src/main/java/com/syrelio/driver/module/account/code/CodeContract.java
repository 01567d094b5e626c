/*
 * Pairs the verification-code view with its presenter. The presenter sends and checks codes and
 * runs face verification. It then calls back into the view to show the countdown, clear the input
 * or move on with the accepted code.
 */
package com.syrelio.driver.module.account.code;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.FaceVerifyEntity;

public interface CodeContract {

    interface View extends IBaseView<Presenter> {

        Context getContext();

        void sendCodeSuccess();

        void setTimerDisplay(int time);

        void verifyCodeSuccess(String code);

        void resetCodeInput();

        /**
         * The presenter reads this before verifying, to decide whether to store the driver type
         * from the temporary driver entity.
         */
        boolean isFirstLogin();
    }

    interface Presenter extends IBasePresenter {

        void sendCode(String phone);

        void verifyCode(String phone, String code);

        void startFaceVerify(FaceVerifyEntity faceVerifyEntity, String code, String phone);

        void faceVerityResult(String phone, int passFlag);
    }
}
