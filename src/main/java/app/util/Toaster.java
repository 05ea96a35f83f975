/*
 * Shows short toasts from any thread through one lazily created singleton: show posts to a
 * main-looper Handler built in the static initializer, and each toast is built from the
 * application context rather than the caller's.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    public static final Companion Companion = new Companion();

    /**
     * Delegates through Companion to Holder, whose instance is created when Holder is first
     * initialised, which happens on the first getInstance call.
     */
    public static final Toaster getInstance() {
        return Companion.getInstance();
    }

    public void show(final Context context, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static final Handler mainHandler;

    private static final class Holder {
        public static final Holder INSTANCE = new Holder();
        private static final Toaster instance = new Toaster();

        private Holder() {
        }

        public Toaster getInstance() {
            return instance;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Toaster getInstance() {
            return Holder.INSTANCE.getInstance();
        }
    }

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
