/*
 * One settings menu row: its title, the id the adapter dispatches on, and five icon flags that
 * start false, hiding each icon.
 */
package unnamed;

final class MenuItem2 {
    public String title;
    public int titleResId;
    boolean showFirstIcon = false;
    boolean showThirdIcon = false;
    boolean showSecondIcon = false;
    boolean showFourthIcon = false;
    boolean showFifthIcon = false;

    public MenuItem2(int titleResId, String title) {
        this.titleResId = titleResId;
        this.title = title;
    }
}
