/*
 * Implements Android's GLSurfaceView config chooser. It asks EGL for the configs that match a
 * minimum spec, then returns the first one with 8-bit red, green and blue and exactly the alpha
 * size set in alphaSize.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

// Picks an RGB888 config with the requested alpha size and a depth buffer of at least 16 bits.
public final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
	public static final int[] configSpec = new int[]{12324, 4, 12323, 4, 12322, 4, '\u3040', 4, 12344};
	public int alphaSize;
	/**
	 * Scratch array for attribute queries; it must be set to an array of at least one element
	 * before chooseConfig runs.
	 */
	public int[] valueBuffer;

	public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
		int[] value = this.valueBuffer;
		// A failed query yields 0 rather than throwing.
		return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : 0;
	}

	@Override
	public final javax.microedition.khronos.egl.EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		int[] count = new int[1];
		int[] spec = configSpec;
		// This first call passes no array and only learns how many configs match; the second call
		// fills an array of that size.
		egl.eglChooseConfig(display, spec, (EGLConfig[])null, 0, count);
		int configCount;
		if((configCount = count[0]) <= 0) {
			throw new IllegalArgumentException("No configs match configSpec");
		} else {
			EGLConfig[] configs = new EGLConfig[configCount];
			egl.eglChooseConfig(display, spec, configs, configCount, count);

			for(int i = 0; i < configCount; ++i) {
				EGLConfig config = configs[i];
				int depth = this.getConfigAttrib(egl, display, config, 12325);
				int stencil = this.getConfigAttrib(egl, display, config, 12326);
				if(depth >= 16 && stencil >= 0) {
					int red = this.getConfigAttrib(egl, display, config, 12324);
					int green = this.getConfigAttrib(egl, display, config, 12323);
					int blue = this.getConfigAttrib(egl, display, config, 12322);
					int alpha = this.getConfigAttrib(egl, display, config, 12321);
					if(red == 8 && green == 8 && blue == 8 && alpha == this.alphaSize) {
						return config;
					}
				}
			}

			// Reached when configs match the spec but none has the exact channel sizes.
			return null;
		}
	}
}
