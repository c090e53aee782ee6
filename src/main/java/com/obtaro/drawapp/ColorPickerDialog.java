/*
 * Only a nested single-method callback interface; a chosen colour arrives as one int.
 */
package com.obtaro.drawapp;

/**
 * Holds the listener through which a colour choice reaches DrawApp.
 */
public class ColorPickerDialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }
}
