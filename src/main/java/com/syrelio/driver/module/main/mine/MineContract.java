/*
 * Defines the driver profile screen's contract. The view accepts driver info, unread message data
 * and the invite setting, and the presenter adds getInvite, which MineFragment calls to fetch that
 * setting.
 */
package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.module.vo.MineVO;

public interface  MineContract{


    interface View extends IBaseView<Presenter> {
        void showDriverInfo(MineVO vo);
        void setMessageLogo(GovernEntity governEntity);

        void getInvitation(ConfigValueEntity.SidebarBean.InviteBean bean);
    }

    interface Presenter extends IBasePresenter {

        void  getInvite();
    }
}
