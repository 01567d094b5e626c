/*
 * Connects LoginFragment to its layout. The constructor finds each required view in source by id,
 * stores it in the fragment's field and, for clickable views, sets a listener that forwards the
 * click to target.onClick. The clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind clears all of this and may run only once per
 * binding instance.
 */
package com.syrelio.driver.module.login;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private LoginFragment target;

    /**
     * One field for each of the nine views that have a click listener; they are kept only so that
     * unbind can remove those listeners.
     */
    private View view7f0900a5;
    private View view7f090167;
    private View view7f090168;
    private View view7f090199;
    private View view7f090386;
    private View view7f090340;
    private View view7f0903b6;
    private View view7f09015f;
    private View view7f090336;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field description when the id is missing
        // or the view has another type, so layout mismatches fail at bind time.
        target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
        // Views that are both fields and click targets are first found as plain View and then
        // cast, so the same reference can be stored for unbind.
        view = Utils.findRequiredView(source, R.id.img_phone_clear, "field 'mImgPhoneClear' and method 'onClick'");
        target.mImgPhoneClear = Utils.castView(view, R.id.img_phone_clear, "field 'mImgPhoneClear'", ImageView.class);
        view7f090167 = view;
        // DebouncingOnClickListener filters out rapid repeat taps before it calls doClick, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_pwd_clear, "field 'mImgPwdClear' and method 'onClick'");
        target.mImgPwdClear = Utils.castView(view, R.id.img_pwd_clear, "field 'mImgPwdClear'", ImageView.class);
        view7f090168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
        target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
        view7f090199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
        target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        view7f0903b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The keyboard view gets a field but no listener; the fragment hands it to
        // SecKeyboardView.
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
        view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
        target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
        view7f09015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last three views have a click handler but no fragment field, so only the listener
        // and the held reference exist.
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
        view7f090386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUser, "method 'onClick'");
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClick'");
        view7f090336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second call throws instead of clearing twice, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views whose hierarchy is being torn
        // down.
        target.mEtLoginPhone = null;
        target.mImgPhoneClear = null;
        target.mEtLoginPwd = null;
        target.mImgPwdClear = null;
        target.mIvSwitch = null;
        target.mBtnLogin = null;
        target.mTvRegister = null;
        target.mKeyboardView = null;
        target.mImgHeadLeft = null;

        // Each listener is removed before its reference is dropped, so these views can no longer
        // call back into the fragment.
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f090168.setOnClickListener(null);
        view7f090168 = null;
        view7f090199.setOnClickListener(null);
        view7f090199 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
        view7f0903b6.setOnClickListener(null);
        view7f0903b6 = null;
        view7f09015f.setOnClickListener(null);
        view7f09015f = null;
        view7f090386.setOnClickListener(null);
        view7f090386 = null;
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
    }
}
