package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * First skin module of a screen: registers what later modules only look up and no atlas image
 * gives: the "PIXEL" image, the two chat bubble images, the default font, the text looks
 * (DrawStyle "DEFAULT" and "TRANSPARENT", TextStyle "DEFAULT"), the shared ListPair and the
 * spinner style (SpriteSet "default"). None of them comes from the game's graphics files, so all
 * are made here as plain placeholders: a white pixel, a dark bubble and a dark blue party bubble
 * with a light rim, the device's default typeface drawn into a glyph page, and looks drawn with
 * "PIXEL" in dark panels and light text.
 */
public enum LeadingInfoEntry implements EventListener {
    DEFAULT;

    // The characters the default font holds: printable ASCII and Latin-1.
    public static final String CHARACTERS;

    static {
        StringBuilder chars = new StringBuilder();
        for (char c = 32; c < 127; c++) {
            chars.append(c);
        }
        for (char c = 160; c < 256; c++) {
            chars.append(c);
        }
        CHARACTERS = chars.toString();
    }

    // Text size of the default font, in pixels.
    public static final int FONT_SIZE = 13;

    @Override
    public final void onSelect(AtlasRegistry images) {
        // Nothing comes from the atlas.
    }

    @Override
    public final void onActivate(Skin skin) {
        // PIXEL is white so that tinted copies take the tint's colour exactly.
        Image pixel = new Image(1, 1, 7);
        pixel.setPixel(0, 0, 0xFFFFFFFF);
        skin.add("PIXEL", new TextureRegion(new Canvas(pixel)), TextureRegion.class);
        pixel.dispose();

        // The bubbles are cut by ChatBubbleSkin at x 5, 7, 11, 13 and y 8, 21, so they must be
        // wider than 13 and taller than 21 pixels.
        skin.add("CHAT_BUBBLE", bubble(0x303038E0, 0xA0A0A8FF), TextureRegion.class);
        skin.add("PARTY_CHAT_BUBBLE", bubble(0x203050E0, 0x80A0E0FF), TextureRegion.class);

        skin.add("default", createFont(), BitmapFont.class);

        // The text looks the menu modules read: a text field on a dark field (DEFAULT) and on
        // nothing (TRANSPARENT), each with light text, a light cursor and a blue selection.
        skin.add("DEFAULT", field(skin, new Color(0.1F, 0.1F, 0.12F, 0.85F)), DrawStyle.class);
        skin.add("TRANSPARENT", field(skin, null), DrawStyle.class);
        TextStyle text = new TextStyle();
        text.font = skin.getFont();
        text.color = Color.TEXT;
        skin.add("DEFAULT", text, TextStyle.class);
        // The picture beside the forms: a placeholder, a dark grey 48 x 48 square.
        ListPair pair = new ListPair();
        final Drawable picture = sized(skin, new Color(0.3F, 0.3F, 0.33F, 1.0F), 48.0F, 48.0F);
        pair.source = () -> picture;
        skin.add("default", pair, ListPair.class);

        // The spinner of scroll lists: a dark bar, a grey track with a lighter 10 x 16 knob, and
        // 12 x 12 buttons that lighten while pressed.
        SpriteSet spinner = new SpriteSet();
        spinner.background = sized(skin, new Color(0.08F, 0.08F, 0.1F, 0.9F), 12.0F, 0.0F);
        ActorHolder track = new ActorHolder();
        track.drawable = sized(skin, new Color(0.3F, 0.3F, 0.33F, 1.0F), 12.0F, 0.0F);
        TextureRegionDrawable knob = new TextureRegionDrawable(skin.getRegion("PIXEL"));
        knob.minWidth = 10.0F;
        knob.minHeight = 16.0F;
        track.container = knob;
        spinner.sliderStyle = track;
        spinner.lowerButtonStyle = button(skin);
        spinner.upperButtonStyle = button(skin);
        skin.add("default", spinner, SpriteSet.class);
    }

    /** A text field look; background may be null for none. */
    public static DrawStyle field(Skin skin, Color background) {
        DrawStyle style = new DrawStyle();
        style.config = skin.getFont();
        style.skin = Color.TEXT;
        if (background != null) {
            style.background = skin.newDrawable("PIXEL", background);
        }
        style.drawB = skin.newDrawable("PIXEL", Color.TEXT);
        style.drawC = skin.newDrawable("PIXEL", new Color(0.25F, 0.4F, 0.7F, 1.0F));
        return style;
    }

