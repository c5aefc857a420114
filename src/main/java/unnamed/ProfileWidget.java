/*
 * BaseStyle subclass that adds one Color field, model, and has no behaviour of its own.
 */
package unnamed;

public final class ProfileWidget extends BaseStyle {

    public Color model;
}
