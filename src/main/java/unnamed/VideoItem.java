/*
 * Gson model of one video that holds its file, title, thumbnail, categories, language and view and
 * like counts, plus two display labels built from them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoItem {
    public final VideoFile getVideo() {
        return video;
    }

    public final String getTitle() {
        return title;
    }

    public final ThumbnailItem getVideoThumb() {
        return videoThumb;
    }

    public final int getId() {
        return id;
    }

    public final List<CategoryItem> getCategories() {
        return categories;
    }

    public final void setLanguages(LanguageItem languages) {
        this.languages = languages;
    }

    public final LanguageItem getLanguages() {
        return languages;
    }

    public final String getCategoryLanguageLabel() {
        // Joins the first category's name, already stripped of " - Romantic", with the language
        // name: "Love - Romantic" and "Hindi" give "Love - Hindi". An empty category list or a
        // null language throws.
        StringBuilder result = new StringBuilder();
        result.append(categories.get(0).getName()).append(" - ");
        result.append(languages.getName());
        return result.toString();
    }

    public final String getViewsLabel() {
        StringBuilder result = new StringBuilder();
        // Halves the seven-day count minus today's count, using integer division: 2500 and 500
        // give 1000, shown as "1000 Views". A negative result shows "0 Views", and only values
        // above 10000 go through NumberFormatter.formatShort.
        long today5daysViews = (jsonMember7daysViews - todayViews) / 2;

        String postViews = "0";
        if (today5daysViews < 0) {
            postViews = "0";
        } else if (today5daysViews > 10000) {
            postViews = NumberFormatter.formatShort(today5daysViews, 5);
        } else {
            postViews = String.valueOf(today5daysViews);
        }
        result.append(postViews).append(" Views");
        return result.toString();
    }

    @SerializedName("video")
    private VideoFile video;

    @SerializedName("title")
    private String title;

    @SerializedName("video_thumb")
    private ThumbnailItem videoThumb;

    @SerializedName("id")
    private int id;

    @SerializedName("categories")
    private List<CategoryItem> categories;

    @SerializedName("languages")
    private LanguageItem languages;

    @SerializedName("7days_views")
    private long jsonMember7daysViews;

    @SerializedName("7days_likes")
    private long jsonMember7daysLikes;

    @SerializedName("today_views")
    private long todayViews;

    @SerializedName("today_likes")
    private long todayLikes;

    @SerializedName("likes")
    private long likes;

    @SerializedName("views")
    private long views;
}
