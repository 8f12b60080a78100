/*
 * Checks the engine's wiring. The part registry builds a new part for each index, the components
 * of a started activity link to one another in a fixed order and are reached through GameHost, and
 * the state factory picks a state class by type. Indices here follow the registry's and the
 * activity's own numbering, so changing either needs matching changes here.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Bytes;
import app.collections.ChargeState;
import app.collections.ControllerState;
import app.collections.PlayerState;
import app.collections.StateFactory;
import app.core.Component;
import app.hash.Hasher;
import app.host.GameHost;
import app.parts.Brush;
import app.parts.PenTool;
import app.records.ActionRecord;
import app.records.ArchiveRecordAction;
import app.records.ValueAction;
import app.records.ValueMaskAction;
import app.scene.SceneManager;
import app.start.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class RegistryTest {
    @Test
    public void partsAreMadeByIndexUntilDisposed() {
        ComponentRegistry registry = Bytes.start().partRegistry;
        assertTrue(registry.createPrimary(0) instanceof PenTool);
        assertTrue(registry.createPrimary(14) instanceof Brush);
        // Every create call builds a fresh object, never a cached one.
        assertNotSame(registry.createPrimary(0), registry.createPrimary(0));
        assertTrue(registry.createSecondary(8) instanceof ValueMaskAction);
        assertTrue(registry.createSecondary(18) instanceof ActionRecord);
        assertTrue(registry.createSecondary(25) instanceof ValueAction);
        assertTrue(registry.createSecondary(26) instanceof ArchiveRecordAction);
        // After dispose the registry cannot create anything and createSecondary throws
        // NullPointerException, so dispose has to be the last call.
        registry.dispose();
        try {
            registry.createSecondary(0);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void componentsAreLinkedAndServedByTheHost() {
        GameActivity a = Bytes.start();
        Component[] c = a.components;
        assertTrue(c[2] instanceof SceneManager);
        // Component 1 links to three components in order, 6, 4 and then 2, and component 6 in turn
        // links to 9.
        assertEquals(3, c[1].getLinks().size());
        assertSame(c[6], c[1].getLinks().get(0));
        assertSame(c[4], c[1].getLinks().get(1));
        assertSame(c[2], c[1].getLinks().get(2));
        assertSame(c[9], c[6].getLinks().get(0));
        // GameHost serves the same objects through three accessors: service 9 is component 9,
        // getPixels is component 14, the scene addin is component 2 and its store is component 15.
        assertSame(c[9], GameHost.current().getService(9));
        assertSame(c[14], GameHost.getInstance().getPixels());
        assertSame(c[2], GameHost.getTable().getSceneAddin());
        assertSame(c[15], GameHost.current().getSceneAddin().getStore());
    }

    @Test
    public void statesAreMadeByType() {
        StateFactory factory = ComponentFactory.createInstance();
        Hasher hasher = new Hasher();
        // Type 0 gives PlayerState, 6 gives ControllerState and 10 gives ChargeState; the second
        // short is 0 throughout.
        assertTrue(factory.createState(hasher, (short) 0, (short) 0) instanceof PlayerState);
        assertTrue(factory.createState(hasher, (short) 6, (short) 0) instanceof ControllerState);
        assertTrue(factory.createState(hasher, (short) 10, (short) 0) instanceof ChargeState);
        // A created state keeps the hasher it was given in its hasher field.
        assertSame(hasher, factory.createState(hasher, (short) 2, (short) 0).hasher);
        // Type 11 answers null, while type 4 throws NullPointerException, so a caller may meet
        // either outcome depending on the type.
        assertNull(factory.createState(hasher, (short) 11, (short) 0));
        try {
            factory.createState(hasher, (short) 4, (short) 0);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
