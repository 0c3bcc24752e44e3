package com.alrorio.arcommon.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog of UiUtils' bottom sheets.
 */
public class SafeDialog extends Dialog {

	public SafeDialog(Context context, int theme) {
		super(context, theme);
	}
}
