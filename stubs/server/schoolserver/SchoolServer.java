/*
 * Stub of the school's web service, which can't be had here. It answers the five addresses that
 * the app's web_url_* strings name, from a data file that it reads afresh on each request, so an
 * edited file shows on the app's next refresh. JDK only; start it with
 *   java stubs/server/schoolserver/SchoolServer.java stubs/server/school-data.txt
 */
package schoolserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class SchoolServer {
	/** The port that the app's web_url_* strings name. */
	public static final int PORT = 18088;

	public static void main(String[] args) throws IOException {
		start(PORT, Paths.get(args[0]));
		System.out.println("school server at http://localhost:" + PORT + "/, data " + args[0]);
	}

	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			try {
				answer(exchange, data);
			} catch (RuntimeException | IOException e) {
				e.printStackTrace();
				send(exchange, 500, "text/plain", e.toString());
			}
		});
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path data) throws IOException {
		Map<String, String> params = params(exchange);
		Map<String, List<String[]>> rows = read(data);
		StringJoiner list = new StringJoiner(",", "[", "]");
		switch (exchange.getRequestURI().getPath()) {
		case "/login":
			for (String[] s : rows.get("student")) {
				if (s[1].equals(params.get("stuname")) && s[2].equals(params.get("stupass"))) {
					send(exchange, 200, "application/json", result(object("stu_id", s[0], "stu_username", s[1],
							"stu_name", s[3], "stu_sex", s[4], "stu_year", s[5], "imview", "")));
					return;
				}
			}
			send(exchange, 200, "application/json", result(string("账号或密码错误")));
			return;
		case "/classinfo":
			for (String[] seat : rows.get("seat")) {
				for (String[] c : rows.get("class")) {
					if (seat[0].equals(params.get("stuid")) && seat[1].equals(c[0])) {
						list.add(object("clasub_id", c[0], "clasub_name", c[1], "clasub_number", c[2],
								"clasub_status", c[3], "clasub_stu_order", seat[2], "clasub_ordstatus", seat[3],
								"clasub_stu_date", seat[4]));
					}
				}
			}
			send(exchange, 200, "application/json", result(list.toString()));
			return;
		case "/class_notices":
		case "/public_class_notices":
			// A public notice has no class.
			String clasub = params.getOrDefault("clasubid", "");
			for (String[] n : rows.get("notice")) {
				if (n[1].equals(clasub)) {
					list.add(object("clasub_not_id", n[0], "clasub_not_title", n[2], "clasub_not_date", n[3]));
				}
			}
			send(exchange, 200, "application/json", result(list.toString()));
			return;
		case "/notice":
			for (String[] n : rows.get("notice")) {
				if (n[0].equals(params.get("newsid"))) {
					send(exchange, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
							+ html(n[2]) + "</title></head><body><h3>" + html(n[2]) + "</h3><p>" + html(n[3])
							+ "</p><p>" + html(n[4]) + "</p></body></html>");
					return;
				}
			}
		}
		send(exchange, 404, "text/plain", "not found");
	}

	/** Each line of the data file is a kind and its fields, split by '|'; '#' starts a comment. */
	private static Map<String, List<String[]>> read(Path data) throws IOException {
		Map<String, List<String[]>> rows = new HashMap<>();
		for (String kind : new String[] { "student", "class", "seat", "notice" }) {
			rows.put(kind, new ArrayList<>());
		}
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				String[] fields = line.split("\\|", -1);
				rows.get(fields[0]).add(java.util.Arrays.copyOfRange(fields, 1, fields.length));
			}
		}
		return rows;
	}

	/** The form in a POST's body and the query of the address. */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = new HashMap<>();
		for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static String result(String value) {
		return "{\"Result\":" + value + "}";
	}

	private static String object(String... keysAndValues) {
		StringJoiner object = new StringJoiner(",", "{", "}");
		for (int i = 0; i < keysAndValues.length; i += 2) {
			object.add(string(keysAndValues[i]) + ":" + string(keysAndValues[i + 1]));
		}
		return object.toString();
	}

	private static String string(String text) {
		StringBuilder s = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				s.append('\\').append(c);
			} else if (c < ' ') {
				s.append(String.format("\\u%04x", (int) c));
			} else {
				s.append(c);
			}
		}
		return s.append('"').toString();
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
