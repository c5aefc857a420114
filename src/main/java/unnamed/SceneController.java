/*
 * Subclasses supply build and listener registration. The constructors and prepare keep no state,
 * so the InsetsState passed in is dropped.
 */
package unnamed;

public abstract class SceneController {
  public SceneController() {
    this(new InsetsState());
  }

  public final void prepare() {}

  public SceneController(InsetsState state) {}

  public abstract InsetsState build();

  public abstract void addListener(InsetsEntry listener);

  public abstract void removeListener(InsetsEntry listener);
}
