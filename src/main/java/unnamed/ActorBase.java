package unnamed;

/**
 * Six children are added in a fixed order. drawChildren draws only the first visible one, so
 * order decides priority.
 */
public abstract class ActorBase extends LayoutItem {
   public final GameScreen3 screen;

   public ValueBuffer fallback;
   public BaseBuffer activeAction;

   public final MainMenuStage mainMenu;
   public final DefaultStatsPanel statsPanel;
   public final PulseActor pulse;
   public final EffectLayer effects;
   public final HudPanel2 hud;
   /** The spell plate, shown while the character casts. */
   public final PlayerRecordHolder record;

   public final Position3 tmpPosition;
   /** The same position as tmpPosition: where the actor stands, which effects follow. */
   public final Position3 node;

   public ActorBase(GameScreen3 screen) {
      this.screen = screen;
      this.tmpPosition = new Position3();
      this.node = this.tmpPosition;

      this.mainMenu = new MainMenuStage(screen.game);
      this.statsPanel = new DefaultStatsPanel(screen.game);
      this.pulse = new PulseActor(screen.game);
      this.effects = new EffectLayer(screen.game);
      this.hud = new HudPanel2(screen.game);
      this.record = new PlayerRecordHolder(screen.game);

      this.clickHandler = new ClickHandler();

      // The order matters: an earlier visible child hides all later ones when drawing.
      addChild(mainMenu);
      addChild(statsPanel);
      addChild(pulse);
      addChild(effects);
      addChild(hud);
      addChild(record);
      addListener(clickHandler);
   }

   public final void resetPulse(int duration) {
      pulse.counter = duration;

      BaseBuffer action = pulse.animator;
      action.elapsed = 0.0F;
      action.frame = 0;
      action.start();
      pulse.setVisible(true);
      pulse.invalidate();

      // Sizing to the preferred size comes after invalidate, so the preferred size reflects the
      // new counter.
      pulse.setSize(pulse.getRatio(), pulse.getLevel());

      pulse.validate();
   }

   public void onShow() {
      hud.resetState();
      final int n = 11;
      BaseAction[] actions = new BaseAction[n];
      for (int i = 0; i < n - 1; i++) {
         // t runs 1/11 to 10/11 and scale = 2 - t, so about 1.91 down to 1.09. Ten steps of 0.12s
         // take 1.2s, matching the fade.
         float t = (float) (i + 1) / n;
         final float scale = 1.0F - (t - 1);
         Runnable op = () -> applyScale(scale);
         BaseAction childAction = ActionFactory.delay(0.12F, ActionFactory.run(op));
         actions[i] = childAction;
      }
      // The last slot ends the sequence with a TimedTask instead of a scale step.
      actions[n - 1] = ActionFactory.obtain(TimedTask.class);

      AlphaAction fade = ActionFactory.obtain(AlphaAction.class);
      fade.duration = 1.2F;

      ActionSequence sequence = ActionFactory.obtain(ActionSequence.class);
      for (int i = 0; i < n; i++) {
         sequence.addChild(actions[i]);
      }

      // The fade and the scale steps run in parallel.
      CompositeAction parallel = ActionFactory.obtain(CompositeAction.class);
      parallel.add(fade);
      parallel.add(sequence);

      addAction(parallel);
   }

   public abstract void applyScale(float scale);

   public final void showDefault(String text) {
      showText(PartyMode.DEFAULT, text);
   }

   public final void showText(PartyMode style, String text) {
      statsPanel.setBackground((Drawable) statsPanel.defaultStyle.summary.get(style));
      DialogWindow statusText = statsPanel.header;

      statusText.setWrap(false);
      statusText.setText(text);
      // Width is capped at 150. Text still wider than that wraps and gets the larger padding.
      float f = Math.min(statusText.getRatio(), 150.0F);
      if (statusText.width != f) {
         statusText.width = f;
         statusText.onStateChanged();
      }

      boolean tooWide = statusText.getRatio() > 150.0F;
      statusText.setWrap(tooWide);
      if (tooWide) {
         statsPanel.setPadding(4.0F, 8.0F, 10.0F, 6.0F);
      } else {
         statsPanel.setPadding(-2.0F, 8.0F, 2.0F, 6.0F);
      }

      // Min, pref and max are pinned to one value so layout cannot resize the panel.
      statsPanel.minWidth = statsPanel.prefWidth = statsPanel.maxWidth = FloatConstant.of(statusText.width);
      statsPanel.minHeight = statsPanel.prefHeight = statsPanel.maxHeight = FloatConstant.of(statusText.getLevel());

      statsPanel.visible = true;

      statsPanel.relayout();
      statsPanel.pack();

      // 3s plus 1/24s per character, so 48 characters stay for 5s.
      float readTime = (text.length() * 0.041666668F) + 3.0F;

      ClickDismissListener listener = ActionFactory.obtain(ClickDismissListener.class);

      statsPanel.addAction(ActionFactory.delay(readTime, listener));
   }

   // The name some callers use for showText.
   public final void showBubble(PartyMode style, String text) {
      showText(style, text);
   }

