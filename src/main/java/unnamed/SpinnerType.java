/*
 * Kinds of spinner animation that SpinnerFactory can build, each paired with an int.
 */
package unnamed;

public enum SpinnerType {
    CUBE_GRID(0);

    private int value;

    SpinnerType(int value) {
        this.value = value;
    }
}
