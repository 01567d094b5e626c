/*
 * Declares the task-list view and presenter pair. The presenter loads a main order's tasks and
 * opens the pay dialog when a row's pay button is tapped; the view shows the list, refreshes it
 * and shows a pay dialog with a price and order uuid.
 */
package com.syrelio.driver.module.task;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.TaskEntity;

import java.util.List;

public interface TaskListContract {

    interface View extends IBaseView<Presenter> {

        // 展示主单的任务列表
        void setList(List<TaskEntity> list);

        // 重新获取任务列表
        void onRefresh();

        // 乘客付款对话框
        void showPayDialog(double price, String orderUuid);
    }

    interface Presenter extends IBasePresenter {

        // 获取主单的任务列表
        void getTaskList(String mainOrderUuid);

        // 打开乘客付款对话框
        void showPayDialog(double amount, String orderUuid);
    }
}
