/*
 * Checks whether cards can be played and recipes fulfilled against the state in a GameContext. The
 * constructor registers four EventConsumer handlers, numbered 0 to 3, for the listed message
 * types. applyState replaces the catalog in context.match from a ListPacket2 and then notifies
 * listeners. canPlay, isPlaceable and the two list getters read that catalog and
 * context.match.scheduler, and failed canPlay checks go to the same listener store.
 */
package unnamed;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.List;

public final class PlacementValidator {

    public final GameContext context;
    // The name some callers use for context.
    public final GameContext game;
    public final DataStore listeners;

    public PlacementValidator(GameContext context) {
        this.context = context;
        this.game = context;
        context.registerHandler(ListPacket2.class,
            new EventConsumer(this, 0));
        context.registerHandler(CompositeOp.class,
            new EventConsumer(this, 1));
        context.registerHandler(RecordTagN.class,
            new EventConsumer(this, 2));
        context.registerHandler(RecipePacket.class,
            new EventConsumer(this, 3));
        listeners = new DataStore(16);
    }

    /**
     * Stores count, strips from every recipe the ingredients matched by IndexedPredicate(3), then
     * replaces the catalog. Listeners are notified only after that.
     */
    public static void applyState(PlacementValidator self, ListPacket2 message) {
        final Integer count = message.count;
        final var context = self.context;
        context.match.status = count;
        final String name = message.name;
        final ArrayList items = message.items;
        final ArrayList entries = message.entries;
        // removeIf edits each recipe's ingredient list in place, so isPlaceable never checks the
        // removed ingredients.
        for (int index = 0, total = entries.size(); index < total; index++) {
            Collection$_EL.removeIf(
                ((FourIngredientRecipe) entries.get(index)).ingredients,
                new IndexedPredicate(3)
            );
        }
        final var catalog = context.match.catalog;
        catalog.name = name;
        catalog.cards = items;
        catalog.recipes = entries;
        // The goods come when the shop opens: each presenter shows the shop's window first.
        ObjectMapIterator shops = ((ListenerSet) self.listeners.store).iterator();
        while (shops.hasNext()) {
            ((ShopPresenter) shops.next()).open();
        }
        self.listeners.forEach(new ErrorMessage(1));
    }

    public final boolean canPlay(int cardId) {
        final var context = this.context;
        final var card = context.match.catalog.findCard(cardId);
        // An unknown card, or one with a level of zero or less, fails at once without notifying
        // listeners.
        if (card == null || card.level.intValue() <= 0) {
            return false;
        }
        final var definition = context.playerRoster.getItemData(cardId);
        final var layout = context.match.scheduler;
        final var placement = (TileEntry) layout.slots.get(cardId);
        boolean canBePlayed = false;
        if (placement == null) {
            /* Search the 14x4 grid for a free area of the card's size. */
            final int width = definition.width();
            final int height = definition.height();
            search:
            for (int row = 0; row < 5 - height; row++) {
                for (int column = 0; column < 15 - width; column++) {
                    if (layout.isAreaFree(column, row, width, height)) {
                        canBePlayed = true;
                        break search;
                    }
                }
            }
        } else {
            // A card that already has a slot uses that slot's own validity instead of the grid
            // search.
            canBePlayed = placement.valid();
        }
        final var listeners = this.listeners;
        // The checks run in the order space, limit, cost, and only the first one that fails
        // notifies listeners.
        if (!canBePlayed) {
            var it = ((ListenerSet) listeners.store).iterator();
            while (it.hasNext()) { ((PlacementListener) it.next()).onNoSpace(); }
            return false;
        }
        final var supply = context.match.cache.sync;
        // Example: first 8, weight 3 and second 10 give 11 > 10, so onOverLimit fires.
        if (supply.first.intValue() + definition.weight > supply.second.intValue()) {
            var it = ((ListenerSet) listeners.store).iterator();
            while (it.hasNext()) { ((PlacementListener) it.next()).onOverLimit(); }
            return false;
        }
        if (!context.match.scheduler.hasItem(1,
            card.level)) {
            var it = ((ListenerSet) listeners.store).iterator();
            while (it.hasNext()) { ((PlacementListener) it.next()).onCannotAfford(); }
            return false;
        }
        return true;
    }

    public final boolean isPlaceable(int cardId) {
        final var context = this.context;
        FourIngredientRecipe recipe = null;
        // Only the first recipe whose resultId equals cardId is used.
        for (final var recipeObj : context.match.catalog.recipes) {
            final var candidate = (FourIngredientRecipe) recipeObj;
            if (cardId == candidate.resultId.intValue()) {
                recipe = candidate;
                break;
            }
        }
        if (recipe == null) {
            return false;
        }
        final var layout = context.match.scheduler;
        // Each remaining ingredient's start and end go to hasItem. A recipe with no ingredients
        // left passes.
        for (final var entry : recipe.ingredients) {
            final var ingredient = (ParsedRange) entry;
            final var slot = layout.hasItem(ingredient.start, ingredient.end);
            if (!slot) {
                return false;
            }
        }
        return true;
    }

    public final ArrayList getCardsWithCost() {
        final var list = new ArrayList();
        for (final StatusRecord card : (List<StatusRecord>) context.match.catalog.cards) {
            if (card.level > 0) {
                list.add(card);
            }
        }
        return list;
    }

    public final ArrayList getAvailableCards() {
        final var list = new ArrayList();
        final var context = this.context;
        for (final StatusRecord card : (List<StatusRecord>) context.match.catalog.cards) {
            // A card is listed only when hasItem(kind, 1) holds and its amount is above zero.
            if (context.match.scheduler.hasItem(card.kind, 1) &&
                card.amount > 0) {
                list.add(card);
            }
        }
        return list;
    }

    // The name some callers use for canPlay.
    public final boolean isBuyable(int cardId) {
        return canPlay(cardId);
    }

    // The name some callers use for isPlaceable.
    public final boolean isTakeable(int cardId) {
        return isPlaceable(cardId);
    }
}
