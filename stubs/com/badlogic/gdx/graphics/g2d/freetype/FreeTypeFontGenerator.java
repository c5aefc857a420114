// Stand-in for the FreeType font generator of the GL game toolkit, written in plain Java: instead
// of the native FreeType library it loads the font file as an android.graphics.Typeface, which
// android.graphics.Paint can then draw glyphs with. The files only build it from a font file, so
// this holds only that.
package com.badlogic.gdx.graphics.g2d.freetype;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AssetFile;
import unnamed.GameException2;

public class FreeTypeFontGenerator {
    public final String name;
    public final Typeface typeface;
    public final Paint paint;

    /**
     * Loads a TrueType or OpenType font. A packaged asset is read in place; a file on disk is read
     * from its path; anything else (a class path resource) is first copied to a temporary file,
     * because a Typeface can only be made from an asset or a file.
     */
    public FreeTypeFontGenerator(AssetFile fontFile) {
        this.name = fontFile.nameWithoutExtension();
        Typeface face;
        try {
            if (fontFile.type == 2) {
                face = Typeface.createFromAsset(fontFile.assets, fontFile.path());
            } else if (fontFile.file().isFile()) {
                face = Typeface.createFromFile(fontFile.file());
            } else {
                File copy = File.createTempFile(this.name.length() < 3 ? "font" : this.name, "." + fontFile.extension());
                copy.deleteOnExit();
                try (FileOutputStream out = new FileOutputStream(copy)) {
                    out.write(fontFile.readBytes());
                }
                face = Typeface.createFromFile(copy);
            }
        } catch (IOException | RuntimeException e) {
            throw new GameException2("Couldn't load font: " + fontFile, e);
        }
        this.typeface = face;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTypeface(face);
    }
}
