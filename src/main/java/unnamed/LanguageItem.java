package unnamed;

/**
 * Language name read from the JSON "name" field. The setter lets callers replace it.
 */
public final class LanguageItem {
    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @JsonField(name="name")
    private String name;
}
