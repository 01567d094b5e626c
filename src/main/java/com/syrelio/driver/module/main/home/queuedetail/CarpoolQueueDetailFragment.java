/*
 * Shows the driver queue for one city. On view creation it asks the presenter for the city list,
 * then seDataCarpoolLineCityList picks a current city and requests that city's queue, which
 * setDataCarpoolLineList renders or replaces with an empty-state message. Tapping the city title
 * opens a drop-down of cities, and picking another one moves the highlight and reloads the queue.
 * The current city sits in mLineCityVO and the drop-down entries in mLineCityVOSList, both filled
 * only after the first city response arrives. Presenter subscriptions follow onResume and onStop,
 * and its event bus registration follows view creation and onDestroy.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.home.queuedetail.popwindow.CarpoolSelectCtiyPopwindow;
import com.syrelio.driver.module.vo.LineCityVO;
import com.syrelio.driver.module.vo.LineListVO;
import com.syrelio.driver.util.AnimUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarpoolQueueDetailFragment extends BaseFragment implements CarpoolQueueDetailContract.View {

    @Inject
    CarpoolQueueDetailPresenter mCarpoolQueueDetailPresenter;
    private CarpoolSelectCtiyPopwindow mCarpoolSelectCtiyPopwindow;
    @BindView(R.id.iv_head_left)
    ImageView mIvHeadLeft;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_pulldown)
    ImageView mIvPulldown;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_head_city)
    RelativeLayout mRlHeadCity;
    @BindView(R.id.rv_line_list)
    RecyclerView mRvLineList;
    @BindView(R.id.layout_list)
    LinearLayout mLayoutList;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    private CarpoolQueueDetailAdapter mCarpoolQueueDetailAdapter;
    /**
     * Tracks the arrow direction. It flips when the drop-down opens and again when it is
     * dismissed, so each open and close pair returns it to its starting value.
     */
    private boolean flag = true;
    private List<LineCityVO> mLineCityVOSList = new ArrayList<>();

    /**
     * Current city. It stays null until a non-empty city list arrives, and updataCarpoolLineList
     * does nothing while it is null.
     */
    private LineCityVO mLineCityVO;

    public static CarpoolQueueDetailFragment newInstance() {
        return new CarpoolQueueDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_carpool_queue_detail, container, false);
        ButterKnife.bind(this, mView);
        register();
        initView();
        return mView;
    }

    private void initView() {
        // The city request starts the chain that ends in a queue request for whichever city is
        // chosen.
        mCarpoolQueueDetailPresenter.reqCarpoolLineCity();
        mCarpoolQueueDetailPresenter.onCreate();
        mRvLineList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCarpoolQueueDetailAdapter = new CarpoolQueueDetailAdapter(getActivity());
        // The uuid is set before any row binds, so the driver's own row is coloured on first
        // display.
        mCarpoolQueueDetailAdapter.setCurrentDriUuid(mCarpoolQueueDetailPresenter.getDriUuid());
        mRvLineList.setAdapter(mCarpoolQueueDetailAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onAttach runs before onCreateView, and initView uses the
        // presenter at once.
        DaggerCarpoolQueueDetailComponent.builder()
                .appComponent(getAppComponent())
                .carpoolQueueDetailModule(new CarpoolQueueDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mCarpoolQueueDetailPresenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        mCarpoolQueueDetailPresenter.unsubscribe();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
        mCarpoolQueueDetailPresenter.onDestory();
    }

    @OnClick({R.id.iv_head_left, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                getActivity().finish();
                break;
            case R.id.tv_city:
                // The drop-down opens only after cities have loaded, so taps before then do
                // nothing. This also ensures mLineCityVO is set before SeleteCity compares against
                // it.
                if (mLineCityVOSList.size() > 0) {
                    changeFlag();
                    showSelectCity();
                }

                break;
        }
    }

    private void changeFlag() {
        flag = !flag;
        AnimUtils.rotateArrow(mIvPulldown, flag);
    }

    private void showSelectCity() {
        // The popup is created once and reused; its list and dismiss callback are set again on
        // each open.
        if (mCarpoolSelectCtiyPopwindow == null) {
            mCarpoolSelectCtiyPopwindow = new CarpoolSelectCtiyPopwindow(getContext());
        }

        if (mLineCityVOSList.size() > 0) {
            mCarpoolSelectCtiyPopwindow.setList(mLineCityVOSList);
            mCarpoolSelectCtiyPopwindow.showAsDropDown(mRlHeadCity, 0, 0);
        }

        mCarpoolSelectCtiyPopwindow.setDismiss(new CarpoolSelectCtiyPopwindow.onDismiss() {
            @Override
            public void ondismiss(boolean isSelected) {
                // Turns the arrow back after the open in onViewClicked rotated it.
                changeFlag();
            }

            @Override
            public void SeleteCity(LineCityVO data) {
                // Choosing the city already shown only logs its name.
                if (!mLineCityVO.equals(data)) {
                    int index = mLineCityVOSList.indexOf(data);
                    // Every entry is unlit, and only the one at the chosen index is lit, made
                    // current and reloaded. For example, choosing the third of four cities leaves
                    // only index 2 lit. If the chosen city is not in the list, index is -1, every
                    // entry ends unlit and the current city stays as it was.
                    for (int i = 0; i < mLineCityVOSList.size(); i++) {
                        LineCityVO mLineCityVO = mLineCityVOSList.get(i);
                        mLineCityVO.setLight(false);
                        if (index != -1) {
                            if (index == i) {
                                mLineCityVO.setLight(true);
                                CarpoolQueueDetailFragment.this.mLineCityVO = mLineCityVO;
                                updataCarpoolLineList();
                            }
                        }
                        mLineCityVOSList.set(i, mLineCityVO);
                    }
                    // Here mLineCityVO is the fragment field, because the loop variable is out of
                    // scope, so the title shows the newly chosen city.
                    setTvCity(mLineCityVO);
                } else {
                    KLog.e("" + mLineCityVO.getName());
                }
            }
        });
    }

    @Override
    public void seDataCarpoolLineCityList(List<LineCityVO> datas) {
        // mDatas is copied before the loop but shares the same LineCityVO objects, so the light
        // flags set below appear in it as well. An empty list skips the loop and leaves the
        // current city unchanged.
        List<LineCityVO> mDatas = new ArrayList<>(datas);
        for (int i = 0; i < datas.size(); i++) {
            LineCityVO mLineCityVO = datas.get(i);
            // pick the city matching the current position, otherwise fall back to the first one
            if (mLineCityVO.getMatchCurPoint() == 1) {
                mLineCityVO.setLight(true);
                datas.set(i, mLineCityVO);
                this.mLineCityVO = mLineCityVO;
                setTvCity(mLineCityVO);
                break;
            } else {
                // Reached only on the last entry when no earlier one matched. With three cities
                // that all fail to match, at i = 2 the first city is lit and chosen instead.
                if (i == datas.size() - 1) {
                    LineCityVO firstCity = datas.get(0);
                    firstCity.setLight(true);
                    datas.set(0, firstCity);
                    this.mLineCityVO = firstCity;
                    setTvCity(firstCity);
                }
            }
        }
        // Does nothing if no current city has been chosen yet.
        updataCarpoolLineList();
        mLineCityVOSList.clear();
        mLineCityVOSList.addAll(mDatas);
    }

    public void setTvCity(LineCityVO mLineCityVO) {
        mTvCity.setText(mLineCityVO.getName());
    }

    @Override
    public void setDataCarpoolLineList(List<LineListVO> datas) {
        // Both a null and an empty list show the empty layout with the queue-complete text. Any
        // rows show the list and replace every adapter item.
        if (datas != null) {
            if (datas.size() > 0) {
                mCarpoolQueueDetailAdapter.setAll(datas);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutList.setVisibility(View.VISIBLE);
            } else {
                mTvStatus.setText(getString(R.string.carpool_queue_area_compelete));
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutList.setVisibility(View.GONE);
            }
        } else {
            mTvStatus.setText(getString(R.string.carpool_queue_area_compelete));
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mLayoutList.setVisibility(View.GONE);
        }
    }

    @Override
    public void updataCarpoolLineList() {
        // Each call starts a new request for the current city's queue. The presenter also calls
        // this when a queue update event arrives.
        if (mLineCityVO != null) mCarpoolQueueDetailPresenter.reqCarpoolgetLineList(mLineCityVO.getUuid());
    }

    @Override
    public void setLoadingText() {
        // The presenter sets this before each queue request, and an empty result replaces it with
        // the complete text.
        mTvStatus.setText(getString(R.string.carpool_queue_area_loading));
    }
}
