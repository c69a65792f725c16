/*
 * Stand-in for the cross-promotion cloud server: the Parse server's cloud function "keemiisdk" at
 * http://127.0.0.1:47301/parse/ (the server URL that the stand-in libwhats gives the app) and the ad images it links to.
 * It serves an ad list it is given, makes small solid-colour placeholder PNGs for the images, and runs on the JDK's
 * HTTP server.
 */
package cloudstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad list is a JSON array of ads, each an object with the keys the app reads: appName, url, descript, packName,
 * force (boolean) and weight (int). Each ad is answered with its keys as given (a key missing in the list is missing
 * in the answer), plus iconUrl and bigUrl pointing at this server's images of that ad.
 */
public class CrossCloudServer {
    public static final int PORT = 47301;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    /** The version of the ad list this server answers; each server serves one list. */
    private static final int VERSION = 1;

    private final JSONArray mAds;
    private final HttpServer mServer;
    private final AtomicInteger mNextUserId = new AtomicInteger(1001);
    private volatile JSONObject mLastRequest;

    /** Starts a server on 127.0.0.1:47301 serving the ads of the given JSON array text. */
    public static CrossCloudServer Start(String adListJson) throws IOException {
        try {
            return new CrossCloudServer(new JSONArray(adListJson));
        } catch (JSONException e) {
            throw new IllegalArgumentException("the ad list is not a JSON array: " + e.getMessage());
        }
    }

    /** Starts a server serving the ads of the given file, a JSON array as for Start(String). */
    public static CrossCloudServer Start(File adListFile) throws IOException {
        return Start(new String(Files.readAllBytes(adListFile.toPath()), StandardCharsets.UTF_8));
    }

    private CrossCloudServer(JSONArray ads) throws IOException {
        mAds = ads;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        mServer.createContext("/parse/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answerCloud(exchange);
            }
        });
        mServer.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answerImage(exchange);
            }
        });
        mServer.start();
    }

    public void Stop() {
        mServer.stop(0);
    }

    /** The params of the last keemiisdk call, or null before the first. */
    public JSONObject LastRequest() {
        return mLastRequest;
    }

    private void answerCloud(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // A real Parse server also requires the application id header and answers 403 without it.
        // This server checks no headers.
        if (!"POST".equals(exchange.getRequestMethod()) || !path.equals("/parse/functions/keemiisdk")) {
            sendError(exchange, "Invalid function: " + path);
            return;
        }
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            JSONObject params = new JSONObject(new String(body, StandardCharsets.UTF_8));
            mLastRequest = params;
            int userId = Integer.parseInt(params.optString("userid", "-1").trim());
            if (userId == -1) {
                userId = mNextUserId.getAndIncrement();
            }
            JSONArray datas = new JSONArray();
            for (int i = 0; i < mAds.length(); i++) {
                JSONObject ad = new JSONObject(mAds.getJSONObject(i).toString());
                if (ad.optString("packName").equals(params.optString("packName"))) {
                    continue;
                }
                ad.put("iconUrl", BASE + "/images/" + i + "/icon.png");
                ad.put("bigUrl", BASE + "/images/" + i + "/big.png");
                datas.put(ad);
            }
            JSONObject result = new JSONObject().put("version", VERSION).put("userid", userId).put("datas", datas);
            send(exchange, 200, "application/json",
                    new JSONObject().put("result", result).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | NumberFormatException e) {
            sendError(exchange, "Bad request: " + e.getMessage());
        }
    }

    /** GET /images/N/icon.png (64x64) or /images/N/big.png (320x180): a PNG in ad N's own colour. */
    private void answerImage(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        int ad = -1;
        if (parts.length == 4 && parts[2].matches("\\d{1,6}") && parts[3].matches("icon\\.png|big\\.png")) {
            ad = Integer.parseInt(parts[2]);
        }
        if (ad < 0 || ad >= mAds.length()) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean icon = parts[3].equals("icon.png");
        BufferedImage image = icon ? new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        // Golden-ratio steps around the hue circle give every ad a different colour.
        int rgb = Color.HSBtoRGB((ad * 0.618034f) % 1f, 0.8f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** A Parse error reply: code 141 is Parse's cloud-function error. */
    private static void sendError(HttpExchange exchange, String message) throws IOException {
        String json = "{\"code\":141,\"error\":" + JSONObject.quote(message) + "}";
        send(exchange, 400, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
