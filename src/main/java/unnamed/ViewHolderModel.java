/*
 * Holds one mutable Drawable reference for a view; it starts null.
 */
package unnamed;

public final class ViewHolderModel {
   public Drawable view;
}
