package com.norvarex.essousuojp.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.easou.search.R;
import com.norvarex.essousuojp.bean.BannerBean;
import com.norvarex.essousuojp.bean.FunctionBean;
import com.norvarex.essousuojp.bean.NewBean;
import com.norvarex.essousuojp.bean.News;
import com.norvarex.essousuojp.presenter.MainActivity;
import com.norvarex.essousuojp.ui.adapter.FunctionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test; the name keeps it out of surefire's normal run): the stand-in server up,
 * the manifest's launcher activity, skip, then the home screen as the server filled it, printed and saved
 * as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> launcherClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(launcherClass).setup().get();
        System.out.println("launcher: " + launcherClass.getName());

        welcome.findViewById(R.id.wel_skip_btn).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        TextView weather = main.findViewById(R.id.main_top_weather_tv);
        TextView air = main.findViewById(R.id.main_top_air_quality_tv);
        String weatherBefore = weather.getText().toString();
        String airBefore = air.getText().toString();
        for (int i = 0; i < 200 && (weather.getText().toString().equals(weatherBefore)
                || air.getText().toString().equals(airBefore) || field(main, "news") == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("city: " + ((TextView) main.findViewById(R.id.main_top_city_tv)).getText());
        System.out.println("date: " + ((TextView) main.findViewById(R.id.main_top_date_tv)).getText());
        System.out.println("weather: " + weather.getText());
        System.out.println("air quality: " + air.getText());
        GridView grid = main.findViewById(R.id.re_function_grid);
        if (grid.getAdapter() instanceof FunctionAdapter) {
            for (FunctionBean bean : ((FunctionAdapter) grid.getAdapter()).getData()) {
                System.out.println("function: " + bean.getName());
            }
        }
        List<BannerBean> banners = (List<BannerBean>) field(main, "bannerList");
        System.out.println("banners: " + (banners == null ? 0 : banners.size()));
        News news = (News) field(main, "news");
        if (news != null) {
            for (NewBean bean : news.getNewBeans()) {
                System.out.println("news: " + bean.getTitle());
            }
        }

        View decor = main.getWindow().getDecorView();
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static Object field(MainActivity activity, String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }
}
