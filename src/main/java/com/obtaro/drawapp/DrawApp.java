/*
 * Runs a finger-painting screen: touch events on the inner MyView become strokes, shapes, airbrush
 * dots or random symbols, which are committed to an off-screen bitmap while onDraw paints a live
 * preview of the unfinished gesture over it. Toolbar buttons and the picker callbacks change the
 * shared paintType and the two Paint objects, and MyView reads them on every touch and draw, so
 * the mode selected at touch time decides how a gesture is recorded. A five-slot ring of bitmap
 * snapshots, filled at each touch-down, backs undo. The drawing can also be cleared, given a
 * picture as background, or saved as a PNG on external storage. Interstitial ads are requested at
 * creation and again by a one-shot timer, and a second ad network is tried when the first fails to
 * load.
 */
package com.obtaro.drawapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DefaultAdListener;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements the listener interfaces of the colour, brush and size pickers; onCreate hands this
 * activity to SizePickerDialog as its listener.
 */
public class DrawApp extends GraphicsActivity implements
        ColorPickerDialog.OnColorChangedListener,
        BrushPickerDialog.OnBrushChangedListener,
        SizePickerDialog.OnSizeChangedListener
{
	private Button m_divmobbutton = null;
	/**
	 * Current AdMob interstitial; each showAdmob call replaces it, and MyAdmobListener compares
	 * against it by identity.
	 */
	public InterstitialAd admobInterstitialads;
	/**
	 * Main stroke paint for every mode; buttons and dialogs change its width, colour, style and
	 * mask filter, and MyView reads it on each draw.
	 */
	private Paint mPaint;
	/**
	 * Thin second paint, drawn over mPaint only in neon mode to give the blurred stroke a sharp
	 * core.
	 */
	private Paint mPaint2;
	/**
	 * Blur filter attached to mPaint only while neon mode is active.
	 */
	private MaskFilter mBlur;
	private ImageButton circle_button;
	private ImageButton rect_button;
	private ImageButton roundrect_button;
	private ImageButton triangle_button;
	private ImageButton diamond_button;
	private ImageButton flower_button;
	private ImageButton undo_button;
	private ImageButton multi_button;
	private ImageButton neon_button;
	private ImageButton dash_button;
	private ImageButton airbrush_button;
	private ImageButton random_button;
	private ImageButton normal_button;
	private ImageButton background_button;
	/**
	 * Same bitmap object as MyView's drawing surface; MyView's constructor sets it and save()
	 * reads it.
	 */
	private Bitmap bm;
	/**
	 * Request code that matches the picture chooser's result in onActivityResult.
	 */
	private static final int SELECT_PICTURE = 1;
	private String selectedImagePath;
	/**
	 * Raw path part of the picked URI, used as a fallback when the media store lookup gives no
	 * file path.
	 */
	private String filemanagerstring;
	private ImageButton size_button;
	private ImageButton clear_button;
	private ImageButton save_button;
	private ImageButton color_menu_button;
	private ImageButton color1_button;
	private ImageButton color2_button;
	private ImageButton color3_button;
	private ImageButton color4_button;
	private ImageButton color5_button;
	private ImageButton color6_button;
	private ImageButton color7_button;
	private ImageButton color8_button;
	private ImageButton color9_button;
	private ImageButton color10_button;
	ImageButton brush_image;
	/**
	 * The drawing view, created in onCreate and placed inside the drawZone layout.
	 */
	private MyView mMyView;

	/**
	 * Resolves a content URI to a file path through the media store's DATA column; when the query
	 * gives no cursor this returns null, and onActivityResult then falls back to the URI's own
	 * path.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			// getColumnIndexOrThrow throws if the column is absent instead of returning -1.
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed picks are ignored, and only the picture request code is handled.
		if (resultCode == RESULT_OK) {

			if (requestCode == SELECT_PICTURE) {
				Uri selectedImageUri = data.getData();
				filemanagerstring = selectedImageUri.getPath();
				// The media-store path is tried first; the URI path is used only when that lookup
				// returns null.
				selectedImagePath = getPath(selectedImageUri);
				if (selectedImagePath != null)
				{
					mMyView.setBackGround(selectedImagePath);
					System.out.println(selectedImagePath);
				}
				else
				{
					System.out.println(getString(R.string.selectedImagePath_is_null));
					if(filemanagerstring != null)
					{
						mMyView.setBackGround(filemanagerstring);
						System.out.println(filemanagerstring);
					}
					else
					{
						System.out.println(getString(R.string.filemanagerstring_is_null));
					}
					if (selectedImagePath != null)
						System.out.println(getString(R.string.selectedImagePath_Rigth)); 
					else
						System.out.println(getString(R.string.filemanagerstring_Rigth)); 
				}					
			}
		}
	}
	/**
	 * One timer per activity; its thread delivers the delayed ad request, and onDestroy stops it.
	 */
	Timer timer = new Timer();
	TimerTask timerTask = new TimerTask() {
		@Override
		public void run() {
			// The timer thread is not the UI thread, so the task only posts showAds there, where
			// the ad objects are created and shown.
			runOnUiThread(new Runnable() {
				public void run() {
					showAds();
				}
			});
		}
	};

	/**
	 * Current interstitial from the first ad network; every showAds call replaces it.
	 */
	public com.amazon.device.ads.InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An Amazon interstitial is requested at once; if it fails to load, MyAmazonListener
		// falls back to AdMob.
		showAds();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(0x7CFC00);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(20);
		mPaint2 = new Paint();
		mPaint2.setAntiAlias(true);
		mPaint2.setDither(true);
		mPaint2.setColor(0xFFFFFF);
		mPaint2.setStyle(Paint.Style.STROKE);
		mPaint2.setStrokeJoin(Paint.Join.ROUND);
		mPaint2.setStrokeCap(Paint.Cap.ROUND);
		// The neon core starts at one tenth of the start width; sizeChanged later keeps it at a
		// fifth of mPaint's width.
		mPaint2.setStrokeWidth(2);
		// Blur radius 7 with NORMAL style blurs both inside and outside the stroke edge.
		mBlur = new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL);
		// In neon mode mPaint keeps twice the chosen width: the neon button doubles it and the other
		// stroke buttons halve it when leaving neon, so the 20 set above becomes 10.
		paintType = BrushPickerDialog.NEON;
		// Neon is the starting brush, so its blur is attached now rather than on a button press.
		mPaint.setMaskFilter(mBlur);


		mPaint.setXfermode(null);
		// The colour literals given to both paints above have no alpha byte; setAlpha(0xFF) makes
		// the paints opaque, and without it their strokes would not show.
		mPaint.setAlpha(0xFF);
		mPaint2.setXfermode(null);
		mPaint2.setAlpha(0xFF);
		setContentView(R.layout.main);
		// MyView is built in code and added to the drawZone container from the layout, so this has
		// to come after setContentView.
		LinearLayout v = (LinearLayout)findViewById(R.id.drawZone);
		mMyView = new MyView(this);
		v.addView(mMyView);
		circle_button = (ImageButton)this.findViewById(R.id.circle_button);
		rect_button = (ImageButton)this.findViewById(R.id.rect_button);
		roundrect_button = (ImageButton)this.findViewById(R.id.roundrect_button);
		triangle_button = (ImageButton)this.findViewById(R.id.triangle_button);
		diamond_button = (ImageButton)this.findViewById(R.id.diamond_button);
		flower_button = (ImageButton)this.findViewById(R.id.flower_button);
		undo_button = (ImageButton)this.findViewById(R.id.undo_button);
		size_button = (ImageButton)this.findViewById(R.id.size_button);
		save_button = (ImageButton)this.findViewById(R.id.save_button);
		clear_button = (ImageButton)this.findViewById(R.id.clear_button);
		multi_button = (ImageButton)this.findViewById(R.id.multi_button);

		neon_button = (ImageButton)this.findViewById(R.id.neon_button);
		random_button = (ImageButton)this.findViewById(R.id.random_button);
		dash_button = (ImageButton)this.findViewById(R.id.dash_button);
		airbrush_button = (ImageButton)this.findViewById(R.id.airbrush_button);
		normal_button = (ImageButton)this.findViewById(R.id.normal_button);
		color_menu_button = (ImageButton)this.findViewById(R.id.color_menu_button);
		color1_button = (ImageButton)this.findViewById(R.id.color1_button);
		color2_button = (ImageButton)this.findViewById(R.id.color2_button);
		color3_button = (ImageButton)this.findViewById(R.id.color3_button);
		color4_button = (ImageButton)this.findViewById(R.id.color4_button);
		color5_button = (ImageButton)this.findViewById(R.id.color5_button);
		color6_button = (ImageButton)this.findViewById(R.id.color6_button);
		color7_button = (ImageButton)this.findViewById(R.id.color7_button);
		color8_button = (ImageButton)this.findViewById(R.id.color8_button);
		color9_button = (ImageButton)this.findViewById(R.id.color9_button);
		color10_button = (ImageButton)this.findViewById(R.id.color10_button);
		background_button = (ImageButton)this.findViewById(R.id.background_button);


		// Shape buttons set the mode and remove the blur; like the other stroke buttons they halve
		// a doubled neon width.
		circle_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// Halving only when leaving neon brings mPaint back to the plain width; a neon
				// width of 20 becomes 10 for the circle tool.
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.CIRCLE;
				
				mPaint.setMaskFilter(null);
			}
		});
		rect_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.RECTANGLE;
				
				mPaint.setMaskFilter(null);
			}
		});
		roundrect_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.ROUND_RECTANGLE;
				
				mPaint.setMaskFilter(null);
			}
		});
		triangle_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.TRIANGLE;
				
				mPaint.setMaskFilter(null);
			}
		});
		diamond_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.DIAMOND;
				
				mPaint.setMaskFilter(null);
			}
		});
		flower_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.FLOWER;
				
				mPaint.setMaskFilter(null);
			}
		});
		// Undo is done by MyView's snapshot ring.
		undo_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyView.undo();
			}
		});
		size_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog gets the plain width: in neon mode mPaint holds twice that, so a neon
				// width of 20 shows as 10.
				if(paintType==BrushPickerDialog.NEON)
					new SizePickerDialog(DrawApp.this, DrawApp.this, mPaint.getStrokeWidth()/2).show();
				else
					new SizePickerDialog(DrawApp.this, DrawApp.this, mPaint.getStrokeWidth()).show();
			}
		});
		save_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyView.save();
			}
		});
		clear_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyView.clear();
			}
		});
		multi_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.MULTI_COLOR;
				
				mPaint.setMaskFilter(null);
			}
		});
		neon_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Doubling only when coming from another mode stops repeated neon taps from
				// growing the width; 10 becomes 20 once and then stays 20.
				if(paintType!=BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()*2);
				paintType = BrushPickerDialog.NEON;
				mPaint.setMaskFilter(null);
				mPaint.setMaskFilter(mBlur);
			}
		});
		random_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.RANDOM_SYMBOL;
				mPaint.setMaskFilter(null);

			}
		});
		dash_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.DASH;
				mPaint.setMaskFilter(null);

			}
		});
		airbrush_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.AIRBRUSH;
				mPaint.setMaskFilter(null);

			}
		});
		normal_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(paintType==BrushPickerDialog.NEON)
					mPaint.setStrokeWidth(mPaint.getStrokeWidth()/2);
				paintType = BrushPickerDialog.NORMAL;
				mPaint.setMaskFilter(null);

			}
		});
		// Free colour choice: the dialog opens on mPaint's current colour and only onOk changes
		// it, so cancelling leaves the paint as it was.
		color_menu_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new AmbilWarnaDialog(DrawApp.this, mPaint.getColor()
						, new AmbilWarnaDialog.OnAmbilWarnaListener() {
					public void onOk(AmbilWarnaDialog dialog, int color) {
						mPaint.setColor(color);
					}
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				}).show();
			}
		});

		// The ten palette buttons map to the first ten entries of lightColors, indices 0 to 9;
		// only the random-symbol brush reaches the rest of the table.
		color1_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[0]);
			}
		});
		color2_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[1]);
			}
		});
		color3_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[2]);
			}
		});
		color4_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[3]);
			}
		});
		color5_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[4]);
			}
		});
		color6_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[5]);
			}
		});
		color7_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[6]);
			}
		});
		color8_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[7]);
			}
		});
		color9_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[8]);
			}
		});
		color10_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPaint.setColor(lightColors[9]);
			}
		});

		background_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Asks any app that can supply an image; the chosen item comes back to
				// onActivityResult under SELECT_PICTURE.
				Intent intent = new Intent();
				intent.setType("image/*");

				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(Intent.createChooser(intent, DrawApp.this.getString(R.string.select_Picture)), SELECT_PICTURE);
			}
		});
		// Both toolbar scroll views start 20 pixels down from their top.
		ScrollView sc = (ScrollView) findViewById(R.id.scroll1);
		sc.scrollTo(0, 20);
		ScrollView sc1 = (ScrollView) findViewById(R.id.scroll2);
		sc1.scrollTo(0, 20);

		// The timer fires once, 50 seconds after creation, on the Timer's own background thread,
		// which hands showAds to the UI thread.
		timer.schedule(timerTask, 50 * 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops a still-pending ad task from posting to a destroyed activity and ends
		// the timer thread.
		timer.cancel();
		super.onDestroy();
	}


	/**
	 * Shows the AdMob interstitial as soon as it has been received; the other callbacks do
	 * nothing.
	 */
	public class MyAdmobListener implements AdListener
	{

		public void onDismissScreen(Ad ad) 
		{

		}

		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		}

		public void onLeaveApplication(Ad ad) {

		}

		public void onPresentScreen(Ad ad) {

		}

		public void onReceiveAd(Ad ad) {
			// showAdmob replaces the field on each call, so the identity check lets only the
			// latest request be shown.
			if (ad == admobInterstitialads)
			{
				admobInterstitialads.show();
			}

		}  }

	/**
	 * Shows the first network's interstitial once it has loaded and falls back to AdMob when
	 * loading fails.
	 */
	public class MyAmazonListener extends DefaultAdListener
	{
		@Override
		public void onAdDismissed(com.amazon.device.ads.Ad ad) {
		}
		@Override
		public void onAdLoaded(com.amazon.device.ads.Ad ad, AdProperties adProperties) {
			if (ad == interstitialAd)
			{
				interstitialAd.showAd();
			}
		}
		@Override
		public void onAdFailedToLoad(com.amazon.device.ads.Ad ad, AdError error) {
			// Each failure starts a fresh AdMob request, so a failure at creation and another
			// after the timer give two requests.
			showAdmob();
		}
	}

	/**
	 * Menu id of the single About item.
	 */
	private static final int ABOUT_MENU_ID      = Menu.FIRST;

	/**
	 * Picker callback; only the main paint's colour changes, and the neon core paint keeps its own
	 * colour.
	 */
	@Override
	public void colorChanged(int color) {
		mPaint.setColor(color);

	}
	/**
	 * Airbrush scatter half-width in pixels; it gives offsets from -13 to 12 on each axis.
	 */
	private int brushRadius = 13;
	@Override
	public void sizeChanged(int size) {
		// Maps a picker size to a stroke width, with neon kept at double the plain width: size 50
		// gives 30 in neon and 15 otherwise, and the neon core gets a fifth of mPaint's width, 6
		// in that case.
		if(paintType==BrushPickerDialog.NEON)
		{
			mPaint.setStrokeWidth(size*30/50.0f);
			mPaint2.setStrokeWidth(mPaint.getStrokeWidth()/5);
		}
		else
			mPaint.setStrokeWidth(size*30/100.0f);

	}
	/**
	 * Switches mode from the brush picker; it changes only the mode and the mask filter, leaves
	 * the stroke width as it is, and attaches the blur only for neon.
	 */
	@Override
	public void brushChanged(int type) {
		paintType = type;
		mPaint.setMaskFilter(null);
		if(paintType == BrushPickerDialog.NEON)
			mPaint.setMaskFilter(mBlur);
	}
	/**
	 * Drawing surface: committed pixels live in mBitmap through mCanvas, the unfinished gesture
	 * lives in mPath, the multi lists or the shape bounds, and onDraw paints the bitmap first and
	 * that preview on top.
	 */
	public class MyView extends View {

		/**
		 * Off-screen bitmap that holds every committed stroke; undo restores it and save exports
		 * it.
		 */
		private Bitmap mBitmap;
		private Canvas mCanvas;
		/**
		 * Path of the gesture in progress; it is reset at each touch-down and after each touch-up.
		 */
		private Path mPath;
		private Paint   mBitmapPaint;
		Context context;

		/**
		 * Ring of five snapshots taken at touch-down, each holding the drawing as it was before
		 * that gesture.
		 */
		private Bitmap [] undoList;
		/**
		 * Slot the next snapshot goes into; the slot just before it holds the most recent
		 * snapshot.
		 */
		private int canvasPointer;
		/**
		 * Number of the five slots that can not be undone, so the available undos are 5 minus this
		 * value; it starts at 5, and each touch-down lowers it, floored at 0.
		 */
		private int undoCount;

		/**
		 * Restores the snapshot taken before the latest gesture by erasing mBitmap, stepping
		 * canvasPointer back and drawing that slot. Example after two strokes: pointer 2 and
		 * undoCount 3; one undo draws slot 1 and leaves pointer 1 and undoCount 4; a second draws
		 * slot 0 and reaches undoCount 5, after which further calls do nothing.
		 */
		public void undo()
		{
			if(undoCount < undoList.length){
				Paint p = new Paint();
				p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
				// CLEAR mode sets every covered pixel to transparent, so the snapshot lands on an
				// empty bitmap and is not blended over the current strokes.
				mCanvas.drawRect(0, 0, screen_width, screen_height, p);
				for (int i = 0; i < multiPath.size(); i++)
				{
					multiPath.get(i).reset();
				}
				canvasPointer--;
				// Wrapping keeps the ring circular: stepping back from slot 0 lands on slot 4.
				if(canvasPointer < 0)
					canvasPointer = undoList.length-1;
				mCanvas.drawBitmap(undoList[canvasPointer], 0, 0, mBitmapPaint);	         
				undoCount++;
				// Once every saved state is used, the undo bitmap is switched to the cantundo
				// resource.
				if(undoCount >= undoList.length)
				{
					undo = BitmapFactory.decodeResource(getResources(), R.drawable.cantundo);
				}
				// Drops the unfinished preview of the current mode so onDraw does not paint it
				// over the restored image.
				switch(paintType)
				{
				case BrushPickerDialog.NORMAL:
					mPath.reset();
					break;
				case BrushPickerDialog.MULTI_COLOR:
					multiX.clear();
					multiY.clear();
					multiColor.clear();
					multiPath.clear();
					break;
				case BrushPickerDialog.NEON:
					mPath.reset();
					break;
				case BrushPickerDialog.DASH:
					mPath.reset();
					break;
				case BrushPickerDialog.AIRBRUSH:
					mPath.reset();
					break;
				case BrushPickerDialog.RANDOM_SYMBOL:
					mPath.reset();
					break;
				case BrushPickerDialog.CIRCLE:
				case BrushPickerDialog.RECTANGLE:
				case BrushPickerDialog.ROUND_RECTANGLE:
				case BrushPickerDialog.TRIANGLE:
				case BrushPickerDialog.DIAMOND:
				case BrushPickerDialog.ROUND_DIAMOND:
				case BrushPickerDialog.FLOWER:
					mPath.reset();
					break;
				default:
					break;
				}
				invalidate();
			}
		}
		/**
		 * Sizes the drawing bitmap from the default display and seeds all five undo slots from the
		 * empty bitmap.
		 */
		public MyView(Context c)
		{

			super(c);
			undoList = new Bitmap[5];
			canvasPointer = 0;
			undoCount = 0;
			context = c;
			// Uses the whole display size, not the view's measured size; onSizeChanged resizes
			// nothing later.
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			screen_width = display.getWidth();
			screen_height = display.getHeight();
			// The bitmap is 150 pixels narrower and 50 pixels shorter than the display, so a
			// 1280x800 display gives 1130x750.
			mBitmap = Bitmap.createBitmap(screen_width-150, screen_height-50, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
			mPath = new Path();
			mBitmapPaint = new Paint(Paint.DITHER_FLAG);
			DrawApp.this.bm = mBitmap;
			// fill undolist with bitmaps
			for (int i = 0; i < undoList.length; i++) {
				// Seeding every slot means undo never draws a null slot.
				undoList[i] = Bitmap.createBitmap(mBitmap);
			}
			// Starting at 5 means no undo is possible until a gesture has saved a snapshot.
			undoCount = undoList.length;

		}
		int menu_image_height = 20;
		int space_between_menu = 5;
		Rect background_rect_src;
		Rect background_rect_dst;
		float background_ratio;
		Bitmap background = null;
		/**
		 * Loads an image file downsampled to about 512 pixels on its longer side, crops it toward
		 * the canvas shape, and draws it over the whole canvas, covering what is already drawn
		 * there.
		 */
		public void setBackGround(String selectedImagePath)
		{
			// Any exception while decoding or drawing is caught and leaves without a background; a
			// null decode also skips the drawing.
			try{
				BitmapFactory.Options o = new BitmapFactory.Options();
				// The first pass reads only the dimensions and allocates no pixels.
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(selectedImagePath, o);

				int scale = 1;
				float IMAGE_MAX_SIZE = 512;
				// The sample size is the power of two nearest to longer side / 512 in log terms. A
				// 2048x1536 image gives log(0.25)/log(0.5) = 2, so scale 4 and a 512x384 decode; a
				// 1000x800 image gives about 0.97, which rounds to 1, so scale 2 and 500x400.
				// Images within 512 keep scale 1.
				if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE)
					scale = (int)Math.pow(2, Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));

				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				background = BitmapFactory.decodeFile(selectedImagePath, o2);
				if ( background != null) {
					// A ratio above 1 means the decoded image is wider than the canvas; a
					// canvas-sized window is then cut from its centre, using the decoded size that
					// o2 holds.
					float src_dst_ratio = background.getWidth()*1.0f/mCanvas.getWidth();

					background_ratio = background.getWidth()*1.0f/background.getHeight();
					background_rect_dst = new Rect(0,0,mCanvas.getWidth(),mCanvas.getHeight());
					if(src_dst_ratio>1)
						background_rect_src = new Rect((o2.outWidth-mCanvas.getWidth())/2,(o2.outHeight-mCanvas.getHeight())/2,o2.outWidth-(o2.outWidth-mCanvas.getWidth())/2,o2.outHeight-(o2.outHeight-mCanvas.getHeight())/2);
					else
					{
						if(background_ratio>1)
						{
							background_rect_src = new Rect((int)(o2.outHeight*background_ratio-mCanvas.getWidth())/2,0,(int)(o2.outHeight*background_ratio-(o2.outHeight*background_ratio-mCanvas.getWidth())/2),o2.outHeight);
						}
						else
						{
							// For a portrait image no wider than the canvas, the full width is
							// kept and a centred band with the canvas's aspect ratio is cut.
							// Example: a 400x800 image on a 600x900 canvas gives ratio 0.667, a
							// band height of 600, and rows 100 to 700.
							float canvas_ratio = mCanvas.getWidth()*1.0f/mCanvas.getHeight();
							background_rect_src = new Rect(0,(int)(o2.outHeight-o2.outWidth/canvas_ratio)/2,o2.outWidth,(int)(o2.outHeight-(o2.outHeight-o2.outWidth/canvas_ratio)/2));
						}
					}
					// The source rectangle is stretched onto the full canvas rectangle.
					mCanvas.drawBitmap(background, background_rect_src, background_rect_dst, mBitmapPaint);

					// The pixels are already drawn into mBitmap, so the decoded image is released
					// at once.
					background.recycle();
					background = null;

				}
			}catch(Exception e)
			{
			}
		}

		public void setBackGround(Uri selectedImageUri) {

		}


		/**
		 * Erases the whole bitmap to transparent and drops the preview state of the current mode;
		 * no snapshot is taken here, so an undo after clear returns to the state before the last
		 * gesture.
		 */
		public void clear()
		{
			Paint p = new Paint();
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// The rectangle uses the display size, which covers the smaller bitmap completely.
			mCanvas.drawRect(0, 0, screen_width, screen_height, p);
			for (int i = 0; i < multiPath.size(); i++)
			{
				multiPath.get(i).reset();
			}
			switch(paintType)
			{
			case BrushPickerDialog.NORMAL:
				mPath.reset();
				break;
			case BrushPickerDialog.MULTI_COLOR:
				multiX.clear();
				multiY.clear();
				multiColor.clear();
				multiPath.clear();
				break;
			case BrushPickerDialog.NEON:
				mPath.reset();
				break;
			case BrushPickerDialog.DASH:
				mPath.reset();
				break;
			case BrushPickerDialog.AIRBRUSH:
				mPath.reset();
				break;
			case BrushPickerDialog.RANDOM_SYMBOL:
				mPath.reset();
				break;
			case BrushPickerDialog.CIRCLE:
			case BrushPickerDialog.RECTANGLE:
			case BrushPickerDialog.ROUND_RECTANGLE:
			case BrushPickerDialog.TRIANGLE:
			case BrushPickerDialog.DIAMOND:
			case BrushPickerDialog.ROUND_DIAMOND:
			case BrushPickerDialog.FLOWER:
				mPath.reset();
				break;
			default:
				break;
			}
			invalidate();          
		}

		/**
		 * Writes the drawing as a PNG into a DrawApp folder on external storage, named by the
		 * current time in milliseconds, then hands the file to MediaScannerNotifier.
		 */
		public void save()
		{
			// Get the external storage
			Boolean mExternalStorageWriteable;
			String state = Environment.getExternalStorageState();

			if (Environment.MEDIA_MOUNTED.equals(state)) {
				// We can read and write the media
				mExternalStorageWriteable = true;
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				// We can only read the media
				mExternalStorageWriteable = false;
			} else {
				// Something else is wrong. It may be one of many other states, but all we need
				//  to know is we can neither read nor write
				mExternalStorageWriteable = false;
			}

			// Only the mounted, writable state allows saving; read-only and every other state show
			// the error toast.
			if (mExternalStorageWriteable == false) {
				Toast.makeText(context, getString(R.string.save_Picture_Error), Toast.LENGTH_SHORT).show();
			} else {
				try {
					Resources r = getResources();
					// The export bitmap is the display size minus 150 by 50 density-independent
					// pixels, and the drawing is copied into its top-left corner.
					float pxw = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, r.getDisplayMetrics());
					float pxh = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics());
					Bitmap b = Bitmap
							.createBitmap((int)(screen_width-pxw), (int)(screen_height-pxh), Bitmap.Config.ARGB_8888);
					Canvas c = new Canvas(b);
					c.drawBitmap(bm, 0, 0, null);

					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					// PNG is lossless, so the quality argument of 100 does not change its output.
					b.compress(Bitmap.CompressFormat.PNG, 100, bytes);

					File f = new File(Environment.getExternalStorageDirectory()
							+ File.separator + "DrawApp" + File.separator
							+ String.valueOf(System.currentTimeMillis()) + ".png");
					// mkdirs creates the folder on the first save and just returns false when it
					// already exists.
					File destDir = new File(Environment.getExternalStorageDirectory() + File.separator + "DrawApp");
					destDir.mkdirs();
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					// The stream is closed even if writing fails; the outer catch then shows the
					// error toast.
					try {
						fo.write(bytes.toByteArray());
						fo.flush();
					} finally {
						fo.close();
					}
					Toast.makeText(context, getString(R.string.Saved_to)+f.getAbsolutePath(), Toast.LENGTH_LONG).show();
					new MediaScannerNotifier(DrawApp.this, f.getAbsolutePath(), "image/png");

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(context, getString(R.string.save_Picture_Error), Toast.LENGTH_SHORT).show();
				}
			}


		}

		@Override 
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
		}

		/**
		 * Display size in pixels, set in the constructor and used by clear, undo and save.
		 */
		int screen_width;
		int screen_height;

		/**
		 * Paints the committed bitmap, then the current mode's unfinished gesture on top; random
		 * symbols need no preview, since they go straight into mBitmap.
		 */
		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(Color.TRANSPARENT);
			canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);		    
			switch(paintType)
			{
			case BrushPickerDialog.NORMAL:
				canvas.drawPath(mPath, mPaint);
				break;
			case BrushPickerDialog.MULTI_COLOR:
				// multiColor holds one more entry than multiPath, the start colour added at
				// touch-down, so path i-1 is painted with colour i; this also leaves mPaint set to
				// the last segment's colour.
				for (int i = 1; i < multiX.size(); i++)
				{
					mPaint.setColor(multiColor.get(i));
					canvas.drawPath(multiPath.get(i-1), mPaint);
				}
				break;
			case BrushPickerDialog.NEON:
				canvas.drawPath(mPath, mPaint);
				canvas.drawPath(mPath, mPaint2);
				break;
			case BrushPickerDialog.DASH:
				canvas.drawPath(mPath, mPaint);
				break;
			case BrushPickerDialog.AIRBRUSH:
				canvas.drawPath(mPath, mPaint);
				break;
			case BrushPickerDialog.CIRCLE:
				// Shapes preview only between touch-down and touch-up, and touch_move supplies
				// their bounds.
				if(isDrawing)
				{
					RectF oval = new RectF(left, top, right, bottom);
					canvas.drawOval(oval, mPaint);
				}
				break;
			case BrushPickerDialog.RECTANGLE:
				if(isDrawing)
					canvas.drawRect(left, top, right, bottom, mPaint);
				break;
			case BrushPickerDialog.ROUND_RECTANGLE:
				// Corner radii are a tenth of the width and height, so a 200x100 box gets radii 20
				// and 10.
				if(isDrawing)
					canvas.drawRoundRect(new RectF(left, top, right, bottom),(right-left)/10, (bottom-top)/10, mPaint);
				break;
			case BrushPickerDialog.TRIANGLE:
				if(isDrawing)
				{
					// Triangle with its apex at the middle of the start row and its base along the
					// end row, built from three separate lines.
					canvas.drawLine((startX+endX)/2, startY, endX, endY, mPaint);
					canvas.drawLine(startX, endY, (startX+endX)/2, startY, mPaint);
					canvas.drawLine(startX, endY, endX, endY, mPaint);
				}
				break;
			case BrushPickerDialog.DIAMOND:
				if(isDrawing)
				{
					// Diamond through the midpoints of the four sides of the box spanned by the
					// start and end points.
					canvas.drawLine(startX, (startY+endY)/2, (startX+endX)/2, startY, mPaint);
					canvas.drawLine((startX+endX)/2, startY, endX, (startY+endY)/2, mPaint);
					canvas.drawLine(endX, (startY+endY)/2, (startX+endX)/2, endY, mPaint);
					canvas.drawLine((startX+endX)/2, endY, startX, (startY+endY)/2, mPaint);
				}
				break;
			case BrushPickerDialog.FLOWER:
				if(isDrawing)
				{
					// The flower path is rebuilt each frame as four petals, each a pair of
					// quadratic curves from the centre out to the midpoint of one side and back.
					mPath.reset();
					float centerX = (startX+endX)/2;
					float centerY = (startY+endY)/2;
					float halfX = (endX-startX)/2;
					float halfY = (endY-startY)/2;	
					mPath.moveTo(centerX, centerY);
					mPath.quadTo(centerX-halfX/3, centerY-halfY/2, centerX, startY);
					mPath.quadTo(centerX+halfX/3, centerY-halfY/2, centerX, centerY);
					mPath.quadTo(centerX+halfX/2, centerY-halfY/3, endX, centerY);
					mPath.quadTo(centerX+halfX/2, centerY+halfY/3, centerX,centerY);
					mPath.quadTo(centerX+halfX/3, centerY+halfY/2, centerX,endY);
					mPath.quadTo(centerX-halfX/3, centerY+halfY/2, centerX,centerY);
					mPath.quadTo(centerX-halfX/2, centerY+halfY/3, startX,centerY);
					mPath.quadTo(centerX-halfX/2, centerY-halfY/3, centerX,centerY);
					canvas.drawPath(mPath, mPaint);
				}
				break;
			default:
				break;
			}
		}

		private float mX, mY;
		/**
		 * Minimum travel in pixels on either axis before normal, neon and dash strokes add a
		 * segment, which filters out jitter.
		 */
		private static final float TOUCH_TOLERANCE = 4;

		/**
		 * Saves the drawing as it is before the new gesture, then sets up the starting state of
		 * the current mode.
		 */
		private void touch_start(float x, float y) {

			// Save the current paint image into the undo list
			undoList[canvasPointer] = Bitmap.createBitmap(mBitmap);
			// Example: with pointer 4 the snapshot goes to slot 4 and the pointer wraps to 0;
			// after more than five gestures the oldest snapshot is overwritten.
			canvasPointer = (canvasPointer + 1)%undoList.length;
			undoCount--;
			if(undoCount <0 )
				undoCount = 0;
			switch(paintType)
			{
			case BrushPickerDialog.NORMAL:
				mPath.reset();
				mPath.moveTo(x, y);
				mX = x;
				mY = y;
				break;
			// The start point and the current colour become entry 0 of the lists; each move adds a
			// segment and a colour.
			case BrushPickerDialog.MULTI_COLOR:
				multiX.clear();
				multiY.clear();
				multiColor.clear();
				multiPath.clear();
				multiX.add(x);
				multiY.add(y);
				multiColor.add(mPaint.getColor());
				break;
			case BrushPickerDialog.NEON:
				mPath.reset();
				mPath.moveTo(x, y);
				mX = x;
				mY = y;
				break;
			case BrushPickerDialog.DASH:
				mPath.reset();
				mPath.moveTo(x, y);
				mX = x;
				mY = y;
				break;
			case BrushPickerDialog.AIRBRUSH:
				mPath.reset();
				mPath.moveTo(x, y);
				mX = x;
				mY = y;
				break;
			case BrushPickerDialog.RANDOM_SYMBOL:
				mPath.reset();
				mPath.moveTo(x, y);
				mX = x;
				mY = y;
				break;
			case BrushPickerDialog.CIRCLE:
			case BrushPickerDialog.RECTANGLE:
			case BrushPickerDialog.ROUND_RECTANGLE:
			case BrushPickerDialog.TRIANGLE:
			case BrushPickerDialog.DIAMOND:
			case BrushPickerDialog.ROUND_DIAMOND:
			case BrushPickerDialog.FLOWER:
				mPath.reset();
				mPaint.setMaskFilter(null);
				// isDrawing turns on the preview in onDraw; start and end both begin at the touch
				// point, which gives a zero-size shape until the finger moves.
				isDrawing = true;
				endX = x;
				startX  = x;
				endY = y;
				startY = y;
				break;
			default:
				break;
			}
		}
		/**
		 * True only during a shape gesture.
		 */
		boolean isDrawing = false;

		/**
		 * Points, colours and segments of a multi-colour stroke; multiX and multiY hold one more
		 * point than multiPath holds segments.
		 */
		ArrayList<Float> multiX = new ArrayList<Float>();
		ArrayList<Float> multiY = new ArrayList<Float>();
		ArrayList<Path> multiPath = new ArrayList<Path>();
		/**
		 * Step added to the colour for each new multi-colour segment.
		 */
		int dcolor = 0x2202;
		ArrayList<Integer> multiColor = new ArrayList<Integer>();
		/**
		 * Extends the gesture for the current mode; symbols are drawn straight onto mCanvas, while
		 * the other modes only grow their preview state.
		 */
		private void touch_move(float x, float y) {
			float dx, dy;
			switch(paintType)
			{
			case BrushPickerDialog.NORMAL:

				// Adds a straight segment only after at least 4 pixels of travel on one axis;
				// smaller moves keep the old anchor, so they add up.
				dx = Math.abs(x - mX);
				dy = Math.abs(y - mY);
				if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
					mPath.lineTo(x, y);
					mX = x;
					mY = y;
				}
				break;
			case BrushPickerDialog.MULTI_COLOR:

				// The new segment runs from the last point to this one with their midpoint as
				// control, so each piece is a straight line.
				Path tempPath = new Path();
				tempPath.moveTo(multiX.get(multiX.size()-1), multiY.get(multiY.size()-1));
				tempPath.quadTo((multiX.get(multiX.size()-1)+x)/2, (multiY.get(multiY.size()-1)+y)/2, x, y);
				multiPath.add(tempPath);
				// each segment shifts the colour; past the limit it wraps to a fixed start colour
				if (multiColor.get(multiColor.size() -1) > 0xff7fff00)
					multiColor.add(0xff789000);
				else
					multiColor.add(multiColor.get(multiColor.size() -1)+dcolor);

				// The new point becomes the start of the next segment.
				multiX.add(x);
				multiY.add(y);

				break;
			case BrushPickerDialog.NEON:
				dx = Math.abs(x - mX);
				dy = Math.abs(y - mY);
				if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
					// The previous point is the control and the midpoint to the new point is the
					// end, which smooths the line through the sampled points.
					mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
					mX = x;
					mY = y;
				}
				break;
			case BrushPickerDialog.DASH:
				dx = Math.abs(x - mX);
				dy = Math.abs(y - mY);
				// The dash pattern comes from alternating move events, not from distance: every
				// other event lifts the pen with moveTo, and the next one draws a line if the
				// tolerance is met.
				isDash = !isDash;
				if(!isDash)
					mPath.moveTo(x, y);
				else
				{
					if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
						mPath.lineTo(x, y);
						mX = x;
						mY = y;
					}
				}
				break;
			case BrushPickerDialog.AIRBRUSH:
				// Each move event leaves one 1-pixel diagonal tick at a random offset around the
				// finger; the ticks build up in mPath and are committed on touch-up.
				mX = x;
				mY = y;
				Random generator = new Random();
				// nextInt(26) minus 13 gives offsets from -13 to 12.
				int rX = generator.nextInt(brushRadius*2)-brushRadius;
				int rY = generator.nextInt(brushRadius*2)-brushRadius;
				mPath.moveTo(mX+rX, mY+rY);
				mPath.lineTo(mX+rX+1, mY+rY+1);
				break;
			// Each move event stamps one random symbol straight onto mCanvas, so the symbols stay
			// even without a touch-up.
			case BrushPickerDialog.RANDOM_SYMBOL:
				mX = x;
				mY = y;
				generator = new Random();
				// The chosen colour stays on mPaint after the stroke.
				int color = lightColors[generator.nextInt(lightColors.length)];
				mPaint.setColor(color);
				float paintSize = mPaint.getStrokeWidth();
				// Symbols are outlined with a 3-px line, while their size is drawn from the real
				// stroke width, which is restored below. A width below 1 still gives nextInt a
				// bound of 1, since it rejects a bound of 0.
				int sizeBound = Math.max(1, (int)paintSize);
				mPaint.setStrokeWidth(3);
				int radius;
				int symbolSize;
				Paint.Style s;
				// Ten symbol kinds, picked by nextInt(10) as 0 to 9.
				switch(generator.nextInt(10))
				{
				case 0://Circle
					// The size runs from 0 to one less than the stroke width, so a width of 20
					// gives sizes 0 to 19.
					radius = generator.nextInt(sizeBound);
					mCanvas.drawCircle(x, y, radius, mPaint);
					break;
				case 1://Filled Circle
					radius = generator.nextInt(sizeBound);
					// Filled variants switch the style for one draw and then restore it, so later
					// strokes stay outlined.
					s = mPaint.getStyle();
					mPaint.setStyle(Paint.Style.FILL);
					mCanvas.drawCircle(x, y, radius, mPaint);
					mPaint.setStyle(s);
					break;
				case 2://Square
					symbolSize = generator.nextInt(sizeBound) ;
					mCanvas.drawRect(x, y, x + 1*symbolSize,
							y + 1*symbolSize,
							mPaint);
					break;
				case 3://Filled Square
					symbolSize = generator.nextInt(sizeBound) ;
					s = mPaint.getStyle();
					mPaint.setStyle(Paint.Style.FILL);
					mCanvas.drawRect(x, y, x + 1*symbolSize, y + 1*symbolSize, mPaint);
					mPaint.setStyle(s);
					break;
				case 4://crux +
					symbolSize = generator.nextInt(sizeBound) ;
					mCanvas.drawLine( x, y-1.0f*symbolSize/2, x, y + 1.0f*symbolSize/2, mPaint);
					mCanvas.drawLine( x-1.0f*symbolSize/2, y, x+1.0f*symbolSize/2, y, mPaint);
					break;
				case 5://X 
					symbolSize = generator.nextInt(sizeBound);
					mCanvas.drawLine( x-1.0f*symbolSize/2, y-1.0f*symbolSize/2, x+1.0f*symbolSize/2, y+1.0f*symbolSize/2, mPaint);
					mCanvas.drawLine( x+1.0f*symbolSize/2, y-1.0f*symbolSize/2, x-1.0f*symbolSize/2, y+1.0f*symbolSize/2, mPaint);
					break;
				case 6://left slash /
					symbolSize = generator.nextInt(sizeBound);
					mCanvas.drawLine( x+1.0f*symbolSize/2, y-1.0f*symbolSize/2, x-1.0f*symbolSize/2, y+1.0f*symbolSize/2, mPaint);
					break;
				case 7://diamond
					symbolSize = generator.nextInt(sizeBound);
					// Integer division halves the size here: symbolSize 7 puts the side points 3
					// below y.
					mCanvas.drawLine(x, y, x + symbolSize, y + symbolSize/2, mPaint);
					mCanvas.drawLine(x + symbolSize, y + symbolSize/2, x, y + symbolSize, mPaint);
					mCanvas.drawLine(x, y + symbolSize, x - symbolSize, y + symbolSize/2, mPaint);
					mCanvas.drawLine(x - symbolSize, y + symbolSize/2, x, y, mPaint);
					break;
				case 8://triangle
					symbolSize = generator.nextInt(sizeBound);
					mCanvas.drawLine(x, y, x + symbolSize, y + symbolSize, mPaint);
					mCanvas.drawLine(x + symbolSize, y + symbolSize, x - symbolSize, y + symbolSize, mPaint);
					mCanvas.drawLine(x - symbolSize, y + symbolSize, x, y, mPaint);
					break;
				case 9://right slash \
					symbolSize = generator.nextInt(sizeBound);
					mCanvas.drawLine( x-1.0f*symbolSize/2, y-1.0f*symbolSize/2, x+1.0f*symbolSize/2, y+1.0f*symbolSize/2, mPaint);
					break;
				}
				mPaint.setStrokeWidth(paintSize);
				break;
			case BrushPickerDialog.CIRCLE:
			case BrushPickerDialog.RECTANGLE:
			case BrushPickerDialog.ROUND_RECTANGLE:
			case BrushPickerDialog.TRIANGLE:
			case BrushPickerDialog.DIAMOND:
			case BrushPickerDialog.ROUND_DIAMOND:
			case BrushPickerDialog.FLOWER:
				// The box is normalised so left and top hold the smaller coordinates in any drag
				// direction; triangle, diamond and flower use the raw start and end points
				// instead, so they flip when dragged up or left.
				endX = x;
				endY = y;
				if(startX < endX)
				{
					left  = startX;
					right = endX;
				}
				else
				{
					left  = endX;
					right = startX;
				}
				if(startY < endY)
				{
					top   = startY;
					bottom = endY;
				}
				else
				{
					top   = endY;
					bottom = startY;	
				}
				break;
			default:
				break;
			}
		}
		private Bitmap undo;
		/**
		 * Shape box and drag end points, shared by touch_move, onDraw and touch_up.
		 */
		float left, top, right, bottom, endX, endY, startX, startY;

		/**
		 * Commits the gesture into mBitmap and resets the shape state, and mPath is reset at the
		 * end in every mode.
		 */
		private void touch_up() {
			undo =  BitmapFactory.decodeResource(getResources(),
					R.drawable.undo);
			switch(paintType)
			{
			case BrushPickerDialog.NORMAL:
				// The line ends at the last anchor, so a final move shorter than the tolerance is
				// not drawn.
				mPath.lineTo(mX, mY);
				mCanvas.drawPath(mPath, mPaint);
				break;
			case BrushPickerDialog.MULTI_COLOR:
				mPath.lineTo(mX, mY);
				// Commits the segments with the same colour pairing that onDraw uses.
				for (int i = 1; i < multiX.size(); i++)
				{
					mPaint.setColor(multiColor.get(i));
					mCanvas.drawPath(multiPath.get(i-1), mPaint);
				}
				break;
			case BrushPickerDialog.NEON:
				mPath.lineTo(mX, mY);
				mCanvas.drawPath(mPath, mPaint);
				// The blurred wide stroke goes down first, then the thin core on top.
				mCanvas.drawPath(mPath, mPaint2);
				break;
			case BrushPickerDialog.DASH:
				mPath.lineTo(mX, mY);
				mCanvas.drawPath(mPath, mPaint);
				break;
			case BrushPickerDialog.AIRBRUSH:
				mPath.lineTo(mX, mY);
				mCanvas.drawPath(mPath, mPaint);
				break;
			case BrushPickerDialog.CIRCLE:
				mCanvas.drawOval(new RectF(left, top, right, bottom), mPaint);
				isDrawing = false;
				// Zeroed bounds leave nothing stale for the next shape.
				left = top = right = bottom = 0;
				break;
			case BrushPickerDialog.RECTANGLE:
				mCanvas.drawRect(left, top, right, bottom, mPaint);
				isDrawing = false;
				left = top = right = bottom = 0;
				break;
			case BrushPickerDialog.ROUND_RECTANGLE:
				mCanvas.drawRoundRect(new RectF(left, top, right, bottom),(right-left)/10, (bottom-top)/10, mPaint);
				isDrawing = false;
				left = top = right = bottom = 0;
				break;
			case BrushPickerDialog.TRIANGLE:
				mCanvas.drawLine((startX+endX)/2, startY, endX, endY, mPaint);
				mCanvas.drawLine(startX, endY, (startX+endX)/2, startY, mPaint);
				mCanvas.drawLine(startX, endY, endX, endY, mPaint);
				isDrawing = false;
				endX = endY = startX = startY = 0;
				break;
			case BrushPickerDialog.DIAMOND:
				mCanvas.drawLine(startX, (startY+endY)/2, (startX+endX)/2, startY, mPaint);
				mCanvas.drawLine((startX+endX)/2, startY, endX, (startY+endY)/2, mPaint);
				mCanvas.drawLine(endX, (startY+endY)/2, (startX+endX)/2, endY, mPaint);
				mCanvas.drawLine((startX+endX)/2, endY, startX, (startY+endY)/2, mPaint);
				isDrawing = false;
				endX = endY = startX = startY = 0;
				break;
			case BrushPickerDialog.FLOWER:
				mPath.reset();
				float centerX = (startX+endX)/2;
				float centerY = (startY+endY)/2;
				float halfX = (endX-startX)/2;
				float halfY = (endY-startY)/2;	
				mPath.moveTo(centerX, centerY);
				mPath.quadTo(centerX-halfX/3, centerY-halfY/2, centerX, startY);
				mPath.quadTo(centerX+halfX/3, centerY-halfY/2, centerX, centerY);
				mPath.quadTo(centerX+halfX/2, centerY-halfY/3, endX, centerY);
				mPath.quadTo(centerX+halfX/2, centerY+halfY/3, centerX,centerY);
				mPath.quadTo(centerX+halfX/3, centerY+halfY/2, centerX,endY);
				mPath.quadTo(centerX-halfX/3, centerY+halfY/2, centerX,centerY);
				mPath.quadTo(centerX-halfX/2, centerY+halfY/3, startX,centerY);
				mPath.quadTo(centerX-halfX/2, centerY-halfY/3, centerX,centerY);
				mCanvas.drawPath(mPath, mPaint);
				isDrawing = false;
				endX = endY = startX = startY = 0;
				mPath.reset();
				break;
			default:
				break;
			}
			mPath.reset();

		}
		/**
		 * Routes down, move and up to the touch helpers and redraws after each to show the
		 * preview; other actions are ignored.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touch_start(x , y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				touch_move(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				touch_up();
				invalidate();
				break;
			}
			// Returning true claims the gesture, so the following MOVE and UP events come to this
			// view.
			return true;
		}
	}
    /**
     * Colour table of 30 entries; the palette buttons use the first ten, and the random-symbol
     * brush picks from all of them.
     */
    private int lightColors[] = {
            0xff808080, 0xffff0000, 0xffff00ff, 0xff00ff00,
            0xff0000ff, 0xffffff00, 0xffffffff,
            0xff800000, 0xff800080, 0xff008000, 0xff808000,
            0xff000080, 0xff008080, 0xff00ffff, 0xffff6600, 0xffff3300,
            0xffff0066, 0xffff9900, 0xff009933, 0xff3399ff,  0xff0066ff,
            0xff000000, 0xffc0c0c0, 0xffff0000, 0xff00ff00,
            0xff0000ff, 0xffffff00,  0xffc0c0c0, 0xffff00ff, 0xffffffff};
