/*
 * Serves two unrelated roles, chosen by what the constructor is given. As a CellProvider, cellAt
 * classifies a map position as null, ENTITY, ITEM or DEFAULT. As a ValueSupplier, get does a
 * friend-store lookup or a skill-learn request depending on kind, and always returns Boolean.TRUE.
 * Only get reads kind.
 */
package unnamed;

import java.util.List;

/**
 * source and map change type with use: cellAt expects GameScreen3 and BoardLayout, while get casts
 * them by kind.
 */
public final class MapCellSupplier implements CellProvider, ValueSupplier {
	public final Object source;
	public final Object map;

	public MapCellSupplier(Object source, Object object, int kind)
	{
		super();
		this.kind = kind;
		this.source = source;
		this.map = object;
	}
	@Override
	public Style cellAt(int x, int y)
	{
		GameScreen3 gameScreen = (GameScreen3) this.source;
		BoardLayout map = (BoardLayout) this.map;
		PacketReader players = gameScreen.dialogs;

		// Positions outside the map return null before any entity or tile lookup.
		if (!map.contains(x, y))
			return null;

		/*
		 * Some entity kinds give no cell at all, most others mark it as an entity.
		 */
		EntityKindCode gfx = map.entityAt(x, y);
		if (gfx != null)
		{
			// Ordinals 1, 19 and 20 give null, while 2 to 17 and 21 to 29 give ENTITY. Any other
			// ordinal, such as 0 or 18, falls through to the tile checks.
			switch (Utils.ordinal(gfx.type))
			{
			case 1:
			case 19:
			case 20:
				return null;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
				return Style.ENTITY;
			default:
				break;
			}
		}

		/*
		 * A tile with a positive value is an entity cell.
		 */
		ProtoRecord worldMap = (ProtoRecord) map.containers.get(x, y);
		// A missing tile record, or one whose value is zero or below, goes on to the item and
		// event checks; a positive value skips them.
		if (worldMap == null || worldMap.endValue.intValue() <= 0)
		{
			// The lookup service is reached through the game held by the dialogs' stream holder,
			// not through gameScreen itself.
			NamedIdLookup items = (NamedIdLookup) ((GameScreen3) players.streamHolder).game.getScreenManager().serviceLocator.get(NamedIdLookup.class);

			// Items on the ground
			ArrayIterator it = items.host.match.events.inboundStates.values();
			while (it.hasNext())
			{
				ItemRecord2 item = (ItemRecord2) it.next();
				// The first ground item whose pair matches x and y as ints makes the cell ITEM.
				if (item.nestedList.first.intValue() == x && item.nestedList.second.intValue() == y)
					return Style.ITEM;
			}

			// DEFAULT needs both no entry and no pending entry at x, y; either one makes the cell
			// fall through to ENTITY.
			if (!items.host.match.events.hasEntryAt(x, y) && !items.host.match.events.hasPendingAt(x, y))
				return Style.DEFAULT;
		}

		return Style.ENTITY;
	}
	@Override
	public Object get()
	{
		// Kinds 1 and 2 both look up member.category in a friend store, reached either directly or
		// through a DataStore. The lookup result is not returned.
		switch (this.kind)
		{
		case 1:
		{
			GameConnectionController self = (GameConnectionController) this.source;
			MessageInfoPacket member = (MessageInfoPacket) this.map;

			self.friendStore.lookup(member.category);
			break;
		}
		case 2:
		{
			DataStore self = (DataStore) this.source;
			MessageInfoPacket member = (MessageInfoPacket) this.map;

			((GameConnectionController) self.store).friendStore.lookup(member.category);
			break;
		}
		default:
		{
			SkillView view = (SkillView) this.source;
			SkillRequirementPacket requirement = (SkillRequirementPacket) this.map;

			SkillTreeController skillTree = view.skillTree;
			Integer skillId = requirement.valueA;
			int ind = skillId.intValue();
			GameContext game = skillTree.game;

			// Requests the first learnable skill with this id
			for (SkillRequirementPacket next : (List<SkillRequirementPacket>) game.match.filter.store)
			{
				// Entries with another id, or that canLearn rejects, are skipped, and the break
				// stops after the first request, so at most one packet is sent.
				if (next.valueA.intValue() != ind)
					continue;
				if (!skillTree.canLearn(next))
					continue;
				Integer localPlayerID = game.match.status;
				SkillLearnRequest request = new SkillLearnRequest();
				request.playerId = localPlayerID;
				request.skillId = skillId;
				game.sendPacket(request);
				break;
			}
			return Boolean.TRUE;
		}
		}
		return Boolean.TRUE;
	}

	/**
	 * Set once in the constructor; 1 and 2 pick the friend-store branches of get and any other
	 * value picks the skill branch.
	 */
	public final int kind;
}
