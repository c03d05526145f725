/*
 * JSONObject subclass that adds no members and behaves exactly like JSONObject.
 */
package app.callback;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
}
