package unnamed;

/**
 * Thumbnail file name and its folder, read from "name" and "folder_path".
 */
public class ThumbnailItem {
    public final String getName() {
        return name;
    }

    public final String getFolderPath() {
        return folderPath;
    }

    @JsonField(name="name")
    private String name;

    @JsonField(name="folder_path")
    private String folderPath;
}
