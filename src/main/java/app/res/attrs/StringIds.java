/*
 * Defines one integer constant used to refer to the application name.
 */
package app.res.attrs;

public final class StringIds {
    public static final int appName = 0x7f10031e;
}
