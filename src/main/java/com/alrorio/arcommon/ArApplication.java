/*
 * Initializes app-wide services when the application starts: the shared image loader and the
 * DataManager singleton, set up only in the main process, whose name matches the package name.
 */
package com.alrorio.arcommon;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.alrorio.arcommon.base.DataManager;
import com.alrorio.arcommon.utils.ApplicationUtil;
import com.alrorio.arcommon.utils.FileUtils;

import java.io.File;

public class ArApplication extends Application {
    public void onCreate() {
        super.onCreate();
        this.initialize(this.getApplicationContext());
    }

    public synchronized void initialize(Context context) {
        String packageName = context.getPackageName();
        String processName = ApplicationUtil.getCurProcessName(context);
        // Android runs onCreate in every process of the app, so this check keeps other processes
        // from setting up these caches.
        if (packageName.equals(processName)) {

            this.initImageLoader(context);
            DataManager.instance().initialize(context);
        }

    }

    private void initImageLoader(Context context) {
        String path = FileUtils.getPhotoStorePath(context);
        // Images cache on disk under the photo store path with no size limit; in memory they use
        // weak references, one size per image, three threads, newest request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(2).memoryCache(new WeakMemoryCache()).diskCache(new UnlimitedDiskCache(new File(path))).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).threadPoolSize(3).build();
        ImageLoader.getInstance().init(config);
    }
}
