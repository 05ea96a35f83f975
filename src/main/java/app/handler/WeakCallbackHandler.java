/*
 * Bound to the main looper, forwards each message to a callback it holds only weakly, so it does
 * not keep that callback alive; messages that arrive after the callback is collected are dropped.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakCallbackHandler extends Handler {
    private WeakReference<Handler.Callback> callbackRef;

    public WeakCallbackHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        Handler.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(message);
        }
    }
}
