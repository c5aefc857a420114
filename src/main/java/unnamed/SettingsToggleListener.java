/*
 * One accept method serves six setting controls chosen by kind: 0 sound, 1 music, 5 chat balloons
 * and any other value interactions, each saved as a boolean; 2 language and 3 chat filter, saved
 * as ints; and 4, passed to the context's setEnabled. After saving, each case except 4 walks every
 * SettingsOwner in the context's listener set and updates the matching menu slot. For sound, music
 * and language it also updates the view's audio or locale.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SettingsToggleListener implements Handler2
{
    /**
     * Selects which setting this listener applies; fixed at construction.
     */
    public final int kind;
    public final SettingsOwner owner;
    public final OptionSelector settings;
    
    public SettingsToggleListener(final SettingsOwner owner, final OptionSelector settings, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.settings = settings;
    }
    
    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                // Any kind outside 0 to 5 lands here and saves interactions; a nonzero
                // settings.value means on.
                final int enabled = this.settings.value != 0 ? 1 : 0;
                final SettingsContext context = this.owner.context;
                // The preference store is reached through appComponents.bufferHandle; its editor
                // is created on first use and kept in prefs.store, so later writes reuse the same
                // editor.
                final DataStore prefs = (DataStore) ((ConstructorHandle) context.game.appComponents.bufferHandle).target;
                if ((SharedPreferences.Editor) prefs.store == null) {
                    prefs.store = ((SharedPreferences) prefs.context).edit();
                }
                ((SharedPreferences.Editor) prefs.store).putBoolean("game.interactions", enabled != 0);
                // Every owner in the listener set gets slot seven set, so all open menus show the
                // same state.
                final ObjectMapIterator iterator = ((ListenerSet) context.listenerHolder.store).iterator();
                while (iterator.hasNext()) {
                    ((SettingsOwner) iterator.next()).panel.mainMenu.menu.slotSeven.setChecked(enabled);
                }
                return;
            }
            case 0: {
                final int enabled = this.settings.value != 0 ? 1 : 0;
                final SettingsContext context2 = this.owner.context;
                final DataStore prefs = (DataStore) ((ConstructorHandle) context2.game.appComponents.bufferHandle).target;
                if ((SharedPreferences.Editor) prefs.store == null) {
                    prefs.store = ((SharedPreferences) prefs.context).edit();
                }
                ((SharedPreferences.Editor) prefs.store).putBoolean("game.sound", enabled != 0);
                final ObjectMapIterator iterator = ((ListenerSet) context2.listenerHolder.store).iterator();
                while (iterator.hasNext()) {
                    final SettingsOwner listener = (SettingsOwner) iterator.next();
                    // Sound also switches the view's audio, not only the slot.
                    listener.view.getAudio().setEnabled(enabled != 0);
                    listener.panel.mainMenu.menu.slotOne.setChecked(enabled);
                }
                return;
            }
            case 1: {
                final int enabled = this.settings.value != 0 ? 1 : 0;
                final SettingsContext context3 = this.owner.context;
                final DataStore prefs = (DataStore) ((ConstructorHandle) context3.game.appComponents.bufferHandle).target;
                if ((SharedPreferences.Editor) prefs.store == null) {
                    prefs.store = ((SharedPreferences) prefs.context).edit();
                }
                ((SharedPreferences.Editor) prefs.store).putBoolean("game.music", enabled != 0);
                final ObjectMapIterator iterator = ((ListenerSet) context3.listenerHolder.store).iterator();
                while (iterator.hasNext()) {
                    // Music goes through the audioBridge of view.game cast to GameClient.
                    final SettingsOwner listener = (SettingsOwner) iterator.next();
                    ((GameClient) listener.view.game).audioBridge.setEnabled(enabled != 0);
                    listener.panel.mainMenu.menu.slotTwo.setChecked(enabled);
                }
                return;
            }
            case 2: {
                // settings.value is an ordinal and is looked up among MathUtil.copyOfSequence(4).
                final int value = this.settings.value;
                // 1 when no language matches the selected index
                int language = 1;
                // The first candidate whose decrementChecked result equals the selection wins, and
                // the loop stops there.
                for (final int candidate : MathUtil.copyOfSequence(4)) {
                    if (MathUtil.decrementChecked(candidate) == value) {
                        language = candidate;
                        break;
                    }
                }
                // The saved int is decrementChecked(language), the same form compared in the loop,
                // so the stored value matches the selection index it came from.
                final SettingsContext context4 = this.owner.context;
                ((DataStore) ((ConstructorHandle) context4.game.appComponents.bufferHandle).target).putInt(MathUtil.decrementChecked(language), "game.language");
                final ObjectMapIterator iterator = ((ListenerSet) context4.listenerHolder.store).iterator();
                while (iterator.hasNext()) {
                    final SettingsOwner listener = (SettingsOwner) iterator.next();
                    // The locale receives the candidate itself, while the slot receives its
                    // decremented form.
                    listener.view.getLocale().setLanguage(language);
                    listener.panel.mainMenu.menu.slotThree.setChecked(MathUtil.decrementChecked(language));
                }
                return;
            }
            case 3: {
                final int value2 = this.settings.value;
                // 1 when no filter matches the selected index
                int filter = 1;
                // Same lookup as the language case, over three candidates.
                for (final int candidate : MathUtil.copyOfSequence(3)) {
                    if (MathUtil.decrementChecked(candidate) == value2) {
                        filter = candidate;
                        break;
                    }
                }
                final SettingsContext context5 = this.owner.context;
                final GameContext game = context5.game;
                // The chat filter takes effect at once on game.sequence before it is saved and
                // shown.
                game.sequence.mode = filter;
                ((DataStore) ((ConstructorHandle) game.appComponents.bufferHandle).target).putInt(MathUtil.decrementChecked(filter), "game.chat.filter");
                final ObjectMapIterator iterator = ((ListenerSet) context5.listenerHolder.store).iterator();
                while (iterator.hasNext()) {
                    ((SettingsOwner) iterator.next()).panel.mainMenu.menu.slotSix.setChecked(MathUtil.decrementChecked(filter));
                }
                return;
            }
            case 4: {
                final SettingsOwner owner = this.owner;
                final boolean enabled = this.settings.value != 0;
                // Kind 4 neither writes preferences nor updates menus here; it only hands the
                // state to the context.
                owner.context.setEnabled(enabled);
                return;
            }
            case 5: {
                final int enabled = this.settings.value != 0 ? 1 : 0;
                final SettingsContext context8 = this.owner.context;
                // Same lazy editor creation as the other boolean cases.
                final DataStore prefs = (DataStore) ((ConstructorHandle) context8.game.appComponents.bufferHandle).target;
                if ((SharedPreferences.Editor) prefs.store == null) {
                    prefs.store = ((SharedPreferences) prefs.context).edit();
                }
                ((SharedPreferences.Editor) prefs.store).putBoolean("game.chat.balloons", enabled != 0);
                final ObjectMapIterator iterator = ((ListenerSet) context8.listenerHolder.store).iterator();
                while (iterator.hasNext()) {
                    ((SettingsOwner) iterator.next()).panel.mainMenu.menu.slotFive.setChecked(enabled);
                }
                return;
            }
        }
    }
}
