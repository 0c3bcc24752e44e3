// Stand-in for ShareSDK's one-key share: show() lets the user pick a platform from a plain list of
// names, builds the share params from what was set, runs the customize callback and logs the share
// that would be sent. It sends nothing.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {
    private static final String[] PLATFORMS = {"SinaWeibo", "TencentWeibo", "Wechat", "WechatMoments", "QQ"};
    private String title;
    private String url;
    private ShareContentCustomizeCallback callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context).setItems(PLATFORMS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Platform platform = new Platform(PLATFORMS[which]);
                Platform.ShareParams params = new Platform.ShareParams();
                params.setTitle(title);
                params.setUrl(url);
                if (callback != null) {
                    callback.onShare(platform, params);
                }
                Log.i("OnekeyShare", platform.getName() + " title=" + params.getTitle() + " text="
                        + params.getText() + " url=" + params.getUrl());
            }
        }).show();
    }
}
