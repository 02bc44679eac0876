/*
 * Application singleton holding session state. Login flag, account, member level and user type are
 * written through PrefsHelper on each set and read back on each get. Token and city live only in
 * memory and reset with the process. onCreate publishes the instance, so getInstance returns null
 * before then. logout writes the same defaults the getters fall back to.
 */
package com.norvarex.essousuojp;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.eguan.monitor.EguanMonitorAgent;
import com.norvarex.essousuojp.util.LocationHelper;
import com.norvarex.essousuojp.util.PrefsHelper;

public class MyApplication extends Application{
    private static MyApplication instance;
    private String token = null;
    private String city = "北京";

    private Vibrator vibrator;
    private LocationHelper locationHelper;

    public static MyApplication getInstance(){
        return instance;
    }

    public void setMemberLevel(int memberLevel) {
        PrefsHelper.get(this).put(PrefsHelper.KEY_MEMBER_LEVEL, memberLevel);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLoggedIn(boolean loggedIn){
        PrefsHelper.get(this).put(PrefsHelper.KEY_LOGGED_IN, loggedIn);
    }

    public LocationHelper getLocationHelper() {
        return locationHelper;
    }

    public void setUserType(int userType){
        PrefsHelper.get(this).put(PrefsHelper.KEY_USER_TYPE, userType);
    }

    public void setAccount(String account){
        PrefsHelper.get(this).put(PrefsHelper.KEY_ACCOUNT, account);
    }

    public void setToken(String token){
        this.token = token;
    }

    public boolean isLoggedIn(){
        return PrefsHelper.get(this).get(PrefsHelper.KEY_LOGGED_IN, false);
    }

    public String getAccount() {
        return PrefsHelper.get(this).get(PrefsHelper.KEY_ACCOUNT, "");
    }

    public int getMemberLevel() {
        return PrefsHelper.get(this).get(PrefsHelper.KEY_MEMBER_LEVEL, 0);
    }

    public int getUserType(){
        return PrefsHelper.get(this).get(PrefsHelper.KEY_USER_TYPE, -1);
    }

    /**
     * Resets each persisted field to its getter's default; for example, getUserType() returns -1
     * afterwards, as if it had never been set. The in-memory token is left as it was.
     */
    public void logout(){
        setLoggedIn(false);
        setAccount("");
        setMemberLevel(0);
        setUserType(-1);
    }

    public String getToken() {
        return token;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        locationHelper = new LocationHelper(getApplicationContext());
        vibrator =(Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Initialises the monitoring agent with this application, an app key and a channel label;
        // the activities report pause and resume to it.
        EguanMonitorAgent.getInstance().initEguan(this, "YOUR_EGUAN_APP_KEY", "百度渠道");
    }

}
