package app.animation;

import app.core.Component;

/** Engine component Animator. */
public class Animator extends Component {
}
