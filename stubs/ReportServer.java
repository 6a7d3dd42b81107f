/*
 * Stand-in for the report server that EventReporter sends ad events to. Run it from the project
 * folder: java stubs/ReportServer.java [port]. It listens on 127.0.0.1 at the port of the config's
 * report_url (or the one given), prints each report's values and answers 200.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ReportServer {
    public static void main(String[] args) throws Exception {
        Properties config = new Properties();
        config.load(new FileReader("src/main/resources/glink_config.properties"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(config.getProperty("report_url")).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            System.out.println("report " + URLDecoder.decode(query == null ? "" : query, StandardCharsets.UTF_8).replace('&', ' '));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("report server on 127.0.0.1:" + port);
    }
}
