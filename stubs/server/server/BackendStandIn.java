// Stand-in for the app's backend: all 75 calls of core/data/remote/SyrenixApi.kt, the version file
// that SplashFragment reads and the Mapbox directions that Find my car asks for, on the JDK's HTTP
// server with Jackson trees; state in memory, seeded from seed.json (it has a demo account with a
// card and permits). start(0) takes a free loopback port; the app goes there with
// -Dsyrenix.baseUrl=<baseUrl()>. authenticate sets cookie SESSION, needed (else 401) by all but
// register, validate, reset, countries, states, version, directions and logout. Errors are text
// (quoted where the app strips one char each end). Paying with no card on file, or adding a card,
// answers <base>card/<t>; GET it + "/submit?number=4111111111111111" keeps the card, settles what
// waited and redirects to .../success (4000000000000002, bad numbers: .../failure), as the app's
// WebViews expect. state() is the store (edit it synchronized on the server; "clockOffsetMinutes"
// shifts its clock); received() logs "METHOD /path?q body".
package server;

import com.fasterxml.jackson.databind.*;
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature;
import com.fasterxml.jackson.databind.node.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.*;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.time.temporal.ChronoUnit.MINUTES;

public final class BackendStandIn {
  // amounts keep their cents: 6.40 stays 6.40, not 6.4
  static final ObjectMapper JSON = new ObjectMapper()
      .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
      .configure(JsonNodeFeature.STRIP_TRAILING_BIGDECIMAL_ZEROES, false);
  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"),
      // the form the app parses for pay on exit
      POE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");
  static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);
  static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
  private final HttpServer http;
  private final ObjectNode db;
  private final String base;
  private final List<String> received = Collections.synchronizedList(new ArrayList<>());
  private final List<Route> routes = new ArrayList<>();
  private final Random random = new Random();

  /** Thrown by a handler: answers code with the message as a text body. */
  static final class Fail extends RuntimeException {
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }
  record Raw(int code, String type, String body, String location) {}
  interface Handler { Object on(Req r) throws Exception; }
  record Route(String method, String[] parts, boolean open, Handler handler) {}
  static final class Req {
    final Map<String, String> path = new HashMap<>(), query = new HashMap<>();
    JsonNode body = JSON.createObjectNode();
    ObjectNode me;
    HttpExchange exchange;
    String queryParam(String k) { String v = query.get(k);
        failIf(v == null || v.isBlank(), 400, "Missing " + k); return v; }
    long pathId(String k) { try { return Long.parseLong(path.get(k));
        } catch (NumberFormatException e) { throw new Fail(404, "Not found: " + path.get(k)); } }
    String bodyText(String k) { JsonNode n = body.get(k);
        return n == null || n.isNull() || n.asText().isBlank() ? null : n.asText().trim(); }
    long bodyLong(String k) { return body.path(k).asLong(0); }
  }

  public static BackendStandIn start(int port) throws IOException { return new BackendStandIn(port);
      }
  public int port() { return http.getAddress().getPort(); }
  /** http://localhost:PORT/, the value for the app's syrenix.baseUrl setting. */
  public String baseUrl() { return base; }
  public void stop() { http.stop(0); }
  public ObjectNode state() { return db; }
  /** A copy of the calls handled so far, oldest first; the server goes on adding to its own. */
  public List<String> received() { synchronized (received) { return new ArrayList<>(received); } }
  public static void main(String[] a) throws IOException {
      System.out.println(start(a.length > 0 ? Integer.parseInt(a[0]) : 0).baseUrl()); }

  private BackendStandIn(int port) throws IOException {
    try (InputStream in = BackendStandIn.class.getResourceAsStream("seed.json")) {
        db = (ObjectNode) JSON.readTree(in); }
    for (String k : List.of("customers", "tickets", "reservations", "payments", "permits", "outbox",
        "gateLog")) if (!db.has(k)) db.putArray(k);
    for (String k : List.of("sessions", "pending")) if (!db.has(k)) db.putObject(k);
    if (!db.has("nextId")) db.put("nextId", 1000);
    items("states").forEach(s -> s.put("version", 0));
    for (ObjectNode z : items("zones").toList()) { // what a seed zone leaves to the server
      z.set("organisation", byId("organisations", number(z, "orgId")));
      JsonNode ne = z.get("northEast"), sw = z.get("southWest");
      z.set("region", json("centre", json("latitude", midpoint(ne, sw, "latitude"), "longitude",
          midpoint(ne, sw, "longitude")), "northEast", ne, "southWest", sw));
      z.put("version", 0).put("archived", false).put("allowSyrenixApp", true);
      for (String k : List.of("allowReservations", "allowMultiDayReservations",
          "allowIparkBarcode")) if (!z.has(k)) z.put(k, false);
      String hours = z.path("open").asText("00:00") + " - " + z.path("close").asText("23:59");
      z.set("opening", json("name", "Opening hours", "description", hours, "openingBlocks",
          array(Stream.of(json("name", "Mon - Sun", "details", hours)))));
      // the zone's own rates, as the rates list shows them
      Stream.Builder<JsonNode> rates = Stream.builder();
      rates.add(json("name", "Per hour", "amount", String.format("$%.2f",
          z.path("rate").asDouble())));
      if (z.has("dailyMax")) rates.add(json("name", "Daily maximum", "amount",
          String.format("$%.2f", z.get("dailyMax").asDouble())));
      z.set("displayRate", json("displayRateItems", array(Stream.of(json("name",
          "Mon - Sun " + hours, "displayRateBlocks", array(rates.build()))))));
      items(z, "entries").forEach(e -> e.put("entered",
          iso(now().minus(number(e, "minutesAgo"), MINUTES), z)));
    }
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    base = "http://localhost:" + port() + "/";
    routes();
    routes.sort(Comparator.comparingLong(
        r -> Arrays.stream(r.parts).filter(s -> s.startsWith("{")).count()));
    http.createContext("/", this::serve);
    http.start();
  }

  private void routes() {
    // Accounts
    open("POST", "api/customer/v4/authenticate", r -> {
      ObjectNode c = byEmail(r.bodyText("username"));
      failIf(c == null || !text(c, "password").equals(r.bodyText("password")), 401,
          "Bad credentials");
      String tok = UUID.randomUUID().toString().replace("-", "");
      ((ObjectNode) db.get("sessions")).put(tok, idOf(c));
      r.exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + tok + "; Path=/; HttpOnly");
      return json("customer", customerOut(c), "tickets",
          array(mine("tickets", c).filter(this::live)));
    });
    open("GET", "logout", r -> { String t = token(r.exchange);
        if (t != null) ((ObjectNode) db.get("sessions")).remove(t); return null; });
    open("POST", "api/customer/v2/register", r -> {
      String email = r.bodyText("email");
      failIf(email == null || !email.matches(EMAIL) || r.bodyText("password") == null, 400,
          "A valid email and a password are required");
      failIf(byEmail(email) != null, 409, "Email already registered");
      long id = next();
      ObjectNode c = json("id", id, "email", email.toLowerCase(), "membershipId", "M" + id,
          "country", r.bodyText("customerCountry"), "state", r.bodyText("customerState"),
          "peeenabled", false, "vehicles", JSON.createArrayNode(), "fundingSources",
              JSON.createArrayNode(), "user", json("passwordChangeRequired", false));
      for (String k : List.of("password", "givenName", "familyName", "mobile", "address1",
          "address2", "zipCode", "citySuburb")) c.put(k, r.bodyText(k));
      ObjectNode country = items("countries").filter(x -> text(x, "countryName")
          .equalsIgnoreCase(r.bodyText("country"))).findFirst().orElse(null);
      if (r.bodyText("registration") != null) c.withArray("vehicles")
          .add(vehicle(r.bodyText("registration"), country, null, r.bodyText("vehicleType")));
      list("customers").add(c);
      return null;
    });
    open("POST", "api/customer/register/validate", r -> {
      failIf(r.bodyText("email") == null || !r.bodyText("email").matches(EMAIL), 400,
          "\"Please enter a valid email\"");
      failIf(byEmail(r.bodyText("email")) != null, 409, "\"Email already registered\"");
      return null;
    });
    open("POST", "api/user/password/reset", r -> {
      ObjectNode c = byEmail(r.bodyText("email"));
      failIf(c == null, 404, "No account uses that email");
      c.put("password", "Tmp" + (100000 + random.nextInt(900000))).withObject("/user")
          .put("passwordChangeRequired", true);
      return mail(text(c, "email"), "Your temporary password", text(c, "password"));
    });
    on("POST", "api/customer/change", r -> {
      failIf(!text(r.me, "password").equals(r.bodyText("oldPassword")), 400,
          "The current password is wrong");
      failIf(r.bodyText("newPassword") == null || r.bodyText("newPassword").length() < 6, 400,
          "The new password needs 6 characters or more");
      r.me.put("password", r.bodyText("newPassword")).withObject("/user")
          .put("passwordChangeRequired", false);
      return null;
    });
    on("GET", "api/customer", r -> customerOut(r.me));
    on("PUT", "api/customer/v2/{customerId}", r -> {
      failIf(r.pathId("customerId") != idOf(r.me), 403, "Not your account");
      failIf(byEmail(r.bodyText("email")) != null && byEmail(r.bodyText("email")) != r.me, 409,
          "Email already registered");
      for (String k : List.of("email", "mobile", "givenName", "familyName", "country", "state",
          "address1", "address2", "zipCode", "citySuburb"))
        if (r.body.hasNonNull(k)) r.me.put(k, k.equals("email") ? r.body.get(k).asText()
            .toLowerCase() : r.body.get(k).asText());
      return customerOut(r.me);
    });
    on("DELETE", "api/customer/syrenix/delete", r -> {
      failIf(!text(r.me, "password").equals(r.query.get("password")), 400, "Incorrect password");
      remove(list("customers"), x -> x == r.me);
      for (Iterator<JsonNode> it = db.get("sessions").elements(); it.hasNext();
          ) if (it.next().asLong() == idOf(r.me)) it.remove();
      return null;
    });
    on("GET", "api/customer/update/country/{id}", r ->
        customerOut(r.me.set("country", byId("countries", r.pathId("id")).get("countryName"))));
    on("POST", "api/device/token", r -> {
      failIf(r.bodyText("token") == null, 400, "Missing token");
      r.me.put("deviceToken", r.bodyText("token"));
      return null;
    });
    on("GET", "api/customer/toggle/pee", r -> {
      failIf(!isTrue(r.me, "peeenabled") && card(r.me) == null, 400,
          "\"Please add a card before turning on auto-pay\"");
      return customerOut(r.me.put("peeenabled", !isTrue(r.me, "peeenabled")));
    });
    open("GET", "syrenix-static/syrenix/V3/syrenix-android-version.json",
        r -> json("au.com.evvilin.syrenix", db.get("version")));
    open("GET", "api/country", r -> db.get("countries"));
    open("GET", "api/country/state", r -> array(items("states")
        .filter(s -> !r.query.containsKey("cId") || text(s, "countryId").equals(r.query.get("cId")))
        .map(this::stateOut)));

    // Vehicles and the card on file
    on("GET", "api/customer/vehicle", r -> r.me.get("vehicles"));
    on("POST", "api/customer/v3.1/vehicle/register", r -> {
      String reg = r.bodyText("registration");
      failIf(reg == null, 400, "Registration is required");
      failIf(items(r.me, "vehicles").anyMatch(v -> text(v, "registration").equalsIgnoreCase(reg)),
          409, "This vehicle is already registered");
      ObjectNode v = vehicle(reg, r.bodyLong("countryId") > 0
          ? byId("countries", r.bodyLong("countryId")) : null,
          r.bodyLong("stateId") > 0 ? byId("states", r.bodyLong("stateId")) : null,
          r.bodyText("vehicleType"));
      r.me.withArray("vehicles").add(v);
      return v;
    });
    on("PUT", "api/customer/3.1/vehicle", r -> {
      ObjectNode v = myVehicle(r.me, r.bodyLong("id"));
      for (String k : List.of("registration", "country", "state",
          "vehicleType")) if (r.bodyText(k) != null) v.put(k,
          k.equals("state") || k.equals("country") ? r.bodyText(k) : r.bodyText(k).toUpperCase());
      if (r.body.path("newCountry").has("id")) { ObjectNode c = byId("countries",
          idOf(r.body.get("newCountry"))); v.set("newCountry", c); v.set("country",
          c.get("countryName")); }
      if (r.body.path("newState").has("id")) { ObjectNode st = stateOut(byId("states",
          idOf(r.body.get("newState")))); v.set("newState", st); v.set("state",
          st.get("stateName")); }
      if (r.body.hasNonNull("active")) v.put("active", r.body.get("active").asBoolean());
      return v.put("vehicleType", type(text(v, "vehicleType")))
          .put("version", number(v, "version") + 1);
    });
    on("DELETE", "api/customer/vehicle/{vehicleId}",
        r -> { failIf(!remove(r.me.withArray("vehicles"), v -> idOf(v) == r.pathId("vehicleId")),
        404, "Vehicle not found"); return null; });
    on("POST", "api/fundingsource/external", r -> json("url", park(r.me, json("kind", "card"))));
    on("GET", "api/fundingsource/external/delete/{fundingSourceId}", r -> {
      failIf(!remove(r.me.withArray("fundingSources"), c -> idOf(c) == r.pathId("fundingSourceId")),
          404, "Card not found");
      r.me.put("peeenabled", false);
      return null;
    });
    open("GET", "card/{token}", r -> page("Card details",
        "<form action=\"/card/" + r.path.get("token") + "/submit\">" + pending(r).path("amount")
        .asText("")
        + " <input name=\"number\"><input name=\"expiry\"><button>Save</button></form>"));
    open("GET", "card/{token}/submit", r -> {
      ObjectNode p = pending(r), c = customer(number(p, "customerId"));
      String n = r.query.getOrDefault("number", "").replaceAll("\\D", ""),
          go = base + "card/" + r.path.get("token");
      if (c == null || !luhn(n) || n.equals("4000000000000002")) return redirect(go + "/failure");
      c.withArray("fundingSources").removeAll().add(json("id", next(), "version", 0, "primary",
          true, "archived", false, "cardType", n.startsWith("4") ? "VISA" : "MASTERCARD",
          "obfuscatedCardNumber", "XXXX-XXXX-XXXX-" + n.substring(n.length() - 4), "merchantId",
              "stand-in", "expiryDate", YearMonth.parse(r.query.getOrDefault("expiry", "12/30"),
              DateTimeFormatter.ofPattern("MM/yy")).atEndOfMonth().toString()));
      ((ObjectNode) db.get("pending")).remove(r.path.get("token"));
      if (p.has("ref")) pay(c, decimal(p.get("amount")),
          Stream.concat(items("tickets"), items("reservations"))
          .filter(x -> idOf(x) == number(p, "ref")).findFirst().orElseThrow(), text(p, "kind"));
      return redirect(go + "/success");
    });
    open("GET", "card/{token}/{outcome}", r -> page("Card", r.path.get("outcome")));

    // Zones
    on("GET", "api/zone/{zoneId}", r -> find(zone(r.pathId("zoneId"))));
    on("GET", "api/zone/pay/find", r -> array(inBox(r).map(this::find)));
    on("GET", "api/zone/pay/all/country/{id}", r -> array(items("zones")
        .filter(z -> number(z, "countryId") == r.pathId("id")).map(this::find)));
    on("GET", "api/zone/v2/reservation/find", r -> array(inBox(r)
        .filter(z -> isTrue(z, "allowReservations")).map(this::find)));
    on("GET", "api/zone/reservation/all/country/{countryId}",
        r -> array(items("zones").filter(z -> isTrue(z, "allowReservations")
        && number(z, "countryId") == r.pathId("countryId")).map(this::find)));
    on("GET", "api/sensor/all", r -> db.get("sensors"));
    // Mapbox Directions, asked by Find my car
    open("GET", "directions/v5/{user}/{profile}/{coordinates}", this::directions);

    // Tickets
    on("POST", "api/ticket/v4/calculate", r -> quote(r.me, r.body, false));
    on("POST", "api/ticket/v4/calculate/topup", r -> quote(r.me, r.body, true));
    on("POST", "api/ticket/v4/start", this::startTicket);
    on("POST", "api/ticket/v4/pay", this::startTicket);
    on("GET", "api/ticket/v4/stop/{ticketID}", r -> {
      ObjectNode t = myTicket(r.me, r.pathId("ticketID"));
      failIf(!live(t), 400, "This ticket has already ended");
      failIf(isTrue(t, "untilClosed") && !isTrue(t, "paid") && text(t, "ticketType")
          .equals("SESSION"), 400, "Please pay before leaving");
      if (t.get("exited").isNull() || instant(t.get("exited")).isAfter(now())) t.put("exited",
          iso(now(), t.get("zone")));
      return t.put("closed", true).put("duration", minutesBetween(instant(t.get("entered")),
          instant(t.get("exited"))));
    });
    on("GET", "api/ticket/{ticketId}", r -> { ObjectNode t = myTicket(r.me, r.pathId("ticketId"));
        return t.deepCopy().put("expired", !live(t)); });
    on("GET", "api/ticket/v4/syrenix/active", r -> array(mine("tickets", r.me).filter(this::live)));
    on("GET", "api/ticket/v4/syrenix/history", r -> array(mine("tickets", r.me)
        .filter(t -> !t.has("pending") && !live(t)).map(t -> t.deepCopy()
        .setAll(json("registration",
        t.path("vehicle").get("registration"), "zoneId", t.get("zone").get("zoneId"),
            "zoneReference", t.get("zone").get("zoneReference"),
        // NewTicketHistory
        "zoneStreetName", t.get("zone").get("streetName"), "carparkImage",
            t.get("zone").get("carparkImage"))))));
    on("POST", "api/ticket/resend/{ticketType}/{ticketID}",
        r -> mail(r.bodyText("email") != null ? r.bodyText("email") : text(r.me, "email"),
        "Ticket " + idOf(myTicket(r.me, r.pathId("ticketID"))), null));
    on("GET", "api/ticket/send/{ticketType}/{ticketID}",
        r -> mail(text(r.me, "email"), "Tax invoice " + idOf(myTicket(r.me, r.pathId("ticketID"))),
        null));
    on("GET", "coupon/validate/{code}/{zid}/{start}/{end}", r -> {
      ObjectNode c = coupon(r.path.get("code"), r.pathId("zid"));
      return c == null ? json("valid", false, "responseText", "Invalid promo code")
          : json("valid", true, "responseText", c.get("description"), "type", c.get("type"),
          "value", c.get("value"));
    });

    // Access car parks
    for (String d : List.of("entry", "exit")) {
      on("GET", "api/access/gates/" + d + "/{zoneId}",
          r -> array(gates(zone(r.pathId("zoneId")), d)
          .map(g -> g.deepCopy().put("gateStatus", "CLOSED"))));
      on("GET", "api/ipark/beacon/" + (d.equals("entry") ? "start" : "stop") + "/gate/{zId}",
          r -> gateCount(r.me, zone(r.pathId("zId")), d));
    }
    on("GET", "api/ticket/v4/pay/{id}", r -> {
      ObjectNode t = myTicket(r.me, r.pathId("id"));
      failIf(!live(t) || isTrue(t, "paid"), 400, "This ticket is already paid or ended");
      return payStay(r.me, t, instant(t.get("entered")));
    });
    on("GET", "api/ticket/overstay/{ticketId}", r -> {
      ObjectNode t = myTicket(r.me, r.pathId("ticketId")), z = zoneOf(t);
      failIf(!isTrue(t, "paid") || !live(t), 400, "This ticket has no paid stay");
      failIf(!now().isAfter(instant(t.get("exited"))), 400, "Still within the exit grace period");
      // a missed grace period is charged from the payment
      Instant from = instant(t.get("exited")).minus(grace(z), MINUTES);
      ObjectNode n = newTicket(r.me, z, t.get("vehicle") instanceof ObjectNode v ? v : null,
          "SESSION").put("untilClosed", true).put("entered", iso(from, z))
          .put("parentId", t.path("parentId").asLong(idOf(t)));
      n.set("sessionStartDateTime", t.get("sessionStartDateTime"));
      t.put("closed", true);
      return payStay(r.me, n, from);
    });
    on("GET", "api/ticket/payments/session/{ticketId}", r -> {
      ObjectNode t = myTicket(r.me, r.pathId("ticketId"));
      long root = t.path("parentId").asLong(idOf(t));
      ArrayNode l = array(mine("tickets", r.me).filter(x -> idOf(x) == root
          || number(x, "parentId") == root).map(x -> json("paidAmount", x.get("paidAmount"), "id",
          x.get("id"))));
      return json("tickets", l, "totalAmountPaid", StreamSupport.stream(l.spliterator(), false)
          .map(x -> decimal(x.get("paidAmount"))).reduce(ZERO, BigDecimal::add));
    });
    on("GET", "api/ipark/show/hide/gate/access/{zoneId}", r -> {
      long z = idOf(zone(r.pathId("zoneId")));
      return TextNode.valueOf("" + (gates(zone(z), null).findAny().isPresent()
          && (mine("tickets", r.me).anyMatch(t -> live(t) && zoneId(t) == z)
          || mine("reservations", r.me).anyMatch(x -> zoneId(x) == z && current(x, 0)))));
    });
    on("GET", "api/ipark/open/gate/mobile/{zoneID}/{gateID}", r -> {
      ObjectNode z = zone(r.pathId("zoneID"));
      failIf(gates(z, null).noneMatch(g -> idOf(g) == r.pathId("gateID")), 404, "Gate not found");
      return gateLog(r.me, z, r.pathId("gateID"));
    });

    // Beacon entry and exit
    for (String p : List.of("", "permit/")) {
      String type = p.isEmpty() ? "BEACON" : "BEACON_PERMIT";
      on("POST", "api/ipark/beacon/" + p + "start", r -> beaconStart(r, type));
      on("POST", "api/ipark/beacon/" + p + "stop", r -> beaconStop(r, type));
    }
    // the amount so far, priced as the stop charges it
    on("GET", "api/ticket/beacon/active", r -> array(beacons(r.me, "BEACON")
        .map(t -> beaconOut(fees(t.deepCopy(), zoneOf(t),
            rate(zoneOf(t), Math.max(1, minutesBetween(instant(t.get("entered")), now()))))))));
    on("GET", "api/ticket/beacon/permit/active", r -> beacons(r.me, "BEACON_PERMIT").findFirst()
        .<Object>map(t -> json("start", t.get("entered"),
        "permitAreaName", byId("permitAreas", number(zoneOf(t), "permitAreaId")).get("name"),
            "zoneName", t.get("zone").get("zoneReference")))
            .orElse(new Raw(204, "text/plain", "", null)));

    // Pay on exit
    on("GET", "api/ipark/calculate/{zoneId}/{vehicleId}",
        r -> { ObjectNode z = poeZone(r.pathId("zoneId"));
        return calculation(z, byPlate(z, myVehicle(r.me, r.pathId("vehicleId")))); });
    on("GET", "api/ipark/calculate/barcode/{zoneId}",
        r -> { ObjectNode z = poeZone(r.pathId("zoneId"));
        return calculation(z, entry(z, r.queryParam("barcode"))); });
    on("GET", "api/ipark/calculate/{x}", r -> { // {x}: one of my ticket ids, else a scanned barcode
      if (mine("tickets", r.me).noneMatch(t -> ("" + idOf(t)).equals(r.path.get("x")))) {
          ObjectNode z = zoneOfBarcode(r.path.get("x")); return calculation(z,
          entry(z, r.path.get("x"))); }
      ObjectNode t = myTicket(r.me, r.pathId("x")), z = zoneOf(t);
      return calculation(z, items(z, "entries").filter(e -> sequence(e).equals(text(t, "seq")))
          .findFirst().orElseThrow(() -> new Fail(404, "Entry not found")));
    });
    on("GET", "api/ipark/track/{zId}/{vId}", r -> {
      ObjectNode z = poeZone(r.pathId("zId")), v = myVehicle(r.me, r.pathId("vId")), e;
      try { e = byPlate(z, v); } catch (Fail f) { z.withArray("entries")
          .add(e = json("registration", v.get("registration"), "entered", iso(now(), z))); }
      return TextNode.valueOf(track(r.me, z, e, v));
    });
    on("GET", "api/ipark/track/barcode/{zId}", r -> { ObjectNode z = poeZone(r.pathId("zId"));
        return TextNode.valueOf(track(r.me, z, entry(z, r.queryParam("barcode")), null)); });
    on("GET", "api/ipark/track/barcode", r -> {
        ObjectNode z = zoneOfBarcode(r.queryParam("barcode")); track(r.me, z,
        entry(z, r.queryParam("barcode")), null); return null; });
    on("POST", "api/ipark/pay/{zoneId}", r -> {
      ObjectNode z = poeZone(r.pathId("zoneId"));
      ObjectNode e = items(z, "entries").filter(x -> sequence(x)
          .equalsIgnoreCase("" + r.bodyText("seq"))).findFirst()
          .orElseThrow(() -> new Fail(404, "Ticket not found in this car park"));
      BigDecimal fee = decimal(calculation(z, e).get("ticketFee")), due;
      fee = fee.subtract(discount(r.bodyText("promocode"), z, fee));
      due = fee.add(surchargeOf(z, fee));
      failIf(due.signum() == 0, 400, "Nothing to pay");
      failIf(r.body.hasNonNull("amount") && decimal(r.body.get("amount")).subtract(due).abs()
          .compareTo(new BigDecimal("0.01")) > 0, 400,
          "The fee has changed, please calculate again");
      failIf(card(r.me) == null, 402, "Please add a card to pay");
      ObjectNode t = mine("tickets", r.me).filter(x -> live(x) && sequence(e)
          .equals(text(x, "seq"))).findFirst()
          .orElseGet(() -> newTicket(r.me, z, null, "IPARK").put("seq", sequence(e))
              .put("entered", text(e, "entered")));
      fees(t, z, fee).put("promocode", r.bodyText("promocode")).put("exited", iso(now(), z))
          .put("closed", true).put("duration", minutesBetween(instant(e.get("entered")), now()));
      pay(r.me, due, t, "poe");
      e.put("paidUntil", iso(now().plus(grace(z), MINUTES), z));
      return null;
    });

    // Reservations
    on("GET", "api/zone/reservation/isFull2", r -> {
      try {
        return resQuote(zone(Long.parseLong(r.queryParam("zoneId"))),
            LocalDateTime.parse(r.queryParam("dateFrom") + "T" + r.queryParam("timeFrom"))
            .toInstant(ZoneOffset.UTC),
            LocalDateTime.parse(r.queryParam("dateTo") + "T" + r.queryParam("timeTo"))
                .toInstant(ZoneOffset.UTC), null);
      } catch (DateTimeException | NumberFormatException e) {
          throw new Fail(400, "Bad zone, date or time"); }
    });
    on("POST", "api/reservation/v3/add", r -> {
      ObjectNode z = zone(r.bodyLong("zoneId")), v = myVehicle(r.me, r.bodyLong("vehicleId"));
      Instant from = instant(r.body.get("startDateTime")), to = instant(r.body.get("endDateTime"));
      failIf(from == null || to == null, 400, "Start and end are required");
      ObjectNode q = resQuote(z, from, to, r.bodyText("couponCode"));
      failIf(q.hasNonNull("errorMessage"), 400, text(q, "errorMessage"));
      BigDecimal fee = decimal(q.get("ticketFee")), sur = decimal(q.get("surcharge")),
          asked = decimal(r.body.get("amount"));
      // the app sends the fee before any coupon
      BigDecimal quoted = decimal(resQuote(z, from, to, null).get("ticketFee"));
      failIf(r.body.hasNonNull("amount") && asked.compareTo(quoted) != 0
          && asked.compareTo(quoted.add(sur)) != 0, 400,
          "The fee has changed, please calculate again");
      long id = next();
      ObjectNode x = json("id", id, "customerId", r.me.get("id"), "zoneRef", z.get("id"), "vehicle",
          v, "zone", zoneOut(z), "reserveDate", iso(now(), z),
          "startDate", iso(from, z), "endDate", iso(to, z), "duration", minutesBetween(from, to),
              "qrCode", "SYR-R" + id + "-" + Integer.toHexString(random.nextInt()).toUpperCase(),
          "amount", fee, "surcharge", sur, "reservationStatus", "ACTIVE", "currencyCode",
              currency(z), "couponCode", r.bodyText("couponCode"));
      list("reservations").add(x);
      charge(r.me, fee.add(sur), x, "reservation");
      return resOut(x);
    });
    on("GET", "api/reservation/find/{id}", r -> resOut(myRes(r.me, r.pathId("id"))));
    on("GET", "api/reservation/active", r -> array(mine("reservations", r.me)
        .filter(this::resActive).map(this::resOut)));
    on("GET", "api/reservation/history", r -> array(mine("reservations", r.me)
        .filter(x -> !x.has("pending") && !resActive(x)).map(this::resOut)));
    on("GET", "api/reservation/{id}/refund", r -> {
      ObjectNode x = myRes(r.me, r.pathId("id"));
      failIf(!isTrue(resOut(x), "allowRefund"), 400, "This booking can no longer be refunded");
      list("payments").add(json("id", next(), "customerId", r.me.get("id"), "kind", "refund", "ref",
          idOf(x), "amount", decimal(x.get("amount")).add(decimal(x.get("surcharge"))).negate(),
          "at", "" + now()));
      x.put("reservationStatus", "REFUNDED");
      return null;
    });
    on("GET", "api/reservation/update/{tId}/rego/{vId}", r -> {
      ObjectNode x = myRes(r.me, r.pathId("tId"));
      failIf(!resActive(x), 400, "This booking can no longer be changed");
      x.set("vehicle", myVehicle(r.me, r.pathId("vId")));
      return null;
    });
    for (String path : List.of("api/fundingsource/reservation/{id}/email/receipt",
        "api/reservation/resend/receipt/{id}"))
      on("GET", path, r -> mail(text(r.me, "email"), "Booking receipt "
          + idOf(myRes(r.me, r.pathId("id"))), null));
    on("GET", "api/reservation/access/status/{id}", r -> {
      ObjectNode x = myRes(r.me, r.pathId("id"));
      boolean has = mine("tickets", r.me).anyMatch(t -> live(t) && zoneId(t) == zoneId(x));
      return json("canStartSession", !has && current(x, number(zoneOf(x), "minActivationTime")),
          "hasCurrentSession", has);
    });

    // Permits (held in state "permits": the seed's, or any a test adds)
    on("GET", "api/v3/permits/area/sites", r -> array(items("permitAreas")
        .map(a -> json("id", a.get("id"), "permitAreaName", a.get("name"), "permitLink",
        base + "permit/" + idOf(a)))));
    on("GET", "api/v3/permits/applied/active/{customerId}", r -> array(permits(r, true)));
    on("GET", "api/v3/permits/applied/history/{customerId}", r -> array(permits(r, false)));
    open("GET", "permit/{areaId}", r -> page(text(byId("permitAreas", r.pathId("areaId")), "name"),
        "Permits are sold at the car park office"));
  }

  // -----------------------------------------------------------------------------------------------
  /**
   * The Fee for a TicketRequest: rate x duration (capped at the zone's maximum stay) less a promo
   * code, plus the surcharge.
   */
  private ObjectNode quote(ObjectNode me, JsonNode b, boolean topUp) {
    ObjectNode t = number(b, "ticketId") > 0 ? myTicket(me, number(b, "ticketId")) : null,
        z = t != null ? zoneOf(t) : zone(number(b, "zoneId"));
    int d = b.path("duration").asInt(b.path("durationInMinutes").asInt()),
        max = z.path("maxMinutes").asInt(1440);
    Instant start = t != null && instant(t.get("exited")) != null && instant(t.get("exited"))
        .isAfter(now()) ? instant(t.get("exited")) : now();
    long before = t == null ? 0 : minutesBetween(instant(t.get("entered")), start);
    boolean capped = before + d > max;
    if (capped) d = (int) Math.max(0, max - before);
    failIf(!topUp && t == null && d < number(z, "minMinutes"), 400,
        "The minimum stay here is " + number(z, "minMinutes") + " minutes");
    BigDecimal fee = rate(z, d);
    fee = fee.subtract(discount(b.path("promocode").asText(null), z, fee));
    return json("amount", fee.add(surchargeOf(z, fee)), "expiryDateTime",
        iso(start.plus(d, MINUTES), z), "calculatedDuration", d, "startDateTime", iso(start, z),
        "currencyCode", currency(z), "maximumDurationReached", capped, "ticketFee", fee,
            "surcharge", surchargeOf(z, fee));
  }

  /**
   * start and pay: a meter ticket (paid now, or behind the card page), a top-up when ticketId names
   * a ticket, or an access session (ticketId may name the booking it uses).
   */
  private Object startTicket(Req r) {
    // a booked access session sends its booking's id as ticketId
    if (r.bodyLong("ticketId") > 0 && mine("reservations", r.me)
        .noneMatch(x -> idOf(x) == r.bodyLong("ticketId"))) {
      ObjectNode t = myTicket(r.me, r.bodyLong("ticketId")), f = quote(r.me, r.body, true);
      failIf(!live(t) || isTrue(t, "untilClosed"), 400, "This ticket can't be topped up");
      BigDecimal amt = decimal(f.get("amount")), total = decimal(t.get("paidAmount")).add(amt);
      long d = minutesBetween(instant(t.get("entered")), instant(f.get("expiryDateTime")));
      t.put("exited", text(f, "expiryDateTime")).put("duration", d).put("paidDuration", d)
          .put("ticketType", "TOPUP")
          .put("paidAmount", total).put("totalPaid", total);
      charge(r.me, amt, t, "ticket");
      return t;
    }
    ObjectNode z = zone(r.bodyLong("zoneId"));
    failIf(r.bodyLong("vehicleId") <= 0, 400, "Please select a vehicle");
    ObjectNode v = myVehicle(r.me, r.bodyLong("vehicleId"));
    boolean access = z.path("carParkType").path("id").asInt() == 3;
    failIf(mine("tickets", r.me).anyMatch(t -> live(t) && zoneId(t) == idOf(z)
        && (access || idOf(t.path("vehicle")) == idOf(v))), 409,
        access ? "You already have a session in this car park"
            : "This vehicle already has a ticket in this zone");
    if (access) { // paid on the way out, or by a booking that covers now
      ObjectNode t = newTicket(r.me, z, v, "SESSION").put("untilClosed", true);
      t.set("sessionStartDateTime", t.get("entered"));
      mine("reservations", r.me).filter(x -> zoneId(x) == idOf(z)
          && current(x, number(z, "minActivationTime"))).findFirst()
          .ifPresentOrElse(x -> t.put("reservationId", idOf(x)).put("paid", true)
              .put("alreadyPaid", true).put("exited", iso(instant(x.get("endDate"))
                  .plus(grace(z), MINUTES), z))
              // paid with the booking until its end, and the app counts the exit grace period
              // from paymentDate; else nothing paid yet
              .put("paymentDate", text(x, "endDate")), () -> t.putNull("paidAmount"));
      return t;
    }
    ObjectNode f = quote(r.me, r.body, false), t = fees(newTicket(r.me, z, v, "PREPAID"), z,
        decimal(f.get("ticketFee"))).put("entered", text(f, "startDateTime"))
        .put("exited", text(f, "expiryDateTime")).put("duration", number(f, "calculatedDuration"))
            .put("paidDuration", number(f, "calculatedDuration"))
            .put("promocode", r.bodyText("promocode"));
    charge(r.me, decimal(f.get("amount")), t, "ticket");
    return t;
  }

  /** Charges an access stay from 'from' to now; answers PaymentResponse {id, url}. */
  private ObjectNode payStay(ObjectNode me, ObjectNode t, Instant from) {
    ObjectNode z = zoneOf(t);
    long m = minutesBetween(from, now()); // whole minutes, as the calculate quotes the stay
    fees(t, z, rate(z, m)).put("duration", m).put("paid", true).put("alreadyPaid", true)
        .put("exited", iso(now().plus(grace(z), MINUTES), z));
    return json("id", t.get("id"), "url", charge(me, decimal(t.get("paidAmount")), t, "ticket"));
  }

  private ObjectNode fees(ObjectNode t, ObjectNode z, BigDecimal fee) {
    BigDecimal sur = surchargeOf(z, fee), amt = fee.add(sur),
        tax = decimal(z.get("organisation").get("taxRate"));
    return t.put("ticketFee", fee).put("surcharge", sur).put("surchargeFee", sur)
        .put("paidAmount", amt).put("totalPaid", amt)
        .put("gst", amt.multiply(tax).divide(tax.add(BigDecimal.valueOf(100)), 2,
            RoundingMode.HALF_UP));
  }

  private ObjectNode newTicket(ObjectNode me, ObjectNode z, ObjectNode v, String type) {
    ObjectNode t = json("id", next(), "customerId", me.get("id"), "zoneRef", z.get("id"), "vehicle",
        v, "zone", zoneOut(z), "organisation", z.get("organisation"),
        "ticketType", type, "entered", iso(now(), z), "exited", null, "currencyCode", currency(z),
            "closed", false);
    list("tickets").add(fees(t, z, ZERO));
    return t;
  }

  /**
   * Pays amt with the card on file, or parks the payment behind a card page and answers that page's
   * address.
   */
  private String charge(ObjectNode me, BigDecimal amt, ObjectNode what, String kind) {
    if (amt.signum() <= 0 || card(me) != null) { pay(me, amt, what, kind); return null; }
    String url = park(me, json("kind", kind, "ref", what.get("id"), "amount", amt));
    what.put("pending", true).put("url", url);
    return url;
  }
  private String park(ObjectNode me, ObjectNode p) {
    String tok = UUID.randomUUID().toString().replace("-", "");
    ((ObjectNode) db.get("pending")).set(tok, p.put("customerId", idOf(me)));
    return base + "card/" + tok;
  }
  private void pay(ObjectNode me, BigDecimal amt, ObjectNode what, String kind) {
    if (amt.signum() > 0) list("payments").add(json("id", next(), "customerId", me.get("id"),
        "kind", kind, "ref", what.get("id"), "amount", amt,
        "card", card(me).get("obfuscatedCardNumber"), "at", "" + now()));
    what.remove(List.of("pending", "url"));
    if (what.has("ticketType")) what.put("paymentDate", iso(now(), what.get("zone")));
  }

  private BigDecimal rate(ObjectNode z, long minutes) {
    BigDecimal fee = decimal(z.get("rate")).multiply(BigDecimal.valueOf(minutes))
        .divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
    return z.has("dailyMax") ? fee.min(money(decimal(z.get("dailyMax"))
        .multiply(BigDecimal.valueOf((minutes + 1439) / 1440)))) : fee;
  }
  private BigDecimal surchargeOf(ObjectNode z, BigDecimal fee) {
      return fee.signum() > 0 ? money(decimal(z.get("surcharge"))) : ZERO; }
  private BigDecimal discount(String code, ObjectNode z, BigDecimal fee) {
    if (code == null || code.isBlank()) return ZERO;
    ObjectNode c = coupon(code, idOf(z));
    failIf(c == null, 406, "Invalid promo code");
    BigDecimal v = decimal(c.get("value"));
    return money(text(c, "type").equalsIgnoreCase("percentage") ? fee.multiply(v)
        .divide(BigDecimal.valueOf(100)) : v.min(fee));
  }
  private ObjectNode coupon(String code, long zoneId) {
    return items("coupons").filter(c -> text(c, "code").equalsIgnoreCase(code.trim())
        && (c.path("zones").isEmpty() || StreamSupport.stream(c.get("zones").spliterator(), false)
            .anyMatch(n -> n.asLong() == zoneId))).findFirst().orElse(null);
  }

  /**
   * Still running: not closed nor awaiting payment, and either open until closed or not yet
   * expired.
   */
  private boolean live(ObjectNode t) {
    Instant end = instant(t.get("exited"));
    return !isTrue(t, "closed") && !t.has("pending")
        && (isTrue(t, "untilClosed") || end == null || end.isAfter(now()));
  }

  /** IparkCalculateDTO for an entry (barcode or number plate) of a pay-on-exit car park. */
  private ObjectNode calculation(ObjectNode z, ObjectNode e) {
    Instant in = instant(e.get("entered")), now = now(), paidUntil = instant(e.get("paidUntil"));
    boolean paid = paidUntil != null && now.isBefore(paidUntil);
    BigDecimal fee = paid ? ZERO : rate(z, Math.max(1, minutesBetween(in, now)));
    return json("amount", fee.add(surchargeOf(z, fee)), "startDateTime",
        POE.format(in.atZone(timeZone(z))), "expiryDateTime",
        POE.format((paid ? paidUntil : now.plus(grace(z), MINUTES)).atZone(timeZone(z))),
        "flag", paid ? "PAID" : e.has("barcode") ? "BARCODE" : "PLATE", "shopperAmount", ZERO,
            "seq", sequence(e), "ticketFee", fee, "surcharge", surchargeOf(z, fee),
        "registration", e.get("registration"), "zoneId", z.get("id"), "zoneName",
            z.get("zoneReference"));
  }
  private String track(ObjectNode me, ObjectNode z, ObjectNode e, ObjectNode v) {
    if (mine("tickets", me).noneMatch(t -> live(t) && sequence(e).equals(text(t, "seq"))))
      newTicket(me, z, v, "IPARK").put("untilClosed", true).put("seq", sequence(e))
          .put("entered", text(e, "entered")).put("exited", iso(now().plus(grace(z), MINUTES), z));
    e.put("customerId", idOf(me));
    return (e.has("barcode") ? "Ticket " : "Vehicle ") + sequence(e) + " is now tracked at "
        + text(z, "zoneReference");
  }
  private ObjectNode poeZone(long id) {
    ObjectNode z = zone(id);
    failIf(z.path("carParkType").path("id").asInt() != 2, 400, "\"Not a pay-on-exit car park\"");
    return z;
  }
  private ObjectNode entry(ObjectNode z, String code) {
      return items(z, "entries").filter(e -> code.equals(text(e, "barcode"))).findFirst()
      .orElseThrow(() -> new Fail(400, "\"Not an Ipark barcode\"")); }
  private ObjectNode zoneOfBarcode(String code) { return items("zones")
      .filter(z -> items(z, "entries").anyMatch(e -> code.equals(text(e, "barcode")))).findFirst()
      .orElseThrow(() -> new Fail(400, "\"Not an Ipark barcode\"")); }
  private ObjectNode byPlate(ObjectNode z, ObjectNode v) {
    return items(z, "entries").filter(e -> text(e, "registration")
        .equalsIgnoreCase(text(v, "registration"))).findFirst()
        .orElseThrow(() -> new Fail(404, "\"Vehicle not in this car park\""));
  }
  private static String sequence(JsonNode e) { return e.has("barcode") ? text(e, "barcode")
      : text(e, "registration"); }

  private Stream<ObjectNode> gates(ObjectNode z, String direction) {
      return items(z, "gates").filter(g -> direction == null
      || direction.equals(text(g, "direction"))); }
  private ObjectNode gateCount(ObjectNode me, ObjectNode z, String direction) {
    return json("gates", array(gates(z, direction).map(g ->
        json("id", g.get("id"), "stationNumber", g.get("stationNumber")))), "zoneName",
        z.get("zoneReference"), "isPermit", hasPermit(me, z));
  }
  private Object gateLog(ObjectNode me, ObjectNode z, long gate) {
      list("gateLog").add(json("zoneId", z.get("id"), "gateId", gate, "customerId", me.get("id"),
      "at", "" + now())); return null; }
  private Stream<ObjectNode> beacons(ObjectNode me, String type) {
      return mine("tickets", me).filter(t -> live(t) && text(t, "ticketType").equals(type)); }

  private Object beaconStart(Req r, String type) {
    ObjectNode z = zone(r.bodyLong("zoneId"));
    failIf(gates(z, "entry").noneMatch(g -> idOf(g) == r.bodyLong("gate")), 404, "Gate not found");
    failIf(mine("tickets", r.me).anyMatch(t -> live(t) && text(t, "ticketType")
        .startsWith("BEACON")), 417, "You already have a beacon session");
    failIf(type.equals("BEACON") && card(r.me) == null, 402, "Please add a card first");
    failIf(type.equals("BEACON_PERMIT") && !hasPermit(r.me, z), 403,
        "No active permit for this car park");
    ObjectNode t = newTicket(r.me, z, items(r.me, "vehicles").findFirst().orElse(null), type)
        .put("untilClosed", true).put("entryGate", r.bodyLong("gate"));
    gateLog(r.me, z, r.bodyLong("gate"));
    return beaconOut(t);
  }
  private Object beaconStop(Req r, String type) {
    ObjectNode t = beacons(r.me, type).findFirst().orElseThrow(() ->
        new Fail(404, "No beacon session")), z = zoneOf(t);
    failIf(gates(z, "exit").noneMatch(g -> idOf(g) == r.bodyLong("gate")), 404, "Gate not found");
    if (type.equals("BEACON")) {
      failIf(card(r.me) == null, 402, "Please add a card first");
      long m = Math.max(1, minutesBetween(instant(t.get("entered")), now()));
      pay(r.me, decimal(fees(t, z, rate(z, m)).put("duration", m).get("paidAmount")), t, "ticket");
    }
    t.put("exitGate", r.bodyLong("gate")).put("exited", iso(now(), z)).put("closed", true);
    return gateLog(r.me, z, r.bodyLong("gate"));
  }
  private ObjectNode beaconOut(ObjectNode t) {
    return json("amount", t.get("paidAmount"), "surcharge", t.get("surcharge"), "startDate",
        t.get("entered"), "endDate", t.get("exited"), "entryGate", t.get("entryGate"),
        "exitGate", t.get("exitGate"), "zone", t.get("zone"), "currencyCode",
            t.get("currencyCode"));
  }

  /**
   * ReservationFeeDTO: the zone's booking rate x duration; errorMessage when closed, too long or
   * fully booked.
   */
  private ObjectNode resQuote(ObjectNode z, Instant from, Instant to, String code) {
    LocalDateTime a = LocalDateTime.ofInstant(from, timeZone(z)),
        b = LocalDateTime.ofInstant(to, timeZone(z));
    LocalTime open = LocalTime.parse(z.path("open").asText("00:00")),
        close = LocalTime.parse(z.path("close").asText("23:59"));
    String err = !isTrue(z, "allowReservations") ? "This car park takes no bookings"
        : !to.isAfter(from) ? "The booking must end after it starts"
        : from.isBefore(now().minus(5, MINUTES)) ? "The booking can't start in the past"
        : !isTrue(z, "allowMultiDayReservations") && !a.toLocalDate().equals(b.toLocalDate())
            ? "Bookings here start and end on the same day"
        : a.toLocalTime().isBefore(open) || b.toLocalTime().isAfter(close)
            ? "Bookings here run between " + open + " and " + close
        : items("reservations").filter(x -> zoneId(x) == idOf(z) && resActive(x)
            && instant(x.get("startDate")).isBefore(to) && instant(x.get("endDate")).isAfter(from))
            .count()
          >= number(z, "maxBayForReservation") ? "The car park is fully booked then" : null;
    BigDecimal fee = decimal(z.get("reservationRate"))
        .multiply(BigDecimal.valueOf(Math.max(0, minutesBetween(from, to))))
        .divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
    fee = fee.subtract(discount(code, z, fee));
    return json("ticketFee", fee, "surcharge", surchargeOf(z, fee), "errorMessage", err,
        "specialFeeId", null, "currencyCode", currency(z), "groupId", null);
  }
  private boolean resActive(ObjectNode x) { return !x.has("pending") && text(x, "reservationStatus")
      .equals("ACTIVE") && instant(x.get("endDate")).isAfter(now()); }
  /** An active booking whose time, from earlyMinutes before its start, covers now. */
  private boolean current(ObjectNode x, long earlyMinutes) {
      return resActive(x) && !now().isBefore(instant(x.get("startDate"))
      .minus(earlyMinutes, MINUTES)); }
  private ObjectNode resOut(ObjectNode x) { return x.deepCopy()
      .put("allowRefund", resActive(x) && now().isBefore(instant(x.get("startDate"))
      .minus(number(zoneOf(x), "refundLimit"), MINUTES))); }
  private ObjectNode myRes(ObjectNode me, long id) {
      return mine("reservations", me).filter(x -> idOf(x) == id).findFirst()
      .orElseThrow(() -> new Fail(404, "Booking not found")); }

  private Stream<ObjectNode> permits(Req r, boolean active) {
    failIf(r.pathId("customerId") != idOf(r.me), 403, "Not your account");
    return items("permits").filter(p -> number(p, "customerFk") == idOf(r.me)
        && active == (number(p, "active") == 1 && instant(p.get("effectiveTo")).isAfter(now())));
  }
  private boolean hasPermit(ObjectNode me, ObjectNode z) {
    return items("permits").anyMatch(p -> number(p, "customerFk") == idOf(me)
        && z.has("permitAreaId") && number(p, "permitAreaFk") == number(z, "permitAreaId")
        && number(p, "active") == 1 && instant(p.get("effectiveTo")).isAfter(now()));
  }

  /** FindZoneResponse for a zone. */
  private ObjectNode find(ObjectNode z) {
    ObjectNode v = zoneOut(z);
    long bays = number(v, "numberOfBays"), used = number(v, "baysInUse");
    return json("zone", v, "calculateMinimumPayDuration", number(z, "minMinutes"),
        "calculateMaximumPayDuration", z.path("maxMinutes").asInt(1440),
        "calculateLocationCentre", z.get("region").get("centre"), "calculateAvailableBays",
            v.get("availableSpaces"), "isStandardRate", isTrue(z, "standardRate"),
        "reservationFeeDTO", null, "isFull", used >= bays, "isDiscounted", false,
            "percentOccupancy", bays == 0 ? 0f : 100f * used / bays);
  }
  private ObjectNode zoneOut(ObjectNode z) {
    ObjectNode v = z.deepCopy().without("entries");
    long used = items("tickets").filter(t -> zoneId(t) == idOf(z) && live(t)).count();
    return v.put("baysInUse", used).put("availableSpaces",
        Math.max(0, number(z, "numberOfBays") - used));
  }
  private Stream<ObjectNode> inBox(Req r) {
    double n = Double.parseDouble(r.queryParam("nelat")),
        e = Double.parseDouble(r.queryParam("nelng")),
        s = Double.parseDouble(r.queryParam("swlat")),
        w = Double.parseDouble(r.queryParam("swlng"));
    return items("zones").filter(z -> {
      JsonNode c = z.get("region").get("centre");
      double la = c.get("latitude").asDouble(), lo = c.get("longitude").asDouble();
      return la <= n && la >= s && lo <= e && lo >= w;
    });
  }
  /**
   * A DirectionsResponse for "lng,lat;lng,lat": one straight leg (great-circle metres at 30 km/h),
   * a depart step and an arrive step at the destination.
   */
  private ObjectNode directions(Req r) {
    // Every coordinate pair is parsed, but only the first and last are used, while Mapbox
    // Directions routes through each given coordinate in order along roads; the {user} and
    // {profile} segments and any access_token are ignored too, so a walking profile still answers
    // mode driving and a call without a token, which Mapbox refuses with 401, is answered.
    double[][] c = Arrays.stream(r.path.get("coordinates").split(";"))
        .map(x -> Arrays.stream(x.split(",")).mapToDouble(Double::parseDouble).toArray())
        .toArray(double[][]::new);
    double[] a = c[0], b = c[c.length - 1];
    double f1 = Math.toRadians(a[1]), f2 = Math.toRadians(b[1]), dl = Math.toRadians(b[0] - a[0]);
    // Where Mapbox measures the road route, this takes the straight great-circle distance and
    // divides it by 30 km/h, about 8.33 m/s: two points 1000 m apart give a distance of 1000 and a
    // duration and weight of 120 s.
    double m = 2 * 6371008.8 * Math.asin(Math.sqrt(Math.pow(Math.sin((f2 - f1) / 2), 2)
        + Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(dl / 2), 2))), s = m / (30 / 3.6);
    // Mapbox gives each maneuver's bearings from the road; here both steps carry the one initial
    // bearing from origin to destination, rounded to whole degrees (a value just under 360 can
    // round to 360), and the heading word is the nearest of eight: 100 gives round(2.22) = 2,
    // east, and 350 gives 8 % 8 = 0, north.
    long bearing = Math.round((Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2),
        Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl))) + 360) % 360);
    String head = List.of("north", "northeast", "east", "southeast", "south", "southwest", "west",
        "northwest").get((int) Math.round(bearing / 45.0) % 8);
    // Mapbox's default geometry, when geometries is absent, is polyline at precision 5, and
    // geometries=geojson gets a GeoJSON object; here only an explicit polyline gets precision 5,
    // and anything else, geojson and absent included, gets a precision-6 string of the two end
    // points.
    String line = com.mapbox.geojson.utils.PolylineUtils.encode(Stream.of(a, b)
        .map(p -> com.mapbox.geojson.Point.fromLngLat(p[0], p[1])).toList(),
        "polyline".equals(r.query.get("geometries")) ? 5 : 6);
    // Mapbox sends steps only when steps=true is asked for; these two steps are sent on every
    // call.
    ArrayNode steps = array(Stream.of(json("distance", m, "duration", s, "weight", s, "mode",
        "driving", "maneuver", json("location", a, "bearing_after", bearing, "type", "depart",
        "instruction", "Head " + head)),
        json("distance", 0, "duration", 0, "weight", 0, "mode", "driving", "maneuver",
            json("location", b, "bearing_before", bearing, "type", "arrive", "instruction",
            "You have arrived at your destination"))));
    ObjectNode route = json("distance", m, "duration", s, "weight", s, "weight_name", "duration",
        "geometry", line, "legs", array(Stream.of(json("distance", m, "duration", s, "summary", "",
        "steps", steps))));
    return json("code", "Ok", "uuid", UUID.randomUUID().toString(), "routes",
        array(Stream.of(route)), "waypoints", array(Stream.of(json("name", "", "location", a),
        json("name", "", "location", b))));
  }
  private ObjectNode vehicle(String reg, ObjectNode country, ObjectNode state, String type) {
    return json("id", next(), "version", 0, "registration", reg.toUpperCase(), "state",
        state == null ? null : state.get("stateName"), "country",
        country == null ? null : country.get("countryName"),
        "archived", false, "active", true, "newCountry", country, "newState",
            state == null ? null : stateOut(state), "vehicleType", type(type));
  }
  private static String type(String t) { return t != null && t.trim().toUpperCase()
      .startsWith("MOTOR") ? "MOTORBIKE" : "CAR"; }
  private ObjectNode stateOut(ObjectNode s) { return json("id", s.get("id"), "version", 0,
      "stateName", s.get("stateName"), "Country", byId("countries", number(s, "countryId"))); }
  private ObjectNode customerOut(ObjectNode c) { return c.deepCopy()
      .without(List.of("password", "deviceToken")); }
  private ObjectNode card(ObjectNode c) { return items(c, "fundingSources")
      .filter(f -> !isTrue(f, "archived")).findFirst().orElse(null); }
  private ObjectNode customer(long id) { return items("customers").filter(c -> idOf(c) == id)
      .findFirst().orElse(null); }
  private ObjectNode byEmail(String e) { return e == null ? null : items("customers")
      .filter(c -> text(c, "email").equalsIgnoreCase(e.trim())).findFirst().orElse(null); }
  private ObjectNode zone(long id) { return byId("zones", id); }
  private ObjectNode zoneOf(JsonNode x) { return zone(zoneId(x)); }
  private static long zoneId(JsonNode x) { return number(x, "zoneRef"); }
  private static long grace(JsonNode z) { return z.path("ticketExitGracePeriod").asLong(15); }
  private ObjectNode myVehicle(ObjectNode me, long id) {
      return items(me, "vehicles").filter(v -> idOf(v) == id).findFirst()
      .orElseThrow(() -> new Fail(404, "Vehicle not found")); }
  private ObjectNode myTicket(ObjectNode me, long id) {
      return mine("tickets", me).filter(t -> idOf(t) == id).findFirst()
      .orElseThrow(() -> new Fail(404, "Ticket not found")); }
  private Stream<ObjectNode> mine(String k, ObjectNode me) {
      return items(k).filter(x -> number(x, "customerId") == idOf(me)); }
  private ObjectNode pending(Req r) { JsonNode p = db.get("pending").get(r.path.get("token"));
      failIf(p == null, 404, "This card page has expired"); return (ObjectNode) p; }
  private Object mail(String to, String subject, String body) {
      list("outbox").add(json("to", to, "subject", subject, "body", body, "at",
      "" + now())); return null; }
  private String currency(JsonNode z) { return text(byId("countries", number(z, "countryId")),
      "currencyCode"); }
  private ZoneId timeZone(JsonNode z) { return ZoneId.of(z.path("organisation").path("timezone")
      .asText("UTC")); }
  private String iso(Instant i, JsonNode z) { return ISO.format(i.atZone(timeZone(z))); }
  private Instant now() { return Instant.now().plus(number(db, "clockOffsetMinutes"), MINUTES); }
  private long next() { long v = number(db, "nextId"); db.put("nextId", v + 1); return v; }
  private ArrayNode list(String k) { return (ArrayNode) db.get(k); }
  private Stream<ObjectNode> items(String k) { return items(db, k); }
  private ObjectNode byId(String k, long id) { return items(k).filter(x -> idOf(x) == id)
      .findFirst().orElseThrow(() -> new Fail(404, k + " " + id + " not found")); }

  static long idOf(JsonNode n) { return number(n, "id"); }
  static String text(JsonNode n, String k) { return n.path(k).asText(); }
  static long number(JsonNode n, String k) { return n.path(k).asLong(); }
  static boolean isTrue(JsonNode n, String k) { return n.path(k).asBoolean(); }
  static void failIf(boolean bad, int code, String msg) { if (bad) throw new Fail(code, msg); }
  static Stream<ObjectNode> items(JsonNode n, String k) {
      return StreamSupport.stream(n.path(k).spliterator(), false).map(ObjectNode.class::cast); }
  static boolean remove(ArrayNode a, Predicate<JsonNode> p) {
      for (int i = 0; i < a.size(); i++) if (p.test(a.get(i))) { a.remove(i); return true;
      } return false; }
  static Instant instant(JsonNode n) { return n == null || !n.isTextual() ? null
      : OffsetDateTime.parse(n.asText()).toInstant(); }
  static long minutesBetween(Instant a, Instant b) { return Duration.between(a, b).toMinutes(); }
  static BigDecimal decimal(JsonNode n) { return n == null || !n.isNumber() ? BigDecimal.ZERO
      : n.decimalValue(); }
  static BigDecimal money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP); }
  static BigDecimal midpoint(JsonNode a, JsonNode b, String k) {
      return decimal(a.get(k)).add(decimal(b.get(k))).divide(BigDecimal.valueOf(2)); }
  static boolean luhn(String n) {
    int s = 0;
    for (int i = 0; i < n.length(); i++) { int d = (n.charAt(n.length() - 1 - i) - '0') * (i % 2
        + 1); s += d > 9 ? d - 9 : d; }
    return n.length() >= 13 && n.length() <= 19 && s % 10 == 0;
  }
  static ObjectNode json(Object... kv) {
    ObjectNode n = JSON.createObjectNode();
    for (int i = 0; i < kv.length; i += 2) n.set((String) kv[i],
        kv[i + 1] == null ? NullNode.instance : kv[i + 1] instanceof JsonNode j ? j
        : JSON.valueToTree(kv[i + 1]));
    return n;
  }
  static ArrayNode array(Stream<? extends JsonNode> s) { ArrayNode a = JSON.createArrayNode();
      s.forEach(a::add); return a; }
  static Raw redirect(String url) { return new Raw(302, "text/plain", "", url); }
  static Raw page(String title, String body) { return new Raw(200, "text/html;charset=UTF-8",
      "<html><body><h1>" + title + "</h1>" + body + "</body></html>", null); }

  // -----------------------------------------------------------------------------------------------
  private void open(String method, String path, Handler handler) {
      routes.add(new Route(method, path.split("/"), true, handler)); }
  private void on(String method, String path, Handler handler) {
      routes.add(new Route(method, path.split("/"), false, handler)); }
  /**
   * The session token in the Cookie header (the app sends back the whole Set-Cookie value it
   * stored).
   */
  private static String token(HttpExchange ex) {
    Matcher m = Pattern.compile("SESSION=([^;,\\s]+)")
        .matcher("" + ex.getRequestHeaders().getFirst("Cookie"));
    return m.find() ? m.group(1) : null;
  }

  private void serve(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", ""),
        query = ex.getRequestURI().getRawQuery();
    byte[] in = ex.getRequestBody().readAllBytes();
    String call = ex.getRequestMethod() + " /" + path + (query == null ? "" : "?" + query)
        + (in.length == 0 ? "" : " " + new String(in, UTF_8));
    Raw out;
    try {
      Object v;
      // A call is logged once it is handled, so what it changed is in the state when a check sees
      // it.
      synchronized (this) { try { v = dispatch(ex, path.split("/"), query, in); } finally {
          received.add(call); } }
      out = v instanceof Raw raw ? raw : new Raw(200, "application/json;charset=UTF-8",
          v == null ? "" : JSON.writeValueAsString(v), null);
    } catch (Fail f) {
      out = new Raw(f.code, "text/plain;charset=UTF-8", f.getMessage(), null);
    } catch (Exception e) {
      out = new Raw(500, "text/plain;charset=UTF-8", "" + e, null);
    }
    byte[] body = out.body().getBytes(UTF_8);
    ex.getResponseHeaders().set("Content-Type", out.type());
    if (out.location() != null) ex.getResponseHeaders().set("Location", out.location());
    ex.sendResponseHeaders(out.code(), body.length == 0 ? -1 : body.length);
    if (body.length > 0) ex.getResponseBody().write(body);
    ex.close();
  }

  private Object dispatch(HttpExchange ex, String[] parts, String query,
      byte[] in) throws Exception {
    for (Route rt : routes) {
      if (!rt.method.equals(ex.getRequestMethod()) || rt.parts.length != parts.length) continue;
      Req r = new Req();
      boolean ok = true;
      for (int i = 0; ok && i < parts.length; i++)
        if (rt.parts[i].startsWith("{")) r.path.put(rt.parts[i].substring(1,
            rt.parts[i].length() - 1), parts[i]);
        else ok = rt.parts[i].equals(parts[i]);
      if (!ok) continue;
      if (query != null) for (String kv : query.split("&")) {
        int e = kv.indexOf('=');
        if (e > 0) r.query.put(URLDecoder.decode(kv.substring(0, e), UTF_8),
            URLDecoder.decode(kv.substring(e + 1), UTF_8));
      }
      if (in.length > 0) try { r.body = JSON.readTree(in); } catch (IOException e) {
          throw new Fail(400, "Malformed JSON"); }
      r.exchange = ex;
      String tok = token(ex);
      if (tok != null && db.get("sessions").has(tok)) r.me = customer(db.get("sessions").get(tok)
          .asLong());
      failIf(!rt.open && r.me == null, 401,
          "Full authentication is required to access this resource");
      return rt.handler.on(r);
    }
    throw new Fail(404, "No such call: " + ex.getRequestMethod() + " /" + String.join("/", parts));
  }
}
