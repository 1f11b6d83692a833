// Stand-in for com.flask.colorpicker.ColorPickerView (QuadFlask colour picker, not served here):
// only its wheel-type enum is used by the callers.
package com.flask.colorpicker;

public class ColorPickerView {
    /**
     * The library's enum also has FLOWER.
     */
    public enum WHEEL_TYPE { CIRCLE }
}
