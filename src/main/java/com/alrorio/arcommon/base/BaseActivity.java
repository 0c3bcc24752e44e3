/*
 * Empty Activity subclass that adds no behavior and inherits everything from Activity.
 */
package com.alrorio.arcommon.base;

import android.app.Activity;

public class BaseActivity extends Activity {

}
