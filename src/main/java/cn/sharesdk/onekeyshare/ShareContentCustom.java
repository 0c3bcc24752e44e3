/*
 * Rewrites share parameters for each platform before sending: the two Weibo platforms get the
 * title and URL folded into the text, and WechatMoments gets its text as the title.
 */
package cn.sharesdk.onekeyshare;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

/**
 * 自定义的分享回调
 */
public class ShareContentCustom implements ShareContentCustomizeCallback {

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if ("SinaWeibo".equals(platform.getName()) || "TencentWeibo".equals(platform.getName())) {
			StringBuffer contentSB = new StringBuffer();
			// Empty text skips the " // " separator, so the result starts with the title.
			if (!TextUtils.isEmpty(paramsToShare.getText())) {
				contentSB.append(paramsToShare.getText()).append(" // ");
			}
			contentSB.append(paramsToShare.getTitle()).append("  ").append(paramsToShare.getUrl());
			paramsToShare.setText(contentSB.toString());
		} else if ("WechatMoments".equals(platform.getName())) {
			paramsToShare.setTitle(paramsToShare.getText());
		}
	}

}
