/*
 * Updates actors on the game screen in response to party and session events. Party callbacks swap
 * one actor's effect image and animation. The public methods play attack and cast sequences,
 * remove entities, rebuild the map and replace the character, NPC and item sets. The constructor
 * registers this instance with two listener collections found through the screen manager's service
 * locator and attaches input handlers to the panel; dispose removes it from both collections
 * again. Each method that targets one entity returns without effect when the name or id resolves
 * to nothing.
 */
package unnamed;

import j$.lang.Iterable$_EL;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClientListener implements PartyListener, Disposable {
	public final AbstractScreen game;
	public final TradePanel screen;
	/**
	 * Resolves player names to entity ids for the party callbacks; its host's event listener list
	 * is one of the two places this instance registers.
	 */
	public final NamedIdLookup idLookup;
	/**
	 * Kept so dispose can reach the same social listener store the constructor added to.
	 */
	public final CharacterQuery eventBus;

	public ClientListener(AbstractScreen game, TradePanel panel) {
		this.game = game;
		this.screen = panel;
		panel.active = true;
		NamedIdLookup lookup = (NamedIdLookup) game.getScreenManager().serviceLocator.get(NamedIdLookup.class);
		this.idLookup = lookup;
		// Must be matched by the removal in dispose, otherwise this instance stays in the list
		// after the screen is gone.
		lookup.host.match.events.listeners.add(this);
		CharacterQuery query = (CharacterQuery) game.getScreenManager().serviceLocator.get(CharacterQuery.class);
		this.eventBus = query;
		((DataStore) query.context.match.social.listeners).add(this);
		Actor overlay = panel.mainMenu.footerPanel;
		// The two ListenerOwner handlers differ only in the code passed with this listener: 23 for
		// the footer and 24 for the feet button.
		ListenerOwner listenerOwner = new ListenerOwner(23, this);
		overlay.attach(new ActionHandler5(1, listenerOwner));
		panel.mainMenu.feetButton.addListener(new ActionHandler5(1, new ListenerOwner(24, this)));
		Actor gameScreen = panel.gameScreen;
		gameScreen.attach(new EventRouter2(this, 6));
		gameScreen.attach(new ActionHandler5(4, this));
		gameScreen.attach(new PermissiveFilter(1));
	}

	@Override
	public final void dispose() {
		NamedIdLookup lookup = this.idLookup;
		lookup.host.match.events.listeners.remove(this);
		CharacterQuery query = this.eventBus;
		((DataStore) query.context.match.social.listeners).remove(this);
	}

	/**
	 * Resolves the name to an entity id, then the id to an actor, and sets the actor's effect
	 * image and animation from the ActionRef stored under state key 3. Image and animation come
	 * from the same ActionRef, so they stay in step.
	 */
	@Override
	public final void onJoin(String playerName) {
		Integer entityId = this.idLookup.idOf(playerName);
		if (entityId == null) return;
		ActorBase actor = this.screen.gameScreen.game.getSpell(entityId);
		if (actor == null) return;
		EffectLayer state = actor.effects;
		ActionRef ref = (ActionRef) state.skin.uiRoot.get(ActionRef.class, MathUtil.stateKey(3));
		state.image.setDrawable(ref.drawable);
		state.setAnimation(ref.animation);
	}

	/**
	 * Same steps as onJoin with state key 1, the key onKick also uses, so leaving and being kicked
	 * look alike.
	 */
	@Override
	public final void onLeave(String playerName) {
		Integer entityId = this.idLookup.idOf(playerName);
		if (entityId == null) return;
		ActorBase actor = this.screen.gameScreen.game.getSpell(entityId);
		if (actor == null) return;
		EffectLayer state = actor.effects;
		ActionRef ref = (ActionRef) state.skin.uiRoot.get(ActionRef.class, MathUtil.stateKey(1));
		state.image.setDrawable(ref.drawable);
		state.setAnimation(ref.animation);
	}

	/**
	 * Same steps as onJoin with state key 2.
	 */
	@Override
	public final void onInvite(String playerName) {
		Integer entityId = this.idLookup.idOf(playerName);
		if (entityId == null) return;
		ActorBase actor = this.screen.gameScreen.game.getSpell(entityId);
		if (actor == null) return;
		EffectLayer state = actor.effects;
		ActionRef ref = (ActionRef) state.skin.uiRoot.get(ActionRef.class, MathUtil.stateKey(2));
		state.image.setDrawable(ref.drawable);
		state.setAnimation(ref.animation);
	}

	/**
	 * Same steps as onJoin with state key 1.
	 */
	@Override
	public final void onKick(String playerName) {
		Integer entityId = this.idLookup.idOf(playerName);
		if (entityId == null) return;
		ActorBase actor = this.screen.gameScreen.game.getSpell(entityId);
		if (actor == null) return;
		EffectLayer state = actor.effects;
		ActionRef ref = (ActionRef) state.skin.uiRoot.get(ActionRef.class, MathUtil.stateKey(1));
		state.image.setDrawable(ref.drawable);
		state.setAnimation(ref.animation);
	}

	/**
	 * Closing and resetting leave every actor unchanged.
	 */
	@Override public final void onClose() {}
	@Override public final void onReset() {}

	public final void playAttackAnimation(int entityId, Tier tier) {
		CharacterActor actor = this.screen.gameScreen.game.getSpell(entityId);
		if (actor == null) return;
		// The HUD reset and tier change happen even when the actor has no layout; only the sound
		// and animation steps need one.
		actor.hud.reset();
		actor.setTier(tier);
		ItemSlotLayout load = actor.layout;
		if (load == null) return;
		PackedIntArray profile = load.config;
		SoundManager sounds = actor.screen.app.sounds();
		IntVector variants = profile.data;
		int count = variants.size;
		// Picks a random sound from the layout's variant list. With three variants,
		// MathUtils.random(0, 2) returns index 0, 1 or 2, both ends inclusive. An empty list plays
		// sound id 0 instead.
		sounds.play(count == 0 ? 0 : variants.items[MathUtils.random(0, count - 1)]);
		int type = MathUtil.decrementChecked(profile.type);
		SelectionSync ss;
		// On the code from decrementChecked: 2 resets the pulse with 15 and then falls into case
		// 1, so it shoots as well; 1 plays four SHOOT frames then STAND; 0 plays ATTACK_1 then
		// four ATTACK_2 frames; any other value plays no sequence.
		switch (type) {
			case 2:
				actor.resetPulse(15);
				//fall through
			case 1:
				ss = new SelectionSync(0);
				ss.target = actor;
				ss.setFrames(new ActionState[] {ActionState.SHOOT, ActionState.SHOOT, ActionState.SHOOT, ActionState.SHOOT, ActionState.STAND});
				actor.play(ss);
				break;
			case 0:
				ss = new SelectionSync(0);
				ss.target = actor;
				ss.setFrames(new ActionState[] {ActionState.ATTACK_1, ActionState.ATTACK_2, ActionState.ATTACK_2, ActionState.ATTACK_2, ActionState.ATTACK_2});
				actor.play(ss);
				break;
		}
	}

	public final void castSpell(int entityId, int itemId) {
		ActorBase actor = this.screen.gameScreen.game.getSpell(entityId);
		if (actor == null) return;
		HudPanel2 hud = actor.hud;
		DialogWindow shadow = hud.dialog;
		// A positive itemId shows that spell's description in the HUD dialog with a pulse of
		// duration 1.2; zero or a negative id skips the text and goes straight to the cast check.
		if (itemId > 0) {
			shadow.setText(hud.owner.getViewport().getSpellData(itemId).description);
			shadow.color.set(hud.style.group);
			// Existing HUD actions are cleared first, so repeated casts restart the pulse rather
			// than stacking several.
			hud.clearActions();
			hud.toFront();
			hud.visible = true;
			hud.setColor(Color.WHITE);
			hud.invalidate();
			PulseEffect pulse = ActionFactory.obtain(PulseEffect.class);
			hud.runAction(ActionFactory.withDuration(1.2F, pulse));
		}

		// The CAST sequence starts only while the actor runs its fallback action, so a cast never
		// cuts into another sequence.
		if (actor.activeAction != actor.fallback) return;
		SelectionSync seq = new SelectionSync(0);
		seq.target = actor;
		seq.setFrames(new ActionState[] {ActionState.CAST, ActionState.CAST});
		actor.play(seq);
	}

	public final void removeEntity(int entityId, IntPair2 reason) {
		// The actor leaves the spells map before the footer is shown, so a second call with the
		// same id finds nothing and returns.
		CharacterActor actor = (CharacterActor) this.screen.gameScreen.game.spells.remove(entityId);
		if (actor == null) return;
		actor.showFooter(reason);
		actor.detach();
	}

	/**
	 * Rebuilds the map view from a BoardLayout: tears down any loaded scene, lays edge and object
	 * tiles, places hosts for labels, objects and containers, restarts the sounds, then starts the
	 * scene asset load and posts the entry and PK notices.
	 */
	public final void loadMap(BoardLayout data) {
		TradePanel screen = this.screen;
		Localizer localizer = screen.localizer;
		MainMenuScreen menu = screen.mainMenu;
		localizer.getClass();
		GameScreen4 gameScreen = screen.gameScreen;
		gameScreen.setEnabled(false);
		GameScreen3 context = gameScreen.game;
		StatusAction listener = new StatusAction(8, this);
		TargetMarker row = context.target;
		SoundInstance sound = context.effectSound;
		AbstractScreen root = context.app;
		NodeGroup entityGroup = context.markerGroup;
		// A non-null sceneKey means an earlier map is still loaded. Its collision lists, markers,
		// active effects, scene asset and sounds are cleared and the target marker is moved away
		// before the new map is laid out. On the first load this block is skipped.
		if (context.sceneKey != null) {
			CollisionIndex movementGroup = context.camera;
			movementGroup.items.clear();
			movementGroup.visible.clear();
			entityGroup.clearChildren();
			Array2 actorEntityList = context.effects.active;
			Iterable$_EL.forEach(actorEntityList, new DispatchConsumer2(0));
			actorEntityList.clear();
			root.getAssetManager().unload(context.sceneKey);
			context.sceneKey = null;
			context.inputRouter.offset = 0;
			sound.listeners.clear();
			sound.setBounds(sound.bounds());
			SoundInstance sound2 = context.ambientSound;
			sound2.stop();
			row.destination = null;
			row.moveTo(2.1474836E09F, 2.1474836E09F);
		}
		// Set on every load, so the target marker reads cells from the current BoardLayout.
		row.callback = new MapCellSupplier(context, data, 0);
		MapRenderer renderer = context.mapRenderer;
		Array2 fx = renderer.hoverSprites;
		fx.clear();
		ObjectMap sr = renderer.spriteMap;
		sr.clear();
		boolean draw = data.hasWalls;
		IntPairMap terrain = data.containers;
		IntPairMap objects = data.cells;
		IntPairMap layout = data.labels;
		// Without walls no tiles are built and the renderer is hidden; label, object, container
		// and sound setup below still run.
		if (draw) {
			for (int y = 0; y < data.height; y++) {
				for (int x = 0; x < data.width; x++) {
					EntityKind kind = null;
					// Cell (0,0) never gets an edge tile. For any other non-VOID cell, the cells
					// at y-1 and x-1 pick the piece: both non-VOID gives CORNER, only x-1 gives
					// LEFT, only y-1 gives UP, neither gives none. In column 0 any such cell
					// becomes UP; in row 0 it cannot be CORNER. For example x=3, y=0 with a solid
					// x-1 neighbour gives LEFT, because the y != 0 test fails.
					if (x != 0 || y != 0) {
						EntityKindCode code = data.cellAt(x, y);
						EntityKindCode empty = EntityKindCode.VOID;
						if (code != empty) {
							EntityKindCode above = data.cellAt(x, y - 1);
							EntityKindCode left = data.cellAt(x - 1, y);
							if (above != empty || left != empty) {
								if (x != 0 && left != empty) {
									kind = (y != 0 && above != empty) ? EntityKind.CORNER : EntityKind.LEFT;
								} else {
									kind = EntityKind.UP;
								}
							}
						}
					}
					if (kind != null) {
						fx.add(renderer.createTile(kind, x, y));
					}
				}
			}

			Iterator terrainIt = terrain.iterator();
			while (terrainIt.hasNext()) {
				Point2 pos = (Point2) terrainIt.next();
				ProtoRecord pr = (ProtoRecord) terrain.map.get(pos);
				// Containers whose endValue is zero or less get no tile here and no host below.
				if (pr.endValue.intValue() <= 0) continue;
				sr.put(pos, renderer.createTile(EntityKind.OBJECT, pos.x, pos.y));
			}

			Iterator objectIt = objects.iterator();
			while (objectIt.hasNext()) {
				Point2 pos = (Point2) objectIt.next();
				EntityKindCode code = (EntityKindCode) objects.map.get(pos);
				int type = MathUtil.decrementChecked(code.type);
				// Codes 1 and 20 become WALL tiles in the edge list; 2 to 17 and 21 to 29 get an
				// OBJECT tile in the sprite map; any other code gets no tile.
				if (type != 1 && type != 20) {
					switch (MathUtil.decrementChecked(code.type)) {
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
						{
							// The map is keyed by position, so a later put at the same point
							// replaces an earlier container tile.
							sr.put(pos, renderer.createTile(EntityKind.OBJECT, pos.x, pos.y));
							break;
						}
						default:
						{
							break;
						}
					}
				} else {
					fx.add(renderer.createTile(EntityKind.WALL, pos.x, pos.y));
				}
			}

		} else {
			renderer.visible = false;
		}

		// Labels are placed whether or not walls are drawn; each gets a Host with third argument 0
		// and a TaskDispatcher built from the split text.
		Iterator layoutIt = layout.iterator();
		while (layoutIt.hasNext()) {
			Point2 pos = (Point2) layoutIt.next();
			ParsedEntry entry = (ParsedEntry) layout.map.get(pos);
			// The text is split at tail into kind and template. For example, "abcdef" with
			// index 2 gives "ab" and "cdef". An index past the text length throws
			// StringIndexOutOfBoundsException.
			String kind = entry.text.substring(0, entry.tail.intValue());
			String template = entry.text.substring(entry.tail.intValue());
			Host prefab = new Host();
			prefab.place(pos.x, pos.y, 0);
			entityGroup.addChild(prefab);
			prefab.attach(TextUtils.toAction(new TaskDispatcher(kind, template, prefab, 4)));
		}

		SoundManager sounds = root.getAudio();
		// A fresh ambient sound replaces the context's reference. Its points are the
		// AMBIENT_SOURCE cells, and bounds are recomputed after each addition so they cover every
		// point added so far.
		SoundInstance ambient = sounds.obtainSound(data.ambience);
		context.ambientSound = ambient;
		ambient.maxDistance = 25.0f;

		Iterator ambientIt = objects.iterator();
		while (ambientIt.hasNext()) {
			Point2 pos = (Point2) ambientIt.next();
			EntityKindCode code = (EntityKindCode) objects.map.get(pos);
			if (code != EntityKindCode.AMBIENT_SOURCE) continue;
			ambient.listeners.add(new FloatPoint(pos.x, pos.y));
			ambient.setBounds(ambient.bounds());
		}

		// Started only after all ambient points are in place.
		ambient.play();
		// EFFECT_SOURCE cells are added to the existing effect sound, which is not restarted here.
		Iterator soundIt = objects.iterator();
		while (soundIt.hasNext()) {
			Point2 pos = (Point2) soundIt.next();
			EntityKindCode code = (EntityKindCode) objects.map.get(pos);
			if (code != EntityKindCode.EFFECT_SOURCE) continue;
			sound.listeners.add(new FloatPoint(pos.x, pos.y));
			sound.setBounds(sound.bounds());
		}

		Iterator spawnIt = objects.iterator();
		while (spawnIt.hasNext()) {
			Point2 pos = (Point2) spawnIt.next();
			EntityKindCode code = (EntityKindCode) objects.map.get(pos);
			Host behaviorFactory;
			// Types 2 (the chest), 3 (the locker), 21–28 are placed with a third argument of 2 and
			// type 29 with 1. All of these types also received an OBJECT tile above.
			switch (MathUtil.decrementChecked(code.type)) {
				case 2:
				case 3:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
					behaviorFactory = new Host();
					behaviorFactory.place(pos.x, pos.y, 2);
					break;
				case 29:
					behaviorFactory = new Host();
					behaviorFactory.place(pos.x, pos.y, 1);
					break;
				default:
					behaviorFactory = null;
					break;
			}

			// Codes without a host are skipped, even those that got an OBJECT tile above.
			if (behaviorFactory == null) continue;
			entityGroup.addChild(behaviorFactory);
			behaviorFactory.attach(new GestureAction(pos, code, behaviorFactory));
		}

		// Each container with a positive endValue gets a host with third argument 2 and a tap
		// handler, matching the OBJECT tiles built earlier.
		Iterator containerIt = terrain.iterator();
		while (containerIt.hasNext()) {
			Point2 pos = (Point2) containerIt.next();
			ProtoRecord pr = (ProtoRecord) terrain.map.get(pos);
			if (pr.endValue.intValue() <= 0) continue;
			Host instance = new Host();
			instance.place(pos.x, pos.y, 2);
			entityGroup.addChild(instance);
			instance.attach(new PointerTapHandler(pos, instance));
		}

		ResourceHelper assets2 = root.getAssetManager();
		// The TaskDispatcher holding the context, layout and StatusAction listener is wrapped as
		// the callback of the SceneCarrier loader parameter.
		TaskDispatcher loading = new TaskDispatcher(context, data, listener, 5);
		assets2.getClass();
		ActorHandler set = new SceneCarrier(data);
		set.callback = new ActionDispatcher(4, loading);
		// The key joins MapState's class name with the parameter's hash code and is stored in
		// sceneKey, so the next loadMap call unloads exactly this asset.
		String readKey = MapState.class.getName() + set.hashCode();
		((AssetManager2) assets2.store).load(readKey, MapState.class, set);
		context.sceneKey = readKey;
		String text = data.title;
		// An empty title posts no entry note; otherwise the note text is formatted from
		// YOU_ENTERED and the title.
		boolean bind = text.isEmpty();
		PlayerIconType dialog = PlayerIconType.NOTE_SEND;
		ResourceScope submitAction = ResourceScope.SYS;
		AbstractScreen icon = this.game;
		if (!bind) {
			MenuScreen2 onBackPressed = menu.toolbar;
			ServerLoginScreen note = new ServerLoginScreen(icon);
			note.setSelectedItem(dialog);
			Object[] params = {ClientMessage.YOU_ENTERED, text};
			note.setLoginName(note.app.getLocale().format("%s %s", params));
			onBackPressed.post(submitAction, note);
		}
		// Only a LARGE_PAIR zone shows the PK status panel; any other zone hides it. Entering such
		// a zone also calls applyIndex with 74 and posts a CAUTION_PK_ZONE note.
		boolean spawnId = data.zoneType == IntPair13.LARGE_PAIR;
		screen.setPanelVisible(StatusIcon.PK, spawnId);
		if (spawnId) {
			MathUtil.applyIndex(icon, 74);
			MenuScreen2 log = menu.toolbar;
			ServerLoginScreen note = new ServerLoginScreen(icon);
			note.setSelectedItem(dialog);
			note.setAddressFor(ClientMessage.CAUTION_PK_ZONE);
			log.post(submitAction, note);
		}
	}

	/**
	 * All new character, NPC and item entities are built before the three maps and node groups are
	 * cleared and refilled, so if a constructor throws part way, the old entities stay in place.
	 */
	public final void loadEntities(ObjectBody packet) {
		GameScreen3 context = this.screen.gameScreen.game;
		PreloadTask setup = new PreloadTask(7);
		NodeGroup node1 = context.npcGroup;
		NodeGroup node = context.characterGroup;
		NodeGroup d = context.itemGroup;
		IntObjectMap characters = context.characters;
		IntObjectMap npcs = context.npcs;
		IntObjectMap items = context.items;
		Array2 arr = new Array2<>();
		NamedIdLookup lookup = (NamedIdLookup) context.app.getScreenManager().serviceLocator.get(NamedIdLookup.class);
		WorldSession session = lookup.host.match.events;
		Integer ownId = session.selectedId;
		ArrayList characterList = packet.guildRecords;
		int characterCount = characterList.size();
		int characterIndex = 0;
		while (characterIndex < characterCount) {
			Object o = characterList.get(characterIndex);
			characterIndex++;
			GuildData characterSpec = (GuildData) o;
			CharacterActor entity;
			// The record whose guildId equals the session's selectedId is the player: it is
			// tracked, moves the sound listener to its position, gets the PLAYER marker region and
			// becomes the input router's sprite and the map renderer's target. A null selectedId
			// matches no record, so no character is treated as the player.
			if (characterSpec.guildId.equals(ownId)) {
				entity = new CharacterActor(context, characterSpec, setup);
				entity.tracked = true;
				SoundManager sounds = entity.screen.app.sounds();
				Point2 pos = entity.position;
				sounds.setListenerPosition(pos.x, pos.y);
				ResourceHelper sprite = entity.marker;
				TextureRegion frame = (TextureRegion) ((MapRenderer) sprite.store).defaultStyle.holder.get(EntityKind.PLAYER);
				((SpriteBase) sprite.source).setRegion(frame);
				context.inputRouter.sprite = pos;
				context.mapRenderer.target = pos;
			} else {
				entity = new CharacterActor(context, characterSpec);
			}
			arr.add(entity);
		}

		Array2 arr2 = new Array2<>();
		ArrayList npcList = packet.compositeRecords;
		int npcCount = npcList.size();
		int npcIndex = 0;
		while (npcIndex < npcCount) {
			Object o = npcList.get(npcIndex);
			npcIndex++;
			CompositeRecord merchant = (CompositeRecord) o;
			arr2.add(new NpcEntity(context, merchant));
		}

		Array2 arr3 = new Array2<>();
		ArrayList itemList = packet.itemRecords;
		int itemCount = itemList.size();
		int itemIndex = 0;
		while (itemIndex < itemCount) {
			Object o = itemList.get(itemIndex);
			itemIndex++;
			ItemRecord2 item = (ItemRecord2) o;
			arr3.add(new TradeRowWidget(context, item));
		}

		items.clear();
		npcs.clear();
		characters.clear();

		d.clearChildren();
		node.clearChildren();
		node1.clearChildren();

		ListCursor arrIt = arr.iterator();
		while (arrIt.hasNext()) {
			CharacterActor entity = (CharacterActor) arrIt.next();
			// With duplicate characterIds the later entity replaces the earlier one in the map,
			// while both are added as children; the same holds for NPC and item ids.
			characters.put(entity.characterId, entity);
			node.addChild(entity);
		}

		ListCursor arr2It = arr2.iterator();
		while (arr2It.hasNext()) {
			NpcEntity entity = (NpcEntity) arr2It.next();
			npcs.put(entity.id, entity);
			node1.addChild(entity);
		}

		ListCursor arr3It = arr3.iterator();
		while (arr3It.hasNext()) {
			TradeRowWidget entity = (TradeRowWidget) arr3It.next();
			items.put(entity.itemId, entity);
			d.addChild(entity);
		}
	}

	/**
	 * Unknown ids are ignored; otherwise the field id and value pass through unchanged.
	 */
	public final void setEntityValue(int entityId, int fieldId, int value) {
		ActorBase actor = this.screen.gameScreen.game.findActor(entityId);
		if (actor == null) return;
		actor.setValue(fieldId, value);
	}

	public final void removeObject(int objectId) {
		// The entry leaves the buildings map before onShow, so a repeated id does nothing.
		ActorBase entity = (NpcEntity) this.screen.gameScreen.game.buildings.remove(objectId);
		if (entity == null) return;
		entity.onShow();
	}

	public final void updateInventorySlot(int entityId, int slot) {
		ActorBase actor = this.screen.gameScreen.game.findActor(entityId);
		if (actor == null) return;
		GameScreen3 context = actor.screen;
		// The slot number indexes the spell data, and that entry's power value picks which effect
		// spawns at the actor's node.
		int effectId = context.app.getViewport().getSpellData(slot).power;
		context.effects.spawn(actor.node, effectId);
	}
}
