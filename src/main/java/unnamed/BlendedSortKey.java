/*
 * Attribute sort key that compares by type id, then opacity, layer, order and weight, with a hash
 * built from the same fields.
 */
package unnamed;

public final class BlendedSortKey extends Attribute {

  public static final long BLENDED_ID = Attribute.register("blended");

  public int layer;

  public boolean opaque;

  public int order;

  public float weight;

  public BlendedSortKey(long type) {
    super(type);
  }

  // Orders by type, then opacity, layer and order, and finally by descending weight.
  @Override
  public int compareTo(Object o) {
    Attribute other = (Attribute) o;
    float ownWeight = weight;
    long otherType = other.typeId;
    long ownType = typeId;
    if (ownType != otherType) return (int) (ownType - otherType);
    // Reaching this cast assumes that any attribute with the same type id is a BlendedSortKey;
    // otherwise it throws ClassCastException.
    BlendedSortKey alphaSortKey = (BlendedSortKey) other;
    float otherWeight = alphaSortKey.weight;
    boolean b1 = opaque;
    boolean b2 = alphaSortKey.opaque;
    // A non-opaque key sorts before an opaque one, whatever the layer or order.
    if (b1 != b2) {
      if (!b1) {
        return -1;
      } else {
        return 1;
      }
    } else {
      int mine, theirs;
      mine = layer;
      theirs = alphaSortKey.layer;
      if (mine != theirs) return mine - theirs;
      mine = order;
      theirs = alphaSortKey.order;
      if (mine != theirs) return mine - theirs;
      // Weights within FloatCompare's tolerance count as equal; otherwise the heavier key comes
      // first, e.g. weights 2 and 1 give -1 when this key has 2.
      if (FloatCompare.approxEquals(ownWeight, otherWeight)) return 0;
      if (ownWeight < otherWeight) return 1;
      else return -1;
    }
  }

  @Override
  public int hashCode() {
    float val = weight;
    // Starts from the base hash and multiplies by 947 before adding each field; the weight enters
    // as its raw float bits.
    int result = super.hashCode() * 947 + (opaque ? 1 : 0);
    result *= 947;
    result += layer;
    result *= 947;
    result += order;
    result *= 947;
    result += Float.floatToRawIntBits(val);
    return result;
  }

}
