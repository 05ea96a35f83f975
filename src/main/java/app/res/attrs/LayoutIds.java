/*
 * Defines one integer constant used to refer to the main layout.
 */
package app.res.attrs;

public final class LayoutIds {
    public static final int mainLayout = 0x7f0300fd;
}
