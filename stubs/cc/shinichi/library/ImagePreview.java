package e.a.a;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the image preview library's ImagePreview (alias a), which no registry here serves:
 * {@link #m()} is its instance, {@link #K} the context, {@link #N} the image, {@link #Q()} opens
 * {@link ImagePreviewActivity} full screen. {@link #M}, {@link #O} and {@link #P} set its buttons
 * and {@link #L} whether a tap closes it; this stand-in keeps only the last.
 */
public class a {
    private static final a instance = new a();
    private Context context;
    private String image;
    private boolean clickClose;

    public static a m() {
        return instance;
    }

    public a K(Context context) {
        this.context = context;
        return this;
    }

    public a L(boolean enableClickClose) {
        clickClose = enableClickClose;
        return this;
    }

    public a M(boolean showCloseButton) {
        return this;
    }

    public a N(String image) {
        this.image = image;
        return this;
    }

    public a O(boolean showDownButton) {
        return this;
    }

    public a P(boolean showIndicator) {
        return this;
    }

    public void Q() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_IMAGE, image)
                .putExtra(ImagePreviewActivity.EXTRA_CLICK_CLOSE, clickClose));
        clickClose = false;
    }
}
