/*
 * Scans one directory in the background for APK files that pass the matching check for a target
 * package, and hands the list to a ResultCallback on the main thread. doInBackground delegates to
 * findApkFiles and onPostExecute to deliverResult. The directory, context, package name and
 * callback are fixed at construction, and the execute parameters are not read.
 */
package com.norvarex.essousuojp.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ApkFileFinder extends AsyncTask<String, Void, List<File>> {

    final File                directory;
    final Context             context;
    final String              packageName;
    final ResultCallback      callback;

    ApkFileFinder(File dir, Context context, String targetPackageName, ResultCallback callback) {
        this.directory = dir;
        this.context = context;
        this.packageName = targetPackageName;
        this.callback = callback;
    }

    /**
     * Returns null, not an empty list, when the directory cannot be listed (missing, not a
     * directory or unreadable), so the callback must handle null.
     */
    protected List<File> findApkFiles(String... params) {

        List<File> apkFiles = new ArrayList<>();

        if (directory.listFiles() == null){
            return null;
        } else {

            for (File file : directory.listFiles()) {
                //判断扩展名
                String fileName = file.getName();
                // The extension is everything after the last dot, lowercased, so "App.APK"
                // matches. With no dot, lastIndexOf gives -1 and the whole name is compared.
                String extension = fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length()).toLowerCase();
                if (extension.equals("apk")) {

                    if (ApkUtils.isMatchingApk(context, file, packageName)){
                        apkFiles.add(file);
                    }

                }
            }
        }


        return apkFiles;
    }

    /**
     * Runs on the main thread after the scan and passes the list, possibly null, straight to the
     * callback.
     */
    protected void deliverResult(List<File> result) {
        super.onPostExecute(result);
        callback.onResult(result);
    }

    @Override
    protected List<File> doInBackground(String... params) {
        return findApkFiles(params);
    }

    @Override
    protected void onPostExecute(List<File> result) {
        deliverResult(result);
    }
}
