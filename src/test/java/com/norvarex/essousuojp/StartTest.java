/*
 * Checks the start path. Skipping the welcome screen starts MainActivity and finishes the welcome
 * screen, and the home screen then shows today's date from DateWeekFormatter plus city and weather
 * from StubServer, which is started before each test. The weather comes in off the main thread, so
 * the test waits with waitUntil, which idles the main looper, before reading the texts.
 */
package com.norvarex.essousuojp;

import static com.norvarex.essousuojp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.easou.search.R;
import com.norvarex.essousuojp.act.WelcomeAct;
import com.norvarex.essousuojp.presenter.MainActivity;
import com.norvarex.essousuojp.stub.StubServer;
import com.norvarex.essousuojp.util.DateWeekFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void skipOpensHomeWithDateCityAndWeather() {
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        welcome.findViewById(R.id.wel_skip_btn).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Starts home with the exact intent the welcome screen sent, as the system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView weather = main.findViewById(R.id.main_top_weather_tv);
        // The weather text stays empty until the server answers. The city is checked only after
        // the weather text appears.
        waitUntil(() -> weather.getText().length() > 0);

        assertEquals(DateWeekFormatter.getCurrentDateWeek(), text(main, R.id.main_top_date_tv));
        // 127.0.0.1 is in 上海 by the server's data; its forecast is 多云 by day, 晴 by night, 21 to 28°C
        assertEquals("上海", text(main, R.id.main_top_city_tv));
        assertEquals("多云/晴 21~28°C", weather.getText().toString());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
