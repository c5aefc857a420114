package unnamed;

public final class GameScreen4 extends BaseScreen implements Disposable {
	
	public static final Color BGM_ID = new Color(134_744_319);
	
	public final GameScreen3 game;

	/** The same world as game, under the name the door marking uses. */
	public final GameScreen3 overlay;

	public final InvertedYViewport renderer;

	public final TextureRegion background;

	public FrameBufferHolder frameBuffer;
	
	public GameScreen4(final AbstractScreen context) {
		super();
		this.game = new GameScreen3(context);
		this.overlay = this.game;
		this.game.active = true;
		this.renderer = new InvertedYViewport(new Size(ViewportScaler.FIT, 1.0f, 1.0f), ((GameClient) context.game).pageHolder);
		this.renderer.addActor(this.game);
		this.renderer.addActor(this.game.mapRenderer);
		
		this.background = new TextureRegion();
		// A 1 by 1 frame buffer until update() resizes it to the screen.
		this.frameBuffer = new FrameBufferHolder(1, 1);
		Canvas t = frameBuffer.getCanvas();
		t.setFilter(1, 1);
		// the background shows the frame buffer's contents, flipped vertically
		final Canvas tile = this.frameBuffer.getCanvas();
		this.background.texture = tile;
		this.background.setRegion(0, 0, tile.data.getWidth(), tile.data.getHeight());
		this.background.flip(false, true);

		this.addListener(new TouchInputAdapter(this.renderer));

		this.addListener(new ComponentListener(0, new ActionTimer(10, this)));
		
		this.renderer.root.addListener(new ActorFilter(this));
	}
	
	@Override
	public void draw(final Batch2 batch, final float parentAlpha) {
		this.ensureLayout();
		final boolean transformChildren = this.transformEnabled;
		if (transformChildren) {
		    this.beginTransform(batch, this.computeTransform());
		}
		// draw the background tinted by this actor's color and the parent alpha, then the children on top of it
		final Color color = this.color;
		batch.setColor(color.red, color.green, color.blue, color.alpha * parentAlpha);
		final TextureRegion region = this.background;
		batch.draw(region, 0.0F, 0.0F, region.regionWidth, region.regionHeight);
		this.drawChildren(batch, parentAlpha);
		if (this.transformEnabled) {
			this.endTransform(batch);
		}
	}
	
	@Override
	public Actor hit(final float localX, final float localY, final boolean framebufferOnly) {
		final Actor hitResponse = super.hit(localX, localY, framebufferOnly);
		if (hitResponse != null) return hitResponse;
		// a miss on every child still counts as a hit on this screen
		return this;
	}
	
	@Override
	public void setEnabled(final boolean value) {
		super.setEnabled(value);
		final InvertedYViewport innerStage = this.renderer;
		// Nothing changes when the renderer already has this state. Enabling requests a render;
		// disabling turns off the whole inner stage.
		if (innerStage.enabled == value) return;
		innerStage.enabled = value;
		if (value) InvertedYViewport.renderRequested = true;
		else innerStage.root.setEnabledRecursive(false);
	}
	
	@Override
	public void dispose() {
		this.game.dispose();
		this.renderer.dispose();
		this.frameBuffer.dispose();
	}
	
	/**
	 * Resizes the renderer to this screen and replaces the frame buffer when its size no longer matches.
	 */
	@Override
	public void update() {
		// Rounded to the nearest pixel and kept at least 1, e.g. 99.6 becomes 100 and 0.2 becomes
		// 1.
		final int width = Math.max((int) (this.width + 0.5f), 1);
		final int height = Math.max((int) (this.height + 0.5f), 1);
		this.renderer.viewport.width = width;
		this.renderer.viewport.height = height;
		this.renderer.viewport.update(width, height);
		FrameBufferHolder fbo = this.frameBuffer;
		// The frame buffer is rebuilt only when the size changes.
		if (fbo.size.width == width && fbo.size.height == height) {
			return;
		}
		// The old buffer is disposed before it is replaced, and the background is pointed at the
		// new buffer's canvas.
		fbo.dispose();
		fbo = new FrameBufferHolder(width, height);
		fbo.getCanvas().setFilter(1, 1);
		this.frameBuffer = fbo;
		final Canvas tile = fbo.getCanvas();
		final TextureRegion region = this.background;
		region.texture = tile;
		region.setRegion(0, 0, tile.data.getWidth(), tile.data.getHeight());
		region.flip(false, true);
	}
	
	@Override
	public void act(final float delta) {
		final InvertedYViewport renderer = this.renderer;
		renderer.update(delta);
		super.act(delta);
		
		final CameraController cameraComponent = this.game.inputRouter;
		final GameScreen3 target = cameraComponent.game;
		
		// center the target in view, offset by the projected position of the camera sprite
		final float targetX = -TextUtils.scaleDifference(cameraComponent.sprite.x, cameraComponent.sprite.y) + MathUtils.round((target.width - 64.0F) / 2.0F) + cameraComponent.offset;
		final float targetY = -TextUtils.negatedSum(cameraComponent.sprite.x, cameraComponent.sprite.y) + MathUtils.round((target.height - 32.0F) / 2.0F);
		// The last applied position is kept in the controller's width and height, so the game is
		// moved and marked dirty only when it changes.
		if (cameraComponent.width != targetX || cameraComponent.height != targetY) {
			target.setPosition(targetX, targetY);
			target.dirty = true;
			cameraComponent.width = targetX;
			cameraComponent.height = targetY;
		}

		// render the stage into the frame buffer
		this.frameBuffer.begin();
		renderer.viewport.apply();
		GlUtil.clearScreen(BGM_ID);
		// The renderer is drawn into the buffer only while this screen is visible.
		if (this.visible) renderer.draw();
		this.frameBuffer.end();
	}
	
}
