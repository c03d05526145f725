/*
 * Runs one file command from a JSON request: o9_2 parses it, b() names the command and c() gives
 * its params, and p9_2 wraps the listener so replies go out through b on success and a on failure.
 * Every command resolves filePath under cacheRoot, builds an o7_2 with fileName and passes it
 * through ensurePathSafety before storage is touched. saveFile is asynchronous and replies later
 * through a ResultCallback, while the other commands call storage and reply at once. Any
 * exception, missing params included, becomes an errMsg reply.
 */
package app.bridge;

import com.ironsource.b5_2;
import com.ironsource.o7_2;
import com.ironsource.o9_2;
import com.ironsource.p9_2;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import org.json.JSONObject;

/**
 * Dispatches file commands to {@link b5_2}, keeping the target paths inside the cache root.
 */
public final class FileCommandHandler {
    public final String cacheRoot;
    public final b5_2 storage;

    public FileCommandHandler(String cacheRoot, b5_2 storage) {
        this.cacheRoot = cacheRoot;
        this.storage = storage;
    }

    /** Wraps a result object under the {@code "result"} key in the response JSON, or returns an empty object on failure. */
    public static JSONObject buildResult(o9_2 request, JSONObject result) {
        try {
            return request.e().put("result", result);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public final void handleFileCommand(JSONObject commandJson, com.ironsource.sdk.controller.v_2.u_2.d0_2 listener) {
        String cacheRoot = this.cacheRoot;
        o9_2 request = new o9_2(commandJson);
        p9_2 callback = new p9_2(listener);
        try {
            String command = request.b();
            JSONObject params = request.c();
            // Both keys are required even by commands that use only the folder, and the thrown
            // text reaches the client as errMsg.
            if (!params.has("filePath") || !params.has("fileName")) {
                throw new Exception("Missing params for file");
            }
            String filePath = params.getString("filePath");
            String fileName = params.getString("fileName");
            o7_2 file = new o7_2(IronSourceStorageUtils.buildAbsolutePathToDirInCache(cacheRoot, filePath), fileName);
            // Runs before dispatch, so if it throws, no storage call is made and the client gets
            // its message as errMsg.
            IronSourceStorageUtils.ensurePathSafety(file, cacheRoot);
            int action;
            // The numeric codes only steer the if-chain below; switching on a null command throws
            // NullPointerException, which takes the error path.
            switch (command) {
                case "saveFile":
                    action = 0;
                    break;
                case "deleteFolder":
                    action = 2;
                    break;
                case "getTotalSizeOfFiles":
                    action = 4;
                    break;
                case "updateAttributesOfFile":
                    action = 5;
                    break;
                case "deleteFile":
                    action = 1;
                    break;
                case "getFiles":
                    action = 3;
                    break;
                default:
                    // Unknown commands map to -1 and, below, return with no reply at all, neither
                    // success nor error.
                    action = -1;
                    break;
            }
            // saveFile returns early because its reply is sent later, when storage calls back into
            // ResultCallback.
            if (action == 0) {
                String fileUrl = params.optString("fileUrl");
                // optInt yields 0 for absent timeouts, so they reach storage as 0.
                int connectionTimeout = params.optInt("connectionTimeout");
                int readTimeout = params.optInt("readTimeout");
                ResultCallback resultCallback = new ResultCallback(this, callback, request);
                this.storage.a(file, fileUrl, connectionTimeout, readTimeout, resultCallback);
                return;
            }
            b5_2 storage = this.storage;
            JSONObject response;
            if (action == 1) {
                storage.a(file);
                // Both delete commands reply with file.a() for the same o7_2, not with anything
                // storage returns.
                response = buildResult(request, file.a());
            } else if (action == 2) {
                storage.b(file);
                response = buildResult(request, file.a());
            } else if (action == 3) {
                response = buildResult(request, storage.c(file));
            } else if (action == 4) {
                // Built inline instead of through buildResult because this result is a long, not a
                // JSONObject.
                long totalSize = storage.d(file);
                try {
                    response = request.e().put("result", totalSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    response = new JSONObject();
                }
            } else if (action == 5) {
                storage.a(file, params.optJSONObject("attributesToUpdate"));
                response = buildResult(request, file.a());
            } else {
                return;
            }
            // Only the synchronous commands reach this point; saveFile and unknown commands have
            // already returned.
            callback.b(request, response);
        } catch (Exception e) {
            String message = e.getMessage();
            JSONObject response;
            try {
                response = request.e().put("errMsg", message);
            } catch (Exception responseError) {
                responseError.printStackTrace();
                response = new JSONObject();
            }
            callback.a(request, response);
        }
    }
}
