package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A value picked at random between lowMin and lowMax, for counts such as the particles alive
 * and the emission rate. An inactive value is not read past its active line.
 */
public final class ParticleCounter {
   public final int kind;
   public boolean active;
   public boolean alwaysActive;
   public boolean required;
   public float lowMin;
   public float lowMax;

   public ParticleCounter(int kind) {
      this.kind = kind;
   }

   public final void read(BufferedReader reader) throws IOException {
      if (!this.alwaysActive) {
         this.active = ParticleEmitter.readBoolean(reader, "active");
      } else {
         this.active = true;
      }
      if (!this.active) return;
      this.lowMin = ParticleEmitter.readFloat(reader, "lowMin");
      this.lowMax = ParticleEmitter.readFloat(reader, "lowMax");
   }
}
