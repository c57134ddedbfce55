/*
 * Gson model that holds the response's "ads" array as a list of AdsItem.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsResponse {
    public List<AdsItem> getAds() {
        return ads;
    }

    @SerializedName("ads")
    private List<AdsItem> ads;
}
