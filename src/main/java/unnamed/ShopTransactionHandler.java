/*
 * Dispatches shop clicks by kind. Kind 0 buys and kind 3 sells a StatusRecord; each confirms at
 * once when the allowed amount is exactly 1 and otherwise opens an AmountDialog capped at that
 * amount. Kinds 1, 2 and 4 show the entry's item name. Kind 5 opens a dialog listing a recipe's
 * ingredients, and kind 6 shows the recipe's result name. Kind 7 and every other kind check
 * whether the buy or sell list is empty and, if it is, show a notice.
 */
package unnamed;

import java.util.ArrayList;

public final class ShopTransactionHandler implements Handler2 {
    
    public final int kind;
    public final ShopPresenter owner;

    public ShopTransactionHandler(ShopPresenter presenter, int kind) {
        this.kind = kind;
        this.owner = presenter;
    }

    @Override
    public void accept(Object object) {
        ShopPresenter presenter = owner;
        switch (kind) {
            case 0: {
                StatusRecord entry = (StatusRecord) object;
                PlacementValidator validator = presenter.store;
                // Entries the validator refuses end the action with no dialog and no confirmation.
                if (!validator.canPlay(entry.kind))
                    break;
                ArrayIterable scheduler = validator.context.match.scheduler;
                // The limit for key 1 divided by the entry's level caps how many fit, and flags
                // caps it further. For example, a limit of 250 and a level of 100 give 2, and
                // flags of 5 leave 2, so the dialog opens. A level of 0 throws
                // ArithmeticException.
                int maxBuy = Math.min(scheduler.getLimit(1) / entry.level, entry.flags);
        
                // Only exactly 1 skips the dialog; a result of 0 or below still opens it with that
                // maximum.
                if (maxBuy == 1) {
                    presenter.confirmBuy(entry, maxBuy);
                } else {
                    AmountDialog dialog = presenter.host.disposables.get(AmountDialog.class);
                    dialog.showConfirmation(ItemPrompt.BUY, entry.kind);
                    dialog.setMaxAmount(maxBuy);
                    // The third argument, 0 here and 1 in the sell case, is what tells the two
                    // listeners apart.
                    dialog.listener = new ValueSetter3(presenter, entry, 0);
                    dialog.attachTo(presenter.model.emptyStage);
                }
                break;
            }
            case 1: {
                StatusRecord entry = (StatusRecord) object;
                presenter.showItemName(entry.kind);
                break;
            }
            case 2: {
                StatusRecord entry = (StatusRecord) object;
                presenter.showItemName(entry.kind);
                break;
            }
            case 3: {
                StatusRecord entry = (StatusRecord) object;
                PlacementValidator validator = presenter.store;
                ArrayIterable scheduler = validator.context.match.scheduler;
                // The sell cap is the scheduler limit for this item's kind, and no validator check
                // comes first.
                int maxSell = scheduler.getLimit(entry.kind);
        
                if (maxSell == 1) {
                    presenter.confirmSell(entry, maxSell);
                } else {
                    AmountDialog dialog = presenter.host.disposables.get(AmountDialog.class);
                    dialog.showConfirmation(ItemPrompt.SELL, entry.kind);
                    dialog.setMaxAmount(maxSell);
                    dialog.listener = new ValueSetter3(presenter, entry, 1);
                    dialog.attachTo(presenter.model.emptyStage);
                }
                break;
            }
            case 4: {
                StatusRecord entry = (StatusRecord) object;
                presenter.showItemName(entry.kind);
                break;
            }
            case 5: {
                FourIngredientRecipe recipe = (FourIngredientRecipe) object;

                AbstractScreen screen = presenter.host;
        
                Integer resultId = recipe.resultId;
                boolean canBuild = presenter.store.isPlaceable(resultId);
                ClientMessage action = canBuild ? ClientMessage.PUT_INGREDIENTS_TOGETHER : ClientMessage.YOU_DONT_HAVE_ALL_INGREDIENTS;
                
                // Severity 2 goes with a buildable recipe and 1 with a missing-ingredient one; the
                // same value is passed to the dialog and to its ActionTask.
                int severity = canBuild ? 2 : 1;

                Localizer localizer = screen.getLocale();
                DataFiles dataFiles = screen.getViewport();
        
                final String title = dataFiles.getItemData(resultId).name;
                StringBuilder msgBuf = new StringBuilder();
                msgBuf.append(localizer.localize(action));
        
                msgBuf.append("\n\n");
        
        
                ArrayList<ParsedRange> ingredients = recipe.ingredients;
                // Each ingredient becomes a "+ amount name" line, with newlines only between
                // lines. Two ingredients therefore add two lines and no trailing newline after the
                // blank line that follows the action text.
                for (int i = 0; i < ingredients.size(); i++) {
                    ParsedRange ingredient = ingredients.get(i);
        
                    Integer itemId = ingredient.start;
                    Integer amt = ingredient.end;
        
                    String qtyStr = TextUtils.format( "+ %s %s",  amt, dataFiles.getItemData(itemId).name );
                    msgBuf.append( qtyStr );
                    if (i < ingredients.size() - 1)
                        msgBuf.append('\n');
                }
        
                LabeledItem dlg = screen.disposables.get(LabeledItem.class);
                dlg.setSeverity(severity);
                dlg.titleLabel.setText(title);
                final String message = msgBuf.toString();
                dlg.messageLabel.setText(message);
                // The confirm task receives the same severity and resultId that the dialog shows.
                dlg.onConfirm = new ActionTask(presenter, severity, resultId, 2);
                dlg.show(presenter.model.emptyStage);
                break;
            }
            case 6: {
                FourIngredientRecipe recipe = (FourIngredientRecipe) object;
                presenter.showItemName(recipe.resultId);
                break;
            }
            case 7: {
                // The argument must be a SimpleNode; it is used here through its ResettableState
                // type.
                ResettableState resettableState = (SimpleNode) object;
                if (presenter.store.getCardsWithCost().isEmpty()) {
                    Dialog dialog = presenter.host.disposables.get(Dialog.class);
                    dialog.setSeverity(1);
                    dialog.setMessage(ServerMessage.SHOP_BUY_EMPTY);
                    dialog.show(presenter.model.emptyStage);
                    // setAllFlags runs only when the notice is shown; when cards are available the
                    // node is left as it is.
                    resettableState.setAllFlags();
                }
                break;
            }
            // Any kind above 7 takes this sell-side check.
            default: {
                ResettableState resettableState = (SimpleNode) object;
                if (presenter.store.getAvailableCards().isEmpty()) {
                    Dialog dialog = presenter.host.disposables.get(Dialog.class);
                    dialog.setSeverity(1);
                    dialog.setMessage(ServerMessage.SHOP_SELL_EMPTY);
                    dialog.show(presenter.model.emptyStage);
                    resettableState.setAllFlags();
                }
                break;
            }
        }
    }
}
