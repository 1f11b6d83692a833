// Stand-in for com.flask.colorpicker.OnColorChangedListener (QuadFlask colour picker, not served
// here): told each time another colour is tapped in the picker.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
