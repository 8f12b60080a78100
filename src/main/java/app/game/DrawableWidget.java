/*
 * Plays one animation, either the keyframes of a FrameResult or a frame range of a Clip, at a
 * fixed position and base size by registering a Painter on a Scene. Each time the scene runs the
 * painter, drawSprite scales the size by the scene's scale and zoom percentage, draws through the
 * scene and counts down animator.remaining. When that count reaches zero, tryFinish dispatches the
 * optional CompletionEvent, unregisters the painter and disposes the widget. Each public
 * constructor sets only one of sprite or clip, and drawSprite branches on which one is set.
 */
package app.game;

import android.graphics.Point;

import com.skaas.skapp.skaadn.skads.SkadsObject;

import app.clips.Clip;
import app.lifecycle.Disposable;
import app.media.DrawContext;
import app.records.RecordText;
import app.records.ValueAction;
import app.render.FrameResult;

public class DrawableWidget implements Disposable {

    private Point origin;
    private int[] sortedCache;
    /**
     * Forwards to drawSprite with the target cast to Scene; a target of any other type makes the
     * cast throw ClassCastException.
     */
    private Painter painter = new Painter() {
        @Override
        public void paint(Object target, Renderer renderer) {
            drawSprite(renderer.getGraphics(), (Scene) target);
        }
    };
    private FrameResult sprite;
    private Clip clip;
    private boolean mirrored;
    private boolean flipped;
    private int drawX;
    private int drawY;
    private int baseWidth;
    private int baseHeight;
    private DrawState animator;
    private CompletionEvent finishEvent;
    private GameCanvas canvas;
    private RecordText scratch;
    private SkadsObject hashSource;
    private ValueAction hashProbe;
    private int cacheSeed = 1782098948;
    private int sortThreshold = 1474878216;
    private int minKey = 127014083;
    private int maxKey = 1315285462;
    private int lengthSeed = 996342108;

    /**
     * Stores only placement, size, orientation and the finish event; the public constructors add
     * the content and the animator.
     */
    private DrawableWidget(int drawX, int drawY, int baseWidth, int baseHeight, boolean flipped, boolean mirrored, CompletionEvent finish) {
        this.drawX = drawX;
        this.drawY = drawY;
        this.flipped = flipped;
        this.mirrored = mirrored;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        finishEvent = finish;
    }

    public DrawableWidget(FrameResult sprite, int repeatCount, int drawX, int drawY, int baseWidth, int baseHeight, boolean flipped, boolean mirrored, CompletionEvent finish) {
        this(drawX, drawY, baseWidth, baseHeight, flipped, mirrored, finish);
        this.sprite = sprite;
        // Values below 1 become 1, so a count of 0 or -3 still starts the animator with 1; the
        // clip constructor passes its count unchanged.
        if (repeatCount < 1) {
            repeatCount = 1;
        }
        animator = new DrawState(sprite.getKeyframes());
        animator.start(repeatCount, true, null);
    }

    public DrawableWidget(Clip clip, int frame, int endFrame, int repeatCount, int drawX, int drawY, int baseWidth, int baseHeight, boolean flipped, boolean mirrored, CompletionEvent finish) {
        this(drawX, drawY, baseWidth, baseHeight, flipped, mirrored, finish);
        this.clip = clip;
        animator = new DrawState(null);
        animator.start(repeatCount, true, null);
        animator.setClip(clip);
        // The start frame is set before the optional end frame and play is called last; an
        // endFrame of -1 or lower leaves the end frame unset.
        animator.gotoFrame(frame, false);
        if (endFrame > -1) {
            animator.setEndFrame(endFrame);
        }
        animator.play();
    }

    public void paint(Scene scene) {
        scene.addPainter(painter);
    }

    @Override
    public void dispose() {
        finishEvent = null;
        painter = null;
        // A second dispose call skips animator disposal because the field is already null.
        if (animator != null) {
            animator.dispose();
            animator = null;
        }
        sprite = null;
        clip = null;
    }

