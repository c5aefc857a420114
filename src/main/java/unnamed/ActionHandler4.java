/*
 * Bundles several unrelated callbacks behind one class, and each method reads the payload field as
 * the type it needs. The callbacks cover item labels for status records, selection results
 * forwarded to a dialog or screen, bank deposit, withdrawal and locker-upgrade prompts, and a
 * friends-list reset. The class also loads assets: loadBestLocale walks a list of locales to find
 * the first one with a .properties file, naming each file with localizedPath and parsing it with
 * loadProperties. loadMaterials parses a material-library text file into models added to an Array2
 * payload. A method whose cast does not match the payload throws ClassCastException.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Which methods may be called depends on the kind and payload chosen at construction; payload
 * stays public and loadBestLocale reassigns it.
 */
public final class ActionHandler4 implements Lifecycle2, ResultCallback, State2, Decorator {

    /**
     * Chooses the branch in onSuccess: 3 sends results to a ListDialog and any other value to a
     * GameScreen; loadBestLocale creates bundles with 0 and the no-argument constructor uses 9.
     */
    public final int kind;
    /**
     * Untyped; each method casts it to what it needs (AbstractScreen, ListDialog, GameScreen,
     * ActionContext, FriendsPanelController, Array2), and after loadBestLocale it holds the
     * bundle's Locale.
     */
    public Object payload;
    // The platform context (the launcher's activity) when this is the game's host; GameContext
    // reads it for the content resolver.
    public Object context;
    // The keys and texts of the locale's bundle, as loadProperties reads them.
    public ObjectMap properties;
	
	/**
	 * Kind 9 with a new LongRingQueue as payload.
	 */
	public ActionHandler4() {
		this.kind = 9;
		this.payload = new LongRingQueue();
	}

	/**
	 * Leaves payload null until it is assigned, as loadBestLocale does for the bundles it creates.
	 */
	public ActionHandler4(final int kind) {
		this.kind = kind;
	}

