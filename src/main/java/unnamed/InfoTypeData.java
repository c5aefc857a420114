package unnamed;

/**
 * What follows the type in an info record: an InfoTypeDescription or the ranks (RankSet).
 */
public interface InfoTypeData {
}
