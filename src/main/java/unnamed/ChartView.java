package unnamed;

public final class ChartView {
}
// SKELETON
