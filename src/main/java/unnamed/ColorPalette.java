package unnamed;

public abstract class ColorPalette {
   /**
    * Shared name-to-colour table, filled once when the class loads.
    */
   public static final q40 PALETTE = new q40();

   static {
      // Cleared before the entries are added.
      PALETTE.a();
      // Keys are upper-case names. A lookup must use the same spelling and case to find an entry.
      PALETTE.i("CLEAR", id.k);
      PALETTE.i("CLEAR_WHITE", id.l);
      PALETTE.i("BLACK", id.i);
      PALETTE.i("WHITE", id.e);
      PALETTE.i("LIGHT_GRAY", id.f);
      PALETTE.i("GRAY", id.g);
      PALETTE.i("DARK_GRAY", id.h);
      PALETTE.i("BLUE", id.m);
      PALETTE.i("NAVY", id.n);
      PALETTE.i("ROYAL", id.o);
      PALETTE.i("SLATE", id.p);
      PALETTE.i("SKY", id.q);
      PALETTE.i("CYAN", id.r);
      PALETTE.i("TEAL", id.s);
      PALETTE.i("GREEN", id.t);
      PALETTE.i("CHARTREUSE", id.u);
      PALETTE.i("LIME", id.v);
      PALETTE.i("FOREST", id.w);
      PALETTE.i("OLIVE", id.x);
      PALETTE.i("YELLOW", id.y);
      PALETTE.i("GOLD", id.z);
      PALETTE.i("GOLDENROD", id.A);
      PALETTE.i("ORANGE", id.B);
      PALETTE.i("BROWN", id.C);
      PALETTE.i("TAN", id.D);
      PALETTE.i("FIREBRICK", id.E);
      PALETTE.i("RED", id.F);
      PALETTE.i("SCARLET", id.G);
      PALETTE.i("CORAL", id.H);
      PALETTE.i("SALMON", id.I);
      PALETTE.i("PINK", id.J);
      PALETTE.i("MAGENTA", id.K);
      PALETTE.i("PURPLE", id.L);
      PALETTE.i("VIOLET", id.M);
      PALETTE.i("MAROON", id.N);
   }
}
