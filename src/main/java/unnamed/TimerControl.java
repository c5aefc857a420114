/*
 * Contract for a timer that reports its timing values as floats and can be reset, started and
 * stopped.
 */
package unnamed;

public interface TimerControl {
	public float getDuration();
	public float getElapsed();
	public float getRemaining();
	public float getRatio();
	public float getScale();
	public float getLevel();

	public void reset();
	public void start();
	public void stop();
}
