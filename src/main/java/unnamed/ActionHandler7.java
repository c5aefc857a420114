/*
 * Runs frame animations for a GameScreen3 (modes 0 and 1) or a PulseActor (mode 2), with the mode
 * fixed at construction. Each override switches on that mode. act advances the base timer and uses
 * getLevel() as a frame index to swap texture regions. In mode 1, deactivate sets every hud object
 * to Color.CLEAR, and clearState sets them back to Color.WHITE and restarts the screen's music.
 */
package unnamed;

public final class ActionHandler7 extends BaseBuffer {
    /**
     * Read by deactivate, clearState and act, so 0, 1 and 2 each get their own behaviour from one
     * class.
     */
    public final int mode;
    /**
     * act, deactivate and clearState cast this to GameScreen3 in modes 0 and 1 and to PulseActor
     * in mode 2.
     */
    public final Actor owner;

    public ActionHandler7(int mode, GameScreen3 scr) {
        this.mode = mode;
        owner = scr;
        switch (mode) {
            case 1:
                // Mode 1 only changes duration, so frameCount and repeatCount keep their base
                // values.
                duration = 0.96f;
                break;
            default:
                // Every mode except 1 built through this constructor gets 4 frames and no count
                // limit.
                frameCount = 4;
                repeatCount = Integer.MAX_VALUE;
                // Twice the 0.96 that mode 1 uses.
                duration = 1.92f;
                break;
        }
    }

    @Override
    public void deactivate() {
        // Mode 0 has no case here, so deactivating it changes nothing.
        switch (mode) {
            case 1:
                MapState hud = ((GameScreen3) owner).hud;
                // With no hud there is nothing to recolour, and the mode ends silently.
                if (hud != null) {
                    Color color = Color.CLEAR;
                    for (SpriteBase ent : hud.objects) {
                        ent.setColor(color);
                    }
                }
                break;
            case 2:
                ((PulseActor) owner).setVisible(false);
                break;
        }
    }

    @Override
    public void clearState() {
        switch (mode) {
            case 1:
                GameScreen3 scr = (GameScreen3) owner;
                MapState hud = scr.hud;
                if (hud != null) {
                    Color color = Color.WHITE;
                    for (SpriteBase ent : hud.objects) {
                        ent.setColor(color);
                    }
                    SoundInstance music = scr.music;
                    // The state is set to 2 even when no player exists; only the restart below
                    // depends on it.
                    music.state = 2;
                    SoundPlayer player = music.soundHandle;
                    if (player != null) {
                        // The old stream is stopped before the replay, and the new id is stored so
                        // a later stop targets the stream that is playing.
                        player.soundPool.stop((int) music.streamId);
                        music.streamId = music.soundHandle.playSound(music.volume);
                    }
                }
                break;
            default:
                super.clearState();
                break;
        }
    }

    @Override
    public void act(float delta) {
        switch (mode) {
            case 0: {
                super.act(delta);
                // getLevel() is read after super.act(delta), so it reflects the frame reached this
                // tick.
                int index = getLevel();
                GameScreen3 scr = (GameScreen3) owner;
                MapState hud = scr.hud;
                if (hud != null) {
                    CollisionIndex camera = scr.camera;
                    ObjectMap map = hud.map;
                    for (SpriteBase ent : camera) {
                        // Only camera entities that have a frame array in hud.map are switched;
                        // the others keep their region.
                        if (map.containsKey(ent)) {
                            ent.set(((TextureRegion[]) map.get(ent))[index]);
                        }
                    }
                }
                break;
            }
            default:
                super.act(delta);
                break;
            case 2: {
                super.act(delta);
                PulseActor pulse = (PulseActor) owner;
                // Each counter step moves to the next block of four regions. If count returns 2,
                // then i = 8, and getLevel() 3 picks region 11.
                int i = MathUtil.count(pulse.counter) * 4;
                int index = getLevel() + i;
                pulse.layer.apply(pulse.style.regions[index]);
                break;
            }
        }
    }

    /**
     * This constructor leaves frameCount, repeatCount and duration at their base values.
     */
    public ActionHandler7(PulseActor pulse) {
        mode = 2;
        owner = pulse;
    }
}
