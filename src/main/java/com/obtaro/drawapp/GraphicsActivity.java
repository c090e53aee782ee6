package com.obtaro.drawapp;

import android.app.Activity;

/**
 * Base activity of DrawApp's screen.
 */
public class GraphicsActivity extends Activity {
}
