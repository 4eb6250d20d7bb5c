package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Part of the image previewer stand-in: a plain screen showing the one image it is given; a tap
 * closes it.
 */
public class PreviewActivity extends Activity {
    static final String EXTRA_IMAGE = "image";
    static final String EXTRA_ZOOM = "zoom";
    static final String EXTRA_DOWNLOAD = "download";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        // Only the image extra is read, so the zoom and download options have no effect here,
        // unlike the previewer library, which honours them.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).into(imageView);
    }
}
