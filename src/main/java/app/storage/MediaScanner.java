/*
 * Asks the system media scanner to index one file and reports when it is done: the constructor
 * connects at once, the connected callback starts the scan of filePath, and completion disconnects
 * before notifying the optional callback.
 */
package app.storage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private final MediaScannerConnection connection;
    private final String filePath;
    private final ScanCallback callback;

    public interface ScanCallback {
        void onScanComplete();
    }

    public MediaScanner(Context context, String filePath, ScanCallback scanCallback) {
        this.filePath = filePath;
        this.callback = scanCallback;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        this.connection.scanFile(this.filePath, null);
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        connection.disconnect();

        if (this.callback != null) {
            this.callback.onScanComplete();
        }
    }
}
