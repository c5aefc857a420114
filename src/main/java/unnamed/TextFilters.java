package unnamed;

import android.text.InputType;

/**
 * On-screen keyboards for text fields: PASSWORD opens the keyboard for a hidden password.
 */
public final class TextFilters implements Updatable {
    public static final TextFilters PASSWORD = new TextFilters(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    /** The keyboard for fields that take only digits. */
    public static final TextFilters NUMERIC = new TextFilters(InputType.TYPE_CLASS_NUMBER);
    /**
     * The keyboard of the account form's email field, which the form names ALTERNATE (FieldMode
     * there): the text keyboard laid out for an email address.
     */
    public static final TextFilters ALTERNATE = new TextFilters(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

    public final int inputType;

    public TextFilters(int inputType) {
        this.inputType = inputType;
    }

    @Override
    public void update() {
        KeyboardCallback dl = PixmapLoader.displayManager;
        dl.view.post(new KeyboardToggleTask(dl, true, this.inputType));
    }
}
