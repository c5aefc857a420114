/*
 * Builds an account panel from an image taken from the binding's source, three AccountScreen
 * entries stacked in an inner table, and a group holding a create button and a password button
 * below them. Each entry gets its own ItemClickHandler registered on this screen. dispose releases
 * only those three entries.
 */
package unnamed;

public final class AccountScreen3 extends BaseScreen implements Disposable {
    public final SlotBinding config;
    public final StyledButton createButton;
    public final ImageWidget layout;
    public final Array2 buttons;
    public final StyledButton passwordButton;

    public AccountScreen3(InfoDialog dialog, SlotBinding config) {
        this.config = config;
        this.layout = new ImageWidget(null, ViewportScaler.NONE, 0);
        this.layout.setImage((Drawable) this.config.source.source.get());
        Array2 arr = new Array2(3, true);
        // Handlers get indices i + 8, so the three entries map to 8, 9 and 10, each passed
        // together with its own entry.
        for(int i = 0; i < 3; i++) {
            AccountScreen account = new AccountScreen(dialog, this.config.target);
            arr.add(account);
            addListener(new ItemClickHandler(i + 8, dialog, account));
        }
        this.buttons = arr;

        this.createButton = UiFactory.createPanelWindow(dialog, AccountAction.CREATE);
        this.passwordButton = UiFactory.createPanelWindow(dialog, AccountAction.PASSWORD);

        NodeGroup node = new LinearLayout2();
        node.addChild(this.createButton);
        node.addChild(this.passwordButton);

        BaseScreen screen = new BaseScreen();
        ListCursor cursor = this.buttons.iterator();

        while (cursor.hasNext()) {
            AccountScreen current = (AccountScreen) cursor.next();
            StyleParams params = screen.add(current);
            // Span 2 lets each entry cover both columns of the inner table, with 1 unit of space
            // below it.
            params.span = 2;
            params.padBottom = FloatConstant.of(1.0F);
            params.expandX();
        }

        StyleParams params = screen.add(node);
        params.padTop = FloatConstant.of(8.0F);
        params.left();

        add(this.layout).fill();
        add(screen).grow();
    }

    @Override
    public final void dispose() {
        ListCursor cursor = this.buttons.iterator();

        while(cursor.hasNext()) {
            AccountScreen screen = (AccountScreen) cursor.next();
            screen.dispose();
        }
    }
}
