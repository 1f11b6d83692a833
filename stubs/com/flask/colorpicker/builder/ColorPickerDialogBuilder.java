// Stand-in for com.flask.colorpicker.builder.ColorPickerDialogBuilder (QuadFlask colour picker,
// not served here): builds an AlertDialog that shows the initial colour and `density` swatches
// of hues round the colour wheel; a tapped swatch becomes the chosen colour, which the positive
// button hands to its listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int initialColor = Color.WHITE;
    private int selectedColor = Color.WHITE;
    private int density = 8;
    private ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.CIRCLE;
    private final List<OnColorChangedListener> changedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();

    private ColorPickerDialogBuilder(Context context, int theme) {
        this.context = context;
        this.builder = theme == 0 ? new AlertDialog.Builder(context) : new AlertDialog.Builder(context, theme);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context, 0);
    }

    public static ColorPickerDialogBuilder with(Context context, int theme) {
        return new ColorPickerDialogBuilder(context, theme);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        wheelType = type;
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        changedListeners.add(listener);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListeners.add(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) ->
                listener.onClick(dialog, selectedColor, new Integer[] {selectedColor}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        grid.addView(swatch(initialColor, size));
        // This stub shows the initial colour and then density hues at full saturation and value in
        // a four-column grid, so the default 8 gives hues 45 degrees apart; the library draws a
        // colour wheel view instead.
        for (int i = 0; i < density; i++) {
            grid.addView(swatch(Color.HSVToColor(new float[] {360f * i / density, 1f, 1f}), size));
        }
        builder.setView(grid);
        return builder.create();
    }

    // One tappable swatch; its content description is the colour as #rrggbb.
    private View swatch(final int color, int size) {
        View view = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(wheelType == ColorPickerView.WHEEL_TYPE.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(color);
        view.setBackground(shape);
        view.setContentDescription(String.format("#%06x", color & 0xffffff));
        view.setLayoutParams(new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        view.setOnClickListener(v -> {
            selectedColor = color;
            for (OnColorChangedListener l : changedListeners) l.onColorChanged(color);
            for (OnColorSelectedListener l : selectedListeners) l.onColorSelected(color);
        });
        return view;
    }
}
