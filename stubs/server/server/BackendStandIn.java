// Stand-in for the app's backend: all 75 calls of core/data/remote/SyrenixApi.kt and the version file that
// SplashFragment reads, on the JDK's HTTP server with Jackson trees; state in memory, seeded from seed.json
// (it has a demo account with a card and permits). start(0) takes a free loopback port; the app goes there
// with -Dsyrenix.baseUrl=<baseUrl()>. authenticate sets cookie SESSION, needed (else 401) by all but
// register, validate, reset, countries, states, version and logout. Errors are text (quoted where the app
// strips one char each end). Paying with no card on file, or adding a card, answers <base>card/<t>; GET it
// + "/submit?number=4111111111111111" keeps the card, settles what waited and redirects to .../success
// (4000000000000002, bad numbers: .../failure), as the app's WebViews expect. state() is the store (edit it
// synchronized on the server; "clockOffsetMinutes" shifts its clock); received() logs "METHOD /path?q body".
package server;

import com.fasterxml.jackson.databind.*;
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
  static final ObjectMapper M = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"),
      POE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx"); // the form the app parses for pay on exit
  static final BigDecimal Z2 = BigDecimal.ZERO.setScale(2);
  static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
  private final HttpServer http;
  private final ObjectNode db;
  private final String base;
  private final List<String> received = Collections.synchronizedList(new ArrayList<>());
  private final List<Route> routes = new ArrayList<>();
  private final Random rnd = new Random();

  /** Thrown by a handler: answers code with the message as a text body. */
  static final class Fail extends RuntimeException {
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }
  record Raw(int code, String type, String body, String location) {}
  interface H { Object on(Req r) throws Exception; }
  record Route(String method, String[] parts, boolean open, H h) {}
  static final class Req {
    final Map<String, String> p = new HashMap<>(), q = new HashMap<>();
    JsonNode b = M.createObjectNode();
    ObjectNode me;
    HttpExchange ex;
    String q(String k) { String v = q.get(k); no(v == null || v.isBlank(), 400, "Missing " + k); return v; }
    long id(String k) { try { return Long.parseLong(p.get(k)); } catch (NumberFormatException e) { throw new Fail(404, "Not found: " + p.get(k)); } }
    String s(String k) { JsonNode n = b.get(k); return n == null || n.isNull() || n.asText().isBlank() ? null : n.asText().trim(); }
    long l(String k) { return b.path(k).asLong(0); }
  }

  public static BackendStandIn start(int port) throws IOException { return new BackendStandIn(port); }
  public int port() { return http.getAddress().getPort(); }
  /** http://localhost:PORT/, the value for the app's syrenix.baseUrl setting. */
  public String baseUrl() { return base; }
  public void stop() { http.stop(0); }
  public ObjectNode state() { return db; }
  public List<String> received() { return received; }
  public static void main(String[] a) throws IOException { System.out.println(start(a.length > 0 ? Integer.parseInt(a[0]) : 0).baseUrl()); }

  private BackendStandIn(int port) throws IOException {
    try (InputStream in = BackendStandIn.class.getResourceAsStream("seed.json")) { db = (ObjectNode) M.readTree(in); }
    for (String k : List.of("customers", "tickets", "reservations", "payments", "permits", "outbox", "gateLog")) if (!db.has(k)) db.putArray(k);
    for (String k : List.of("sessions", "pending")) if (!db.has(k)) db.putObject(k);
    if (!db.has("nextId")) db.put("nextId", 1000);
    each("states").forEach(s -> s.put("version", 0));
    for (ObjectNode z : each("zones").toList()) { // what a seed zone leaves to the server
      z.set("organisation", byId("organisations", num(z, "orgId")));
      JsonNode ne = z.get("northEast"), sw = z.get("southWest");
      z.set("region", o("centre", o("latitude", mid(ne, sw, "latitude"), "longitude", mid(ne, sw, "longitude")), "northEast", ne, "southWest", sw));
      z.put("version", 0).put("archived", false).put("allowSyrenixApp", true);
      for (String k : List.of("allowReservations", "allowMultiDayReservations", "allowIparkBarcode")) if (!z.has(k)) z.put(k, false);
      String hours = z.path("open").asText("00:00") + " - " + z.path("close").asText("23:59");
      z.set("opening", o("name", "Opening hours", "description", hours, "openingBlocks", arr(Stream.of(o("name", "Mon - Sun", "details", hours)))));
      Stream.Builder<JsonNode> rates = Stream.builder(); // the zone's own rates, as the rates list shows them
      rates.add(o("name", "Per hour", "amount", String.format("$%.2f", z.path("rate").asDouble())));
      if (z.has("dailyMax")) rates.add(o("name", "Daily maximum", "amount", String.format("$%.2f", z.get("dailyMax").asDouble())));
      z.set("displayRate", o("displayRateItems", arr(Stream.of(o("name", "Mon - Sun " + hours, "displayRateBlocks", arr(rates.build()))))));
      each(z, "entries").forEach(e -> e.put("entered", iso(now().minus(num(e, "minutesAgo"), MINUTES), z)));
    }
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    base = "http://localhost:" + port() + "/";
    routes();
    routes.sort(Comparator.comparingLong(r -> Arrays.stream(r.parts).filter(s -> s.startsWith("{")).count()));
    http.createContext("/", this::serve);
    http.start();
  }

  private void routes() {
    // Accounts
    open("POST", "api/customer/v4/authenticate", r -> {
      ObjectNode c = byEmail(r.s("username"));
      no(c == null || !txt(c, "password").equals(r.s("password")), 401, "Bad credentials");
      String tok = UUID.randomUUID().toString().replace("-", "");
      ((ObjectNode) db.get("sessions")).put(tok, id(c));
      r.ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + tok + "; Path=/; HttpOnly");
      return o("customer", cust(c), "tickets", arr(mine("tickets", c).filter(this::live)));
    });
    open("GET", "logout", r -> { String t = token(r.ex); if (t != null) ((ObjectNode) db.get("sessions")).remove(t); return null; });
    open("POST", "api/customer/v2/register", r -> {
      String email = r.s("email");
      no(email == null || !email.matches(EMAIL) || r.s("password") == null, 400, "A valid email and a password are required");
      no(byEmail(email) != null, 409, "Email already registered");
      long id = next();
      ObjectNode c = o("id", id, "email", email.toLowerCase(), "membershipId", "M" + id, "country", r.s("customerCountry"), "state", r.s("customerState"),
          "peeenabled", false, "vehicles", M.createArrayNode(), "fundingSources", M.createArrayNode(), "user", o("passwordChangeRequired", false));
      for (String k : List.of("password", "givenName", "familyName", "mobile", "address1", "address2", "zipCode", "citySuburb")) c.put(k, r.s(k));
      ObjectNode country = each("countries").filter(x -> txt(x, "countryName").equalsIgnoreCase(r.s("country"))).findFirst().orElse(null);
      if (r.s("registration") != null) c.withArray("vehicles").add(vehicle(r.s("registration"), country, null, r.s("vehicleType")));
      list("customers").add(c);
      return null;
    });
    open("POST", "api/customer/register/validate", r -> {
      no(r.s("email") == null || !r.s("email").matches(EMAIL), 400, "\"Please enter a valid email\"");
      no(byEmail(r.s("email")) != null, 409, "\"Email already registered\"");
      return null;
    });
    open("POST", "api/user/password/reset", r -> {
      ObjectNode c = byEmail(r.s("email"));
      no(c == null, 404, "No account uses that email");
      c.put("password", "Tmp" + (100000 + rnd.nextInt(900000))).withObject("/user").put("passwordChangeRequired", true);
      return mail(txt(c, "email"), "Your temporary password", txt(c, "password"));
    });
    on("POST", "api/customer/change", r -> {
      no(!txt(r.me, "password").equals(r.s("oldPassword")), 400, "The current password is wrong");
      no(r.s("newPassword") == null || r.s("newPassword").length() < 6, 400, "The new password needs 6 characters or more");
      r.me.put("password", r.s("newPassword")).withObject("/user").put("passwordChangeRequired", false);
      return null;
    });
    on("GET", "api/customer", r -> cust(r.me));
    on("PUT", "api/customer/v2/{customerId}", r -> {
      no(r.id("customerId") != id(r.me), 403, "Not your account");
      no(byEmail(r.s("email")) != null && byEmail(r.s("email")) != r.me, 409, "Email already registered");
      for (String k : List.of("email", "mobile", "givenName", "familyName", "country", "state", "address1", "address2", "zipCode", "citySuburb"))
        if (r.b.hasNonNull(k)) r.me.put(k, k.equals("email") ? r.b.get(k).asText().toLowerCase() : r.b.get(k).asText());
      return cust(r.me);
    });
    on("DELETE", "api/customer/syrenix/delete", r -> {
      no(!txt(r.me, "password").equals(r.q.get("password")), 400, "Incorrect password");
      remove(list("customers"), x -> x == r.me);
      for (Iterator<JsonNode> it = db.get("sessions").elements(); it.hasNext(); ) if (it.next().asLong() == id(r.me)) it.remove();
      return null;
    });
    on("GET", "api/customer/update/country/{id}", r -> cust(r.me.set("country", byId("countries", r.id("id")).get("countryName"))));
    on("POST", "api/device/token", r -> {
      no(r.s("token") == null, 400, "Missing token");
      r.me.put("deviceToken", r.s("token"));
      return null;
    });
    on("GET", "api/customer/toggle/pee", r -> {
      no(!yes(r.me, "peeenabled") && card(r.me) == null, 400, "\"Please add a card before turning on auto-pay\"");
      return cust(r.me.put("peeenabled", !yes(r.me, "peeenabled")));
    });
    open("GET", "syrenix-static/syrenix/V3/syrenix-android-version.json", r -> o("au.com.evvilin.syrenix", db.get("version")));
    open("GET", "api/country", r -> db.get("countries"));
    open("GET", "api/country/state", r -> arr(each("states").filter(s -> !r.q.containsKey("cId") || txt(s, "countryId").equals(r.q.get("cId"))).map(this::stateOut)));

    // Vehicles and the card on file
    on("GET", "api/customer/vehicle", r -> r.me.get("vehicles"));
    on("POST", "api/customer/v3.1/vehicle/register", r -> {
      String reg = r.s("registration");
      no(reg == null, 400, "Registration is required");
      no(each(r.me, "vehicles").anyMatch(v -> txt(v, "registration").equalsIgnoreCase(reg)), 409, "This vehicle is already registered");
      ObjectNode v = vehicle(reg, r.l("countryId") > 0 ? byId("countries", r.l("countryId")) : null, r.l("stateId") > 0 ? byId("states", r.l("stateId")) : null, r.s("vehicleType"));
      r.me.withArray("vehicles").add(v);
      return v;
    });
    on("PUT", "api/customer/3.1/vehicle", r -> {
      ObjectNode v = myVehicle(r.me, r.l("id"));
      for (String k : List.of("registration", "country", "state", "vehicleType")) if (r.s(k) != null) v.put(k, k.equals("state") || k.equals("country") ? r.s(k) : r.s(k).toUpperCase());
      if (r.b.path("newCountry").has("id")) { ObjectNode c = byId("countries", id(r.b.get("newCountry"))); v.set("newCountry", c); v.set("country", c.get("countryName")); }
      if (r.b.path("newState").has("id")) { ObjectNode st = stateOut(byId("states", id(r.b.get("newState")))); v.set("newState", st); v.set("state", st.get("stateName")); }
      if (r.b.hasNonNull("active")) v.put("active", r.b.get("active").asBoolean());
      return v.put("vehicleType", type(txt(v, "vehicleType"))).put("version", num(v, "version") + 1);
    });
    on("DELETE", "api/customer/vehicle/{vehicleId}", r -> { no(!remove(r.me.withArray("vehicles"), v -> id(v) == r.id("vehicleId")), 404, "Vehicle not found"); return null; });
    on("POST", "api/fundingsource/external", r -> o("url", park(r.me, o("kind", "card"))));
    on("GET", "api/fundingsource/external/delete/{fundingSourceId}", r -> {
      no(!remove(r.me.withArray("fundingSources"), c -> id(c) == r.id("fundingSourceId")), 404, "Card not found");
      r.me.put("peeenabled", false);
      return null;
    });
    open("GET", "card/{token}", r -> page("Card details", "<form action=\"/card/" + r.p.get("token") + "/submit\">" + pending(r).path("amount").asText("")
        + " <input name=\"number\"><input name=\"expiry\"><button>Save</button></form>"));
    open("GET", "card/{token}/submit", r -> {
      ObjectNode p = pending(r), c = customer(num(p, "customerId"));
      String n = r.q.getOrDefault("number", "").replaceAll("\\D", ""), go = base + "card/" + r.p.get("token");
      if (c == null || !luhn(n) || n.equals("4000000000000002")) return to(go + "/failure");
      c.withArray("fundingSources").removeAll().add(o("id", next(), "version", 0, "primary", true, "archived", false, "cardType", n.startsWith("4") ? "VISA" : "MASTERCARD",
          "obfuscatedCardNumber", "XXXX-XXXX-XXXX-" + n.substring(n.length() - 4), "merchantId", "stand-in", "expiryDate", YearMonth.parse(r.q.getOrDefault("expiry", "12/30"), DateTimeFormatter.ofPattern("MM/yy")).atEndOfMonth().toString()));
      ((ObjectNode) db.get("pending")).remove(r.p.get("token"));
      if (p.has("ref")) pay(c, dec(p.get("amount")), Stream.concat(each("tickets"), each("reservations")).filter(x -> id(x) == num(p, "ref")).findFirst().orElseThrow(), txt(p, "kind"));
      return to(go + "/success");
    });
    open("GET", "card/{token}/{outcome}", r -> page("Card", r.p.get("outcome")));

    // Zones
    on("GET", "api/zone/{zoneId}", r -> find(zone(r.id("zoneId"))));
    on("GET", "api/zone/pay/find", r -> arr(inBox(r).map(this::find)));
    on("GET", "api/zone/pay/all/country/{id}", r -> arr(each("zones").filter(z -> num(z, "countryId") == r.id("id")).map(this::find)));
    on("GET", "api/zone/v2/reservation/find", r -> arr(inBox(r).filter(z -> yes(z, "allowReservations")).map(this::find)));
    on("GET", "api/zone/reservation/all/country/{countryId}", r -> arr(each("zones").filter(z -> yes(z, "allowReservations") && num(z, "countryId") == r.id("countryId")).map(this::find)));
    on("GET", "api/sensor/all", r -> db.get("sensors"));
    open("GET", "directions/v5/{user}/{profile}/{coordinates}", this::directions); // Mapbox Directions, asked by Find my car

    // Tickets
    on("POST", "api/ticket/v4/calculate", r -> quote(r.me, r.b, false));
    on("POST", "api/ticket/v4/calculate/topup", r -> quote(r.me, r.b, true));
    on("POST", "api/ticket/v4/start", this::startTicket);
    on("POST", "api/ticket/v4/pay", this::startTicket);
    on("GET", "api/ticket/v4/stop/{ticketID}", r -> {
      ObjectNode t = myTicket(r.me, r.id("ticketID"));
      no(!live(t), 400, "This ticket has already ended");
      no(yes(t, "untilClosed") && !yes(t, "paid") && txt(t, "ticketType").equals("SESSION"), 400, "Please pay before leaving");
      if (t.get("exited").isNull() || at(t.get("exited")).isAfter(now())) t.put("exited", iso(now(), t.get("zone")));
      return t.put("closed", true).put("duration", mins(at(t.get("entered")), at(t.get("exited"))));
    });
    on("GET", "api/ticket/{ticketId}", r -> { ObjectNode t = myTicket(r.me, r.id("ticketId")); return t.deepCopy().put("expired", !live(t)); });
    on("GET", "api/ticket/v4/syrenix/active", r -> arr(mine("tickets", r.me).filter(this::live)));
    on("GET", "api/ticket/v4/syrenix/history", r -> arr(mine("tickets", r.me).filter(t -> !t.has("pending") && !live(t)).map(t -> t.deepCopy().setAll(o("registration",
        t.path("vehicle").get("registration"), "zoneId", t.get("zone").get("zoneId"), "zoneReference", t.get("zone").get("zoneReference"),
        "zoneStreetName", t.get("zone").get("streetName"), "carparkImage", t.get("zone").get("carparkImage")))))); // NewTicketHistory
    on("POST", "api/ticket/resend/{ticketType}/{ticketID}", r -> mail(r.s("email") != null ? r.s("email") : txt(r.me, "email"), "Ticket " + id(myTicket(r.me, r.id("ticketID"))), null));
    on("GET", "api/ticket/send/{ticketType}/{ticketID}", r -> mail(txt(r.me, "email"), "Tax invoice " + id(myTicket(r.me, r.id("ticketID"))), null));
    on("GET", "coupon/validate/{code}/{zid}/{start}/{end}", r -> {
      ObjectNode c = coupon(r.p.get("code"), r.id("zid"));
      return c == null ? o("valid", false, "responseText", "Invalid promo code") : o("valid", true, "responseText", c.get("description"), "type", c.get("type"), "value", c.get("value"));
    });

    // Access car parks
    for (String d : List.of("entry", "exit")) {
      on("GET", "api/access/gates/" + d + "/{zoneId}", r -> arr(gates(zone(r.id("zoneId")), d).map(g -> g.deepCopy().put("gateStatus", "CLOSED"))));
      on("GET", "api/ipark/beacon/" + (d.equals("entry") ? "start" : "stop") + "/gate/{zId}", r -> gateCount(r.me, zone(r.id("zId")), d));
    }
    on("GET", "api/ticket/v4/pay/{id}", r -> {
      ObjectNode t = myTicket(r.me, r.id("id"));
      no(!live(t) || yes(t, "paid"), 400, "This ticket is already paid or ended");
      return payStay(r.me, t, at(t.get("entered")));
    });
    on("GET", "api/ticket/overstay/{ticketId}", r -> {
      ObjectNode t = myTicket(r.me, r.id("ticketId")), z = zoneOf(t);
      no(!yes(t, "paid") || !live(t), 400, "This ticket has no paid stay");
      no(!now().isAfter(at(t.get("exited"))), 400, "Still within the exit grace period");
      Instant from = at(t.get("exited")).minus(grace(z), MINUTES); // a missed grace period is charged from the payment
      ObjectNode n = newTicket(r.me, z, t.get("vehicle") instanceof ObjectNode v ? v : null, "SESSION").put("untilClosed", true).put("entered", iso(from, z))
          .put("parentId", t.path("parentId").asLong(id(t)));
      n.set("sessionStartDateTime", t.get("sessionStartDateTime"));
      t.put("closed", true);
      return payStay(r.me, n, from);
    });
    on("GET", "api/ticket/payments/session/{ticketId}", r -> {
      ObjectNode t = myTicket(r.me, r.id("ticketId"));
      long root = t.path("parentId").asLong(id(t));
      ArrayNode l = arr(mine("tickets", r.me).filter(x -> id(x) == root || num(x, "parentId") == root).map(x -> o("paidAmount", x.get("paidAmount"), "id", x.get("id"))));
      return o("tickets", l, "totalAmountPaid", StreamSupport.stream(l.spliterator(), false).map(x -> dec(x.get("paidAmount"))).reduce(Z2, BigDecimal::add));
    });
    on("GET", "api/ipark/show/hide/gate/access/{zoneId}", r -> {
      long z = id(zone(r.id("zoneId")));
      return TextNode.valueOf("" + (gates(zone(z), null).findAny().isPresent() && (mine("tickets", r.me).anyMatch(t -> live(t) && zoneId(t) == z)
          || mine("reservations", r.me).anyMatch(x -> zoneId(x) == z && current(x, 0)))));
    });
    on("GET", "api/ipark/open/gate/mobile/{zoneID}/{gateID}", r -> {
      ObjectNode z = zone(r.id("zoneID"));
      no(gates(z, null).noneMatch(g -> id(g) == r.id("gateID")), 404, "Gate not found");
      return gateLog(r.me, z, r.id("gateID"));
    });

    // Beacon entry and exit
    for (String p : List.of("", "permit/")) {
      String type = p.isEmpty() ? "BEACON" : "BEACON_PERMIT";
      on("POST", "api/ipark/beacon/" + p + "start", r -> beaconStart(r, type));
      on("POST", "api/ipark/beacon/" + p + "stop", r -> beaconStop(r, type));
    }
    on("GET", "api/ticket/beacon/active", r -> arr(beacons(r.me, "BEACON") // the amount so far, priced as the stop charges it
        .map(t -> beaconOut(fees(t.deepCopy(), zoneOf(t), rate(zoneOf(t), Math.max(1, mins(at(t.get("entered")), now()))))))));
    on("GET", "api/ticket/beacon/permit/active", r -> beacons(r.me, "BEACON_PERMIT").findFirst().<Object>map(t -> o("start", t.get("entered"),
        "permitAreaName", byId("permitAreas", num(zoneOf(t), "permitAreaId")).get("name"), "zoneName", t.get("zone").get("zoneReference"))).orElse(new Raw(204, "text/plain", "", null)));

    // Pay on exit
    on("GET", "api/ipark/calculate/{zoneId}/{vehicleId}", r -> { ObjectNode z = poeZone(r.id("zoneId")); return calc(z, byPlate(z, myVehicle(r.me, r.id("vehicleId")))); });
    on("GET", "api/ipark/calculate/barcode/{zoneId}", r -> { ObjectNode z = poeZone(r.id("zoneId")); return calc(z, entry(z, r.q("barcode"))); });
    on("GET", "api/ipark/calculate/{x}", r -> { // {x}: one of my ticket ids, else a scanned barcode
      if (mine("tickets", r.me).noneMatch(t -> ("" + id(t)).equals(r.p.get("x")))) { ObjectNode z = zoneOfBarcode(r.p.get("x")); return calc(z, entry(z, r.p.get("x"))); }
      ObjectNode t = myTicket(r.me, r.id("x")), z = zoneOf(t);
      return calc(z, each(z, "entries").filter(e -> seq(e).equals(txt(t, "seq"))).findFirst().orElseThrow(() -> new Fail(404, "Entry not found")));
    });
    on("GET", "api/ipark/track/{zId}/{vId}", r -> {
      ObjectNode z = poeZone(r.id("zId")), v = myVehicle(r.me, r.id("vId")), e;
      try { e = byPlate(z, v); } catch (Fail f) { z.withArray("entries").add(e = o("registration", v.get("registration"), "entered", iso(now(), z))); }
      return TextNode.valueOf(track(r.me, z, e, v));
    });
    on("GET", "api/ipark/track/barcode/{zId}", r -> { ObjectNode z = poeZone(r.id("zId")); return TextNode.valueOf(track(r.me, z, entry(z, r.q("barcode")), null)); });
    on("GET", "api/ipark/track/barcode", r -> { ObjectNode z = zoneOfBarcode(r.q("barcode")); track(r.me, z, entry(z, r.q("barcode")), null); return null; });
    on("POST", "api/ipark/pay/{zoneId}", r -> {
      ObjectNode z = poeZone(r.id("zoneId"));
      ObjectNode e = each(z, "entries").filter(x -> seq(x).equalsIgnoreCase("" + r.s("seq"))).findFirst().orElseThrow(() -> new Fail(404, "Ticket not found in this car park"));
      BigDecimal fee = dec(calc(z, e).get("ticketFee")), due;
      fee = fee.subtract(discount(r.s("promocode"), z, fee));
      due = fee.add(sur(z, fee));
      no(due.signum() == 0, 400, "Nothing to pay");
      no(r.b.hasNonNull("amount") && dec(r.b.get("amount")).subtract(due).abs().compareTo(new BigDecimal("0.01")) > 0, 400, "The fee has changed, please calculate again");
      no(card(r.me) == null, 402, "Please add a card to pay");
      ObjectNode t = mine("tickets", r.me).filter(x -> live(x) && seq(e).equals(txt(x, "seq"))).findFirst()
          .orElseGet(() -> newTicket(r.me, z, null, "IPARK").put("seq", seq(e)).put("entered", txt(e, "entered")));
      fees(t, z, fee).put("promocode", r.s("promocode")).put("exited", iso(now(), z)).put("closed", true).put("duration", mins(at(e.get("entered")), now()));
      pay(r.me, due, t, "poe");
      e.put("paidUntil", iso(now().plus(grace(z), MINUTES), z));
      return null;
    });

    // Reservations
    on("GET", "api/zone/reservation/isFull2", r -> {
      try {
        return resQuote(zone(Long.parseLong(r.q("zoneId"))), LocalDateTime.parse(r.q("dateFrom") + "T" + r.q("timeFrom")).toInstant(ZoneOffset.UTC),
            LocalDateTime.parse(r.q("dateTo") + "T" + r.q("timeTo")).toInstant(ZoneOffset.UTC), null);
      } catch (DateTimeException | NumberFormatException e) { throw new Fail(400, "Bad zone, date or time"); }
    });
    on("POST", "api/reservation/v3/add", r -> {
      ObjectNode z = zone(r.l("zoneId")), v = myVehicle(r.me, r.l("vehicleId"));
      Instant from = at(r.b.get("startDateTime")), to = at(r.b.get("endDateTime"));
      no(from == null || to == null, 400, "Start and end are required");
      ObjectNode q = resQuote(z, from, to, r.s("couponCode"));
      no(q.hasNonNull("errorMessage"), 400, txt(q, "errorMessage"));
      BigDecimal fee = dec(q.get("ticketFee")), sur = dec(q.get("surcharge")), asked = dec(r.b.get("amount"));
      BigDecimal quoted = dec(resQuote(z, from, to, null).get("ticketFee")); // the app sends the fee before any coupon
      no(r.b.hasNonNull("amount") && asked.compareTo(quoted) != 0 && asked.compareTo(quoted.add(sur)) != 0, 400, "The fee has changed, please calculate again");
      long id = next();
      ObjectNode x = o("id", id, "customerId", r.me.get("id"), "zoneRef", z.get("id"), "vehicle", v, "zone", zoneOut(z), "reserveDate", iso(now(), z),
          "startDate", iso(from, z), "endDate", iso(to, z), "duration", mins(from, to), "qrCode", "SYR-R" + id + "-" + Integer.toHexString(rnd.nextInt()).toUpperCase(),
          "amount", fee, "surcharge", sur, "reservationStatus", "ACTIVE", "currencyCode", currency(z), "couponCode", r.s("couponCode"));
      list("reservations").add(x);
      charge(r.me, fee.add(sur), x, "reservation");
      return resOut(x);
    });
    on("GET", "api/reservation/find/{id}", r -> resOut(myRes(r.me, r.id("id"))));
    on("GET", "api/reservation/active", r -> arr(mine("reservations", r.me).filter(this::resActive).map(this::resOut)));
    on("GET", "api/reservation/history", r -> arr(mine("reservations", r.me).filter(x -> !x.has("pending") && !resActive(x)).map(this::resOut)));
    on("GET", "api/reservation/{id}/refund", r -> {
      ObjectNode x = myRes(r.me, r.id("id"));
      no(!yes(resOut(x), "allowRefund"), 400, "This booking can no longer be refunded");
      list("payments").add(o("id", next(), "customerId", r.me.get("id"), "kind", "refund", "ref", id(x), "amount", dec(x.get("amount")).add(dec(x.get("surcharge"))).negate(), "at", "" + now()));
      x.put("reservationStatus", "REFUNDED");
      return null;
    });
    on("GET", "api/reservation/update/{tId}/rego/{vId}", r -> {
      ObjectNode x = myRes(r.me, r.id("tId"));
      no(!resActive(x), 400, "This booking can no longer be changed");
      x.set("vehicle", myVehicle(r.me, r.id("vId")));
      return null;
    });
    for (String path : List.of("api/fundingsource/reservation/{id}/email/receipt", "api/reservation/resend/receipt/{id}"))
      on("GET", path, r -> mail(txt(r.me, "email"), "Booking receipt " + id(myRes(r.me, r.id("id"))), null));
    on("GET", "api/reservation/access/status/{id}", r -> {
      ObjectNode x = myRes(r.me, r.id("id"));
      boolean has = mine("tickets", r.me).anyMatch(t -> live(t) && zoneId(t) == zoneId(x));
      return o("canStartSession", !has && current(x, num(zoneOf(x), "minActivationTime")), "hasCurrentSession", has);
    });

    // Permits (held in state "permits": the seed's, or any a test adds)
    on("GET", "api/v3/permits/area/sites", r -> arr(each("permitAreas").map(a -> o("id", a.get("id"), "permitAreaName", a.get("name"), "permitLink", base + "permit/" + id(a)))));
    on("GET", "api/v3/permits/applied/active/{customerId}", r -> arr(permits(r, true)));
    on("GET", "api/v3/permits/applied/history/{customerId}", r -> arr(permits(r, false)));
    open("GET", "permit/{areaId}", r -> page(txt(byId("permitAreas", r.id("areaId")), "name"), "Permits are sold at the car park office"));
  }

  // ----------------------------------------------------------------------------------------------------
  /** The Fee for a TicketRequest: rate x duration (capped at the zone's maximum stay) less a promo code, plus the surcharge. */
  private ObjectNode quote(ObjectNode me, JsonNode b, boolean topUp) {
    ObjectNode t = num(b, "ticketId") > 0 ? myTicket(me, num(b, "ticketId")) : null, z = t != null ? zoneOf(t) : zone(num(b, "zoneId"));
    int d = b.path("duration").asInt(b.path("durationInMinutes").asInt()), max = z.path("maxMinutes").asInt(1440);
    Instant start = t != null && at(t.get("exited")) != null && at(t.get("exited")).isAfter(now()) ? at(t.get("exited")) : now();
    long before = t == null ? 0 : mins(at(t.get("entered")), start);
    boolean capped = before + d > max;
    if (capped) d = (int) Math.max(0, max - before);
    no(!topUp && t == null && d < num(z, "minMinutes"), 400, "The minimum stay here is " + num(z, "minMinutes") + " minutes");
    BigDecimal fee = rate(z, d);
    fee = fee.subtract(discount(b.path("promocode").asText(null), z, fee));
    return o("amount", fee.add(sur(z, fee)), "expiryDateTime", iso(start.plus(d, MINUTES), z), "calculatedDuration", d, "startDateTime", iso(start, z),
        "currencyCode", currency(z), "maximumDurationReached", capped, "ticketFee", fee, "surcharge", sur(z, fee));
  }

  /** start and pay: a meter ticket (paid now, or behind the card page), a top-up when ticketId names a ticket, or an access session (ticketId may name the booking it uses). */
  private Object startTicket(Req r) {
    // a booked access session sends its booking's id as ticketId
    if (r.l("ticketId") > 0 && mine("reservations", r.me).noneMatch(x -> id(x) == r.l("ticketId"))) {
      ObjectNode t = myTicket(r.me, r.l("ticketId")), f = quote(r.me, r.b, true);
      no(!live(t) || yes(t, "untilClosed"), 400, "This ticket can't be topped up");
      BigDecimal amt = dec(f.get("amount")), total = dec(t.get("paidAmount")).add(amt);
      t.put("exited", txt(f, "expiryDateTime")).put("duration", mins(at(t.get("entered")), at(f.get("expiryDateTime")))).put("ticketType", "TOPUP")
          .put("paidAmount", total).put("totalPaid", total);
      charge(r.me, amt, t, "ticket");
      return t;
    }
    ObjectNode z = zone(r.l("zoneId"));
    no(r.l("vehicleId") <= 0, 400, "Please select a vehicle");
    ObjectNode v = myVehicle(r.me, r.l("vehicleId"));
    boolean access = z.path("carParkType").path("id").asInt() == 3;
    no(mine("tickets", r.me).anyMatch(t -> live(t) && zoneId(t) == id(z) && (access || id(t.path("vehicle")) == id(v))), 409,
        access ? "You already have a session in this car park" : "This vehicle already has a ticket in this zone");
    if (access) { // paid on the way out, or by a booking that covers now
      ObjectNode t = newTicket(r.me, z, v, "SESSION").put("untilClosed", true);
      t.set("sessionStartDateTime", t.get("entered"));
      mine("reservations", r.me).filter(x -> zoneId(x) == id(z) && current(x, num(z, "minActivationTime"))).findFirst()
          .ifPresentOrElse(x -> t.put("reservationId", id(x)).put("paid", true).put("alreadyPaid", true).put("exited", txt(x, "endDate"))
              .put("paymentDate", txt(x, "reserveDate")), () -> t.putNull("paidAmount")); // paid with the booking, else nothing paid yet
      return t;
    }
    ObjectNode f = quote(r.me, r.b, false), t = fees(newTicket(r.me, z, v, "PREPAID"), z, dec(f.get("ticketFee"))).put("entered", txt(f, "startDateTime"))
        .put("exited", txt(f, "expiryDateTime")).put("duration", num(f, "calculatedDuration")).put("paidDuration", num(f, "calculatedDuration")).put("promocode", r.s("promocode"));
    charge(r.me, dec(f.get("amount")), t, "ticket");
    return t;
  }

  /** Charges an access stay from 'from' to now; answers PaymentResponse {id, url}. */
  private ObjectNode payStay(ObjectNode me, ObjectNode t, Instant from) {
    ObjectNode z = zoneOf(t);
    long m = Math.max(1, mins(from, now()));
    fees(t, z, rate(z, m)).put("duration", m).put("paid", true).put("alreadyPaid", true).put("exited", iso(now().plus(grace(z), MINUTES), z));
    return o("id", t.get("id"), "url", charge(me, dec(t.get("paidAmount")), t, "ticket"));
  }

  private ObjectNode fees(ObjectNode t, ObjectNode z, BigDecimal fee) {
    BigDecimal sur = sur(z, fee), amt = fee.add(sur), tax = dec(z.get("organisation").get("taxRate"));
    return t.put("ticketFee", fee).put("surcharge", sur).put("surchargeFee", sur).put("paidAmount", amt).put("totalPaid", amt)
        .put("gst", amt.multiply(tax).divide(tax.add(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP));
  }

  private ObjectNode newTicket(ObjectNode me, ObjectNode z, ObjectNode v, String type) {
    ObjectNode t = o("id", next(), "customerId", me.get("id"), "zoneRef", z.get("id"), "vehicle", v, "zone", zoneOut(z), "organisation", z.get("organisation"),
        "ticketType", type, "entered", iso(now(), z), "exited", null, "currencyCode", currency(z), "closed", false);
    list("tickets").add(fees(t, z, Z2));
    return t;
  }

  /** Pays amt with the card on file, or parks the payment behind a card page and answers that page's address. */
  private String charge(ObjectNode me, BigDecimal amt, ObjectNode what, String kind) {
    if (amt.signum() <= 0 || card(me) != null) { pay(me, amt, what, kind); return null; }
    String url = park(me, o("kind", kind, "ref", what.get("id"), "amount", amt));
    what.put("pending", true).put("url", url);
    return url;
  }
  private String park(ObjectNode me, ObjectNode p) {
    String tok = UUID.randomUUID().toString().replace("-", "");
    ((ObjectNode) db.get("pending")).set(tok, p.put("customerId", id(me)));
    return base + "card/" + tok;
  }
  private void pay(ObjectNode me, BigDecimal amt, ObjectNode what, String kind) {
    if (amt.signum() > 0) list("payments").add(o("id", next(), "customerId", me.get("id"), "kind", kind, "ref", what.get("id"), "amount", amt,
        "card", card(me).get("obfuscatedCardNumber"), "at", "" + now()));
    what.remove(List.of("pending", "url"));
    if (what.has("ticketType")) what.put("paymentDate", iso(now(), what.get("zone")));
  }

  private BigDecimal rate(ObjectNode z, long minutes) {
    BigDecimal fee = dec(z.get("rate")).multiply(BigDecimal.valueOf(minutes)).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
    return z.has("dailyMax") ? fee.min(money(dec(z.get("dailyMax")).multiply(BigDecimal.valueOf((minutes + 1439) / 1440)))) : fee;
  }
  private BigDecimal sur(ObjectNode z, BigDecimal fee) { return fee.signum() > 0 ? money(dec(z.get("surcharge"))) : Z2; }
  private BigDecimal discount(String code, ObjectNode z, BigDecimal fee) {
    if (code == null || code.isBlank()) return Z2;
    ObjectNode c = coupon(code, id(z));
    no(c == null, 406, "Invalid promo code");
    BigDecimal v = dec(c.get("value"));
    return money(txt(c, "type").equalsIgnoreCase("percentage") ? fee.multiply(v).divide(BigDecimal.valueOf(100)) : v.min(fee));
  }
  private ObjectNode coupon(String code, long zoneId) {
    return each("coupons").filter(c -> txt(c, "code").equalsIgnoreCase(code.trim())
        && (c.path("zones").isEmpty() || StreamSupport.stream(c.get("zones").spliterator(), false).anyMatch(n -> n.asLong() == zoneId))).findFirst().orElse(null);
  }

  /** Still running: not closed nor awaiting payment, and either open until closed or not yet expired. */
  private boolean live(ObjectNode t) {
    Instant end = at(t.get("exited"));
    return !yes(t, "closed") && !t.has("pending") && (yes(t, "untilClosed") || end == null || end.isAfter(now()));
  }

  /** IparkCalculateDTO for an entry (barcode or number plate) of a pay-on-exit car park. */
  private ObjectNode calc(ObjectNode z, ObjectNode e) {
    Instant in = at(e.get("entered")), now = now(), paidUntil = at(e.get("paidUntil"));
    boolean paid = paidUntil != null && now.isBefore(paidUntil);
    BigDecimal fee = paid ? Z2 : rate(z, Math.max(1, mins(in, now)));
    return o("amount", fee.add(sur(z, fee)), "startDateTime", POE.format(in.atZone(tz(z))), "expiryDateTime", POE.format((paid ? paidUntil : now.plus(grace(z), MINUTES)).atZone(tz(z))),
        "flag", paid ? "PAID" : e.has("barcode") ? "BARCODE" : "PLATE", "shopperAmount", Z2, "seq", seq(e), "ticketFee", fee, "surcharge", sur(z, fee),
        "registration", e.get("registration"), "zoneId", z.get("id"), "zoneName", z.get("zoneReference"));
  }
  private String track(ObjectNode me, ObjectNode z, ObjectNode e, ObjectNode v) {
    if (mine("tickets", me).noneMatch(t -> live(t) && seq(e).equals(txt(t, "seq"))))
      newTicket(me, z, v, "IPARK").put("untilClosed", true).put("seq", seq(e)).put("entered", txt(e, "entered")).put("exited", iso(now().plus(grace(z), MINUTES), z));
    e.put("customerId", id(me));
    return (e.has("barcode") ? "Ticket " : "Vehicle ") + seq(e) + " is now tracked at " + txt(z, "zoneReference");
  }
  private ObjectNode poeZone(long id) {
    ObjectNode z = zone(id);
    no(z.path("carParkType").path("id").asInt() != 2, 400, "\"Not a pay-on-exit car park\"");
    return z;
  }
  private ObjectNode entry(ObjectNode z, String code) { return each(z, "entries").filter(e -> code.equals(txt(e, "barcode"))).findFirst().orElseThrow(() -> new Fail(400, "\"Not an Ipark barcode\"")); }
  private ObjectNode zoneOfBarcode(String code) { return each("zones").filter(z -> each(z, "entries").anyMatch(e -> code.equals(txt(e, "barcode")))).findFirst().orElseThrow(() -> new Fail(400, "\"Not an Ipark barcode\"")); }
  private ObjectNode byPlate(ObjectNode z, ObjectNode v) {
    return each(z, "entries").filter(e -> txt(e, "registration").equalsIgnoreCase(txt(v, "registration"))).findFirst().orElseThrow(() -> new Fail(404, "\"Vehicle not in this car park\""));
  }
  private static String seq(JsonNode e) { return e.has("barcode") ? txt(e, "barcode") : txt(e, "registration"); }

  private Stream<ObjectNode> gates(ObjectNode z, String direction) { return each(z, "gates").filter(g -> direction == null || direction.equals(txt(g, "direction"))); }
  private ObjectNode gateCount(ObjectNode me, ObjectNode z, String direction) {
    return o("gates", arr(gates(z, direction).map(g -> o("id", g.get("id"), "stationNumber", g.get("stationNumber")))), "zoneName", z.get("zoneReference"), "isPermit", hasPermit(me, z));
  }
  private Object gateLog(ObjectNode me, ObjectNode z, long gate) { list("gateLog").add(o("zoneId", z.get("id"), "gateId", gate, "customerId", me.get("id"), "at", "" + now())); return null; }
  private Stream<ObjectNode> beacons(ObjectNode me, String type) { return mine("tickets", me).filter(t -> live(t) && txt(t, "ticketType").equals(type)); }

  private Object beaconStart(Req r, String type) {
    ObjectNode z = zone(r.l("zoneId"));
    no(gates(z, "entry").noneMatch(g -> id(g) == r.l("gate")), 404, "Gate not found");
    no(mine("tickets", r.me).anyMatch(t -> live(t) && txt(t, "ticketType").startsWith("BEACON")), 417, "You already have a beacon session");
    no(type.equals("BEACON") && card(r.me) == null, 402, "Please add a card first");
    no(type.equals("BEACON_PERMIT") && !hasPermit(r.me, z), 403, "No active permit for this car park");
    ObjectNode t = newTicket(r.me, z, each(r.me, "vehicles").findFirst().orElse(null), type).put("untilClosed", true).put("entryGate", r.l("gate"));
    gateLog(r.me, z, r.l("gate"));
    return beaconOut(t);
  }
  private Object beaconStop(Req r, String type) {
    ObjectNode t = beacons(r.me, type).findFirst().orElseThrow(() -> new Fail(404, "No beacon session")), z = zoneOf(t);
    no(gates(z, "exit").noneMatch(g -> id(g) == r.l("gate")), 404, "Gate not found");
    if (type.equals("BEACON")) {
      no(card(r.me) == null, 402, "Please add a card first");
      long m = Math.max(1, mins(at(t.get("entered")), now()));
      pay(r.me, dec(fees(t, z, rate(z, m)).put("duration", m).get("paidAmount")), t, "ticket");
    }
    t.put("exitGate", r.l("gate")).put("exited", iso(now(), z)).put("closed", true);
    return gateLog(r.me, z, r.l("gate"));
  }
  private ObjectNode beaconOut(ObjectNode t) {
    return o("amount", t.get("paidAmount"), "surcharge", t.get("surcharge"), "startDate", t.get("entered"), "endDate", t.get("exited"), "entryGate", t.get("entryGate"),
        "exitGate", t.get("exitGate"), "zone", t.get("zone"), "currencyCode", t.get("currencyCode"));
  }

  /** ReservationFeeDTO: the zone's booking rate x duration; errorMessage when closed, too long or fully booked. */
  private ObjectNode resQuote(ObjectNode z, Instant from, Instant to, String code) {
    LocalDateTime a = LocalDateTime.ofInstant(from, tz(z)), b = LocalDateTime.ofInstant(to, tz(z));
    LocalTime open = LocalTime.parse(z.path("open").asText("00:00")), close = LocalTime.parse(z.path("close").asText("23:59"));
    String err = !yes(z, "allowReservations") ? "This car park takes no bookings" : !to.isAfter(from) ? "The booking must end after it starts"
        : from.isBefore(now().minus(5, MINUTES)) ? "The booking can't start in the past"
        : !yes(z, "allowMultiDayReservations") && !a.toLocalDate().equals(b.toLocalDate()) ? "Bookings here start and end on the same day"
        : a.toLocalTime().isBefore(open) || b.toLocalTime().isAfter(close) ? "Bookings here run between " + open + " and " + close
        : each("reservations").filter(x -> zoneId(x) == id(z) && resActive(x) && at(x.get("startDate")).isBefore(to) && at(x.get("endDate")).isAfter(from)).count()
          >= num(z, "maxBayForReservation") ? "The car park is fully booked then" : null;
    BigDecimal fee = dec(z.get("reservationRate")).multiply(BigDecimal.valueOf(Math.max(0, mins(from, to)))).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
    fee = fee.subtract(discount(code, z, fee));
    return o("ticketFee", fee, "surcharge", sur(z, fee), "errorMessage", err, "specialFeeId", null, "currencyCode", currency(z), "groupId", null);
  }
  private boolean resActive(ObjectNode x) { return !x.has("pending") && txt(x, "reservationStatus").equals("ACTIVE") && at(x.get("endDate")).isAfter(now()); }
  /** An active booking whose time, from earlyMinutes before its start, covers now. */
  private boolean current(ObjectNode x, long earlyMinutes) { return resActive(x) && !now().isBefore(at(x.get("startDate")).minus(earlyMinutes, MINUTES)); }
  private ObjectNode resOut(ObjectNode x) { return x.deepCopy().put("allowRefund", resActive(x) && now().isBefore(at(x.get("startDate")).minus(num(zoneOf(x), "refundLimit"), MINUTES))); }
  private ObjectNode myRes(ObjectNode me, long id) { return mine("reservations", me).filter(x -> id(x) == id).findFirst().orElseThrow(() -> new Fail(404, "Booking not found")); }

  private Stream<ObjectNode> permits(Req r, boolean active) {
    no(r.id("customerId") != id(r.me), 403, "Not your account");
    return each("permits").filter(p -> num(p, "customerFk") == id(r.me) && active == (num(p, "active") == 1 && at(p.get("effectiveTo")).isAfter(now())));
  }
  private boolean hasPermit(ObjectNode me, ObjectNode z) {
    return each("permits").anyMatch(p -> num(p, "customerFk") == id(me) && z.has("permitAreaId") && num(p, "permitAreaFk") == num(z, "permitAreaId")
        && num(p, "active") == 1 && at(p.get("effectiveTo")).isAfter(now()));
  }

  /** FindZoneResponse for a zone. */
  private ObjectNode find(ObjectNode z) {
    ObjectNode v = zoneOut(z);
    long bays = num(v, "numberOfBays"), used = num(v, "baysInUse");
    return o("zone", v, "calculateMinimumPayDuration", num(z, "minMinutes"), "calculateMaximumPayDuration", z.path("maxMinutes").asInt(1440),
        "calculateLocationCentre", z.get("region").get("centre"), "calculateAvailableBays", v.get("availableSpaces"), "isStandardRate", yes(z, "standardRate"),
        "reservationFeeDTO", null, "isFull", used >= bays, "isDiscounted", false, "percentOccupancy", bays == 0 ? 0f : 100f * used / bays);
  }
  private ObjectNode zoneOut(ObjectNode z) {
    ObjectNode v = z.deepCopy().without("entries");
    long used = each("tickets").filter(t -> zoneId(t) == id(z) && live(t)).count();
    return v.put("baysInUse", used).put("availableSpaces", Math.max(0, num(z, "numberOfBays") - used));
  }
  private Stream<ObjectNode> inBox(Req r) {
    double n = Double.parseDouble(r.q("nelat")), e = Double.parseDouble(r.q("nelng")), s = Double.parseDouble(r.q("swlat")), w = Double.parseDouble(r.q("swlng"));
    return each("zones").filter(z -> {
      JsonNode c = z.get("region").get("centre");
      double la = c.get("latitude").asDouble(), lo = c.get("longitude").asDouble();
      return la <= n && la >= s && lo <= e && lo >= w;
    });
  }
  /** A DirectionsResponse for "lng,lat;lng,lat": one straight leg (great-circle metres at 30 km/h), a depart step and an arrive step at the destination. */
  private ObjectNode directions(Req r) {
    double[][] c = Arrays.stream(r.p.get("coordinates").split(";")).map(x -> Arrays.stream(x.split(",")).mapToDouble(Double::parseDouble).toArray()).toArray(double[][]::new);
    double[] a = c[0], b = c[c.length - 1];
    double f1 = Math.toRadians(a[1]), f2 = Math.toRadians(b[1]), dl = Math.toRadians(b[0] - a[0]);
    double m = 2 * 6371008.8 * Math.asin(Math.sqrt(Math.pow(Math.sin((f2 - f1) / 2), 2) + Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(dl / 2), 2))), s = m / (30 / 3.6);
    long bearing = Math.round((Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2), Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl))) + 360) % 360);
    String head = List.of("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest").get((int) Math.round(bearing / 45.0) % 8);
    String line = com.mapbox.geojson.utils.PolylineUtils.encode(Stream.of(a, b).map(p -> com.mapbox.geojson.Point.fromLngLat(p[0], p[1])).toList(), "polyline".equals(r.q.get("geometries")) ? 5 : 6);
    ArrayNode steps = arr(Stream.of(o("distance", m, "duration", s, "weight", s, "mode", "driving", "maneuver", o("location", a, "bearing_after", bearing, "type", "depart", "instruction", "Head " + head)),
        o("distance", 0, "duration", 0, "weight", 0, "mode", "driving", "maneuver", o("location", b, "bearing_before", bearing, "type", "arrive", "instruction", "You have arrived at your destination"))));
    ObjectNode route = o("distance", m, "duration", s, "weight", s, "weight_name", "duration", "geometry", line, "legs", arr(Stream.of(o("distance", m, "duration", s, "summary", "", "steps", steps))));
    return o("code", "Ok", "uuid", UUID.randomUUID().toString(), "routes", arr(Stream.of(route)), "waypoints", arr(Stream.of(o("name", "", "location", a), o("name", "", "location", b))));
  }
  private ObjectNode vehicle(String reg, ObjectNode country, ObjectNode state, String type) {
    return o("id", next(), "version", 0, "registration", reg.toUpperCase(), "state", state == null ? null : state.get("stateName"), "country", country == null ? null : country.get("countryName"),
        "archived", false, "active", true, "newCountry", country, "newState", state == null ? null : stateOut(state), "vehicleType", type(type));
  }
  private static String type(String t) { return t != null && t.trim().toUpperCase().startsWith("MOTOR") ? "MOTORBIKE" : "CAR"; }
  private ObjectNode stateOut(ObjectNode s) { return o("id", s.get("id"), "version", 0, "stateName", s.get("stateName"), "Country", byId("countries", num(s, "countryId"))); }
  private ObjectNode cust(ObjectNode c) { return c.deepCopy().without(List.of("password", "deviceToken")); }
  private ObjectNode card(ObjectNode c) { return each(c, "fundingSources").filter(f -> !yes(f, "archived")).findFirst().orElse(null); }
  private ObjectNode customer(long id) { return each("customers").filter(c -> id(c) == id).findFirst().orElse(null); }
  private ObjectNode byEmail(String e) { return e == null ? null : each("customers").filter(c -> txt(c, "email").equalsIgnoreCase(e.trim())).findFirst().orElse(null); }
  private ObjectNode zone(long id) { return byId("zones", id); }
  private ObjectNode zoneOf(JsonNode x) { return zone(zoneId(x)); }
  private static long zoneId(JsonNode x) { return num(x, "zoneRef"); }
  private static long grace(JsonNode z) { return z.path("ticketExitGracePeriod").asLong(15); }
  private ObjectNode myVehicle(ObjectNode me, long id) { return each(me, "vehicles").filter(v -> id(v) == id).findFirst().orElseThrow(() -> new Fail(404, "Vehicle not found")); }
  private ObjectNode myTicket(ObjectNode me, long id) { return mine("tickets", me).filter(t -> id(t) == id).findFirst().orElseThrow(() -> new Fail(404, "Ticket not found")); }
  private Stream<ObjectNode> mine(String k, ObjectNode me) { return each(k).filter(x -> num(x, "customerId") == id(me)); }
  private ObjectNode pending(Req r) { JsonNode p = db.get("pending").get(r.p.get("token")); no(p == null, 404, "This card page has expired"); return (ObjectNode) p; }
  private Object mail(String to, String subject, String body) { list("outbox").add(o("to", to, "subject", subject, "body", body, "at", "" + now())); return null; }
  private String currency(JsonNode z) { return txt(byId("countries", num(z, "countryId")), "currencyCode"); }
  private ZoneId tz(JsonNode z) { return ZoneId.of(z.path("organisation").path("timezone").asText("UTC")); }
  private String iso(Instant i, JsonNode z) { return ISO.format(i.atZone(tz(z))); }
  private Instant now() { return Instant.now().plus(num(db, "clockOffsetMinutes"), MINUTES); }
  private long next() { long v = num(db, "nextId"); db.put("nextId", v + 1); return v; }
  private ArrayNode list(String k) { return (ArrayNode) db.get(k); }
  private Stream<ObjectNode> each(String k) { return each(db, k); }
  private ObjectNode byId(String k, long id) { return each(k).filter(x -> id(x) == id).findFirst().orElseThrow(() -> new Fail(404, k + " " + id + " not found")); }

  static long id(JsonNode n) { return num(n, "id"); }
  static String txt(JsonNode n, String k) { return n.path(k).asText(); }
  static long num(JsonNode n, String k) { return n.path(k).asLong(); }
  static boolean yes(JsonNode n, String k) { return n.path(k).asBoolean(); }
  static void no(boolean bad, int code, String msg) { if (bad) throw new Fail(code, msg); }
  static Stream<ObjectNode> each(JsonNode n, String k) { return StreamSupport.stream(n.path(k).spliterator(), false).map(ObjectNode.class::cast); }
  static boolean remove(ArrayNode a, Predicate<JsonNode> p) { for (int i = 0; i < a.size(); i++) if (p.test(a.get(i))) { a.remove(i); return true; } return false; }
  static Instant at(JsonNode n) { return n == null || !n.isTextual() ? null : OffsetDateTime.parse(n.asText()).toInstant(); }
  static long mins(Instant a, Instant b) { return Duration.between(a, b).toMinutes(); }
  static BigDecimal dec(JsonNode n) { return n == null || !n.isNumber() ? BigDecimal.ZERO : n.decimalValue(); }
  static BigDecimal money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP); }
  static BigDecimal mid(JsonNode a, JsonNode b, String k) { return dec(a.get(k)).add(dec(b.get(k))).divide(BigDecimal.valueOf(2)); }
  static boolean luhn(String n) {
    int s = 0;
    for (int i = 0; i < n.length(); i++) { int d = (n.charAt(n.length() - 1 - i) - '0') * (i % 2 + 1); s += d > 9 ? d - 9 : d; }
    return n.length() >= 13 && n.length() <= 19 && s % 10 == 0;
  }
  static ObjectNode o(Object... kv) {
    ObjectNode n = M.createObjectNode();
    for (int i = 0; i < kv.length; i += 2) n.set((String) kv[i], kv[i + 1] == null ? NullNode.instance : kv[i + 1] instanceof JsonNode j ? j : M.valueToTree(kv[i + 1]));
    return n;
  }
  static ArrayNode arr(Stream<? extends JsonNode> s) { ArrayNode a = M.createArrayNode(); s.forEach(a::add); return a; }
  static Raw to(String url) { return new Raw(302, "text/plain", "", url); }
  static Raw page(String title, String body) { return new Raw(200, "text/html;charset=UTF-8", "<html><body><h1>" + title + "</h1>" + body + "</body></html>", null); }

  // ----------------------------------------------------------------------------------------------------
  private void open(String method, String path, H h) { routes.add(new Route(method, path.split("/"), true, h)); }
  private void on(String method, String path, H h) { routes.add(new Route(method, path.split("/"), false, h)); }
  /** The session token in the Cookie header (the app sends back the whole Set-Cookie value it stored). */
  private static String token(HttpExchange ex) {
    Matcher m = Pattern.compile("SESSION=([^;,\\s]+)").matcher("" + ex.getRequestHeaders().getFirst("Cookie"));
    return m.find() ? m.group(1) : null;
  }

  private void serve(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", ""), query = ex.getRequestURI().getRawQuery();
    byte[] in = ex.getRequestBody().readAllBytes();
    String call = ex.getRequestMethod() + " /" + path + (query == null ? "" : "?" + query) + (in.length == 0 ? "" : " " + new String(in, UTF_8));
    Raw out;
    try {
      Object v;
      // A call is logged once it is handled, so what it changed is in the state when a check sees it.
      synchronized (this) { try { v = dispatch(ex, path.split("/"), query, in); } finally { received.add(call); } }
      out = v instanceof Raw raw ? raw : new Raw(200, "application/json;charset=UTF-8", v == null ? "" : M.writeValueAsString(v), null);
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

  private Object dispatch(HttpExchange ex, String[] parts, String query, byte[] in) throws Exception {
    for (Route rt : routes) {
      if (!rt.method.equals(ex.getRequestMethod()) || rt.parts.length != parts.length) continue;
      Req r = new Req();
      boolean ok = true;
      for (int i = 0; ok && i < parts.length; i++)
        if (rt.parts[i].startsWith("{")) r.p.put(rt.parts[i].substring(1, rt.parts[i].length() - 1), parts[i]);
        else ok = rt.parts[i].equals(parts[i]);
      if (!ok) continue;
      if (query != null) for (String kv : query.split("&")) {
        int e = kv.indexOf('=');
        if (e > 0) r.q.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
      }
      if (in.length > 0) try { r.b = M.readTree(in); } catch (IOException e) { throw new Fail(400, "Malformed JSON"); }
      r.ex = ex;
      String tok = token(ex);
      if (tok != null && db.get("sessions").has(tok)) r.me = customer(db.get("sessions").get(tok).asLong());
      no(!rt.open && r.me == null, 401, "Full authentication is required to access this resource");
      return rt.h.on(r);
    }
    throw new Fail(404, "No such call: " + ex.getRequestMethod() + " /" + String.join("/", parts));
  }
}
