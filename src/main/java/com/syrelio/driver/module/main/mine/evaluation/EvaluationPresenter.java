/*
 * Loads an evaluation summary and one page of yesterday's evaluations from the user repository and
 * pushes the converted results to the view. Both requests join the inherited subscription set and
 * share one failure path that hands a code and a message to the view.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 乘客评价：司机总评价和昨日评价
 */
public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {

    private final EvaluationContract.View mView;
    private final UserRepository mUserRepository;

    @Inject
    public EvaluationPresenter(EvaluationContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void reqEvaluation() {
        // The repository result becomes an EvaluationVO before schedulers are applied, so the view
        // receives only the converted object.
        mSubscriptions.add(mUserRepository.reqEvaluation()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showEvaluation, this::reqFail));
    }

    @Override
    public void reqYesterdayEvaluates(int page) {
        // Entries are split out one by one, each mapped to a CommentVO, then gathered into one
        // list. The view gets a single call, and an empty page yields an empty list.
        mSubscriptions.add(mUserRepository.reqYesterdayEvaluates(page)
                .flatMapIterable(list -> list)
                .map(CommentVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showYesterdayEvaluates, this::reqFail));
    }

    /**
     * A server error hands on its code and message; any other failure has code 0 and its own
     * message.
     */
    private void reqFail(Throwable e) {
        int code = e instanceof RequestError ? ((RequestError) e).getErrCode() : 0;
        mView.reqFail(code, e.getMessage());
    }
}
