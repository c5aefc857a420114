/*
 * Names the two kinds of action: moving and emoting.
 */
package unnamed;

public enum ActionKind {
	MOVE,
	EMOTE
}
