package com.norvarex.essousuojp.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.location.*;
import android.os.Looper;
import android.widget.TextView;

import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The home screen started as WelcomeAct starts it, and what the device around it answers. */
final class Home {
    static final String[] PERMS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};

    /** Not yet created; account null = logged out. */
    static ActivityController<MainActivity> build(String account, int level) {
        StubServer.start();
        MyApplication app = MyApplication.getInstance();
        if (account != null) {
            app.setLoggedIn(true);
            app.setAccount(account);
            app.setMemberLevel(level);
        }
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class));
    }

    static MainActivity start(String account, int level) {
        return build(account, level).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The url of the WebAct just started; forgets what was started before it. */
    static String webUrl(Activity a) {
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), it.getComponent().getClassName());
        shadowOf(a).clearNextStartedActivities();
        return it.getStringExtra("originalUrl");
    }

    /** The device's fix lies in city (null: no fix); then the user grants the location request and the scan span passes. */
    static void locate(MainActivity m, String city) {
        shadowOf(m.getApplication()).grantPermissions(PERMS);
        if (city != null) {
            shadowOf((LocationManager) m.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation("gps", new Location("gps"));
        }
        Geo.city = city;
        m.onRequestPermissionsResult(221, PERMS, new int[3]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Robolectric's Geocoder answers per instance; the stand-in makes its own, so answer for all. */
    @Implements(Geocoder.class)
    public static class Geo {
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(java.util.Locale.CHINA);
            a.setLocality(city);
            return Collections.singletonList(a);
        }
    }
}
