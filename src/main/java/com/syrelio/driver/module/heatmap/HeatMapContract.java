/*
 * Pairs the heat map view with its presenter: the presenter fetches nearby heat points for a
 * latitude, longitude and zoom, and card info by id, while the view draws the map, with or without
 * fetched data, and shows the card.
 */
package com.syrelio.driver.module.heatmap;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;

public interface HeatMapContract {

    interface View extends IBaseView<Presenter> {

        // 获取上下文
        Context getContext();

        // 绘制热力图
        void drawHeatMap(HeatMapInfoEntity heatMapInfoEntity);

        // 绘制热力图
        void drawHeatMap();

        // 设置卡信息
        void setCardInfo(ConfigValueEntity.HomeBean.HeatMapBean.CardBean cardBean);

    }

    interface Presenter extends IBasePresenter {

        // 获取周边热力图
        void getNearByPoint(String latitude, String longitude, int zoom);

        // 获取卡信息
        void getCardInfo(int id);

    }

}
