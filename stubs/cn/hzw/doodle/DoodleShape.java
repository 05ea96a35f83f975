// Stand-in for the doodle library's DoodleShape enum (alias l_2); it is not the library itself.
package cn.hzw.doodle;

/** Stroke shape; only free-hand drawing is supported. */
public enum l_2 { HAND_WRITE }
