package draw.board.lib.model;

import org.litepal.crud.LitePalSupport;

/**
 * A saved drawing's record: the path of its image file.
 */
public class DrawLocalFileBean extends LitePalSupport {
    /**
     * LitePal stores this field in the path column of the drawlocalfilebean table.
     */
    public String path;
}
