package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the image preview library's screen, which no registry here serves: shows one image
 * full screen on black; back closes it, and so does a tap when the caller asked for that.
 */
public class ImagePreviewActivity extends Activity {
    static final String EXTRA_IMAGE = "image";
    static final String EXTRA_CLICK_CLOSE = "clickClose";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (getIntent().getBooleanExtra(EXTRA_CLICK_CLOSE, false)) {
            imageView.setOnClickListener(v -> finish());
        }
        setContentView(imageView);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).into(imageView);
    }
}
