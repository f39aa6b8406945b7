/*
 * Stand-in for the trade fair's data services behind the backend stand-in (BackendServer): the
 * web services (ws.php), the visitor API (api.php), the exhibitor data service (wazadata: *.json
 * and wazadata-api.php) and the fair's account service (connexionleni). Holds the fair as JSON,
 * seeded from /backend/*.json on the class path, and the state that calls change (favourites,
 * networking, contacts, media, device tokens, accounts). Replies are shaped as the app reads
 * them; "{base}" in a reply becomes the server's own URL.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

class Fair {
    private static final String[] FILES = {"exhibitors", "catalogue", "program", "news", "visitors"};

    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A request the server can't answer: its status and message. */
    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private JsonObject state;
    private final Map<String, String> tokens = new LinkedHashMap<>();

    Fair() {
        reset();
    }

    synchronized void reset() {
        JsonObject s = new JsonObject();
        for (String name : FILES) {
            InputStream in = Fair.class.getResourceAsStream("/backend/" + name + ".json");
            if (in == null)
                throw new IllegalStateException("missing seed /backend/" + name + ".json");
            JsonObject file = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : file.entrySet())
                s.add(e.getKey(), e.getValue());
        }
        state = s;
        tokens.clear();
    }

    static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", message);
        return new Reply(status, o);
    }

    private static Reply success(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (data != null)
            o.add("data", data);
        return new Reply(200, o);
    }

    private static Reply root(JsonElement body) {
        return new Reply(200, body);
    }

    synchronized Reply answer(String path, Map<String, String> q) {
        try {
            String call = q.get("controller") + "." + q.get("action");
            switch (path) {
                case "/ws.php":
                    return ws(call, q);
                case "/api.php":
                case "/":
                    return api(call, q);
                case "/wazadata-api.php":
                    return wazadata(call, q);
                case "/fr/espace-visiteur/connexionleni":
                    return leni(need(q, "login"), need(q, "pwd"));
                default:
                    return dataFile(path);
            }
        } catch (Refused r) {
            return error(r.status, r.getMessage());
        }
    }

    // ---- ServiceWS ---------------------------------------------------------------------------

    private Reply ws(String call, Map<String, String> q) {
        switch (call) {
            case "ad.get": {
                JsonElement ad = state.getAsJsonObject("ads").get(need(q, "type"));
                if (ad == null)
                    throw new Refused(404, "no ad of type " + q.get("type"));
                return success(obj("ad", ad.deepCopy()));
            }
            case "moment.list":
                return success(obj("moments", withValue("moments", "lang", need(q, "lang"))));
            case "notification.device":
                tokens.put(need(q, "token"), need(q, "lang"));
                return success(null);
            case "notification.list":
                return success(obj("notifications", withValue("notifications", "lang", need(q, "lang"))));
            case "visiteur.contact":
                return updateContact(need(q, "userid"), need(q, "receiverid"), need(q, "status"));
            case "visiteur.getcontact":
                return getContacts(visitor(need(q, "userid")));
            case "partner.list":
                return success(obj("partners", arr("partners").deepCopy()));
            case "media.list":
                return success(obj("media", withValue("media", "status", "1")));
            case "media.add":
                return addMedia(visitor(need(q, "id_visiteur")), need(q, "url"), q.getOrDefault("comments", ""));
            case "networking.list":
                return success(obj("networking", publicVisitors(withValue("visitors", "networking", "1"))));
            case "networking.change": {
                JsonObject v = visitor(need(q, "userid"));
                String type = need(q, "type");
                if (!type.equals("0") && !type.equals("1"))
                    throw new Refused(400, "type must be 0 or 1");
                v.addProperty("networking", type);
                return success(obj("networking", new JsonPrimitive(type)));
            }
            default:
                throw new Refused(404, "unknown ws call " + call);
        }
    }

    private Reply updateContact(String userId, String receiverId, String status) {
        visitor(userId);
        visitor(receiverId);
        if (userId.equals(receiverId))
            throw new Refused(400, "a visitor can't contact himself");
        JsonObject link = link(userId, receiverId);
        switch (status) {
            case "pending":
                if (link == null) {
                    link = new JsonObject();
                    arr("contacts").add(link);
                }
                link.addProperty("senderid", userId);
                link.addProperty("receiverid", receiverId);
                link.addProperty("cdate", now());
                break;
            case "on":
            case "off":
                if (link == null)
                    throw new Refused(404, "no contact between " + userId + " and " + receiverId);
                break;
            default:
                throw new Refused(400, "status must be pending, on or off");
        }
        link.addProperty("status", status);
        return success(obj("contact", link.deepCopy()));
    }

    private Reply getContacts(JsonObject user) {
        String userId = str(user, "id_visiteur");
        JsonArray contacts = new JsonArray();
        JsonArray push = new JsonArray();
        for (JsonObject link : objects(arr("contacts"))) {
            String sender = str(link, "senderid"), receiver = str(link, "receiverid");
            if (!userId.equals(sender) && !userId.equals(receiver))
                continue;
            JsonObject other = visitor(userId.equals(sender) ? receiver : sender);
            JsonObject c = publicVisitor(other);
            c.addProperty("contactstatus", str(link, "status"));
            c.addProperty("senderid", sender);
            c.addProperty("receiverid", receiver);
            contacts.add(c);
            if (userId.equals(receiver) && "pending".equals(str(link, "status"))) {
                boolean fr = !"en".equals(str(user, "lang"));
                String name = str(other, "prenom") + " " + str(other, "nom");
                JsonObject n = new JsonObject();
                n.addProperty("id", "contact-" + sender + "-" + receiver);
                n.addProperty("device", "android");
                n.addProperty("lang", fr ? "fr" : "en");
                n.addProperty("msg", name + (fr ? " souhaite entrer en contact avec vous" : " would like to connect with you"));
                n.addProperty("cdate", str(link, "cdate"));
                n.addProperty("mauthor", name);
                push.add(n);
            }
        }
        JsonObject data = obj("contact", contacts);
        data.add("push", obj("contact", push));
        return success(data);
    }

    private Reply addMedia(JsonObject visitor, String url, String comments) {
        int max = 0;
        for (JsonObject m : objects(arr("media")))
            max = Math.max(max, Integer.parseInt(str(m, "id")));
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(max + 1));
        m.addProperty("id_visiteur", str(visitor, "id_visiteur"));
        m.addProperty("url", url);
        m.addProperty("cdate", now());
        m.addProperty("comments", comments);
        m.addProperty("status", "1");
        arr("media").add(m);
        return success(obj("media", m.deepCopy()));
    }

    // ---- ServiceAPI --------------------------------------------------------------------------

    private Reply api(String call, Map<String, String> q) {
        switch (call) {
            case "visiteur.login": {
                String email = need(q, "email"), pwd = need(q, "pwd");
                for (JsonObject v : objects(arr("visitors"))) {
                    if (email.equalsIgnoreCase(str(v, "email")) && pwd.equals(str(v, "password")))
                        return success(obj("visiteur", publicVisitor(v)));
                }
                throw new Refused(401, "wrong e-mail or password");
            }
            case "favori.add":
            case "favori.del": {
                String type = need(q, "type");
                JsonArray ids = favoriteIds(visitor(need(q, "userid")), type);
                String id = need(q, "typeid");
                item(type, id);
                JsonPrimitive p = new JsonPrimitive(id);
                ids.remove(p);
                if (call.equals("favori.add"))
                    ids.add(p);
                return success(null);
            }
            case "visiteur.favoris": {
                JsonObject v = visitor(need(q, "userid"));
                JsonObject fav = new JsonObject();
                fav.addProperty("id_visiteur", str(v, "id_visiteur"));
                fav.add("exposants", items("exposant", favoriteIds(v, "exposant")));
                fav.add("conferences", items("conference", favoriteIds(v, "conference")));
                fav.add("animations", items("animation", favoriteIds(v, "animation")));
                return success(obj("visiteur", fav));
            }
            case "conference.list":
                return success(items("conference", ids("shows", "id")));
            case "innovation.list":
                return success(arr("elements").deepCopy());
            case "produit.list":
                return success(catalogue());
            case "visiteur.suggestions": {
                JsonObject v = visitor(need(q, "userid"));
                JsonElement s = state.getAsJsonObject("suggestions").get(str(v, "id_visiteur"));
                if (s == null)
                    return success(obj("visiteur", new JsonArray()));
                JsonObject sugg = new JsonObject();
                sugg.add("exposants", items("exposant", s.getAsJsonObject().getAsJsonArray("exposant")));
                sugg.add("animations", items("animation", s.getAsJsonObject().getAsJsonArray("animation")));
                sugg.add("conferences", items("conference", s.getAsJsonObject().getAsJsonArray("conference")));
                return success(obj("visiteur", sugg));
            }
            default:
                throw new Refused(404, "unknown api call " + call);
        }
    }

    /** Categories, families and products of the product nomenclature, names filled in from ids. */
    private JsonObject catalogue() {
        JsonObject data = new JsonObject();
        data.add("nomenclatures", arr("categories").deepCopy());
        data.add("familles", arr("families").deepCopy());
        JsonArray produits = new JsonArray();
        for (JsonObject p : objects(arr("produits"))) {
            JsonObject o = p.deepCopy();
            JsonObject family = find("families", "id_family", str(p, "id_family"));
            JsonObject category = find("categories", "id_category", str(family, "id_category"));
            o.addProperty("family_nom_fr", str(family, "nom_fr"));
            o.addProperty("family_nom_en", str(family, "nom_en"));
            o.addProperty("id_category", str(category, "id_category"));
            o.addProperty("category_nom_fr", str(category, "nom_fr"));
            o.addProperty("category_nom_en", str(category, "nom_en"));
            produits.add(o);
        }
        data.add("produits", produits);
        return data;
    }

    // ---- ServiceWazadata ---------------------------------------------------------------------

    private Reply dataFile(String path) {
        switch (path) {
            case "/exposants.json":
                return root(items("exposant", ids("exhibitors", "id")));
            case "/campus.json":
                return root(items("exposant", arr("campus")));
            case "/usine-connectee.json":
                return root(items("exposant", arr("connectedFactory")));
            case "/animation.json":
                return root(arr("animations").deepCopy());
            case "/secteurs.json":
                return root(arr("sectors").deepCopy());
            case "/nomenclatures.json":
                return root(arr("nomenclatures").deepCopy());
            default:
                throw new Refused(404, "unknown file " + path);
        }
    }

    private Reply wazadata(String call, Map<String, String> q) {
        switch (call) {
            case "exposant.get":
                return success(exhibitorDetail(item("exposant", need(q, "id_exposant"))));
            case "exposant.stand": {
                String stand = need(q, "stand");
                JsonArray list = new JsonArray();
                for (JsonObject e : objects(arr("exhibitors"))) {
                    if (stand.equalsIgnoreCase(str(e, "code_emplacement")))
                        list.add(exhibitor(e));
                }
                return success(list);
            }
            case "produit.list":
                return success(arr("elements").deepCopy());
            case "global.filtre": {
                JsonArray pays = new JsonArray();
                for (JsonObject c : objects(arr("countries"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("pays", str(c, "name"));
                    pays.add(p);
                }
                JsonObject data = obj("countries", arr("countries").deepCopy());
                data.add("pays", pays);
                return success(data);
            }
            default:
                throw new Refused(404, "unknown wazadata call " + call);
        }
    }

    /** An exhibitor as the lists give it: its fields, country, sectors, nomenclature, parcours. */
    private JsonObject exhibitor(JsonObject e) {
        JsonObject o = infos(e);
        o.add("secteurs", refs("sectors", "id", e.getAsJsonArray("secteurs")));
        o.add("nomenclature", refs("nomenclatures", "id", e.getAsJsonArray("nomenclature")));
        StringBuilder parcours = new StringBuilder();
        for (JsonElement id : e.getAsJsonArray("parcours"))
            parcours.append(parcours.length() > 0 ? "," : "").append(id.getAsString());
        o.addProperty("parcoursString", parcours.toString());
        return o;
    }

    /** The plain fields of an exhibitor with its country (names and object). */
    private JsonObject infos(JsonObject e) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> f : e.entrySet()) {
            if (f.getValue().isJsonPrimitive())
                o.add(f.getKey(), f.getValue());
        }
        JsonObject country = find("countries", "code", str(e, "country_code"));
        o.addProperty("country_name", str(country, "name"));
        o.addProperty("country_name_en", str(country, "name_en"));
        o.add("country", country.deepCopy());
        return o;
    }

    private JsonObject exhibitorDetail(JsonObject e) {
        String id = str(e, "id");
        JsonObject d = obj("infos", infos(e));
        JsonArray contacts = new JsonArray();
        for (JsonObject c : objects(e.getAsJsonArray("contacts"))) {
            JsonObject o = c.deepCopy();
            o.addProperty("exposant_id", id);
            contacts.add(o);
        }
        d.add("contacts", contacts);
        d.add("presse", e.getAsJsonArray("presse").deepCopy());
        d.add("nomenclature", refs("nomenclatures", "id", e.getAsJsonArray("nomenclature")));
        d.add("produits", withValue("elements", "exposant_id", id));
        d.add("parcours", refs("parcours", "parcours_id", e.getAsJsonArray("parcours")));
        return d;
    }

    // ---- LeniApi -----------------------------------------------------------------------------

    /** The fair's account service: a known account gets (or keeps) its app visitor. */
    private Reply leni(String login, String pwd) {
        JsonObject account = null;
        for (JsonObject a : objects(arr("leni"))) {
            if (login.equalsIgnoreCase(str(a, "email")) && pwd.equals(str(a, "password")))
                account = a;
        }
        if (account == null)
            return error(200, "unknown account");
        JsonObject visitor = null;
        int max = 0;
        for (JsonObject v : objects(arr("visitors"))) {
            max = Math.max(max, Integer.parseInt(str(v, "id_visiteur")));
            if (login.equalsIgnoreCase(str(v, "email")))
                visitor = v;
        }
        if (visitor == null) {
            visitor = account.deepCopy();
            String id = String.valueOf(max + 1);
            visitor.addProperty("id_visiteur", id);
            visitor.addProperty("networking", "0");
            visitor.addProperty("url_badge", "{base}img/badge-" + id + ".png");
            arr("visitors").add(visitor);
        }
        visitor.addProperty("password", pwd);
        return success(obj("id_visiteur", visitor.get("id_visiteur")));
    }

    // ---- tweets ------------------------------------------------------------------------------

    Reply tweets(Map<String, String> q) {
        String query = q.get("q");
        if (query == null || query.trim().isEmpty())
            return error(400, "missing parameter q");
        query = query.trim();
        Pattern p = query.startsWith("#")
                ? Pattern.compile(Pattern.quote(query) + "(?![\\p{L}\\p{N}_])", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                : Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        JsonArray statuses = new JsonArray();
        synchronized (this) {
            for (JsonObject t : objects(arr("tweets"))) {
                if (p.matcher(str(t, "text")).find())
                    statuses.add(t.deepCopy());
            }
        }
        return root(obj("statuses", statuses));
    }

    // ---- state for tests ---------------------------------------------------------------------

    synchronized List<String> favorites(String visitorId, String type) {
        List<String> ids = new ArrayList<>();
        JsonObject v = state.getAsJsonObject("favorites").getAsJsonObject(visitorId);
        if (v != null && v.has(type)) {
            for (JsonElement id : v.getAsJsonArray(type))
                ids.add(id.getAsString());
        }
        return ids;
    }

    synchronized String networking(String visitorId) {
        JsonObject v = find("visitors", "id_visiteur", visitorId);
        return v != null ? str(v, "networking") : null;
    }

    synchronized String contactStatus(String visitorId, String otherId) {
        JsonObject link = link(visitorId, otherId);
        return link != null ? str(link, "status") : null;
    }

    synchronized List<JsonObject> contacts(String visitorId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject link : objects(arr("contacts"))) {
            if (visitorId.equals(str(link, "senderid")) || visitorId.equals(str(link, "receiverid")))
                list.add(link.deepCopy());
        }
        return list;
    }

    synchronized List<JsonObject> media() {
        return objects(arr("media").deepCopy());
    }

    synchronized Map<String, String> deviceTokens() {
        return new LinkedHashMap<>(tokens);
    }

    synchronized JsonElement collection(String name) {
        JsonElement e = state.get(name);
        return e != null ? e.deepCopy() : null;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static String need(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty())
            throw new Refused(400, "missing parameter " + name);
        return v;
    }

    private JsonArray arr(String name) {
        return state.getAsJsonArray(name);
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a)
            list.add(e.getAsJsonObject());
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o != null ? o.get(key) : null;
        return e != null && !e.isJsonNull() ? e.getAsString() : null;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private JsonObject find(String collection, String key, String value) {
        for (JsonObject o : objects(arr(collection))) {
            if (value != null && value.equals(str(o, key)))
                return o;
        }
        return null;
    }

    /** Copies of the elements of a collection whose key holds the value. */
    private JsonArray withValue(String collection, String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonObject o : objects(arr(collection))) {
            if (value.equals(str(o, key)))
                a.add(o.deepCopy());
        }
        return a;
    }

    private JsonArray ids(String collection, String key) {
        JsonArray a = new JsonArray();
        for (JsonObject o : objects(arr(collection)))
            a.add(o.get(key));
        return a;
    }

    /** Copies of the elements of a collection named by a list of ids, in the list's order. */
    private JsonArray refs(String collection, String key, JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = find(collection, key, id.getAsString());
            if (o != null)
                a.add(o.deepCopy());
        }
        return a;
    }

    private JsonObject visitor(String id) {
        JsonObject v = find("visitors", "id_visiteur", id);
        if (v == null)
            throw new Refused(404, "unknown visitor " + id);
        return v;
    }

    private static JsonObject publicVisitor(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.remove("password");
        return o;
    }

    private static JsonArray publicVisitors(JsonArray visitors) {
        JsonArray a = new JsonArray();
        for (JsonObject v : objects(visitors))
            a.add(publicVisitor(v));
        return a;
    }

    private JsonObject link(String a, String b) {
        for (JsonObject link : objects(arr("contacts"))) {
            String s = str(link, "senderid"), r = str(link, "receiverid");
            if ((a.equals(s) && b.equals(r)) || (a.equals(r) && b.equals(s)))
                return link;
        }
        return null;
    }

    private JsonArray favoriteIds(JsonObject visitor, String type) {
        if (!type.equals("exposant") && !type.equals("conference") && !type.equals("animation"))
            throw new Refused(400, "unknown favourite type " + type);
        JsonObject all = state.getAsJsonObject("favorites");
        String id = str(visitor, "id_visiteur");
        if (!all.has(id))
            all.add(id, new JsonObject());
        if (!all.getAsJsonObject(id).has(type))
            all.getAsJsonObject(id).add(type, new JsonArray());
        return all.getAsJsonObject(id).getAsJsonArray(type);
    }

    /** The exhibitor, conference or animation of that id, as stored. */
    private JsonObject item(String type, String id) {
        JsonObject o;
        switch (type) {
            case "exposant":
                o = find("exhibitors", "id", id);
                break;
            case "conference":
                o = find("shows", "id", id);
                break;
            case "animation":
                o = find("animations", "id", id);
                break;
            default:
                throw new Refused(400, "unknown type " + type);
        }
        if (o == null)
            throw new Refused(404, "unknown " + type + " " + id);
        return o;
    }

    /** Exhibitors in list form, conferences with their times as epoch seconds, animations. */
    private JsonArray items(String type, JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = item(type, id.getAsString());
            if (type.equals("exposant"))
                a.add(exhibitor(o));
            else if (type.equals("conference"))
                a.add(show(o));
            else
                a.add(o.deepCopy());
        }
        return a;
    }

    /** A conference with date_debut_lng/date_fin_lng (epoch seconds, local time of this JVM). */
    private static JsonObject show(JsonObject s) {
        JsonObject o = s.deepCopy();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE);
        try {
            o.addProperty("date_debut_lng", f.parse(str(s, "date") + " " + str(s, "time_begin")).getTime() / 1000);
            o.addProperty("date_fin_lng", f.parse(str(s, "date") + " " + str(s, "time_end")).getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalStateException("bad date in seed conference " + str(s, "id"), e);
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE).format(new Date());
    }
}
