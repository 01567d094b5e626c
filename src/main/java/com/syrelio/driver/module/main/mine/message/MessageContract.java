/*
 * Contract between the message screen and its presenter. The presenter loads the first page or the
 * next page, deletes all messages, and marks one message, then reports back through the View
 * callbacks.
 */
package com.syrelio.driver.module.main.mine.message;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MessageVO;

import java.util.List;

public interface MessageContract {
    interface View extends IBaseView<Presenter> {

        /**
         * Replaces the whole list with the first page.
         */
        void setList(List<MessageVO> list);

        /**
         * Adds the next page after the rows already shown.
         */
        void appendList(List<MessageVO> list);

        void deleteSuccess();

        /**
         * Receives the failure code and the message text for a failed delete-all request.
         */
        void deleteFail(int code, String msg);

        void updateSuccess();
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();

        void deleteAll();

        /**
         * status is the one the message has at the moment it is clicked.
         */
        void updateMsg(String uuid, int status);
    }

}
