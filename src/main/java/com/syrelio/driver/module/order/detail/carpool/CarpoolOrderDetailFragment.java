/*
 * Renders a carpool order's detail and carries out the presenter's requests. Dagger injects the
 * presenter in onAttach, and onCreateView builds an ongoing and a completed holder that share it;
 * the presenter is subscribed only between onResume and onPause. showViewType stores the join
 * state and picks the visible holder, and later passenger data goes to that holder and is also
 * posted as a MapEvent over EventBus. Payment and receipt code dialogs feed results back to the
 * presenter, and a phone dialog dials the chosen number.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.CarpoolStatus;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.module.pay.AlipayUtils;
import com.syrelio.driver.module.pay.WxPayUtils;
import com.syrelio.driver.widget.dialog.PaymentSheet;
import com.syrelio.driver.widget.dialog.ReceiptCodeDialog;
import com.syrelio.driver.widget.dialog.SelectPhoneDialog;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.view.HeadView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CarpoolOrderDetailFragment extends BaseFragment implements
    CarpoolOrderDetailContract.View {

  @Inject
  CarpoolOrderDetailPresenter mPresenter;

  @BindView(R.id.head_view) HeadView mHeadView;
  @BindView(R.id.cardTip) CardView cardTip;

  private CarpoolDetailOngoingHolder mOngoingHolder;
  private CarpoolDetailCompletedHolder mCompletedHolder;

  private ReceiptCodeDialog mReceiptCodeDialog;
  /**
   * Set only by showViewType; setOrderInfo and selectNewPas switch on it, and a switch on a null
   * enum throws NullPointerException, so showViewType must run first.
   */
  private JoinState mJoinState;
  /**
   * Timer that hides the new-order tip; it is cancelled on each new tip and in onDestroy.
   */
  private Subscription mSubscription;

  /**
   * Main order uuid from the arguments; it is also passed to ConfirmFeeActivity alongside the
   * sub-order uuid.
   */
  private String mainOrderUuid;

  public static CarpoolOrderDetailFragment newInstance(String orderUuid) {
    CarpoolOrderDetailFragment fragment = new CarpoolOrderDetailFragment();
    Bundle bundle = new Bundle();
    // The key must match what onCreateView reads back.
    bundle.putString("ORDER_UUID", orderUuid);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_carpool_order_detail, container, false);
    ButterKnife.bind(this, mView);

    // getArguments is non-null only when the fragment was created through newInstance.
    mainOrderUuid = getArguments().getString("ORDER_UUID");

    // onAttach runs before onCreateView and has already injected mPresenter, so both holders
    // receive a non-null presenter.
    mOngoingHolder = new CarpoolDetailOngoingHolder(mView.findViewById(R.id.ll_order_ongoing),
        mainOrderUuid, mPresenter, this);
    mCompletedHolder = new CarpoolDetailCompletedHolder(mView.findViewById(R.id.ll_order_completed),
        mPresenter, this);

    mPresenter.setMainOrderUuid(mainOrderUuid, 0);

    register();

    return mView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The module is built around this fragment instance, and inject fills mPresenter.
    DaggerCarpoolOrderDetailComponent.builder()
      .appComponent(getAppComponent())
      .carpoolOrderDetailModule(new CarpoolOrderDetailModule(this))
      .build()
      .inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // subscribe and unsubscribe are paired with onResume and onPause, so presenter work stops
    // while the screen is not in front.
    mPresenter.subscribe();
  }

  @Override
  public void onPause() {
    super.onPause();
    mPresenter.unsubscribe();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Also cancels a pending tip timer so it cannot touch cardTip after the fragment is destroyed.
    unregister();
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
  }

  /**
   * 根据不同状态，设置不同的布局文件
   */
  @Override
  public void showViewType(JoinState joinState) {
    mJoinState = joinState;

    // The back button visibility set here is what isBackVisibility reports and what the activity's
    // back-key handling checks.
    switch (mJoinState) {
      case ARRANGE:
        mOngoingHolder.setVisible(true);
        mCompletedHolder.setVisible(false);
        mHeadView.getLeftView().setVisibility(View.VISIBLE);
        break;
      // 进行中不能返回
      case ON_GOING:
      case TO_BE_PAID:
        mHeadView.getLeftView().setVisibility(View.GONE);
        mOngoingHolder.setVisible(true);
        mCompletedHolder.setVisible(false);
        break;
      // 结束状态，可以返回
      case COMPLETED:
      case EVALUATE:
      case CANCELED:
        mHeadView.getLeftView().setVisibility(View.VISIBLE);
        mOngoingHolder.setVisible(false);
        mCompletedHolder.setVisible(true);
        break;
      default:
        break;
    }
  }

  /**
   * 根据不同的状态，将查询到的乘客信息分发到不同的布局中
   *
   * @param listEntity 详情乘客对象
   */
  @Override
  public void setOrderInfo(DetailPasListEntity listEntity) {
    // Both branches also post the passenger points to the map through showPasPoints; a state not
    // listed does nothing.
    switch (mJoinState) {
      case ARRANGE:
      case TO_BE_PAID:
      case ON_GOING:
        mOngoingHolder.setDetailInfo(listEntity);
        showPasPoints(listEntity);
        break;
      case COMPLETED:
      case EVALUATE:
      case CANCELED:
        mCompletedHolder.setDetailInfo(listEntity);
        showPasPoints(listEntity);
        break;
      default:
        break;
    }
  }

  /**
   * 在地图上展示当前位置与上车点
   */
  @Override
  public void carpoolLocation(DetailPasListEntity listEntity) {
    // Posts event code 3010 with the entity and the head view's current height in pixels.
    EventBus.getDefault()
        .post(new MapEvent(3010, listEntity, mHeadView.getHeight()));
  }

  /**
   * 打电话对话框
   */
  @Override
  public void mobileSelectDialog(String mobile1, String mobile2) {
    // The dialog reports 1 or 2 for the chosen number; any other index dials nothing.
    new SelectPhoneDialog(getContext(), index -> {
      if (index == 1) {
        PhoneUtils.skip(getContext(), mobile1);
      } else if (index == 2) {
        PhoneUtils.skip(getContext(), mobile2);
      }
    }).show();
  }

  /**
   * 展示最新订单来了tip
   */
  @Override
  public void showNewOrderTip(int time) {
    cardTip.setVisibility(View.VISIBLE);
    // Each call cancels the previous timer, so only the newest tip's timer hides it.
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
    // Observable.timer emits off the main thread, so observeOn switches back before the view is
    // touched; time is in seconds, so 5 hides the tip five seconds after the latest call.
    mSubscription = Observable.timer(time, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> cardTip.setVisibility(View.GONE), KLog::e);
  }

  /**
   * 隐藏软键盘
   */
  @Override
  public void hideKeyBoard() {
    // Uses the fragment root's window token, so the keyboard is hidden whichever field in that
    // window has focus.
    InputMethodManager imm =
        (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }
  }

  /**
   * 跳转到确认费用页面 ConfirmFeeActivity
   */
  @Override
  public void startConfirm(int status, String orderUuid) {
    // Passes the fragment's main order uuid together with the given order uuid, and forwards
    // status unchanged.
    ConfirmFeeActivity.Companion.start(getContext(), status, mainOrderUuid, orderUuid);
  }

  /**
   * 展示乘客收款对话框 PaymentSheet
   */
  @Override
  public void showPayment(double amount, String orderUuid) {
    new PaymentSheet(getContext()).setPrice(amount)
        .setOrderUuid(orderUuid)
        .setOnPayListener(new PaymentSheet.OnPayListener() {
          @Override
          public void paySuccess(int payChannel, String content) {
            // content means something different per channel: for 3 it is ignored and details are
            // reloaded, for 2 it is a payment string handed to Alipay, and for 1 it is JSON parsed
            // into WxpayInfo; other channels do nothing.
            switch (payChannel) {
              case 3:
                // 刷新订单详情
                mPresenter.getListDetails();
                break;
              case 2:
                // 发起支付宝支付
                startAlipay(content);
                break;
              case 1:
                // 发起微信支付
                WxpayInfo wxpayInfo = JSON.parseObject(content, WxpayInfo.class);
                startWechat(wxpayInfo);
                break;
              default:
                break;
            }
          }

          @Override
          public void payFailed(String errMsg) {
            toast(errMsg);
          }
        })
        .show();
  }

  /**
   * 乘客通过支付宝支付
   */
  private void startAlipay(String payInfo) {
    AlipayUtils.getInstance(getContext()).pay(payInfo);
  }

  /**
   * 乘客通过微信方式支付
   */
  private void startWechat(WxpayInfo wxpayInfo) {
    WxPayUtils.getInstance(getContext()).pay(wxpayInfo);
  }


  /**
   * 判断back键是否显示的方法
   */
  public boolean isBackVisibility() {
    // showViewType sets this visibility, and it doubles as the flag for whether leaving the screen
    // is allowed.
    return mHeadView.getLeftView().getVisibility() == View.VISIBLE;
  }


  /**
   * 恢复确认费用按钮状态
   */
  @Override
  public void resetBtnDisplay() {
    mOngoingHolder.resetBtnDisplay();
  }

  /**
   * 初始化并刷新凭证码列表信息
   */
  @Override
  public void showReceiptCodeDialog(List<ReceiptCodeEntity> listPasCode) {
    // Dismissing the old dialog first leaves at most one receipt code dialog open, with the field
    // pointing at the newest.
    if (mReceiptCodeDialog != null) {
      mReceiptCodeDialog.dismiss();
    }

    // The listener passes passengerID and passengerUuid to confirmReceiptCode; updateCode is not
    // used.
    mReceiptCodeDialog = new ReceiptCodeDialog(getContext(), listPasCode).setItemSaveListener(
        (passengerID, passengerUuid, updateCode) -> mPresenter.confirmReceiptCode(passengerID,
            passengerUuid));

    mReceiptCodeDialog.builder().show();
  }

  /**
   * 刷新凭证码列表
   */
  @Override
  public void refreshOrder(List<ReceiptCodeEntity> list) {
    // showReceiptCodeDialog must have created the dialog first, otherwise this throws
    // NullPointerException.
    mReceiptCodeDialog.refresh(list);
  }

  /**
   * 输入错误提示
   */
  @Override
  public void errorCode() {

    mReceiptCodeDialog.errorCode();
  }

  @Override
  public void changeSequenceSuccess() {
    mOngoingHolder.changeSuccess();
  }

  @Override
  public void afterSequenceChange() {
    mOngoingHolder.afterSequenceChange();
  }

  /**
   * 新增乘客，选中新增的乘客
   */
  @Override
  public void selectNewPas(String passengerUuid) {
    // Only the ongoing holder tracks a newly added passenger; completed, evaluated or cancelled
    // states ignore it.
    switch (mJoinState) {
      case ARRANGE:
      case ON_GOING:
      case TO_BE_PAID:
        mOngoingHolder.setNewAddPasId(passengerUuid);
        break;
      default:
        break;
    }
  }

  @Override
  public void showPasPoints(DetailPasListEntity listEntity) {
    // Chooses the map event from the entity's own main join status, not mJoinState: arrange 3001,
    // come over 3002, start 3003, and both main-paid and complete 3004; any other status posts
    // nothing.
    switch (listEntity.getMainJoinStatus()) {
      case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRANGE:
        EventBus.getDefault().post(new MapEvent(3001, listEntity, mHeadView.getHeight()));
        break;
      case CarpoolStatus.CARPOOL_ORDER_JOIN_COME_OVER:
        EventBus.getDefault().post(new MapEvent(3002, listEntity, mHeadView.getHeight()));
        break;
      case CarpoolStatus.CARPOOL_ORDER_JOIN_START:
        EventBus.getDefault().post(new MapEvent(3003, listEntity, mHeadView.getHeight()));
        break;
      case CarpoolStatus.CARPOOL_ORDER_JOIN_MAIN_PAID:
      case CarpoolStatus.CARPOOL_ORDER_JOIN_COMPLETE:
        EventBus.getDefault().post(new MapEvent(3004, listEntity, mHeadView.getHeight()));
        break;
      default:
        break;
    }
  }
}
