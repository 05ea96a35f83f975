/*
 * Defines one integer constant used to refer to the accent colour.
 */
package app.res.ids;

public final class ColorIds {
    public static final int colorAccent = 0x7f0500e6;
}
