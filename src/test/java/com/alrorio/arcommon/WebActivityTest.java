/*
 * Robolectric tests of WebActivity, opened through UnityActivity.StartWebActivity with a fixed
 * URL. The WebView shadow only records loads, so the tests call the activity's WebChromeClient
 * directly, taken from that shadow, to act as the page: a title arriving, a JavaScript alert and a
 * file input. They also check sharing, which the share library logs under OnekeyShare,
 * ShareContentCustom's rewrites of share text, and the file input's camera, album, cancel and
 * no-folder paths.
 */
package com.alrorio.arcommon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import com.alrorio.arcommon.activity.UnityActivity;
import com.alrorio.arcommon.define.RequestCoder;
import com.alrorio.arcommon.module.web.WebActivity;
import com.alrorio.arcommon.widget.NavBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustom;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "http://pages.example/ar.html";

    private WebActivity open() {
        UnityActivity unity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        // No title is given, so the bar waits for the page's title.
        unity.StartWebActivity(URL);
        return Robolectric.buildActivity(WebActivity.class, shadowOf(unity).getNextStartedActivity()).setup().get();
    }

    private static WebChromeClient chrome(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getWebChromeClient();
    }

    @Test
    public void pageTitleShareAndClose() {
        WebActivity activity = open();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        chrome(activity).onReceivedTitle(webView, "AR Page");
        NavBar navBar = (NavBar) activity.findViewById(R.id.navbar);
        assertEquals("AR Page", navBar.tvTitle.getText().toString());

        navBar.btnRight.performClick();
        // The share sheet's first item; the logged line names the platform and the title, text and
        // url it got, the text being the title, two spaces and the address.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("SinaWeibo title=AR Page text=AR Page  " + URL + " url=" + URL,
                ShadowLog.getLogsForTag("OnekeyShare").get(0).msg);
        navBar.btnLeft.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareContentForWeiboWithTextAndForMoments() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText("看看");
        params.setTitle("AR");
        params.setUrl(URL);
        // For TencentWeibo the text becomes text, " // ", title, two spaces and URL, here "看看 //
        // AR  " followed by the address.
        new ShareContentCustom().onShare(new Platform("TencentWeibo"), params);
        assertEquals("看看 // AR  " + URL, params.getText());

        params.setText("朋友圈");
        // For WechatMoments the text becomes the title.
        new ShareContentCustom().onShare(new Platform("WechatMoments"), params);
        assertEquals("朋友圈", params.getTitle());
    }

    @Test
    public void jsAlertIsShownAndConfirmed() {
        WebActivity activity = open();
        // An array so the anonymous receiver can write to it.
        final boolean[] confirmed = {false};
        JsResult result = new JsResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                confirmed[0] = r.getResult();
            }
        });
        // The handler doesn't use the WebView, so null is enough.
        assertTrue(chrome(activity).onJsAlert(null, URL, "hello", result));
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_js_message);
        assertEquals("hello", message.getText().toString());
        // Already confirmed while the dialog is still up.
        assertTrue(confirmed[0]);
    }

    @Test
    public void fileInputTakesPhotoPicksFromAlbumOrCancels() throws Exception {
        WebActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // Clears the intents started so far, so the queue below holds only what the sheet starts.
        shadow.clearNextStartedActivities();
        // Mounted storage lets the photo branch reach the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Holds the latest value the page's callback got.
        final Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                received[0] = value;
            }
        };

        chrome(activity).onShowFileChooser(null, callback, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's result goes to onActivityResult with no data; the answer is the address the
        // camera was told to write to.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[] {(Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, received[0]);

        chrome(activity).onShowFileChooser(null, callback, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_pic).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The gallery pick uses IMAGE_ALBUMS, and its chosen URI comes back as the result's data.
        assertEquals(RequestCoder.IMAGE_ALBUMS, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, received[0]);

        chrome(activity).onShowFileChooser(null, callback, null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The cancel button closes the sheet, and the page gets null.
        sheet.findViewById(R.id.alert_buttonlist_bottom_cancel).performClick();
        assertNull(received[0]);
        assertTrue(!sheet.isShowing());

        // No pictures folder can be made: the input gets nothing and no camera opens.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp");
        folder.delete();
        // The folder becomes a symbolic link to a path under itself, which never resolves, so the
        // folder can't be created and no photo address is made.
        Files.createSymbolicLink(folder.toPath(), new File(folder, "gone").toPath());
        // Non-null beforehand, so null afterwards shows the callback was answered.
        received[0] = new Uri[0];
        chrome(activity).onShowFileChooser(null, callback, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        assertNull(received[0]);
        // No camera request was started.
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
