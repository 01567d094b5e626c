/*
 * Runs the app's startup gate before handing off to the guide, login or main screen. onCreate
 * stores the system volume as a percentage and, until the user has agreed once, shows a privacy
 * dialog whose agree button leads into launch. On rooted devices launch first shows a warning
 * dialog, then requests permissions. Only when that request calls back does start fetch the
 * config. After the config arrives and one more second passes, the saved flag and the login state
 * pick the next screen, and a config error sends the user to login.
 */
package com.syrelio.driver.module.launch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.util.RootUtil;
import com.syrelio.driver.widget.dialog.PrivacyDialog;
import com.zenmevex.utils.SP;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.dialog.ExSweetAlertDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LaunchActivity extends BaseActivity {

  @Inject SP mSP;
  @Inject ConfigRepository mConfigRepository;
  @Inject UserRepository mUserRepository;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch);
    // Fields marked @Inject are null until this call, so it must come before the SP and repository
    // uses below it.
    Application.getAppComponent().inject(this);
    AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    if (audio != null) {
      // The system stream is read for both the current and the maximum volume, and the result is
      // stored as a percentage. For example, current 5 and max 7 gives 5*100/7 = 71, because integer
      // division truncates.
      int current = audio.getStreamVolume(AudioManager.STREAM_SYSTEM);
      int max = audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
      int size = current * 100 / max;
      mUserRepository.setSystemVolumeSize(size);
    }

    // Defaults to true, so a fresh install shows the dialog. The flag is set to false only by the
    // agree button, so declining keeps the dialog showing on later launches.
    if (mSP.getBoolean("firstPrivacy", true)) {

      PrivacyDialog dialog =
          new PrivacyDialog(
              this,
              integer -> {
                // The dialog reports which link was tapped: 1 opens the user agreement and any
                // other value opens the privacy policy. Each tap fetches the URLs again.
                if (integer == 1) {
                  getPrivacyUrl(H5Type.USER_AGREEMENT);
                } else {
                  getPrivacyUrl(H5Type.PRIVACY_POLICY);
                }
                return null;
              });
      dialog
          .setConfirmListener(
              "同意",
              dialog1 -> {
                dialog1.dismiss();
                launch();
                mSP.putBoolean("firstPrivacy", false);
              })
          .setCancelListener(
              "暂不使用",
              dialog1 -> {
                dialog1.dismiss();
                // Declining closes this screen without calling launch, so none of the later steps
                // run.
                finish();
              })
          .show();

    } else {
      launch();
    }
  }

  /**
   * Both branches end in requestPermission, either directly or after the user confirms the root
   * warning; cancelling that warning finishes the screen instead.
   */
  private void launch() {
    if (RootUtil.isRoot()) {
      requestRoot();
    } else {
      requestPermission();
    }
  }

  private void start() {

    mConfigRepository
        .getV2Config(true)
        .subscribeOn(Schedulers.io())
        .flatMap(config -> Observable.timer(1, TimeUnit.SECONDS))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            result -> {
              // When IS_NOT_FIRST is set, logged-in users go to MainActivity and others go to
              // LoginActivity; otherwise GuideActivity opens whatever the login state.
              if (mSP.getBoolean("IS_NOT_FIRST")) {
                Class claz =
                    mUserRepository.isLogin() ? MainActivity.class : LoginActivity.class;
                startActivity(new Intent(LaunchActivity.this, claz));
              } else {
                startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
              }
              finish();
            },
            throwable -> {
              startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
              finish();
            });
  }

  private void requestRoot() {

    CustomizeDialog dialog = new CustomizeDialog(this);
    dialog
        .builder()
        .setTitle("警示")
        .setContent("您所使用手机系统已ROOT！存在数据泄露风险。请确认是否在该环境下运行APP？")
        .setConfirmListener(
            "继续",
            dialog1 -> {
              dialog1.dismiss();
              requestPermission();
            })
        .setCancelListener(
            "不操作",
            dialog1 -> {
              dialog1.dismiss();
              finish();
            })
        .show();
  }

  private void requestPermission() {
    requestPermission(
        new String[] {
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.RECORD_AUDIO,
          Manifest.permission.CAMERA
        },
        () -> start(),
        "需要定位权限和存储权限才能正常使用应用");
  }

  /**
   * Shows the error dialog; closing it, by its button or otherwise, exits the app.
   */
  @Override
  protected void onRequestPermissionFailed(String[] perms) {
    super.onRequestPermissionFailed(perms);
    ExSweetAlertDialog dialog =
        new ExSweetAlertDialog(LaunchActivity.this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
            .setContentText("获取权限失败，退出应用？")
            .setConfirmText("确定");
    dialog.setOnDismissListener(d -> finish());
    dialog.show();
  }

  private void getPrivacyUrl(H5Type type) {
    mConfigRepository
        .getPrivacy()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            s -> {
              // The response is parsed as a JSON object, and the URL key is chosen by type; a
              // request error is only logged, and no page opens.
              JSONObject jsonObject = JSONObject.parseObject(s);
              if (type == H5Type.USER_AGREEMENT) {
                H5Activity.actionStart(
                    this, H5Type.USER_AGREEMENT, jsonObject.getString("serviceAgreementUrl"));
              } else {
                H5Activity.actionStart(
                    this, H5Type.PRIVACY_POLICY, jsonObject.getString("privacyPolicyUrl"));
              }
            },
            KLog::e);
  }
}
