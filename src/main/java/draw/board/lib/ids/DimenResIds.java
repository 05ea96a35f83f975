/*
 * Four fixed int constants grouped under DimenResIds as dimension resource ids.
 */
package draw.board.lib.ids;

public final class DimenResIds {
    public static final int firstRes = 2131165368;
    public static final int secondRes = 2131165394;
    public static final int thirdRes = 2131165398;
    public static final int fourthRes = 2131165515;
}
