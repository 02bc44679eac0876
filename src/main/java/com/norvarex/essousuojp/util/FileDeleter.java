/*
 * Deletes a file, or a directory and everything beneath it, depth first. Missing or null input is
 * ignored.
 */
package com.norvarex.essousuojp.util;

import java.io.File;

/**
 * 文件递归删除工具
 */
public class FileDeleter {

    private static String lastPath = null;

    /**
     * 递归删除文件及目录
     *
     * @param file 将要删除的文件或目录
     */
    public static void deleteRecursively(File file) {
        //判断文件是否存在
        if (file == null || !file.exists()) {
            return;
        }

        //判断是否是文件或目录为空
        boolean fileOrEmpty = file.isFile() || file.list().length == 0;
        if (fileOrEmpty) {
            file.delete();
        } else {
            //递归删除目录中的子目录
            for (File f : file.listFiles()) {
                deleteRecursively(f);
                f.delete();
            }
            // The directory is removed last, once its children have been deleted, since a
            // non-empty directory cannot be deleted.
            file.delete();
        }
    }

}
