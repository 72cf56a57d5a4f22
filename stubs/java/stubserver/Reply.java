// Stand-in for the app's back-end server, for tests and the start command: the reply envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class Reply {
    static final Gson GSON = new Gson();

    /** {"code":0,"message":"","data":<data>,"result":null,"errors":[]} */
    public static JsonObject ok(Object data) {
        JsonElement tree = data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        return envelope(0, "", tree);
    }

    /** {"code":code,"message":message,"data":null,"result":null,"errors":[]} */
    public static JsonObject fail(int code, String message) {
        return envelope(code, message, JsonNull.INSTANCE);
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        o.add("result", JsonNull.INSTANCE);
        o.add("errors", new JsonArray());
        return o;
    }
}
