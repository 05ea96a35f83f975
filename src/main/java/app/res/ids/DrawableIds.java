/*
 * Defines two integer constants used to refer to primary and secondary icons.
 */
package app.res.ids;

public final class DrawableIds {
    public static final int iconPrimary = 0x7f030039;

    public static final int iconSecondary = 0x7f030262;
}
