package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The graphics files: bitmaps come out of the PE container by id, at their own size. */
@RunWith(RobolectricTestRunner.class)
public class GraphicsFileTest {

    @Test
    public void aBitmapComesOutAtItsSizeAndAnUnknownIdAsOnePixel() throws Exception {
        try (ExeBitmapReader reader = new ExeBitmapReader(new File("src/main/assets/gfx/gfx002.egf"))) {
            Image icons = reader.nameWithIndex(132);
            assertEquals(26, icons.getWidth());
            assertEquals(312, icons.getHeight());
            Image none = reader.nameWithIndex(9999);
            assertEquals(1, none.getWidth());
            assertEquals(1, none.getHeight());
        }
    }
}
