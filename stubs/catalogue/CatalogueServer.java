/*
 * Stand-in for the catalogue server (its .php scripts and /img/ files), which can't be had here.
 * It runs in-process on a free loopback port; the app reaches it as an HTTP proxy through the JVM
 * settings http.proxyHost and http.proxyPort, so the app's URLs stay as they are. It answers by the
 * script's file name, whatever the host and folder, computing each answer from the query and the
 * data file stubs/catalogue.json.
 */
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogueServer {
    /** The data file's tables; a test may change them while the server runs. */
    public final JSONObject data;
    /** Each contact form submission, as its query values, in the order they came. */
    public final List<Map<String, String>> contacts = new CopyOnWriteArrayList<>();
    /** Each request's script or file name with its raw query, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public CatalogueServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/catalogue.json")),
                StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        requests.add(name + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        byte[] body;
        try {
            body = path.contains("/img/") ? image(name) : answer(name, query(uri.getRawQuery()));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type",
                    path.contains("/img/") ? "image/png" : "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** A placeholder PNG for a file that the data names, none for any other. */
    private byte[] image(String name) throws IOException {
        if (!data.toString().contains(JSONObject.quote(name))) {
            return null;
        }
        return Files.readAllBytes(Paths.get("stubs/placeholder.png"));
    }

    private byte[] answer(String script, Map<String, String> q) throws JSONException {
        Object answer;
        switch (script) {
            case "getmake.php":
                answer = data.getJSONArray("makes");
                break;
            case "getmodel.php":
                answer = new JSONArray(where(rows("models"), "make_id", q.get("make_id")));
                break;
            case "getstyle.php": {
                // One entry a style that fits the car, named after the style.
                JSONArray styles = new JSONArray();
                for (JSONObject wheel : firstOfEach(carWheels(q), "style_id")) {
                    styles.put(new JSONObject().put("style_id", wheel.getString("style_id"))
                            .put("finish_id", wheel.getString("finish_id"))
                            .put("wheel_name", wheel.getString("wheel_style_name"))
                            .put("wheel_img", wheel.getString("wheel_img")));
                }
                answer = styles;
                break;
            }
            case "getfinish.php":
                answer = new JSONArray(where(carWheels(q), "style_id", q.get("style_id")));
                break;
            case "getcar.php": {
                JSONArray cars = new JSONArray();
                for (JSONObject car : cars(q)) {
                    JSONObject wheel = wheel(car);
                    if (wheel.getString("style_id").equals(q.get("style_id"))
                            && wheel.getString("finish_id").equals(q.get("finish_id"))) {
                        cars.put(new JSONObject().put("wheel_match_img", car.getString("wheel_match_img")));
                    }
                }
                answer = cars;
                break;
            }
            case "getproducts.php":
                answer = data.getJSONArray("wheels");
                break;
            case "get_details.php":
                answer = new JSONArray(where(rows("details"), "wheel_id", q.get("id")));
                break;
            case "getallstates.php": {
                JSONArray states = new JSONArray();
                for (JSONObject dealer : firstOfEach(rows("dealers"), "state")) {
                    states.put(new JSONObject().put("state", dealer.getString("state")));
                }
                answer = states;
                break;
            }
            case "get_dealer.php":
                answer = new JSONArray(where(rows("dealers"), "state", q.get("state_id")));
                break;
            case "get_news.php":
                answer = new JSONArray(newestFirst());
                break;
            case "notification.php": {
                List<JSONObject> news = newestFirst();
                answer = new JSONObject().put("count", news.size())
                        .put("news", news.isEmpty() ? null : news.get(0).getString("heading"));
                break;
            }
            case "contact.php":
                contacts.add(q);
                System.out.println("contact.php: " + q);
                answer = "1";
                break;
            default:
                return null;
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The rows of one table of the data file. */
    private List<JSONObject> rows(String table) throws JSONException {
        JSONArray rows = data.getJSONArray(table);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            list.add(rows.getJSONObject(i));
        }
        return list;
    }

    private static List<JSONObject> where(List<JSONObject> rows, String key, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.optString(key).equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row of each value of the key, in the rows' order. */
    private static List<JSONObject> firstOfEach(List<JSONObject> rows, String key) {
        Map<String, JSONObject> first = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            first.putIfAbsent(row.optString(key), row);
        }
        return new ArrayList<>(first.values());
    }

    /** The car rows of the query's make and model. */
    private List<JSONObject> cars(Map<String, String> q) throws JSONException {
        return where(where(rows("cars"), "make_id", q.get("make_id")), "model_id", q.get("model_id"));
    }

    /** The wheel that a car row names. */
    private JSONObject wheel(JSONObject car) throws JSONException {
        return where(rows("wheels"), "wheel_id", car.getString("wheel_id")).get(0);
    }

    /** The wheels that fit the query's make and model. */
    private List<JSONObject> carWheels(Map<String, String> q) throws JSONException {
        List<JSONObject> wheels = new ArrayList<>();
        for (JSONObject car : cars(q)) {
            wheels.add(wheel(car));
        }
        return wheels;
    }

    private List<JSONObject> newestFirst() throws JSONException {
        List<JSONObject> news = rows("news");
        news.sort((a, b) -> b.optString("news_date_time").compareTo(a.optString("news_date_time")));
        return news;
    }
}
