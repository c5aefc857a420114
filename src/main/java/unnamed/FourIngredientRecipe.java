/*
 * Holds a result id and exactly four ParsedRange ingredients, read from and written to the binary
 * stream in that order. The count of four is fixed in code and not stored in the stream, so
 * readFrom always consumes four ranges and writeTo rejects any other list size. Both methods
 * restore the stream's chunked flag on exit, and byteLength records how far readFrom advanced.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class FourIngredientRecipe {
    public Integer resultId;
    public ArrayList ingredients;
    public int byteLength;

    public static FourIngredientRecipe readFrom(BinaryReader reader) {
        FourIngredientRecipe recipe = new FourIngredientRecipe();
        boolean chunked = reader.chunked;

        try {
            int start = reader.position;
            recipe.resultId = reader.readInt16();
            // The capacity of 4 matches the fixed count read below.
            recipe.ingredients = new ArrayList(4);
            int index = 0;

            // The loop count is constant; each ParsedRange.read advances the reader past one
            // ingredient.
            for(int count = 4; index < count; ++index) {
                ParsedRange ingredient = ParsedRange.read(reader);
                recipe.ingredients.add(ingredient);
            }

            // Position after the fourth ingredient minus the start taken before resultId.
            recipe.byteLength = reader.position - start;
        } finally {
            reader.setChunkedMode(chunked);
        }

        return recipe;
    }

    /**
     * A null field, or a list size other than 4, throws MissingFieldException after resultId has
     * already been written. With 3 ingredients the message ends "got 3.". An element that is not a
     * ParsedRange throws ClassCastException.
     */
    public static void writeTo(Writer writer, FourIngredientRecipe recipe) {
        boolean chunked = writer.chunked;

        try {
            if (recipe.resultId == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(recipe.resultId);
                if (recipe.ingredients == null) {
                    throw new MissingFieldException("");
                } else if (recipe.ingredients.size() != 4) {
                    throw new MissingFieldException("Expected ingredients.size() to be exactly 4, got " + recipe.ingredients.size() + ".");
                } else {
                    int index = 0;

                    // Writes the ingredients in list order, matching the order readFrom appends
                    // them.
                    for(int count = 4; index < count; ++index) {
                        ParsedRange ingredient = (ParsedRange)recipe.ingredients.get(index);
                        ParsedRange.write(writer, ingredient);
                    }

                }
            }
        } finally {
            // Restores the flag even when one of the checks above throws.
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            if (FourIngredientRecipe.class != otherClass) {
                return false;
            } else {
                FourIngredientRecipe that = (FourIngredientRecipe)other;
                Integer length = this.byteLength;
                // List equality compares the four ingredients pairwise in order using
                // ParsedRange.equals, and byteLength must match too.
                return length.equals(that.byteLength) && Objects.equals(this.resultId, that.resultId) && Objects.equals(this.ingredients, that.ingredients);
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.byteLength, this.resultId, this.ingredients);
    }
}
