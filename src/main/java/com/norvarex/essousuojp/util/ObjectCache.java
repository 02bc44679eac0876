/*
 * Saves and loads objects as gzip-compressed Java serialization in a named file under the
 * application cache directory, which it gets from MyApplication.
 */
package com.norvarex.essousuojp.util;

import com.norvarex.essousuojp.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ObjectCache {

    /**
     * 读取程序缓存数据
     */
    public static <T> T loadObject(String fileName) throws Exception, ClassNotFoundException, ClassCastException {
        // A missing file raises a plain Exception with no message, which callers must catch.
        File file = new File(MyApplication.getInstance().getCacheDir(), fileName);
        if (!file.exists()) {
            throw new Exception();
        }
        FileInputStream ins = new FileInputStream(file.getPath());
        try {
            GZIPInputStream gzipIn = new GZIPInputStream(ins);
            ObjectInputStream oin = new ObjectInputStream(gzipIn);
            // The cast is unchecked, so a stored object of another type fails only where the
            // caller uses it as T.
            T object = (T) oin.readObject();
            gzipIn.close();
            oin.close();
            return object;
        } finally {
            // The file stream is closed even when reading or deserializing throws.
            ins.close();
        }
    }

    /**
     * 保存程序缓存数据
     */
    public static <T> void saveObject(T object, String fileName) throws Exception {
        File file = new File(MyApplication.getInstance().getCacheDir(), fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        // Opening the stream truncates the file, so each save replaces the previous content.
        FileOutputStream outs = new FileOutputStream(file.getPath());
        try {
            GZIPOutputStream gzipOut = new GZIPOutputStream(outs);
            ObjectOutputStream oout = new ObjectOutputStream(gzipOut);
            oout.writeObject(object);
            oout.flush();
            // Closing the object stream also closes the gzip stream, which writes the gzip trailer
            // the reader needs.
            oout.close();
        } finally {
            outs.close();
        }
    }
}
