package unnamed;

/**
 * One callback per id; owner is the object that built it, and each id casts owner to its own class:
 * 2 a SettingsController, 5 the friends list (Resources), 7 an ActionBinder, 10 a GameScreen4 and
 * 11 an IconWidget.
 */
public final class ActionTimer implements Handler2 {
    public final int id;
    public final Object owner;

    public ActionTimer(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void accept(Object event) {
        switch (this.id) {
            case 2: {
                // The paperdoll panel's close button takes the equipment window off the screen.
                SettingsController controller = (SettingsController) this.owner;
                EquipmentWindow window = controller.screen.disposables.get(EquipmentWindow.class);
                window.hide();
                return;
            }
            case 5: {
                // The filter button steps to the next filter (after GUILD comes ALL again), shows its
                // icon and tells the list's owner, which reloads the entries for it.
                Resources list = (Resources) this.owner;
                Visibility[] filters = Visibility.values();
                Visibility filter = filters[(list.filter.ordinal() + 1) % filters.length];
                list.filter = filter;
                list.scroll.style.up = (Drawable) list.skin.settings.get(filter);
                ActionHandler4 callback = list.stage;
                if (callback != null) {
                    callback.onFilterChanged();
                }
                return;
            }
            case 7: {
                // Characters, npcs and items come into view: the body is added on top of what the
                // session already holds, and each listener builds the new ones.
                ObjectNode packet = (ObjectNode) event;
                WorldSession session = ((ActionBinder) this.owner).context.match.events;
                session.applyDelta(packet.body);
                return;
            }
            case 10: {
                // A touch on the game view gives it the keyboard, so keys reach the inner stage.
                GameScreen4 screen = (GameScreen4) this.owner;
                Bounds stage = screen.stage;
                if (stage != null) {
                    stage.setKeyboardFocus(screen);
                }
                return;
            }
            default: {
                // The scroll bar moved: percent 1 is the top of the bar and the top of the content.
                IconWidget widget = (IconWidget) this.owner;
                widget.setProgress(1.0F - widget.scrollBar.chartView.getPercent());
            }
        }
    }
}
