// Stand-in for the doodle library's IDoodle interface; it is not the library itself.
package cn.hzw.doodle.core;

/** Marker type for a doodle surface, as handed to listener callbacks. */
public interface IDoodle {
}
