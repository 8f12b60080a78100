/*
 * Starts the game in a fixed order when the activity is created. First come the resource and
 * vibration helpers, then the plugin components, which are linked and given to a newly installed
 * host. Then the data component is filled from the data asset and its texts are copied to the
 * label component. Components are reached by array position, so the plugin order is part of the
 * contract. The view steps the scene on every draw and then asks for the next one, so the scene
 * advances once per display frame.
 */
package app.start;

import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.skaas.skapf.skaeny.BaseGameActivity;
import com.skaas.skapp.skaeny.HostContext;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Arrays;

import app.ads.AdRevenueTracker;
import app.ads.InAppReviewHelper;
import app.core.Component;
import app.data.GameData;
import app.engine.ComponentRegistry;
import app.engine.PluginRegistry;
import app.game.Renderer;
import app.host.GameHost;
import app.media.DrawContext;
import app.media.ResourceLoader;
import app.media.VibrationHelper;
import app.scene.Scene;
import app.text.LabelTable;

/**
 * The launcher: loads the resources, creates and links the engine components, hands them to the
 * host, reads the game data, keeps the ad, analytics and review helpers for the game, and shows
 * the game's scene, stepped once per frame of the display.
 */
public class GameActivity extends BaseGameActivity {
    static final String TAG = "GameActivity";
    /** The game data file, read from the assets (or the bundle folder). */
    public static final String DATA_FILE = "game.dat";

    public Component[] components;
    public GameData gameData;
    public ComponentRegistry partRegistry;
    public AdRevenueTracker adRevenueTracker;
    public InAppReviewHelper reviewHelper;
    public Scene scene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before openAssetStream below and before the ResourceLoader tables are logged at the
        // end.
        ResourceLoader.initialize(this);
        VibrationHelper.initialize(this);

        PluginRegistry plugins = new PluginRegistry();
        components = plugins.createComponents();
        plugins.linkComponents(components);
        GameHost host = new GameHost();
        host.setServices(components);
        // After install, GameHost.current() returns this host, which SceneManager.getStore and the
        // tests' host lookups depend on.
        GameHost.install(host);

        // Position 4 must hold the GameData and position 8 the LabelTable; otherwise these casts
        // throw ClassCastException.
        gameData = (GameData) components[4];
        // try-with-resources closes the asset stream whether read succeeds or throws.
        try (InputStream in = ResourceLoader.openAssetStream(DATA_FILE)) {
            gameData.read(new DataInputStream(in));
        } catch (Exception e) {
            // Any open or read failure becomes an unchecked IllegalStateException that keeps the
            // cause, so creation stops instead of continuing with partial data.
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
        ((LabelTable) components[8]).setTexts(gameData.getTexts());
        partRegistry = new ComponentRegistry();

        adRevenueTracker = new AdRevenueTracker(new HostContext(this));
        reviewHelper = new InAppReviewHelper(this);

        scene = new Scene();
        setContentView(new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                // A fresh DrawContext and Renderer wrap each draw's canvas, since that canvas
                // belongs to this onDraw call.
                scene.step(new Renderer(new DrawContext(canvas)));
                // Requesting invalidation from inside onDraw schedules another draw on the next
                // animation frame, which turns the view into the game loop.
                postInvalidateOnAnimation();
            }
        });

        for (int i = 0; i < components.length; i++) {
            // Logs each component's link count by position, matching the indexes the casts above
            // rely on.
            Log.i(TAG, "component " + i + " " + components[i].getClass().getName() + " linked to " + components[i].getLinks().size());
        }
        Log.i(TAG, "path parts " + Arrays.toString(ResourceLoader.pathParts));
        Log.i(TAG, "prefixes " + Arrays.toString(ResourceLoader.prefixes) + " suffixes " + Arrays.toString(ResourceLoader.suffixes));
        Log.i(TAG, "keywords " + Arrays.toString(ResourceLoader.keywords));
        for (Object entry : gameData.getEntries()) {
            Log.i(TAG, "data entry " + entry.getClass().getSimpleName());
        }
        Log.i(TAG, "texts " + gameData.getTexts() + ", atlas frames " + gameData.getAtlas().getFrames().length);
    }
}
