package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A particle property over a particle's life. Kind 1 is a number: a low range, a high range,
 * whether it is relative, and scaling points along the timeline. Kind 0 is a colour: three
 * floats per timeline point in values.
 */
public final class ParticleChannel {
   public final int kind;
   public boolean active;
   public boolean alwaysActive;
   public float lowMin;
   public float lowMax;
   public float highMin;
   public float highMax;
   public boolean relative;
   public float[] scaling = {1.0F};
   public float[] values = {1.0F};
   public float[] timeline = {0.0F};

   public ParticleChannel(int kind) {
      this.kind = kind;
   }

   public final void load(BufferedReader reader) throws IOException {
      if (!this.alwaysActive) {
         this.active = ParticleEmitter.readBoolean(reader, "active");
      } else {
         this.active = true;
      }
      if (!this.active) return;
      if (this.kind == 0) {
         this.values = new float[ParticleEmitter.readInt(reader, "colorsCount")];
         for (int i = 0; i < this.values.length; i++) this.values[i] = ParticleEmitter.readFloat(reader, "colors" + i);
      } else {
         this.lowMin = ParticleEmitter.readFloat(reader, "lowMin");
         this.lowMax = ParticleEmitter.readFloat(reader, "lowMax");
         this.highMin = ParticleEmitter.readFloat(reader, "highMin");
         this.highMax = ParticleEmitter.readFloat(reader, "highMax");
         this.relative = ParticleEmitter.readBoolean(reader, "relative");
         this.scaling = new float[ParticleEmitter.readInt(reader, "scalingCount")];
         for (int i = 0; i < this.scaling.length; i++) this.scaling[i] = ParticleEmitter.readFloat(reader, "scaling" + i);
         this.values = this.scaling;
      }
      this.timeline = new float[ParticleEmitter.readInt(reader, "timelineCount")];
      for (int i = 0; i < this.timeline.length; i++) this.timeline[i] = ParticleEmitter.readFloat(reader, "timeline" + i);
   }
}