	public ActionHandler4(final int kind, final Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * The three label methods need a AbstractScreen payload and a StatusRecord element, and use the
	 * table entry for the record's kind.
	 */
	@Override
	public final String getLabel(final Object element) {
		final StatusRecord status = (StatusRecord) element;
		final DataFiles creditConfig = ((AbstractScreen) this.payload).getViewport();
		return creditConfig.lookup(status.kind).name;
	}

	/**
	 * Same lookup as getLabel, but returns the table entry's numeric code instead of its name.
	 */
	@Override
	public final int getValue(final Object element) {
		final StatusRecord status = (StatusRecord) element;
		final DataFiles creditConfig = ((AbstractScreen) this.payload).getViewport();
		return creditConfig.lookup(status.kind).code;
	}

	/**
	 * Joins the localized PRICE text and the record's level through the "%s: %s" pattern, so the
	 * level follows a colon.
	 */
	@Override
	public final String formatTitle(final Object element) {
		final StatusRecord status = (StatusRecord) element;
		final Localizer localizer = ((AbstractScreen) this.payload).getLocale();
		return localizer.format("%s: %s", ClientMessage.PRICE, status.level);
	}

    /**
     * The parameter shadows the field: the argument is the EventArgs result and only its itemId is
     * passed on, while this.payload is the receiver.
     */
    @Override
    public final void onSuccess(final Object payload) {
        switch (this.kind) {
            case 3: {
                final EventArgs result = (EventArgs) payload;
                ((ListDialog) this.payload).selectionListener.accept(result.itemId);
                break;
            }

            default: {
                final EventArgs result = (EventArgs) payload;
                ((GameScreen) this.payload).adapter.accept(result.itemId);
                break;
            }
        }
    }

    // The name an ItemListScreen uses for onSuccess: its action button picks the item.
    @Override
    public final void attach(final Object target) {
        this.onSuccess(target);
    }

    // The name an ItemListScreen uses for onFailure.
    @Override
    public final void detach(final Object target) {
        this.onFailure(target);
    }

    @Override
    public final void onFailure(final Object payload) {
        switch (this.kind) {
            case 6: {

            }
        }
    }

    /**
     * Recurses to the end of the list first, so each later locale is resolved, and its file read,
     * before the current one. Then it returns its own bundle if its file opens, and otherwise
     * whatever the later entries produced. The result is the bundle of the earliest listed locale
     * that has a file, or null if none has. Example: [fr_CA, fr, ROOT] with only
     * strings_fr.properties present gives the fr bundle. start must be a valid index into a
     * non-empty list.
     */
    public static ActionHandler4 loadBestLocale(final AssetFile file, final ArrayList locales, final int start, final ActionHandler4 failValue) {
        final Locale locale = (Locale) locales.get(start);
        final boolean isFinal = start == locales.size() - 1;
        final ActionHandler4 parentValue;
        if (!isFinal) {
            parentValue = loadBestLocale(file, locales, start + 1, failValue);
        } else {
            // Only at the last entry: a ROOT locale with a failValue returns it without looking
            // for the base file, and earlier locales without files then pass it up.
            if (failValue != null && locale.equals(Locale.ROOT)) {
                return failValue;
            }
            parentValue = null;
        }

        InputStreamReader stream = null;
        ActionHandler4 mgr = null;
        try {
            final AssetFile localized = localizedPath(file, locale);
            // A file that cannot be opened means there is no bundle for this locale
            boolean found;
            try {
                // The probe stream is closed at once; the reader opened below is separate and is
                // closed in the finally block.
                localized.read().close();
                found = true;
            } catch (Exception ignore) {
                found = false;
            }
            if (found) {
                mgr = new ActionHandler4(0);
                stream = (InputStreamReader) localized.openReader();
                mgr.loadProperties(stream);
            }
        } catch (IOException ioe) {
            // I/O failures while reading a found file are rethrown unchecked as GameException2,
            // and the finally block still closes the stream.
            throw new GameException2(ioe);
        } finally {
            StreamUtil.close(stream);
        }
        if (mgr != null) {
            // The bundle records its locale in payload, replacing the null set by the one-argument
            // constructor.
            mgr.payload = locale;
            new MessageFormat("", locale);
            return mgr;
        }
        // No file for this locale: fall back to the later entries' result, which may be null.
        return parentValue;
    }

    /**
     * tokens[0] is the keyword, so the components start at index 1 and alpha is optional. Example:
     * Kd 0.8 0.2 0.2 gives (0.8, 0.2, 0.2, 1.0). Fewer than four tokens throws
     * ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
     */
    public static Color parseColor(final String[] tokens) {
        final float r = Float.parseFloat(tokens[1]);
        final float g = Float.parseFloat(tokens[2]);
        final float b = Float.parseFloat(tokens[3]);
        final float a = (tokens.length > 4)
            ? Float.parseFloat(tokens[4])
            : 1.0f;
        return new Color(r, g, b, a);
    }

    private final void skipValue(final Object value) {

	}

    private final void discardValue(final Object value) {

	}

    /**
     * Builds name_language[_country[_variant]].properties from the file's name, and resolves it
     * through file.resolve. A variant forces the country slot even when it is empty. Examples: for
     * base strings, en_US gives strings_en_US.properties, fr gives strings_fr.properties, de with
     * variant POSIX gives strings_de__POSIX.properties, and ROOT gives strings.properties.
     */
    public static AssetFile localizedPath(final AssetFile file, final Locale lc) {
        final StringBuilder filename = new StringBuilder(file.file.getName());
        if (!lc.equals(Locale.ROOT)) {
            final String language = lc.getLanguage();
            final String country = lc.getCountry();
            final String variant = lc.getVariant();
            if (!language.isEmpty() || !country.isEmpty() || !variant.isEmpty()) {
                filename.append('_');
                if (!variant.isEmpty()) {
                    filename.append(language).append('_').append(country).append('_').append(variant);
                } else if (!country.isEmpty()) {
                    filename.append(language).append('_').append(country);
                } else {
                    filename.append(language);
                }
            }
        }
        filename.append(".properties");
        return file.resolve(filename.toString());
    }

    /**
     * Reads a Wavefront-style MTL file line by line, filling one TextRecord2 in place and adding a
     * model built from it at every newmtl and once at the end. The record starts as a default
     * material, and each newmtl first adds the material in progress, so a file that begins with
     * newmtl yields a leading default entry. A null or missing file adds nothing, and payload must
     * be an Array2.
     */
    public void loadMaterials(final AssetFile file) {
        final Array2 array = (Array2) this.payload;
        final TextRecord2 mat = new TextRecord2();
        mat.title = "default";
        mat.primaryId = null;
        mat.tertiaryId = mat.secondaryId = Color.WHITE;
        mat.width = 1.0f;
        mat.height = 0.0f;
        mat.tag = (mat.footer = (mat.hint = (mat.description = (mat.label = null))));
        if (file != null && file.exists()) {
            final BufferedReader in = new BufferedReader(new InputStreamReader(file.read()), 4096);
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    // Only one leading tab is stripped before trimming; a line starting with
                    // spaces splits to an empty first token and is skipped below, as are blank
                    // lines and # comments.
                    if (line.length() > 0 && line.charAt(0) == '\t') {
                        line = line.substring(1).trim();
                    }
                    final String[] tokens = line.split("\\s+");
                    if (tokens[0].length() == 0 || tokens[0].charAt(0) == '#') {
                        continue;
                    }
                    // Keywords are matched case-insensitively, so Kd and kd are treated the same.
                    final String key = tokens[0].toLowerCase();
                    if (key.equals("newmtl")) {
                        // Adds the finished material, then resets the record to the same defaults
                        // it started with.
                        array.add(mat.toModel());
                        if (tokens.length > 1) {
                            mat.title = tokens[1];
                            // Dots in the name become underscores, e.g. wood.dark becomes
                            // wood_dark.
                            mat.title = mat.title.replace('.', '_');
                        } else {
                            mat.title = "default";
                        }
                        mat.primaryId = null;
                        mat.tertiaryId = (mat.secondaryId = Color.WHITE);
                        mat.width = 1.0f;
                        mat.height = 0.0f;
                        mat.tag = (mat.footer = (mat.hint = (mat.description = (mat.label = null))));
                    } else if (key.equals("ka")) {
                        mat.primaryId = parseColor(tokens);
                    } else if (key.equals("kd")) {
                        mat.secondaryId = parseColor(tokens);
                    } else if (key.equals("ks")) {
                        mat.tertiaryId = parseColor(tokens);
                    } else if (key.equals("tr") || key.equals("d")) {
                        // Both tr and d set width, so a later line overrides an earlier one.
                        mat.width = Float.parseFloat(tokens[1]);
                    } else if (key.equals("ns")) {
                        mat.height = Float.parseFloat(tokens[1]);
                    } else if (key.equals("map_d")) {
                        // Texture names are looked up through the file's loader and need a name
                        // after the keyword, or indexing tokens[1] throws.
                        mat.label = file.getLoader().find(tokens[1]).getTexture();
                    } else if (key.equals("map_ka")) {
                        mat.description = file.getLoader().find(tokens[1]).getTexture();
                    } else if (key.equals("map_kd")) {
                        mat.hint = file.getLoader().find(tokens[1]).getTexture();
                    } else if (!key.equals("map_ks")) {
                        if (key.equals("map_ns")) {
                            mat.footer = file.getLoader().find(tokens[1]).getTexture();
                        }
                    } else {
                        mat.tag = file.getLoader().find(tokens[1]).getTexture();
                    }
                }
                in.close();
            } catch (IOException ex) {
                return;
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            // The last material is added only after the whole file was read without an
            // IOException.
            array.add(mat.toModel());
        }
    }
    
