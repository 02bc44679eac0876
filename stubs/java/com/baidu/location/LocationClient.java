package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the positioning SDK's client: start() takes Android's last known fix (LocationManager)
 * and its city (Geocoder) and hands the listeners a BDLocation at once; no fix or no city gives
 * TypeCriteriaException.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        BDLocation location = new BDLocation();
        String city = findCity();
        if (city != null) {
            location.setLocType(BDLocation.TypeGpsLocation);
            location.setCity(city);
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    public void stop() {
        started = false;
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
