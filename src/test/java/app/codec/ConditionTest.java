/*
 * Reads each condition record or filter from hand-built bytes and tests it against render states
 * made by the component factory and added to one scene. The tests set slots, pushed frames, flags
 * and regions directly. Some also depend on the static current validator or on the host's current
 * scene id.
 */
package app.codec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Bytes;
import app.animation.TileMap;
import app.collections.RenderState;
import app.engine.ComponentFactory;
import app.frames.Frame;
import app.geometry.TileRegion;
import app.hash.Hasher;
import app.host.GameHost;
import app.scene.Scene;
import app.validation.Validator;

@RunWith(RobolectricTestRunner.class)
public class ConditionTest {
    private final Scene scene = new Scene();
    /**
     * Field initializers run in order, so the scene exists before state(0) adds to it.
     */
    private final RenderState state = state(0);

    private RenderState state(int type) {
        RenderState s = ComponentFactory.createInstance().createState(new Hasher(), (short) type, (short) 0);
        scene.add(s);
        return s;
    }

    @Test
    public void maxRangeComparesTheChannelSlotAfterItsReadyChecks() throws Exception {
        MaxRangeRecord record = new MaxRangeRecord();
        record.read(new Bytes().s(1).b(1).b(0).s(5).in());
        state.slots[RenderState.CHANNEL_SIZE] = 5;
        // Nothing changes between these two calls, yet the results differ, so the result depends
        // on earlier calls and not only on the slot.
        assertFalse(record.test(state));
        assertTrue(record.test(state));
        state.slots[RenderState.CHANNEL_SIZE] = 6;
        // A slot value of 6 instead of 5 makes the comparison fail again.
        assertFalse(record.test(state));
    }

    @Test
    public void recordHeaderTestsTheNextFrameAgainstOffsetOrSlot() throws Exception {
        RecordHeader literal = new RecordHeader();
        literal.read(new Bytes().s(0).b(5).s(7).z(false).s(0).in());
        state.pushFrame(new Frame(7));
        assertTrue(literal.test(state));
        // Without a new pushFrame, the repeated test is expected to fail.
        assertFalse(literal.test(state));
        RecordHeader indirect = new RecordHeader();
        indirect.read(new Bytes().s(0).b(2).s(0).z(true).s(3).in());
        state.slots[3] = 10;
        state.pushFrame(new Frame(9));
        // The operand now comes from slot 3, which holds 10, and is tested against pushed frame 9.
        assertTrue(indirect.test(state));
    }

    @Test
    public void mixedSortComparesTheVersion() throws Exception {
        MixedSortRecord record = new MixedSortRecord();
        record.read(new Bytes().s(0).b(0).i(1).in());
        assertFalse(record.test(state));
        state.setFlag((short) 4);
        // Setting flag 4 is what turns the result from false to true.
        assertTrue(record.test(state));
    }

    @Test
    public void sortingComparesTheCurrentValidatorByReference() throws Exception {
        SortingRecord record = new SortingRecord();
        record.read(new Bytes().s(0).z(true).in());
        state(1).makeCurrent();
        // The result follows which state is current, not this state's values.
        assertFalse(record.test(state));
        state.makeCurrent();
        assertTrue(record.test(state));
    }

    @Test
    public void legacyBundleAsksTheValidatorOnTwoSlots() throws Exception {
        LegacyBundleRecord record = new LegacyBundleRecord();
        record.read(new Bytes().s(0).s(1).s(2).z(false).in());
        state.slots[1] = 4;
        state.slots[2] = 4;
        assertFalse(record.test(state));
        state.slots[2] = 5;
        // With the mode this record read, equal slots fail and unequal slots pass.
        assertTrue(record.test(state));
    }

    @Test
    public void tileRuleLooksForListedTilesUnderTheRegion() throws Exception {
        TileMap map = new TileMap(16, 16, 3, 4, 4);
        map.setTile(2, 1, 0, (short) 5);
        scene.setTileMap(map);
        // Only the one tile set above holds id 5.
        state.regions[0] = new TileRegion(0, 0, 32, 16);
        state.regions[1] = new TileRegion(32, 16, 32, 16);
        TileRuleFilter block = new TileRuleFilter();
        block.read(new Bytes().s(1).b(0).z(false).s(1).b(5).in());
        assertFalse(block.test(state));
        TileRuleFilter allow = new TileRuleFilter();
        allow.read(new Bytes().s(1).b(0).z(true).s(1).b(5).in());
        // The same search with the boolean flipped inverts the result.
        assertTrue(allow.test(state));
        TileRuleFilter elsewhere = new TileRuleFilter();
        elsewhere.read(new Bytes().s(1).b(1).z(false).s(1).b(5).in());
        // Searching region 1 instead is expected to pass.
        assertTrue(elsewhere.test(state));
        TileRuleFilter noRegion = new TileRuleFilter();
        noRegion.read(new Bytes().s(1).b(6).z(false).s(0).in());
        // regions[6] is never assigned and the tile list is empty, so this filter is expected to
        // fail.
        assertFalse(noRegion.test(state));
    }

    @Test
    public void partitionComparesTheValidatorsEvaluation() throws Exception {
        MaxRangeRecord condition = new MaxRangeRecord();
        condition.read(new Bytes().s(0).b(0).b(4).s(0).in());
        // The record becomes one of the state's own conditions, so the partition result follows
        // slot 0.
        state.conditions.add(condition);
        PartitionRecord record = new PartitionRecord();
        record.read(new Bytes().z(true).in());
        assertFalse(record.isSatisfied(state));
        state.slots[0] = 1;
        assertTrue(record.isSatisfied(state));
        // isSatisfied is expected to leave this state as the static current validator.
        assertTrue(Validator.current() == state);
    }

    @Test
    public void sceneSortComparesTheHostsCurrentScene() throws Exception {
        // Starting the game installs the host that GameHost.current() returns below.
        Bytes.start();
        SceneSortFilter filter = new SceneSortFilter();
        filter.read(new Bytes().b(0).s(3).in());
        assertFalse(filter.accept(state));
        // Setting the host's current scene id to 3, the value the filter read, makes it accept.
        GameHost.current().getSceneAddin().setCurSceneId(3);
        assertTrue(filter.accept(state));
    }
}
