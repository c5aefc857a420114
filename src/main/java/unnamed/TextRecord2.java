/*
 * Mutable text record whose toModel copies its fields into a new TextModel and turns each non-null
 * string into a numbered text entry.
 */
package unnamed;

public final class TextRecord2 {

    public String title;
    public Color primaryId;
    public Color secondaryId;
    public Color tertiaryId;
    public float width;
    public float height;
    public String label;
    public String description;
    public String footer;
    public String hint;
    public String tag;

    public static void addOptionalText(final TextModel t, final String text, final int index) {
        if (text != null) {
            final AnimationFrameInfo item = new AnimationFrameInfo();
            item.frameCount = index;
            item.name = text;
            // The list is created lazily, so a model whose strings are all null keeps texts null.
            if (t.texts == null) {
                t.texts = new Array2<>(1, true);
            }
            t.texts.add(item);
        }
    }

    public TextModel toModel() {
        final TextModel model = new TextModel();

        model.title = title;
        // Only the primary color may be null; secondary and tertiary are copied unconditionally.
        model.primaryColor = primaryId == null ? null : new Color(primaryId);
        model.secondaryColor = new Color(secondaryId);
        model.tertiaryColor = new Color(tertiaryId);

        model.width = width;
        model.height = height;

        // Entries are added in this order with codes 9, 4, 2, 5 and 6, so tag comes before hint.
        addOptionalText(model, label, 9);
        addOptionalText(model, description, 4);
        addOptionalText(model, footer, 2);
        addOptionalText(model, tag, 5);
        addOptionalText(model, hint, 6);

        return model;
    }
}
