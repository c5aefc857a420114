/*
 * Collects static helpers: tier-based sign pairs, a small printf-style formatter with a duration
 * format built on it, string checks, version parsing, two linear scale functions and a static byte
 * table. It is also an abstract value holder: wrap returns Absent.INSTANCE for null and a
 * ConstantValue for anything else, and subclasses supply getResult, isReady, addListener and
 * convert. Several methods only forward to another one under a second name, so changing the target
 * changes every alias with it.
 */
package unnamed;

public abstract class TextUtils {

    /**
     * −1 for TIER_C and TIER_D, 1 for every other tier, null included.
     */
    public static int getSideSign(Tier tier) {
        return tier == Tier.TIER_C || tier == Tier.TIER_D ? -1 : 1;
    }

    /**
     * −1 for TIER_A and TIER_D, 1 otherwise; paired with getSideSign this gives A (1, −1), B (1,
     * 1), C (−1, 1) and D (−1, −1).
     */
    public static int getOtherSideSign(Tier tier) {
        return tier == Tier.TIER_A || tier == Tier.TIER_D ? -1 : 1;
    }

    // The names some callers use for getSideSign.

    public static int facingOffsetX(Tier tier) {
        return getSideSign(tier);
    }

    public static int directionX(Tier tier) {
        return getSideSign(tier);
    }

    // The names some callers use for getOtherSideSign.

    public static int facingOffsetY(Tier tier) {
        return getOtherSideSign(tier);
    }

    public static int directionY(Tier tier) {
        return getOtherSideSign(tier);
    }

