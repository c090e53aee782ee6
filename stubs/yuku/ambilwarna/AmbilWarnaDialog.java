// Replacement for yukuku's ambilwarna colour picker, which no registry here serves: a small working picker
// written from DrawApp's calls. It opens at the colour it is given; three bars set the hue, saturation and
// value, a swatch shows the result, OK reports that colour and Cancel (or back) reports cancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private static final String[] PARTS = { "Hue", "Saturation", "Value" };
    // Hue runs 0-360 in steps of 1, saturation and value 0-1 in steps of 0.01.
    private static final int[] MAX = { 360, 100, 100 };
    private static final float[] STEPS = { 1, 100, 100 };

    private final AlertDialog mDialog;
    private final float[] mHsv = new float[3];
    private final View mSwatch;

    public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        Color.colorToHSV(color, mHsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mSwatch = new View(context);
        mSwatch.setBackgroundColor(color);
        layout.addView(mSwatch, ViewGroup.LayoutParams.MATCH_PARENT, 80);
        for (int i = 0; i < PARTS.length; i++) {
            final int part = i;
            TextView label = new TextView(context);
            label.setText(PARTS[i]);
            layout.addView(label);
            SeekBar bar = new SeekBar(context);
            bar.setMax(MAX[i]);
            // The progress is set before the listener is attached, so opening leaves mHsv exact,
            // and OK with no bar moved returns the given hue, saturation and value unrounded.
            bar.setProgress(Math.round(mHsv[i] * STEPS[i]));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mHsv[part] = progress / STEPS[part];
                    mSwatch.setBackgroundColor(Color.HSVToColor(mHsv));
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        mDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // HSVToColor always sets alpha to 255, so the given colour's alpha is
                        // lost; the library keeps alpha when it is built with alpha support.
                        listener.onOk(AmbilWarnaDialog.this, Color.HSVToColor(mHsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
