/*
 * Loads a main order's tasks from CarpoolRepository and hands them to the view. It also passes
 * payment-dialog requests on to the view.
 */
package com.syrelio.driver.module.task;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class TaskListPresenter extends BasePresenter implements TaskListContract.Presenter {

    private final TaskListContract.View mView;
    private final CarpoolRepository mCarpoolRepository;

    @Inject
    public TaskListPresenter(TaskListContract.View mView, CarpoolRepository mCarpoolRepository) {
        this.mView = mView;
        this.mCarpoolRepository = mCarpoolRepository;
    }

    @Override
    public void getTaskList(String mainOrderUuid) {
        // Each call adds a new subscription to mSubscriptions, with threading set by
        // RxUtil.applySchedulers. A result goes to setList, and any error goes to showNetworkError
        // with the network_error string.
        mSubscriptions.add(mCarpoolRepository.getTaskList(mainOrderUuid)
            .compose(RxUtil.applySchedulers())
            .subscribe(mView::setList, e -> showNetworkError(e, R.string.network_error, mView))
        );
    }

    /**
     * Lets callers holding the presenter, such as the list adapter, open the fragment's payment
     * sheet.
     */
    @Override
    public void showPayDialog(double amount,String orderUuid) {
        mView.showPayDialog(amount,orderUuid);
    }
}
