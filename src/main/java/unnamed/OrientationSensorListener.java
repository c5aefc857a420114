/*
 * Copies Android sensor readings into the host's acceleration, magnetic, gyroscope and rotation
 * arrays for sensor types 1, 2, 4 and 11, which Android defines as accelerometer, magnetic field,
 * gyroscope and rotation vector. When host.screenRotation is 2, readings are copied as they
 * arrive; otherwise every reading except the magnetic one is remapped. Accuracy changes are
 * ignored.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class OrientationSensorListener implements SensorEventListener {
   public final KeyboardCallback host;

   public OrientationSensorListener(KeyboardCallback host) {
      this.host = host;
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      int type = event.sensor.getType();
      KeyboardCallback host = this.host;
      if(type == 1) {
         float[] target;
         float[] values;
         if(host.screenRotation == 2) {
            values = event.values;
            target = host.acceleration;
            System.arraycopy(values, 0, target, 0, target.length);
         } else {
            // The remap turns (x, y, z) into (y, -x, z); for example (1, 2, 3) is stored as (2,
            // -1, 3). Only the first three entries are written.
            target = host.acceleration;
            values = event.values;
            target[0] = values[1];
            target[1] = -values[0];
            target[2] = values[2];
         }
      }

      // The magnetic reading is copied unchanged whatever the rotation, and only as many values as
      // the host array holds.
      if(event.sensor.getType() == 2) {
         float[] values = event.values;
         float[] target = host.magnetic;
         System.arraycopy(values, 0, target, 0, target.length);
      }

      if(event.sensor.getType() == 4) {
         float[] target;
         float[] values;
         if(host.screenRotation == 2) {
            values = event.values;
            target = host.gyroscope;
            System.arraycopy(values, 0, target, 0, target.length);
         } else {
            target = host.gyroscope;
            values = event.values;
            target[0] = values[1];
            target[1] = -values[0];
            target[2] = values[2];
         }
      }

      if(event.sensor.getType() == 11) {
         float[] target;
         float[] values;
         if(host.screenRotation == 2) {
            values = event.values;
            target = host.rotation;
            System.arraycopy(values, 0, target, 0, target.length);
         } else {
            target = host.rotation;
            values = event.values;
            target[0] = values[1];
            target[1] = -values[0];
            target[2] = values[2];
         }
      }

   }
}
