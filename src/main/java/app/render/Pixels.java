package app.render;

/** Engine component 14: the host's screen images. */
public class Pixels extends app.graphics.Pixels {
}
