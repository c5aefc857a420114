package unnamed;

public interface HelperContract {
}
// SKELETON
