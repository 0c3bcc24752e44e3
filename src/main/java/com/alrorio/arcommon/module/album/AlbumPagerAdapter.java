/*
 * Pager adapter that turns each entry of a list into a zoomable photo page. Each page inflates a
 * layout holding a photo view and a progress bar, starts an asynchronous image load for its
 * position, and hides the progress bar once the load ends in any way. The page's root view is
 * itself the key the pager tracks, so adding, matching and removing pages all work on that one
 * view. Taps on a photo are passed on to the listener given to the constructor.
 */
package com.alrorio.arcommon.module.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrorio.arcommon.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class AlbumPagerAdapter extends PagerAdapter {
	private Context mContext;
	private ArrayList mData;
	private LayoutInflater mInflater;
	private DisplayImageOptions options;
	private PhotoViewAttacher.OnViewTapListener onTapListener;

	public AlbumPagerAdapter(Context context, ArrayList data,
			PhotoViewAttacher.OnViewTapListener onTapListener) {
		mContext = context;
		mData = data;
		mInflater = LayoutInflater.from(mContext);
		this.onTapListener = onTapListener;
		// Shared by all pages: RGB_565 decodes at two bytes per pixel instead of four, EXACTLY
		// scales to the target view size, the black drawable stands in while loading, on failure
		// and for an empty path, and downloads are kept on disk.
		options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageForEmptyUri(R.drawable.black)
				.showImageOnLoading(R.drawable.black)
				.showImageOnFail(R.drawable.black).cacheOnDisk(true)
				.build();
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		View imageLayout = mInflater.inflate(R.layout.albums_item, container,
				false);

		final PhotoView photoView = (PhotoView) imageLayout
				.findViewById(R.id.photoview);
		final ProgressBar pb = (ProgressBar) imageLayout
				.findViewById(R.id.progress);

		// 使用 imageLoader 加载图片
		final String url = getImgPath(position);

		ImageLoader.getInstance().displayImage(url,new ImageViewAware(photoView), options,new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
												FailReason failReason) {
						// Failed, finished and cancelled loads all end the same way, so the
						// progress bar never stays up; on failure the view shows the black fail
						// image.
						pb.setVisibility(View.GONE);
						photoView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
												  Bitmap loadedImage) {
						pb.setVisibility(View.GONE);
						photoView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						pb.setVisibility(View.GONE);
						photoView.setVisibility(View.VISIBLE);
					}
				});

		// The same view is returned below, so isViewFromObject can match it by identity and
		// destroyItem can remove it.
		container.addView(imageLayout, 0);

		photoView.setOnViewTapListener(viewTapListener);

		return imageLayout;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of an exception.
		return mData != null ? mData.size() : 0;
	}

	protected String getImgPath(int position) {
		Object url = mData.get(position);
		// Entries that are not Strings give an empty path, which the options map to the black
		// image.
		return url instanceof String ? (String) url : "";
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	private PhotoViewAttacher.OnViewTapListener viewTapListener = new PhotoViewAttacher.OnViewTapListener() {
		@Override
		public void onViewTap(View view, float x, float y) {
			// With no listener given, taps are ignored.
			if (onTapListener != null) {
				onTapListener.onViewTap(view, x, y);
			}
		}
	};
}
