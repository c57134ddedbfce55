/*
 * Gson model for the "related_contents" array, read as a list of VideoItem.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedContentData {
    public List<VideoItem> getRelatedContents() {
        return relatedContents;
    }

    @SerializedName("related_contents")
    private List<VideoItem> relatedContents;
}
