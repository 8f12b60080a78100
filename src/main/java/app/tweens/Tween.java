/*
 * Plain public fields for position, value and an active flag; setActive only assigns the flag.
 */
package app.tweens;

/** A shown image's placement and value while it is active. */
public class Tween {
    public int x;
    public int y;
    public float value;
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
