/*
 * Runs the login form: phone and password fields, the login button, and links to registration,
 * password reset and the two agreements. Dagger injects the presenter in onAttach. onCreateView
 * then binds the views, starts the presenter, prefills the last account and installs watchers that
 * enable the button only for an 11-character phone and a password of at least 6 characters.
 * onDestroyView stops the presenter. Clicks either go to the presenter or open other screens, and
 * each intended departure first clears LoginActivity.needAlarm so the activity's pause toast stays
 * silent. Presenter results come back through the View callbacks at the end.
 */
package com.syrelio.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.login.dagger.DaggerLoginComponent;
import com.syrelio.driver.module.login.dagger.LoginModule;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.module.web.RegisterActivity;
import com.syrelio.driver.util.SpaceFilter;
import com.syrelio.driver.widget.SecKeyboardView;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.view.dialog.CustomizeDialog;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    /**
     * Filled by the Dagger injection in onAttach; every use below assumes that has already run.
     */
    @Inject
    LoginPresenter mPresenter;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.img_phone_clear)
    ImageView mImgPhoneClear;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.img_pwd_clear)
    ImageView mImgPwdClear;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    /**
     * Lets the first onResume skip the focus request; later resumes, such as returning from
     * another screen, focus the phone field.
     */
    private boolean isFirstComeIn = true;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, mView);
        // Must follow injection and precede the getAccount and config calls below, which read
        // presenter state.
        mPresenter.onCreate();
        //用户上次登录的手机号
        if (!TextUtils.isEmpty(mPresenter.getAccount())) {
            mEtLoginPhone.setText(mPresenter.getAccount());
            mImgPhoneClear.setVisibility(View.VISIBLE);
            Selection.setSelection(mEtLoginPhone.getEditableText(), mEtLoginPhone.getEditableText().length());
        }

        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field holds text.
                if (s.length() > 0) {
                    mImgPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    mImgPhoneClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Eleven characters completes a phone number, so focus jumps to the password. The
                // button turns on only if the password already has at least 6 characters, for
                // example a 6-character password with a phone going from 10 to 11 digits. Any
                // other phone length disables it.
                if (s.length() == 11) {
                    mEtLoginPwd.requestFocus();
                    if (mEtLoginPwd.getEditableText().length() >= 6) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });

        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mImgPwdClear.setVisibility(View.VISIBLE);
                } else {
                    mImgPwdClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone check. With an 11-character phone, a password growing from 5
                // to 6 characters enables the button, and shrinking back to 5 disables it.
                if (s.length() >= 6) {
                    if (mEtLoginPhone.getEditableText().length() == 11) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });

        // Every edit passes SpaceFilter and then the 16-character cap; together with the
        // 6-character minimum in the watcher, an enabled button means a password of 6 to 16
        // characters.
        mEtLoginPwd.setFilters(new InputFilter[]{new SpaceFilter(getActivity()), new InputFilter.LengthFilter(16)});
        if (AppConfig.needSecKeyBoard()) {
            //安全键盘
            new SecKeyboardView(getActivity(), mEtLoginPwd, mKeyboardView);
        }
        // The registration link is visible and clickable only when the login config exists and
        // allows driver registration; otherwise it is hidden and disabled.
        if (mPresenter.getLoginConfig() != null && mPresenter.getLoginConfig().isDriverRegister()) {
            mTvRegister.setVisibility(View.VISIBLE);
            mTvRegister.setEnabled(true);
        } else {
            mTvRegister.setVisibility(View.GONE);
            mTvRegister.setEnabled(false);
        }
        mImgHeadLeft.setImageResource(R.drawable.sel_head_view_left_login);

        //禁止截屏
        if ((null != mPresenter.getCommonConfig()) && mPresenter.getCommonConfig().isScreenshots()) {
            // FLAG_SECURE applies to the whole activity window, blocking screenshots and screen
            // capture of every part of it, not just this fragment.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        //首次进入不聚焦
        if (isFirstComeIn) {
            isFirstComeIn = false;
            return;
        }

        if (mEtLoginPhone.getText().toString().length() > 0) {
            mEtLoginPhone.requestFocus(mEtLoginPhone.getText().toString().length());
        } else {
            mEtLoginPhone.requestFocus();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the component built from the app component and a
        // LoginModule holding this view injects mPresenter in time.
        DaggerLoginComponent.builder()
                .appComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with mPresenter.onCreate in onCreateView, so a view that is built again starts the
        // presenter again.
        mPresenter.onDestory();
    }


    @OnClick({R.id.tv_register, R.id.btn_login, R.id.img_phone_clear, R.id.img_pwd_clear, R.id.tv_login_forget, R.id.iv_switch, R.id.img_head_left, R.id.tvUser, R.id.tvPrivacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                //司机申请页面
                String uri = ApiConfig.APP_DOMAIN + "/h5/agreement/yghlf743479e11e9bfbb00163e0c308d/select/business.yueyue";
                // Cleared before leaving so that opening the registration page does not trigger
                // the pause toast.
                LoginActivity.needAlarm = false;
                RegisterActivity.actionStart(getContext(), uri, "司机申请");
                break;

            case R.id.btn_login:
                LoginActivity.needAlarm = false;
                //登录
                mPresenter.reqLogin(mEtLoginPhone.getEditableText().toString().trim(),
                        mEtLoginPwd.getEditableText().toString().trim(), true);

                break;
            case R.id.img_head_left:
                //加固提醒
                LoginActivity.needAlarm = false;
                // Closing the activity counts as a deliberate exit, so the flag is cleared first.
                getActivity().finish();
                break;
            case R.id.img_phone_clear:
                mEtLoginPhone.setText("");
                break;
            case R.id.img_pwd_clear:
                mEtLoginPwd.setText("");
                break;
            case R.id.iv_switch:
                // The eye icon's selected state records whether the password is shown; each click
                // flips it. For example, unselected becomes selected and the password switches to
                // plain text.
                boolean change = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(change);
                changPwdDisplay(change);
                break;
            case R.id.tv_login_forget:
                //忘记密码,
                LoginActivity.needAlarm = false;
                // Passes the trimmed phone, which may be empty, and false; loginIsFirst passes
                // true for the same screen.
                IdentityActivity.actionStart(getContext(), mEtLoginPhone.getEditableText().toString().trim(), false);
                break;

            case R.id.tvUser:
                //用户协议
                LoginActivity.needAlarm = false;
                // The presenter fetches the agreement data and answers through navigationWeb.
                mPresenter.getPrivacy(H5Type.USER_AGREEMENT);
                break;

            case R.id.tvPrivacy:
                //隐私协议
                LoginActivity.needAlarm = false;
                mPresenter.getPrivacy(H5Type.PRIVACY_POLICY);
                break;
            default:
                break;
        }
    }


    /**
     * 密码小眼睛切换显示
     *
     * @param isChange
     */
    @Override
    public void changPwdDisplay(boolean isChange) {
        if (isChange) {
            //设置为文字
            mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设置为暗文
            mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end of the password after the display mode changes.
        Selection.setSelection(mEtLoginPwd.getEditableText(), mEtLoginPwd.getEditableText().length());
    }


    @Override
    public void clearPwd() {
        mEtLoginPwd.getEditableText().clear();
    }

    @Override
    public void showAccountUnavailable(String errorMsg) {
        // A null or empty message falls back to a default blocked-account text.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "您的账号已被封";
        }
        new CustomizeDialog(getContext())
                .builder()
                .setTitle("账号被封")
                .setContent(errorMsg)
                .setConfirmListener("我知道了", CustomizeDialog::dismiss)
                .setCancelListener("联系客服", dialog -> {
                    dialog.dismiss();
                    LoginActivity.needAlarm = false;
                    PhoneUtils.skip(getContext(), mPresenter.getServiceTel());
                })
                .show();


    }


    @Override
    public void loginIsFirst(String account) {
        //首次登录，进入身份验证
        LoginActivity.needAlarm = false;
        // true marks the first-login path, while the forgot-password link passes false.
        IdentityActivity.actionStart(getContext(), account, true);
    }

    @Override
    public void loginSuccess() {
        LoginActivity.needAlarm = false;
        startActivity(new Intent(getContext(), MainActivity.class));
        // Finishing after the start removes the login screen, so pressing back from the main
        // screen does not return here.
        getActivity().finish();
    }

    @Override
    public void navigationWeb(H5Type type, String result) {
        // result must parse as a JSON object. The URL key depends on the type, and any type other
        // than USER_AGREEMENT opens the privacy policy.
        JSONObject jsonObject = JSONObject.parseObject(result);
        //跳转用户协议
        if (type == H5Type.USER_AGREEMENT) {
            H5Activity.actionStart(getContext(), H5Type.USER_AGREEMENT, jsonObject.getString("serviceAgreementUrl"));
        } else {
            H5Activity.actionStart(getContext(), H5Type.PRIVACY_POLICY, jsonObject.getString("privacyPolicyUrl"));
        }
    }
}
