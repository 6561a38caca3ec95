/*
 * Stand-in für den Webservice der Organisation zur AT-Umrechnung (tier-service), der hier nicht
 * erreichbar ist. Beantwortet auf 127.0.0.1 POST /tier-service/rest/v1/atumrechnung-service mit
 * derselben JSON-Form wie die Anfrage und rechnet je Tier das beprobte Einzelgemelk auf 24 Stunden
 * um: Milch kg mal 24 Stunden durch den Abstand zum vorigen Melkbeginn, Fett und Eiweiß bleiben.
 * Start: java -cp "target/lib/*" stubs/ATUmrechnungStub.java [port]
 */

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ATUmrechnungStub {

	static final String PFAD = "/tier-service/rest/v1/atumrechnung-service";
	static final ObjectMapper MAPPER = new ObjectMapper();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", ATUmrechnungStub::beantworte);
		server.start();
		System.out.println("AT-Umrechnung-Stand-in auf http://127.0.0.1:" + port + PFAD);
	}

	static void beantworte(HttpExchange exchange) throws IOException {
		if (!PFAD.equals(exchange.getRequestURI().getPath())) {
			sende(exchange, 404, "{\"fehler\":\"unbekannter Pfad\"}");
		} else if (!"POST".equals(exchange.getRequestMethod())) {
			sende(exchange, 405, "{\"fehler\":\"nur POST\"}");
		} else {
			JsonNode anfrage;
			try {
				anfrage = MAPPER.readTree(exchange.getRequestBody());
			} catch (IOException e) {
				anfrage = null;
			}
			if (anfrage == null || !anfrage.path("tierDto").isArray()) {
				sende(exchange, 400, "{\"fehler\":\"Anfrage nicht lesbar\"}");
			} else {
				for (JsonNode tier : anfrage.get("tierDto")) {
					rechneUm((ObjectNode) tier);
				}
				sende(exchange, 200, MAPPER.writeValueAsString(anfrage));
			}
		}
	}

	/** Rechnet ein Tier auf 24 Stunden um; ohne Milch oder Melkzeiten bleibt es ohne Werte. */
	static void rechneUm(ObjectNode tier) {
		double milch = tier.path("milchKg").asDouble(0);
		Integer minuten = abstandVorGemelk(tier.path("kennzeichenGemelk").asText(""),
				tier.path("melkbeginnMorgens"), tier.path("melkbeginnAbends"));
		if (milch <= 0 || minuten == null || minuten <= 0) {
			tier.remove("milchKg");
			tier.remove("fettProzent");
			tier.remove("eiweissProzent");
			tier.put("returnCode", milch <= 0 ? 1 : 2);
			return;
		}
		tier.put("milchKg", Math.round(milch * 24 * 60 / minuten * 100) / 100.0);
		tier.put("returnCode", 0);
	}

	/** Minuten vom vorigen Melkbeginn bis zum beprobten Gemelk (M = morgens, A = abends). */
	static Integer abstandVorGemelk(String gemelk, JsonNode morgens, JsonNode abends) {
		if (!morgens.isInt() || !abends.isInt()) {
			return null;
		}
		int morgen = minuten(morgens.asInt());
		int abend = minuten(abends.asInt());
		if ("M".equals(gemelk)) {
			return 24 * 60 - abend + morgen;
		}
		if ("A".equals(gemelk)) {
			return abend - morgen;
		}
		return null;
	}

	static int minuten(int hhmm) {
		return hhmm / 100 * 60 + hhmm % 100;
	}

	static void sende(HttpExchange exchange, int status, String json) throws IOException {
		byte[] inhalt = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, inhalt.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(inhalt);
		}
	}
}
