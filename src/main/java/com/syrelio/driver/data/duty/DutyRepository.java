/*
 * Combines a local and a remote duty source. Duty status, on-duty and off-duty requests go to the
 * remote source. Their results are written into the local work flag, so isWork reflects the last
 * reply. getRemindType also caches the same-way address from its reply. Remind settings are saved
 * only remotely.
 */
package com.syrelio.driver.data.duty;

import android.text.TextUtils;

import com.syrelio.driver.config.DutyStatus;
import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;

@Singleton
public class DutyRepository implements DutySource {

  private DutyLocalSource mLocalSource;
  private DutyRemoteSource mRemoteSource;

  @Inject
  public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
    mLocalSource = localSource;
    mRemoteSource = remoteSource;
  }

  /**
   * With isForce set, the status is fetched remotely and cached. Otherwise the local source is
   * tried first, and the remote request is subscribed only if the local Observable completes
   * without emitting. Example: local emits nothing, remote emits ON_DUTY, so setWorkStatus(true)
   * is called.
   */
  @Override
  public Observable<String> reqDutyStatus(boolean isForce) {
    if (isForce) {
      return mRemoteSource
          .reqDutyStatus(true)
          .doOnNext(status -> mLocalSource.setWorkStatus(DutyStatus.ON_DUTY.equals(status)));
    } else {
      return mLocalSource
          .reqDutyStatus(false)
          .switchIfEmpty(
              mRemoteSource
                  .reqDutyStatus(true)
                  .doOnNext(status -> mLocalSource.setWorkStatus(DutyStatus.ON_DUTY.equals(status))));
    }
  }

  @Override
  public Observable<String> reqOnDuty(double lng, double lat, String address) {
    // The local flag changes only after the remote call emits; an error leaves it as it was.
    return mRemoteSource
        .reqOnDuty(lng, lat, address)
        .doOnNext(s -> mLocalSource.setWorkStatus(true));
  }

  @Override
  public Observable<String> reqOffDuty(double lng, double lat, String address) {
    return mRemoteSource
        .reqOffDuty(lng, lat, address)
        .doOnNext(s -> mLocalSource.setWorkStatus(false));
  }

  @Override
  public void setWorkStatus(Boolean isOnline) {
    mLocalSource.setWorkStatus(isOnline);
  }

  @Override
  public Boolean isWork() {
    return mLocalSource.isWork();
  }

  @Override
  public Observable<OrderListenerEntity> getRemindType() {
    // The address is cached as a side effect of each emitted entity. When sameWayAddress is null
    // or empty, the address cached earlier is kept.
    return mRemoteSource.getRemindType()
            .doOnNext(
                    new Action1<OrderListenerEntity>() {
                      @Override
                      public void call(OrderListenerEntity orderListenerEntity) {
                        // 缓存同向接单设置的地址
                        if (!TextUtils.isEmpty(orderListenerEntity.sameWayAddress)) {
                          AddressVO vo = new AddressVO();
                          vo.setAddress(orderListenerEntity.sameWayAddress);
                          vo.setLat(orderListenerEntity.sameWayLat);
                          vo.setLng(orderListenerEntity.sameWayLng);
                          cacheAddress(vo);
                        }
                      }
                    });
  }

  @Override
  public Observable<String> saveRemindType(OrderListenerEntity params) {
    // Saving goes only to the remote source; the cached address is not updated here.
    return mRemoteSource.saveRemindType(params);
  }

  // 缓存 同向接单设置的地址
  @Override
  public void cacheAddress(AddressVO vo) {
    mLocalSource.cacheAddress(vo);
  }

  // 缓存 同向接单设置的地址
  @Override
  public AddressVO getCacheAddress() {
    return mLocalSource.getCacheAddress();
  }
}
