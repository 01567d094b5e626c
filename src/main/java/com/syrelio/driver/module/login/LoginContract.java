/*
 * Defines the two sides of the login screen: the View that the fragment implements and the
 * Presenter that it calls. User actions go from View to Presenter through reqLogin, getPrivacy and
 * saveAccount. The Presenter answers through View callbacks such as loginSuccess, loginIsFirst,
 * showAccountUnavailable and navigationWeb. A face check started with startFaceVerify comes back
 * through faceVerityResult, which then requests the login.
 */
package com.syrelio.driver.module.login;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;

public interface LoginContract {

    interface Presenter extends IBasePresenter {


        /**
         * 获取上次登录手机号
         */
        String getAccount();


        /**
         * 请求登录
         *
         * @param account
         * @param pwd
         * @param agreed
         */
        void reqLogin(String account, String pwd, boolean agreed);

        /**
         * 本地保存手机号
         *
         * @param account
         */
        void saveAccount(String account);


        /**
         * 启动人脸识别
         *
         * @param faceVerifyEntity 人脸识别提交参数
         * @param driverEntity     司机信息
         * @param faceId
         */
        void startFaceVerify(FaceVerifyEntity faceVerifyEntity, DriverEntity driverEntity, String faceId);


        /**
         * 人脸识别结果返回后，进行登录请求
         *
         * @param faceVerifyId
         * @param liveDetect
         */
        void faceVerityResult(String faceVerifyId, int liveDetect);


        /**
         * @param type 协议类型
         */
        void getPrivacy(H5Type type);

        /**
         * May be null; the fragment checks for null before reading the driver-registration switch.
         */
        ConfigValueEntity.LoginBean getLoginConfig();


        /**
         * May also be null; when present, its screenshot setting decides whether the login window
         * gets FLAG_SECURE.
         */
        ConfigValueEntity.CommonBean getCommonConfig();

        /**
         * Number that the account-blocked dialog dials when the user picks the contact option.
         */
        String getServiceTel();
    }


    interface View extends IBaseView<Presenter> {

        /**
         * 登录成功，跳转首页
         */
        void loginSuccess();


        /**
         * 密码小眼睛切换显示
         *
         * @param isChange
         */
        void changPwdDisplay(boolean isChange);

        /**
         * 清空输入密码框
         */
        void clearPwd();

        /**
         * Called for an account's first login; the fragment passes the account on to identity
         * verification.
         */
        void loginIsFirst(String account);

        /**
         * 账号不可用
         *
         * @param errorMsg
         */
        void showAccountUnavailable(String errorMsg);

        /**
         * Context that the presenter uses; the fragment's own getContext satisfies it.
         */
        Context getContext();


        /**
         * result is a JSON string, and the fragment reads either the agreement URL or the privacy
         * URL from it depending on type.
         */
        void navigationWeb(H5Type type, String result);
    }
}
