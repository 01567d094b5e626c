/*
 * Shows the paged message list. onAttach builds the Dagger component, so mPresenter exists before
 * the view is made. onCreateView binds the views, registers on EventBus and starts the first
 * refresh. Paging and delete results come back through the View callbacks. Tapping a status-1 item
 * asks the presenter to update it; on success the fragment posts a MsgEvent of type 5000, and its
 * own onEvent receives that event, passes the uuid to the adapter and redraws the list.
 */
package com.syrelio.driver.module.main.mine.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import com.syrelio.driver.module.main.mine.message.dagger.MessageModule;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.web.H5Activity;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment implements MessageContract.View {

    /**
     * Set by ButterKnife in onCreateView and set back to null by mUnbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    /**
     * Filled in onAttach through DaggerMessageComponent, which runs before onCreateView uses it.
     */
    @Inject
    MessagePresenter mPresenter;

    private MessageAdapter mAdapter;

    /**
     * uuid of the last item sent to updateMsg; updateSuccess reads it to build the event, so it
     * holds only the most recent click.
     */
    private String mMsgUuid;

    private Unbinder mUnbinder;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and unregistration in onDestroyView, so a view created again
        // registers once again.
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        // initView must run before initListener, because initListener sets the click listener on
        // the adapter that initView creates.
        initView();
        initListener();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component each time the fragment attaches, using the app-wide component and
        // a module that holds this fragment as the view.
        DaggerMessageComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        mAdapter = new MessageAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // Only a status-1 item causes an update request; navigation below runs whatever the status
        // is.
        mAdapter.setOnItemClickListener((position, view, data) -> {
            if (data.status == 1) {
                mMsgUuid = data.uuid;
                mPresenter.updateMsg(data.uuid, data.status);
            }
            // Type 1 with sendType 1 opens the details screen, and type 1 with sendType 2 opens a
            // web page at linkUrl with the title. Type 3 opens the wallet, and any other
            // combination does not navigate.
            if (data.type == 1) {//系统消息
                if (data.sendType == 1) {//单点消息
                    MessageDetailsActivity.start(getContext(), data);
                } else if (data.sendType == 2) {//群点消息   URL
                    H5Activity.actionStart(getContext(), H5Type.SYSTEM_NOTICE, data.linkUrl, data.title);
                }
            } else if (data.type == 3) {
                MyWalletActivity.actionStart(getContext());
            }
        });
        // Called after the refresh listener is set, and this is how the first page is asked for.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each created view registers and
        // unregisters once.
        EventBus.getDefault().unregister(this);
        mPresenter.unsubscribe();
        mUnbinder.unbind();
    }

    @OnClick(R.id.tx_head_right)
    public void onClick(View view) {
        // Only runs the dialog for the header-right view, which is the one ButterKnife routes
        // here.
        if (view.getId() == R.id.tx_head_right) {
            // deleteAll is called only when the user confirms; cancel just closes the dialog.
            new CustomizeDialog(getContext())
                    .builder()
                    .setContent(getString(R.string.confirm_clean_all))
                    .setConfirmListener("确定", dialog -> {
                        dialog.dismiss();
                        mPresenter.deleteAll();
                    }).setCancelListener("取消", CustomizeDialog::dismiss)
                    .show();
        }
    }

    /**
     * A page holds 10 rows at most. An empty result hides the load footer, fewer than 10 rows
     * marks loading as done, and 10 or more keeps load-more open. For example, 7 rows calls
     * setLoadComplete(true).
     */
    @Override
    public void setList(List<MessageVO> list) {
        mXRecyclerView.refreshComplete();
        mAdapter.setAll(list);
        if (list.size() <= 0) {
            mXRecyclerView.setLoadHide();
        } else if (list.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
    }

    @Override
    public void appendList(List<MessageVO> list) {
        // Follows the same 10-row rule as setList, but an empty page marks loading as done and
        // does not hide the footer.
        if (list.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(list);
    }

    /**
     * Clears the rows here without loading again, and hides the load footer because there is
     * nothing left to page.
     */
    @Override
    public void deleteSuccess() {
        toast(getResources().getString(R.string.delete_success));
        mAdapter.clear();
        mXRecyclerView.setLoadHide();
    }

    @Override
    public void deleteFail(int code, String msg) {
        toast(msg);
    }

    /**
     * Posts the type used by onEvent, carrying the uuid that was saved when the item was clicked.
     */
    @Override
    public void updateSuccess() {
        EventBus.getDefault().post(new MsgEvent(5000, mMsgUuid));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Runs on the main thread because it changes the adapter; it ignores every type except 5000
     * and expects obj1 to be a String uuid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        if (event.type == 5000) {
            String uuid = (String) event.obj1;
            KLog.i(uuid);
            mAdapter.setRead(uuid);
            mAdapter.notifyDataSetChanged();
        }
    }
}
