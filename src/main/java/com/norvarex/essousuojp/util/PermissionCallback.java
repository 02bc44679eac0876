package com.norvarex.essousuojp.util;

/**
 * 权限回调
 */
public interface PermissionCallback {

    /**
     * 授权通过
     *
     * @param permissions 欲授权的权限
     */
    public void onGranted(String... permissions);

    /**
     * 授权被拒绝
     *
     * @param deniedPermissions 已拒绝的权限
     */
    public void onDenied(String... deniedPermissions);
}
