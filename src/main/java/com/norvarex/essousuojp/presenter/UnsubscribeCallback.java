/*
 * Finishes an unsubscribe request on DredgeVipAct. The loading dialog is dismissed before the null
 * check, so it closes even when no result arrives. On result code 1 the member level drops to 0, a
 * success toast shows and the view shows its open button for level 0; otherwise the server's
 * message is toasted.
 */
package com.norvarex.essousuojp.presenter;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.DataBean;
import com.norvarex.essousuojp.util.LoadingDialogHelper;
import com.norvarex.essousuojp.util.ToastUtil;

class UnsubscribeCallback implements Callback2<BaseResult<DataBean>> {
    final DredgeVipAct activity;

    UnsubscribeCallback(DredgeVipAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult<DataBean> result) {
        LoadingDialogHelper.dismissLoading();
        if (result == null) return;
        if (result.getResultCode() == 1) {
            MyApplication.getInstance().setMemberLevel(0);
            ToastUtil.showShort(activity, "退订成功");
            activity.view.showOpenButton(0);
        } else {
            ToastUtil.showShort(activity, result.getResultInfo());
        }
    }
}
