/*
 * Exposes layout view ids as plain static constants so code outside the resource class can read
 * them; each constant just copies one R.id value.
 */
package jkua.qpj.tfdsm;

import com.lhpindou.chbuioasw.R;

/**
 * View ids the Kotlin drawing screens look up.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int doodleContainer = R.id.doodleContainer;
    public static final int penButton = R.id.penButton;
    public static final int eraserButton = R.id.eraserButton;
    public static final int pickImageButton = R.id.pickImageButton;
    public static final int sizeSeekBar = R.id.sizeSeekBar;
    public static final int colorList = R.id.colorList;
    public static final int drawBoard = R.id.drawBoard;
    /**
     * These two take different names from their resources: ivDrawMode and ivPen.
     */
    public static final int drawModeIcon = R.id.ivDrawMode;
    public static final int colorPreview = R.id.ivPen;
}
