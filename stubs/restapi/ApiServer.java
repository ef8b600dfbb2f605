// Replacement for the app's REST API, which can't be had here: the JDK's HTTP server on 127.0.0.1.
// "/api" answers the categories and groups of groups.tsv as JSON; any other path (category images,
// group icons) answers placeholder.png. It prints each request's path.
package restapi;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ApiServer {
    private static final Path DIR = Path.of("stubs", "restapi");

    /** Starts on a free port and returns the address, such as "http://127.0.0.1:4711/". */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            System.out.println("API request " + path);
            byte[] body = path.equals("/api") ? answer().getBytes("UTF-8") : Files.readAllBytes(DIR.resolve("placeholder.png"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String answer() throws IOException {
        JSONArray categories = new JSONArray();
        JSONArray groups = new JSONArray();
        try {
            for (String line : Files.readAllLines(DIR.resolve("groups.tsv"))) {
                String[] f = line.split("\t");
                if (f.length == 3) {
                    categories.put(new JSONObject().put("cat_id", Integer.parseInt(f[0])).put("cat_name", f[1]).put("cat_img", f[2]));
                } else if (f.length == 4) {
                    groups.put(new JSONObject().put("cat_id", Integer.parseInt(f[0])).put("grp_id", Integer.parseInt(f[1]))
                            .put("grp_title", f[2]).put("grp_link", f[3]));
                }
            }
            return new JSONObject().put("categories", categories).put("groups", groups).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
