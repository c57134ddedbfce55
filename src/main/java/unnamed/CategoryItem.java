package unnamed;

public final class CategoryItem {
    public final String getName() {
        // Removes every " - Romantic", case-sensitive, so "Love - Romantic" becomes "Love". A null
        // name returns null.
        return name != null ? StringsKt.replace$default(name, " - Romantic", "", false, 4, null) : null;
    }

    @JsonField(name="name")
    private String name;
}
