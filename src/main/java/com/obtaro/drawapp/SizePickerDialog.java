/*
 * Shows a seek bar in a dialog for choosing a size, reports the chosen value once the user lets go
 * of the thumb, and then closes. The starting position is scaled from the caller's current size in
 * the constructor and applied in onCreate after the layout is inflated.
 */
package com.obtaro.drawapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.SeekBar;

public class SizePickerDialog extends Dialog implements android.widget.SeekBar.OnSeekBarChangeListener {

	
    public interface OnSizeChangedListener {
        void sizeChanged(int size);
    }
  
    
    private OnSizeChangedListener mListener;
    private int mSize;
    private SeekBar mSeekBar;
    private Context mContext;
    
  
    public SizePickerDialog(Context context, OnSizeChangedListener listener, float current_size) {
        super(context);
        mListener = listener;
        mContext = context;
        // Scales the size to a progress value: for example, current_size 15 gives round(49.95) =
        // 50. sizeChanged later receives the raw progress.
        mSize = Math.round(3.33f * current_size);
    }

    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seekbar);
        setTitle(R.string.choose_Size);
        mSeekBar = (SeekBar) findViewById(R.id.sbSize);
        mSeekBar.setOnSeekBarChangeListener(this);
        mSeekBar.setProgress(mSize);
        
    }


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
	}


	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}


	@Override
	public void onStopTrackingTouch(SeekBar sb) {
		mListener.sizeChanged(sb.getProgress());
		dismiss();
	}
}
