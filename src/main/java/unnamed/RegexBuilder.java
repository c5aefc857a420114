/*
 * Turns a trie of string keys into a regular expression, and separately returns the code cache
 * directory of the device-protected storage context.
 */
package unnamed;

import android.content.Context;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public abstract class RegexBuilder {

	public static File getDeviceCodeCacheDir(Context context) {
		return context.createDeviceProtectedStorageContext().getCodeCacheDir();
	}

	/**
	 * A leaf returns its prefix, and a node with one continuing child recurses and concatenates.
	 * Several children become a character class when all pass IndexedPredicate(2), and a (?:...)
	 * alternation otherwise. A terminal node appends "?": prefix "cat" with a single leaf child
	 * "s" gives "cats?". TreeMap keeps the branches in sorted order.
	 */
	public static String toPattern(String prefix, TrieNode trie) {
		TreeMap<String, TrieNode> children = trie.children;

		if (children.isEmpty()) {
			return prefix;
		} else {
			String suffix = trie.terminal ? "?" : "";

			if (children.size() > 1 || trie.terminal && !children.values().iterator().next().children.isEmpty()) {
				if (Collection$_EL.stream(children.values()).allMatch(new IndexedPredicate(2))) {
					return prefix + "[" + Collection$_EL.stream(children.keySet()).collect(Collectors.joining()) + "]" + suffix;

				} else {
					return prefix + String.format("(?:%s)", Collection$_EL.stream(children.entrySet()).map(new ByteCodecFunction(3)).collect(Collectors.joining("|"))) + suffix;
				}

			} else {
				Map.Entry<String, TrieNode> firstChild = children.entrySet().iterator().next();

				return prefix + toPattern(firstChild.getKey(), firstChild.getValue()) + suffix;
			}
		}
	}
}
