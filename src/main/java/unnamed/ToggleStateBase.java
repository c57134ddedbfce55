/*
 * Keeps a step from 1 to 4, and applySteps maps it to the checked states of up to three menu items
 * whose ids subclasses supply. A tertiary id of 0 marks the third item as absent. A flag is kept
 * alongside the step and reads as true whenever the third item is absent.
 */
package unnamed;

public abstract class ToggleStateBase {

    private int step = 1;
    private boolean flagged = false;


    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    public abstract int getMenuId();

    protected abstract int getPrimaryId();

    protected abstract int getSecondaryId();

    protected abstract int getTertiaryId();

    public void applySteps(CheckableMenu menu) {
        // Step 1 unchecks all three items, and steps 2, 3 and 4 check only the primary, secondary
        // or tertiary item. Any other step leaves the menu unchanged.
        switch (step) {

            case 1:
                applyPrimary(menu, false);
                applySecondary(menu, false);
                applyTertiary(menu, false);
                break;

            case 2:
                applyPrimary(menu, true);
                applySecondary(menu, false);
                applyTertiary(menu, false);
                break;

            case 3:
                applyPrimary(menu, false);
                applySecondary(menu, true);
                applyTertiary(menu, false);
                break;

            case 4:
                applyPrimary(menu, false);
                applySecondary(menu, false);
                applyTertiary(menu, true);
                break;
        }
    }

    private void applyPrimary(CheckableMenu menu, boolean checked) {
        menu.setItemChecked(getPrimaryId(), checked);
    }

    private void applySecondary(CheckableMenu menu, boolean checked) {
        menu.setItemChecked(getSecondaryId(), checked);
    }

    private void applyTertiary(CheckableMenu menu, boolean checked) {
        int tertiaryId = getTertiaryId();
        if (tertiaryId != 0) {
            menu.setItemChecked(tertiaryId, checked);
        }
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final boolean isFlagged() {

        int tertiaryId = getTertiaryId();
        // Without a tertiary item the stored flag is ignored and the result is always true.
        if (tertiaryId == 0) {
            return true;
        }
        return flagged;
    }

}
