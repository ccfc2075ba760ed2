/*
 * Exercises the project's custom views under Robolectric: each is built in or on an activity,
 * given an exact size by draw(), and checked after the main looper's clock is advanced. draw()
 * measures, lays out and renders into a throwaway bitmap, so both layout and drawing code run. The
 * video tests share startedPlayer(), which registers media info for a temp file, prepares the
 * player, advances 100 ms and starts it. recorder() turns listener callbacks into event names,
 * which each test compares as one string. idleFor on the paused main looper moves time forward and
 * runs what falls due.
 */
package com.lorledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.belvarel.GlideImageView;
import com.dorvalia.view.RatioFrameLayout;
import com.ixletro.view.CountDownView;
import com.welrotec.OutlineTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ad.download.VideoListener;
import app.bitmap.loader.LayoutIds;
import app.bitmap.loader.MenuIds;
import app.ui.feedback.DensityUtil;
import app.util.text.codec.decode.StringDecoder;
import ui.autosize.AutoResizeTextView;

/** The widgets inflate from the project's layouts, measure, draw and run. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * EXACTLY specs force width by height, the layout sits at the origin, and drawing goes to a
     * same-size ARGB_8888 bitmap. A zero or negative size makes Bitmap.createBitmap throw.
     */
    private static void draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void interstitialLayoutInflatesAndCountDownRuns() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Inflated without a parent, so the root is the layout's own FrameLayout, then set as
        // content so the views are attached to a window.
        FrameLayout root = (FrameLayout) LayoutInflater.from(activity).inflate(LayoutIds.layoutId3, null);
        activity.setContentView(root);
        CountDownView countDown = root.findViewById(MenuIds.menuId10);
        final List<String> events = new ArrayList<>();
        countDown.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onStartCount() {
                events.add("start");
            }

            @Override
            public void onFinishCount() {
                events.add("finish");
            }
        });
        // A length of 2000 ms started at 0. Advancing 3 seconds below passes the end, so "start"
        // and then "finish" must both have fired.
        countDown.setTimeLength(2000);
        countDown.start(0);
        // Drawn before and after the clock moves, so drawing runs both mid-count and after the
        // finish.
        draw(root, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        draw(root, 480, 800);
        assertEquals("[start, finish]", events.toString());
    }

    @Test
    public void videoPlayerPlaysLocalFileThroughIjkStandIn() throws Exception {
        List<String> events = new ArrayList<>();
        // With the literal mode, the five-second clip plays to its end within the six seconds
        // advanced.
        VideoPlayerView player = startedPlayer(events, "mode");
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertEquals("[prepared, play, finish]", events.toString());
        // The duration comes from the MediaInfo registered in startedPlayer: 5000 ms.
        assertEquals(5000, player.getDuration());
        draw(player, 320, 180);
        player.stop();
        // started again, it plays on one new texture view that hands its surface to the player
        player.start();
        // Exactly one child after a restart means the earlier texture view was not left beside the
        // new one.
        assertEquals(1, player.getChildCount());
        assertNotNull(((TextureView) player.getChildAt(0)).getSurfaceTextureListener());
        player.stop();
    }

    /** In the mode that restarts a stalled video, a video the user paused stays paused. */
    @Test
    public void pausedVideoIsNotRestartedAsStalled() throws Exception {
        List<String> events = new ArrayList<>();
        VideoPlayerView player = startedPlayer(events, StringDecoder.resolveString(new byte[]{}, 67));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Paused after one second, then advanced five more. The 5000 ms clip would have finished
        // by then had playback resumed, so the expected list ends at "pause".
        player.pause();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("[prepared, play, pause]", events.toString());
        player.stop();
    }

    /** A player on the screen, prepared with a five-second local video in the given mode and started. */
    private static VideoPlayerView startedPlayer(List<String> events, String mode) throws Exception {
        // ShadowMediaPlayer answers for this path from the registered MediaInfo: a 5000 ms
        // duration and a 10 ms preparation delay.
        File video = File.createTempFile("video", ".mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(5000, 10));
        Activity activity = Robolectric.setupActivity(Activity.class);
        VideoPlayerView player = new VideoPlayerView(activity);
        activity.setContentView(player);
        player.prepare(video.getAbsolutePath(), recorder(events), mode);
        // 100 ms covers the 10 ms preparation delay, so "prepared" is recorded before start() is
        // called.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        player.start();
        return player;
    }

    /**
     * The download callbacks record nothing, so the lists hold only preparation, playback and
     * error events; an error appears as "error <code>".
     */
    private static VideoListener recorder(final List<String> events) {
        return new VideoListener() {
            public void onVideoPrepared() { events.add("prepared"); }
            public void onVideoStartPlay() { events.add("play"); }
            public void onVideoPause() { events.add("pause"); }
            public void onVideoFinish() { events.add("finish"); }
            public void onVideoDownloaded(String videoLocalUrl) { }
            public void onVideoDownloadFail() { }
            public void onVideoError(String code) { events.add("error " + code); }
        };
    }

    @Test
    public void ratioAndOutlineViewsMeasureAndDraw() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RatioFrameLayout ratio = new RatioFrameLayout(activity);
        // Ratio 2 with an exact width of 200 and an unspecified height gives a height of 100 (200
        // / 2), as asserted below.
        ratio.setRatio(2f);
        ratio.setScreenOrientation(1);
        ratio.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(100, ratio.getMeasuredHeight());

        OutlineTextView outline = new OutlineTextView(activity);
        outline.setText("Level 3");
        draw(outline, 200, 60);
        assertNotNull(outline.getText());
        assertTrue(outline.getMeasuredWidth() > 0);
    }

    @Test
    public void autoResizeTextKeepsItsSizeWithinBounds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AutoResizeTextView text = new AutoResizeTextView(activity);
        text.setText("Level 12");
        // Asking for 40 px in a 300 by 60 box ends at 14 dp after drawing, and asking for 2 px
        // ends at 8 dp. Both bounds of the clamped range are checked to within half a pixel.
        text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 40);
        draw(text, 300, 60);
        assertEquals(DensityUtil.toPixels(activity, 14), text.getTextSize(), 0.5f);
        text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 2);
        draw(text, 300, 60);
        assertEquals(DensityUtil.toPixels(activity, 8), text.getTextSize(), 0.5f);
    }

    @Test
    public void glideImageShowsItsErrorPlaceholder() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GlideImageView image = new GlideImageView(activity);
        activity.setContentView(image);
        // The path names a file that does not exist in the cache directory, so the load fails and
        // the view is expected to get its error drawable.
        image.setImageUrl(new File(activity.getCacheDir(), "missing.png").getAbsolutePath());
        draw(image, 100, 100);
        // The image may arrive from another thread. The loop alternates running the main looper
        // with 20 ms sleeps, up to 100 times (about two seconds), until a drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
        draw(image, 100, 100);
    }
}
