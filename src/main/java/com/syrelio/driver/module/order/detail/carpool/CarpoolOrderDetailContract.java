/*
 * Pairs the presenter and view interfaces of the carpool order detail screen. The view asks the
 * presenter to load passengers and receipt codes, change order state, reorder passengers and place
 * calls. The presenter reports back through the view's show, set and refresh methods.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.module.order.detail.OrderDetailContract;

import java.util.List;

public interface CarpoolOrderDetailContract {

  interface Presenter extends IBasePresenter {

    // 获取拼车单详情乘客列表
    void getListDetails();

    // 获取拼车单凭证码
    void getAllReceiptCode();

    // 设置拼车单id
    void setOrderUuid(String orderUuid);

    // 获取拼车单id
    String getOrderUuid();

    // 拼车单状态变化
    void stateChange(String positionType,String remark);

    // 当前位置
    LatLng getCurrentLatLng();

    // 切换btn状态
    void switchBtnStatus(String remark);

    // 设置主单运行状态
    void setMainOrderStatus(int status);

    // 设置主单状态和主单uuid
    void setMainOrderUuid(String mainOrderId,int joinStatus);

    // 乘客城市服务热线
    String getServiceTel();

    // 联系乘客
    void callPassenger();

    // 当前被点击乘客
    void setClickPas(DetailPasListEntity.ListPasInfoBean clickPas);

    // 设置当前乘客
    void setActivePas(DetailPasListEntity.ListPasInfoBean activePas);

    DetailPasListEntity.ListPasInfoBean getActivePas();

    // 拼车单顺序切换
    void sequenceChange(List<DetailPasListEntity.ListPasInfoBean> listPasInfoBean);

    int getClosePosition();

    int getActivePosition();

    void setClosePosition(int position);

    void setActivePosition(int position);


    /**
     * The fragment calls this from the receipt code dialog's save listener.
     */
    void confirmReceiptCode(String receiptCode, String passengerUuid);
  }


  interface View extends IBaseView<OrderDetailContract.Presenter> {

    // 根据不同状态，加载不同的布局
    void showViewType(JoinState joinState);

    // 订单信息
    void setOrderInfo(DetailPasListEntity listEntity);

    // 当前位置与上车点
    void carpoolLocation(DetailPasListEntity listEntity);

    // 展示乘客列表
    void showPasPoints(DetailPasListEntity listEntity);

    // 打电话对话框
    void mobileSelectDialog(String mobile1, String mobile2);

    // 显示最新订单来了提示
    void showNewOrderTip(int time);

    // 隐藏软键盘
    void hideKeyBoard();

    // 恢复确认费用按钮状态
    void resetBtnDisplay();

    // 拼车完成，展示确认费用页面
    void startConfirm(int status, String orderUuid);

    // 乘客付款
    void showPayment(double price, String payUuid);

    // 刷新凭证码列表
    void refreshOrder(List<ReceiptCodeEntity> entities);

    // 获取当前页面对象
    Context getContext();

    // 拼车单顺序切换成功
    void changeSequenceSuccess();

    /**
     * The fragment forwards both this and changeSequenceSuccess to its ongoing holder.
     */
    void afterSequenceChange();

    /**
     * errorCode and refreshOrder act on the receipt code dialog, so showReceiptCodeDialog must
     * have run first.
     */
    void errorCode();

    /**
     * Each call dismisses any receipt code dialog already open before showing the new one.
     */
    void showReceiptCodeDialog(List<ReceiptCodeEntity> listPasCode);

    // 选中新添加的乘客
    void selectNewPas(String passengerUuid);

  }
}
