/*
 * Gson model for a category; its name is returned with the " - Romantic" suffix removed.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class CategoryItem {
    public final String getName() {
        return name != null ? name.replace(" - Romantic", "") : null;
    }

    @SerializedName("name")
    private String name;
}
