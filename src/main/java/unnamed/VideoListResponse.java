/*
 * Gson model for a "data" array of videos; the default empty list stays when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class VideoListResponse {
    public final ArrayList<VideoItem> getData() {
        return data;
    }

    @SerializedName("data")
    private ArrayList<VideoItem> data = new ArrayList<>();
}
