/*
 * Binds a mixed list of videos, video grid cards, category tiles, custom ads, Facebook native ads
 * and native banner ads, choosing each row's layout and binder by the holder's view type. The
 * constructor registers one layout per item type. When a NativeAdsManager is given, it also sets a
 * listener that refreshes the whole list once, when ads first load, so native-ad rows bound
 * earlier with a placeholder are bound again with a real ad. convert sends each row to a single
 * bind method, and each of these binds its own data-binding class to the row view. Taps on a child
 * whose id is ic_menu are passed on as a click on the whole row.
 */
package unnamed

import android.databinding.DataBindingUtil
import android.view.View
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.ads.AdChoicesView
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdsManager
import com.facebook.ads.NativeBannerAd
import com.solbelia.whatsapp.status.video.app.model.category.Datum
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.ViewVisibilityKt.hideView
import unnamed.ViewVisibilityKt.showView

class MixedContentAdapter(activity: AppBaseActivity, data: MutableList<ContentItem>, private val nativeAdsManager: NativeAdsManager?) : BaseItemAdapter<ContentItem, BaseViewHolder>(data), ItemAdapter.OnChildClickListener {

    /**
     * Holds the last ad taken from the manager in bindNativeAd. It is written only there and
     * handed straight to bindFacebookAd.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Is true from construction until the first onAdsLoaded call, so only that first load triggers
     * a full refresh.
     */
    private var awaitingFirstAds: Boolean = false

    init {
        this.activity = activity
        this.awaitingFirstAds = true
        addItemType(ContentItem.TYPE_VIDEO, R.layout.item_video_list)
        addItemType(ContentItem.TYPE_NATIVE_AD, R.layout.item_video_ad)
        addItemType(ContentItem.TYPE_HEADER, R.layout.item_content_header)
        addItemType(ContentItem.TYPE_CATEGORY, R.layout.item_catategory)
        addItemType(ContentItem.TYPE_AD, R.layout.item_video_ad)
        addItemType(ContentItem.TYPE_VIDEO_GRID, R.layout.item_video_related_list)
        addItemType(ContentItem.TYPE_NATIVE_BANNER, R.layout.item_native_ad_related)
        if (nativeAdsManager != null) {
            nativeAdsManager.setListener(object : NativeAdsManager.Listener {
                override fun onAdsLoaded() {
                    if (awaitingFirstAds) {
                        // This runs only while the flag is true, so the flip always sets it to
                        // false.
                        awaitingFirstAds = !awaitingFirstAds
                        // Rebinds every row, so bindNativeAd now finds the manager loaded and
                        // replaces its placeholders.
                        notifyDataSetChanged()
                    }
                }

                // Load errors are ignored, and native-ad rows keep showing their placeholder.
                override fun onAdError(adError: AdError) {

                }
            })
        }
        // Routes clicks on views registered through addOnClickListener to onChildClick.
        setOnChildClickListener(this)
    }

    /**
     * TYPE_HEADER rows, and any type not listed here, get no binding at all.
     */
    override fun convert(helper: BaseViewHolder, item: ContentItem, position: Int) {
        val itemType = helper.itemViewType
        if (itemType == ContentItem.TYPE_NATIVE_AD) {
            bindNativeAd(helper, item, position)
        } else if (itemType == ContentItem.TYPE_AD) {
            bindCustomAd(helper, item, position)
        } else if (itemType == ContentItem.TYPE_VIDEO) {
            bindVideo(helper, item, position)
        } else if (itemType == ContentItem.TYPE_CATEGORY) {
            bindCategory(helper, item, position)
        } else if (itemType == ContentItem.TYPE_VIDEO_GRID) {
            bindVideoGrid(helper, item, position)
        } else if (itemType == ContentItem.TYPE_NATIVE_BANNER) {
            bindNativeAdBanner(helper, item, position)
        }
    }

    /**
     * The label prefers the title over the name. For example, a null title with the name "Sad
     * Songs" gives that label and the ic_cat_sad icon.
     */
    private fun bindCategory(helper: BaseViewHolder, item: ContentItem, position: Int) {
        val binding = DataBindingUtil.bind<ItemCatategoryBinding>(helper.itemView)
        val datum: Datum? = item.categoryItem
        if (binding != null && datum != null) {
            val label: String = if (datum.title != null) datum.title else datum.name
            binding.icon.setImageResource(getCategoryIconRes(label))
            binding.cat.text = label
            // Makes taps on the whole tile reach the child click listener.
            helper.addOnClickListener(binding.llMain.id)
        }
    }

