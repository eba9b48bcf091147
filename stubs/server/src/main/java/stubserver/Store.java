// Stand-in for the app's backend server (stubs/server): its in-memory state, loaded from data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The server's tables (JSON arrays of rows keyed by the names the app's result classes read). */
final class Store {
    /** The date format of every Date field the server sends. */
    static final String DATE = "yyyy-MM-dd HH:mm:ss";

    final JsonObject db;

    private Store(JsonObject db) {
        this.db = db;
    }

    /** Reads data.json from stubs/server in the working directory, else from the class path. */
    static Store load() throws IOException {
        File file = new File("stubs/server/data.json");
        InputStream in = file.exists() ? new FileInputStream(file) : Store.class.getResourceAsStream("/data.json");
        if (in == null) {
            throw new IOException("data.json not found");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The rows of a table whose key has the given value (all rows when key is null). */
    List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (key == null || eq(e.getAsJsonObject(), key, value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject row(String table, String key, String value) {
        List<JsonObject> rows = rows(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** For each link, the row of the table whose key has the link's value of that key. */
    List<JsonObject> joined(List<JsonObject> links, String table, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : links) {
            out.add(row(table, key, str(link, key)));
        }
        return out;
    }

    JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** One more than the largest numeric value of key in the table. */
    long nextId(String table, String key, long first) {
        long next = first;
        for (JsonObject row : rows(table, null, null)) {
            String v = str(row, key);
            if (v != null && v.matches("\\d{1,18}")) {
                next = Math.max(next, Long.parseLong(v) + 1);
            }
        }
        return next;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    static String format(Date date) {
        return new SimpleDateFormat(DATE).format(date);
    }

    static String now() {
        return format(new Date());
    }
}
