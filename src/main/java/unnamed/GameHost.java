package unnamed;

/**
 * The game that the launcher runs. The launcher's renderer calls these on the GL thread: create
 * once the surface first has a size, resize on every size change, render once a frame, pause and
 * resume as the activity leaves and regains the front, and dispose when it finishes.
 */
public interface GameHost {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
