// Stands in for jp.wasabeef.glide.transformations.RoundedCornersTransformation (glide-transformations,
// not served), written from the app's callers; the rounding itself is Glide's own
// TransformationUtils.roundedCorners.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of an image by radius pixels, drawn margin pixels in from each edge.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "unnamed.RoundedCornersTransformation";

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap rounded = radius > 0 ? TransformationUtils.roundedCorners(pool, toTransform, radius) : toTransform;
        if (margin <= 0) {
            return rounded;
        }
        int width = rounded.getWidth();
        int height = rounded.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        result.eraseColor(0);
        new Canvas(result).drawBitmap(rounded, null,
                new Rect(margin, margin, width - margin, height - margin), new Paint(Paint.FILTER_BITMAP_FLAG));
        if (rounded != toTransform) {
            pool.put(rounded);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
