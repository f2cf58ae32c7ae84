/*
 * Stores string and Serializable values as one file per key in an ACache folder inside the app
 * cache directory. Each put turns the value into bytes and write stores them whole; each get reads
 * the file whole through read and then decodes it. Errors are printed and swallowed: a failed
 * write deletes its file, and the getters return null. Strings and objects share one key space, so
 * the last put for a key wins whatever its type.
 */
package com.selrafen.lcrapiddeveloplibrary.Cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 简单的文件缓存：应用缓存目录下的 ACache 文件夹，每个 key 一个文件。
 * 字符串按 UTF-8 存，对象用 ObjectOutputStream 序列化后存。
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        // Each call makes a new instance on the same folder; an instance holds only that path, so
        // all of them see the same files.
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    // value 为 null 时删除这个 key
    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            write(key, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        // Serialising into memory first means a failure leaves the existing file untouched.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.flush();
            // The whole object graph must be Serializable, or writeObject throws and the exception
            // is caught below.
            write(key, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    // 没有这个 key 时返回 null
    public String getAsString(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    // 没有这个 key 或反序列化失败时返回 null
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(data));
            // Returns a plain Object, so the caller casts it to the stored type.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public void remove(String key) {
        file(key).delete();
    }

    private void write(String key, byte[] data) {
        // The folder is created on the first write; if that fails, opening the file throws an
        // IOException below.
        cacheDir.mkdirs();
        File file = file(key);
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a put replaces the old value
            // completely.
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partly written file so a later read cannot return truncated bytes.
            file.delete();
        } finally {
            close(out);
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4 KB chunks until end of stream.
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    // key 编码后做文件名，避免特殊字符
    private File file(String key) {
        try {
            // URL encoding removes path separators from the name, e.g. "a/b" becomes "a%2Fb".
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
