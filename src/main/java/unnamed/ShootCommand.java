/*
 * Built with a player id, a code passed as direction, and a value. When accepted with a
 * ClientListener, it finds that player's actor. If the code maps to a SoundEffect, it stops the
 * actor's current action, plays the sound and queues a stand-then-shoot animation.
 */
package unnamed;

public final class ShootCommand implements Handler2 {
	public final Integer playerId;
	public final int direction;
	public final int shotValue;

	public ShootCommand(Integer playerId, int direction, int shotValue) {
		this.playerId = playerId;
		this.direction = direction;
		this.shotValue = shotValue;
	}
	/**
	 * Plays the shoot animation and sound for the given player.
	 */
	@Override
	public void accept(Object o)
	{
		ClientListener ps = (ClientListener) o;

		ActorBase player = ps.screen.gameScreen.game.getSpell(playerId);
		// An unknown player, or a code that SoundEffect.fromCode does not recognize, leaves
		// everything unchanged.
		if(player == null)
			return;

		SoundEffect sound = SoundEffect.fromCode(direction);
		if(sound != null) {
			player.activeAction.stop();

			player.screen.app.sounds().playSoundOfType(sound, shotValue);

			// Show shoot animation
			player.resetPulse(15);
			// The SelectionSync is aimed at this player and steps through STAND, SHOOT, SHOOT once
			// the actor runs its queue.
			SelectionSync selectionSync = new SelectionSync(0);
			selectionSync.target = player;
			selectionSync.setStates(new ActionState[] { ActionState.STAND, ActionState.SHOOT, ActionState.SHOOT });
			player.enqueue(selectionSync);
		}
	}
}
