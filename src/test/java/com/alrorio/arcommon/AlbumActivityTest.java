/*
 * Robolectric tests that open AlbumActivity as Unity does: UnityActivity.StartAlbumsActivity
 * records an intent from an address string, and the test builds AlbumActivity from that intent.
 * One test checks the bar's n/total page title and that the left button closes; the other checks
 * that an empty address still shows a picture and that a tap closes.
 */
package com.alrorio.arcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alrorio.arcommon.activity.UnityActivity;
import com.alrorio.arcommon.module.album.AlbumActivity;
import com.alrorio.arcommon.widget.NavBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    private AlbumActivity open(String album) {
        UnityActivity unity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        unity.StartAlbumsActivity(album);
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class,
                shadowOf(unity).getNextStartedActivity()).setup().get();
        // Runs work posted to the main looper during setup before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pagesShowPositionAndLeftButtonCloses() {
        // Three addresses, each ending in a semicolon, make three pages, so the first shows 1/3;
        // the trailing semicolon adds no page.
        AlbumActivity activity = open("file:///a.jpg;file:///b.jpg;file:///c.jpg;");
        NavBar navBar = (NavBar) activity.findViewById(R.id.navbar);
        assertEquals("1/3", navBar.tvTitle.getText().toString());
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals("3/3", navBar.tvTitle.getText().toString());
        navBar.btnLeft.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAddressShowsPlaceholderAndTapCloses() {
        // An empty address still gives a visible picture with a drawable, and the spinner is gone.
        AlbumActivity activity = open("");
        PhotoView photo = (PhotoView) activity.findViewById(R.id.photoview);
        assertNotNull(photo.getDrawable());
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // A tap anywhere on the picture closes the screen.
        photo.getOnViewTapListener().onViewTap(photo, 1, 1);
        assertTrue(activity.isFinishing());
    }
}
