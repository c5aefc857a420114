package unnamed;

public class StateBase {
}
// SKELETON
