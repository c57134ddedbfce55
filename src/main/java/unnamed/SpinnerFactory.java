/*
 * Builds the spinner sprite for a SpinnerType. A constant with no case here yields null, and a
 * null type throws when it is switched on.
 */
package unnamed;

public class SpinnerFactory {
    public static SpinnerSprite create(SpinnerType spinnerType) {
        SpinnerSprite spinner = null;
        switch (spinnerType) {

            case CUBE_GRID: {
                spinner = new CubeGridSpinner();
                break;
            }
        }
        return spinner;
    }
}
