/*
 * Sets up an OpenGL ES surface that draws through the given renderer and picks the soft keyboard's
 * input type from inputMode each time the system asks for an input connection. The constructor
 * installs custom EGL context and config choosers, and onMeasure always takes the full size the
 * parent offers.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import net.limbeo.client.android.AndroidLauncher;

/**
 * Android surface view used for rendering and text input.
 */
public final class GameSurfaceView extends GLSurfaceView {
	/**
	 * Read on every onCreateInputConnection call, so a change affects only connections created
	 * afterwards; starts at 1.
	 */
	public int inputMode = 1;

	/**
	 * Static, so all instances share it; each constructor call sets it to 2.
	 */
	public static int eglVersion;

	@Override
	public final InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
		if (outAttrs != null) {
			// OR-ed in, so options the caller already set are kept.
			outAttrs.imeOptions |= 0x10000000;
			// keyboard type depends on the current input mode
			switch (MathUtil.decrementChecked(inputMode)) {
				case 1: {
					outAttrs.inputType = 2;
					break;
				}
				case 2: {
					outAttrs.inputType = 3;
					break;
				}
				case 3: {
					outAttrs.inputType = 33;
					break;
				}
				case 4: {
					outAttrs.inputType = 129;
					break;
				}
				case 5: {
					outAttrs.inputType = 17;
					break;
				}
				// Any mode value the helper returns outside 1 to 5 falls through to this type.
				default: {
					outAttrs.inputType = 524433;
					break;
				}
			}
		}
		// A connection is returned even when outAttrs is null; only the keyboard setup above is
		// skipped.
		return new GameInputConnection(this, this);
	}
	public final ProfileInstallReporter renderer;

	public GameSurfaceView(final AndroidLauncher c, final ProfileInstallReporter r) {
		super(c);

		eglVersion = 2;
		this.renderer = r;

		this.setEGLContextFactory(new EglContextFactory());
		// One-element scratch buffer and an alpha size of 0 are set before the chooser is handed
		// to the view.
		final EglConfigChooser es = new EglConfigChooser();
		es.valueBuffer = new int[1];
		es.alphaSize = 0;
		this.setEGLConfigChooser(es);
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public final void onMeasure(
		final int widthSpec,
		final int heightSpec) {
		// Throws a NullPointerException here if the view was built with a null renderer.
		this.renderer.getClass();

		final int width = View.MeasureSpec.getSize(widthSpec), height = View.MeasureSpec.getSize(heightSpec);

		this.setMeasuredDimension(
			width,
			height);
	}
}
