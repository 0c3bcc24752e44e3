/*
 * Full-screen swipeable image viewer: a static launcher packs a list of image URLs and a 1-based
 * start position into the intent, and onCreate reads them back, hands the list to a pager adapter
 * and keeps the nav bar title in the form "current/total". The nav bar's left button and a tap on
 * any photo both close the viewer, and closing also empties the image loader's memory cache.
 */
package com.alrorio.arcommon.module.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrorio.arcommon.R;
import com.alrorio.arcommon.base.BaseActivity;
import com.alrorio.arcommon.widget.NavBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AlbumActivity extends BaseActivity {

	private NavBar navBar;
	private ViewPager vp;
	private ArrayList<String> albums;
	private AlbumPagerAdapter adapter;
	/**
	 * 1-based index of the shown page, while the pager itself counts from 0.
	 */
	private int curPos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_activity);
		initViews();
		obtainData();
	}

	private void initViews() {
		navBar = (NavBar) findViewById(R.id.navbar);
		navBar.tvTitle.setTextColor(Color.WHITE);
		navBar.vBg.setBackgroundResource(R.drawable.navbar_bg_trans);
		navBar.setListener(new NavBar.Listener() {
			@Override
			public void onButtonClick(int button) {
				switch (button) {
				// The nav bar's left button closes the viewer.
				case NavBar.LEFT_VIEW:
					finish();
					break;
				}
			}
		});
		vp = (ViewPager) findViewById(R.id.view_pager);
	}

	@SuppressWarnings("unchecked")
	private void obtainData() {
		albums = (ArrayList<String>) getIntent().getSerializableExtra("Album");
		// A missing "CurPos" extra defaults to 1, which opens the first page; for example CurPos 3
		// with five URLs gives the title "3/5" and pager item 2.
		curPos = getIntent().getIntExtra("CurPos", 1);
		navBar.setTitle(curPos + "/" + albums.size());
		adapter = new AlbumPagerAdapter(AlbumActivity.this, albums,
				onTapListener);
		vp.setAdapter(adapter);
		vp.setCurrentItem(curPos - 1);
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Converts the pager's 0-based position back to 1-based, so swiping to position 4
				// of five URLs shows "5/5".
				curPos = position + 1;
				navBar.setTitle(curPos + "/" + albums.size());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	@Override
	public void finish() {
		super.finish();
		// Runs on every close path, since both the nav button and the photo tap go through finish.
		ImageLoader.getInstance().clearMemoryCache();
	}

	public static void enterActivity(WeakReference<Activity> activityRef,
			List<String> albums, int currentPosition) {
		Activity activity = activityRef.get();
		// If the referenced activity has already been collected, nothing is started.
		if (activity != null) {
			Intent intent = new Intent(activity, AlbumActivity.class);
			// Copies into an ArrayList so the extra is stored as a Serializable list, whatever
			// List type the caller passes.
			ArrayList<String> list = new ArrayList<String>();
			list.addAll(albums);
			intent.putExtra("Album", list);
			intent.putExtra("CurPos", currentPosition);
			activity.startActivity(intent);
		}
	}

	PhotoViewAttacher.OnViewTapListener onTapListener = new PhotoViewAttacher.OnViewTapListener() {
		@Override
		public void onViewTap(View view, float x, float y) {
			finish();
		}
	};
}
