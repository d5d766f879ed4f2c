/*
 * Keeps one disk cache choice for Glide loads, both as the bare strategy and as request options.
 */
package image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The disk cache strategy the app's image loads use, and the same as request options.
 */
public class ImageOptions {

    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.DATA;

    /**
     * Built once, from DEFAULT, when the class loads.
     */
    public static final RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DEFAULT);
}
