package app.physics;

import app.core.Component;

/** Engine component PhysicsWorld. */
public class PhysicsWorld extends Component {
}
