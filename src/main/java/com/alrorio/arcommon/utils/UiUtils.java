/*
 * Builds bottom-anchored dialogs and names files for camera output. Both dialog methods use the
 * same SafeDialog style, size the window to full width and wrapped height, pin it to the bottom
 * with a slide animation and show it at once. The media helpers pair a public Uri method with a
 * private method that picks a folder and a timestamped file name by type.
 */
package com.alrorio.arcommon.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alrorio.arcommon.R;
import com.alrorio.arcommon.entity.LabelItem;
import com.alrorio.arcommon.widget.SafeDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UiUtils {

	/**
	 * Shows a bottom sheet with one button per LabelItem; tapping any of them closes the sheet
	 * before calling onClickListener with the tapped button, and the cancel button closes it and
	 * calls cancelListener.
	 */
	public static void alertButtonListBottom(Context context,
			List<LabelItem> data,
			final View.OnClickListener onClickListener,final DialogInterface.OnCancelListener cancelListener) {
		final SafeDialog bottomButtonsDlg = new SafeDialog(context,
				R.style.alertButtonList);
		bottomButtonsDlg.setCancelable(true);
		bottomButtonsDlg.setOnCancelListener(cancelListener);
		bottomButtonsDlg.setContentView(R.layout.ui_alert_buttonlist_bottom);
		bottomButtonsDlg.findViewById(R.id.alert_buttonlist_bottom_cancel)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						bottomButtonsDlg.dismiss();
						// A null dialog is passed here, so cancelListener must not rely on its
						// argument.
						if (cancelListener!=null)
							cancelListener.onCancel(null);
					}
				});
		
		View.OnClickListener mOnClickListener=new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomButtonsDlg.dismiss();
				if (onClickListener!=null)
					onClickListener.onClick(v);
			}
		};
		// A null or empty list still shows the sheet, with only the layout's own content.
		if (data != null && data.size() != 0) {
			ViewGroup vg = (ViewGroup) bottomButtonsDlg
					.findViewById(R.id.alert_button_list);
			for (int i = 0; i < data.size(); i++) {
				final LabelItem labelItem = data.get(i);
				// The background layout depends on list size and position: one item gets the
				// single style, two get top then bottom, and more get top, middles, bottom; for
				// four items that is top, middle, middle, bottom.
				if (data.size() == 1) {
					Button btnSheetSingle = (Button)LayoutInflater.from(context).inflate(R.layout.btn_sheet_single, vg, false);
					if (labelItem.getLabelResId() != 0) {
						btnSheetSingle.setText(labelItem.getLabelResId());
					} else {
						btnSheetSingle.setText(labelItem.getLabel());
					}
					// The item's id becomes the view id, so the caller tells items apart with
					// v.getId().
					btnSheetSingle.setId(labelItem.getId());
					btnSheetSingle.setOnClickListener(mOnClickListener);
					// Inserting before the current last child keeps that child after all added
					// buttons while the buttons keep list order.
					vg.addView(btnSheetSingle, vg.getChildCount() - 1);
				} else if (data.size() == 2) {
					Button btnSheet = null;
					
					if (i == 0) {
						btnSheet = (Button)LayoutInflater.from(context).inflate(R.layout.btn_sheet_top, vg, false);
					} else if (i == 1) {
						btnSheet = (Button)LayoutInflater.from(context).inflate(R.layout.btn_sheet_bottom, vg, false);
					}
					if (labelItem.getLabelResId() != 0) {
						btnSheet.setText(labelItem.getLabelResId());
					} else {
						btnSheet.setText(labelItem.getLabel());
					}
					btnSheet.setId(labelItem.getId());
					btnSheet.setOnClickListener(mOnClickListener);
					vg.addView(btnSheet, vg.getChildCount() - 1);
				} else {
					Button btnSheet = null;
					
					if (i == 0) {
						btnSheet = (Button)LayoutInflater.from(context).inflate(R.layout.btn_sheet_top, vg, false);
					} else if (i == data.size() - 1) {
						btnSheet = (Button)LayoutInflater.from(context).inflate(R.layout.btn_sheet_bottom, vg, false);
					} else {
						btnSheet = (Button)LayoutInflater.from(context).inflate(R.layout.btn_sheet_middle, vg, false);
					}
					if (labelItem.getLabelResId() != 0) {
						btnSheet.setText(labelItem.getLabelResId());
					} else {
						btnSheet.setText(labelItem.getLabel());
					}
					btnSheet.setId(labelItem.getId());
					btnSheet.setOnClickListener(mOnClickListener);
					vg.addView(btnSheet, vg.getChildCount() - 1);
				}
			}

		}

		// Window size, gravity and animation are set after the content and before show, so the
		// dialog opens already placed at the bottom.
		Window win = bottomButtonsDlg.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(params);
		win.setGravity(Gravity.BOTTOM);
		win.setWindowAnimations(R.style.AlertDialogAnim);
		bottomButtonsDlg.show();
	}
	
	
	/**
	 * Shows a one-button message dialog; a null title or message leaves the layout's own text in
	 * that view.
	 */
	public static void alertJS(Context context,
			String title,String message) {
		final SafeDialog alertDialog = new SafeDialog(context,
				R.style.alertButtonList);
		alertDialog.setCancelable(true);
		alertDialog.setContentView(R.layout.alert_js);
		alertDialog.findViewById(R.id.alert_js_btn)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
		
		if (title!=null){
			TextView tvTitle=(TextView) alertDialog.findViewById(R.id.alert_js_title);
			tvTitle.setText(title);
		}
		
		if (message!=null){
			TextView tvMessage=(TextView) alertDialog.findViewById(R.id.alert_js_message);
			tvMessage.setText(message);
		}


		Window win = alertDialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(params);
		win.setGravity(Gravity.BOTTOM);
		win.setWindowAnimations(R.style.AlertDialogAnim);
		alertDialog.show();
	}
	
	/** Create a file Uri for saving an image or video */
	public static Uri getOutputMediaFileUri(int type){
	      // getOutputMediaFile returns null for a type other than the two constants, or when the
	      // directory cannot be created; so does this then.
	      File file = getOutputMediaFile(type);
	      return file == null ? null : Uri.fromFile(file);
	}
	
	/**
	 * Type codes accepted by getOutputMediaFileUri; any other value yields null.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;

	/** Create a File for saving an image or video */
	private static File getOutputMediaFile(int type){

	    // Files go in a MyCameraApp folder under the shared Pictures directory, created on first
	    // use; if creation fails, null is returned and nothing else is tried.
	    File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
	              Environment.DIRECTORY_PICTURES), "MyCameraApp");

	    // Create the storage directory if it does not exist
	    if (! mediaStorageDir.exists()){
	        if (! mediaStorageDir.mkdirs()){
	            Log.d("MyCameraApp", "failed to create directory");
	            return null;
	        }
	    }

	    // Create a media file name
	    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	    // The name is stamped to the second (yyyyMMdd_HHmmss), so two calls of one type within the
	    // same second return the same path; a type other than the two constants leaves this null.
	    File mediaFile=null;
	    if (type == MEDIA_TYPE_IMAGE){
	        mediaFile = new File(mediaStorageDir.getPath() + File.separator +
	        "IMG_"+ timeStamp + ".jpg");
	    } else if(type == MEDIA_TYPE_VIDEO) {
	        mediaFile = new File(mediaStorageDir.getPath() + File.separator +
	        "VID_"+ timeStamp + ".mp4");
	    } 

	    return mediaFile;
	}
}
