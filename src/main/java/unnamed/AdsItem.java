/*
 * Gson target for one house ad entry. position is primitive, so an entry without it gets 0, while
 * a missing package, title or body stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A house ad ("CAds") from the remote config's TSVS_CAD list: the list position it goes to, the
 * package it promotes, and its title and body.
 */
public class AdsItem {
    public int getPosition() {
        return position;
    }

    public String getPkg() {
        return pkg;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    @SerializedName("position")
    private int position;

    @SerializedName("pkg")
    private String pkg;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;
}
