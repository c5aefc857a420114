/*
 * Stages of the welcome sequence in order, from waiting through map, item, NPC, skill and class
 * updates to game loading. Each stage carries the message key for its dialog title.
 */
package unnamed;

public enum WelcomeStage {
  LOADING(ClientMessage.DIALOG_TITLE_WELCOME_PLEASE_WAIT),
  UPDATE_MAP(ClientMessage.DIALOG_TITLE_WELCOME_UPDATING_MAP),
  UPDATE_ITEMS(ClientMessage.DIALOG_TITLE_WELCOME_UPDATING_ITEMS),
  UPDATE_NPCS(ClientMessage.DIALOG_TITLE_WELCOME_UPDATING_NPCS),
  UPDATE_SKILLS(ClientMessage.DIALOG_TITLE_WELCOME_UPDATING_SKILLS),
  UPDATE_CLASSES(ClientMessage.DIALOG_TITLE_WELCOME_UPDATING_CLASSES),
  LOADING_GAME(ClientMessage.DIALOG_TITLE_WELCOME_LOADING_GAME);

  public final ClientMessage titleKey;

  WelcomeStage(ClientMessage titleKey) {
    this.titleKey = titleKey;
  }
}
