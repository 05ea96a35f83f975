/*
 * Two fixed int constants grouped under StringResIds as string resource ids.
 */
package draw.board.lib.ids;

public final class StringResIds {
    public static final int firstRes = 2131755807;
    public static final int secondRes = 2131755815;
}
