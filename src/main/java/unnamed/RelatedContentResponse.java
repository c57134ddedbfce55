package unnamed;

/**
 * Outer wrapper: related items are found under "data", then under "related_contents".
 */
public class RelatedContentResponse {
    public RelatedContentData getData() {
        return data;
    }

    @JsonField(name="data")
    private RelatedContentData data;
}