    public final void loadProperties(final InputStreamReader reader) throws IOException {
        final ObjectMap properties = this.properties = new ObjectMap();
        char[] nameChars = new char[40];
        final BufferedReader bufferedReader = new BufferedReader(reader);
        int nameLength = 0;
        // s: 0 plain text, 1 after a backslash, 2 inside a unicode escape,
        // 3 after an escaped carriage return, 4 whitespace after the key, 5 leading whitespace of a continued line
        int s = 0;
        int cp = 0;
        int unicode = 0;
        while (true) {
            // Reset for each logical line; nameLength is reset only when a line ends, so
            // continuation lines keep appending to the same entry.
            int valueLength = -1;
            boolean firstCharacter = true;
            while (true) {
                final int c = bufferedReader.read();
                if (c == -1) {
                    if (s == 2 && cp <= 4) {
                        throw new IllegalArgumentException("Invalid Unicode sequence: expected format \\uxxxx");
                    }
                    // Text without a separator becomes a key with an empty value, and a trailing
                    // unpaired backslash (s still 1) leaves a NUL appended to the value.
                    if (valueLength == -1 && nameLength > 0) {
                        valueLength = nameLength;
                    }
                    if (valueLength >= 0) {
                        final String name = new String(nameChars, 0, nameLength);
                        final String key = name.substring(0, valueLength);
                        final String value = name.substring(valueLength);
                        properties.put(key, s == 1 ? value + "\0" : value);
                    }
                    return;
                }
                char nc = (char) c;
                // Grows the buffer by doubling before each store, e.g. from 40 to 80 chars when
                // the 41st arrives.
                if (nameLength == nameChars.length) {
                    final char[] newExpandedChars = new char[nameChars.length * 2];
                    System.arraycopy(nameChars, 0, newExpandedChars, 0, nameLength);
                    nameChars = newExpandedChars;
                }
                if (s == 2) {
                    final int digit = Character.digit(nc, 16);
                    if (digit >= 0) {
                        unicode = (unicode << 4) + digit;
                        ++cp;
                        if (cp < 4) {
                            continue;
                        }
                    } else if (cp <= 4) {
                        throw new IllegalArgumentException("Invalid Unicode sequence: illegal character");
                    }
                    nameChars[nameLength] = (char) unicode;
                    ++nameLength;
                    s = 0;
                    if (nc != '\n') {
                        continue;
                    }
                }
                // After a backslash: a line break starts a continuation, CR waits for a possible
                // LF, and b, f, n, r, t become control characters. Any other character, such as
                // ':', '=' or a space, is stored literally, so it cannot end the key.
                if (s == 1) {
                    if (nc == '\n') {
                        s = 5;
                        continue;
                    }
                    if (nc == '\r') {
                        s = 3;
                        continue;
                    }
                    if (nc == 'b') {
                        nc = '\b';
                    } else if (nc == 'f') {
                        nc = '\f';
                    } else if (nc == 'n') {
                        nc = '\n';
                    } else if (nc == 'r') {
                        nc = '\r';
                    } else if (nc == 't') {
                        nc = '\t';
                    } else if (nc == 'u') {
                        s = 2;
                        cp = 0;
                        unicode = 0;
                        continue;
                    }
                    s = 0;
                    nameChars[nameLength] = nc;
                    ++nameLength;
                    firstCharacter = false;
                    continue;
                }
                // CR followed by LF after a backslash counts as a single continuation.
                if (nc == '\n' && s == 3) {
                    s = 5;
                    continue;
                }
                if (nc == '\n' || nc == '\r') {
                    // Stores the entry if anything was read, or if the line was just a separator
                    // ('=' alone gives an empty key and value); blank lines store nothing.
                    // Example: a = b gives key a and value b.
                    if (nameLength > 0 || nameLength == 0 && valueLength == 0) {
                        if (valueLength == -1) {
                            valueLength = nameLength;
                        }
                        final String name = new String(nameChars, 0, nameLength);
                        properties.put(name.substring(0, valueLength), name.substring(valueLength));
                    }
                    nameLength = 0;
                    s = 0;
                    break;
                }
                if (nc == '!' || nc == '#') {
                    // # and ! start a comment only as a line's first non-blank character;
                    // elsewhere they are ordinary text.
                    if (firstCharacter) {
                        // comment line: skip to the end of the line
                        char skipped;
                        do {
                            final int c2 = bufferedReader.read();
                            if (c2 == -1) {
                                break;
                            }
                            skipped = (char) c2;
                        } while (skipped != '\r' && skipped != '\n');
                        continue;
                    }
                } else if (nc == ':' || nc == '=') {
                    // Only the first ':' or '=' ends the key; later ones are kept in the value.
                    if (valueLength == -1) {
                        valueLength = nameLength;
                        s = 0;
                        continue;
                    }
                } else if (nc == '\\') {
                    // A backslash after whitespace that follows the key also ends the key, and
                    // then starts an escape.
                    if (s == 4) {
                        valueLength = nameLength;
                    }
                    s = 1;
                    continue;
                }
                // Whitespace is skipped at line start, right after the separator and at the start
                // of continuation lines. Inside the key it enters state 4, and inside the value it
                // is kept.
                if (Character.isSpace(nc)) {
                    if (s == 3) {
                        s = 5;
                    }
                    if (nameLength == 0 || nameLength == valueLength || s == 5) {
                        continue;
                    }
                    if (valueLength == -1) {
                        s = 4;
                        continue;
                    }
                }
                if (s == 5 || s == 3) {
                    s = 0;
                }
                // The first non-space character after the key's whitespace ends the key, so key
                // value splits like key=value.
                if (s == 4) {
                    valueLength = nameLength;
                    s = 0;
                }
                nameChars[nameLength] = nc;
                ++nameLength;
                firstCharacter = false;
            }
        }
    }

