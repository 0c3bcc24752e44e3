package com.alrorio.arcommon.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtils {

    /**
     * App: the app's private files.
     */
    public enum StoreType {
        App
    }

    /**
     * The image loader's disk cache folder in the app's cache, created when missing.
     */
    public static String getPhotoStorePath(Context context) {
        File dir = new File(context.getCacheDir(), "photo");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The object serialized in the app's private file name; null when there is none or it can't be
     * read.
     */
    public static Object readObject(Context context, String name) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void writeObject(Context context, String name, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.e("FileUtils", "writeObject " + name, e);
        }
    }

    public static void delFile(Context context, StoreType type, String name) {
        context.deleteFile(name);
    }
}