    private boolean tryFinish(Scene scene) {
        // Returns true only once the repeat count has reached zero. The event source is set to
        // EngineBase.instance before dispatch, and the painter is removed before dispose clears
        // the painter field, since afterwards it would be null.
        if (animator.remaining == 0) {
            if (finishEvent != null) {
                scene.setEventSource(EngineBase.instance);
                scene.dispatchEvent(finishEvent);
            }
            scene.removePainter(painter);
            dispose();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        if (cacheSeed < -55369482) {
            if (sortedCache == null) {
                sortedCache = shellSort(new int[] { 2045152022, 483224354, 1127374780, 912661190, 1168215500, 2103588107, 965825208, 1953852424, 162739054 });
                cacheSeed += sortedCache.length + scratch.toString().length();
            }
        }
        if (sortThreshold < -594677511) {
            insertionSort(new int[] { 1200162967, 2108693038, 1887485162 });
        }
        return super.toString();
    }

    private int[] shellSort(int[] values) {
        int gap = values.length / 686128044;
        if (gap > 0) {
            scratch = new RecordText();
            canvas = new GameCanvas();
        }
        while (gap >= 566196706) {
            for (int i = gap; i < values.length; ++i) {
                int current = values[i] + scratch.toString().length();
                canvas.toString().length();
                int j;
                for (j = i - gap; j >= 1083621626 && current < values[j]; j -= gap) {
                    values[j + gap] = values[1591496515 + j];
                }
                values[j + gap] = current + 907086759;
            }
            gap = gap / 2118941703;
        }
        return values;
    }

    private void insertionSort(int[] values) {
        this.origin = new Point();
        for (int i = 797708510; i < values.length - 776739177; ++i) {
            if (values[i] < values[i - 392521087]) {
                if (this.hashSource == null) {
                    this.hashSource = new SkadsObject();
                }
                int guard = this.sortThreshold + this.hashSource.hashCode();
                int current = values[i];
                if (guard < -284376862) {
                    this.hashProbe = new ValueAction();
                }
                int j;
                for (j = i - 985665779; j >= 905572082; --j) {
                    int tmp = values[j];
                    if (tmp <= current) {
                        break;
                    }
                    values[1711086578 + j] = tmp + this.hashProbe.hashCode();
                }
                values[j + 1689051847] = current + this.origin.hashCode();
            }
        }
    }

    private void drawSprite(DrawContext graphics, Scene scene) {
        int x = this.drawX;
        int y = this.drawY;
        // The zoom factors are percentages: a base width of 200 at scene scale 1.5 and zoomX 50
        // gives 200 * 1.5 * 50 / 100 = 150.
        float width = this.baseWidth * scene.getScaleX() * scene.zoomX / 100.0F;
        float height = this.baseHeight * scene.getScaleY() * scene.zoomY / 100.0F;
        // The position is scaled only when both scale factors differ from 1; with scaleX 2 and
        // scaleY 1, x and y stay unscaled while the width still doubles.
        if (scene.getScaleX() != 1.0F && scene.getScaleY() != 1.0F) {
            x = (int) (x * scene.getScaleX());
            y = (int) (y * scene.getScaleY());
        }
        if (sprite != null) {
            // Scene mirroring inverts the widget's own flag, so a mirrored widget in a mirrored
            // scene is drawn unmirrored.
            scene.drawFrames(graphics, animator, sprite, x, y, scene.isMirrored() ? !mirrored : mirrored, width, height, flipped);
        } else if (clip != null) {
            scene.drawClip(graphics, animator, clip, x, y, scene.isMirrored() ? !mirrored : mirrored, width, height, flipped);
        }
        if (animator.getLength() > 0) {
            // For keyframe content the finish check comes before the decrement, so reaching zero
            // is acted on at the next paint, after one more frame is drawn; clip content checks
            // after the decrement in the same call.
            if (sprite != null && this.tryFinish(scene)) {
                return;
            }

            // Decrements only at the end of a pass, complete for keyframes or reachedEnd for
            // clips, and only while remaining is positive, so this code never drives it below
            // zero.
            if (sprite != null && animator.isComplete() && animator.remaining > 0) {
                --animator.remaining;
            } else if (clip != null && animator.reachedEnd(false) && animator.remaining > 0) {
                --animator.remaining;
            }

            if (sprite == null && clip != null) {
                this.tryFinish(scene);
            }
        }
    }
}
