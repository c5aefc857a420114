package unnamed;

/**
 * Describes a shape by its kind and a one-byte code.
 */
public class ShapeSpec {
   public final int kind;
   public final byte code;

   public ShapeSpec(int kind, byte code) {
      this.kind = kind;
      this.code = code;
   }
}
