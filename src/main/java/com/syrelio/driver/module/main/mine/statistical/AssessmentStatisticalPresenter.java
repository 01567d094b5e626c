/*
 * Loads assessment statistics for a date range and pushes them to the view. The repository's
 * stream is mapped to an AssessmentStatisticalVO and moved onto the threads set by
 * RxUtil.applySchedulers. It is then wrapped with a loading indicator; a result goes to
 * showAssessmentStatistical and an error goes to showNetworkError.
 */
package com.syrelio.driver.module.main.mine.statistical;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class AssessmentStatisticalPresenter extends BasePresenter implements AssessmentStatisticalContract.Presenter {
    UserRepository mUserRepository;
    AssessmentStatisticalContract.View mView;

    @Inject
    public AssessmentStatisticalPresenter(UserRepository userRepository,AssessmentStatisticalContract.View view) {
        mUserRepository = userRepository;
        mView =view;
    }

    @Override
    public void reqAssessmentStatistical(String startDate, String endDate) {
        mUserRepository.reqAssessment(startDate,endDate)
                .map(AssessmentStatisticalVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->mView.showLoadingView(true))
                .doAfterTerminate(()->mView.hideLoadingView())
                .subscribe(vo->
                    mView.showAssessmentStatistical(vo),
                        e->showNetworkError(e,R.string.network_error,mView,mUserRepository)
                );
    }
}
