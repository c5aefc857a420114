/*
 * Keeps a colour as four float channels that are meant to lie in 0..1 and converts it to and from
 * packed 32-bit ints. The int constructor, setIntBits, packRgba, toRgba and toString use
 * red-in-the-high-byte order. toIntBits and toFloatBits instead put alpha in the high byte and red
 * in the low byte, and setFloatBits reads that second layout. The float constructor, set(float...)
 * and mul clamp the channels. set(Color) and the copy constructor take the source channels as they
 * are.
 */
package unnamed;

public final class Color {
   public static final Color WHITE = new Color(1.0F, 1.0F, 1.0F, 1.0F);
   public static final Color LIGHT_GRAY = new Color(-1077952513);
   public static final Color GRAY = new Color(2139062271);
   public static final Color DARK_GRAY = new Color(1061109759);
   public static final Color BLACK = new Color(0.0F, 0.0F, 0.0F, 1.0F);
   /**
    * Has to stay below WHITE, because static fields start up in text order and WHITE would still
    * be null here if this came first.
    */
   public static final float WHITE_FLOAT_BITS = WHITE.toFloatBits();
   public static final Color CLEAR = new Color(0.0F, 0.0F, 0.0F, 0.0F);
   public static final Color CLEAR_WHITE = new Color(1.0F, 1.0F, 1.0F, 0.0F);
   public static final Color BLUE = new Color(0.0F, 0.0F, 1.0F, 1.0F);
   public static final Color NAVY = new Color(0.0F, 0.0F, 0.5F, 1.0F);
   public static final Color ROYAL_BLUE = new Color(1097458175);
   public static final Color SLATE_GRAY = new Color(1887473919);
   public static final Color SKY_BLUE = new Color(-2016482305);
   public static final Color CYAN = new Color(0.0F, 1.0F, 1.0F, 1.0F);
   public static final Color TEAL = new Color(0.0F, 0.5F, 0.5F, 1.0F);
   public static final Color GREEN = new Color(16711935);
   public static final Color CHARTREUSE = new Color(2147418367);
   public static final Color LIME_GREEN = new Color(852308735);
   public static final Color FOREST_GREEN = new Color(579543807);
   public static final Color OLIVE_DRAB = new Color(1804477439);
   public static final Color YELLOW = new Color(-65281);
   public static final Color GOLD = new Color(-2686721);
   public static final Color GOLDENROD = new Color(-626712321);
   public static final Color ORANGE = new Color(-5963521);
   public static final Color SADDLE_BROWN = new Color(-1958407169);
   public static final Color TAN = new Color(-759919361);
   public static final Color FIREBRICK = new Color(-1306385665);
   public static final Color RED = new Color(-16776961);
   public static final Color SCARLET = new Color(-13361921);
   public static final Color CORAL = new Color(-8433409);
   public static final Color SALMON = new Color(-92245249);
   public static final Color HOT_PINK = new Color(-9849601);
   public static final Color MAGENTA = new Color(1.0F, 0.0F, 1.0F, 1.0F);
   public static final Color PURPLE = new Color(-1608453889);
   public static final Color VIOLET = new Color(-293409025);
   public static final Color MAROON = new Color(-1339006721);
   // The game's own colours. No value for them survives in the files; these are plain choices:
   // light text on the dark panels, a warm highlight and a white flash that stand apart from it,
   // and a half-transparent black backdrop.
   // The tint set on a screen's root: near white, so it leaves the skin's colours readable.
   public static final Color TEXT = new Color(0.94F, 0.94F, 0.94F, 1.0F);
   // A player's title while it blinks; the blink alternates it with FLASH.
   public static final Color HIGHLIGHT = new Color(1.0F, 0.8F, 0.2F, 1.0F);
   public static final Color FLASH = new Color(1.0F, 1.0F, 1.0F, 1.0F);
   // The text inside chat bubbles, which are dark.
   public static final Color CHAT_TEXT = new Color(0.94F, 0.94F, 0.94F, 1.0F);
   // Behind an overlay label that covers the screen.
   public static final Color BACKDROP = new Color(0.0F, 0.0F, 0.0F, 0.6F);
   /**
    * The channel fields are public, so code can write values outside 0..1. Only clamp, which the
    * float setters and mul call, pulls them back into range.
    */
   public float red;
   public float green;
   public float blue;
   public float alpha;

   /**
    * The int is read as red in the high byte, then green, blue and alpha. For example, 0xFF0000FF
    * gives opaque red.
    */
   public Color(int rgba) {
      setIntBits(this, rgba);
   }

   /**
    * Reads the alpha-high layout that toFloatBits writes: alpha in bits 24-31, then blue, green,
    * and red in the low byte.
    */
   public static void setFloatBits(Color target, float bits) {
      int rawBits = Float.floatToRawIntBits(bits);
      // rescales the 0-254 alpha stored in float bits back to 0-255
      int color = rawBits | (int)((float)(rawBits >>> 24) * 1.003937F) << 24;
      target.alpha = (float)((color & -16777216) >>> 24) / 255.0F;
      target.blue = (float)((color & 16711680) >>> 16) / 255.0F;
      target.green = (float)((color & '\uff00') >>> 8) / 255.0F;
      target.red = (float)((color & 255) >>> 0) / 255.0F;
   }

