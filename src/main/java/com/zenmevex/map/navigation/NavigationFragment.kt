/*
 * Hosts an AMap navigation view, runs simulated drive navigation to end points handed in through
 * navigation(), and draws circle and polygon fences on the map. Dagger injects the presenter in
 * onAttach. onActivityCreated then creates the map view, takes the shared AMapNavi, registers this
 * fragment as its listener and styles the view. Routing starts in onInitNaviSuccess, which both
 * the navigator and navigation() call, and a calculated route immediately starts guidance. Resume
 * and pause go to both the presenter and the map view, and onDestroyView tears the map view and
 * navigator down.
 */
package com.zenmevex.map.navigation

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.RouteOverlayOptions
import com.zenmevex.map.R
import com.zenmevex.map.navigation.listener.NaviViewListener
import com.zenmevex.map.navigation.listener.NavigationListener

import javax.inject.Inject

/**
 * Looks the view up through requireView() on every access, so it throws if used before
 * onCreateView or after onDestroyView.
 */
private val NavigationFragment.navigationView: com.amap.api.navi.AMapNaviView get() = requireView().findViewById(R.id.navigationView)

class NavigationFragment : Fragment(), NavigationContract.View, NavigationListener, NaviViewListener {
    @Inject
    lateinit var mPresenter: NavigationPresenter

    private val sList = arrayListOf<NaviLatLng>()   //起点列表
    // Destination list: navigation() fills it, and onInitNaviSuccess routes to it.
    private val eList = arrayListOf<NaviLatLng>()   //终点列表
    // Set in onActivityCreated, so every use must come after that point.
    private lateinit var aMapNavigation: AMapNavi


    companion object {
        fun newInstance(): NavigationFragment {
            val args = Bundle()
            val fragment = NavigationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds a new component on every attach with this fragment as the contract view;
        // mPresenter must be injected here before onResume calls it.
        DaggerNavigationComponent.builder()
                .navigationModule(NavigationModule(this))
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map_navigation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //设置View
        navigationView.onCreate(savedInstanceState)
        navigationView.setAMapNaviViewListener(this)

        // 初始化导航对象
        aMapNavigation = AMapNavi.getInstance(activity?.applicationContext)
        // Registering lets the navigator call onInitNaviSuccess and onCalculateRouteSuccess back
        // on this fragment; onDestroyView removes it again.
        aMapNavigation.addAMapNaviListener(this)
        // Needs both the navigator assigned above, because it sets the emulator speed, and the
        // view created above, because it edits its options.
        initViewOption()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
        navigationView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
        navigationView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map view must be destroyed with the fragment's view to free its resources, and the
        // shared navigator must stop guiding and calling back into this fragment.
        navigationView.onDestroy()
        aMapNavigation.removeAMapNaviListener(this)
        aMapNavigation.stopNavi()
    }

    private fun initViewOption() {
        //初始化导航界面纹理
        val startPoint = BitmapFactory.decodeResource(context!!.resources, R.mipmap.transparent)
        val endPoint = BitmapFactory.decodeResource(context!!.resources, R.mipmap.map_icon_point_end)


        // The options object is edited in place and then assigned back to the view at the end of
        // the block, so the changes take effect.
        navigationView.viewOptions.apply {
            //设置 导航界面 路况 logo autoChangeZoom
            layoutVisible = false       // 导航界面
            trafficBarEnabled = false   // 路况
            afterRouteAutoGray = true
            autoChangeZoom = true
            isScreenAlwaysBright = true
            isCameraBubbleShow = false  // 摄像头
            isAutoLockCar = true
            isModeCrossDisplayShow = false
            isAutoDisplayOverview = true

            //设置车标显示的纹理
            carBitmap = BitmapFactory.decodeResource(resources, R.mipmap.map_car_gray)
            //四角的纹理
            fourCornersBitmap = startPoint
            //起始点的纹理
            startPointBitmap = startPoint
            //途径点的纹理
            wayPointBitmap = endPoint
            //终点点的纹理
            endPointBitmap = endPoint

            val options = RouteOverlayOptions()
            options.passRoute = startPoint
            routeOverlayOptions = options
            navigationView.viewOptions = this
        }
        // Speed for the emulated navigation that onCalculateRouteSuccess starts.
        aMapNavigation.emulatorNaviSpeed = 150
    }

    // The navigator calls this when it finishes initialising, and navigation() calls it directly.
    // The empty check means a route is requested only by whichever call finds end points in eList.
    override fun onInitNaviSuccess() {
        if (eList.isEmpty()) return
        // The end points go in as destinations, and no way points are given.
        aMapNavigation.calculateDriveRoute(eList, null, 10)
    }

    // Starts guidance as soon as any route is calculated, without inspecting the result.
    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        // 模拟导航
        aMapNavigation.startNavi(2)
    }

    /**
     * 车辆行驶的点 终点
     */
    override fun navigation(endList: Collection<LatLng>) {
        // Clearing first means each call routes only to the latest end points. An empty collection
        // leaves eList empty, so the call below does nothing. Each LatLng is copied into a
        // NaviLatLng with the same latitude and longitude.
        eList.clear()
        endList.forEach {
            eList.add(NaviLatLng(it.latitude, it.longitude))
        }
        onInitNaviSuccess()
    }

    /**
     * 到达终点
     */
    override fun navigationComplete() {
        // Stops guidance, then flattens the camera tilt to 0 and assigns the edited options back
        // to the view.
        aMapNavigation.stopNavi()
        navigationView.viewOptions.apply {
            tilt = 0
            navigationView.viewOptions = this
        }
    }

    // Each call adds another circle without removing earlier ones. The fill "#330099FF" is the
    // stroke blue with 0x33 alpha, about 20% opaque.
    override fun showRoundFence(radius: Int, latLng: LatLng) {
        navigationView.map.addCircle(
                CircleOptions()
                        .center(latLng)
                        .radius(radius.toDouble())
                        .strokeWidth(10F)
                        .strokeColor(Color.parseColor("#0099FF"))
                        .fillColor(Color.parseColor("#330099FF"))
        )
    }

    // Builds one polygon from all points in list order and adds it alongside any shapes already
    // drawn.
    override fun showPolygon(listLatLng: List<String>) {
        val options = PolygonOptions()
        listLatLng.forEach {
            // Each string is read as "longitude,latitude", so "116.39,39.90" gives LatLng(39.90,
            // 116.39). dropLastWhile discards trailing empty pieces, such as one left by a
            // trailing comma. Fewer than two parts throws IndexOutOfBoundsException, a non-numeric
            // part throws NumberFormatException, and extra parts are ignored.
            val latlng = it.split(",").dropLastWhile(String::isEmpty)
            val floatStarLatLng = latlng.toTypedArray()
            options.add(LatLng(floatStarLatLng[1].toDouble(), floatStarLatLng[0].toDouble()))
        }
        options.strokeWidth(10F)
                .strokeColor(Color.parseColor("#0099FF"))
                .fillColor(Color.parseColor("#330099FF"))
        navigationView.map.addPolygon(options)
    }
}
