/*
 * Overrides Random's core methods with a two-word generator kept in stateA and stateB. setSeed
 * spreads one long over both words, and the other methods draw nextLong values and cut them down
 * to the requested type.
 */
package unnamed;

import java.util.Random;

public final class SeededRandom extends Random {
   public long stateA;
   public long stateB;

   public SeededRandom() {
      this.setSeed((new Random()).nextLong());
   }

   @Override
   public final int next(int bits) {
      return (int)(this.nextLong() & (1L << bits) - 1L);
   }

   @Override
   public final boolean nextBoolean() {
      long value = this.nextLong();
      return (value & 1L) != 0L;
   }

   @Override
   public final void nextBytes(byte[] bytes) {
      int length = bytes.length;
      while(length != 0) {
         int count;
         if(length < 8) {
            count = length;
         } else {
            count = 8;
         }

         long value = this.nextLong();

         // fills the array from the end, eight bytes per random long
         for(int remaining = count; remaining-- != 0; value >>= 8) {
            --length;
            bytes[length] = (byte)((int)value);
         }
      }

   }

   @Override
   public final double nextDouble() {
      // The top 53 bits times 2^-53 give a value in [0, 1); nextFloat does the same with 24 bits
      // and 2^-24.
      return (double)(this.nextLong() >>> 11) * 1.1102230246251565E-16D;
   }

   @Override
   public final float nextFloat() {
      return (float)((double)(this.nextLong() >>> 40) * 5.960464477539063E-8D);
   }

   @Override
   public final int nextInt() {
      return (int)this.nextLong();
   }

   // xorshift128+ step
   @Override
   public final long nextLong() {
      long s1 = this.stateA;
      long s0 = this.stateB;
      this.stateA = s0;
      s1 ^= s1 << 23;
      this.stateB = s1 >>> 17 ^ (s1 ^ s0) ^ s0 >>> 26;
      return this.stateB + s0;
   }

   // derives both state words by repeated 64-bit finalizer mixing of the seed
   @Override
   public final void setSeed(long seed) {
      // Zero would mix to zero in both words, and an all-zero state never leaves zero, so zero is
      // replaced first.
      if(seed == 0L) {
         seed = Long.MIN_VALUE;
      }

      long mixed = (seed ^ seed >>> 33) * -49064778989728563L;
      mixed = (mixed ^ mixed >>> 33) * -4265267296055464877L;
      long first = mixed ^ mixed >>> 33;
      mixed = (first >>> 33 ^ first) * -49064778989728563L;
      mixed = (mixed >>> 33 ^ mixed) * -4265267296055464877L;
      long second = mixed ^ mixed >>> 33;
      this.stateA = first;
      this.stateB = second;
   }

   @Override
   public final int nextInt(int bound) {
      return (int)this.nextLong((long)bound);
   }

   public final long nextLong(long bound) {
      if(bound <= 0L) {
         throw new IllegalArgumentException("n must be positive");
      } else {
         long value;
         long result;
         while(true) {
            // A draw is rejected when value - result + bound - 1 overflows, which happens only in
            // the last partial block of bound values, so that block cannot bias the results below
            // bound.
            value = this.nextLong() >>> 1;
            result = value % bound;
            if((value - result + bound - 1L) >= 0L) {
               break;
            }
         }

         return result;
      }
   }
}
