package unnamed;

import java.util.TreeMap;

/**
 * One node of a word trie. Each child is keyed by one character; terminal marks the end of a
 * word, which makes whatever follows this node optional in the built pattern.
 */
public final class TrieNode {
    public final TreeMap<String, TrieNode> children = new TreeMap<>();
    public boolean terminal;
}
