/*
 * Gson model for a language that holds only its "name" field, with a getter and a setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class LanguageItem {
    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    private String name;
}
