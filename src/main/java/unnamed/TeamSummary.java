package unnamed;

import java.util.List;

/**
 * A team as the team record describes it: name, members, pending invitations, rank and capacity.
 */
public final class TeamSummary {
    public final String name;
    public final List members;
    public final List pending;
    public final int rank;
    public final int capacity;

    public TeamSummary(String name, List members, List pending, int rank, int capacity) {
        this.name = name;
        this.members = members;
        this.pending = pending;
        this.rank = rank;
        this.capacity = capacity;
    }
}
