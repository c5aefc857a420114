/*
 * Turns keyboard presses into KeyAction values for the game to poll. keyDown records each keycode
 * that has a binding, and scrolled drops it again. poll walks the recorded keys and reports the
 * action of each one the display manager still reports as pressed, discarding the rest. Keys
 * without a binding are never recorded. The list poll returns is a read-only view of one buffer
 * that is reused on every call.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardInput extends ShapeListener implements BatchSource
{
    /**
     * Several keycodes share an action; for example, 20 and 47 both give WALK_DOWN, so holding
     * both makes poll report WALK_DOWN twice.
     */
    public final IntObjectMap keyBindings = new IntObjectMap();
    /**
     * Bound keycodes recorded by keyDown and not yet removed, either by scrolled or by poll's
     * pruning.
     */
    public final IntList pressedKeys;
    public final ArrayList polledActions;

    public KeyboardInput()
    {
        super(0);
        // raw keycodes bound to the actions they trigger
        this.keyBindings.put(20, KeyAction.WALK_DOWN);
        this.keyBindings.put(21, KeyAction.WALK_LEFT);
        this.keyBindings.put(19, KeyAction.WALK_UP);
        this.keyBindings.put(22, KeyAction.WALK_RIGHT);
        this.keyBindings.put(47, KeyAction.WALK_DOWN);
        this.keyBindings.put(29, KeyAction.WALK_LEFT);
        this.keyBindings.put(51, KeyAction.WALK_UP);
        this.keyBindings.put(32, KeyAction.WALK_RIGHT);
        this.keyBindings.put(62, KeyAction.ATTACK);
        this.keyBindings.put(129, KeyAction.ATTACK);
        this.keyBindings.put(130, KeyAction.ATTACK);
        this.keyBindings.put(141, KeyAction.SIT_FLOOR);
        this.keyBindings.put(52, KeyAction.SIT_FLOOR);
        this.keyBindings.put(46, KeyAction.REFRESH);
        this.keyBindings.put(142, KeyAction.REFRESH);
        this.keyBindings.put(145, KeyAction.EMOTE_HAPPY);
        this.keyBindings.put(146, KeyAction.EMOTE_DEPRESSED);
        this.keyBindings.put(147, KeyAction.EMOTE_SAD);
        this.keyBindings.put(148, KeyAction.EMOTE_ANGRY);
        this.keyBindings.put(149, KeyAction.EMOTE_CONFUSED);
        this.keyBindings.put(150, KeyAction.EMOTE_SURPRISED);
        this.keyBindings.put(151, KeyAction.EMOTE_HEARTS);
        this.keyBindings.put(152, KeyAction.EMOTE_MOON);
        this.keyBindings.put(153, KeyAction.EMOTE_SUICIDAL);
        this.keyBindings.put(144, KeyAction.EMOTE_PLAYFUL);
        this.keyBindings.put(158, KeyAction.EMOTE_EMBARRASSED);
        this.keyBindings.put(131, KeyAction.SKILL_BAR_1);
        this.keyBindings.put(132, KeyAction.SKILL_BAR_2);
        this.keyBindings.put(133, KeyAction.SKILL_BAR_3);
        this.keyBindings.put(134, KeyAction.SKILL_BAR_4);
        this.keyBindings.put(135, KeyAction.SKILL_BAR_5);
        this.keyBindings.put(136, KeyAction.SKILL_BAR_6);
        this.keyBindings.put(137, KeyAction.SKILL_BAR_7);
        this.keyBindings.put(138, KeyAction.SKILL_BAR_8);
        this.keyBindings.put(8, KeyAction.SKILL_BAR_1);
        this.keyBindings.put(9, KeyAction.SKILL_BAR_2);
        this.keyBindings.put(10, KeyAction.SKILL_BAR_3);
        this.keyBindings.put(11, KeyAction.SKILL_BAR_4);
        this.keyBindings.put(12, KeyAction.SKILL_BAR_5);
        this.keyBindings.put(13, KeyAction.SKILL_BAR_6);
        this.keyBindings.put(14, KeyAction.SKILL_BAR_7);
        this.keyBindings.put(15, KeyAction.SKILL_BAR_8);
        this.pressedKeys = new IntList();
        this.polledActions = new ArrayList();
    }

    @Override
    public final boolean keyDown(ChatEvent event, int keycode)
    {
        // An unbound key is not recorded, and the method returns false so the event is not
        // reported as handled.
        if(this.keyBindings.containsKey(keycode))
        {
            this.pressedKeys.add(keycode);
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final boolean scrolled(int keycode)
    {
        if(this.keyBindings.containsKey(keycode))
        {
            this.pressedKeys.remove(keycode);
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final List poll()
    {
        ArrayList polledActions = this.polledActions;
        polledActions.clear();
        IntList pressedKeys = this.pressedKeys;
        Array2 keys = pressedKeys.items;

        // Iterates backward so that removeAt does not shift entries still to be visited. For
        // example, with keys [20, 62, 47] and 62 no longer held, index 2 is handled before index 1
        // is removed. As a result, actions come out in the reverse of the recorded order.
        for(int keyIndex = keys.size - 1; keyIndex >= 0; keyIndex--)
        {
            int keyCode = (Integer)keys.get(keyIndex);
            IntObjectMap keyBindings = this.keyBindings;

            if(keyBindings.containsKey(keyCode))
            {
                // Checks the live key state, so a key whose release never reached scrolled is
                // still pruned here.
                if(PixmapLoader.displayManager.isKeyPressed(keyCode))
                {
                    polledActions.add((KeyAction)keyBindings.get(keyCode));
                }
                else
                {
                    pressedKeys.removeAt(keyIndex);
                }
            }
        }

        // The next poll clears and refills the same buffer, so a caller that keeps results across
        // calls must copy them.
        return DesugarCollections.unmodifiableList(polledActions);
    }
}
