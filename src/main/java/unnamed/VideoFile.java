package unnamed;

/**
 * A video's file name and its folder, read from "name" and "folder_path" as for a thumbnail; the
 * URL is the two joined.
 */
public final class VideoFile extends ThumbnailItem {
}
