/*
 * Fills one of five UI views from a list of server-supplied entries; kind picks the view: the town
 * message board, a ranking list, the guild member lookup tab, the active quest list or the
 * completed quest list. accept receives the object that owns the target view and casts it to the
 * type that branch expects (HudController, Connection or UiBinder). The board and quest branches
 * clear their container before adding one row per entry, so applying a list again replaces the
 * rows instead of appending to them. The ranking and guild branches build a fresh container each
 * time. Each row is laid out as BaseScreen cells with fixed widths, padding and expand or grow
 * calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * kind is fixed at construction and selects the branch in accept. The element type of items
 * depends on kind: TaggedMessage for 0, String for 1, TaggedNamePair for 2, NamedItemRecord for 3,
 * and String again for any other kind.
 */
public final class BoardUpdater implements Consumer2 {
   public final int kind;
   public final List items;

   public BoardUpdater(int kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final void accept(Object owner) {
      // Set once before the switch, so both quest branches use the same progress icon key, and
      // every ImageWidget they create uses NONE scaling.
      ObjectiveState progress = ObjectiveState.PROGRESS;
      ViewportScaler scaling = ViewportScaler.NONE;
      // Any kind other than 0 to 3 falls through to the completed-quest branch.
      switch (this.kind) {
         case 0: {
            // Kind 0 fills the town board dialog that is the first section of the screen's
            // OptionsPanel, then shows the panel on the HUD view's stage.
            HudController controller = (HudController)owner;
            TradePanel view = controller.view;
            OptionsPanel panel = controller.screen.components.get(OptionsPanel.class);
            NodeGroup buttonBar = panel.buttonBar;
            TownBoardDialog dialog = panel.firstSection;
            // Scrolls back to 0 so the new list starts at its first message, not at the scroll
            // position the previous board left.
            dialog.itemList.scrollTo(0.0F);
            OptionsPanel ownerPanel = dialog.owner;
            AvatarResources style = ownerPanel.style;
            NodeGroup content = dialog.rootGroup;
            // Old rows are removed first, so the dialog holds exactly the current items.
            content.clearChildren();
            Iterator messages = this.items.iterator();

            while(messages.hasNext()) {
               TaggedMessage message = (TaggedMessage)messages.next();
               // Each message row has two labels: the name, run through UiText.toText, in a cell
               // fixed at 115 wide with 9 padding, and the value as given, in a cell that expands
               // into the remaining width.
               DialogWindow dateLabel = new DialogWindow(UiText.toText(message.name), style.textureSet);
               DialogWindow textLabel = new DialogWindow(message.value, style.textureSet);
               BaseScreen row = new BaseScreen();
               row.defaults.setSpacing(16.0F);
               StyleParams dateCell = row.addCell(dateLabel);
               dateCell.setWidth(115.0F);
               dateCell.pad(9.0F);
               row.addCell(textLabel).expand();
               // Each row gets its own CaseAction built from the dialog and that message, so a
               // listener fired on a row is tied to the entry it displays.
               row.addListener(TextUtils.wrapConsumer(new CaseAction(dialog, message, 2)));
               // The row is wrapped in a ClickAction bound to the owner panel's owner before it is
               // added to the list.
               content.addChild(new ClickAction(ownerPanel.owner, row));
            }

            // The button bar is rebuilt to hold only OK then Cancel, dropping any buttons an
            // earlier section placed there.
            buttonBar.clearChildren();
            buttonBar.addChild(dialog.okButton);
            buttonBar.addChild(dialog.cancelButton);
            // Order matters: the content and background are set before show, and the footer
            // message is posted once the panel is on the stage.
            panel.contentTable.setContent(dialog);
            panel.setBackground(panel.style.primaryTexture);
            panel.show(view.stage);
            view.mainMenu.footerPanel.showMessage(ClientMessage.OPENED_BOARD);
            break;
         }
         case 1: {
            // Kind 1 expects a Connection. getClass() serves as a null check and throws before any
            // ranking UI is built.
            Connection enclosed = (Connection)owner;
            enclosed.getClass();
            AbstractScreen screen = enclosed.screen;
            // The RankingList is sized to the item count, and its title is localized through the
            // list's own owner.
            RankingList ranking = new RankingList(screen, this.items.size());
            ranking.setTitle(ranking.owner.getLocale().get(ClientMessage.RANKING));
            ranking.buildColumns();
            ObjectFactory config = new ObjectFactory(29);

            // Columns 0 to 4 all get the same ObjectFactory(29) config and a padding of 16. The
            // count of five does not depend on the number of items.
            for(int column = 0; column < 5; ++column) {
               ranking.setColumnConfig(column, config);
            }

            for(int column = 0; column < 5; ++column) {
               ranking.setColumnPadding(column, 16);
            }

            // Every item is copied into names at its own index.
            for(int index = 0; index < this.items.size(); ++index) {
               ranking.names.set(index, (String)this.items.get(index));
            }

            // The five visible row widgets show items offset to offset+4. For example, if offset
            // is 3, the rows display items 3, 4, 5, 6 and 7.
            int offset = ranking.firstVisibleRow();

            for(int row = 0; row < 5; ++row) {
               ((TextInputWidget)ranking.rowValues.get(row)).setText((String)this.items.get(row + offset));
            }

            ranking.listener = new GuildRequestHandler(enclosed, 0);
            String rankText = screen.getLocale().get(ClientMessage.RANK);

            // Row labels are one-based. Index 0 is labelled with the localized rank text followed
            // by 1, and the third entry gets the rank text followed by 3.
            for(int index = 0; index < this.items.size(); ++index) {
               ranking.setRowLabel(index, TextUtils.format("%s %s", rankText, index + 1));
            }

            ranking.show(enclosed.view.stage);
            break;
         }
         case 2: {
            // Kind 2 looks up the GuildScreen through the Connection. getClass() null-checks it
            // before any rows are created.
            GuildScreen guild = ((Connection)owner).screen.components.get(GuildScreen.class);
            guild.getClass();
            NodeGroup memberRows = GameUtils.createGroup();
            Iterator pairs = this.items.iterator();

            while(pairs.hasNext()) {
               TaggedNamePair pair = (TaggedNamePair)pairs.next();
               BaseScreen row = new BaseScreen();
               // sizeInvalid is set to true after each direct write to a pad field, which flags
               // the row's size for recomputation.
               row.padLeft = FloatConstant.of(8.0F);
               row.sizeInvalid = true;
               row.padRight = FloatConstant.of(8.0F);
               row.sizeInvalid = true;
               // Each member row has three cells: leftAnchor as a string in a cell 8 wide,
               // anchorLeft as text 114 wide, and anchorRight expanding into the rest.
               row.addCell(guild.createLabel(String.valueOf(pair.leftAnchor))).setWidth(8.0F);
               row.addCell(guild.createLabel(UiText.toText(pair.anchorLeft))).setWidth(114.0F);
               row.addCell(guild.createLabel(pair.anchorRight)).expand();
               memberRows.addChild(row);
            }

            ObjectMap tabs = guild.tabs;
            // Storing the group under LOOKUP_MEMBERS replaces whatever group that tab held before,
            // and showTab then brings the tab up.
            tabs.put(GuildTab.LOOKUP_MEMBERS, memberRows);
            guild.showTab(GuildTab.LOOKUP_MEMBERS);
            Iterator remaining = this.items.iterator();

            // rows built here are discarded
            while(remaining.hasNext()) {
               TaggedNamePair pair = (TaggedNamePair)remaining.next();
               new BaseScreen();
            }
            break;
         }
         case 3: {
            // Kind 3 expects a UiBinder and rebuilds the QuestPanel's active list from
            // NamedItemRecord entries.
            QuestPanel quests = ((UiBinder)owner).game.disposables.get(QuestPanel.class);
            NodeGroup activeList = quests.activeList;
            activeList.clearChildren();
            // An empty list produces a single NO_QUESTS_STARTED notice instead of rows.
            if (this.items.isEmpty()) {
               activeList.addChild(quests.createNotice(ClientMessage.NO_QUESTS_STARTED));
            } else {
               Iterator records = this.items.iterator();

               while(records.hasNext()) {
                  NamedItemRecord record = (NamedItemRecord)records.next();
                  BaseScreen row = new BlankGroup();
                  QuestStyles styles = quests.styles;
                  // The icon map comes from the "default" EnumIndex in uiRoot and is looked up
                  // again for every record.
                  ObjectMap icons = ((EnumIndex)quests.context.uiRoot.get(EnumIndex.class, "default")).icons;
                  ImageWidget stateIcon = new ImageWidget((Drawable)icons.get(ObjectiveState.ACTIVE), scaling, 0);
                  DialogWindow nameLabel = new DialogWindow(record.name, styles.textStyle);
                  Drawable iconRes;
                  // The objective icon depends on MathUtil.decrementChecked of the category rank:
                  // results 1, 2 and 3 select ITEM, TALK and KILL, and any other result selects
                  // STEP.
                  switch(MathUtil.decrementChecked(record.category.rank)) {
                  case 1:
                     iconRes = (Drawable)icons.get(ObjectiveState.ITEM);
                     break;
                  case 2:
                     iconRes = (Drawable)icons.get(ObjectiveState.TALK);
                     break;
                  case 3:
                     iconRes = (Drawable)icons.get(ObjectiveState.KILL);
                     break;
                  default:
                     iconRes = (Drawable)icons.get(ObjectiveState.STEP);
                  }

                  ImageWidget objectiveIcon = new ImageWidget(iconRes, scaling, 0);
                  // The description is trimmed before display; the name is shown as given.
                  DialogWindow descriptionLabel = new DialogWindow(record.description.trim(), styles.textStyle);
                  ImageWidget progressIcon = new ImageWidget((Drawable)icons.get(progress), scaling, 0);
                  String progressText;
                  // A levelMax of 0 shows "n/a". Otherwise the text is "min / max": levelMin 3
                  // with levelMax 10 gives "3 / 10".
                  if (record.levelMax.intValue() == 0) {
                     progressText = "n/a";
                  } else {
                     progressText = TextUtils.format("%s / %s", record.levelMin, record.levelMax);
                  }

                  DialogWindow progressLabel = new DialogWindow(progressText, styles.textStyle);
                  // Left and top alignment are set on the defaults before any cell is added. The
                  // six cells are: state icon (padded 8 and 6), name 125 wide, objective icon,
                  // description 160 wide, progress icon, and a progress label that grows into the
                  // remaining space.
                  StyleParams defaults = row.defaults;
                  defaults.left();
                  defaults.top();
                  StyleParams iconCell = row.addCell(stateIcon);
                  iconCell.padLeft = FloatConstant.of(8.0F);
                  iconCell.padRight(6.0F);
                  row.addCell(nameLabel).setWidth(125.0F);
                  row.addCell(objectiveIcon).setRightPad(6.0F);
                  row.addCell(descriptionLabel).setWidth(160.0F);
                  row.addCell(progressIcon).setRightPad(6.0F);
                  row.addCell(progressLabel).grow();
                  activeList.addChild(row);
               }
            }
            break;
         }
         default: {
            // The default branch rebuilds the completed list, one row per quest name string.
            QuestPanel quests = ((UiBinder)owner).game.disposables.get(QuestPanel.class);
            NodeGroup completedList = quests.completedList;
            completedList.clearChildren();
            Iterator names = this.items.iterator();

            while(names.hasNext()) {
               String questName = (String)names.next();
               BaseScreen row = new NoopTask();
               QuestStyles styles = quests.styles;
               AbstractScreen context = quests.context;
               EnumIndex index = (EnumIndex)context.uiRoot.get(EnumIndex.class, "default");
               Localizer localizer = context.getLocale();
               ObjectMap icons = index.icons;
               // Every completed row shows the COMPLETE icon, the quest name, the shared progress
               // icon and the localized QUEST_COMPLETED label.
               ImageWidget doneIcon = new ImageWidget((Drawable)icons.get(ObjectiveState.COMPLETE), scaling, 0);
               DialogWindow nameLabel = new DialogWindow(questName, styles.textStyle);
               ImageWidget progressIcon = new ImageWidget((Drawable)icons.get(progress), scaling, 0);
               DialogWindow statusLabel = new DialogWindow(localizer.get(ClientMessage.QUEST_COMPLETED), styles.textStyle);
               // The done icon is padded 8 left and 6 right and aligned to the top. The name grows
               // and is top-aligned. The progress icon and status label are right-aligned, and the
               // status label keeps 58 of right padding.
               StyleParams iconCell = row.addCell(doneIcon);
               iconCell.padLeft = FloatConstant.of(8.0F);
               iconCell.padRight = FloatConstant.of(6.0F);
               iconCell.top();
               StyleParams nameCell = row.addCell(nameLabel);
               nameCell.grow();
               nameCell.top();
               StyleParams progressCell = row.addCell(progressIcon);
               progressCell.padRight = FloatConstant.of(6.0F);
               progressCell.right();
               StyleParams statusCell = row.addCell(statusLabel);
               statusCell.padRight = FloatConstant.of(58.0F);
               statusCell.right();
               completedList.addChild(row);
            }
         }
      }

   }
}
