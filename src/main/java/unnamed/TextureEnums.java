/*
 * Converts texture settings from small int codes to OpenGL constants, and filter names to those
 * codes. Filter codes follow the order of names in filterFromName, Nearest as 1 through
 * MipMapLinearLinear as 7. Wrap codes 1 to 3 each map to a fixed GL value.
 */
package unnamed;

public abstract class TextureEnums
{
    public static int wrapToGl(final int wrap) {
        if (wrap != 1) {
            if (wrap != 2) {
                if (wrap != 3) {
                    // Any other code throws a NullPointerException through throw null.
                    throw null;
                }
                return 10497;
            }
            else {
                return 33071;
            }
        }
        else {
            return 33648;
        }
    }
    
    public static int filterToGl(int filter) {
        switch (filter) {
            default: {
                // Codes outside 1 to 7, including 0, also end in throw null.
                throw null;
            }
            case 7: {
                return 9987;
            }
            case 6: {
                return 9986;
            }
            case 5: {
                return 9985;
            }
            case 4: {
                // Codes 1 to 4 store into filter and reach the final return, while 5 to 7 return
                // directly; code 3 (MipMap) yields the same GL value as code 7.
                filter = 9984;
                break;
            }
            case 3: {
                filter = 9987;
                break;
            }
            case 2: {
                filter = 9729;
                break;
            }
            case 1: {
                filter = 9728;
                break;
            }
        }
        return filter;
    }
    
    public static int filterFromName(final String s) {
        if (s != null) {
            if (s.equals("Nearest")) {
                return 1;
            }
            if (s.equals("Linear")) {
                return 2;
            }
            if (s.equals("MipMap")) {
                return 3;
            }
            if (s.equals("MipMapNearestNearest")) {
                return 4;
            }
            if (s.equals("MipMapLinearNearest")) {
                return 5;
            }
            if (s.equals("MipMapNearestLinear")) {
                return 6;
            }
            if (s.equals("MipMapLinearLinear")) {
                return 7;
            }
            // Matching is exact and case-sensitive; any other name throws
            // IllegalArgumentException, and null throws NullPointerException.
            throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.Texture.TextureFilter." + s);
        }
        else {
            throw new NullPointerException("Name is null");
        }
    }
}
