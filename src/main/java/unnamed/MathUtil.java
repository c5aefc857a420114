/*
 * Static helpers that translate small one-based integer codes to and from names, native format
 * codes and scale factors, plus a few arithmetic and audio shortcuts. Most lookups throw on an
 * unknown code, several by throw null, which raises a NullPointerException. getFileTypeName and
 * getJsonTypeName return the text "null" instead. The parse methods turn exact, case-sensitive
 * names into one-based codes.
 */
package unnamed;

public abstract class MathUtil {

    /**
     * Holds 1 to 82 in order; copyOfSequence copies a prefix of it.
     */
    public static final int[] sequence = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82,
    };

    /**
     * Empties the unit, card, tile and spell buffers of the given screen.
     */
    public static final void clearSlots(final int givenIndex, final GameScreen3 context) {
        context.unitBuffer.clear();
        context.cardBuffer.clear();
        context.tileBuffer.clear();
        context.spellBuffer.clear();
    }

    // Maps a Gdx2DPixmap format code to a one-based format index.
    public static int toPixmapFormatCode(final int givenFormat) {
        // For example, native code 5 gives index 4 and native code 4 gives index 7; codes outside
        // 1 to 6 throw GameException2.
        return switch (givenFormat) {
            case 1 -> 1;
            case 2 -> 3;
            case 5 -> 4;
            case 6 -> 5;
            case 3 -> 6;
            case 4 -> 7;
            default -> throw new GameException2("Unknown Gdx2DPixmap Format: " + givenFormat, 0);
        };
    }

    // Maps a one-based format index back to its Gdx2DPixmap format code.
    public static int toNativeFormat(final int givenFormat) {
        // Indices 1 and 2 both give native code 1, so index 2 does not round-trip:
        // toPixmapFormatCode(1) returns 1.
        switch (givenFormat) {
            case 1, 2 -> {
                return 1;
            }
            case 3 -> {
                return 2;
            }
            case 4 -> {
                return 5;
            }
            case 5 -> {
                return 6;
            }
            case 6 -> {
                return 3;
            }
            case 7 -> {
                return 4;
            }
            // Indices outside 1 to 7 fall through to the exception below.
            default -> {
            }
        }
        final String formatName = switch (givenFormat) {
            case 1 -> "Alpha";
            case 2 -> "Intensity";
            case 3 -> "LuminanceAlpha";
            case 4 -> "RGB565";
            case 5 -> "RGBA4444";
            case 6 -> "RGB888";
            case 7 -> "RGBA8888";
            default -> "null";
        };
        throw new GameException2("Unknown Format: " + formatName, 0);
    }

    public static int getFormatCode(final SlotCode givenSlot) {
        // The slot code is made zero-based first, so code 0 throws a NullPointerException. Code 3
        // gives index 2 and result 5, and any index other than 2 to 6 gives 1.
        final int slot = decrementChecked(givenSlot.code);
        return switch (slot) {
            case 2 -> 5;
            case 3 -> 6;
            case 4 -> 7;
            case 5 -> 8;
            case 6 -> 9;
            default -> 1;
        };
    }

    public static Integer decrementOrNull(final int givenValue) {
        // Zero maps to null rather than -1; 5 gives 4.
        return givenValue == 0 ? null : givenValue - 1;
    }

    public static float getScaleFactor(final int givenBufferType) {
        return switch (givenBufferType) {
            // Only type 2 and type 12 scale, by 0.2 and 0.5; codes outside 1 to 17 throw a
            // NullPointerException.
            case 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16, 17 -> 1.0F;
            case 2 -> 0.2F;
            case 12 -> 0.5F;
            default -> throw null;
        };

    }

    public static float scaleAndOffset(final float baseX, final float topLeftCoordinateX, final float scaleFactor2, final float offset) {
        // Moves baseX into a frame whose origin is topLeftCoordinateX, scales it, then shifts it:
        // (10 - 4) * 2 + 1 gives 13.
        return (baseX - topLeftCoordinateX) * scaleFactor2 + offset;
    }

    public static String appendInt(final int givenInt, final String currentBatch) {
        // The int goes after the string: 7 and "a" give "a7".
        return new StringBuilder(currentBatch).append(givenInt).toString();
    }

    public static void applyIndex(final AbstractScreen context2, final int index) {
        // Plays the sound at the given index once through the screen's audio.
        context2.getAudio().playOneShot(index);
    }

    // The name some callers use for applyIndex.
    public static void playSound(final AbstractScreen context2, final int index) {
        applyIndex(context2, index);
    }

    public static void requireNull(final Object object) {
        // Any non-null object throws ClassCastException; null passes.
        if (object != null) throw new ClassCastException();
    }

    public static boolean isNotNull(final Object object) {
        return object != null;
    }

    public static String getSizeSuffix(final int arch) {
        // Codes 1 to 3 give the suffixes for 32, 64 and 128; anything else throws a
        // NullPointerException.
        return switch (arch) {
            case 1 -> "_32";
            case 2 -> "_64";
            case 3 -> "_128";
            default -> throw null;
        };
    }

    public static String getArchName(final int buffer) {
        // Codes 1 to 4 give architecture names; other codes throw a NullPointerException.
        return switch (buffer) {
            case 1 -> "x86";
            case 2 -> "ARM";
            case 3 -> "RISCV";
            case 4 -> "LOONGARCH";
            default -> throw null;
        };
    }

    public static String getCategoryName(final int code) {
        // Codes 1 to 3 name list categories and 4 to 9 the item rarities; other codes throw.
        return switch (code) {
            case 1 -> "DEFAULT";
            case 2 -> "FRIEND";
            case 3 -> "IGNORE";
            case 4 -> "ITEM_NORMAL";
            case 5 -> "ITEM_RARE";
            case 6 -> "ITEM_LEGENDARY";
            case 7 -> "ITEM_UNIQUE";
            case 8 -> "ITEM_LORE";
            case 9 -> "ITEM_CURSED";
            default -> throw null;
        };
    }

    public static int decrementChecked(final int givenValue) {
        // Zero has no zero-based index, so it throws a NullPointerException; 1 gives 0 and 7 gives
        // 6.
        if (givenValue == 0) {
            throw null;
        }
        return givenValue - 1;
    }

    // The name some callers use for decrementChecked.
    public static int count(final int givenValue) {
        return decrementChecked(givenValue);
    }

    // The name some callers use for decrementChecked: the zero-based index of a one-based code.
    public static int indexOf(final int givenValue) {
        return decrementChecked(givenValue);
    }

    public static String getFileTypeName(final int typeIndex) {
        // Unlike the lookups above, an unknown code yields the text "null" instead of throwing.
        return switch (typeIndex) {
            case 1 -> "Classpath";
            case 2 -> "Internal";
            case 3 -> "External";
            case 4 -> "Absolute";
            case 5 -> "Local";
            default -> "null";
        };
    }

    public static String getJsonTypeName(final int typeCode) {
        return switch (typeCode) {
            case 1 -> "object";
            case 2 -> "array";
            case 3 -> "stringValue";
            case 4 -> "doubleValue";
            case 5 -> "longValue";
            case 6 -> "booleanValue";
            case 7 -> "nullValue";
            default -> "null";
        };
    }

    public static int parseSpawnEllipseSide(final String name) {
        // Matching is exact and case-sensitive: "both" gives 1, while "Both" throws
        // IllegalArgumentException.
        if (name == null) throw new NullPointerException("Name is null");
        if (name.equals("both")) return 1;
        if (name.equals("top")) return 2;
        if (name.equals("bottom")) return 3;
        throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.g2d.ParticleEmitter.SpawnEllipseSide." + name);
    }

    public static int parseSpawnShape(final String name) {
        if (name == null) throw new NullPointerException("Name is null");
        // Codes follow the order point, line, square, ellipse, counting from 1.
        if (name.equals("point")) return 1;
        if (name.equals("line")) return 2;
        if (name.equals("square")) return 3;
        if (name.equals("ellipse")) return 4;
        throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.g2d.ParticleEmitter.SpawnShape." + name);
    }

    public static int parseSpriteMode(final String name) {
        if (name == null) throw new NullPointerException("Name is null");
        if (name.equals("single")) return 1;
        if (name.equals("random")) return 2;
        if (name.equals("animated")) return 3;
        throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.g2d.ParticleEmitter.SpriteMode." + name);
    }

    public static int[] copyOfSequence(final int givenLength) {
        // A negative length fails when the array is created, and a length above 82 makes arraycopy
        // throw IndexOutOfBoundsException. 3 gives {1, 2, 3} and 0 gives an empty array.
        final int[] array = new int[givenLength];
        System.arraycopy(sequence, 0, array, 0, givenLength);
        return array;
    }

    /**
     * The hash of a code: the code itself, so equal codes hash alike. Code 0 is no constant and
     * throws, as a null constant would.
     */
    public static int hashOf(final int code) {
        if (code == 0) {
            throw null;
        }
        return code;
    }

    /**
     * The skin key of a party state: 1 none (after a leave or a kick), 2 invited, 3 member.
     */
    public static String stateKey(final int state) {
        return switch (state) {
            case 1 -> "none";
            case 2 -> "invited";
            case 3 -> "member";
            default -> throw null;
        };
    }

    /**
     * The skin key of a tile code, 1 to 9: "slot1" to "slot9". PaletteBuilder registers a SpritePair
     * under each, and the item badges look theirs up by the code their slot gives. Any other code
     * is no key and throws, as stateKey does.
     */
    public static String name(final int code) {
        if (code < 1 || code > 9) {
            throw null;
        }
        return "slot" + code;
    }

}
