/*
 * Runs record actions, made by the registry or constructed directly, against RenderStates a and b.
 * Both states are made by Bytes.state on a fresh Scene, with ids 1 and 2. Each test reads an
 * action's settings from a Bytes stream, calls execute with a, and checks the effect on the
 * states, the scene, the game data, the save files or GameHost's services. Where execute's result
 * matters it is 0 or 1, and the tests pin which case gives which.
 */
package app.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Bytes;
import app.collections.ControllerState;
import app.collections.RenderState;
import app.data.AccumulatorValue;
import app.data.ValueSlot;
import app.engine.ComponentRegistry;
import app.hash.Hasher;
import app.host.GameHost;
import app.proxy.Indexer;
import app.scene.Scene;
import app.sprite.Renderer;
import app.start.GameActivity;
import app.world.TileRegion;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {
    private final GameActivity game = Bytes.start();
    private final ComponentRegistry registry = game.partRegistry;
    private final Scene scene = new Scene();
    /**
     * a is the state every action runs with, and b, id 2, is the one that actions target.
     */
    private final RenderState a = state(1), b = state(2);

    private RenderState state(int id) {
        return Bytes.state(scene, id);
    }

    @Test
    public void actionRecordReadsItsTextAndMasksAndRegistersWhenRun() throws Exception {
        ActionRecord record = (ActionRecord) registry.createSecondary(18);
        record.read(new Bytes().s(9).s(2).i(300).b(1).b(2).s(0).s(40).s(0).i(1).s(4).s(1).s(1).s(2).s(3).s(4).in());
        assertEquals("Welcome back", record.getText());
        assertEquals(40, record.getWidth());
        record.controller = new ControllerState(new Hasher());
        // execute returns 0, moves the controller to state 1, and registers the record with the
        // Indexer held at table entry 9.
        assertEquals(0, record.execute(a));
        assertEquals(1, record.controller.getState());
        Indexer indexer = (Indexer) GameHost.getTable().getEntry(9);
        assertSame(record, indexer.registered.get(0));
        GameHost.getTable().releaseEntry(9);
        ActionRecord plain = (ActionRecord) registry.createSecondary(18);
        plain.read(new Bytes().s(1).s(0).i(0).b(0).b(0).s(0).s(0).s(0).i(0).s(0).s(0).in());
        // The plain record, with none of the first record's settings, returns 1.
        assertEquals(1, plain.execute(a));
        assertTrue(record.getChildren()[0].loaded);
        app.masks.Mask mask = record.getChildren()[0];
        // dispose unloads the child masks and drops the children array, so the mask has to be
        // taken first to check it afterwards.
        record.dispose();
        assertFalse(mask.loaded);
        assertNull(record.getChildren());
    }

    @Test
    public void archiveActionSavesTheChosenRecord() throws Exception {
        ValueSlot[] slots = game.gameData.getSlots();
        slots[1].setValue(5);
        ArchiveRecordAction action = (ArchiveRecordAction) registry.createSecondary(26);
        action.read(new Bytes().b(2).in());
        // Slot 0 keeps the 42 it was loaded with and slot 1 was set to 5. The slots are zeroed
        // after the save so that reading the file back proves it restores them.
        assertEquals(0, action.execute(a));
        slots[0].setValue(0);
        slots[1].setValue(0);
        File saved = new File(game.getExternalRoot(), "0.ska_ssv");
        try (DataInputStream in = new DataInputStream(new FileInputStream(saved))) {
            for (ValueSlot slot : slots) ((AccumulatorValue) slot).read(in);
            // An end of -1 shows that 0.ska_ssv holds exactly the slots in order, with nothing
            // after them.
            assertEquals(-1, in.read());
        }
        assertEquals(42, slots[0].getValue());
        assertEquals(5, slots[1].getValue());
        action.read(new Bytes().b(0).in());
        action.execute(a);
        // The 0 setting writes 1.ska_ex instead, and the 1 setting makes execute return 1.
        assertTrue(new File(game.getExternalRoot(), "1.ska_ex").exists());
        action.read(new Bytes().b(1).in());
        assertEquals(1, action.execute(a));
    }

    @Test
    public void sceneActionsMoveTheRegionAssignLayersAndBind() throws Exception {
        CursorOffsetAction cursor = new CursorOffsetAction();
        cursor.read(new Bytes().s(3).s(1).s(2).s(0).in());
        cursor.execute(a);
        TileRegion region = scene.getWorld().getRegion();
        // After the cursor action the scene's region reads origin (-3, -1) and offset (5, 1).
        assertEquals("-3 -1 5 1", region.originX + " " + region.originY + " " + region.offsetX + " " + region.offsetY);

        LayerAction layer = new LayerAction();
        layer.read(new Bytes().s(2).i(77).in());
        layer.execute(a);
        assertEquals(Integer.valueOf(77), scene.getLayerTarget((short) 2));

        ObjectBindingAction bind = new ObjectBindingAction();
        bind.read(new Bytes().s(1).b(0).s(2).in());
        // The three binds differ in their second value: 0 binds state 2 to a and returns 1, 1
        // unbinds it, and 2 clears every binding.
        assertEquals(1, bind.execute(a));
        assertEquals(List.of(b), a.bound);
        bind.read(new Bytes().s(1).b(1).s(2).in());
        bind.execute(a);
        assertTrue(a.bound.isEmpty());
        a.addBindingObject(b);
        bind.read(new Bytes().s(1).b(2).s(0).in());
        bind.execute(a);
        assertTrue(a.bound.isEmpty());
    }

    @Test
    public void slotUpdateDrawsThroughServiceNine() throws Exception {
        Renderer renderer = (Renderer) GameHost.current().getService(9);
        SlotUpdateAction action = new SlotUpdateAction();
        action.read(new Bytes().s(2).b(5).z(false).in());
        action.execute(a);
        action.read(new Bytes().s(2).b(6).z(true).in());
        action.execute(a);
        // The false flag draws state b, and the true flag draws null; the middle value is recorded
        // as the priority, 5 and then 6.
        assertSame(b, renderer.drawn.get(0));
        assertNull(renderer.drawn.get(1));
        assertEquals(List.of((byte) 5, (byte) 6), renderer.priorities);
    }

    @Test
    public void triggerLinksUnlinksAndResets() throws Exception {
        TriggerAction trigger = new TriggerAction();
        trigger.read(new Bytes().s(1).b(0).s(2).in());
        trigger.execute(a);
        // Same layout as the binds: 0 links b, 1 unlinks it, and 2 clears every link and also
        // resets values[0] from 3 to 0.
        assertEquals(List.of(b), a.linked);
        trigger.read(new Bytes().s(1).b(1).s(2).in());
        trigger.execute(a);
        assertTrue(a.linked.isEmpty());
        a.link(b);
        a.values[0] = 3;
        trigger.read(new Bytes().s(1).b(2).in());
        trigger.execute(a);
        assertTrue(a.linked.isEmpty());
        assertEquals(0, a.values[0]);
    }

    @Test
    public void valueActionsHandOnAndBlendValues() throws Exception {
        ValueAction value = (ValueAction) registry.createSecondary(25);
        value.read(new Bytes().s(-7).in());
        List<Short> got = new ArrayList<>();
        value.handler = got::add;
        value.execute(a);
        // The read value -7 reaches the handler unchanged when execute runs.
        assertEquals(List.of((short) -7), got);

        ValueMaskAction mask = (ValueMaskAction) registry.createSecondary(8);
        mask.read(new Bytes().s(1).b(1).b(3).in());
        mask.valueStore = game.gameData;
        mask.execute(a);
        // Running the mask action against the game data leaves the accumulator at entry 8
        // answering 12.
        assertEquals(12, ((AccumulatorValue) game.gameData.getEntries()[8]).getValue());
    }

    @Test
    public void effectSettingsCopyOntoTheTween() throws Exception {
        EffectSettings settings = new EffectSettings();
        settings.read(new Bytes().z(true).f(0.5f).b(-1).b(2).b(3).f(2f).f(4f).f(90f).f(6f).f(7f).in());
        settings.execute(a);
        app.animation.Tween t = ((Renderer) GameHost.current().getService(9)).tween;
        assertTrue(t.enabled);
        // The -1 given for green reads back as 255, so tint channels are unsigned. The fields are
        // listed in the order they are read: alpha, green, red, blue, scaleX, offsetY, rotation,
        // offsetX, scaleY.
        assertEquals("0.5 255 2 3 2.0 4.0 90.0 6.0 7.0", t.alpha + " " + t.tintGreen + " " + t.tintRed + " " + t.tintBlue
                + " " + t.scaleX + " " + t.offsetY + " " + t.rotation + " " + t.offsetX + " " + t.scaleY);
        // When the flag is false, only enabled changes, so alpha keeps its earlier 0.5.
        settings.read(new Bytes().z(false).in());
        settings.execute(a);
        assertFalse(t.enabled);
        assertEquals(0.5f, t.alpha, 0);
    }
}
