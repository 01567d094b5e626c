package com.syrelio.driver.module.heatmap;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the nearby heat points for the map and picks the heat map card of the driver's line from
 * the cached config.
 */
public class HeatMapPresenter extends BasePresenter implements HeatMapContract.Presenter {

    private final HeatMapContract.View mView;
    private final UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;

    @Inject
    public HeatMapPresenter(HeatMapContract.View view, UserRepository userRepository,
                            ConfigRepository configRepository) {
        mView = view;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    /**
     * Each resume shows the card again and restarts its refresh, which the pause stopped.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        getCardInfo(AppConfig.getDriverType());
    }

    @Override
    public void getNearByPoint(String latitude, String longitude, int zoom) {
        // Fetched on the io scheduler and drawn on the main thread. A failure shows the network
        // error string instead.
        mSubscriptions.add(mUserRepository.getNearByPoint(latitude, longitude, zoom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::drawHeatMap,
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    /**
     * The id is the driver type: its line's card, or the card for all lines when the line has
     * none. A card that is on redraws the heat map every interval seconds.
     */
    @Override
    public void getCardInfo(int id) {
        ConfigValueEntity.HomeBean home = mConfigRepository.getHomeConfig();
        // A missing home config or heat map section leaves card null, and setCardInfo still
        // receives that null.
        ConfigValueEntity.HomeBean.HeatMapBean heatMap = home == null ? null : home.getHeatMap();
        ConfigValueEntity.HomeBean.HeatMapBean.CardBean card = null;
        if (heatMap != null) {
            switch (id) {
                case DriverType.TAXI:
                    card = heatMap.getTaxi();
                    break;
                case DriverType.SPECIAL:
                    card = heatMap.getSpecial();
                    break;
                case DriverType.EXPRESS:
                    card = heatMap.getExpress();
                    break;
                default:
                    break;
            }
            // An unknown driver type also ends here, because the default case leaves card null.
            if (card == null) {
                card = heatMap.getAll();
            }
        }
        mView.setCardInfo(card);
        // The first redraw comes one interval after this call. With 30 the redraws come at 30 s,
        // 60 s, 90 s and so on. Each call adds one more timer to mSubscriptions.
        if (card != null && card.isOn() && card.getInterval() > 0) {
            mSubscriptions.add(Observable.interval(card.getInterval(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> mView.drawHeatMap(), KLog::e));
        }
    }
}
