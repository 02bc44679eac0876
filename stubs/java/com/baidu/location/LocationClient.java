/*
 * This stub reads Android's LocationManager and Geocoder rather than the SDK's own positioning. So
 * a report carries only a city, with either TypeGpsLocation or the default TypeCriteriaException,
 * and it repeats every scan span, even a span of zero, until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the positioning SDK's client: once started, it takes Android's last known fix
 * (LocationManager) and its city (Geocoder) after the option's scan span, and again each span until
 * stop(), and hands the listeners a BDLocation on the main looper; no fix or no city gives
 * TypeCriteriaException.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private boolean started;
    private int scanSpan;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        scanSpan = option.getScanSpan();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.postDelayed(report, scanSpan);
    }

    private void report() {
        BDLocation location = new BDLocation();
        String city = findCity();
        if (city != null) {
            location.setLocType(BDLocation.TypeGpsLocation);
            location.setCity(city);
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (started) {
            handler.postDelayed(report, scanSpan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private String findCity() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : manager.getProviders(true)) {
                fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    break;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        if (fix == null) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            return address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        } catch (IOException e) {
            return null;
        }
    }
}
