package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The open shop: its name, the cards it sells and buys (StatusRecord: item kind, buy price as
 * level, sell price as amount) and the recipes it crafts (FourIngredientRecipe). A new catalog is
 * empty; a shop list packet replaces all three.
 */
public final class ShopCatalog {
    public String name;
    public List cards = Collections.emptyList();
    public List recipes = Collections.emptyList();

    /**
     * The first card for this item kind, or null when the shop has none.
     */
    public final StatusRecord findCard(int id) {
        for (int i = 0; i < this.cards.size(); i++) {
            StatusRecord card = (StatusRecord) this.cards.get(i);
            if (card.kind.intValue() == id) {
                return card;
            }
        }
        return null;
    }
}
