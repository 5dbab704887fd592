// Stand-in for the hidden-string table of the bundled 3-D Secure 2 code: it holds no table, as its texts are not in the first commit.
package encoded.strings.table;

/**
 * Gives a placeholder naming the index asked for; it decodes nothing and holds none of the texts.
 */
public final class StringTable {

    private StringTable() {
    }

    public static String get(int index) {
        return "#" + index;
    }
}
