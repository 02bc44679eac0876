/*
 * Main-screen view in an MVP pair: initViews binds every widget from activity_main, loadData
 * routes clicks and the app bar's offset events, and the other methods are called with data to
 * fill the header, function grid, banner area and paged news list. The presenter, a MainActivity,
 * is also the click, grid-item and banner-item listener. It holds pageIndex and pageCount, which
 * showNews, showNextNewsPage and updateIndicator read and write together. Every method uses fields
 * set in initViews, so initViews must run first. updateHeaderAlpha cross-fades the expanded search
 * bar and the toolbar one, while syncSearchText moves typed text between them.
 */
package com.norvarex.essousuojp.view;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.easou.search.R;
import com.example.alex.mvplibrary.view.MvpBaseView;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.adapter.list.NewsPageAdapter;
import com.norvarex.essousuojp.bean.BannerBean;
import com.norvarex.essousuojp.bean.MWeatherBean;
import com.norvarex.essousuojp.bean.News;
import com.norvarex.essousuojp.bean.PM25Bean;
import com.norvarex.essousuojp.customviews.ExpandGridView;
import com.norvarex.essousuojp.customviews.banner.Banner;
import com.norvarex.essousuojp.presenter.MainActivity;

import java.util.List;

public class MainView extends MvpBaseView<MainActivity> {

    /* ========================= 顶部工具条部分 ================ */
    private Toolbar toolbar;
    /**
     * Avatar target for loadAvatar and a click target handed to the presenter in loadData.
     */
    private ImageView topNavImg;
    // 搜索框背景布局
    private LinearLayout topSearchLayout, toolSearchLayout;
    // 其他控件
    private ImageView topBgImg, topIconImg, topRefreshImg, topServiceImg;
    private CollapsingToolbarLayout collapsingLayout;
    // 搜索框
    private EditText topSearchEd, toolSearchEd;
    // 搜索按钮
    private Button topSearchBtn, toolSearchBtn;
    /**
     * Header texts that fade with percent in updateHeaderAlpha; city and date come from setCity
     * and setDate, weather and air quality from showWeather and showPm25.
     */
    private TextView cityText, dateText, weatherText, airQualityText;
    private AppBarLayout appBar;
    /*========================= 顶部工具条部分 ================*/

    // 功能点击区域
    private ExpandGridView functionGrid;
    // 文字滚动区域
    private ViewSwitcher newsSwitcher;
    // 广告区域
    private Banner banner;
    /**
     * Single-banner mode: bannerImg and bannerDescText show one banner without the carousel, and
     * bannerLayout wraps both modes so the whole area can be hidden at once.
     */
    private RelativeLayout bannerLayout;
    private AppCompatImageView bannerImg;
    private AppCompatTextView bannerDescText;
    // 新闻布局
    private LinearLayout newsLayout;
    // pointlayout
    private LinearLayout pointLayout;
    /**
     * One dot per news page, rebuilt by showNews; its length equals pageCount at build time, and
     * updateIndicator indexes it up to pageCount.
     */
    private ImageView[] pointImages;

    /**
     * percent is used directly as alpha for the expanded header items. The refresh and service
     * icons use five times that, so they reach full opacity at 0.2; for example, percent 0.1 gives
     * them 0.5. At exactly 0 they become GONE, so they take no taps and no space.
     */
    void updateHeaderAlpha(float percent) {
        topRefreshImg.setAlpha(percent * 5);
        topServiceImg.setAlpha(percent * 5);
        if (percent == 0) {
            topRefreshImg.setVisibility(View.GONE);
            topServiceImg.setVisibility(View.GONE);
        } else {
            topRefreshImg.setVisibility(View.VISIBLE);
            topServiceImg.setVisibility(View.VISIBLE);
        }
        cityText.setAlpha(percent);
        dateText.setAlpha(percent);
        weatherText.setAlpha(percent);

        airQualityText.setAlpha(percent);
        topIconImg.setAlpha(percent);
        topSearchLayout.setAlpha(percent);
        // The toolbar search bar gets the inverse alpha, so the two bars cross-fade: percent 0.3
        // gives the top bar 0.3 and the toolbar bar 0.7.
        toolSearchLayout.setAlpha(1 - percent);
    }

