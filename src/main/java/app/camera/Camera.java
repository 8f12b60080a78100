package app.camera;

import app.core.Component;

/** Engine component Camera. */
public class Camera extends Component {
}
