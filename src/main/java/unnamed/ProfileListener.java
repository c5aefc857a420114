package unnamed;

/**
 * Progress of a profile install, step by step: a state change, the step reached, a step with its
 * duration, progress through the methods and a diagnostic code.
 */
public interface ProfileListener {
    void onStateChange(int state);

    void onStep(int step);

    void onRange(int step, int duration);

    void onProgress(int current, int count);

    void onCode(int code);
}
