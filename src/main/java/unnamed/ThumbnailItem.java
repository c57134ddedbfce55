/*
 * Gson model for a video thumbnail that holds its "name" and "folder_path" fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ThumbnailItem {
    public final String getName() {
        return name;
    }

    public final String getFolderPath() {
        return folderPath;
    }

    @SerializedName("name")
    private String name;

    @SerializedName("folder_path")
    private String folderPath;
}
