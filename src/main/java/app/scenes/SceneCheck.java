package app.scenes;

/** The scenes package's name for app.scene.SceneCheck. */
public class SceneCheck extends app.scene.SceneCheck {
}
