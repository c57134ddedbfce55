package unnamed;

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

    @JsonField(name="position")
    private int position;

    @JsonField(name="pkg")
    private String pkg;

    @JsonField(name="title")
    private String title;

    @JsonField(name="body")
    private String body;
}
