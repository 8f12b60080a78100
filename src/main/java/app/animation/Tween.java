/*
 * Mutable draw settings with public fields and setters; alpha and both scales start at 1, tints at
 * 255, and offsets, rotation and enabled at their zero defaults.
 */
package app.animation;

/** How a renderer draws: on or off, alpha, tint, scale, offset and rotation. */
public class Tween {
    public boolean enabled;
    public float alpha = 1f;
    public int tintGreen = 255, tintRed = 255, tintBlue = 255;
    public float scaleX = 1f, scaleY = 1f;
    public float offsetX, offsetY, rotation;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setAlpha(float alpha) { this.alpha = alpha; }

    /**
     * The order is green, red, blue, with green first rather than red.
     */
    public void setTint(int green, int red, int blue) {
        tintGreen = green;
        tintRed = red;
        tintBlue = blue;
    }

    public void setScaleX(float scaleX) { this.scaleX = scaleX; }

    public void setOffsetY(float offsetY) { this.offsetY = offsetY; }

    public void setRotation(float rotation) { this.rotation = rotation; }

    /**
     * Sets offsetX and scaleY in one call; scaleX and offsetY have setters of their own.
     */
    public void setOffsetScale(float offsetX, float scaleY) {
        this.offsetX = offsetX;
        this.scaleY = scaleY;
    }
}
