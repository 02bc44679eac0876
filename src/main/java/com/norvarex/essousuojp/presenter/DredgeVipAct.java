/*
 * Runs the VIP screen: a link button, a main button that either starts payment or offers to
 * unsubscribe, and a pay-type radio group whose choice is kept by the view. Payment is reached
 * only after READ_PHONE_STATE: onClick goes to requestPhonePermission, then PermissionHelper, then
 * onGranted, then startPayment. Pay type 0 opens SPPayActivity for result with code 10101, which
 * onActivityResult matches to close this screen. Other types order through MJpModel with listener
 * objects holding this activity.
 */
package com.norvarex.essousuojp.presenter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easou.search.R;
import com.example.alex.mvplibrary.presenter.MvpBaseAct;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.act.SPPayActivity;
import com.norvarex.essousuojp.act.WebTestActivity;
import com.norvarex.essousuojp.model.MJpModel;
import com.norvarex.essousuojp.util.LoadingDialogHelper;
import com.norvarex.essousuojp.util.PermissionCallback;
import com.norvarex.essousuojp.util.PermissionHelper;
import com.norvarex.essousuojp.util.ToastUtil;
import com.norvarex.essousuojp.view.DredgeVipNewView;

public class DredgeVipAct extends MvpBaseAct<DredgeVipNewView, MJpModel> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, PermissionCallback {
    /**
     * Created in initBeforeView; every permission request and its result pass through it.
     */
    private PermissionHelper permissionHelper;

    @Override
    public void initBeforeView(Bundle savedInstanceState) {
        super.initBeforeView(savedInstanceState);
        permissionHelper = new PermissionHelper(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10101: the request code set in startPayment and a result code set by
        // the pay screen. Any other result leaves this screen open.
        if (requestCode == 10101 && resultCode == 10101) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only stores the choice in the view; startPayment reads it back with getPayType.
        view.onPayTypeChecked(checkedId);
    }

    @Override
    public void onClick(View v) {
        String phone = MyApplication.getInstance().getAccount();
        int levelId = MyApplication.getInstance().getMemberLevel();
        switch (v.getId()) {
            case R.id.dradge_vip_get:
                // The page opens only when an account is stored and the user is logged in;
                // otherwise the click does nothing.
                if (!(TextUtils.isEmpty(phone) || !MyApplication.getInstance().isLoggedIn())) {
                    Intent it = new Intent(this, WebTestActivity.class);
                    it.putExtra("originalUrl", "http://g.10086.cn/miguplay/html/vipdownload/index.html?channel=40309033819");
                    startActivity(it);
                    break;
                }
                break;
            case R.id.dredge_vip_ok:
                // A level of 0 or below means no membership, so the click asks for the phone
                // permission and, once granted, goes on to payment.
                if (levelId <= 0) {
                    requestPhonePermission();
                    break;
                }
                TextView tv = (TextView) v;
                // For members the button's label decides: only that exact label opens the
                // unsubscribe dialog, and any other text shows a toast.
                if (tv.getText().toString().equals("立即退订")) {
                    showCancelVipDialog();
                    break;
                } else {
                    ToastUtil.showLong(this, "您已经是会员了！");
                    break;
                }
            case R.id.dredge_vip_cancel:
                finish();
                break;
        }
    }

    private void showCancelVipDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("取消会员后，相关权益将会被回收，确定退订会员？");
        // The "退订" choice calls unsubscribeVip; the other choice has a null listener.
        ad.setPositiveButton("退订", (dialog, which) -> unsubscribeVip());
        ad.setNegativeButton("不退订了", null);
        ad.create().show();
    }

    /**
     * With no stored account nothing happens and no loading dialog appears. Otherwise the loading
     * dialog is shown before the request, and UnsubscribeCallback receives this activity.
     */
    final void unsubscribeVip() {
        String phone = MyApplication.getInstance().getAccount();
        if (!TextUtils.isEmpty(phone)) {
            LoadingDialogHelper.showLoading(this, "数据提交中,请稍等....");
            model.unsubscribeVip(phone, new UnsubscribeCallback(this));
        }
    }

    private void requestPhonePermission() {
        permissionHelper.requestPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }



    /**
     * The only place payment starts; it is reached after the request made in
     * requestPhonePermission.
     */
    @Override
    public void onGranted(String... permissions) {
        startPayment();
    }

    @Override
    public void onDenied(String... permissions) {
        permissionHelper.showSettingsDialog("电话");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity as the PermissionCallback so the helper can call onGranted or
        // onDenied.
        permissionHelper.onRequestPermissionsResult(requestCode, this, grantResults);
    }


    private void startPayment() {
        int checkedId = view.getPayType();
        if (checkedId == 0) {
            Intent it = new Intent(this, SPPayActivity.class);
            startActivityForResult(it, 10101);
        } else {
            // Type 1 orders 15 and any other non-zero type orders 20. For example, checkedId 2
            // gives num 20, which is sent as the string "20" with the account, and
            // VipOrderListener also keeps num.
            int num = ((checkedId == 1) ? 15 : 20);
            model.orderVip(this, num + "", MyApplication.getInstance().getAccount(), new VipOrderListener(this, num), new VipOrderErrorListener(this));
        }
    }


}
