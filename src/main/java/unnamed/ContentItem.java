/*
 * List entry for adapters in which an int view type decides how the untyped payload is read: as a
 * video, a category, an ad or a native banner ad. A static table of type numbers, reached through
 * the TYPE_ constants and the Companion getters, gives the values that callers compare itemType
 * against.
 */
package unnamed;

import com.facebook.ads.NativeBannerAd;
import com.solbelia.whatsapp.status.video.app.model.category.Datum;

public final class ContentItem implements TypedItem {
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Each payload getter only casts. Calling one that does not match the stored type throws
     * ClassCastException, and a null payload returns null.
     */
    public final VideoItem getVideoItem() {
        return (VideoItem) payload;
    }

    public final Datum getCategoryItem() {
        return (Datum) payload;
    }

    public final AdsItem getAdItem() {
        return (AdsItem) payload;
    }

    public final VideoItem getVideo() {
        return getVideoItem();
    }

    public final NativeBannerAd getNativeAd() {
        return (NativeBannerAd) payload;
    }

    public ContentItem(int type, int adapterIndex, Object data){
        itemType = type;
        itemIndex = adapterIndex;
        payload = data;
    }

    /**
     * Leaves payload null, for entries that carry no data; every payload getter then returns null.
     */
    public ContentItem(int type, int adapterIndex){
        itemType = type;
        itemIndex = adapterIndex;
    }

    private int itemType;
    private int itemIndex;
    private Object payload;

    private static final int viewTypeTitle = 1;
    private static final int viewTypeSubtitle = 2;
    /**
     * These numbers are not final, so the TYPE_ copies below are not compile-time constants and
     * cannot serve as switch case labels. Static fields initialize in textual order, so these are
     * set before the copies are taken.
     */
    private static int viewTypeVideo = 3;
    private static int viewTypeCategory = 4;
    private static int viewTypeAd = 5;
    private static int viewTypeNativeAd = 7;
    private static int viewTypeHeader = 8;
    private static int viewTypeLoading = 9;
    private static int viewTypeEmpty = 10;
    private static int viewTypeNativeBanner = 11;
    private static int viewTypeVideoGrid = 12;

    /** The view types as constants, for the Kotlin adapters and screens. */
    public static final int TYPE_VIDEO = viewTypeVideo;
    public static final int TYPE_CATEGORY = viewTypeCategory;
    public static final int TYPE_AD = viewTypeAd;
    public static final int TYPE_NATIVE_AD = viewTypeNativeAd;
    public static final int TYPE_HEADER = viewTypeHeader;
    public static final int TYPE_NATIVE_BANNER = viewTypeNativeBanner;
    public static final int TYPE_VIDEO_GRID = viewTypeVideoGrid;

    /**
     * The single instance through which callers reach the view-type getters.
     */
    public static final Companion Companion = new Companion();

    /**
     * Static getters for the view type numbers.
     */
    public static final class Companion {
        /**
         * The constructor is private, so the field above holds the only instance.
         */
        private Companion() {
        }

        public final int getViewTypeVideo() {
            return ContentItem.viewTypeVideo;
        }

        public final int getViewTypeCategory() {
            return ContentItem.viewTypeCategory;
        }

        public final int getViewTypeAd() {
            return ContentItem.viewTypeAd;
        }

        public final int getViewTypeNativeAd() {
            return ContentItem.viewTypeNativeAd;
        }

        public final int getViewTypeHeader() {
            return ContentItem.viewTypeHeader;
        }

        public final int getViewTypeLoading() {
            return ContentItem.viewTypeLoading;
        }

        public final int getViewTypeEmpty() {
            return ContentItem.viewTypeEmpty;
        }

        public final int getViewTypeNativeBanner() {
            return ContentItem.viewTypeNativeBanner;
        }

        public final int getViewTypeVideoGrid() {
            return ContentItem.viewTypeVideoGrid;
        }
    }

}
