/*
 * Connects the settings dialog's positive button to PermissionHelper.openAppSettings, whichever
 * button id is passed.
 */
package com.norvarex.essousuojp.util;

import android.content.DialogInterface;

class PermissionSettingsClickListener implements DialogInterface.OnClickListener {

    final PermissionHelper permissionHelper;

    PermissionSettingsClickListener(PermissionHelper helper) {
        this.permissionHelper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        permissionHelper.openAppSettings();
    }

}
