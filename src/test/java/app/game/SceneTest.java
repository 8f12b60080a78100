/*
 * Drives the started game's scene frame by frame. frame() draws the activity's content view onto a
 * 40x40 bitmap, and those draws are what advance controls and widgets. idle() runs the main
 * looper, and Control listener callbacks arrive only then. The tests move a Control along a path,
 * remove an item after a frame count, draw widgets scaled, flipped or mirrored, check the small
 * event adapters, and check GrowableList. The sent list gathers whatever listeners report, so a
 * test can check both what was sent and on which frame or idle it arrived.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Bytes;
import app.clips.Clip;
import app.collections.GrowableList;
import app.frames.FrameResult;
import app.keyframe.Keyframe;
import app.paths.Path;
import app.start.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    /**
     * Opaque blue and opaque green in ARGB, compared with bitmap pixels.
     */
    private static final int BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;
    /**
     * Field initializers run for each test, so each test uses the activity and scene from its own
     * Bytes.start() call.
     */
    private final GameActivity game = Bytes.start();
    private final app.scene.Scene scene = game.scene;
    private final Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    private final List<Object> sent = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the display's part: one frame, the activity's content view drawn onto the bitmap. */
    private void frame() {
        // Clearing to 0 first means a pixel that nothing drew this frame reads 0, which the checks
        // for a vanished box rely on.
        bitmap.eraseColor(0);
        ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).draw(new Canvas(bitmap));
    }

    private static Keyframe[] twoKeyframes() {
        return new Keyframe[] {new Keyframe((short) 0, (short) 1), new Keyframe((short) 1, (short) 1)};
    }

    @Test
    public void theStartedSceneMovesAControlAndDrawsAWidgetOnTheDisplaysFrames() {
        Control control = new Control(scene, 10, 20);
        control.scaleX = 2;
        control.setListener((key, data) -> { sent.add(key); sent.add(data); });
        EventData done = new EventData();
        // Path x values 1, 2, 3 and y values 3, 4, 5 are taken one point per frame from the start
        // at (10, 20).
        control.moveAlong(new Path(new short[] {1, 2, 3}, new short[] {3, 4, 5}), done);
        new DrawableWidget(new app.render.FrameResult(4, 4, BLUE, twoKeyframes()), 1, 1, 1, 4, 4, false, false, null).paint(scene);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            frame();
            seen.add(control.getX() + "," + control.getY() + (bitmap.getPixel(2, 2) == BLUE ? " box" : ""));
        }
        // Worked: x = 10 + 2 * path x gives 12, 14, 16, so scaleX 2 scales only x, and y = 20 +
        // path y gives 23, 24, 25. The fourth frame stays at the last point. The box shows on the
        // first three frames only.
        assertEquals(List.of("12,23 box", "14,24 box", "16,25 box", "16,25"), seen);
        // Nothing is delivered while frames are drawn; the move key and its EventData arrive only
        // once the looper idles.
        assertTrue(sent.isEmpty());
        idle();
        assertEquals(List.of(Control.MOVE_KEY, done), sent);
    }

    @Test
    public void controlRemovesAnItemWhenItsFrameCountReachesTheTag() {
        Control control = new Control(scene, 0, 0);
        control.setListener((key, data) -> sent.add(key));
        RemovingItem item = new RemovingItem();
        // Tag 2 in practice: after two frames the item still lives, and the third frame disposes
        // it and empties pendingData. A fourth frame no longer advances it, so its frame counter
        // stays at 3.
        control.removeItem(item, 2, new EventData());
        frame();
        frame();
        assertFalse(item.disposed);
        frame();
        assertTrue(item.disposed);
        assertTrue(control.pendingData.isEmpty());
        frame();
        assertEquals(3, item.frame);
        idle();
        assertEquals(List.of(Control.REMOVE_KEY), sent);
    }

    @Test
    public void widgetsDrawScaledFlippedOrMirroredUntilTheirRepeatsEndThenDispatchTheirFinish() {
        scene.setScale(2, 2);
        scene.zoomX = scene.zoomY = 150;
        scene.setListener(new QueueDispatcher() {
            public void dispatch(Object source, QueuedEvent event) { sent.add(event); }
        });
        CompletionEvent finish = new CompletionEvent();
        // With scale 2, zoom 150 and the flip flag set, this widget is drawn at (13,14) but not at
        // (13,13), and (3,27) stays empty.
        new DrawableWidget(new app.render.FrameResult(4, 4, BLUE, twoKeyframes()), 1, 1, 13, 4, 4, true, false, finish).paint(scene);
        frame();
        assertEquals(BLUE, bitmap.getPixel(13, 14));
        assertEquals(0, bitmap.getPixel(13, 13));
        assertEquals(0, bitmap.getPixel(3, 27));
        frame();
        // The finish event is not sent after the second frame. It arrives on the third, with no
        // idle() needed, unlike the Control events.
        assertTrue(sent.isEmpty());
        frame();
        assertEquals(List.of(finish), sent);

        scene.setMirrored(true);
        new DrawableWidget(new Clip(4, 4, GREEN, 5), 1, 2, 2, 10, 5, 4, 4, false, false, finish).paint(scene);
        List<Integer> finished = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            frame();
            // Subtracting 1 discounts the first widget's finish, so the list records when the clip
            // widget finishes.
            finished.add(sent.size() - 1);
        }
        // With mirroring on, green shows at (8,10) and not at (20,10). The finish list shows the
        // clip widget finishing on the fifth frame.
        assertEquals(GREEN, bitmap.getPixel(8, 10));
        assertEquals(0, bitmap.getPixel(20, 10));
        assertEquals(List.of(0, 0, 0, 0, 1), finished);
    }

    @Test
    public void eventAdaptersPassTheirArgumentsOn() {
        List<Object> got = new ArrayList<>();
        ListenerRegistry registry = new ListenerRegistry() {
            public void onEvent(Object source, ListenerEntry entry) { got.add(entry); }
        };
        FrameResult handler = new FrameResult();
        registry.addListener(handler, (short) 1);
        // Adding the same handler with the same short twice keeps one entry, and a different short
        // adds a second, giving size 2.
        registry.addListener(handler, (short) 1);
        registry.addListener(handler, (short) 2);
        assertEquals(2, registry.listeners.size());
        // invoke hands the entry on to onEvent unchanged.
        registry.invoke("src", registry.listeners.get(0));
        assertSame(registry.listeners.get(0), got.get(0));
        // dispose drops the list itself, leaving listeners null.
        registry.dispose();
        assertNull(registry.listeners);

        // Of three invokes made with 2 as the constructor argument, exactly two reach handle, and
        // the last one, "c", is among them.
        AbstractEventHandler throttled = new AbstractEventHandler(2) {
            public void handle(Object value, Throttle throttle) { got.add(value); }
        };
        throttled.invoke("a");
        throttled.invoke("b");
        throttled.invoke("c");
        assertEquals("c", got.get(got.size() - 1));
        assertEquals(2, got.size());

        MouseState mouse = new MouseState();
        new Dispatcher() {
            public void handle(Object source, MouseState state) { got.add(state); }
        }.invoke("src", mouse);
        QueuedEvent queued = new QueuedEvent();
        new QueueDispatcher() {
            public void dispatch(Object source, QueuedEvent event) { got.add(event); }
        }.invoke("src", queued);
        GameSprite sprite = new GameSprite();
        new AbstractSpriteRenderer() {
            public void render(Object value, GameSprite s) { got.add(s); }
        }.invoke("v", sprite);
        // Indices 2 to 4 skip the two throttled values and show that each adapter passes its
        // second argument through.
        assertEquals(List.of(mouse, queued, sprite), got.subList(2, 5));

        // dispose calls the listener with an argument array whose third element is
        // EngineBase.instance, then clears the listener.
        scene.setListener(args -> got.add(args[2]));
        scene.dispose();
        assertSame(EngineBase.instance, got.get(5));
        assertNull(scene.getListener());
    }

    @Test
    public void growableListGrowsByHalfKeepsItsRoomWhenClearedAndSurvivesSerialization() throws Exception {
        GrowableList<String> list = new GrowableList<>(0);
        list.add("a");
        list.add("c");
        list.add(1, "b");
        // Three adds leave three slots.
        assertEquals(3, list.getElementData().length);
        assertEquals("b", list.set(1, "B"));
        assertArrayEquals(new Object[] {"a", "B", "c"}, list.toArray());
        // clear empties the list but keeps its array, so the room stays at 3.
        list.clear();
        assertEquals(0, list.size());
        assertEquals(3, list.getElementData().length);
        for (int i = 0; i < 4; i++) list.add("x");
        // Growth by half: with 3 slots full, the fourth add makes 3 + 3/2 = 4 slots.
        assertEquals(4, list.getElementData().length);

        // After a serialization round trip the copy keeps its elements and still accepts an add.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        @SuppressWarnings("unchecked")
        GrowableList<String> copy = (GrowableList<String>) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        copy.add("y");
        assertEquals(List.of("x", "x", "x", "x", "y"), copy);
    }
}
