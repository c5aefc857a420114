/*
 * Implements several listener interfaces, most methods as empty bodies. onResult and
 * onCompressedAsset log profile-installer outcomes under the ProfileInstaller tag. update queues a
 * KeyboardToggleTask on the display manager's view. The static enqueue fills a pooled
 * ProfileSample and appends it to a callback's entries. The two-argument constructor maps local
 * polygon vertices to texture coordinates inside a region.
 */
package unnamed;

import android.util.Log;

public final class ProfileInstallReporter implements ScreenListener, ScreenLayout, Lifecycle, ErrorHandler, ProfileListener, Updatable {

    public ProfileInstallReporter(TextureRegion textureRegion, float[] polyVertsLocal) {
        super();
        // Holds one UV value per input coordinate, laid out in the same x,y pairs as the input.
        float[] polyUvFlat = new float[polyVertsLocal.length];
        float uMin = textureRegion.u, uMax = textureRegion.u2;
        float vMin = textureRegion.v, vMax = textureRegion.v2;
        float uSpan = uMax - uMin, vSpan = vMax - vMin;
        int regionW = textureRegion.regionWidth, regionH = textureRegion.regionHeight;
        // Steps two floats at a time, so the input must have even length; an odd length reads past
        // the end on its last pair.
        for (int p = 0; p < polyVertsLocal.length; p += 2) {
            float xLocal = polyVertsLocal[p + 0], yLocal = polyVertsLocal[p + 1];
            // u moves linearly from u to u2 across the region width. With u 0.25, u2 0.75 and
            // width 100, x 40 gives 0.25 + 0.5 * 0.4 = 0.45.
            polyUvFlat[p + 0] = uMin + uSpan * (xLocal / regionW);
            // v is inverted: y 0 maps to v2, and y equal to the region height maps to v.
            polyUvFlat[p + 1] = vMin + vSpan * (1f - yLocal / regionH);
        }
    }

    public static void enqueue(KeyboardCallback callback, int tid, int methodId, int action, int depth, int wallClockDeltaMicros, long elapsedCpuTimeDeltaMicros) {
        // A pooled sample is reused rather than allocated, and each field written below replaces
        // whatever an earlier use left in it.
        ProfileSample sample = (ProfileSample) callback.pool.obtain();
        sample.timestamp = elapsedCpuTimeDeltaMicros;
        sample.action = action;
        sample.methodId = methodId;
        sample.depth = depth;
        sample.threadId = tid;
        // The wall-clock delta is stored in flags, while the CPU-time delta goes to timestamp.
        sample.flags = wallClockDeltaMicros;
        callback.entries.add(sample);
    }

    /** No screen listens yet: the choice is dropped. */
    @Override
    public void onBuyHairStyle(int index, int base) {

    }

    @Override
    public void onStateChange(int state) {

    }

    @Override
    public void update() {
        KeyboardCallback dl = PixmapLoader.displayManager;
        // The task is queued through the display manager's view instead of running here, with true
        // and 1 passed to it.
        dl.view.post(new KeyboardToggleTask(dl, true, 1));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onStep(int step) {

    }

    @Override
    public void onRange(int step1, int duration) {

    }

    @Override
    public void onProgress(int currentMethod, int count) {

    }

    @Override
    public void onCode(int diagnosticCode) {

    }

    @Override
    public void onCompressedAsset() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int resultCode, Object extra) {
        // Codes not listed here, such as 0 and 9, give an empty message that is still logged at
        // debug level.
        String message = switch(resultCode) {
                case 1 -> "RESULT_INSTALL_SUCCESS";
                case 2 -> "RESULT_ALREADY_INSTALLED";
                case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
                case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
                case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                case 4 -> "RESULT_NOT_WRITABLE";
                case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";

                case 7 -> "RESULT_IO_EXCEPTION";
                case 8 -> "RESULT_PARSE_EXCEPTION";
                default -> "";
            };

        // Codes 6, 7 and 8 carry a Throwable and are logged as errors
        if (resultCode == 7 || resultCode == 8 || resultCode == 6) {
            // extra is cast to Throwable here, so for these codes any other kind of extra throws a
            // ClassCastException.
            Log.e("ProfileInstaller", message, (Throwable) (extra));
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    public ProfileInstallReporter() {
    }
}
