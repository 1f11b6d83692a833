// Stand-in for com.flask.colorpicker.OnColorSelectedListener (QuadFlask colour picker, not served
// here): told the colour that was tapped in the picker.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
