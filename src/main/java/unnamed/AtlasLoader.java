/*
 * Reads a texture atlas text file into a DataStore whose context lists pages and whose store lists
 * regions, and loads it in two steps. create parses the file, keeps the result in atlasData and
 * returns one ScreenRoute dependency per page. invoke must follow on the same loader: it reads
 * atlasData, attaches each page's loaded Canvas, wraps the data in a Result and clears the field.
 * Within the file a blank line closes a page. The next non-blank line names a new page file, and
 * each later non-key line names a region whose key lines follow it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AtlasLoader extends AbstractRequestHandler
{
	/**
	 * Holds the parsed atlas between create and invoke; it is null before create and after invoke.
	 */
	public DataStore atlasData;

	public AtlasLoader(final ActionDispatcher actionDispatcher)
	{
		super(actionDispatcher);
	}

	@Override
	public final Array2 create(final String s, final AssetFile assetFile, final ActorHandler actorHandler)
	{
		// Only a null actorHandler is accepted; any other value is rejected with
		// ClassCastException, here and in invoke.
		if (actorHandler != null) {
			throw new ClassCastException();
		}
		final AssetFile parentDir = assetFile.parent();
		final DataStore atlasData = new DataStore();
		atlasData.context = new Array2();
		final Array2 regions = new Array2();
		atlasData.store = regions;
		// Scratch array that parseKeyValue fills with the key at index 0 and its values after it;
		// every setter below is given this same array and is applied right after a parse.
		final String[] array = new String[5];
		// Setters for page entries, looked up by key; page keys not listed here are ignored.
		final ObjectMap objectMap = new ObjectMap(15, 0.99f);
		objectMap.put("size", new TextFieldSetter(3, array));
		objectMap.put("format", new TextFieldSetter(4, array));
		objectMap.put("filter", new TextFieldSetter(5, array));
		objectMap.put("repeat", new TextFieldSetter(6, array));
		objectMap.put("pma", new TextFieldSetter(7, array));
		// Flag array passed only to the index entry's setter; if it is true after parsing, the
		// regions are sorted.
		final boolean[] array2 = { false };
		// Setters for region entries; a region key not found here is kept instead as a named int
		// array on the region.
		final ObjectMap objectMap2 = new ObjectMap(127, 0.99f);
		objectMap2.put("xy", new TextFieldSetter(8, array));
		objectMap2.put("size", new TextFieldSetter(9, array));
		objectMap2.put("bounds", new TextFieldSetter(10, array));
		objectMap2.put("offset", new TextFieldSetter(11, array));
		objectMap2.put("orig", new TextFieldSetter(0, array));
		objectMap2.put("offsets", new TextFieldSetter(1, array));
		objectMap2.put("rotate", new TextFieldSetter(2, array));
		objectMap2.put("index", new ParsedIntSetter(array, array2));
		final InputStream stream = assetFile.read();
		final BufferedReader lineReader = new BufferedReader(new InputStreamReader(stream), 1024);
		String line = null;
		try {
			// Skips leading blank lines so the header loop starts at the first non-blank line.
			for (line = lineReader.readLine(); line != null && line.trim().length() == 0; line = lineReader.readLine()) {}
			// Skip the header entries before the first page
			while (line != null && line.trim().length() != 0 && DataStore.parseKeyValue(array, line) != 0) {
				line = lineReader.readLine();
			}
			SessionState2 page = null;
			Array2 names = null;
			Array2 values = null;
			while (true) {
				// A blank line ends the current page
				while (line != null && line.trim().length() == 0) {
					line = lineReader.readLine();
					page = null;
				}
				if (line == null) {
					break;
				}
				// With no open page the current line is a page file name, resolved against the
				// atlas's directory; otherwise it is a region name.
				if (page == null) {
					page = new SessionState2();
					// Defaults for the page fields, kept unless the page's own entries overwrite
					// them through the setters.
					page.widthPx = 7;
					page.heightPx = 1;
					page.offsetX = 1;
					page.offsetY = 2;
					page.zIndex = 2;
					page.host = parentDir.child(line);
					while (true) {
						line = lineReader.readLine();
						// The page is added once a line that is not a key/value entry is reached;
						// the continue below hands that line back to the outer loop, as the first
						// region name or as a blank line.
						if (DataStore.parseKeyValue(array, line) == 0) {
							((Array2) atlasData.context).add(page);
							break;
						}
						final ValueSetter2 valueSetter2 = (ValueSetter2) objectMap.get(array[0]);
						if (valueSetter2 != null) {
							valueSetter2.apply(page);
						}
					}
					continue;
				}
				final Settings2 region = new Settings2();
				// index stays -1 unless an index entry overwrites it.
				region.index = -1;
				region.page = page;
				region.name = line.trim();
				while (true) {
					line = lineReader.readLine();
					final int parseKeyValue = DataStore.parseKeyValue(array, line);
					if (parseKeyValue == 0) {
						// When both original sizes are still 0 after the entries, they default to
						// the region's width and height.
						if (region.originalWidth == 0 && region.originalHeight == 0) {
							region.originalWidth = region.width;
							region.originalHeight = region.height;
						}
						// names and values are created on the first extra key and reused across
						// regions; they are copied into exact-size arrays and cleared here, so
						// each region gets only its own extra entries.
						if (names != null) {
							final int b = names.size;
							if (b > 0) {
								final String[] n = new String[b];
								System.arraycopy(names.items, 0, n, 0, b);
								region.names = n;
								final int b2 = values.size;
								final int[][] o = new int[b2][];
								System.arraycopy(values.items, 0, o, 0, b2);
								region.values = o;
								names.clear();
								values.clear();
							}
						}
						regions.add(region);
						break;
					}
					final ValueSetter2 valueSetter3 = (ValueSetter2) objectMap2.get(array[0]);
					if (valueSetter3 != null) {
						valueSetter3.apply(region);
					}
					else {
						if (names == null) {
							names = new Array2(8, true);
							values = new Array2(8, true);
						}
						names.add(array[0]);
						// One int per value counted by parseKeyValue, read from array[1] on; for
						// example, a count of 2 with values "4" and "x" gives {4, 0}.
						final int[] parsed = new int[parseKeyValue];
						for (int i = 0; i < parseKeyValue; ++i) {
							try {
								parsed[i] = Integer.parseInt(array[i + 1]);
							}
							catch (final NumberFormatException ex2) {
								// Unparsable entries stay 0
							}
						}
						values.add(parsed);
					}
				}
			}
		}
		catch (final Exception ex) {
			// Any failure, including one from a setter, becomes GameException2 naming the file
			// and, when one was read, the last line.
			throw new GameException2("Error reading texture atlas file: " + assetFile + ((line == null) ? "" : ("\nLine: " + line)), ex);
		}
		finally {
			// Runs on success and failure alike.
			StreamUtil.closeQuietly(lineReader);
		}
		if (array2[0]) {
			regions.sort(new Comparator2(3));
		}
		// Kept for invoke, which needs the pages to attach their loaded canvases.
		this.atlasData = atlasData;
		final Array2 dependencies = new Array2();
		// One dependency per page, in page order, pairing the page file with LayoutSettings copied
		// from the page's fields.
		final ListCursor iterator = ((Array2) this.atlasData.context).iterator();
		while (iterator.hasNext()) {
			final SessionState2 sessionState2 = (SessionState2) iterator.next();
			final LayoutSettings layoutSettings = new LayoutSettings();
			layoutSettings.startIndex = sessionState2.widthPx;
			layoutSettings.wrap = sessionState2.enabled;
			layoutSettings.columns = sessionState2.heightPx;
			layoutSettings.rows = sessionState2.offsetX;
			final AssetFile host = sessionState2.host;
			dependencies.add(new ScreenRoute(host, layoutSettings));
		}
		return dependencies;
	}

	/**
	 * Needs create to have run first on this loader; afterwards atlasData is null, so a second
	 * call needs a new create before it.
	 */
	@Override
	public final Object invoke(final AssetManager2 assetManager2, final String s, final AssetFile assetFile, final ActorHandler actorHandler)
	{
		if (actorHandler != null) {
			throw new ClassCastException();
		}
		final ListCursor iterator = ((Array2) this.atlasData.context).iterator();
		while (iterator.hasNext()) {
			final SessionState2 sessionState2 = (SessionState2) iterator.next();
			// Canvases are looked up by the page path with backslashes turned into forward
			// slashes, so "a\b.png" becomes "a/b.png".
			sessionState2.model = (Canvas) assetManager2.get(Canvas.class, sessionState2.host.path().replaceAll("\\\\", "/"));
		}
		final Result result = new Result(this.atlasData);
		this.atlasData = null;
		return result;
	}
}
