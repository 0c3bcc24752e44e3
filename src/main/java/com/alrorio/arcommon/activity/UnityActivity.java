/*
 * Unity player activity with methods that open the app's web, search and album screens; every
 * argument arrives as a plain string.
 */
package com.alrorio.arcommon.activity;

import android.app.Activity;

import com.alrorio.arcommon.module.album.AlbumActivity;
import com.alrorio.arcommon.module.search.SearchActivity;
import com.alrorio.arcommon.module.web.WebActivity;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class UnityActivity extends UnityPlayerActivity {

    public void StartWebActivity(String webUrl) {
        WebActivity.enterActivity(this, webUrl, null);
    }

    public void StartSearchActivity() {
        SearchActivity.enterActivity(new WeakReference<Activity>(this));
    }

    public void StartAlbumsActivity(String album) {
        // Albums arrive as one semicolon-joined string, e.g. "a;b" becomes [a, b]; an empty string
        // yields one empty entry.
        String[] array = album.split(";");
        ArrayList<String> albums = new ArrayList<String>(Arrays.asList(array));
        AlbumActivity.enterActivity(new WeakReference<Activity>(this), albums, 1);
    }
}
