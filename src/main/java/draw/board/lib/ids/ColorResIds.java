/*
 * Three fixed int constants grouped under ColorResIds as color resource ids.
 */
package draw.board.lib.ids;

public final class ColorResIds {
    public static final int firstRes = 2131034345;
    public static final int secondRes = 2131034430;
    public static final int thirdRes = 2131034513;
}
