/*
 * Describes one vertex attribute: flag, component count, GL type, normalization, alias and unit,
 * with bitIndex derived from the flag. Two attributes are equal when sameAs matches all six of
 * those; location stays mutable and outside equality.
 */
package unnamed;

public final class VertexAttribute
{
    public final int flag;
    public final String alias;
    public final int bitIndex;
    public int location;
    public final int unit;
    public final int glType;
    public final boolean normalized;
    public final int numComponents;
    
    /**
     * The third argument is ignored; flag 4 gets normalized bytes, every other flag un-normalized
     * floats, and unit is always 0.
     */
    public VertexAttribute(final int flag, final int numComponents, final int unused, final String alias) {
        // 5121 is GL_UNSIGNED_BYTE, 5126 is GL_FLOAT
        this(flag, numComponents, (flag == 4) ? 5121 : 5126, flag == 4, alias, 0);
    }
    
    public final boolean sameAs(final VertexAttribute vertexAttribute) {
        return vertexAttribute != null && this.flag == vertexAttribute.flag && this.numComponents == vertexAttribute.numComponents && this.glType == vertexAttribute.glType && this.normalized == vertexAttribute.normalized && this.alias.equals(vertexAttribute.alias) && this.unit == vertexAttribute.unit;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof VertexAttribute && this.sameAs((VertexAttribute)o);
    }
    
    @Override
    public final int hashCode() {
        // The hash mixes bitIndex, the low 8 bits of unit and numComponents, then adds the alias
        // hash; bitIndex 2, unit 0 and 3 components give ((512 + 0) * 541 + 3) * 541 = 149854295.
        // glType and normalized are left out.
        final int key = (((this.bitIndex << 8) + (this.unit & 0xff)) * 541 + this.numComponents) * 541;
        return this.alias.hashCode() + key;
    }
    
    public VertexAttribute(final int flag, final int numComponents, final int glType, final boolean normalized, final String alias, final int unit) {
        this.flag = flag;
        this.numComponents = numComponents;
        this.glType = glType;
        this.normalized = normalized;
        this.alias = alias;
        this.unit = unit;
        // bitIndex is the position of the lowest set bit of flag: flag 4 gives 2, flag 0 gives 32.
        this.bitIndex = Integer.numberOfTrailingZeros(flag);
    }
}
