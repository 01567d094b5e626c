/*
 * Driver profile screen. It shows the avatar, name, plate, car description, an unread-message
 * badge and a share row, and each tapped row opens its own screen. Dagger fills the presenter and
 * preferences in onAttach, and ButterKnife binds the views in onCreateView. Each resume registers
 * with EventBus, asks the presenter to subscribe and fetches the invite setting. That setting
 * comes back through getInvitation, which sets mIsOpen for the share link. Pause unregisters and
 * destroy unsubscribes the presenter. Certain message events, and becoming visible after attach,
 * also fetch the invite setting again.
 */
package com.syrelio.driver.module.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.dagger.DaggerMineComponent;
import com.syrelio.driver.module.main.mine.dagger.MineModule;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.other.BigImageActivity;
import com.syrelio.driver.module.vo.MineVO;
import com.syrelio.driver.module.web.ShareActivity;
import com.syrelio.driver.widget.CircleImageView;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.GlideUtils;
import com.zenmevex.utils.SP;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link MineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MineFragment extends BaseFragment implements MineContract.View {

    @Inject
    MinePresenter mPresenter;
    @BindView(R.id.iv_driver_avatar)
    CircleImageView mIvDriverAvatar;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.tv_licence_plate)
    TextView mTvLicencePlate;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout mRlMyWallet;
    @BindView(R.id.rl_passengers_evaluation)
    RelativeLayout mRlPassengersEvaluation;
    @BindView(R.id.rl_assess_statistical)
    RelativeLayout mRlAssessStatistical;
    @BindView(R.id.rl_message_center)
    RelativeLayout mRlMessageCenter;
    @BindView(R.id.rl_helper_center)
    RelativeLayout mRlHelperCenter;
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @BindView(R.id.tv_message_unread_count)
    TextView mTvUnreadCount;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    /**
     * Invite flag read when the share link is built; only getInvitation writes it.
     */
    private boolean mIsOpen;
    /**
     * Supplies the token that is appended to the share link.
     */
    @Inject SP mSP;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binds the annotated view fields and the onClick handler to the inflated layout.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens on attach, before onCreateView, so mPresenter is ready by onResume.
        DaggerMineComponent.builder().appComponent(getAppComponent())
                .mineModule(new MineModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and paired with the unregister in onPause, so onMsgEvent
        // fires only while the screen is in the foreground.
        EventBus.getDefault().register(this);
        mPresenter.subscribe();
        // Fetched on every resume so the share row reflects the latest setting.
        mPresenter.getInvite();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onAttach, when mPresenter is still null; onResume
        // then asks for the invite settings.
        if (isVisibleToUser && mPresenter != null){
            mPresenter.getInvite();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work when the fragment is destroyed, not when it is paused.
        mPresenter.unsubscribe();
    }

    @OnClick({R.id.rl_my_wallet, R.id.rl_passengers_evaluation, R.id.rl_message_center,
            R.id.rl_assess_statistical, R.id.rl_helper_center, R.id.rl_setting, R.id.rl_share})
    public void onClick(View view) {
        // Each row opens its own screen with the fragment's current context.
        switch (view.getId()) {
            case R.id.rl_my_wallet:
                MyWalletActivity.actionStart(getContext());
                break;
            case R.id.rl_passengers_evaluation:
                EvaluationActivity.actionStart(getContext());
                break;
            case R.id.rl_assess_statistical:
                AssessmentStatisticalActivity.actionStart(getContext());
                break;
            case R.id.rl_message_center:
                MessageActivity.actionStart(getContext());
                break;
            case R.id.rl_helper_center:
                HelpCenterActivity.actionStart(getContext());
                break;
            case R.id.rl_setting:
                SettingActivity.actionStart(getContext());
                break;
            case R.id.rl_share:
                // mIsOpen comes from the last getInvitation call and is false until one arrives,
                // so isopen is false by default.
                String url = ApiConfig.APP_DOMAIN + "/yue/share_driver?appid=YOUR_APP_ID&token=" + RetrofitRequestTool.getToken(mSP) + "&isopen=" + mIsOpen;
                ShareActivity.actionStart(getContext(),url);
                break;
            default:
                break;
        }
    }

    @Override
    public void showDriverInfo(MineVO vo) {
        // Without an avatar URL neither the image nor the tap-to-enlarge listener is set, so
        // whatever was there before stays.
        if (!TextUtils.isEmpty(vo.driverAvatar)) {
            GlideUtils.getInstance().with(this).load(vo.driverAvatar)
                    .into(mIvDriverAvatar);
            mIvDriverAvatar.setOnClickListener(v -> BigImageActivity.Companion.start(getContext(), vo.driverAvatar));
        }
        mTvDriverName.setText(vo.driverName);
        if (!TextUtils.isEmpty(vo.licencePlate)) {
            mTvLicencePlate.setVisibility(View.VISIBLE);
            mTvLicencePlate.setText(vo.licencePlate);
        } else {
            // An empty plate hides the view and also clears its background and text.
            mTvLicencePlate.setVisibility(View.GONE);
            mTvLicencePlate.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTvLicencePlate.setText("");
        }
        // The car line depends on the service type. Express shows colour·brand. Special and
        // carpool put the model name and a space in front of that. Taxi shows only the short name.
        // For example, model A, colour white and brand B give "A white·B". Missing parts become
        // empty strings, so a missing colour in express gives "·B". If no service check matches,
        // the text is left as it was.
        if (AppConfig.isExpress()){
            mTvCarType.setText((TextUtils.isEmpty(vo.carColor) ? "" : vo.carColor) + "·" + (TextUtils.isEmpty(vo.brandName) ? "" : vo.brandName));
        }else if (AppConfig.isSpecial() ||AppConfig.isCarpool()){
            mTvCarType.setText((TextUtils.isEmpty(vo.carModelName) ? "" : vo.carModelName) + " "
                    + (TextUtils.isEmpty(vo.carColor) ? "" : vo.carColor) + "·" + (TextUtils.isEmpty(vo.brandName) ? "" : vo.brandName));
        }else if (AppConfig.isTaxi()){
            mTvCarType.setText(TextUtils.isEmpty(vo.shortName) ? "" : vo.shortName);
        }
    }

    @Override
    public void setMessageLogo(GovernEntity governEntity) {
        int unreadCount = governEntity.getUnreadCount();
        // Zero hides the badge, 1 to 99 show the number, and 100 or more show "99+". For example,
        // 7 shows "7" and 150 shows "99+".
        if (unreadCount == 0) {
            mTvUnreadCount.setVisibility(View.GONE);
        } else {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            if (unreadCount < 100) {
                mTvUnreadCount.setText(unreadCount + "");
            } else {
                mTvUnreadCount.setText("99+");
            }
        }
    }

    /**
     * 是否显示邀请
     *
     * @param inviteBean
     */
    @Override
    public void getInvitation(ConfigValueEntity.SidebarBean.InviteBean inviteBean) {
        // 1 shows "invite new passengers" and sets isopen true, 2 shows "share with friends" and
        // sets it false, 0 hides the row; any other value leaves the row and mIsOpen unchanged.
        int invitePassenger = inviteBean.getInvitePassenger();
        switch (invitePassenger) {
            case 1:
                mRlShare.setVisibility(View.VISIBLE);
                mTvShare.setText("邀请新乘客");
                mIsOpen = true;
                break;
            case 2:
                mRlShare.setVisibility(View.VISIBLE);
                mTvShare.setText("分享给朋友");
                mIsOpen = false;
                break;
            case 0:
                mRlShare.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the presenter call also starts there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        // Only message types 5000 and 6001 fetch the invite setting again; all other types are
        // ignored.
        switch (msgEvent.type) {
            case 5000:
            case 6001:
                mPresenter.getInvite();
                break;
        }
    }
}
