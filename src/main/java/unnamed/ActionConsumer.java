/*
 * Applies one movement update, chosen by kind, to a target looked up by targetId in the game
 * reached through the ClientListener given to accept. Kinds 0 and 1 move a CharacterActor from
 * getSpell, and kind 2 and every other value move an NpcEntity from getNpc. Kinds 0 and 2 animate
 * with a HoverAnimator whose four frames are all the first walk frame. Kind 1 and the default use
 * a MoveAction that steps through walk frames 1 to 4. A missing target makes accept do nothing.
 */
package unnamed;

public final class ActionConsumer implements Consumer2 {
    /**
     * Selects the branch in accept: 0 and 1 act on characters, 2 and any other value on NPCs.
     */
    public final int kind;
    public final int targetId;
    public final Tier position;
    public final PairPacket2 move;

    public ActionConsumer(int targetId, Tier position, PairPacket2 move, int kind) {
        this.kind = kind;
        this.targetId = targetId;
        this.position = position;
        this.move = move;
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        ActionState animFrame = ActionState.WALK_1;
        CharacterAnimation charFrame = CharacterAnimation.WALK_1;
        PairPacket2 move = this.move;
        Tier cursor = this.position;
        // The argument must be a ClientListener; anything else throws ClassCastException here,
        // before any branch runs.
        ClientListener listener = (ClientListener) obj;
        switch (kind) {
            case 0: {
                CharacterActor marker = listener.screen.gameScreen.game.getSpell(this.targetId);
                if (marker != null) {
                    marker.activeAction.stop();
                    SoundManager sounds = marker.screen.game.getSounds();
                    sounds.playOneShot(41);
                    marker.setFacing(cursor);
                    Point2 pos = marker.position;
                    // When the character already stands on the destination, its position is first
                    // set to the point shiftByDirection derives from the facing and the
                    // destination, so it no longer equals the end position given to the animation
                    // below.
                    if (ProfileInstaller.distance(pos, move) == 0) {
                        Point2 target = ProfileInstaller.shiftByDirection(cursor, move);
                        pos.x = target.x;
                        pos.y = target.y;
                    }
                    HoverAnimator anim = new HoverAnimator();
                    anim.setTarget(marker);
                    anim.setEndPosition(move);
                    // Kinds 0 and 1 both report to a DispatchConsumer4 built with the actor, while
                    // the NPC branches use a ViewConsumer.
                    anim.listener = new DispatchConsumer4(3, marker);
                    anim.setFrames(new ActionState[]{animFrame, animFrame, animFrame, animFrame});
                    marker.addAction(anim);
                    marker.moveTo(move);
                    return;
                }
                return;
            }
            case 1: {
                CharacterActor marker = listener.screen.gameScreen.game.getSpell(this.targetId);
                if (marker != null) {
                    marker.activeAction.stop();
                    marker.setFacing(cursor);
                    Point2 pos = marker.position;
                    if (ProfileInstaller.distance(pos, move) == 0) {
                        Point2 target = ProfileInstaller.shiftByDirection(cursor, move);
                        pos.x = target.x;
                        pos.y = target.y;
                    }
                    MoveAction action = new MoveAction();
                    action.setTarget(marker);
                    action.setEndPosition(move);
                    action.listener = new DispatchConsumer4(3, marker);
                    action.setFrames(new ActionState[]{animFrame, ActionState.WALK_2, ActionState.WALK_3, ActionState.WALK_4});
                    marker.addAction(action);
                    marker.moveTo(move);
                    return;
                }
                return;
            }
            case 2: {
                NpcEntity npc = listener.screen.gameScreen.game.getNpc(this.targetId);
                if (npc != null) {
                    // The tier is written, and dirty set, only when it differs, so a move on the
                    // same tier leaves the NPC's dirty flag as it was.
                    if (npc.tier != cursor) {
                        npc.tier = cursor;
                        npc.dirty = true;
                    }
                    // Only a distance of exactly 1 is animated; any other distance, including 0 or
                    // 2, places the NPC with no animation.
                    if (ProfileInstaller.distance(npc.position, move) == 1) {
                        HoverAnimator anim = new HoverAnimator();
                        anim.setTarget(npc);
                        anim.setEndPosition(move);
                        anim.listener = new ViewConsumer(npc);
                        anim.setFrames(new CharacterAnimation[]{charFrame, charFrame, charFrame, charFrame});
                        npc.addAction(anim);
                        npc.moveTo(move);
                        return;
                    }
                    // snapTo places the NPC at move, and moveTo is still called as in the animated
                    // path.
                    npc.snapTo(move);
                    npc.moveTo(move);
                    return;
                }
                return;
            }
            // Handles kind 3 and any other unmatched value, like kind 2 but with the four-step
            // walk cycle.
            default: {
                NpcEntity npc = listener.screen.gameScreen.game.getNpc(this.targetId);
                if (npc != null) {
                    if (npc.tier != cursor) {
                        npc.tier = cursor;
                        npc.dirty = true;
                    }
                    if (ProfileInstaller.distance(npc.position, move) == 1) {
                        MoveAction action = new MoveAction();
                        action.setTarget(npc);
                        action.setEndPosition(move);
                        action.listener = new ViewConsumer(npc);
                        action.setFrames(new CharacterAnimation[]{charFrame, CharacterAnimation.WALK_2, CharacterAnimation.WALK_3, CharacterAnimation.WALK_4});
                        npc.addAction(action);
                        npc.moveTo(move);
                        return;
                    }
                    npc.snapTo(move);
                    npc.moveTo(move);
                    return;
                }
            }
        }
    }

}
