// Stand-in for the app's server (api.arcloud.example), which can't be had here: answers
// POST /ar/album/detail by looking the form field "code" up among the themes of themes.json beside
// this file. Start it with
//   mvn -q compile exec:java -Dexec.mainClass=arcloud.AlbumDetailServer -Dexec.args=8080
// and point the app at it with the JVM's HTTP proxy properties (see README).
package arcloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class AlbumDetailServer {

    public static HttpServer start(int port, File themesFile) throws IOException {
        final JsonArray themes;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(themesFile), "UTF-8")) {
            themes = JsonParser.parseReader(in).getAsJsonArray();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ar/album/detail", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String code = formField(exchange.getRequestBody(), "code");
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 1);
                reply.addProperty("msg", "没有找到AR码 " + code);
                for (JsonElement theme : themes) {
                    if (theme.getAsJsonObject().get("code").getAsString().equals(code)) {
                        reply = new JsonObject();
                        reply.addProperty("code", 0);
                        reply.add("content", theme);
                    }
                }
                byte[] body = reply.toString().getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    private static String formField(InputStream body, String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        for (String pair : bytes.toString("UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals(name)) {
                return URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        return "";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, new File("stubs/arcloud/themes.json"));
        System.out.println("album/detail server on 127.0.0.1:" + port);
    }
}