   /**
    * No channel is clamped, so a value above 1 or below 0 spills into the neighbouring bytes. For
    * example, (1, 0, 0, 1) packs to 0xFF0000FF.
    */
   public static int packRgba(float r, float g, float b, float a) {
      return (int)(r * 255.0F) << 24 | (int)(g * 255.0F) << 16 | (int)(b * 255.0F) << 8 | (int)(a * 255.0F);
   }

   /**
    * Packs the channels in the same order as packRgba, and like it does no clamping.
    */
   public static int toRgba(Color color) {
      int rgb = (int)(color.red * 255.0F) << 24 | (int)(color.green * 255.0F) << 16 | (int)(color.blue * 255.0F) << 8;
      return (int)(color.alpha * 255.0F) | rgb;
   }

   /**
    * The unsigned shifts keep the top byte positive even when rgba is negative. Each byte divided
    * by 255 always lands in 0..1, so no clamp is needed.
    */
   public static void setIntBits(Color target, int rgba) {
      target.red = (float)((rgba & -16777216) >>> 24) / 255.0F;
      target.green = (float)((rgba & 16711680) >>> 16) / 255.0F;
      target.blue = (float)((rgba & '\uff00') >>> 8) / 255.0F;
      target.alpha = (float)((rgba & 255) >>> 0) / 255.0F;
   }

   /**
    * Pulls each channel into [0, 1] on its own. A NaN channel fails both comparisons and stays
    * NaN.
    */
   public final void clamp() {
      if (this.red < 0.0F) {
         this.red = 0.0F;
      } else if (this.red > 1.0F) {
         this.red = 1.0F;
      }

      if (this.green < 0.0F) {
         this.green = 0.0F;
      } else if (this.green > 1.0F) {
         this.green = 1.0F;
      }

      if (this.blue < 0.0F) {
         this.blue = 0.0F;
      } else if (this.blue > 1.0F) {
         this.blue = 1.0F;
      }

      if (this.alpha < 0.0F) {
         this.alpha = 0.0F;
      } else if (this.alpha > 1.0F) {
         this.alpha = 1.0F;
      }
   }

   /**
    * Multiplies channel by channel, then clamps. For example, 0.5 times 0.5 gives 0.25.
    */
   public final void mul(Color color) {
      this.red *= color.red;
      this.green *= color.green;
      this.blue *= color.blue;
      this.alpha *= color.alpha;
      this.clamp();
   }

   /**
    * Compares the truncated 8-bit packed values, so colours that differ by less than one step
    * count as equal. For example, red 0.5 and red 0.501 both truncate to 127.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && Color.class == o.getClass()) {
         Color color = (Color)o;
         return this.toIntBits() == color.toIntBits();
      } else {
         return false;
      }
   }

   /**
    * Unlike set(Color), this clamps after assigning.
    */
   public final void set(float r, float g, float b, float a) {
      this.red = r;
      this.green = g;
      this.blue = b;
      this.alpha = a;
      this.clamp();
   }

   /**
    * Copies the channels without clamping, so any out-of-range values in the source carry over.
    */
   public final void set(Color color) {
      this.red = color.red;
      this.green = color.green;
      this.blue = color.blue;
      this.alpha = color.alpha;
   }

   /**
    * Each channel's contribution is zero when it equals 0, which covers both 0.0 and -0.0.
    */
   @Override
   public final int hashCode() {
      int result = this.red != 0.0F ? Float.floatToIntBits(this.red) : 0;
      result = 31 * result + (this.green != 0.0F ? Float.floatToIntBits(this.green) : 0);
      result = 31 * result + (this.blue != 0.0F ? Float.floatToIntBits(this.blue) : 0);
      return 31 * result + (this.alpha != 0.0F ? Float.floatToIntBits(this.alpha) : 0);
   }

   /**
    * Packs alpha into the high byte and red into the low byte. WHITE gives 0xFFFFFFFF before the
    * mask and 0xFEFFFFFF after it.
    */
   public final float toFloatBits() {
      int a = (int)(this.alpha * 255.0F) << 24;
      int b = (int)(this.blue * 255.0F) << 16;
      int g = (int)(this.green * 255.0F) << 8;
      int r = (int)(this.red * 255.0F);
      // clears the lowest alpha bit so the packed value is never NaN
      return Float.intBitsToFloat((a | b | g | r) & -16777217);
   }

   /**
    * Uses the same alpha-high layout as toFloatBits but without the mask. That is not the layout
    * the int constructor reads.
    */
   public final int toIntBits() {
      return (int)(this.alpha * 255.0F) << 24 | (int)(this.blue * 255.0F) << 16 | (int)(this.green * 255.0F) << 8 | (int)(this.red * 255.0F);
   }

   @Override
   public final String toString() {
      // Builds the hex text in red-high order, the same order the int constructor takes.
      String value = Integer.toHexString((int)(this.red * 255.0F) << 24 | (int)(this.green * 255.0F) << 16 | (int)(this.blue * 255.0F) << 8 | (int)(this.alpha * 255.0F));

      // Adds zeros on the left up to eight digits. For example, BLACK packs to 0x000000FF, which
      // prints as "ff" and pads to "000000ff".
      while (value.length() < 8) {
         value = "0" + value;
      }

      return value;
   }

   public Color(float r, float g, float b, float a) {
      this.red = r;
      this.green = g;
      this.blue = b;
      this.alpha = a;
      this.clamp();
   }

   /**
    * Copies through set(Color), so no clamp is applied.
    */
   public Color(Color source) {
      this.set(source);
   }

   /**
    * All channels keep their default of 0, which is transparent black.
    */
   public Color() {
   }
}
