package unnamed;

/**
 * Look of the confirm dialogs: background, the style of their input fields, of their text and of
 * their scroll pane.
 */
public final class ConfirmDialogStyle {
   public Drawable background;
   public DrawStyle fieldStyle;
   public PlayerRecord windowStyle;
   public DrawStyle scrollStyle;
}
