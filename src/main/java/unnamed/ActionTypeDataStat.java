package unnamed;

import j$.util.Objects;

/**
 * Data of a PacketAction that raises a stat: which stat, sent as its wire value.
 */
public final class ActionTypeDataStat implements ActionTypeData {
    public IndexPair2 stat;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ActionTypeDataStat.class != o.getClass()) return false;
        return Objects.equals(this.stat, ((ActionTypeDataStat) o).stat);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.stat, ActionTypeDataStat.class.hashCode());
    }
}
