package unnamed;

import j$.util.DesugarArrays;
import j$.util.Map$_EL;

/**
 * root is a TrieNode after the no-argument constructor and a AssetFile after the other one.
 * Calling the method for the other mode fails its cast with ClassCastException.
 */
public final class WordTrie {
    // either the trie's root node or the source the word list is read from
    public final Object root;

    public WordTrie() {
        this.root = new TrieNode();
    }

    /**
     * Each character becomes one child key. An empty word marks the root itself as terminal.
     */
    public void addWord(String word) {
        TrieNode node = (TrieNode) this.root;
        for (char ch : word.toCharArray()) {
            node = Map$_EL.computeIfAbsent(node.children, String.valueOf(ch), new ByteCodecFunction(5));
        }
        node.terminal = true;
    }

    public String[] loadWords() {
        byte[] data = ((AssetFile) this.root).readBytes();
        // Splits on CRLF, LF or lone CR. Trailing empty lines are dropped, and empty data still
        // yields one empty line.
        return (String[]) DesugarArrays.stream(new String(data, TextEncoding.defaultCharset).split("\\r\\n|\\n|\\r"))
                .map(new ByteCodecFunction(0))
                .map(new ByteCodecFunction(1))
                .map(new ByteCodecFunction(2))
                .toArray(new StringArrayFactory());
    }

    public WordTrie(AssetFile root) {
        this.root = root;
    }
}
