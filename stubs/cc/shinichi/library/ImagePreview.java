package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the image previewer library, which is not served: G() sets the one image, H() and
 * I() record two on/off options (zoom, download), and J() opens PreviewActivity showing the image.
 */
public final class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private String image;
    private boolean zoomEnabled;
    private boolean showDownload;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview G(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview H(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        return this;
    }

    public ImagePreview I(boolean showDownload) {
        this.showDownload = showDownload;
        return this;
    }

    /**
     * Nothing here checks that a context and an image were set; the previewer library's start
     * makes that check before it opens its screen.
     */
    public void J() {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(PreviewActivity.EXTRA_IMAGE, image);
        intent.putExtra(PreviewActivity.EXTRA_ZOOM, zoomEnabled);
        intent.putExtra(PreviewActivity.EXTRA_DOWNLOAD, showDownload);
        context.startActivity(intent);
    }
}
