package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in (not part of the app): serves the app's "*.example" HTTPS hosts from this machine.
 * An HTTPS server on loopback answers every host with one certificate (made with the JDK's keytool),
 * and a small HTTP proxy on loopback tunnels CONNECT requests to it. The one setting that points
 * the app at it is the JVM's proxy and trust-store properties (https.proxyHost/Port,
 * javax.net.ssl.trustStore), which OkHttp and HttpURLConnection both honour: the URLs in the code
 * stay as they are. Each host gets a handler with {@link #serve(String, HttpHandler)}.
 */
public final class StandInHosts {
    private static final String PASS = "standin";
    private final Map<String, HttpHandler> hosts = new ConcurrentHashMap<>();
    private final HttpsServer server;
    private final ServerSocket proxy;

    /** Starts the server and the proxy, and points this JVM's HTTPS traffic at them. */
    public StandInHosts(File dir, String... hostNames) throws Exception {
        File keys = new File(dir, "standin-keys.p12");
        File trust = new File(dir, "standin-trust.p12");
        if (!keys.exists() || !trust.exists()) makeKeys(dir, keys, trust, hostNames);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) { ks.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::dispatch);
        server.start();

        proxy = new ServerSocket(0, 50, loopback);
        Thread accept = new Thread(this::acceptTunnels, "standin-proxy");
        accept.setDaemon(true);
        accept.start();

        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("https.proxyHost", loopback.getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    public void serve(String host, HttpHandler handler) {
        hosts.put(host, handler);
    }

    public void stop() throws Exception {
        server.stop(0);
        proxy.close();
    }

    private void dispatch(HttpExchange exchange) throws java.io.IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
        HttpHandler handler = host == null ? null : hosts.get(host);
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        handler.handle(exchange);
    }

    /** CONNECT host:443 → a raw tunnel to the HTTPS server, which tells hosts apart by Host. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client), "standin-tunnel").start();
            } catch (Exception closed) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            // A standard HTTP proxy opens a connection to the host:port named in CONNECT. Here the
            // request head is read only to find its end and then dropped, so every tunnel goes to
            // the one loopback HTTPS server. The answer is always 200, without checking the method
            // or target.
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread back = new Thread(() -> pipe(upstream, c), "standin-tunnel-back");
            back.start();
            pipe(c, upstream);
            back.join();
        } catch (Exception ignored) {
            // the client went away
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (Exception ignored) {
            // either side closed
        }
    }

    private static void makeKeys(File dir, File keys, File trust, String... hostNames) throws Exception {
        dir.mkdirs();
        StringBuilder san = new StringBuilder();
        for (String h : hostNames) san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(h);
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=standin", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) { ks.load(in, PASS.toCharArray()); }
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("standin", ks.getCertificate("standin"));
        try (OutputStream out = new FileOutputStream(trust)) { ts.store(out, PASS.toCharArray()); }
    }

    private static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
    }
}
