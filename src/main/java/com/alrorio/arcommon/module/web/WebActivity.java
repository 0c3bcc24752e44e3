/*
 * JavaScript alerts from the page appear as an app dialog and are confirmed at once. A file input
 * on the page goes through a bottom sheet offering camera or album: the page's callback waits in
 * fileCallback, the choice starts a camera or gallery activity, and onActivityResult, or a cancel
 * of the sheet, hands the result to receiveFile, which answers the callback once and drops it.
 * enterActivity builds the intent this screen reads.
 */
package com.alrorio.arcommon.module.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alrorio.arcommon.R;
import com.alrorio.arcommon.base.BaseActivity;
import com.alrorio.arcommon.define.DatumBuilder;
import com.alrorio.arcommon.define.RequestCoder;
import com.alrorio.arcommon.utils.UiUtils;
import com.alrorio.arcommon.widget.NavBar;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustom;

/**
 * Shows the page of the "url" extra under a NavBar titled by the "title" extra, or by the page's
 * own title when none is given. The right button shares the page.
 */
public class WebActivity extends BaseActivity {

	private NavBar navBar;
	private WebView webView;
	private String title;
	/**
	 * Where the camera is told to write its picture; onActivityResult returns it for IMAGE_PHOTO
	 * instead of reading the result intent.
	 */
	private Uri photoUri;
	/**
	 * The page's pending file input, set by onShowFileChooser and cleared by receiveFile, so a
	 * result arriving with none pending is dropped.
	 */
	private ValueCallback<Uri[]> fileCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_activity);
		title = getIntent().getStringExtra("title");
		navBar = (NavBar) findViewById(R.id.navbar);
		navBar.setTitle(title);
		navBar.showView(NavBar.RIGHT_VIEW);
		navBar.btnRight.setBackgroundResource(R.drawable.title_share);
		navBar.setListener(new NavBar.Listener() {
			@Override
			public void onButtonClick(int button) {
				// The right button, or any other value, shares.
				if (button == NavBar.LEFT_VIEW) {
					finish();
				} else {
					share();
				}
			}
		});
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A WebViewClient keeps the page's links inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String pageTitle) {
				// isEmpty covers both a missing extra and an empty one, so either way the page's
				// own title takes the bar.
				if (TextUtils.isEmpty(title)) {
					navBar.setTitle(pageTitle);
				}
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				UiUtils.alertJS(WebActivity.this, null, message);
				// The alert is confirmed at once rather than when the dialog closes, so the page's
				// script carries on while the dialog shows; returning true keeps WebView from
				// showing its own alert.
				result.confirm();
				return true;
			}

			@Override
			public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
					FileChooserParams fileChooserParams) {
				fileCallback = filePathCallback;
				UiUtils.alertButtonListBottom(WebActivity.this, DatumBuilder.getPictureItems(),
						pictureListener, new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								// Cancelling the sheet still answers the page with null, so its
								// file input is not left waiting.
								receiveFile(null);
							}
						});
				// True tells WebView that this code will answer the callback, which it does
				// through receiveFile.
				return true;
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	private void share() {
		OnekeyShare oks = new OnekeyShare();
		// The bar's title is the extra or, when that was empty, the page's title.
		oks.setTitle(navBar.tvTitle.getText().toString());
		oks.setUrl(webView.getUrl());
		oks.setShareContentCustomizeCallback(new ShareContentCustom());
		oks.show(this);
	}

	private View.OnClickListener pictureListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.take_photo) {
				// The assignment sits inside the condition: with storage unmounted it is skipped,
				// and a null URI from UiUtils fails the test too, so both cases toast and answer
				// the page with nothing.
				if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
						|| (photoUri = UiUtils.getOutputMediaFileUri(UiUtils.MEDIA_TYPE_IMAGE)) == null) {
					Toast.makeText(WebActivity.this, R.string.msg_nosdcard, Toast.LENGTH_SHORT).show();
					receiveFile(null);
					return;
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(intent, RequestCoder.IMAGE_PHOTO);
			} else {
				// Any other button of the sheet picks an image from the gallery.
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, RequestCoder.IMAGE_ALBUMS);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri uri = null;
		// Any result but OK, such as a cancelled camera or gallery, leaves uri null. For the
		// camera the picture is at photoUri; the gallery returns its choice as the intent's data.
		if (resultCode == RESULT_OK) {
			uri = requestCode == RequestCoder.IMAGE_PHOTO ? photoUri : data.getData();
		}
		// Called for any request code; with no input pending receiveFile does nothing.
		receiveFile(uri);
	}

	/**
	 * Hands the chosen file, or none, back to the page's file input.
	 */
	private void receiveFile(Uri uri) {
		if (fileCallback != null) {
			// A single chosen file becomes a one-element array; clearing the field makes sure the
			// page is answered only once.
			fileCallback.onReceiveValue(uri == null ? null : new Uri[] {uri});
			fileCallback = null;
		}
	}

	/**
	 * A null title leaves the bar to the page's own title.
	 */
	public static void enterActivity(Activity activity, String url, String title) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}
}
