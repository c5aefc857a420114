/*
 * Applies one incoming object to the owning PlacementValidator, and kind decides how the object is
 * cast and handled: kind 0 passes a ListPacket2 to PlacementValidator.applyState, kind 1 adds an
 * item, kind 2 removes one, and every other kind crafts from a RecipePacket. The add, remove and
 * recipe branches first apply the packet's IntPairMessage2 to the match cache. They then change
 * the match scheduler's item list through TileEntry values built with item data from the player
 * roster, and finally notify the owner's listeners.
 */
package unnamed;

import java.util.ArrayList;

public final class EventConsumer implements Handler2 {
    /**
     * Fixed at construction and read by accept to pick a branch; the object passed to accept must
     * have the type that branch casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final PlacementValidator owner;

    public EventConsumer(PlacementValidator placementValidator, int i) {
        this.kind = i;
        this.owner = placementValidator;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        int index = 0;
        PlacementValidator placementValidator = this.owner;
        switch (i) {
            case 0:
                PlacementValidator.applyState(placementValidator, (ListPacket2) obj);
                return;
            case 1:
                // The header is applied to the cache and the scheduler is synced with the op's id
                // before the entry is added, so the add works on the synced list.
                CompositeOp compositeOp = (CompositeOp) obj;
                IntPairMessage2 intPairMessage2 = compositeOp.second;
                GameContext gameContext = placementValidator.context;
                gameContext.match.cache.apply(intPairMessage2);
                ArrayIterable arrayIterable = gameContext.match.scheduler;
                arrayIterable.sync(compositeOp.id);
                Span span = compositeOp.first;
                int addedId = span.start;
                int addedAmount = span.end;
                ChestDefinition addedDefinition = gameContext.playerRoster.getItemData(addedId);
                arrayIterable.add(new TileEntry(addedId, addedAmount, addedDefinition));
                // Listeners receive the added id, the amount just added and event code 3.
                placementValidator.listeners.forEach(new ItemEvent(addedId, addedAmount, 3));
                return;
            case 2:
                RecordTagN recordTagN = (RecordTagN) obj;
                IntPairMessage2 payload = recordTagN.payload;
                GameContext removeContext = placementValidator.context;
                removeContext.match.cache.apply(payload);
                ArrayIterable removeIterable = removeContext.match.scheduler;
                removeIterable.sync(recordTagN.count);
                IntPair14 intPair14 = recordTagN.header;
                int removedId = intPair14.first;
                int removedAmount = intPair14.second;
                // The count is read before the remove below, so this is the quantity left
                // afterwards: with 10 held and 4 removed, listeners get 6. The add branch instead
                // reports the amount added.
                int remaining = removeIterable.count(removedId) - removedAmount;
                ChestDefinition removedDefinition = removeContext.playerRoster.getItemData(removedId);
                removeIterable.remove(new TileEntry(removedId, removedAmount, removedDefinition));
                placementValidator.listeners.forEach(new ItemEvent(removedId, remaining, 4));
                return;
            default:
                RecipePacket recipePacket = (RecipePacket) obj;
                IntPairMessage2 header = recipePacket.header;
                GameContext recipeContext = placementValidator.context;
                ServiceRegistry2 serviceRegistry = recipeContext.match;
                DataFiles dataFiles = recipeContext.playerRoster;
                serviceRegistry.cache.apply(header);
                ArrayIterable recipeIterable = recipeContext.match.scheduler;
                // Unlike the add and remove branches, no sync is done here; the header goes only
                // to the cache.
                ArrayList arrayList = recipePacket.ingredients;
                // The size is read once before the loop, so the list is walked from index 0 to its
                // size at this point, removing each ingredient with its own amount.
                int size = arrayList.size();
                // Consume every ingredient, then add the crafted item.
                while (index < size) {
                    Span ingredient = (Span) arrayList.get(index);
                    index++;
                    int ingredientId = ingredient.start;
                    int ingredientAmount = ingredient.end;
                    ChestDefinition ingredientDefinition = dataFiles.getItemData(ingredientId);
                    recipeIterable.remove(new TileEntry(ingredientId, ingredientAmount, ingredientDefinition));
                }
                int recipeId = recipePacket.id;
                ChestDefinition recipeDefinition = dataFiles.getItemData(recipeId);
                // The crafted item is always added with amount 1, however many of each ingredient
                // were removed.
                recipeIterable.add(new TileEntry(recipeId, 1, recipeDefinition));
                // Listeners are walked through the owner's store cast to ListenerSet, and each
                // entry is treated as a ShopPresenter whose host gets MathUtil.applyIndex with 27.
                ObjectMapIterator iterator = ((ListenerSet) placementValidator.listeners.store).iterator();
                while (iterator.hasNext()) {
                    MathUtil.applyIndex(((ShopPresenter) iterator.next()).host, 27);
                }
                return;
        }
    }
}
