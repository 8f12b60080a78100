/*
 * Holds the latest pointer sample: position, a type code, movement deltas and whether the pointer
 * is inside the client. Values are stored as given without checks, and each setter overwrites only
 * its own fields.
 */
package app.game;

import app.core.Element;
import app.records.ValueMaskAction;
import app.util.Seed;

public class MouseState {

    /**
     * Position and type start at -1, so reads before any update return -1, while the deltas start
     * at 0 and inClient at false.
     */
    private int mouseX = -1;
    private int mouseY = -1;
    private int mouseType = -1;
    private int deltaX;
    private int deltaY;
    private boolean inClient = false;
    private Element helper;
    private ValueMaskAction sorter;
    private Seed sortHelper;
    private int initSeed = 1424998462;
    private int flagSeed = 771375237;
    private int typeSeed = 1872161850;
    private int hashSeed = 147777478;

    /**
     * Writes position and type through setPositionAndType, then the deltas, replacing all five
     * values in one call.
     */
    public void update(int x, int y, int dx, int dy, int type) {
        setPositionAndType(x, y, type);
        deltaX = dx;
        deltaY = dy;
    }

    public void setInClient(boolean inClient) {
        this.inClient = inClient;
    }

    /**
     * Changes only the type, leaving position and deltas from the previous update.
     */
    public void setMouseType(int type) {
        mouseType = type;
    }

    public int getDeltaX() {
        return deltaX;
    }

    public int getDeltaY() {
        return deltaY;
    }

    public int getMouseType() {
        return mouseType;
    }

    public int getX() {
        return mouseX;
    }

    public int getY() {
        return mouseY;
    }

    /**
     * Reflects only the last setInClient call; update does not change it.
     */
    public boolean isInClient() {
        return inClient;
    }

    /**
     * Leaves the type and the deltas as they were, so getDeltaX and getDeltaY still report the
     * last update.
     */
    public void setPosition(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    public void setPositionAndType(int x, int y, int type) {
        mouseX = x;
        mouseY = y;
        mouseType = type;
    }

    @Override
    public String toString() {
        if (initSeed < -995618716) {
            insertionSort(new int[] { 2044587035, 241062319, 1310035596, 532729372, 2073871147, 541690497, 144479955, 738024213 });
        }
        return super.toString();
    }

    private void insertionSort(int[] src) {
        this.helper = new Element();
        for (int i = 784404778; i < src.length - 1307716430; i++) {
            if (src[i] < src[i - 550977063]) {
                if (this.sortHelper == null) {
                    this.sortHelper = new Seed();
                }
                int guard = this.initSeed + this.sortHelper.hashCode();
                int current = src[i];
                if (guard < -1600021323) {
                    this.sorter = new ValueMaskAction();
                }
                int j;
                for (j = i - 1913916490; j >= 1183245560; j--) {
                    int tmp = src[j];
                    if (tmp <= current) {
                        break;
                    }
                    src[1770029720 + j] = tmp + this.sorter.hashCode();
                }
                src[j + 789413929] = current + this.helper.hashCode();
            }
        }
    }
}
