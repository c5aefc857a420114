/*
 * A hidden, non-touchable element holding a top bar and a dialog body, both styled from the
 * "default" ShaderRecord in the screen's uiRoot. getRatio and getLevel report the bar's values,
 * and update places the body relative to the bar. initLayout makes it visible, slides the body and
 * queues a TimedTask after 1.2 seconds.
 */
package unnamed;

public final class MainMenuStage extends LayoutElement
{
    public final ShaderRecord config;
    public final AnimatedSprite topBar;
    public final DialogWindow body;
    
    public MainMenuStage(final AbstractScreen context) {
        super();
        final ShaderRecord value = (ShaderRecord) context.uiRoot.get(ShaderRecord.class, "default");
        this.config = value;
        this.topBar = new AnimatedSprite(this.config.barStyle);
        this.body = new DialogWindow(null, this.config.primary);
        this.addChild(this.topBar);
        this.addChild(this.body);
        // Starts invisible with touchMode 2; initLayout switches to visible with touchMode 1.
        this.visible = false;
        this.touchMode = 2;
        this.relayout();
    }
    
    @Override
    public final float getRatio() {
        return this.topBar.getRatio();
    }
    
    @Override
    public final float getLevel() {
        return this.topBar.getLevel();
    }
    
    @Override
    public final void update() {
        final AnimatedSprite topBar = this.topBar;
        final float width = topBar.getRatio();
        final DialogWindow body = this.body;
        // The body sits half the ratio difference in and 1 above the bar's level; e.g. bar ratio
        // 100 and body ratio 60 put it at x 20.
        body.setPosition((width - body.getRatio()) / 2.0f, topBar.getLevel() + 1.0f);
    }
    
    @Override
    public final void act(final float delta) {
        // Every delta reaches the superclass raised by 1e-6.
        super.act(delta + 1.0E-6f);
    }
    
    public final void initLayout() {
        final Actor body = this.body;
        // The body's and this element's actions are cleared first so repeated calls do not stack
        // slides or delayed tasks.
        body.clearActions();
        final SlideAction slide = ActionFactory.obtain(SlideAction.class);
        slide.distance = 12.0f;
        slide.duration = 1.2f;
        body.addAction(slide);
        this.visible = true;
        this.touchMode = 1;
        this.clearActions();
        // The 1.2-second delay equals the slide's duration.
        this.addAction(ActionFactory.delay(1.2f, ActionFactory.obtain(TimedTask.class)));
    }
}