    /**
     * Lowercases and trims the name, then checks substrings in a fixed order where the first match
     * wins. So "Hindi Love" gets the language icon, because "hindi" is checked before "love". A
     * null name, or one with no match, gets the placeholder.
     */
    private fun getCategoryIconRes(name: String?): Int {
        if (name != null) {
            val key = name.lowercase().trim()
            if (key.contains("neha")) {
                return R.drawable.ic_cat_new
            } else if (key.contains("tamil") || key.contains("punjabi") || key.contains("marathi") || key.contains("gujarati") || key.contains("hindi") || key.contains("english")) {
                return R.drawable.ic_cat_language
            } else if (key.contains("love")) {
                return R.drawable.ic_cat_love
            } else if (key.contains("sad")) {
                return R.drawable.ic_cat_sad
            } else if (key.contains("funny")) {
                return R.drawable.ic_cat_funny
            } else if (key.contains("attitude")) {
                return R.drawable.ic_cat_attitude
            } else if (key.contains("dance")) {
                return R.drawable.ic_cat_dance
            } else if (key.contains("devotional")) {
                return R.drawable.ic_cat_devotional
            } else if (key.contains("dialogue")) {
                return R.drawable.ic_cat_dialogue
            } else if (key.contains("emotional")) {
                return R.drawable.ic_cat_emotional
            } else if (key.contains("festival")) {
                return R.drawable.ic_cat_festivals
            } else if (key.contains("friendship")) {
                return R.drawable.ic_cat_friendship
            } else if (key.contains("greetings")) {
                return R.drawable.ic_cat_greetings
            } else if (key.contains("inspiration")) {
                return R.drawable.ic_cat_inspiration
            } else if (key.contains("sufi")) {
                return R.drawable.ic_cat_sufi
            }
        }
        return R.drawable.ic_category_placeholder
    }

    /**
     * Every bind takes the next ad from the manager, so a row rebound while scrolling may show a
     * different ad. The binding is passed on whether or not it is null.
     */
    private fun bindNativeAd(helper: BaseViewHolder, item: ContentItem, position: Int) {
        val binding = DataBindingUtil.bind<NativeAdBannerBinding>(helper.itemView)
        if (nativeAdsManager != null && nativeAdsManager.isLoaded) {
            nativeAd = nativeAdsManager.nextNativeAd()
            bindFacebookAd(binding, nativeAd, item)
        } else {
            bindFacebookAd(binding, null, item)
        }
    }

