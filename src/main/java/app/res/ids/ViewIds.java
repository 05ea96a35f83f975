/*
 * Defines three integer constants used to refer to header, footer and toolbar views.
 */
package app.res.ids;

public final class ViewIds {
    public static final int viewHeader = 0x7f0b0092;

    public static final int viewFooter = 0x7f0b0093;

    public static final int viewToolbar = 0x7f0b009a;
}
