/*
 * Defines one integer constant used to refer to the main menu.
 */
package app.res.ids;

public final class MenuIds {
    public static final int mainMenu = 0x7f0f00b0;
}
