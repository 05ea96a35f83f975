// Stand-in for the doodle library's IDoodle interface (alias t.a); it is not the library itself.
package cn.hzw.doodle.t;

/** Marker type for a doodle surface, as handed to listener callbacks. */
public interface a {
}
