/*
 * Applies string arguments to a target object, with kind choosing which fields to set. Values
 * start at args[1], so args[0] is never read. Kinds 0, 1, 2, 8, 9, 10 and the default write
 * Settings2 fields, and kinds 3 to 7 cast the target to SessionState2. A non-numeric value throws
 * NumberFormatException, too few arguments throw ArrayIndexOutOfBoundsException, and a target of
 * the wrong type throws ClassCastException.
 */
package unnamed;

public final class TextFieldSetter implements ValueSetter2 {
    public final String[] args;

    public final int kind;

    public TextFieldSetter(int kind, String[] args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public final void apply(Object target) {
        switch (this.kind) {
            // Kinds not listed set only the two offsets, like the first half of kind 1.
            default: {
                Settings2 region = (Settings2) target;
                String[] args = this.args;
                region.offsetX = Integer.parseInt(args[1]);
                region.offsetY = Integer.parseInt(args[2]);
                break;
            }
            case 8: {
                Settings2 region = (Settings2) target;
                String[] args = this.args;
                region.left = Integer.parseInt(args[1]);
                region.top = Integer.parseInt(args[2]);
                break;
            }
            case 9: {
                Settings2 region = (Settings2) target;
                String[] args = this.args;
                region.width = Integer.parseInt(args[1]);
                region.height = Integer.parseInt(args[2]);
                break;
            }
            // Sets position and size together from four values, covering kinds 8 and 9 in one
            // step.
            case 10: {
                Settings2 region = (Settings2) target;
                String[] args = this.args;
                region.left = Integer.parseInt(args[1]);
                region.top = Integer.parseInt(args[2]);
                region.width = Integer.parseInt(args[3]);
                region.height = Integer.parseInt(args[4]);
                break;
            }
            case 0: {
                Settings2 region = (Settings2) target;
                String[] args = this.args;
                region.originalWidth = Integer.parseInt(args[1]);
                region.originalHeight = Integer.parseInt(args[2]);
                break;
            }
            case 1: {
                Settings2 region = (Settings2) target;
                String[] args = this.args;
                region.offsetX = Integer.parseInt(args[1]);
                region.offsetY = Integer.parseInt(args[2]);
                region.originalWidth = Integer.parseInt(args[3]);
                region.originalHeight = Integer.parseInt(args[4]);
                break;
            }
            case 2: {
                Settings2 region = (Settings2) target;
                String[] args = this.args;
                String value = args[1];
                // "true" means 90, "false" leaves degrees as it was, and anything else is parsed
                // as a number.
                if (!value.equals("true")) {
                    if (!value.equals("false")) {
                        region.degrees = Integer.parseInt(value);
                    }
                } else {
                    region.degrees = 90;
                }

                // rotate is true only for exactly 90 degrees, so "45" clears it and "false" keeps
                // whatever the earlier degrees gave.
                region.rotate = region.degrees == 90;
                break;
            }
            case 3: {
                SessionState2 page = (SessionState2) target;
                String[] args = this.args;
                Integer.parseInt(args[1]);
                Integer.parseInt(args[2]);
                break;
            }
            case 4: {
                SessionState2 page = (SessionState2) target;
                String name = this.args[1];
                // A null name fails here with its own message rather than inside equals.
                if (name == null) {
                    throw new NullPointerException("Name is null");
                }

                int format;
                // The match is case-sensitive and maps the seven names to 1 through 7, so "RGB565"
                // stores 4.
                if (name.equals("Alpha")) {
                    format = 1;
                } else if (name.equals("Intensity")) {
                    format = 2;
                } else if (name.equals("LuminanceAlpha")) {
                    format = 3;
                } else if (name.equals("RGB565")) {
                    format = 4;
                } else if (name.equals("RGBA4444")) {
                    format = 5;
                } else if (name.equals("RGB888")) {
                    format = 6;
                } else if (name.equals("RGBA8888")) {
                    format = 7;
                } else {
                    throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.Pixmap.Format."
                            .concat(name));
                }

                page.widthPx = format;
                break;
            }
            case 5: {
                SessionState2 page = (SessionState2) target;
                String[] args = this.args;
                // Both names go through TextureEnums, so an unknown name fails there.
                page.heightPx = TextureEnums.filterFromName(args[1]);
                page.offsetX = TextureEnums.filterFromName(args[2]);
                int glFilter = TextureEnums.filterToGl(page.heightPx);
                // 9728 = GL_NEAREST, 9729 = GL_LINEAR
                page.enabled = glFilter != 9728 && glFilter != 9729;
                break;
            }
            case 6: {
                SessionState2 page = (SessionState2) target;
                String[] args = this.args;
                // The test looks for the letter anywhere in the value, so "xy" sets both fields to
                // 3 and a value with neither leaves both untouched.
                if (!(args[1].indexOf('x') == -1)) {
                    page.offsetY = 3;
                }

                if (!(args[1].indexOf('y') == -1)) {
                    page.zIndex = 3;
                }
                break;
            }
            case 7: {
                SessionState2 page = (SessionState2) target;
                this.args[1].equals("true");
            }
        }
    }
}
