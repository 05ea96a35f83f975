/*
 * Model type built from a DrawLocalFileBean. It declares no fields, and its constructor stores
 * nothing from the bean.
 */
package draw.board.lib.model;

public class DrawLocalFileModel {
    public DrawLocalFileModel(DrawLocalFileBean modelBean) {
    }
}