    /**
     * Fills the row from the item's own adItem, with a fixed call-to-action label. Any exception
     * is printed, and the row keeps whatever was set before it.
     */
    private fun bindCustomAd(helper: BaseViewHolder, item: ContentItem, position: Int) {
        val binding = DataBindingUtil.bind<NativeAdBannerBinding>(helper.itemView)
        val adItem = item.adItem
        if (binding != null && adItem != null) {
            try {
                val title = binding.nativeAdTitle
                title.text = adItem.title
                val body = binding.footerText
                body.text = adItem.body
                binding.nativeAdCallToAction.setText(R.string.sm_tap_to_open)
                helper.addOnClickListener(binding.nativeAdCallToAction.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null ad shows the placeholder and stops there. Otherwise the placeholder is hidden and the
     * ad's views are filled and registered.
     */
    private fun bindFacebookAd(binding: NativeAdBannerBinding?, nativeAd: NativeAd?, item: ContentItem) {
        if (nativeAd == null) {
            binding!!.adPlaceHolder.visibility = View.VISIBLE
            return
        }
        try {
            binding!!.adPlaceHolder.visibility = View.GONE
            // Detaches the ad from any views it was registered with before, so it can be
            // registered with this row.
            nativeAd.unregisterView();
            // Add the Ad Choices icon
            val adChoicesView = AdChoicesView(activity, nativeAd, binding!!.nativeAdView)
            // Clearing the container first keeps a recycled row from stacking a second AdChoices
            // icon.
            binding.container?.let { it.removeAllViews() }
            binding.container?.let { it.addView(adChoicesView, 0) }

            // Set the Text.
            binding.nativeAdTitle?.let { it.text = nativeAd.getAdvertiserName() }
            binding.footerText?.let { it.text = nativeAd.getAdBodyText() }
            binding.extraText?.let { it.text = nativeAd.getAdSocialContext() }
            // INVISIBLE rather than GONE keeps the button's space in the layout when there is no
            // call to action.
            binding.nativeAdCallToAction?.let { it.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE }
            binding.nativeAdCallToAction?.let { it.text = nativeAd.getAdCallToAction() }

            // Set the text.
            binding.statusText?.let { it.text = nativeAd.getSponsoredTranslation() }

            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            // Only the title and the call-to-action button are clickable. The root, media view and
            // icon are handed to the SDK separately.
            clickableViews.add(binding.nativeAdTitle)
            clickableViews.add(binding.nativeAdCallToAction)

            // Register the Title and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    binding.getRoot(),
                    binding.mediaView,
                    binding.adIcon,
                    clickableViews)

        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while binding falls back to the placeholder.
            binding!!.adPlaceHolder.visibility = View.VISIBLE
        }
    }

    /**
     * The subtitle is set only when the video has at least one category; otherwise it is left as
     * it is.
     */
    private fun bindVideo(helper: BaseViewHolder, item: ContentItem, position: Int) {
        val binding = DataBindingUtil.bind<ItemVideoListBinding>(helper.itemView)
        val videoItem = item.videoItem
        if (videoItem != null) {
            binding!!.titleText.text = videoItem.title
            if (videoItem.categories != null && videoItem.categories!!.size > 0) {
                binding.subtitleText.text = videoItem.categoryLanguageLabel
            }
            // Records the video as viewed, keyed by its id as a string, every time the row is
            // bound.
            activity.database.markVideoViewed(videoItem.id.toString())
            binding.descText.text = videoItem.viewsLabel
            val fileModel = videoItem.videoThumb
            if (fileModel != null) {
                // The thumbnail location is folderPath and name joined with no separator added.
                // The image gets 1px rounded corners and a 200 ms cross-fade.
                GlideApp.with(activity).load(fileModel.folderPath + fileModel.name)
                        .transform(RoundedCornersTransformation(1, 0, RoundedCornersTransformation.CornerType.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .placeholder(R.drawable.ic_item_placeholder)
                        .centerCrop()
                        .into(binding.image)
            }
            // Only the likes view is registered for child clicks in this row.
            helper.addOnClickListener(binding.videoLikes.id)
        }
    }

    /**
     * The card's elevation, radius and view label are set only when a thumbnail exists.
     */
    private fun bindVideoGrid(helper: BaseViewHolder, item: ContentItem, position: Int) {
        val binding = DataBindingUtil.bind<ItemVideoRelatedListBinding>(helper.itemView)
        val videoItem = item.videoItem
        if (videoItem != null && binding != null) {
            binding.titleText.text = videoItem.title
            val fileModel = videoItem.videoThumb
            if (fileModel != null) {
                binding.cardview.cardElevation = 6f
                binding.cardview.radius = 8f
                binding.subtitleText.text = videoItem.viewsLabel
                // The card radius of 8f becomes 8 for the corner transformation, so the image
                // corners match the card.
                GlideApp.with(activity).load(fileModel.folderPath + fileModel.name)
                        .transform(RoundedCornersTransformation(binding.cardview.radius.toInt(), 0, RoundedCornersTransformation.CornerType.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .placeholder(R.drawable.ic_item_placeholder)
                        .centerCrop()
                        .into(binding.image)
            }
        }
    }

    /**
     * The banner is hidden, rather than left with stale content, whenever there is nothing to show
     * or binding fails.
     */
    private fun bindNativeAdBanner(helper: BaseViewHolder, item: ContentItem, position: Int) {
        val binding = DataBindingUtil.bind<NativeAdCardBinding>(helper.itemView)
        if (binding == null) return
        val nativeBanner: NativeBannerAd? = item.nativeAd
        // The ad container is hidden when the item has no banner or isAdLoaded() returns false.
        if (nativeBanner == null || !nativeBanner.isAdLoaded()) {
            hideView(binding.nativeAdContainer)
            return
        }
        try {
            showView(binding.nativeAdContainer)
            // Add the Ad Choices icon
            val adChoicesView = AdChoicesView(activity, nativeBanner, binding.nativeAdContainer)
            binding.container.removeAllViews()
            binding.container.addView(adChoicesView, 0)

            binding.nativeAdCallToAction.text = nativeBanner.getAdCallToAction()
            binding.nativeAdCallToAction.visibility = if (nativeBanner.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            binding.title.text = nativeBanner.getAdvertiserName()
            binding.body.text = nativeBanner.getAdSocialContext()
            binding.subtitle.text = nativeBanner.getSponsoredTranslation()

            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(binding.title)
            clickableViews.add(binding.nativeAdCallToAction)

            // Register the Title and CTA button to listen for clicks.
            nativeBanner.registerViewForInteraction(binding.getRoot(), binding.adIcon, clickableViews)
        } catch (e: Exception) {
            e.printStackTrace()
            hideView(binding.nativeAdContainer)
        }
    }

    /**
     * Only ic_menu taps are handled here: the parent view is passed as the item view, so the menu
     * acts as a click on the row. Child clicks on any other id are ignored here.
     */
    override fun onChildClick(adapter: ItemAdapter<*,*>, view: View?, position: Int) {
        if (view != null && view.id == R.id.ic_menu) {
            performItemClick(view.parent as View, position)
        }
    }

}
