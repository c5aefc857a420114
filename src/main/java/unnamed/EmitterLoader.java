/*
 * Reads one particle emitter from a line-based text layout into a ParticleEmitter, and frees the
 * sprite textures of the held emitters when dirty is set. parseEmitter walks the sections in a
 * strict order and calls readLine before each block to pass its header line, so the input must
 * follow that layout exactly. Many values are parsed and then dropped; parsing them still keeps
 * the reader aligned and makes malformed numbers throw. Runtime failures are wrapped with the
 * emitter's name once it is known.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;

public final class EmitterLoader implements Disposable {
   /**
    * Gates dispose: while false, dispose frees nothing.
    */
   public boolean dirty;
   /**
    * dispose casts each entry to ParticleEmitter, so only emitters may be stored here.
    */
   public final Array2 emitters = new Array2(8, true);

   public static ParticleEmitter parseEmitter(BufferedReader reader) throws IOException {
      ParticleEmitter emitter = new ParticleEmitter();
      ParticleCounter particles = new ParticleCounter(1);
      ParticleCounter emission = new ParticleCounter(1);
      ParticleChannel life = new ParticleChannel(1);
      ParticleChannel yScale = new ParticleChannel(1);
      ParticleChannel xScale = new ParticleChannel(1);
      ParticleChannel emissionAngle = new ParticleChannel(1);
      ParticleChannel velocity = new ParticleChannel(1);
      ParticleChannel angle = new ParticleChannel(1);
      ParticleChannel rotation = new ParticleChannel(1);
      ParticleChannel yOffset = new ParticleChannel(1);
      ParticleChannel transparency = new ParticleChannel(1);
      ParticleChannel tint = new ParticleChannel(0);
      // Tint starts as three 1.0 values with a one-entry timeline before load reads its block.
      tint.values = new float[]{1.0F, 1.0F, 1.0F};
      tint.timeline = new float[1];
      tint.alwaysActive = true;
      ParticleChannel lifeOffset = new ParticleChannel(1);
      ParticleChannel xOffset = new ParticleChannel(1);
      ParticleChannel spawnWidth = new ParticleChannel(1);
      ParticleChannel spawnHeight = new ParticleChannel(1);
      emitter.sprites = new Array2();
      emitter.imagePaths = new Array2();
      life.alwaysActive = true;
      emission.required = true;
      yScale.alwaysActive = true;
      transparency.alwaysActive = true;
      spawnWidth.alwaysActive = true;
      spawnHeight.alwaysActive = true;

      try {
         emitter.name = ParticleEmitter.readValue(reader, "name");
         // Passes the header line of the delay block.
         reader.readLine();
         boolean hasDelay = Boolean.parseBoolean(ParticleEmitter.readValue(reader, "active"));
         // The two delay bounds are present in the input only when active reads true; otherwise
         // the next header follows directly.
         if (hasDelay) {
            Float.parseFloat(ParticleEmitter.readValue(reader, "lowMin"));
            Float.parseFloat(ParticleEmitter.readValue(reader, "lowMax"));
         }

         reader.readLine();
         Float.parseFloat(ParticleEmitter.readValue(reader, "lowMin"));
         Float.parseFloat(ParticleEmitter.readValue(reader, "lowMax"));
         reader.readLine();
         Integer.parseInt(ParticleEmitter.readValue(reader, "minParticleCount"));
         int maxParticles = Integer.parseInt(ParticleEmitter.readValue(reader, "maxParticleCount"));
         boolean[] updatedFlags = new boolean[maxParticles];
         // Sized by maxParticleCount: a count of 5 gives five slots, and a negative count throws
         // NegativeArraySizeException, which the catch wraps with the emitter's name.
         emitter.slots = new AbstractItemState[maxParticles];
         reader.readLine();
         life.load(reader);
         reader.readLine();
         emission.read(reader);
         reader.readLine();
         particles.read(reader);
         reader.readLine();
         lifeOffset.load(reader);
         reader.readLine();
         xOffset.load(reader);
         reader.readLine();
         int spawnShape = MathUtil.parseSpawnShape(ParticleEmitter.readValue(reader, "shape"));
         // Shape 4 carries two extra lines, edges and side, that other shapes omit.
         if (spawnShape == 4) {
            boolean edges = Boolean.parseBoolean(ParticleEmitter.readValue(reader, "edges"));
            MathUtil.parseSpawnEllipseSide(ParticleEmitter.readValue(reader, "side"));
         }

         reader.readLine();
         spawnWidth.load(reader);
         reader.readLine();
         spawnHeight.load(reader);
         // Lookahead for the scale format: a "- Scale -" header means a single scale block, loaded
         // into yScale, with xScale turned off; any other header starts the y-scale block, and a
         // further header precedes the x-scale block. A stream that ends here makes trim throw a
         // NullPointerException, which is wrapped.
         String scaleBlock = reader.readLine().trim();
         if (scaleBlock.equals("- Scale -")) {
            yScale.load(reader);
            xScale.active = false;
         } else {
            yScale.load(reader);
            reader.readLine();
            xScale.load(reader);
         }

         reader.readLine();
         velocity.load(reader);
         reader.readLine();
         angle.load(reader);
         reader.readLine();
         emissionAngle.load(reader);
         reader.readLine();
         rotation.load(reader);
         reader.readLine();
         yOffset.load(reader);
         reader.readLine();
         tint.load(reader);
         reader.readLine();
         transparency.load(reader);
         reader.readLine();
         boolean attached = Boolean.parseBoolean(ParticleEmitter.readValue(reader, "attached"));
         boolean continuous = Boolean.parseBoolean(ParticleEmitter.readValue(reader, "continuous"));
         boolean aligned = Boolean.parseBoolean(ParticleEmitter.readValue(reader, "aligned"));
         boolean additive = Boolean.parseBoolean(ParticleEmitter.readValue(reader, "additive"));
         boolean behind = Boolean.parseBoolean(ParticleEmitter.readValue(reader, "behind"));
         // premultipliedAlpha and spriteMode are optional; when a line is not one of them, it is
         // handed on to the next check rather than read again.
         String line = reader.readLine();
         String nextLine;
         if (line.startsWith("premultipliedAlpha")) {
            boolean premultipliedAlpha = Boolean.parseBoolean(ParticleEmitter.parseValue(line));
            nextLine = reader.readLine();
         } else {
            nextLine = line;
         }

         // With spriteMode present, one more line is consumed; without it, nextLine itself is the
         // line before the image list.
         if (nextLine.startsWith("spriteMode")) {
            int spriteMode = MathUtil.parseSpriteMode(ParticleEmitter.parseValue(nextLine));
            reader.readLine();
         }

         Array2 imageNames = new Array2();

         // Collects image paths up to the first empty line or end of stream; an empty list results
         // when the separator comes at once.
         while ((line = reader.readLine()) != null && !line.isEmpty()) {
            imageNames.add(line);
         }

         emitter.imagePaths = imageNames;
         return emitter;
      } catch (RuntimeException re) {
         if (emitter.name == null) {
            throw re;
         } else {
            throw new RuntimeException("Error parsing emitter: " + emitter.name, re);
         }
      }
   }

   @Override
   public final void dispose() {
      // Nothing is freed unless dirty was set.
      if (this.dirty) {
         Array2 emitters = this.emitters;
         // The size is read once; the loop visits indexes 0 through size - 1.
         int size = emitters.size;

         for(int i = 0; i < size; ++i) {
            Iterator sprites = ((ParticleEmitter)emitters.get(i)).sprites.iterator();

            while(sprites.hasNext()) {
               EffectSprite modifier = (EffectSprite)sprites.next();
               // Frees the texture behind each sprite of each emitter.
               modifier.texture.dispose();
            }
         }
      }
   }
}
