/*
 * Four fixed int constants grouped under LayoutResIds as layout resource ids.
 */
package draw.board.lib.ids;

public final class LayoutResIds {
    public static final int firstRes = 2131427489;
    public static final int secondRes = 2131427491;
    public static final int thirdRes = 2131427501;
    public static final int fourthRes = 2131427502;
}
