/*
 * Lazily created singleton holding the application context and a Handler bound to the main looper;
 * initialize must run before getMainHandler, which otherwise returns null.
 */
package com.alrorio.arcommon.base;

import android.content.Context;
import android.os.Handler;

public class DataManager {
    private static DataManager instance;
    private Context mContext;
    private Handler mHandler;

    private DataManager() {
    }

    public static DataManager instance() {
        if (instance == null)
            instance = new DataManager();
        return instance;
    }

    public synchronized void initialize(Context context) {
        this.mContext = context;
        mHandler = new Handler(mContext.getMainLooper());
    }

    public Handler getMainHandler(){
        return mHandler;
    }

}
