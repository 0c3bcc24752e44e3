/*
 * Sends one HTTP request with a shared OkHttpClient and parses the JSON reply with Gson into the
 * type the callback's getClazz gives. OkHttp runs its callbacks on its own thread, so each outcome
 * is posted to DataManager's main handler before the SimpleCallback sees it. Network errors,
 * non-2xx statuses and bodies Gson rejects all end in onErrorResponse.
 */
package com.alrorio.arcommon.utils;

import android.os.Handler;

import com.alrorio.arcommon.base.DataManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttpUtil {
    /**
     * One client for all calls, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Method 2 posts params as a form body; any other method gets url. The call runs off the main
     * thread, and its reply reaches callback on the main thread.
     */
    public static <T> void request(int method, String url, HashMap<String, String> params,
            final SimpleCallback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url);
        // params is read only here; for any other method it is ignored.
        if (method == 2) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        // Fetched on the calling thread before enqueue and shared by both outcomes below.
        final Handler handler = DataManager.instance().getMainHandler();
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onErrorResponse();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status is thrown into the catch below, joining the failure path.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = new Gson().fromJson(response.body().string(), callback.getClazz());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    // onFailure is reused with no exception, so status and parse errors reach
                    // onErrorResponse on the main thread like network errors.
                    onFailure(call, null);
                } finally {
                    // Closed on every path, success included, since the body has already been read
                    // into a string.
                    response.close();
                }
            }
        });
    }
}
