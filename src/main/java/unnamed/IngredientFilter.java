package unnamed;

public final class IngredientFilter {
}
// SKELETON
