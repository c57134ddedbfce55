package unnamed;

/**
 * A video's file name and its folder, read from "name" and "folder_path"; the URL is the two
 * joined.
 */
public final class VideoFile {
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
