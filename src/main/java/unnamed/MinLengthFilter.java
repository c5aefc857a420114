package unnamed;

/**
 * Mode 0 puts the name on the ignore list; any other mode makes it a friend (the add-friend prompt
 * uses mode 1). Only strings of 4 or more characters count, and the result says whether the
 * change was applied. A null or shorter value leaves the lists as they were.
 */
public final class MinLengthFilter implements Function2 {
    public final int mode;
    public final CharacterQuery owner;

    public MinLengthFilter(CharacterQuery w, int kind) {
        mode = kind;
        owner = w;
    }

    @Override
    public final Object apply(Object value0) {
        switch (mode) {
            case 0: {
                CharacterQuery q = owner;
                String value = (String) value0;

                Boolean valid = false;
                if (value != null) {
                    if (value.length() >= 4) {
                        GameContext w = q.context;
                        w.match.social.disable(value);
                        valid = true;
                    }
                }

                return valid;
            }
            default:
            {
                CharacterQuery q = owner;
                String value = (String) value0;

                Boolean valid = false;
                if (value != null) {
                    if (value.length() >= 4) {
                        GameContext w = q.context;
                        w.match.social.enable(value);
                        valid = true;
                    }
                }

                return valid;
            }
        }
    }
}
