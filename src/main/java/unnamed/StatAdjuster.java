/*
 * When fired, moves the chart value of a ChartScreen by the chart's step and ignores the event
 * value.
 */
package unnamed;

public final class StatAdjuster implements Handler2 {
    /**
     * 0 subtracts one step and any other value adds one, so value 10 with step 2 becomes 8 or 12.
     */
    public final int mode;
    public final ChartScreen owner;

    public StatAdjuster(ChartScreen owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void accept(final Object inputValue) {
        FixedOffsetBody chart = owner.chartView;
        switch (mode) {
            case 0: {
                var tempA = chart.value;
                chart.setValue(tempA - chart.step);
                break;
            }
            default: {
                var tempB = chart.value;
                chart.setValue(tempB + chart.step);
                break;
            }
        }
    }
}