    /**
     * Caps the amount so counter.first plus the deposit stays within 2,000,000,000: with
     * counter.first at 1,999,999,990 and a count of 50, amount is 10. Zero or less shows a footer
     * warning and a one-button dialog, and exactly one calls collect straight away. More than one
     * asks for a quantity up to amount through an AmountDialog whose listener is DispatchConsumer3
     * kind 3.
     */
    @Override
    public final void depositAll() {
        final TradePanel panel = ((ActionContext) this.payload).panel;
        final AbstractScreen screen = ((ActionContext) this.payload).screen;
        final TaskRunner disposables = screen.disposables;
        final EventBridge bridge = ((ActionContext) this.payload).bridge;
        final ServiceRegistry2 evt = bridge.engine.match;
        final int maxBankSpace = 2000000000 - evt.counter.first;
        final int amount = Math.min(evt.scheduler.getCount(1), maxBankSpace);
        if (amount <= 0) {
            final Localizer locale = screen.getLocale();
            panel.mainMenu.footerPanel.logWarningText(locale.resolve(ServerMessage.BANK_COULD_NOT_DEPOSIT));
            final Dialog dialog = disposables.get(Dialog.class);
            dialog.setButtons(1);
            dialog.setMessage(ServerMessage.BANK_COULD_NOT_DEPOSIT);
            dialog.attachTo(panel.emptyStage);
        } else if (amount == 1) {
            bridge.collect(amount);
        } else {
            final AmountDialog dialog2 = disposables.get(AmountDialog.class);
            dialog2.showConfirmation(ItemPrompt.DEPOSIT, 1);
            dialog2.setMaxAmount(amount);
            dialog2.listener = new DispatchConsumer3(bridge, 3);
            dialog2.attachTo(panel.emptyStage);
        }
    }

