/*
 * Drives the home screen. initBeforeView hooks up location and permission handling and takes a
 * snapshot of the account and member level. initAfterView then builds the sliding left menu, asks
 * for location and phone permissions, and starts loading functions, user info, location and news,
 * each reply coming back through a small callback class that holds this activity. Banners depend
 * on membership, and onWindowFocusChanged compares the snapshot with the current account and level
 * to decide when to refresh them. A connectivity receiver lives from initAfterView to onDestroy,
 * and a download receiver lives from onResume to onPause.
 */
package com.norvarex.essousuojp.presenter;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.easou.search.R;
import com.eguan.monitor.EguanMonitorAgent;
import com.example.alex.mvplibrary.presenter.MvpBaseAct;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.BannerBean;
import com.norvarex.essousuojp.bean.FunctionBean;
import com.norvarex.essousuojp.bean.MWeatherBean;
import com.norvarex.essousuojp.bean.News;
import com.norvarex.essousuojp.data.IconIds;
import com.norvarex.essousuojp.customviews.banner.BannerClickListener;
import com.norvarex.essousuojp.model.MJpModel;
import com.norvarex.essousuojp.presenter.fragment.FgMainLeft;
import com.norvarex.essousuojp.sys.broadcast.ConnectionChangeReceiver;
import com.norvarex.essousuojp.sys.broadcast.DownLoadBroadCast;
import com.norvarex.essousuojp.ui.adapter.FunctionAdapter;
import com.norvarex.essousuojp.util.DateWeekFormatter;
import com.norvarex.essousuojp.util.DensityUtil;
import com.norvarex.essousuojp.util.LocationCallback;
import com.norvarex.essousuojp.util.ObjectCache;
import com.norvarex.essousuojp.util.PermissionCallback;
import com.norvarex.essousuojp.util.PermissionHelper;
import com.norvarex.essousuojp.util.ScreenUtil;
import com.norvarex.essousuojp.util.ToastUtil;
import com.norvarex.essousuojp.view.MainView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MvpBaseAct<MainView, MJpModel> implements View.OnClickListener, AdapterView.OnItemClickListener, BannerClickListener, LocationCallback, PermissionCallback {

    /**
     * Default city passed to loadWeather and saved in onSaveInstanceState.
     */
    String cityName = "北京";
    MWeatherBean weatherBean;
    /**
     * Read by onItemClick for news ids and by onWindowFocusChanged to decide whether to schedule
     * handler message 1.
     */
    News news;
    /**
     * Index into IconIds.iconIds; the refresh button advances it and wraps to 0.
     */
    private int cityIndex = 0;
    MyApplication app;

    private PermissionHelper permissionHelper;
    private SlidingMenu slidingMenu;
    private FgMainLeft leftMenuFragment;
    /**
     * Starting at 0 means the first back press is always at least 2000 ms after it, so it only
     * shows the toast.
     */
    private long lastBackPressTime = 0;
    private ConnectionChangeReceiver connectionReceiver;

    /**
     * Account and level captured in initBeforeView; onWindowFocusChanged compares them with the
     * current values and updates them when they differ.
     */
    String userId;
    int vipLevel;
    /**
     * Read by onBannerClick and by the banner_img click to find a banner's URL.
     */
    List<BannerBean> bannerList;
    private FunctionAdapter functionAdapter;


    /**
     * MainHandler holds this activity; onWindowFocusChanged posts and removes its message 1.
     */
    Handler handler = new MainHandler(this);

    /**
     * Null or empty lists are ignored, so an earlier adapter stays shown. Each call replaces
     * functionAdapter, which onItemClick reads.
     */
    void showFunctions(List<FunctionBean> beans){
        if(beans!=null&&beans.size()>0){
            functionAdapter = new FunctionAdapter(this,beans);
            view.setFunctionAdapter(functionAdapter);
        }
    }

    private void loadTopBanners(){
        model.getTopBanners(new TopBannerResultCallback(this));
    }
    /**
     * A logged-out user gets refreshBanners at once; a logged-in user gets it only through
     * UserInfoCallback, whose code is not shown here.
     */
    private void loadUserInfo(){
        if(MyApplication.getInstance().isLoggedIn()){
            model.getUserInfo(MyApplication.getInstance().getAccount(),new UserInfoCallback(this));
        }else{
            refreshBanners();
        }
    }





    @Override
    public void onBannerClick(int position) {
        // A null bannerList or an out-of-range position throws, and the exception is printed
        // instead of opening a page.
        try{
            Intent it = new Intent(this,WebAct.class);
            it.putExtra("originalUrl",bannerList.get(position).getUrl());
            startActivity(it);
        }catch (Exception ex){
            ex.printStackTrace(System.out);
        }
    }


    /**
     * Opens from the left edge, can be dragged only from the margin and has a 10 dp shadow. The
     * fragment is added the first time and only shown afterwards, so repeat calls do not stack
     * copies.
     */
    private void setupSlidingMenu(){
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slidingMenu.setShadowWidth(DensityUtil.dp2px(this,10.0f));
        slidingMenu.setShadowDrawable(R.drawable.sliding_shadow_drawable);
        int [] screenSize = ScreenUtil.getScreenSize(getWindowManager());
        // Offset is a fifth of the width, screenSize[0]; for 1080 that is 216.
        slidingMenu.setBehindOffset((int)(screenSize[0]*0.2f));
        slidingMenu.setFadeDegree(0.8f);
        slidingMenu.setBehindScrollScale(0.75f);
        slidingMenu.setBackground(ContextCompat.getDrawable(this,R.drawable.bg));
        slidingMenu.attachToActivity(this,SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setMenu(R.layout.main_left_layout);
        if(leftMenuFragment==null){
            leftMenuFragment = new FgMainLeft();
            getSupportFragmentManager().beginTransaction().add(R.id.main_left_layout_replace,leftMenuFragment).commit();
        }else{
            getSupportFragmentManager().beginTransaction().show(leftMenuFragment).commit();
        }
        slidingMenu.setOnCloseListener(new MenuCloseListener(this));
    }

    @Override
    public void initBeforeView(Bundle savedInstanceState) {
        super.initBeforeView(savedInstanceState);
        app = MyApplication.getInstance();
        app.getLocationHelper().setLocationCallback(this);
        permissionHelper = new PermissionHelper(this);
        userId = MyApplication.getInstance().getAccount();
        vipLevel = MyApplication.getInstance().getMemberLevel();
    }

    public void loadBannerImage(AppCompatImageView view, BannerBean model) {
        // The launcher icon is used both while loading and on error, with no fade animation.
        Glide.with(this)
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(view);
    }

    @Override
    public void onLocated(BDLocation bdLocation) {
        // Posts to the main looper so LocationRunnable runs on the main thread, whatever thread
        // delivered the location.
        new Handler(Looper.getMainLooper()).post(new LocationRunnable(this,bdLocation));
    }

    @Override
    public void onLocationError(String message) {
        ToastUtil.showShort(this,message);
    }

    @Override
    public void onGranted(String... permissions) {
        // The location service and top banners start only once permissions are granted, not in
        // initAfterView.
        initLocationService();
        loadTopBanners();
    }


    @Override
    public void initAfterView(Bundle savedInstanceState) {
        super.initAfterView(savedInstanceState);
        view.setDate(DateWeekFormatter.getCurrentDateWeek());
        setupSlidingMenu();
        // The request returns at once; the loads below run whether or not the permissions are
        // later granted.
        permissionHelper.requestPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
                ,Manifest.permission.READ_PHONE_STATE);
        view.loadAvatar(100);
        loadFunctionList();
        loadUserInfo();
        startLocating();
        loadNews();

        // Registered here and unregistered in onDestroy, so it lives as long as the activity.
        connectionReceiver = new ConnectionChangeReceiver(new NetworkChangeListener(this));
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectionReceiver, filter);
    }

    final void loadFunctionList(){
        // Shows any cached functions first for an immediate grid. A failing cache read is caught,
        // so the network request below still goes out and may replace the grid.
        try{
            List<FunctionBean> cacheBeans = ObjectCache.loadObject("FUNCTION_CACHE_NAME");
            if(cacheBeans!=null&&cacheBeans.size()>0){
                showFunctions(cacheBeans);
            }
        }catch (Exception ex){
            ex.printStackTrace(System.out);
        }
        String account = MyApplication.getInstance().getAccount();
        model.getFunctionList(account,new FunctionListCallback(this));
    }




    @Override
    public void onDenied(String... permissions) {
        permissionHelper.showSettingsDialog("定位");
    }


    /**
     * Starts the helper that reports back through onLocated or onLocationError; it is separate
     * from startLocating, which asks the model.
     */
    public void initLocationService() {
        app.getLocationHelper().startLocation();
    }

    public void startLocating() {
        model.locate(new LocatingCallback(this));
    }


    @Override
    public void onBackPressed() {
        // An open menu is closed first. Otherwise two presses within 2000 ms exit: the last press
        // at 10000 and a press at 11500 give 1500, so the app exits, while a press at 12500 gives
        // 2500 and only shows the toast again.
        if (slidingMenu != null && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent(true);
        } else {
            long nowTime = System.currentTimeMillis();
            long time = nowTime - lastBackPressTime;
            if (time >= 2000) {
                ToastUtil.showShort(this, "再按一次退出 星河浏览！");
                lastBackPressTime = nowTime;
            } else {
                // Before exiting, the monitor agent is notified, the normal back handling runs,
                // and System.exit(0) ends the process.
                EguanMonitorAgent.getInstance().onKillProcess(this);
                super.onBackPressed();
                System.exit(0);
            }
        }
    }

    final void loadWeather() {
        model.getWeather(cityName, new WeatherListener(this),new WeatherErrorListener(this));
    }

    final void loadNews() {
        model.getNews(new NewsCallback(this));
    }



    final void refreshBanners(){
        // Members get an empty banner list and no request. Other users get any cached banners
        // first, then a network request whose callback carries the vip flag, which is false on
        // that path.
        boolean vip = MyApplication.getInstance().getMemberLevel()>0;
        if(vip){
            view.updateBanners(vip,new ArrayList<>());
        }else{
            try{
                List<BannerBean> cacheBeans = ObjectCache.loadObject("BANNERCACHE_NAME");
                if(cacheBeans!=null&&cacheBeans.size()>0){
                    view.updateBanners(vip,cacheBeans);
                }
            }catch (Exception ex){
                ex.printStackTrace(System.out);
            }
            String account = MyApplication.getInstance().getAccount();
            model.getBanners(account,new BannerListCallback(this,vip));
        }
    }


    @Override
    public void onClick(View v) {
        Intent it;
        switch (v.getId()) {
            // Both search fields open the same search screen with the current search text.
            case R.id.main_tool_ed_search:
            case R.id.main_top_ed_search:
                it = new Intent(this, SearchListAct.class);
                it.putExtra("searchTitle", view.getSearchText());
                startActivity(it);
                break;
            case R.id.main_top_service:
                if(!MyApplication.getInstance().isLoggedIn()){
                    ToastUtil.showShort(this,"您没有登录");
                    return;
                }
                // The service screen needs a login and a level above 2; levels 1 and 2 get a
                // toast.
                if(MyApplication.getInstance().getMemberLevel()<=2){
                    ToastUtil.showShort(this,"您不是钻石会员！");
                    return;
                }
                it = new Intent(this,CallServiceActivity.class);
                startActivity(it);
                break;
            case R.id.main_top_nv_img:
                if (slidingMenu.isMenuShowing()) slidingMenu.showContent(true);
                else slidingMenu.showMenu(true);
                break;
            case R.id.banner_img:
                // Opens the first banner only; a null or empty list does nothing.
                if(bannerList==null||bannerList.size()<1){
                    return;
                }
                it = new Intent(this,WebAct.class);
                it.putExtra("originalUrl",bannerList.get(0).getUrl());
                startActivity(it);
                break;
            case R.id.main_top_refresh:
                if(!MyApplication.getInstance().isLoggedIn()){
                    ToastUtil.showShort(this,"您没有登录");
                    return;
                }
                // This local variable hides the vipLevel field, so the field snapshot is not
                // changed here.
                int vipLevel = MyApplication.getInstance().getMemberLevel();
                if(vipLevel<=0){
                    ToastUtil.showShort(this,"您不是VIP");
                    return;
                }
                // Cycles through the icons; with 3 icons the index goes 0, 1, 2, 0.
                if(cityIndex<IconIds.iconIds.length-1){
                    cityIndex++;
                }else{
                    cityIndex = 0;
                }
                view.setTopBgRes(IconIds.iconIds[cityIndex]);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses helper dialogs and unregisters the receiver registered in initAfterView.
        permissionHelper.dismissDialogs();
        unregisterReceiver(connectionReceiver);
        connectionReceiver = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The news list is a ListView and the function grid a GridView, so the parent's type picks
        // the action.
        if(parent instanceof ListView){
            try{
                // the news list shows four items per page
                long newsId = news.getNewBeans().get(pageIndex*4+position).getId();
                Intent it = new Intent(this,WebAct.class);
                it.putExtra("originalUrl","http://daily.zhihu.com/story/"+newsId);
                startActivity(it);
            }catch (Exception ex){
                ex.printStackTrace(System.out);
            }
        }else if(parent instanceof GridView){
            try{
                if(functionAdapter!=null){
                    FunctionBean fb = functionAdapter.getData().get(position);
                    // Functions with an empty URL are ignored.
                    if(!TextUtils.isEmpty(fb.getUrl())){
                        Intent it = new Intent(this,WebAct.class);
                        it.putExtra("originalUrl",fb.getUrl());
                        startActivity(it);
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace(System.out);
            }
        }
    }


    public int pageCount;

    /**
     * Starts at -1; read by onItemClick when computing a news index.
     */
    public int pageIndex = -1;

    /**
     * Exists only between onResume and onPause, which register and unregister it as a pair.
     */
    private DownLoadBroadCast downloadReceiver;

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(downloadReceiver);
        downloadReceiver = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity as the callback so the helper can reach onGranted or onDenied.
        permissionHelper.onRequestPermissionsResult(requestCode, this, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        downloadReceiver = new DownLoadBroadCast(this);
        IntentFilter dfilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, dfilter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the weather bean and the city are saved; other state is rebuilt by the loads in
        // initAfterView.
        outState.putParcelable("weatherBean", weatherBean);
        outState.putString("city", cityName);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Message 1 is scheduled 4000 ms ahead only while the window has focus and news items
        // exist. Otherwise any pending message 1 is removed, so nothing fires in the background.
        if (hasFocus && news != null && news.getNewBeans() != null && news.getNewBeans().size() > 0) {
            handler.sendEmptyMessageDelayed(1, 4000);
        } else {
            handler.removeMessages(1);
        }
        // A logged-out user causes no refresh. For the same account only a level change refreshes,
        // for example a snapshot of 0 and a current level of 2. A different account replaces both
        // snapshot values and always refreshes.
        if (MyApplication.getInstance().isLoggedIn()) {
            if (MyApplication.getInstance().getAccount().equals(userId)) {
                if (MyApplication.getInstance().getMemberLevel()
                        != vipLevel) {
                    vipLevel = MyApplication.getInstance().getMemberLevel();
                    refreshBanners();
                }
            } else {
                userId = MyApplication.getInstance().getAccount();
                vipLevel = MyApplication.getInstance().getMemberLevel();
                refreshBanners();
            }
        }
    }



}
