package unnamed;

/**
 * Receives what a profile install reports: onResult gets a result code (1 installed, 2 already
 * installed, 3 unsupported runtime, 4 not writable, 5 format unsupported, 6 no bundled profile,
 * 7 I/O error, 8 parse error, 10 and 11 skip-file outcomes) with the exception
 * or null (9 means the metadata file was missing, and the profile is written without it), and
 * onCompressedAsset says the bundled profile was stored compressed.
 */
public interface ErrorHandler {
    void onResult(int code, Object data);

    // The name some callers use for onResult.
    default void handle(int code, Object data) {
        onResult(code, data);
    }

    void onCompressedAsset();
}
