/*
 * Gathers unrelated static helpers (reflective constructor lookup, grid distance, direction
 * stepping and texture-loader choice by file extension) alongside installProfile. installProfile
 * copies a baseline profile from the app's assets into the runtime's profile file for the package.
 * It checks a stored last-update stamp to skip repeat work, then parses the profile asset into
 * Chunk arrays held on an AssetFileLoader. On some API levels it merges in a metadata asset,
 * re-encodes the chunks with the loader's key into a byte buffer, copies that buffer to the
 * profile file and records the stamp. Results and failures go to the ErrorHandler as numeric
 * codes, directly or through loader.postMessage.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.Executor;

public abstract class ProfileInstaller implements HelperContract {
    /**
     * One shared instance, created when the class loads.
     */
    public static final DefaultState2 defaultInstance = new DefaultState2();

    public static ConstructorHandle newConstructor(Class type, Class... parameterTypes) throws WrappedException {
        try {
            // getDeclaredConstructor also finds non-public constructors; both reflection failures
            // are rethrown as WrappedException naming the class.
            return new ConstructorHandle(type.getDeclaredConstructor(parameterTypes));
        } catch (SecurityException e) {
            throw new WrappedException("Security violation while getting constructor for class: ".concat(type.getName()), e);
        } catch (NoSuchMethodException e) {
            throw new WrappedException("Constructor not found for class: ".concat(type.getName()), e);
        }
    }

    public static int manhattanDistance(int x1, int y1, int x2, int y2) {
        // Example: (1,2) to (4,0) gives |2-0| + |1-4| = 5.
        return Math.abs(y1 - y2) + Math.abs(x1 - x2);
    }

    public static int distance(Point2 point, PairPacket2 pairPacket2) {
        // The pair's boxed coordinates are unboxed here, so a null coordinate throws
        // NullPointerException.
        return manhattanDistance(point.x, point.y, pairPacket2.first.intValue(), pairPacket2.second.intValue());
    }

    /** Picks the loader that matches the file's extension. */
    public static Loader createLoader(AssetFile assetFile, int format, boolean useMipMaps) {
        // A null asset yields a null loader rather than an exception.
        if (assetFile == null) {
            return null;
        }
        File file = assetFile.file;
        // Extensions are tried in order .cim, .etc1, then .ktx or .zktx; any other name is decoded
        // as an Image.
        if (file.getName().endsWith(".cim")) {
            return new ImageLoader(assetFile, PixmapLoader.loadPixmap(assetFile), format, useMipMaps);
        }
        if (file.getName().endsWith(".etc1")) {
            Etc1Loader etc1Loader = new Etc1Loader();
            // The ETC1 loader is filled field by field, starting with zero size and not prepared;
            // unlike the other branches, format is not passed to it.
            etc1Loader.width = 0;
            etc1Loader.height = 0;
            etc1Loader.prepared = false;
            etc1Loader.file = assetFile;
            etc1Loader.mipMaps = useMipMaps;
            return etc1Loader;
        } else if (file.getName().endsWith(".ktx") || file.getName().endsWith(".zktx")) {
            return new KtxLoader(assetFile, useMipMaps);
        } else {
            return new ImageLoader(assetFile, new Image(assetFile), format, useMipMaps);
        }
    }

    /** Returns the cell next to the given one in the tier's direction (1 up, 2 right, 3 down, 4 left). */
    public static Point2 shiftByDirection(Tier tier, PairPacket2 pairPacket2) {
        // A new Point2 is built, so the packet itself is never changed; only the copy is shifted.
        Point2 point = new Point2(pairPacket2.first.intValue(), pairPacket2.second.intValue());
        // Results other than 1 to 4 return the cell unshifted.
        switch (MathUtil.decrementChecked(tier.tierCode)) {
            case 1:
                point.y--;
                return point;
            case 2:
                point.x++;
                return point;
            case 3:
                point.y++;
                return point;
            case 4:
                point.x--;
                return point;
            default:
                return point;
        }
    }

    public static void writeInstallTime(PackageInfo packageInfo, File file) {
        // Same file name as the stamp read in installProfile; write errors are swallowed, so a
        // failed stamp only means the next non-forced run installs again.
        File stampFile = new File(file, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(stampFile))) {
            dataOutputStream.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException ignored) {
        }
    }

    public static void installProfile(Context context, Executor executor, ErrorHandler errorHandler, boolean force) {
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        AssetManager assets = applicationContext.getAssets();
        // Only the file name of the app's source path is passed on to the loader.
        String name = new File(applicationInfo.sourceDir).getName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info there is no update time to compare or store, so the run reports
            // code 7, completes with false and stops.
            errorHandler.onResult(7, e);
            ProfileStateWriter.complete(context, false);
            return;
        }
        File filesDir = context.getFilesDir();
        // force skips the stamp check and always attempts installation.
        if (!force) {
            // Skip when the profile was already written for this app update.
            File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            boolean upToDate = false;
            if (file.exists()) {
                try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
                    // The stamp only counts when it equals the current lastUpdateTime exactly; any
                    // read error treats the profile as out of date.
                    upToDate = dataInputStream.readLong() == packageInfo.lastUpdateTime;
                } catch (IOException e) {
                    upToDate = false;
                }
                if (upToDate) {
                    errorHandler.onResult(2, null);
                }
            }
            if (upToDate) {
                Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                ProfileStateWriter.complete(context, false);
                return;
            }
        }
        Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
        int sdkVersion = Build.VERSION.SDK_INT;
        // The target is primary.prof in the package's own directory under the runtime's
        // current-profiles path.
        File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        AssetFileLoader loader = new AssetFileLoader(assets, executor, errorHandler, name, profileFile);
        // With no key the loader posts code 3 with the SDK version and nothing is written.
        byte[] key = loader.key;
        boolean written;
        if (key == null) {
            loader.postMessage(3, sdkVersion);
            written = false;
        } else if (profileFile.canWrite()) {
            // loaded must be true before the transcode and copy steps below, which throw
            // IllegalStateException without it.
            loader.loaded = true;
            FileInputStream inputStream;
            try {
                // If the asset can't be opened, code 6 or 7 is reported and parsing is skipped.
                inputStream = loader.openAssetStream(assets, "dexopt/baseline.prof");
            } catch (FileNotFoundException e) {
                errorHandler.onResult(6, e);
                inputStream = null;
            } catch (IOException e) {
                errorHandler.onResult(7, e);
                inputStream = null;
            }
            byte[] magic = Splitter.profileMagic;
            if (inputStream != null) {
                Chunk[] readChunks;
                try {
                    // The first 4 bytes must match profileMagic; the next 4 are passed to
                    // readProfile along with the loader's path.
                    if (!Arrays.equals(magic, Splitter.readBytes(inputStream, 4))) {
                        throw new IllegalStateException("Invalid magic");
                    }
                    readChunks = Splitter.readProfile(inputStream, Splitter.readBytes(inputStream, 4), loader.path);
                } catch (IOException e) {
                    errorHandler.onResult(7, e);
                    readChunks = null;
                } catch (IllegalStateException e) {
                    errorHandler.onResult(8, e);
                    readChunks = null;
                } finally {
                    // The stream is closed whatever the parse outcome, and a close failure is
                    // reported as code 7.
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        errorHandler.onResult(7, e);
                    }
                }
                loader.chunks = readChunks;
            }
            Chunk[] profileChunks = loader.chunks;
            if (profileChunks != null) {
                int sdk = Build.VERSION.SDK_INT;
                // The metadata step runs only when the base profile parsed; the switch narrows it
                // to API 24, 25 and 31 to 33.
                if (sdk >= 24 && sdk <= 33) {
                    // The metadata profile is only read on these API levels.
                    switch (sdk) {
                        case 24:
                        case 25:
                        case 31:
                        case 32:
                        case 33: {
                            AssetFileLoader withMetadata;
                            // If the metadata stream is null, loader.chunks keeps the base profile
                            // unchanged.
                            try (FileInputStream metadataStream = loader.openAssetStream(assets, "dexopt/baseline.profm")) {
                                if (metadataStream != null) {
                                    if (!Arrays.equals(Splitter.metadataMagic, Splitter.readBytes(metadataStream, 4))) {
                                        throw new IllegalStateException("Invalid magic");
                                    }
                                    // readMetadata combines the metadata with the key and the base
                                    // chunks, and its result replaces loader.chunks.
                                    loader.chunks = Splitter.readMetadata(metadataStream, Splitter.readBytes(metadataStream, 4), key, profileChunks);
                                    withMetadata = loader;
                                } else {
                                    withMetadata = null;
                                }
                            } catch (FileNotFoundException e) {
                                errorHandler.onResult(9, e);
                                withMetadata = null;
                            } catch (IOException e) {
                                errorHandler.onResult(7, e);
                                withMetadata = null;
                            } catch (IllegalStateException e) {
                                // Bad metadata magic clears the chunks so nothing is transcoded,
                                // while open or read errors keep the base chunks.
                                loader.chunks = null;
                                errorHandler.onResult(8, e);
                                withMetadata = null;
                            }
                            if (withMetadata != null) {
                                loader = withMetadata;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            ErrorHandler loaderErrorHandler = loader.errorHandler;
            Chunk[] transcodeChunks = loader.chunks;
            byte[] loaderKey = loader.key;
            // Transcoding needs both chunks and key; the output is the magic, then the key, then
            // the body from writeProfile.
            if (transcodeChunks != null && loaderKey != null) {
                if (!loader.loaded) {
                    throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                }
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    byteArrayOutputStream.write(magic);
                    byteArrayOutputStream.write(loaderKey);
                    // When writeProfile returns false, code 5 is reported and no buffer is kept,
                    // so nothing is copied later.
                    if (!Splitter.writeProfile(byteArrayOutputStream, loaderKey, transcodeChunks)) {
                        loaderErrorHandler.onResult(5, null);
                        loader.chunks = null;
                    } else {
                        loader.buffer = byteArrayOutputStream.toByteArray();
                    }
                } catch (IOException e) {
                    loaderErrorHandler.onResult(7, e);
                } catch (IllegalStateException e) {
                    loaderErrorHandler.onResult(8, e);
                }
                // Chunks are dropped after transcoding whatever the outcome.
                loader.chunks = null;
            }
            byte[] buffer = loader.buffer;
            if (buffer == null) {
                written = false;
            } else {
                if (!loader.loaded) {
                    throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                }
                try {
                    try (InputStream byteArrayInputStream = new ByteArrayInputStream(buffer);
                         OutputStream fileOutputStream = new FileOutputStream(loader.file)) {
                        // The buffer is copied in 512-byte blocks until read returns -1 at the end
                        // of the array.
                        byte[] copyBuffer = new byte[512];
                        while (true) {
                            int read = byteArrayInputStream.read(copyBuffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(copyBuffer, 0, read);
                        }
                        loader.postMessage(1, null);
                    }
                    written = true;
                } catch (FileNotFoundException e) {
                    loader.postMessage(6, e);
                    written = false;
                } catch (IOException e) {
                    loader.postMessage(7, e);
                    written = false;
                } finally {
                    // Buffer and chunks are cleared whether or not the copy succeeded.
                    loader.buffer = null;
                    loader.chunks = null;
                }
            }
            // The stamp is written only after a successful copy, so any failure makes the next
            // non-forced run try again.
            if (written) {
                writeInstallTime(packageInfo, filesDir);
            }
        } else {
            loader.postMessage(4, null);
            written = false;
        }
        // complete gets true only when the profile was written and force was set.
        ProfileStateWriter.complete(context, written && force);
    }
}
