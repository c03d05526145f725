// Stand-in for the ironSource SDK's storage helpers: paths inside the cache root, and the check
// that a file stays inside it.
package com.ironsource.sdk.utils;

import java.io.File;
import java.io.IOException;

public final class IronSourceStorageUtils {
    public static String buildAbsolutePathToDirInCache(String cacheRoot, String path) {
        return new File(cacheRoot, path).getPath();
    }

    public static void ensurePathSafety(File file, String cacheRoot) throws IOException {
        String root = new File(cacheRoot).getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(root)) {
            throw new IOException("File is outside the cache folder: " + file.getPath());
        }
    }
}
