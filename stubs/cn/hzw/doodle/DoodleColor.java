// Stand-in for the doodle library's DoodleColor (alias c_2); it is not the library itself.
package cn.hzw.doodle;

/** A solid ARGB stroke colour. */
public class c_2 {
    private final int color;

    public c_2(int color) {
        this.color = color;
    }

    /** @return the ARGB colour value */
    public int getColor() {
        return color;
    }
}
