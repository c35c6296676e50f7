// Stand-in for the analytics collector (a server that can't be had here). JDK only, kept out of the app's
// source root. Run it beside the app with: java stubs/AnalyticsServer.java [port]
// It listens on loopback at the port of analytics_url (8765) and prints each event it receives on one line:
// the event's name, then its fields as key=value.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AnalyticsServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String event = "?";
			StringBuilder fields = new StringBuilder();
			for (String pair : body.split("&")) {
				int eq = pair.indexOf('=');
				if (eq < 0) {
					continue;
				}
				String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
				String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				if (key.equals("event")) {
					event = value;
				} else {
					fields.append(' ').append(key).append('=').append(value);
				}
			}
			System.out.println(event + fields);
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		System.out.println("listening on " + server.getAddress());
	}
}
