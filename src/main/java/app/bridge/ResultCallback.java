package app.bridge;

import com.ironsource.db_2;
import com.ironsource.g7_2;
import com.ironsource.o7_2;
import com.ironsource.o9_2;
import com.ironsource.p9_2;

import org.json.JSONObject;

public final class ResultCallback implements db_2 {
    public final FileCommandHandler handler;
    public final p9_2 callback;
    public final o9_2 request;

    public ResultCallback(FileCommandHandler handler, p9_2 callback, o9_2 request) {
        this.handler = handler;
        this.callback = callback;
        this.request = request;
    }

    /**
     * On success, the file's a() object goes under "result" and is sent through callback.b.
     */
    @Override public void a(o7_2 file) {
        try {
            this.callback.b(this.request, FileCommandHandler.buildResult(this.request, file.a()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure, answers through callback.a, with errMsg set, or with an empty object if building
     * that reply throws. A null error ends in the outer catch, with no reply.
     */
    @Override public void a(o7_2 file, g7_2 error) {
        try {
            p9_2 callback = this.callback;
            o9_2 request = this.request;
            String errorMessage = error.b();
            JSONObject response;
            try {
                response = request.e().put("errMsg", errorMessage);
            } catch (Exception e) {
                e.printStackTrace();
                response = new JSONObject();
            }
            callback.a(request, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
