/*
 * Empty final subclass of JSONObject that adds no state or behavior.
 */
package app.bridge;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {}
