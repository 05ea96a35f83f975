package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the image preview library's ImagePreview, which no registry here serves:
 * {@link #getInstance()} is its instance, {@link #setContext} the context, {@link #setImage} the
 * image, {@link #start()} opens {@link ImagePreviewActivity} full screen. The boolean options
 * {@link #L}, {@link #M}, {@link #O} and {@link #P} keep the caller's letters; this stand-in reads
 * only {@link #L}, whether a tap closes the preview.
 */
public class ImagePreview {
    private static final ImagePreview instance = new ImagePreview();
    private Context context;
    private String image;
    private boolean clickClose;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview L(boolean enableClickClose) {
        clickClose = enableClickClose;
        return this;
    }

    public ImagePreview M(boolean enabled) {
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview O(boolean showDownButton) {
        return this;
    }

    public ImagePreview P(boolean showIndicator) {
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_IMAGE, image)
                .putExtra(ImagePreviewActivity.EXTRA_CLICK_CLOSE, clickClose));
        clickClose = false;
    }
}
