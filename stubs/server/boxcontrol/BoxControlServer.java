/*
 * Stand-in for the BoxControl server, which can't be had here: a small HTTP server on 127.0.0.1.
 * GET /api/screensaver/config answers with the config of the box named by the Serial-Number
 * header, taken from a JSON file (an object of serial -> config, in the form the app reads) that
 * is read again on every request; an unknown serial gets 404. Any other GET path is a file of
 * the media folder (the videos that the configs name).
 *
 * Usage: BoxControlServer <configs.json> <media folder> [port, default 8080]
 */
package boxcontrol;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;

/**
 * The constructor binds and starts the server at once, so a new instance already answers, url
 * reports its real port, and close stops it. The two contexts split requests by longest matching
 * prefix: only paths under /api/screensaver/config reach config, and everything else goes to
 * media. Both handlers end in send, which closes the body stream to finish each exchange.
 */
public final class BoxControlServer implements Closeable {
  private final HttpServer server;
  private final Path configs;
  private final Path media;

  public BoxControlServer(Path configs, Path media, int port) throws IOException {
    this.configs = configs;
    // Made absolute and normalized so that the startsWith check in media compares paths in the
    // same form.
    this.media = media.toAbsolutePath().normalize();
    // A port of 0 lets the system pick a free one, which url then reports.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    // The cached pool gives each request its own thread, so a long media download doesn't hold up
    // config lookups.
    server.setExecutor(Executors.newCachedThreadPool());
    server.createContext("/api/screensaver/config", this::config);
    server.createContext("/", this::media);
    server.start();
  }

  /** The server's base URL, ending with a slash. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  private void config(HttpExchange exchange) throws IOException {
    String serial = exchange.getRequestHeaders().getFirst("Serial-Number");
    // A missing header skips the file read and falls through to 404, with the message ending in
    // "null".
    JsonElement config = serial == null ? null
        : JsonParser.parseString(Files.readString(configs)).getAsJsonObject().get(serial);
    if (config == null) {
      send(exchange, 404, "text/plain", ("no config for serial " + serial).getBytes(StandardCharsets.UTF_8));
    } else {
      send(exchange, 200, "application/json", config.toString().getBytes(StandardCharsets.UTF_8));
    }
  }

  private void media(HttpExchange exchange) throws IOException {
    // Dropping the leading slash makes the path relative, so /clips/a.mp4 resolves to clips/a.mp4
    // inside the media folder.
    Path file = media.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
    // After normalizing, a request such as /../x points outside the media folder and gets 404.
    if (file.startsWith(media) && Files.isRegularFile(file)) {
      String type = Files.probeContentType(file);
      send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    } else {
      send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  @Override
  public void close() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    if (args.length < 2) {
      System.err.println("usage: BoxControlServer <configs.json> <media folder> [port]");
      System.exit(2);
    }
    int port = args.length > 2 ? Integer.parseInt(args[2]) : 8080;
    BoxControlServer server = new BoxControlServer(Path.of(args[0]), Path.of(args[1]), port);
    // main returns here, but the server's threads keep the process running until it is killed.
    System.out.println("BoxControl stand-in at " + server.url());
  }
}
