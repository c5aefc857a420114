package unnamed;

/**
 * Click listener of an option selector: each click steps to the next option.
 */
public final class OptionClick extends ClickHandler {
    public final OptionSelector selector;

    public OptionClick(OptionSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(ChatEvent event, float x, float y) {
        this.selector.next();
    }
}
