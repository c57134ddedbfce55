package unnamed;

import java.util.ArrayList;

public final class VideoListResponse {
    public final ArrayList<VideoItem> getData() {
        return data;
    }

    @JsonField(name="data")
    private ArrayList<VideoItem> data = new ArrayList();
}
