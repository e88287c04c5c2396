// The servers the app talks to, in-process for the tests and the start (none can be reached here):
// Bing's image archive and image host, the Realtime Database's REST read of ImageListing.json
// (from the database stand-in), and the app's purchase server, which keeps purchases in memory and
// checks each saved one with the store (the billing stand-in).
// HTTPS on port 443 answers for www.bing.com and realtime-db.example (the run maps those names to
// this machine with jdk.net.hosts.file and trusts stub-server.p12); url() is a plain-HTTP address
// of the same handlers, which the tests write to Constants/ServerUrl.
package stubserver;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvetix.bingwalls.model.ImageResponse;
import com.solvetix.bingwalls.model.PurchaseModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** The Basic credentials the purchase server accepts; the tests store them as Constants/AuthKey. */
    public static final String CREDENTIALS = "c3O8Xk57g4PmEgL5wBXuhUEgmn==";
    public static final List<PurchaseModel> purchases = new ArrayList<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static final Gson GSON = new Gson();
    private static HttpServer plain;
    private static HttpsServer secure;

    public static synchronized String url() throws Exception {
        if (plain == null) {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            plain = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            plain.createContext("/", StubServer::handle);
            plain.start();
            try {
                secure = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
                secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
                secure.createContext("/", StubServer::handle);
                secure.start();
            } catch (BindException taken) {
                // another run on this machine serves port 443 with the same answers
                System.err.println("StubServer: port 443 is taken, leaving it to that server");
            }
        }
        return "http://localhost:" + plain.getAddress().getPort() + "/";
    }

    private static SSLContext tls() throws Exception {
        char[] password = "stubserver".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File("stubs/stubserver/stub-server.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            if (path.equals("/HPImageArchive.aspx")) {
                // This answer is always JSON, whatever format the query asks for, whereas Bing's
                // HPImageArchive.aspx answers in XML unless format=js is given.
                send(exchange, 200, "application/json", GSON.toJson(archive(
                        Integer.parseInt(query.get("idx")), Integer.parseInt(query.get("n")), query.get("mkt"))));
            } else if (path.equals("/th")) {
                // The picture is drawn here at whatever size the id names: a flat colour taken
                // from the id's hash, with a white oval. Bing's image host instead serves the real
                // photograph, and only in the sizes it has.
                send(exchange, 200, "image/jpeg", image(query.get("id")));
            } else if (path.equals("/ImageListing.json")) {
                send(exchange, 200, "application/json", FirebaseDatabase.getInstance().toJson(List.of("ImageListing")));
            } else if (!("Basic " + CREDENTIALS).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "application/json", message("Unauthorized"));
            } else {
                purchaseServer(exchange, path, query);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", message(String.valueOf(e.getMessage())));
        }
    }

    private static void purchaseServer(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        synchronized (purchases) {
            if (path.equals("/checkDatabaseConnectivity")) {
                send(exchange, 200, "application/json", "{\"status\":1,\"message\":\"Connected\"}");
            } else if (path.equals("/getUserPurchases")) {
                List<PurchaseModel> found = new ArrayList<>();
                for (PurchaseModel purchase : purchases) {
                    if (String.valueOf(query.get("email")).equals(purchase.getUserEmail())) found.add(purchase);
                }
                send(exchange, 200, "application/json", GSON.toJson(found));
            } else if (path.equals("/savePurchaseData") && exchange.getRequestMethod().equals("POST")) {
                PurchaseModel purchase = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), PurchaseModel.class);
                purchase.setId(purchases.size() + 1);
                // The server checks the token with the store (the billing stand-in), which acknowledges
                // it there: status 0 and acknowledged 1 for a real purchase, status 1 otherwise.
                boolean bought = BillingClient.acknowledge(String.valueOf(purchase.getPurchaseToken())) != null;
                purchase.setStatus(bought ? 0 : 1);
                purchase.setAcknowledged(bought ? 1 : 0);
                purchase.setConsumed(0);
                purchases.add(purchase);
                send(exchange, 200, "application/json", GSON.toJson(purchase));
            } else if (path.equals("/updateConsumePurchase")) {
                for (PurchaseModel purchase : purchases) {
                    if (String.valueOf(purchase.getId()).equals(query.get("id"))) {
                        purchase.setConsumed(Integer.valueOf(query.get("consumed")));
                        send(exchange, 200, "application/json", "{\"status\":1,\"message\":\"Updated\"}");
                        return;
                    }
                }
                send(exchange, 404, "application/json", message("No purchase with id " + query.get("id")));
            } else {
                send(exchange, 404, "application/json", message("Not found"));
            }
        }
    }

    /** n days of the archive, idx days back from today, for market mkt. */
    public static ImageResponse archive(int idx, int n, String mkt) {
        ImageResponse response = new ImageResponse();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Every one of the n days is built, for any idx and n, while Bing's archive returns at
        // most eight images for a request.
        for (int i = idx; i < idx + n; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, -i);
            String date = format.format(day.getTime());
            String name = "OHR.StubWall" + date + "_" + mkt;
            ImageResponse.ImageItem item = new ImageResponse.ImageItem();
            item.setStartDate(date);
            item.setUrlBase("/th?id=" + name);
            item.setUrl("/th?id=" + name + "_1920x1080.jpg&rf=LaDigue_1920x1080.jpg&pid=hp");
            item.setTitle("Stub wallpaper " + date);
            item.setCopyright("Stub wallpaper of " + date + " (© Stub Server)");
            item.setCopyrightLink("https://www.bing.com/search?q=" + date);
            item.setHash(Integer.toHexString(name.hashCode()));
            response.getImages().add(item);
        }
        return response;
    }

    /** A JPEG of the size the id names (default 1920x1080), coloured after the id. */
    static byte[] image(String id) throws IOException {
        int width = 1920, height = 1080;
        java.util.regex.Matcher size = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)\\.jpg").matcher(String.valueOf(id));
        if (size.find()) {
            width = Integer.parseInt(size.group(1));
            height = Integer.parseInt(size.group(2));
        }
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.getHSBColor((String.valueOf(id).hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(Color.WHITE);
        graphics.fillOval(width / 3, height / 3, width / 3, height / 3);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", out);
        return out.toByteArray();
    }

    private static String message(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("message", text);
        return object.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
