// Stand-in for the ironSource SDK's file storage: downloads a URL into a file, deletes files and
// folders, lists a folder with the attributes set on its files and sums its size.
package com.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b5_2 {
    private final Map<String, JSONObject> attributes = new ConcurrentHashMap<>();

    public void a(o7_2 file, String url, int connectionTimeout, int readTimeout, db_2 listener) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(connectionTimeout);
                connection.setReadTimeout(readTimeout);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int count; (count = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    connection.disconnect();
                }
                listener.a(file);
            } catch (Exception e) {
                listener.a(file, new g7_2(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    public boolean a(o7_2 file) {
        attributes.remove(file.getPath());
        return file.delete();
    }

    public boolean b(o7_2 folder) {
        return deleteTree(folder);
    }

    public JSONObject c(o7_2 folder) throws JSONException {
        return list(folder);
    }

    public long d(o7_2 folder) {
        return size(folder);
    }

    public void a(o7_2 file, JSONObject changes) throws JSONException {
        JSONObject current = attributes.get(file.getPath());
        if (current == null) {
            current = new JSONObject();
        }
        for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            current.put(key, changes.get(key));
        }
        attributes.put(file.getPath(), current);
    }

    private boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        attributes.remove(file.getPath());
        return file.delete();
    }

    private JSONObject list(File folder) throws JSONException {
        JSONObject listing = new JSONObject();
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                JSONObject entry;
                if (child.isDirectory()) {
                    entry = new JSONObject().put("files", list(child));
                } else {
                    JSONObject attrs = attributes.get(child.getPath());
                    entry = attrs != null ? new JSONObject(attrs.toString()) : new JSONObject();
                    entry.put("size", child.length()).put("lastModified", child.lastModified());
                }
                listing.put(child.getName(), entry);
            }
        }
        return listing;
    }

    private long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
