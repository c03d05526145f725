/*
 * Mutable holder with four public fields that nothing here sets or checks.
 */
package app.bridge;

import org.json.JSONObject;

public final class LoadRequest {
    public String name;
    public JSONObject params;
    public String label;
    public String extra;
}
