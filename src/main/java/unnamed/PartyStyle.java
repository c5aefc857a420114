package unnamed;

/**
 * Look of the party list: its icon, the visuals of active and in-progress members, and the label
 * text style.
 */
public final class PartyStyle {
   public Drawable icon;
   public Drawable active;
   public Drawable progress;
   public TextStyle label;
}
