package unnamed;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/** Names a model field by its {@link JsonField} annotation, else by the given policy. */
public class JsonFieldNamingStrategy implements FieldNamingStrategy {

    private final FieldNamingStrategy fallback;

    public JsonFieldNamingStrategy(FieldNamingStrategy fallback) {
        this.fallback = fallback;
    }

    @Override
    public String translateName(Field field) {
        JsonField name = field.getAnnotation(JsonField.class);
        return name != null ? name.name() : fallback.translateName(field);
    }
}
