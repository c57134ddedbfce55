/*
 * Lets a list adapter choose a row layout from each item's own type.
 */
package unnamed;

/**
 * A list row that says which view type it is shown with (BaseItemAdapter picks the layout by it).
 */
public interface TypedItem {
    int getItemType();
}
