/*
 * Each instance holds its own ObjectMap cache plus one reassignable DrawStyle.
 */
package unnamed;

public final class SkinHolder {

    public final ObjectMap cache = new ObjectMap();
    public DrawStyle drawable;
}