   // The name some callers use for showDefault.
   public final void setLabel(String text) {
      showDefault(text);
   }

   // The name some callers use for setCounter.
   public final void setValues(int count, int totalRounds) {
      setCounter(count, totalRounds);
   }

   // The name some callers use for showText.
   public final void showChat(PartyMode style, String text) {
      showText(style, text);
   }

   // The name some callers use for showDefault.
   public final void say(String text) {
      showDefault(text);
   }

   // The name some callers use for setCounter.
   public final void setValue(int count, int totalRounds) {
      setCounter(count, totalRounds);
   }

   // The name some callers use for switchTo.
   public final void play(ValueBuffer action) {
      switchTo(action);
   }

   // The name some callers use for switchTo.
   public final void playAction(ValueBuffer action) {
      switchTo(action);
   }

   // The name some callers use for switchTo.
   public final void enqueue(ValueBuffer action) {
      switchTo(action);
   }

   // The name some callers use for switchTo, when handing over a timed state.
   public final void addAction(ValueBuffer action) {
      switchTo(action);
   }

   // The name some callers use for switchTo.
   public final void setTarget(ValueBuffer action) {
      switchTo(action);
   }

   // The name some callers use for handleCode.
   public final void setWarpType(IntPair2 event) {
      handleCode(event);
   }

   // The name some callers use for handleCode.
   public final void setTrail(IntPair2 event) {
      handleCode(event);
   }

   public final void setCounter(int count, int totalRounds) {
      DialogWindow label = mainMenu.body;
      label.setStyle(mainMenu.config.primary);

      // A count of zero shows "!" instead of a number.
      if (count == 0) {
         String s = String.valueOf('!');
         label.setText(s);
      } else {
         label.setNumber(count);
      }
      AnimatedSprite timer = mainMenu.topBar;
      // totalRounds is clamped to 0..100 for the timer scale.
      timer.scalePercent = MathUtils.clamp(totalRounds, 0, 100);
      timer.dirty = true;
      mainMenu.initLayout();
   }

   public final void switchTo(ValueBuffer action) {
      // The previous state stops before the next starts. A null action only clears it.
      if (activeAction != null) {
         activeAction.stop();
      }

      activeAction = action;
      if (action != null) {
         action.start();
      }
   }

   @Override
   public void act(float delta) {
      effects.visible = clickHandler.isPressed();
      super.act(delta);

      BaseBuffer active = activeAction;
      if (active != null) {
         active.update(delta);

         // Re-read because update may have switched activeAction. Excluding fallback keeps it from
         // being restarted when it finishes.
         active = activeAction;
         if (active != fallback && active.isFinished()) {
            switchTo(fallback);
         }
      } else {
         // With no active state, fallback starts. If fallback is null, activeAction stays null.
         switchTo(fallback);
      }
   }

   public final ClickHandler clickHandler;

   // The names some callers use for moveTo, which sets the cell.

   public final void attachOwner(PairPacket2 pos) {
      moveTo(pos);
   }

   public final void alignTo(PairPacket2 pos) {
      moveTo(pos);
   }

   public final void setPosition(PairPacket2 pos) {
      moveTo(pos);
   }

   // The names some callers use for setPositionFrom, which places the actor.

   public final void refreshOwner(PairPacket2 pos) {
      setPositionFrom(pos);
   }

   public final void refreshPosition(PairPacket2 pos) {
      setPositionFrom(pos);
   }

   public final void snapTo(PairPacket2 pos) {
      setPositionFrom(pos);
   }

   public final void setPositionFrom(PairPacket2 pos) {
      // The packet coordinates are unboxed, so a null one throws. Angle is always 0.
      setPosition(pos.first.intValue(), pos.second.intValue(), 0.0F);
   }

   public abstract void setPosition(float x, float y, float angle);

   public final void handleCode(IntPair2 event) {
      // Only ordinals 2 and 3 act. Any other code is ignored.
      switch (MathUtil.decrementChecked(event.first)) {
         case 2:
            AbstractScreen game = this.screen.game;
            MathUtil.applyIndex(game, 13);
            break;
         case 3:
            this.screen.taskQueue.enqueue(this.tmpPosition, 3);
            break;
         default:
            break;
      }
   }

   // Draws only the first visible child.
   @Override
   public final void drawChildren(Batch2 batch, float parentAlpha) {
      // Children inherit this actor's alpha.
      parentAlpha *= color.alpha;
      ActorArray group = this.children;
      Actor[] children = group.snapshot();
      float xt = this.x;
      float yt = this.y;

      // The snapshot array can be longer than the group, so the loop is bounded by size.
      for (int i = 0; i < group.size; i++) {
         Actor child = children[i];
         if (!child.visible) {
            continue;
         }
         float cx = child.x;
         float cy = child.y;
         // The offset applies only while drawing. The child's stored local position is restored
         // right after.
         child.setPosition(xt + cx, yt + cy);
         child.draw(batch, parentAlpha);
         child.setPosition(cx, cy);
         break;
      }

      // Ends the snapshot taken above. It runs even when no child is visible.
      group.release();
   }
}
