/*
 * Presenter for the message list. It calls UserRepository, turns each entry into a MessageVO,
 * switches threads with RxUtil.applySchedulers and reports to the view. Each request is added to
 * mSubscriptions. nowPage tracks which page loadMore asks for next.
 */
package com.syrelio.driver.module.main.mine.message;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MessageVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {
    private final MessageContract.View mView;
    private final UserRepository mUserRepository;
    /**
     * Next page that loadMore fetches. refresh sets it to 2 after it ends, with or without an
     * error, and each completed loadMore adds one. For example, a refresh followed by two
     * load-mores fetches pages 2 and 3 and leaves nowPage at 4.
     */
    private int nowPage = 1;

    @Inject
    public MessagePresenter(MessageContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void refresh() {

        // Always asks for page 1. The result list is split into items, each is converted, and they
        // are gathered back into one list for setList.
        mSubscriptions.add(mUserRepository.getMsgList(1, 2)
                .flatMapIterable(result -> result)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(mView::setList, ex -> showNetworkError(ex, R.string.network_error, mView)));
    }

    @Override
    public void loadMore() {
        // Uses the current nowPage, and only a completed request moves it forward, so a failed
        // page is asked for again next time.
        mSubscriptions.add(mUserRepository.getMsgList(nowPage, 2)
                .flatMapIterable(result -> result)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnCompleted(() -> nowPage++)
                .subscribe(mView::appendList, ex -> showNetworkError(ex, R.string.network_error, mView)));
    }


    @Override
    public void deleteAll() {
        // The loading view shows when the request is subscribed and hides once it ends either way.
        // Errors go to showNetworkError with the repository as an extra argument.
        mSubscriptions.add(mUserRepository.deleteAll()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(
                        s -> mView.deleteSuccess(),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void updateMsg(String uuid, int status) {
        // Sends the status the message had when it was clicked. Errors are only logged, so the
        // view hears back only on success.
        mSubscriptions.add(mUserRepository.updateMsg(uuid, status)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> mView.updateSuccess(), KLog::e));
    }
}
