/*
 * Pairs the view and presenter roles of the queue detail screen: the presenter fetches cities and
 * queue lines and pushes them to the view, and the view asks it for line list reloads.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.LineCityVO;
import com.syrelio.driver.module.vo.LineListVO;

import java.util.List;

public interface CarpoolQueueDetailContract {
    interface View extends IBaseView<Presenter> {
        void seDataCarpoolLineCityList(List<LineCityVO> data);

        void setDataCarpoolLineList(List<LineListVO> data);

        void updataCarpoolLineList();

        void setLoadingText();
    }

    interface Presenter extends IBasePresenter {
        void onCreate();

        void onDestory();


        void reqCarpoolLineCity();

        void reqCarpoolgetLineList(String cityUuid);

        /**
         * The view uses this uuid to tell the driver's own row apart in the queue.
         */
        String getDriUuid();
    }
}
