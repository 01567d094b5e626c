/*
 * Runs the verification-code flow. sendCode requests a code and, on success, starts a 60-second
 * countdown that a Handler runnable decrements once per second and pushes to the view. verifyCode
 * checks the entered code. When the cloud-face config asks for it, verifyCode then fetches a
 * face-verification token and starts the RPSDK check, and the pass or fail is reported back to the
 * server. Phone and code go through RandomUtil.RandomEncrypt before they are sent. The code and
 * face-token requests are held in mSubscriptions, which onDestroy clears along with any pending
 * countdown tick.
 */
package com.syrelio.driver.module.account.code;

import android.os.Handler;
import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodePresenter extends BasePresenter implements CodeContract.Presenter {

    private final CodeContract.View mView;
    private final UserRepository mUserRepository;
    private final ConfigRepository configRepository;
    /**
     * Length of the resend countdown in seconds, one tick per 1000 ms post.
     */
    private static final int COOLING_TIME_COUNT = 60;

    /**
     * Refreshed from the cloud-face config on each verifyCode call; it keeps its last value when
     * that config is null.
     */
    private boolean isResetPasswordFace = false;
    private int mRemainTime;
    /**
     * Bound to the looper of the thread that constructs the presenter, so the countdown ticks run
     * on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Each tick decrements the count, shows it and reposts itself only while it is above zero. For
     * example, from 60 it posts 59 more times and stops after showing 0, which re-enables resend.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing queued copies first keeps at most one tick pending.
            mHandler.removeCallbacks(mRunnable);
            mRemainTime--;
            mView.setTimerDisplay(mRemainTime);
            if (mRemainTime > 0) {
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
    };
    @Inject
    SP mSP;

    @Inject
    public CodePresenter(CodeContract.View view, UserRepository userRepository, ConfigRepository configRepository) {
        mView = view;
        mUserRepository = userRepository;
        this.configRepository = configRepository;
    }

    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        // Clearing the subscriptions stops in-flight requests from calling back into the view
        // after it is destroyed.
        mSubscriptions.clear();
    }

    @Override
    public void sendCode(String phone) {
        mSubscriptions.add(mUserRepository.sendCode(RandomUtil.RandomEncrypt(phone))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(response -> {
                    mView.sendCodeSuccess();
                    // Any pending tick is removed before the reset, so a resend at 30 seconds
                    // restarts a single countdown from 60 instead of running two.
                    mHandler.removeCallbacks(mRunnable);
                    mRemainTime = COOLING_TIME_COUNT;
                    mView.setTimerDisplay(mRemainTime);
                    mHandler.postDelayed(mRunnable, 1000);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void verifyCode(String phone, String code) {
        // Read before the request is sent. On a first login its businessType is stored as the
        // driver type, so the entity must be non-null then.
        DriverEntity driverEntity = mUserRepository.getTempDriverEntity();
        if (mView.isFirstLogin()) {
            AppConfig.setDriverType(driverEntity.businessType);
        }

        if (configRepository.cloudFace() != null) {
            isResetPasswordFace = configRepository.cloudFace().isResetPassword();
        }

        mSubscriptions.add(mUserRepository.verifyCode(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt(code))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(
                        response -> {
                            // The face-check setting read above decides whether a valid code goes
                            // straight to the next screen or must pass face verification first.
                            if (isResetPasswordFace) {
                                // Observed on the main thread because both callbacks touch the
                                // view and start the SDK with the view's context.
                                mSubscriptions.add(mUserRepository.faceVerify("PASSWORD_FACE", phone)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(faceVerifyEntity -> startFaceVerify(faceVerifyEntity, code, phone), throwable -> {
                                            // Only these two RequestError codes let the flow move
                                            // on after showing the message. Any other code shows
                                            // the message and leaves the user on this screen.
                                            if (throwable instanceof RequestError) {
                                                int errCode = ((RequestError) throwable).getErrCode();
                                                // these error codes still let the user continue without face verification
                                                if (errCode == 6004 || errCode == 6006) {
                                                    mView.toast(throwable.getMessage());
                                                    mView.verifyCodeSuccess(code);
                                                } else {
                                                    mView.toast(throwable.getMessage());
                                                }
                                            } else {
                                                // Errors that are not a RequestError are logged and
                                                // shown only as a generic network error.
                                                KLog.e(throwable);
                                                mView.toast(R.string.network_error);
                                            }
                                        }));
                            } else {
                                mView.verifyCodeSuccess(code);
                            }
                        }, e -> {
                            // After showing the error, the input is cleared only when the server
                            // message contains the marker text checked below; other errors keep
                            // the entered digits.
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                            if (e instanceof RequestError) {
                                RequestError
                                        requestError = (RequestError) e;
                                if (requestError.getMessage() != null && requestError.getMessage()
                                        .contains("验证码")) {
                                    mView.resetCodeInput();
                                }
                            }
                        }));
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity faceVerifyEntity, String code, String phone) {
        // The SDK reports an audit status. A pass moves on with the code and reports 1. A fail or
        // not-done status clears the input and reports 0. Any other status does nothing and
        // reports nothing.
        RPSDK.start(faceVerifyEntity.getToken(), mView.getContext(), (auditStatus, s) -> {
            switch (auditStatus) {
                case AUDIT_PASS:
                    mView.verifyCodeSuccess(code);
                    faceVerityResult(phone, 1);
                    break;
                case AUDIT_FAIL:
                    mView.resetCodeInput();
                    Toast.makeText(mView.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
                    faceVerityResult(phone, 0);
                    break;
                case AUDIT_NOT:
                    mView.resetCodeInput();
                    faceVerityResult(phone, 0);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void faceVerityResult(String phone, int passFlag) {
        // This call is not added to mSubscriptions, so onDestroy does not cancel it. Its response
        // is ignored and errors are only logged.
        mUserRepository.faceInformResult(phone, passFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseEntity -> {

                }, throwable -> KLog.e(throwable));
    }
}
