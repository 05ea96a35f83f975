// Stand-in for the doodle library's DoodleColor; it is not the library itself.
package cn.hzw.doodle;

/** A solid ARGB stroke colour. */
public class DoodleColor {
    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    /** @return the ARGB colour value */
    public int getColor() {
        return color;
    }
}
