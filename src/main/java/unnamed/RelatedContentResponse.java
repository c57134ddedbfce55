/*
 * Gson wrapper whose "data" object holds the related-content list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RelatedContentResponse {
    public RelatedContentData getData() {
        return data;
    }

    @SerializedName("data")
    private RelatedContentData data;
}
