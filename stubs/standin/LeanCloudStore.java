/*
 * Saves each POSTed JSON object under its class name with a random 24-character objectId; unlike
 * LeanCloud, it never checks the X-LC-Id or X-LC-Key header.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for LeanCloud's object storage: it keeps each object saved to /1.1/classes/NAME.
 */
public class LeanCloudStore {

    public final List<JsonObject> saved = new ArrayList<>();

    MockResponse handle(String path, RecordedRequest request) {
        if (!"POST".equals(request.getMethod()) || !path.startsWith("/1.1/classes/")) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject object = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        String objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        object.addProperty("className", path.substring("/1.1/classes/".length()));
        object.addProperty("objectId", objectId);
        synchronized (saved) {
            saved.add(object);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("objectId", objectId);
        reply.addProperty("createdAt", java.time.Instant.now().toString());
        return new MockResponse().setResponseCode(201).setHeader("Content-Type", "application/json").setBody(reply.toString());
    }
}