    /**
     * Picks a layout from the banner count. None hides the area. One shows a static image loaded
     * by the presenter, with its description. Two or more hide the static views and start the
     * auto-playing carousel with a new adapter. A null list throws on size().
     */
    private void showBanners(List<BannerBean> bannerBeen) {
        if (bannerBeen.size() == 0) {
            bannerLayout.setVisibility(View.GONE);
        } else if (bannerBeen.size() == 1) {
            bannerLayout.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            bannerDescText.setVisibility(View.VISIBLE);
            bannerDescText.setText(bannerBeen.get(0).getDescribe());
            presenter.loadBannerImage(bannerImg, bannerBeen.get(0));
            bannerImg.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            bannerImg.setVisibility(View.GONE);
            bannerDescText.setVisibility(View.GONE);
            BannerAdapter adapter = new BannerAdapter(this, bannerBeen);
            banner.setVisibility(View.VISIBLE);
            banner.setBannerAdapter(adapter);
            // 开始轮播
            banner.startAutoPlay();
            // 设置监听
            banner.setOnBannerItemClickListener(presenter);
        }
    }

    /**
     * up true moves text from the toolbar field into the top field, and false moves it the other
     * way. Nothing happens when the source is empty, so an empty field never wipes the other. The
     * caret position is read from the source before the source is cleared, and the target then
     * holds the same text, so the index is in range. Clearing the source last leaves text in only
     * one field.
     */
    void syncSearchText(boolean up) {
        // 在工具栏搜索框与顶部搜索框之间转移输入内容
        if (up) {
            if (!toolSearchEd.getText().toString().equals("")) {
                topSearchEd.setText(toolSearchEd.getText().toString());
                topSearchEd.requestFocus();
                topSearchEd.setSelection(toolSearchEd.getSelectionStart());
                toolSearchEd.setText("");
            }
        } else {
            if (!topSearchEd.getText().toString().equals("")) {
                toolSearchEd.setText(topSearchEd.getText().toString());
                toolSearchEd.requestFocus();
                toolSearchEd.setSelection(topSearchEd.getSelectionStart());
                topSearchEd.setText("");
            }
        }
    }

    /**
     * Highlights dot current and dims the others. Needs pointImages to hold at least pageCount
     * entries, as showNews builds it. A current outside 0..pageCount-1 leaves every dot
     * dimmed.
     */
    private void updateIndicator(int current) {
        // Bound by pageCount rather than the array length; the two match only while pointImages is
        // the array built for the current pageCount.
        for (int i = 0; i < presenter.pageCount; i++) {
            if (current == i) {
                pointImages[i].setImageResource(R.drawable.point01);
            } else {
                pointImages[i].setImageResource(R.drawable.point02);
            }
        }
    }

    /**
     * The toolbar field wins whenever it holds any text; otherwise the top field's text is
     * returned, possibly empty.
     */
    public String getSearchText() {
        if (!toolSearchEd.getText().toString().equals("")) {
            return toolSearchEd.getText().toString();
        }
        return topSearchEd.getText().toString();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The city comes from the launch bundle only when one is passed; otherwise cityText keeps
        // its layout value until setCity is called.
        if (bundle != null) {
            setCity(bundle.getString("city"));
        }
    }

