package com.alrorio.arcommon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrorio.arcommon.activity.UnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Unity's part, as README says: starts UnityActivity as the app starts it, calls the method
 * named by -Dcall with the string -Darg (none when not given) as a Unity script calls it by name,
 * starts the screen that this opened and prints what it shows. Not a test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        UnityActivity unity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        String call = System.getProperty("call");
        String arg = System.getProperty("arg");
        if (arg == null) {
            UnityActivity.class.getMethod(call).invoke(unity);
        } else {
            UnityActivity.class.getMethod(call, String.class).invoke(unity, arg);
        }
        Intent intent = shadowOf(unity).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println(((WebView) view).getUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
