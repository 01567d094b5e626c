/*
 * Drives the login screen: it checks the phone, password and agreement input, sends the login
 * request, and then either finishes login or runs a face check through UserRepository and RPSDK
 * before finishing, when the cloud face config turns that on. Results reach the screen only
 * through LoginContract.View calls such as loginSuccess, loginIsFirst, clearPwd and toast.
 * ConfigRepository supplies the face switch, the common and login config, the service phone and
 * the privacy page. onCreate and onDestory must bracket the presenter's life so that onUIEvent can
 * receive EventBus events.
 */
package com.syrelio.driver.module.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.config.LoginStatus;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UIEvent;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RegUtils;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录--Presenter
 *
 * */
public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    @Inject
    SP mSP;
    private LoginContract.View mView;
    private UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;

    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository userRepository, ConfigRepository configRepository) {
        mView = view;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    @Override
    public void reqLogin(String phone, String password, boolean agreed) {
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.login_empty_phone);
            return;
        }

        if (!RegUtils.isMobileNumber(phone)) {
            toast(R.string.login_error_phone);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            toast(R.string.login_empty_pwd);
            return;
        }

        if (!agreed) {
            toast(R.string.login_not_agree);
            return;
        }

        // The face switch is read once, before the request, so the branch taken after success uses
        // the config as it stood when login began; a null bean skips face verification.
        ConfigValueEntity.FaceBean faceBean = mConfigRepository.cloudFace();
        // Phone and password both go through RandomUtil.RandomEncrypt before being sent; the
        // loading view is shown on subscribe and hidden after either success or error.
        mUserRepository.reqLogin(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt(password))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(driverEntity -> {
                    // The phone is saved as soon as the login call succeeds, before any face
                    // check, so getAccount returns it even if face verification later fails.
                    saveAccount(phone);
                    if (faceBean != null && faceBean.isLogin()) {
                        faceVerify(driverEntity, phone);
                    } else {
                        // Without face verification, an isFirst equal to LoginStatus.IS_FIRST
                        // sends the user down the first-login path with the phone; any other value
                        // finishes login.
                        if (LoginStatus.IS_FIRST.equals(driverEntity.isFirst))
                            mView.loginIsFirst(phone);
                        else
                            mView.loginSuccess();
                    }
                }, error -> {
                    // A RequestError with code 1012 goes to showAccountUnavailable with the server
                    // message; every other error, including errors that are not RequestError, goes
                    // to the shared showNetworkError handling.
                    if (error instanceof RequestError && ((RequestError) error).getErrCode() == 1012) {
                        mView.showAccountUnavailable(error.getMessage());
                    } else
                        showNetworkError(error, R.string.network_error, mView, mUserRepository);
                });
    }

    /**
     * 人脸验证
     * {@link ConfigValueEntity.FaceBean}
     *
     * @param driverEntity {@link DriverEntity}
     * @param phone        手机号
     */
    private void faceVerify(DriverEntity driverEntity, String phone) {
        // Requests a face token for the LOGINS_FACE scene; on success the result feeds
        // startFaceVerify.
        mUserRepository.faceVerify("LOGINS_FACE", phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faceVerifyEntity -> {
                    startFaceVerify(faceVerifyEntity, driverEntity, phone);
                }, error -> {
                    if (error instanceof RequestError) {
                        int errCode = ((RequestError) error).getErrCode();
                        // Codes 6004 and 6006 show the message and finish login directly, skipping
                        // the isFirst check used elsewhere; any other RequestError logs out and
                        // clears the password, so the user must log in again.
                        if (errCode == 6004 || errCode == 6006) {
                            mView.toast(error.getMessage());
                            mView.loginSuccess();
                        } else {
                            mUserRepository.logout();
                            mView.clearPwd();
                            mView.toast(error.getMessage());
                        }
                    } else {
                        // Errors that are not RequestError are logged and handled like a failed
                        // verification, with the generic network message.
                        KLog.e(error);
                        mUserRepository.logout();
                        mView.clearPwd();
                        mView.toast(R.string.network_error);
                    }
                });
    }

    /**
     * 保存手机号
     *
     * @param phone 手机号
     */
    @Override
    public void saveAccount(String phone) {
        mUserRepository.saveAccount(phone);
    }

    /**
     * 获取上次登录的手机号
     */
    @Override
    public String getAccount() {
        return mUserRepository.getAccount();
    }

    /**
     * Must run before onUIEvent can receive anything; pair it with onDestory, because EventBus
     * rejects registering the same subscriber twice.
     */
    public void onCreate() {
        //EventBus注册
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        //EventBus注销
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity faceVerifyEntity, DriverEntity driverEntity,
                                String phone) {
        // The SDK reports its outcome through this callback, and each handled outcome also reports
        // 1 (pass) or 0 (fail) to the server through faceVerityResult. For example, a pass on a
        // first login calls loginIsFirst, while a pass on a returning account saves the phone and
        // calls loginSuccess.
        RPSDK.start(faceVerifyEntity.getToken(), mView.getContext(), (RPSDK.AUDIT audit, String s) -> {
            switch (audit) {
                // 认证通过。
                case AUDIT_PASS:
                    faceVerityResult(phone, 1);
                    if (LoginStatus.IS_FIRST.equals(driverEntity.isFirst))
                        mView.loginIsFirst(phone);
                    else {
                        saveAccount(phone);
                        mView.loginSuccess();
                    }
                    break;
                // 认证不通过。
                case AUDIT_FAIL:
                    // A failed audit shows a long toast, then logs out and clears the password;
                    // AUDIT_NOT does the same without the toast.
                    Toast.makeText(mView.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
                    mUserRepository.logout();
                    mView.clearPwd();
                    faceVerityResult(phone, 0);
                    break;
                // 认证没有通过，或未执行认证
                case AUDIT_NOT:
                    mUserRepository.logout();
                    mView.clearPwd();
                    faceVerityResult(phone, 0);
                    break;
                // Any other audit value leaves the session as it is and reports nothing to the
                // server.
                default:
                    break;
            }
        });
    }

    @Override
    public void faceVerityResult(String phone, int result) {
        // The report is fire-and-forget: the success value is ignored and errors are only logged,
        // so a failed report never changes the login outcome.
        mUserRepository.faceInformResult(phone, result).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {
        }, KLog::e);
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonConfig() {
        return mConfigRepository.getCommonBean();
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return mConfigRepository.getLoginConfig();
    }

    @Override
    public String getServiceTel() {
        return mConfigRepository.getServiceTel();
    }

    @Override
    public void getPrivacy(H5Type type) {
        // Loads the privacy HTML off the main thread and opens it in the web view with the
        // requested type; failures are only logged.
        mConfigRepository.getPrivacy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(html -> mView.navigationWeb(type, html), KLog::e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        // Only event type 1 is handled, and it clears the password field; other types are ignored.
        switch (event.type) {
            case 1:
                mView.clearPwd();
                break;
            default:
                break;
        }
    }
}