    /** PIXEL tinted with color, with the given minimum size. */
    public static Drawable sized(Skin skin, Color color, float minWidth, float minHeight) {
        PaddedDrawable drawable = (PaddedDrawable) skin.newDrawable("PIXEL", color);
        drawable.minWidth = minWidth;
        drawable.minHeight = minHeight;
        return drawable;
    }

    /** A 12 x 12 square button, lighter while pressed. */
    public static Brush button(Skin skin) {
        Brush style = new Brush();
        style.up = sized(skin, new Color(0.35F, 0.35F, 0.4F, 1.0F), 12.0F, 12.0F);
        style.down = sized(skin, new Color(0.55F, 0.55F, 0.6F, 1.0F), 12.0F, 12.0F);
        return style;
    }

    /** An 18 x 26 bubble: a filled body with a one pixel rim, the last four rows a small tail. */
    public static TextureRegion bubble(int fill, int rim) {
        int width = 18;
        int height = 26;
        int body = 22;
        Image image = new Image(width, height, 7);
        for (int y = 0; y < body; y++) {
            for (int x = 0; x < width; x++) {
                boolean edge = x == 0 || y == 0 || x == width - 1 || y == body - 1;
                image.setPixel(x, y, edge ? rim : fill);
            }
        }
        // The tail narrows from 5 pixels to 2 under the middle of the body.
        for (int y = body; y < height; y++) {
            int half = (height - y) / 2 + 1;
            for (int x = width / 2 - half; x < width / 2 + half; x++) {
                image.setPixel(x, y, rim);
            }
        }
        TextureRegion region = new TextureRegion(new Canvas(image));
        image.dispose();
        return region;
    }

    /**
     * Draws every character of CHARACTERS with the default typeface in white, one cell per
     * character in rows of one page, the way CellGrid fonts are cut: every cell is a full line
     * high with the baseline at the ascent, so no glyph needs a y offset.
     */
    public static BitmapFont createFont() {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(android.graphics.Typeface.DEFAULT);
        paint.setTextSize(FONT_SIZE);
        paint.setColor(0xFFFFFFFF);
        android.graphics.Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int ascent = -metrics.ascent;
        int lineHeight = ascent + metrics.descent;
        int pageWidth = 256;

        // First pass: the cell widths and the page height.
        int count = CHARACTERS.length();
        int[] widths = new int[count];
        int x = 0;
        int rows = 1;
        for (int i = 0; i < count; i++) {
            widths[i] = Math.max(1, (int) Math.ceil(paint.measureText(CHARACTERS, i, i + 1)));
            if (x + widths[i] > pageWidth) {
                x = 0;
                rows++;
            }
            x += widths[i] + 1;
        }
        int pageHeight = rows * (lineHeight + 1);

        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(pageWidth, pageHeight, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        CellGrid data = new CellGrid();
        data.regionHeight = pageHeight;
        x = 0;
        int y = 0;
        for (int i = 0; i < count; i++) {
            if (x + widths[i] > pageWidth) {
                x = 0;
                y += lineHeight + 1;
            }
            char c = CHARACTERS.charAt(i);
            canvas.drawText(CHARACTERS, i, i + 1, x, y + ascent, paint);
            CellSpec cell = new CellSpec();
            cell.key = c;
            cell.offset = x;
            cell.style = y;
            cell.width = widths[i];
            cell.height = lineHeight;
            cell.size = widths[i];
            data.put(c, cell);
            x += widths[i] + 1;
        }
        data.spaceXadvance = data.getGlyph(' ').xadvance;
        data.name = "default";

        // Android keeps ARGB in an int; the image takes RGBA.
        Image page = new Image(pageWidth, pageHeight, 7);
        int[] row = new int[pageWidth];
        for (int py = 0; py < pageHeight; py++) {
            bitmap.getPixels(row, 0, pageWidth, 0, py, pageWidth, 1);
            for (int px = 0; px < pageWidth; px++) {
                int argb = row[px];
                page.setPixel(px, py, argb << 8 | argb >>> 24);
            }
        }
        bitmap.recycle();
        TextureRegion region = new TextureRegion(new Canvas(page));
        page.dispose();
        return new BitmapFont(data, region);
    }
}
