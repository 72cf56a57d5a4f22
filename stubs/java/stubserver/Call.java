// Stand-in for the app's back-end server, for tests and the start command: one function call.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Call {
    public final StandInServer server;
    public final JsonObject params;
    public final String baseUrl;

    Call(StandInServer server, JsonObject params, String baseUrl) {
        this.server = server;
        this.params = params == null ? new JsonObject() : params;
        this.baseUrl = baseUrl;
    }

    /** ["x"], [3] or a bare scalar: the first value as a string; null when absent or JSON null. */
    public String str(String name) {
        JsonElement e = params.get(name);
        if (e != null && e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            e = a.size() == 0 ? null : a.get(0);
        }
        return asString(e);
    }

    /** The same value coerced to int ("3" -> 3); 0 when absent or not a number. */
    public int num(String name) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A bare array, a one-element array or a bare scalar, as strings (JSON null becomes null). */
    public List<String> strList(String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(asString(x));
        } else {
            out.add(asString(e));
        }
        return out;
    }

    private static String asString(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
