// Stand-in for kotlinx.coroutines' MainCoroutineDispatcher as the loaded main dispatcher's type: runs tasks on a looper.
package dispatchers;

import android.os.Handler;
import android.os.Looper;

public class MainDispatcher {
    public final Handler handler;

    public MainDispatcher(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void dispatch(Runnable block) {
        handler.post(block);
    }
}
