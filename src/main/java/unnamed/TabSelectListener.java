/*
 * Opens a shop page picked by the tab number given at construction; the accepted object is
 * ignored.
 */
package unnamed;

public final class TabSelectListener implements Handler2 {
    public final int tab;
    public final ShopScreen screen;

    public TabSelectListener(ShopScreen screen, int tab) {
        this.tab = tab;
        this.screen = screen;
    }

    @Override
    public void accept(Object object) {
        switch (tab) {
            case 0:
                screen.showPage(ShopTab.BUY);
                break;
            case 1:
                screen.showPage(ShopTab.SELL);
                break;
            case 2:
                screen.showPage(ShopTab.CRAFT);
                break;
            // Any tab other than 0, 1 or 2, negatives included, shows HOME.
            default:
                screen.showPage(ShopTab.HOME);
                break;
        }
    }
}