/**
 * Current brush mode, one of BrushPickerDialog's constants; MyView reads it on every touch and
 * draw.
 */
private int paintType;
/**
 * Flips on each dash move event so that gaps and lines alternate.
 */
private boolean isDash = false;
private int symbolType = 0;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Adds the About item with numeric shortcut 5 and letter shortcut z.
		menu.add(0, ABOUT_MENU_ID, 0, getString(R.string.aboute)).setShortcut('5', 'z');
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case ABOUT_MENU_ID:
			// About dialog; its OK button only cancels it.
			AlertDialog.Builder builder = new AlertDialog.Builder( this );
			builder.setMessage(getString(R.string.aboute_us))
			.setCancelable( true )  
			.setPositiveButton("OK", 
					new DialogInterface.OnClickListener()
			{        		public void onClick(DialogInterface dialog, int id) 
			{        			dialog.cancel(); 
			}        }); 
			AlertDialog alert = builder.create();
			alert.show();

			// Handled here; other items go to the superclass.
			return true;

		}
		return super.onOptionsItemSelected(item);
	}
	@SuppressLint("NewApi")
	public void showAds()
	{
		    // Each call builds a new interstitial and starts loading it; MyAmazonListener shows it
		    // once it has loaded.
		    AdRegistration.setAppKey(getString(R.string.amazonad_id));
		  interstitialAd = new com.amazon.device.ads.InterstitialAd(this);
		  interstitialAd.setListener(new MyAmazonListener());
		  interstitialAd.loadAd();
	}
	public void showAdmob()
	{
		// New AdMob interstitial that replaces the old one; MyAdmobListener shows it once it has
		// been received.
		admobInterstitialads = new com.google.ads.InterstitialAd(this,getString(R.string.AdmobInterstitialAds_id));
		com.google.ads.AdRequest adRequest = new com.google.ads.AdRequest();
		admobInterstitialads.loadAd(adRequest);
		admobInterstitialads.setAdListener(new MyAdmobListener());
	}
}
