/*
 * Robolectric tests drive DrawApp as a user would: they build the activity, click its image
 * buttons, feed touch strokes to the drawing view, and check the pixels of the backing bitmap and
 * of what the view draws. Private fields such as bm, mPaint, mPaint2, lightColors and paintType
 * are read by reflection, so renaming them in DrawApp breaks these tests at run time, not at
 * compile time. Each test gets a fresh activity from start. Helpers turn a line into DOWN, MOVE
 * and UP events and turn bitmaps into pixel counts or arrays. Dialogs, toasts and the ad fallback
 * are checked through Robolectric shadows, and idling the main looper runs work that DrawApp or a
 * dialog posted.
 */
package com.obtaro.drawapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DrawAppTest {
    /**
     * Every image button the layout must show inside one of the two side scroll columns; adding a
     * button to the layout or removing one needs a matching change here.
     */
    private static final int[] BUTTONS = { R.id.circle_button, R.id.rect_button, R.id.roundrect_button,
            R.id.triangle_button, R.id.diamond_button, R.id.flower_button, R.id.undo_button, R.id.size_button,
            R.id.save_button, R.id.clear_button, R.id.multi_button, R.id.neon_button, R.id.random_button,
            R.id.dash_button, R.id.airbrush_button, R.id.normal_button, R.id.color_menu_button, R.id.color1_button,
            R.id.color2_button, R.id.color3_button, R.id.color4_button, R.id.color5_button, R.id.color6_button,
            R.id.color7_button, R.id.color8_button, R.id.color9_button, R.id.color10_button, R.id.background_button };

    private DrawApp app;
    /**
     * The first child of drawZone, which the layout test requires to be DrawApp.MyView; every
     * synthetic touch is sent here.
     */
    private View view;
    /**
     * Read once in start, so the checks after clear, undo or a background load rely on DrawApp
     * drawing into this same bitmap object rather than replacing it.
     */
    private Bitmap canvas;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume and makes it visible, so views
        // are laid out and bm exists before the fields below are read.
        app = Robolectric.buildActivity(DrawApp.class).setup().get();
        LinearLayout zone = app.findViewById(R.id.drawZone);
        view = zone.getChildAt(0);
        canvas = ReflectionHelpers.getField(app, "bm");
    }

    /**
     * Read again on every call, so an assertion sees whatever paint object DrawApp holds at that
     * moment, even if a button replaced it.
     */
    private Paint paint() {
        return ReflectionHelpers.getField(app, "mPaint");
    }

    private void click(int id) {
        app.findViewById(id).performClick();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and x and y are in the view's own
        // coordinates; recycle hands the event back to the pool once dispatch returns.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Cuts a straight line into 20 equal MOVE steps after the DOWN, so a brush that draws between
     * successive points gets 20 segments; from (20,100) to (150,100) each step moves x by 6.5.
     */
    private void stroke(float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 20; i++)
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Painted pixels of the bitmap, as {count, count outside the given box}. */
    private static int[] painted(Bitmap b, int left, int top, int right, int bottom) {
        // n[0] counts every pixel whose alpha is not 0 and n[1] those outside the box, edges
        // included; callers that want only the total pass the box 0,0,0,0. A cleared canvas must
        // therefore be fully transparent.
        int[] n = new int[2];
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (Color.alpha(b.getPixel(x, y)) != 0) {
                    n[0]++;
                    if (x < left || x > right || y < top || y > bottom)
                        n[1]++;
                }
        return n;
    }

    /**
     * Row-major colour array of the whole bitmap with stride equal to its width, used for exact
     * equality with assertArrayEquals.
     */
    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    /**
     * Renders the view, not bm, into a new transparent bitmap of the same size, which captures
     * anything the view draws over bm, such as a shape preview during a drag.
     */
    private Bitmap shown() {
        Bitmap shot = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    @Test
    public void startsWithTheDrawingViewBetweenTheButtonColumns() {
        ScrollView left = app.findViewById(R.id.scroll1);
        ScrollView right = app.findViewById(R.id.scroll2);
        for (int id : BUTTONS) {
            View b = app.findViewById(id);
            assertTrue(b instanceof ImageButton && b.isShown());
            // Each button sits two levels below a scroll view, so each ScrollView holds one layout
            // that holds the buttons directly.
            assertTrue(b.getParent().getParent() == left || b.getParent().getParent() == right);
        }
        LinearLayout zone = app.findViewById(R.id.drawZone);
        assertTrue(view instanceof DrawApp.MyView);
        // Left column, drawing zone and right column must follow in that order across the screen,
        // with no overlap.
        assertTrue(left.getRight() <= zone.getLeft() && zone.getRight() <= right.getLeft());
        assertEquals(zone.getWidth(), canvas.getWidth());
        assertEquals(view.getWidth(), canvas.getWidth());
        // Width 20 and a blur mask are what the brush test later gets for neon, whose width is
        // twice normal's 10.
        assertEquals(20f, paint().getStrokeWidth(), 0);
        assertEquals(0xFF7CFC00, paint().getColor());
        assertTrue(paint().getMaskFilter() instanceof BlurMaskFilter);
    }

    @Test
    public void amazonFailureFallsBackToAdmob() throws Exception {
        // Both ad objects must exist after setup; the test reads these DrawApp fields directly, so
        // they must stay visible to the package.
        assertNotNull(app.interstitialAd);
        Object first = app.admobInterstitialads;
        assertNotNull(first);
        // Drains work posted during setup, so any later change to the AdMob object can be tied to
        // the timer.
        shadowOf(Looper.getMainLooper()).idle();
        // The timer fires on its own thread and hands the request to the UI thread.
        Thread timer = new Thread(app.timerTask);
        timer.start();
        timer.join();
        // The request from the timer thread is still waiting on the main looper, so the AdMob
        // object has not changed yet.
        assertSame(first, app.admobInterstitialads);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper runs, DrawApp holds a new AdMob interstitial, which shows the fallback
        // ran on the UI thread.
        assertNotSame(first, app.admobInterstitialads);
        // Drains the failure that the new object's load posts, so nothing is left queued when the
        // test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachFreehandBrushPaintsWhereTheStrokeWent() {
        int[] modes = { R.id.normal_button, R.id.multi_button, R.id.neon_button, R.id.dash_button,
                R.id.airbrush_button, R.id.random_button };
        for (int mode : modes) {
            click(R.id.clear_button);
            click(mode);
            stroke(20, 100, 150, 100);
            // The stroke lies on y=100, so the box 70 to 130 allows a 30-pixel reach either side
            // for width, blur or scattered symbols; more than 50 pixels must be painted and none
            // may fall outside.
            int[] n = painted(canvas, 0, 70, canvas.getWidth(), 130);
            assertTrue("mode " + mode, n[0] > 50);
            assertEquals("mode " + mode, 0, n[1]);
        }
        // Random draws its symbols in palette colours.
        int[] palette = ReflectionHelpers.getField(app, "lightColors");
        // This checks only the colour left on the paint after the last symbol was drawn.
        assertTrue(java.util.Arrays.stream(palette).anyMatch(c -> c == paint().getColor()));

        // Neon doubles the width of the other modes, blurs, and has a white inner line.
        click(R.id.normal_button);
        assertEquals(10f, paint().getStrokeWidth(), 0);
        click(R.id.neon_button);
        // The second click must keep width 20, so choosing neon again does not double an already
        // doubled width.
        click(R.id.neon_button);
        assertEquals(20f, paint().getStrokeWidth(), 0);
        // A blue outer colour makes the white inner line distinct from the glow around it.
        paint().setColor(Color.BLUE);
        click(R.id.clear_button);
        stroke(20, 100, 150, 100);
        // (80,100) lies on the centre line of the stroke, where the inner line must be opaque
        // white.
        assertEquals(Color.WHITE, canvas.getPixel(80, 100));
        // y=112 lies 2 pixels past the half width of 10, so only the blur reaches it and its alpha
        // must be strictly between 0 and 255.
        int edge = Color.alpha(canvas.getPixel(80, 112));
        assertTrue(edge > 0 && edge < 255);

        // Random symbols still draw at a width below 1, and the width is kept.
        click(R.id.random_button);
        // Size 1 gives width 0.3 in random mode; the stroke must complete without error, and only
        // the width is checked afterwards, not the pixels.
        app.sizeChanged(1);
        stroke(20, 100, 150, 100);
        assertEquals(0.3f, paint().getStrokeWidth(), 0.001f);
    }

    @Test
    public void shapesPreviewWhileDraggingAndCommitOnRelease() {
        int[] shapes = { R.id.circle_button, R.id.rect_button, R.id.roundrect_button, R.id.triangle_button,
                R.id.diamond_button, R.id.flower_button };
        for (int shape : shapes) {
            click(R.id.clear_button);
            click(shape);
            // Dragged from bottom right to top left.
            touch(view, MotionEvent.ACTION_DOWN, 140, 300);
            touch(view, MotionEvent.ACTION_MOVE, 90, 200);
            touch(view, MotionEvent.ACTION_MOVE, 30, 100);
            // While dragging, bm stays empty: the shape exists only in what the view draws.
            assertEquals("shape " + shape, 0, painted(canvas, 0, 0, 0, 0)[0]);
            // The box 15 to 155 by 85 to 315 is the drag rectangle (30,100) to (140,300) widened
            // by 15 for the stroke width; a shape must stay inside it even though the drag runs
            // backwards.
            int[] preview = painted(shown(), 15, 85, 155, 315);
            assertTrue("shape " + shape, preview[0] > 100);
            assertEquals("shape " + shape, 0, preview[1]);
            // UP at the last MOVE position commits the shape into bm.
            touch(view, MotionEvent.ACTION_UP, 30, 100);
            int[] n = painted(canvas, 15, 85, 155, 315);
            assertTrue("shape " + shape, n[0] > 100);
            assertEquals("shape " + shape, 0, n[1]);
            // After release the view must draw exactly bm, so no preview is left over.
            assertArrayEquals("shape " + shape, pixels(canvas), pixels(shown()));
        }
    }

    @Test
    public void undoStepsBackUpToFiveStrokes() {
        // Undo on an untouched canvas must leave it empty and must not fail.
        click(R.id.undo_button);
        assertEquals(0, painted(canvas, 0, 0, 0, 0)[0]);
        List<int[]> after = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Six strokes 60 pixels apart, at y = 3, 63 and so on up to 303; after.get(i) holds
            // the bitmap as it was after stroke i.
            stroke(3, 3 + 60 * i, 160, 3 + 60 * i);
            after.add(pixels(canvas));
        }
        click(R.id.undo_button);
        // One undo returns to the state after the fifth stroke, index 4.
        assertArrayEquals(after.get(4), pixels(canvas));
        for (int i = 0; i < 4; i++)
            click(R.id.undo_button);
        // Five undos in all reach the state after the first stroke, so after six strokes the
        // history holds five earlier states and the first stroke cannot be undone.
        assertArrayEquals(after.get(0), pixels(canvas));
        click(R.id.undo_button);
        // A sixth undo finds nothing left and changes nothing.
        assertArrayEquals(after.get(0), pixels(canvas));
        stroke(3, 400, 160, 400);
        click(R.id.undo_button);
        // A stroke drawn after the history ran out can still be undone, back to after.get(0).
        assertArrayEquals(after.get(0), pixels(canvas));
    }

    @Test
    public void clearWipesTheCanvas() {
        stroke(20, 100, 150, 300);
        click(R.id.clear_button);
        // Only the total over the whole bitmap is used here; it must be zero.
        assertEquals(0, painted(canvas, 0, 0, 0, 0)[0]);
    }

    @Test
    public void saveWritesThePngAndAsksForAMediaScan() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DrawApp");
        click(R.id.save_button);
        // Before the storage state is set to mounted, saving must show the error toast and must
        // not create the folder.
        assertEquals(app.getString(R.string.save_Picture_Error), ShadowToast.getTextOfLatestToast());
        assertFalse(dir.exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        stroke(20, 100, 150, 300);
        click(R.id.save_button);
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        // The name must be digits followed by .png, so the test does not depend on which number
        // DrawApp picks.
        assertTrue(files[0].getName().matches("\\d+\\.png"));
        assertEquals(app.getString(R.string.Saved_to) + files[0].getAbsolutePath(),
                ShadowToast.getTextOfLatestToast());
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(files[0].getPath());
        // PNG is lossless, so the decoded file must match bm pixel for pixel.
        assertArrayEquals(pixels(canvas), pixels(saved));
        // The scan runs on a background thread; here it reaches no media provider and logs the path.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("MediaScannerConnection").isEmpty(); i++)
            Thread.sleep(10);
        assertTrue(ShadowLog.getLogsForTag("MediaScannerConnection").get(0).msg.contains(files[0].getPath()));
    }

    @Test
    public void sizeDialogOpensAtTheSizeAndSetsTheWidthOnRelease() {
        // The inner paint follows the main width at one fifth: 6 when the main width is 30.
        Paint inner = ReflectionHelpers.getField(app, "mPaint2");
        click(R.id.size_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.sbSize);
        assertEquals(app.getString(R.string.choose_Size), shadowOf(dialog).getTitle());
        // The bar opens at 33 for the starting width 20; 50 gives 30 here and 80 gives 24 in
        // normal mode below, so width is 0.6 times progress here and 0.3 times progress in normal
        // mode.
        assertEquals(33, bar.getProgress());
        bar.setProgress(50);
        // Called directly, as releasing a drag would do, because setProgress alone does not end
        // tracking.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertFalse(dialog.isShowing());
        assertEquals(30f, paint().getStrokeWidth(), 0);
        assertEquals(6f, inner.getStrokeWidth(), 0);

        click(R.id.normal_button);
        click(R.id.size_button);
        dialog = ShadowDialog.getLatestDialog();
        bar = dialog.findViewById(R.id.sbSize);
        // The bar reopens at 50, the last size chosen, even though the brush changed to normal.
        assertEquals(50, bar.getProgress());
        bar.setProgress(80);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(24f, paint().getStrokeWidth(), 0);
    }

    @Test
    public void paletteButtonsAndColorListenerSetThePaintColour() {
        int[] palette = ReflectionHelpers.getField(app, "lightColors");
        int[] ids = { R.id.color1_button, R.id.color2_button, R.id.color3_button, R.id.color4_button,
                R.id.color5_button, R.id.color6_button, R.id.color7_button, R.id.color8_button,
                R.id.color9_button, R.id.color10_button };
        for (int i = 0; i < ids.length; i++) {
            // Button i must give lightColors[i], so the order of ids must match the order of the
            // array.
            click(ids[i]);
            assertEquals(palette[i], paint().getColor());
        }
        // DrawApp's colour listener method must set the paint to the given int, alpha included.
        app.colorChanged(0xFF123456);
        assertEquals(0xFF123456, paint().getColor());
    }

    /**
     * Depth-first walk that collects every SeekBar under v in layout order; the colour test relies
     * on that order being hue, saturation, value.
     */
    private static void seekBars(View v, List<SeekBar> out) {
        if (v instanceof SeekBar)
            out.add((SeekBar) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                seekBars(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void customColourDialogOpensAtTheColourAndOkSetsIt() {
        float[] hsv = new float[3];
        // The expected bar positions come from the starting colour, rounded as the picker rounds
        // them: hue in whole degrees, saturation and value times 100.
        Color.colorToHSV(0xFF7CFC00, hsv);
        // Cancel runs first, then OK; each pass opens a new picker at the current colour, so the
        // colour must still be unchanged after Cancel.
        for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
            click(R.id.color_menu_button);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            List<SeekBar> bars = new ArrayList<>();
            seekBars(dialog.getWindow().getDecorView(), bars);
            assertEquals(3, bars.size());
            assertEquals(Math.round(hsv[0]), bars.get(0).getProgress());
            assertEquals(Math.round(hsv[1] * 100), bars.get(1).getProgress());
            assertEquals(Math.round(hsv[2] * 100), bars.get(2).getProgress());
            bars.get(0).setProgress(240);
            dialog.getButton(button).performClick();
            // AlertDialog delivers button clicks through a message on the main looper, so the
            // looper must run before the colour is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (button == DialogInterface.BUTTON_NEGATIVE)
                assertEquals(0xFF7CFC00, paint().getColor());
        }
        // Only the hue bar moved, so the expected colour keeps the starting colour's exact
        // saturation and value, with hue set to 240.
        hsv[0] = 240;
        assertEquals(Color.HSVToColor(hsv), paint().getColor());
    }

    @Test
    public void backgroundImageIsPaintedIntoTheCanvas() throws Exception {
        click(R.id.background_button);
        ShadowActivity.IntentForResult chooser = shadowOf(app).getNextStartedActivityForResult();
        // The button must open a chooser whose inner intent asks for an image of any type.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(app.getString(R.string.select_Picture), chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());

        // A gallery pick comes with its MediaStore path, a file manager's with the URI's own path.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "red.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Robolectric's content resolver stores the picture in the MediaStore images table and
        // returns a content URI for it.
        Uri gallery = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (OutputStream out = app.getContentResolver().openOutputStream(gallery)) {
            picture(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the chooser intent that DrawApp started, so its
        // onActivityResult receives its own request code.
        shadowOf(app).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(gallery));
        // Every pixel must be red, so the 85 by 210 picture has to cover the whole bitmap,
        // whatever size the bitmap has.
        for (int p : pixels(canvas))
            assertEquals(Color.RED, p);
        File file = File.createTempFile("blue", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI has no MediaStore row, so DrawApp must load it from the URI's own path.
        shadowOf(app).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        for (int p : pixels(canvas))
            assertEquals(Color.BLUE, p);
        Uri missing = Uri.fromFile(new File("/no/such/picture.png"));
        // A path that does not exist must leave the canvas blue, as it was, without throwing.
        shadowOf(app).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(missing));
        for (int p : pixels(canvas))
            assertEquals(Color.BLUE, p);
    }

    private static Bitmap picture(int color) {
        // Its size differs from the canvas, so a picture drawn without scaling would leave pixels
        // uncovered.
        Bitmap picture = Bitmap.createBitmap(85, 210, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return picture;
    }

    @Test
    public void brushPickerReportsTheTappedBrushAndCloses() {
        // Built with DrawApp as its listener, so a tap sets DrawApp's paintType.
        BrushPickerDialog dialog = new BrushPickerDialog(app, app);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.Brush_Picker), shadowOf(dialog).getTitle());
        View picker = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // A tap at (95,30) picks brush 2 and leaves the dialog open, while a tap at (50,10) picks
        // MULTI_COLOR and closes it.
        touch(picker, MotionEvent.ACTION_DOWN, 95, 30);
        touch(picker, MotionEvent.ACTION_UP, 95, 30);
        assertTrue(dialog.isShowing());
        assertEquals(2, (int) ReflectionHelpers.getField(app, "paintType"));
        touch(picker, MotionEvent.ACTION_DOWN, 50, 10);
        touch(picker, MotionEvent.ACTION_UP, 50, 10);
        assertFalse(dialog.isShowing());
        assertEquals(BrushPickerDialog.MULTI_COLOR, (int) ReflectionHelpers.getField(app, "paintType"));
        // Choosing the multi-colour brush removes the blur mask from the paint.
        assertNull(paint().getMaskFilter());

        // Made without a listener, a tap only closes it.
        dialog = new BrushPickerDialog(app);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        picker = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        touch(picker, MotionEvent.ACTION_DOWN, 50, 10);
        touch(picker, MotionEvent.ACTION_UP, 50, 10);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutMenuItemShowsTheAboutText() {
        // Menu.FIRST must be the item id DrawApp gives its about entry.
        shadowOf(app).clickMenuItem(Menu.FIRST);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.aboute_us), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the main looper, so isShowing turns false only after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
