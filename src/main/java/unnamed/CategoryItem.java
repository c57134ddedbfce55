package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

public final class CategoryItem {
    public final String getName() {
        // Removes every " - Romantic", case-sensitive, so "Love - Romantic" becomes "Love". A null
        // name returns null.
        return name != null ? StringsKt.replace(name, " - Romantic", "", false) : null;
    }

    @SerializedName("name")
    private String name;
}
