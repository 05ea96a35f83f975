// Stand-in for the doodle library's DoodlePen enum (alias i_2); it is not the library itself.
package cn.hzw.doodle;

/** Drawing tool: BRUSH paints in the current colour, ERASER restores the original picture. */
public enum i_2 { BRUSH, ERASER }