    /**
     * Mirror of depositAll: counter.first is the source, and the scheduler count plus the
     * withdrawal must stay within 2,000,000,000. For example, a count of 1,999,999,000 with
     * counter.first at 5,000 gives 1,000. One item calls consume directly, and more uses
     * DispatchConsumer3 kind 4.
     */
    @Override
    public final void withdrawAll() {
        final TradePanel panel = ((ActionContext) this.payload).panel;
        final AbstractScreen screen = ((ActionContext) this.payload).screen;
        final TaskRunner disposables = screen.disposables;
        final EventBridge bridge = ((ActionContext) this.payload).bridge;
        final ServiceRegistry2 evt = bridge.engine.match;
        final int maxItems = 2000000000 - evt.scheduler.getCount(1);
        final int amount = Math.min(evt.counter.first, maxItems);
        if (amount <= 0) {
            final Localizer locale = screen.getLocale();
            panel.mainMenu.footerPanel.logWarningText(locale.resolve(ServerMessage.BANK_COULD_NOT_WITHDRAW));
            final Dialog dialog = disposables.get(Dialog.class);
            dialog.setButtons(1);
            dialog.setMessage(ServerMessage.BANK_COULD_NOT_WITHDRAW);
            dialog.attachTo(panel.emptyStage);
        } else if (amount == 1) {
            bridge.consume(amount);
        } else {
            final AmountDialog dialog2 = disposables.get(AmountDialog.class);
            dialog2.showConfirmation(ItemPrompt.WITHDRAW, 1);
            dialog2.setMaxAmount(amount);
            dialog2.listener = new DispatchConsumer3(bridge, 4);
            dialog2.attachTo(panel.emptyStage);
        }
    }    
 
    /**
     * A level (counter.second) of 7 or more shows the already-max dialog. Otherwise the price is
     * 1000 times the level plus 1000, so level 2 asks for 3000, and the two-button confirmation
     * runs ActionDispatcher kind 0 with this handler's context on confirm.
     */
    @Override
    public final void upgradeLocker() {
        final TradePanel panel = ((ActionContext) this.payload).panel;
        final AbstractScreen screen = ((ActionContext) this.payload).screen;
        final TaskRunner disposables = screen.disposables;
        final EventBridge bridge = ((ActionContext) this.payload).bridge;
        final ServiceRegistry2 evt = bridge.engine.match;
        if (evt.counter.second >= 7) {
            final Dialog dialog = disposables.get(Dialog.class);
            dialog.setButtons(1);
            dialog.setMessage(ServerMessage.LOCKER_UPGRADE_ALREADY_MAX);
            dialog.attachTo(panel.emptyStage);
        } else {
            // Item 1's name, lowercased, follows the price in the message.
            final String itemName = screen.getViewport().getItemData(1).name.toLowerCase();
            final Localizer locale = screen.getLocale();
            final String title = locale.resolveTitle(ServerMessage.LOCKER_UPGRADE);
            final String message = TextUtils.format("%s%s %s?",
                locale.resolve(ServerMessage.LOCKER_UPGRADE),
                1000 * evt.counter.second + 1000,
                itemName);
            final Dialog confirm = disposables.get(Dialog.class);
            confirm.setButtons(2);
            confirm.titleLabel.setText(title);
            confirm.messageLabel.setText(message);
            confirm.onConfirm = new ActionDispatcher(0, ((ActionContext) this.payload));
            confirm.attachTo(panel.emptyStage);
        }
    }

    /**
     * Kind 7, the friends list's filter callback: the list's filter was changed, so its controller
     * reloads the entries for it.
     */
    public final void onFilterChanged() {
        ((FriendsPanelController) this.payload).onReset();
    }
}
