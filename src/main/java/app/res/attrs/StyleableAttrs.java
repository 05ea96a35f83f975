/*
 * Pairs attribute identifier arrays with index constants whose values stay within those arrays'
 * bounds, so entries are picked by position.
 */
package app.res.attrs;

public final class StyleableAttrs {
    public static final int indexFirst = 0x00000000;

    public static final int indexSecond = 0x00000001;

    public static final int indexThird = 0x00000000;

    public static final int indexFourth = 0x00000001;

    public static final int indexFifth = 0x00000002;

    public static final int indexSixth = 0x00000003;

    public static final int indexSeventh = 0x00000004;

    public static final int indexEighth = 0x00000005;

    public static final int indexNinth = 0x00000006;

    /**
     * Index values 0 and 1 address these two entries, so their order matters.
     */
    public static final int[] pairAttrs = {
        0x7f0301b8,
        0x7f03049a,
    };

    /**
     * Index values 0 through 6 address these seven entries, so reordering shifts every lookup.
     */
    public static final int[] groupAttrs = {
        android.R.attr.layout_gravity,
        0x7f0301bd,
        0x7f0301be,
        0x7f0301bf,
        0x7f0301eb,
        0x7f0301f4,
        0x7f0301f5,
    };
}
