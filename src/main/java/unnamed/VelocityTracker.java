/*
 * Tracks pointer movement by keeping the latest position and time, the last step's deltas, and up
 * to 10 past steps in parallel ring buffers. reset starts a new gesture and addSample records each
 * following point. The three history arrays must each hold at least 10 elements before either
 * method runs.
 */
package unnamed;

public final class VelocityTracker {
    public float x;
    public float y;
    public float dx;
    public float dy;
    public long time;
    public int count;
    public float[] dxHistory;
    public float[] dyHistory;
    public long[] timeHistory;

    public final void reset(float x, float y, long time) {
        this.x = x;
        this.y = y;
        this.dx = 0.0F;
        this.dy = 0.0F;
        this.count = 0;

        // All 10 slots are cleared so old steps from a previous gesture cannot mix with the new
        // one.
        for (int index = 0; index < 10; ++index) {
            this.dxHistory[index] = 0.0F;
            this.dyHistory[index] = 0.0F;
            this.timeHistory[index] = 0L;
        }

        this.time = time;
    }

    public final void addSample(float x, float y, long time) {
        float deltaX = x - this.x;
        this.dx = deltaX;
        float deltaY = y - this.y;
        this.dy = deltaY;
        this.x = x;
        this.y = y;
        // Elapsed time is taken from the previous sample, or from the reset time for the first
        // sample.
        long deltaTime = time - this.time;
        this.time = time;
        int count = this.count;
        // The histories are ring buffers of the last 10 samples.
        int slot = count % 10;
        this.dxHistory[slot] = deltaX;
        this.dyHistory[slot] = deltaY;
        this.timeHistory[slot] = deltaTime;
        // count keeps growing past 10, so sample 12 lands in slot 2 and min(count, 10) slots hold
        // data.
        this.count = count + 1;
    }
}
