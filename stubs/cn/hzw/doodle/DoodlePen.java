// Stand-in for the doodle library's DoodlePen enum; it is not the library itself.
package cn.hzw.doodle;

/** Drawing tool: BRUSH paints in the current colour, ERASER restores the original picture. */
public enum DoodlePen { BRUSH, ERASER }
