/*
 * Dialog that shows a title, a ColorPicker linked to a saturation/value bar and an opacity bar,
 * and reports the chosen color to a listener. Callers pick a constructor, chain setColor and
 * setColorListener, then show it. onCreateView finds the views, links the bars, sets the start
 * color and wires listeners, in that order. Each picker change overwrites selectedColor, and the
 * confirm button passes the last value on and dismisses.
 */
package draw.board.lib.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import draw.board.lib.R;

public class DrawColorPickerDialog extends DialogFragment {
    private final String title;
    private final boolean showOpacityBar;
    private TextView titleView;
    private QMUIAlphaImageButton closeButton;
    private ColorPicker colorPicker;
    private SVBar svBar;
    private OpacityBar opacityBar;
    private ColorSelectListener colorListener;
    /**
     * Start color when setColor is never called. If the user confirms without touching the picker,
     * this value is reported.
     */
    private int selectedColor = Color.BLUE;

    /**
     * The framework uses this no-arg constructor when it restores the dialog, so a restored one
     * has the default title, the opacity bar shown and Color.BLUE.
     */
    public DrawColorPickerDialog() {
        this("颜色选择");
    }

    public DrawColorPickerDialog(String title) {
        this(title, true);
    }

    /**
     * Only constructor that assigns the final fields, and the others delegate here. For example,
     * DrawColorPickerDialog(false) gives the default title with no opacity bar.
     */
    public DrawColorPickerDialog(String title, boolean showOpacityBar) {
        this.title = title;
        this.showOpacityBar = showOpacityBar;
    }

    public DrawColorPickerDialog(boolean showOpacityBar) {
        this("颜色选择", showOpacityBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.dialog_color_picker, container, false);
        // findViews must come first, because bindColorPicker and setupListeners dereference the
        // fields it fills.
        findViews(root);
        bindColorPicker();
        setupListeners();
        return root;
    }

    private void bindColorPicker() {
        titleView.setText(title);
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        // Set after the bars are attached so they start in step with the picker. A setColor call
        // after the view exists changes selectedColor but not the shown picker.
        colorPicker.setColor(selectedColor);
    }

    private void setupListeners() {
        colorPicker.setOnColorChangedListener(this::onColorChanged);
        closeButton.setOnClickListener(this::onConfirmClicked);
    }

    private void findViews(View rootView) {
        titleView = rootView.findViewById(R.id.tv_title);
        closeButton = rootView.findViewById(R.id.btn_confirm);
        colorPicker = rootView.findViewById(R.id.color_picker);
        svBar = rootView.findViewById(R.id.sv_bar);
        opacityBar = rootView.findViewById(R.id.opacity_bar);
        // When hidden, both the opacity label and the bar are set to GONE.
        if (!showOpacityBar) {
            rootView.findViewById(R.id.opacity_title).setVisibility(View.GONE);
            opacityBar.setVisibility(View.GONE);
        }
    }

    private void onColorChanged(int color) {
        selectedColor = color;
    }

    private void onConfirmClicked(View view) {
        // A dialog the system recreated has no listener, so confirming only closes it.
        if (colorListener != null) colorListener.onColorSelected(selectedColor);
        dismiss();
    }

    /**
     * Example: new DrawColorPickerDialog("Pen", false).setColor(Color.RED).setColorListener(l)
     * opens on red with no opacity row, and confirming without changes calls
     * l.onColorSelected(Color.RED).
     */
    public DrawColorPickerDialog setColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public DrawColorPickerDialog setColorListener(ColorSelectListener colorListener) {
        this.colorListener = colorListener;
        return this;
    }

    public interface ColorSelectListener {
        void onColorSelected(int selectedColor);
    }
}
