// Stand-in for the ironSource SDK's cache file: a file in a folder that describes itself as JSON.
package com.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class o7_2 extends File {
    public o7_2(String folder, String name) {
        super(folder, name);
    }

    public JSONObject a() {
        try {
            return new JSONObject().put("name", getName()).put("path", getPath())
                    .put("size", length()).put("lastModified", lastModified());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
