/*
 * Adapts a Bounds base to a viewport held in the Fonts view model. Hit tests and unprojection read
 * that viewport and its camera, flipping screen y against PixmapLoader.settings.height first.
 * Updates reach the base only in whole 0.03-second steps, with leftover time carried to later
 * calls. unproject reuses one scratch vector and writes into the point it is given.
 */
package unnamed;

public final class ViewportCamera extends Bounds {
	/**
	 * A scratch vector shared by every unproject call on this instance.
	 */
	public final Position3 tmpVector = new Position3();
	public float accumulatedTime;
	public final Fonts viewModel;

	public ViewportCamera(Batch2 batch, Fonts viewModel) {
		// The base is built with a STRETCH scaler at 640 by 480, while hit tests and unprojection
		// use the view model's viewport instead.
		super(new Size(ViewportScaler.STRETCH, 640, 480), batch);
		this.viewModel = viewModel;
	}

	@Override
	public final boolean contains(int screenX, int screenY) {
		int _x = this.viewModel.viewport.x;
		int _w = this.viewModel.viewport.width;
		int _y = this.viewModel.viewport.y;
		int _h = this.viewModel.viewport.height;
		// screen y grows downwards, viewport y upwards
		screenY = PixmapLoader.settings.height - 1 - screenY;
		// The ranges are half-open: x counts from _x inclusive to _x + _w exclusive. With a height
		// of 480, screenY 0 becomes 479.
		return screenX >= _x && screenX < _x + _w && screenY >= _y && screenY < _y + _h;
	}

	@Override
	public final FloatPoint unproject(FloatPoint screenCoords) {
		Position3 tmpVector = this.tmpVector;
		// z starts at 1, which the 2z - 1 step below keeps at 1.
		tmpVector.set(screenCoords.x, screenCoords.y, 1.0F);
		float viewportX = this.viewModel.viewport.x;
		float viewportY = this.viewModel.viewport.y;
		float viewportWidth = this.viewModel.viewport.width;
		float viewportHeight = this.viewModel.viewport.height;
		CameraState camera = this.viewModel.camera;
		float localX = tmpVector.x - viewportX;
		float localY = PixmapLoader.settings.height - tmpVector.y - viewportY;
		// map into normalized device coordinates, then apply the camera transform
		tmpVector.x = localX * 2.0F / viewportWidth - 1.0F;
		tmpVector.y = localY * 2.0F / viewportHeight - 1.0F;
		tmpVector.z = tmpVector.z * 2.0F - 1.0F;
		tmpVector.mul(camera.transform);
		screenCoords.x = tmpVector.x;
		screenCoords.y = tmpVector.y;
		// The input point is overwritten and returned; the transformed z is dropped.
		return screenCoords;
	}

	@Override
	public final void update(float dt) {
		// Example: 0.01 stored and dt 0.06 give a total of 0.07. floor(2.33) = 2, so step is 0.06,
		// the base advances by 0.06 and 0.01 stays.
		float total = this.accumulatedTime += dt;
		if (total >= 0.03F) {
			// advance in whole 0.03 s steps and keep the remainder for later
			float step = MathUtils.floor(total / 0.03F) * 0.03F;
			super.update(step);
			// The view model is marked dirty only when a step was actually passed to the base.
			this.viewModel.dirty = true;
			this.accumulatedTime -= step;
		}
	}
}
