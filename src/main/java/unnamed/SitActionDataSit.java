package unnamed;

import j$.util.Objects;

/**
 * The data of a SitActionPacket whose action is to sit: where to sit.
 */
public final class SitActionDataSit {
    public PairPacket2 target;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SitActionDataSit.class != o.getClass()) return false;
        return Objects.equals(this.target, ((SitActionDataSit) o).target);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.target);
    }
}
