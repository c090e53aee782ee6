/*
 * Shows a dialog holding one custom view that draws six brush images in a two-column, three-row
 * grid and turns a tap on one of them into a brush type code. The view reports the code to a
 * wrapper listener built in onCreate. The wrapper passes it on to the caller's listener, if one
 * was given, and then closes the dialog.
 */
package com.obtaro.drawapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class BrushPickerDialog extends Dialog {

	/**
	 * Brush type codes passed to OnBrushChangedListener.brushChanged; every value is distinct, so
	 * callers can switch on them.
	 */
	public static final int NORMAL = 0;
	public static final int MULTI_COLOR = 1;
	public static final int NEON = 2;
	public static final int DASH = 3;
	public static final int AIRBRUSH = 4;
	public static final int RANDOM_SYMBOL = 5;
	
    public static final int CIRCLE = 6;
    public static final int RECTANGLE = 7;
    public static final int ROUND_RECTANGLE = 8;
    public static final int TRIANGLE = 9;
    public static final int ROUND_TRIANGLE = 10;
    public static final int DIAMOND = 11;
    public static final int ROUND_DIAMOND = 12;
    public static final int FLOWER = 13;
    
    private int mCurrentBrush;
    

    public interface OnBrushChangedListener {
        void brushChanged(int type);
    }

    private OnBrushChangedListener mListener;

    private static class BrushPickerView extends View {
        
        private Paint   mPaint;
        private OnBrushChangedListener mListener;
        private Bitmap       normal;
        private Bitmap       multicolor;
        private Bitmap       neon;
        private Bitmap       dash;
        private Bitmap       random_symbol;
        private Bitmap       airbrush;
        
        /**
         * Cell size used to place the images in onDraw: the second column starts at brush_width +
         * 30 = 100, and the rows start at 0, brush_height + 15 = 40 and brush_height * 2 + 30 =
         * 80. onTouchEvent repeats these edges as literals, so changing these fields moves the
         * images but not the tap areas.
         */
        int		brush_width = 70;
        int		brush_height = 25;
        
        
        public BrushPickerView(Context c, OnBrushChangedListener l) {
            super(c);
            mListener = l;
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(3);
            normal      = BitmapFactory.decodeResource(getResources(), R.drawable.normal);
            multicolor   = BitmapFactory.decodeResource(getResources(), R.drawable.multi);
            neon     = BitmapFactory.decodeResource(getResources(), R.drawable.neon);
            dash  = BitmapFactory.decodeResource(getResources(), R.drawable.dash2);
            random_symbol     = BitmapFactory.decodeResource(getResources(), R.drawable.random);
            airbrush     = BitmapFactory.decodeResource(getResources(), R.drawable.airbrush);
            
            
        }
        
        @Override 
        protected void onDraw(Canvas canvas) {
            // Draw order matches the hit areas in onTouchEvent: the left column at x 15 holds
            // multicolor, dash and airbrush from top to bottom, and the right column at x 100
            // holds neon, random_symbol and normal.
            canvas.drawBitmap(multicolor, 15, 0, mPaint);
            canvas.drawBitmap(neon, brush_width + 30, 0 , mPaint);
            canvas.drawBitmap(dash, 15, brush_height + 15 , mPaint);
            canvas.drawBitmap(random_symbol, brush_width + 30, brush_height + 15 , mPaint);
            canvas.drawBitmap(airbrush, 15, brush_height * 2 + 30 , mPaint);
            canvas.drawBitmap(normal, brush_width + 30, brush_height * 2 + 30 , mPaint);
            
          
        }
        
        
        
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Fixed size of 185 by 120 pixels, whatever the parent's specs; this leaves room for
            // the right column ending at 100 + 70 = 170 and the bottom row ending at 80 + 25 =
            // 105.
            setMeasuredDimension(185, 120);
        }
        
        
        // Maps the tap position to the brush image drawn at that spot.
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            
            // Only ACTION_UP triggers a choice, so a pick happens when the finger lifts.
            switch(event.getAction()) {
                case MotionEvent.ACTION_UP:
                	// Bounds are strict: a tap at x = 50, y = 50 falls in the left column's middle
                	// row and sends DASH, while a tap at exactly x = 15 or in a gap such as y = 30
                	// matches nothing and leaves the dialog open.
                	if ((x > 15) && (x < 85)) {
                		if (y < 25) 
                			mListener.brushChanged(MULTI_COLOR);
                		else if ((y > 40) && (y < 65))
                			mListener.brushChanged(DASH);
                		else if ((y > 80) && (y < 105))
                			mListener.brushChanged(AIRBRUSH);
                	}
                	if ((x > 100) && (x < 170)) {
                		if (y < 25) 
                			mListener.brushChanged(NEON);
                		else if ((y > 40) && (y < 65))
                			mListener.brushChanged(RANDOM_SYMBOL);
                		else if ((y > 80) && (y < 105))
                			mListener.brushChanged(NORMAL);
                	}
                		
                    break;
            }
            // Returning true for every event, ACTION_DOWN included, keeps this view receiving the
            // rest of the gesture, so the ACTION_UP arrives.
            return true;
        }
    }

    public BrushPickerDialog(Context context) {
        super(context);
    }
    
    public BrushPickerDialog(Context context, OnBrushChangedListener listener) {
        super(context);
        mListener = listener;
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the pick to mListener, which only the two-argument constructor sets, when
        // there is one, then closes the dialog, so one tap completes a choice.
        OnBrushChangedListener l = new OnBrushChangedListener() {
            public void brushChanged(int type) {
                if (mListener != null)
                    mListener.brushChanged(type);
                dismiss();
            }
        };
        
        // The view gets the wrapper l rather than mListener, so the view's own listener is never
        // null.
        setContentView(new BrushPickerView(getContext(), l));
        setTitle(R.string.Brush_Picker);
    }


}