    @Override
    public void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
    }

    /**
     * Columns are capped at four: 7 items give 4 columns, 3 items give 3, and an empty adapter
     * passes 0. A null adapter leaves the grid untouched.
     */
    public void setFunctionAdapter(BaseAdapter adapter) {
        if (adapter != null) {
            int size = adapter.getCount();
            if (size > 4) {
                functionGrid.setNumColumns(4);
            } else {
                functionGrid.setNumColumns(size);
            }
            functionGrid.setOnItemClickListener(presenter);
            functionGrid.setAdapter(adapter);
        }
    }

    /**
     * Uses only the first forecast of the first result. Any null level, empty list or null
     * temperature throws and is caught, and the failure text is shown instead.
     */
    public void showWeather(MWeatherBean weatherBean) {
        try {
            MWeatherBean.ResultBean.FutureBean futureBean = weatherBean.getResult().get(0).getFuture().get(0);
            String dayWeather = futureBean.getDayTime();
            String nightWeather = futureBean.getNight();
            String weather = null;
            // A missing day text falls back to night. Equal day and night texts show once, e.g.
            // "Sunny"; otherwise both show, e.g. "Sunny/Cloudy".
            if (dayWeather == null) {
                weather = nightWeather;
            } else if (dayWeather.equals(nightWeather)) {
                weather = dayWeather;
            } else {
                weather = dayWeather + "/" + nightWeather;
            }
            // Strips "°C", splits on " / " and prints the second part first: "25°C / 18°C" gives
            // "Sunny 18~25°C". Without the separator, e.g. "25°C", the single value gives "Sunny
            // 25°C".
            String[] temp = futureBean.getTemperature().replace("°C", "").split(" / ");
            String result = "";
            if (temp.length > 1) {
                result = weather + " " + temp[1] + "~" + temp[0] + "°C";
            } else {
                result = weather + " " + temp[0] + "°C";
            }
            weatherText.setText(result);
        } catch (Exception e) {
            // 获取天气失败
            weatherText.setText("获取天气失败");
        }
    }

    /**
     * News is paged four items at a time. Each call replaces the dots in pointLayout; the switcher's
     * factory is set on the first call only, since the switcher holds just two children.
     */
    public void showNews(News news) {
        // Hides the news block for null news, a null list or an empty list, and leaves the dots
        // and pages as they were.
        if (news == null || news.getNewBeans() == null || news.getNewBeans().size() <= 0) {
            newsLayout.setVisibility(View.GONE);
        } else {
            newsLayout.setVisibility(View.VISIBLE);
            if (newsSwitcher.getChildCount() == 0) {
                newsSwitcher.setFactory(new ListViewFactory(this));
            }
            // Old dots are removed so that repeated calls rebuild the dots rather than append to
            // them.
            pointLayout.removeAllViews();
            final int count = news.getNewBeans().size();
            if (count > 0) {
                // 4.0 forces floating division so the last partial page counts: 9 items give
                // ceil(2.25) = 3 pages, while 9 / 4 would give 2.
                presenter.pageCount = (int) Math.ceil(count / 4.0);
                pointImages = new ImageView[presenter.pageCount];
                for (int i = 0; i < presenter.pageCount; i++) {
                    ImageView imageView = new ImageView(newsSwitcher.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every dot starts highlighted; the updateIndicator call at the end of
                    // showNextNewsPage dims all but the current one.
                    imageView.setImageResource(R.drawable.point01);
                    //这儿注意设置不使用背景，平铺等
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    pointImages[i] = imageView;
                    // Margins are in pixels, not dp.
                    layoutParams.setMargins(5, 0, 5, 0);
                    pointLayout.addView(imageView, layoutParams);
                }
                // pageIndex is not reset here, so a refresh shows the page after the previous
                // index. If that index is now at or past the last page, the wrap branch restarts
                // at page 0.
                showNextNewsPage(news);
            }
        }
    }

    /**
     * Shows the first result's PM2.5 value and quality after the "PM2.5" label, separated by
     * spaces. A null or empty level is caught and shows the unknown text.
     */
    public void showPm25(PM25Bean pm25) {
        try {
            PM25Bean.ResultBean resultBean = pm25.getResult().get(0);
            String result = "PM2.5" + " " + resultBean.getPm25() + " " + resultBean.getQuality();
            airQualityText.setText(result);
        } catch (Exception e) {
            airQualityText.setText("PM2.5 未知");
        }

    }

    public void setCity(String city) {
        cityText.setText(city);
    }

    /**
     * hide wins over the list. The list is read only when hide is false, and it must then be
     * non-null.
     */
    public void updateBanners(boolean hide, List<BannerBean> dataList) {
        if (hide) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            showBanners(dataList);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    public void setTopBgRes(int resId) {
        topBgImg.setImageResource(resId);
    }

    /**
     * Advances one page, wrapping at the end: with 3 pages, 0 → 1 → 2 → 0. Requires pageCount
     * of at least 1, as set by showNews. Empty news changes neither page nor dots.
     */
    public void showNextNewsPage(News news) {
        if (news == null || news.getNewBeans() == null || news.getNewBeans().size() <= 0) {

        } else {
            // Below the last page the index is incremented. At or past the last page, the index
            // becomes -1 and the method calls itself once, and that inner call increments it to 0.
            // With pageCount 1, every call lands on page 0.
            if (presenter.pageIndex < presenter.pageCount - 1) {
                presenter.pageIndex = presenter.pageIndex + 1;
                // Animations are set on every step, before showNext, so each advance slides in
                // from the right.
                newsSwitcher.setInAnimation(newsSwitcher.getContext(),
                        R.anim.slide_in_right);
                newsSwitcher.setOutAnimation(newsSwitcher.getContext(),
                        R.anim.slide_out_left);
                // getNextView is the hidden child, and filling it before showNext means the new
                // page's content is ready when it slides in. The adapter gets the full list with
                // page size 4, pageCount and the new pageIndex.
                ListView nextView = (ListView) newsSwitcher.getNextView();
                nextView.setAdapter(new NewsPageAdapter(newsSwitcher.getContext(), 4, presenter.pageCount,
                        presenter.pageIndex, news.getNewBeans()));
                newsSwitcher.showNext();
            } else {
                presenter.pageIndex = -1;
                showNextNewsPage(news);
            }
            // In the wrap case this runs in both the inner and the outer call, each time with the
            // same index.
            updateIndicator(presenter.pageIndex);
        }
    }

    public void setDate(String date) {
        dateText.setText(date);
    }

    /**
     * The presenter must be a click listener for these views. Each call adds another offset
     * listener to the app bar, so calling loadData twice registers two.
     */
    @Override
    public void loadData() {
        super.loadData();
        topRefreshImg.setOnClickListener(presenter);
        topServiceImg.setOnClickListener(presenter);
        topSearchBtn.setOnClickListener(presenter);
        toolSearchBtn.setOnClickListener(presenter);
        topNavImg.setOnClickListener(presenter);
        bannerImg.setOnClickListener(presenter);
        appBar.addOnOffsetChangedListener(new MainViewOffsetListener(this));
    }

    /**
     * 100 means use the user type stored in the application; any other value is used as given,
     * e.g. type 2 loads img/2.png from the assets. The user icon shows while loading and replaces
     * a missing file. dontAnimate drops the fade, and Glide ties the request to the presenter's
     * lifecycle.
     */
    public void loadAvatar(int userType) {
        final int type;
        if (userType == 100) {
            type = MyApplication.getInstance().getUserType();
        } else {
            type = userType;
        }
        // 使用glide加载assets中的头像图片
        Glide.with(presenter)
                .load("file:///android_asset/img/" + type + ".png")
                .placeholder(R.drawable.icon_user_people)
                .error(R.drawable.icon_user_people)
                .dontAnimate()
                .into(topNavImg);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Must run before every other method here, since they all use these fields.
     */
    @Override
    public void initViews() {
        topNavImg = findViewById(R.id.main_top_nv_img);
        appBar = findViewById(R.id.main_appbar);
        collapsingLayout = findViewById(R.id.main_coll_tb_layout);
        // 初始化toolbar
        toolbar = findViewById(R.id.main_top_toolbar);
        topBgImg = findViewById(R.id.main_top_bg);
        topIconImg = findViewById(R.id.main_top_icon);
        topRefreshImg = findViewById(R.id.main_top_refresh);
        topServiceImg = findViewById(R.id.main_top_service);
        // The service icon starts hidden; updateHeaderAlpha shows it again for any nonzero
        // percent.
        topServiceImg.setVisibility(View.GONE);
        topSearchEd = findViewById(R.id.main_top_ed);
        toolSearchEd = findViewById(R.id.main_tool_ed);

        cityText = findViewById(R.id.main_top_city_tv);
        dateText = findViewById(R.id.main_top_date_tv);
        weatherText = findViewById(R.id.main_top_weather_tv);
        airQualityText = findViewById(R.id.main_top_air_quality_tv);
        topSearchLayout = findViewById(R.id.main_top_ed_ll);
        toolSearchLayout = findViewById(R.id.main_tool_ed_ll);
        topSearchBtn = findViewById(R.id.main_top_ed_search);
        toolSearchBtn = findViewById(R.id.main_tool_ed_search);

        // 功能键
        functionGrid = findViewById(R.id.re_function_grid);
        // 广告图片
        banner = findViewById(R.id.id_banner);
        bannerLayout = findViewById(R.id.banner_layout);
        bannerImg = findViewById(R.id.banner_img);
        bannerDescText = findViewById(R.id.tv_banner_des);
        newsSwitcher = findViewById(R.id.viewSwitcher);
        newsLayout = findViewById(R.id.news);
        pointLayout = findViewById(R.id.point);
    }
}