    /**
     * True at the first null or empty text; no arguments gives false.
     */
    public static boolean anyEmpty(String... texts) {
        for (String s : texts) {
            if (s == null || s.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Supports only %d and %s, with an optional 0 flag and a decimal width; each % takes the next
     * argument in order. A specifier missing after a width, too few or too many arguments, a
     * non-Number for %d or any other specifier throws IllegalArgumentException. A null format is
     * returned as is.
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            return format;
        }

        StringBuilder result = new StringBuilder(format.length() + args.length * 8);
        int i = 0, argIndex = 0;

        while (i < format.length()) {
            char c = format.charAt(i);
            // A % that is the last character is copied literally, since nothing can follow it.
            if (c == '%' && i + 1 < format.length()) {
                boolean pad = false;
                i++;

                if (format.charAt(i) == '0') {
                    pad = true;
                    i++;
                }

                int width = 0;
                while (i < format.length() && Character.isDigit(format.charAt(i))) {
                    width = width * 10 + (format.charAt(i) - '0');
                    i++;
                }

                if (i >= format.length()) {
                    throw new IllegalArgumentException();
                }

                char specifier = format.charAt(i++);

                // take the next argument
                if (argIndex >= args.length) {
                    throw new IllegalArgumentException();
                }
                Object arg = args[argIndex++];

                switch (specifier) {
                    case 'd':
                        if (!(arg instanceof Number)) {
                            throw new IllegalArgumentException();
                        }
                        // %d prints intValue, so 3.9 prints 3; width pads on the left, e.g. %05d
                        // of 42 gives 00042 and %5d gives three spaces then 42.
                        String numStr = String.valueOf(((Number) arg).intValue());
                        if (width > 0 && numStr.length() < width) {
                            for (int j = numStr.length(); j < width; j++) {
                                result.append(pad ? '0' : ' ');
                            }
                        }
                        result.append(numStr);
                        break;
                    case 's':
                        // %s ignores flag and width; a null argument prints as "null".
                        result.append(String.valueOf(arg));
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported format specifier: %" + specifier);
                }
            } else {
                result.append(c);
                i++;
            }
        }

        // Leftover arguments also throw, so the arguments must match the specifiers one for one.
        if (argIndex < args.length) {
            throw new IllegalArgumentException("Too many arguments for format string");
        }

        return result.toString();
    }

    /**
     * E.g. 125 gives "2h. 5m." and 45 gives "45m."; minutes are not zero-padded.
     */
    public static String formatDuration(int minutes) {
        int hours = minutes / 60;
        int remainingMinutes = minutes % 60;

        if (hours == 0) {
            return TextUtils.format("%sm.", remainingMinutes);
        } else {
            return TextUtils.format("%sh. %sm.", hours, remainingMinutes);
        }
    }

    /**
     * Counts distinct characters after lowercasing and needs at least three: "aAa" has one, "abc"
     * has three, and digits or symbols count like letters.
     */
    public static boolean hasEnoughLetters(String str) {
        IntHashSet mySet = new IntHashSet();
        for (int i = 0; i < str.length(); i++) {
            mySet.add(Character.toLowerCase(str.charAt(i)));
        }
        return mySet.size >= 3;
    }

    /**
     * Inclusive at both ends: min 3 and max 16 accept lengths 3 through 16.
     */
    public static boolean isLengthBetween(int min, int max, String s) {
        return s.length() >= min && s.length() <= max;
    }

    /**
     * Null inputs are always skipped and empty ones only when ignoreEmpty is set; each kept input
     * gets a newline and the last newline is removed, so (true, "a", "", "b") gives "a\nb" and
     * (false, "a", "", "b") gives "a\n\nb".
     */
    public static String joinLines(boolean ignoreEmpty, CharSequence... inputs) {
        StringBuilder buffer = new StringBuilder();
        for (CharSequence input : inputs) {
            if (input != null) {
                if (!ignoreEmpty || input.length() > 0) {
                    buffer.append(input);
                    buffer.append("\n");
                }
            }
        }

        // remove last newline
        int lastNewLine = buffer.lastIndexOf("\n");
        if (lastNewLine != -1) {
            buffer.delete(lastNewLine, lastNewLine + 1);
        }

        return buffer.toString();
    }

    /**
     * Null maps to the shared Absent.INSTANCE; any other value is held in a new ConstantValue.
     */
    public static TextUtils wrap(Object output) {
        if (output == null) {
            return Absent.INSTANCE;
        }
        return new ConstantValue(output);
    }

    // The name some callers use for wrap.
    public static TextUtils of(Object output) {
        return wrap(output);
    }

    /**
     * Wraps the handler in a new CallbackWidget built with 0 as its first argument; toListener and
     * toAction return the same.
     */
    public static CallbackWidget wrapConsumer(Handler2 consumer) {
        return new CallbackWidget(0, consumer);
    }

    // The name some callers use for wrapConsumer.
    public static CallbackWidget toListener(Handler2 consumer) {
        return wrapConsumer(consumer);
    }

    // The name some callers use for wrapConsumer.
    public static CallbackWidget toAction(Handler2 consumer) {
        return wrapConsumer(consumer);
    }



    public abstract Object getResult();

    public abstract void addListener(Handler2 consumer);

    public abstract boolean isReady();


    /**
     * Splits on literal dots and reads up to three parts, a missing part counting as 0: "1.4"
     * gives (1, 4, 0); parts after the third are ignored and a non-numeric part throws
     * NumberFormatException.
     */
    public static IntTriple parseVersion(String version) {
        String[] parts = version.split("\\.");

        int major = parts.length < 1 ? 0 : Integer.parseInt(parts[0]);
        int minor = parts.length < 2 ? 0 : Integer.parseInt(parts[1]);
        int patch = parts.length < 3 ? 0 : Integer.parseInt(parts[2]);

        IntTriple triple = new IntTriple();

        triple.first = major;
        triple.second = minor;
        triple.third = patch;

        return triple;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "hELLO" gives "Hello"; null and
     * empty input are returned unchanged.
     */
    public static String capitalize(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }
        if (input.length() == 1) {
            return input.toUpperCase();
        }
        return Character.toUpperCase(input.charAt(0)) + input.substring(1).toLowerCase();
    }

    public abstract Object convert(Object object);

    // The name some callers use for convert: the held value, or the fallback when none is held.
    public final Object orElse(Object fallback) {
        return this.convert(fallback);
    }

    /**
     * (x − y) × 32, e.g. (3, 1) gives 64.
     */
    public static float scaleDifference(float x, float y) {
        return (x - y) * 32.0F;
    }

    /**
     * −(x + y) × 16, e.g. (3, 1) gives −64; toScreenX and toScreenY forward to this method and
     * scaleDifference.
     */
    public static float negatedSum(float x, float y) {
        return -((x + y) * 16.0F);
    }

    // The name some callers use for scaleDifference.
    public static float toScreenX(float x, float y) {
        return scaleDifference(x, y);
    }

    // The name some callers use for negatedSum.
    public static float toScreenY(float x, float y) {
        return negatedSum(x, y);
    }

    public static final byte[] OPCODE_LENGTHS = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
            3, 3, 3, 3, 3, 3, 3, 5, 7, 6, 8, 6, 2, 3, 3, 4, 6, 3, 3, 3, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 3, 6, 6, 6,
            6, 11, 7, 7, 7, 8, 7, 6, 8, 8, 3, 5, 7, 6, 9, 8, 8, 7, 8, 8, 7, 7, 8, 7, 11, 7, 7, 7, 3, 5, 3, 6, 6, 3, 6,
            6, 6, 6, 6, 3, 6, 6, 2, 2, 6, 2, 8, 6, 6, 6, 6, 3, 5, 3, 6, 6, 8, 5, 5, 5, 4, 2, 4, 7, 3, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 6, 6, 6, 6, 2, 6, 3, 9,
            4, 6, 6, 3, 8, 6, 4, 6, 3, 3, 3, 6, 6, 3, 3, 3, 4, 6, 8, 8, 8, 6, 7, 7, 7, 7, 7, 7, 10, 7, 7, 7, 7, 7, 3, 3,
            3, 3, 8, 8, 8, 8, 8, 8, 8, 6, 8, 8, 8, 8, 8, 7, 7, 6, 6, 6, 6, 6, 6, 6, 10, 6, 6, 6, 6, 6, 2, 4, 4, 4, 6, 6,
            6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 5, 6, 5};
}
