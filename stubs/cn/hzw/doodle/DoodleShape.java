// Stand-in for the doodle library's DoodleShape enum; it is not the library itself.
package cn.hzw.doodle;

/** Stroke shape; only free-hand drawing is supported. */
public enum DoodleShape { HAND_WRITE }
