/*
 * Robolectric tests of SearchActivity, opened through UnityActivity.StartSearchActivity, against
 * AlbumDetailServer, which answers from stubs/arcloud/themes.json. A search runs on OkHttp's
 * thread, so awaitReply sleeps and idles the main looper until the activity finishes on a found
 * theme or toasts a refusal. Search history lives in the app's private file "sh" as an ArrayList
 * of ThemeEntity, which history() reads back. The server and proxy properties are set before each
 * test and removed after it.
 */
package com.alrorio.arcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alrorio.arcommon.activity.UnityActivity;
import com.alrorio.arcommon.entity.ThemeEntity;
import com.alrorio.arcommon.module.search.SearchActivity;
import com.alrorio.arcommon.utils.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import arcloud.AlbumDetailServer;

/**
 * The app's own URL reaches the server stand-in on this machine through the JVM's HTTP proxy
 * properties.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; proxyTo reads back the one chosen.
        server = AlbumDetailServer.start(0, new File("stubs/arcloud/themes.json"));
        proxyTo(server);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so later tests in the same JVM don't send requests to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void proxyTo(HttpServer server) {
        // The JVM's default proxy selector reads these properties and OkHttp asks it, so plain
        // http requests go to the local server whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private SearchActivity open(Uri data) {
        UnityActivity unity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        unity.StartSearchActivity();
        // A null Uri leaves the intent without data; a URI can carry a code to search at once.
        Intent intent = shadowOf(unity).getNextStartedActivity().setData(data);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Idles the main looper until the activity closes or shows a toast. */
    private static void awaitReply(SearchActivity activity) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds: the sleep gives OkHttp's thread time,
        // the idle runs the reply it posted. Any toast at all ends the wait, so tests reset
        // ShadowToast before waiting for a new one.
        for (int i = 0; i < 500 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void type(SearchActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edit_text)).setText(code);
    }

    @SuppressWarnings("unchecked")
    private static List<String> history() {
        List<String> codes = new ArrayList<>();
        // A missing file reads as null and gives an empty list.
        ArrayList<ThemeEntity> stored = (ArrayList<ThemeEntity>) FileUtils.readObject(RuntimeEnvironment.getApplication(), "sh");
        if (stored != null) {
            for (ThemeEntity theme : stored) {
                codes.add(theme.getCode());
            }
        }
        return codes;
    }

    @Test
    public void foundThemeGoesToUnityAndIntoHistoryOnce() throws Exception {
        SearchActivity activity = open(null);
        type(activity, "1001");
        activity.findViewById(R.id.search).performClick();
        awaitReply(activity);
        assertTrue(activity.isFinishing());
        ShadowLog.LogItem sent = ShadowLog.getLogsForTag("UnityPlayer").get(0);
        // The first UnityPlayer log line is what went to Unity: the target, then the found reply
        // as JSON, here with content ahead of code.
        assertEquals("Sun.SearchTarget {\"content\":{\"code\":\"1001\"},\"code\":0}", sent.msg);

        activity = open(null);
        ListView list = (ListView) activity.findViewById(R.id.list);
        // The reopened screen lists 1001 from history; clicking it searches that code again.
        shadowOf(list).performItemClick(0);
        awaitReply(activity);
        assertTrue(activity.isFinishing());
        assertEquals(1, list.getFooterViewsCount());
        // Searching the same code twice keeps a single entry.
        assertEquals(Arrays.asList("1001"), history());
    }

    @Test
    public void codeInUriSearchesAtOnceAndFooterClearsHistory() throws Exception {
        // The code query parameter starts a search during setup, with no typing or click.
        SearchActivity activity = open(Uri.parse("arcommon://search?code=1002"));
        awaitReply(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("1002"), history());

        activity = open(null);
        ListView list = (ListView) activity.findViewById(R.id.list);
        activity.findViewById(R.id.clear_history).performClick();
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(new File(activity.getFilesDir(), "sh").exists());
    }

    @Test
    public void emptyInputAndRefusalsShowMessages() throws Exception {
        SearchActivity activity = open(null);
        activity.findViewById(R.id.search).performClick();
        assertEquals("请输入AR码", ShadowToast.getTextOfLatestToast());

        // Reset, or awaitReply would stop at once on the earlier prompt toast.
        ShadowToast.reset();
        type(activity, "9");
        ((EditText) activity.findViewById(R.id.edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitReply(activity);
        // 9 matches no theme, so the server's refusal msg is shown as it came.
        assertEquals("没有找到AR码 9", ShadowToast.getTextOfLatestToast());

        HttpServer noMsg = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noMsg.createContext("/", exchange -> {
            // 10 is the byte length of the body written below.
            exchange.sendResponseHeaders(200, 10);
            exchange.getResponseBody().write("{\"code\":2}".getBytes());
            exchange.close();
        });
        noMsg.start();
        // The first server stops and requests now go to the one that replies code 2 with no msg.
        server.stop(0);
        proxyTo(noMsg);
        ShadowToast.reset();
        activity.findViewById(R.id.search).performClick();
        awaitReply(activity);
        noMsg.stop(0);
        // With no msg, the screen falls back to its generic failure toast and stays open.
        assertEquals("请求失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither the refused nor the failed search wrote history.
        assertNull(FileUtils.readObject(activity, "sh"));
    }
}
