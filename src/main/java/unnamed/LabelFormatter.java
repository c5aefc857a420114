/*
 * Supplies a name, a numeric value and a title for list items, reading item data through the
 * screen's viewport. Kind 0 treats each item as a StatusRecord and builds a localized price line.
 * Every other kind treats it as an EventArgs and shows a quantity.
 */
package unnamed;

public final class LabelFormatter implements Decorator {
    public final int kind;
    public final AbstractScreen repository;

    public LabelFormatter(AbstractScreen repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final String getLabel(Object item) {
        StatusRecord status;
        EventArgs args;

        // Any kind other than 0 takes the EventArgs branch, so pairing a StatusRecord item with
        // such a kind fails with a ClassCastException.
        switch(this.kind) {
            case 0:
                status = (StatusRecord)item;
                return this.repository.getViewport().getItemData(status.kind).name;
            default:
                args = (EventArgs)item;
                return this.repository.getViewport().getItemData(args.itemId).name;
        }
    }

    @Override
    public final int getValue(Object item) {
        StatusRecord status;
        EventArgs args;

        switch(this.kind) {
            case 0:
                status = (StatusRecord)item;
                // For kind 0 the value is the fixed code stored with the item's data.
                return this.repository.getViewport().getItemData(status.kind).code;
            default:
                args = (EventArgs)item;
                // Here the value depends on both the item id and the amount, so one item can give
                // different values for different amounts.
                return ItemCombiner.resolveLevelCode(this.repository.getViewport(), args.itemId, args.amount);
        }
    }

    @Override
    public final String formatTitle(Object item) {
        StatusRecord status;
        EventArgs args;

        switch(this.kind) {
            case 0:
                status = (StatusRecord)item;
                Localizer localizer = this.repository.getLocale();
                Integer amount = status.amount;
                // The label comes from the localized PRICE message and is followed by the amount,
                // giving a result shaped like "<price text>: 40" for amount 40.
                return localizer.format("%s: %s", ClientMessage.PRICE, amount);
            default:
                args = (EventArgs)item;
                // For amount 3 this yields "x 3".
                return TextUtils.format("x %s", args.amount);
        }
    }
}
