package app.hash;

import app.core.Component;

/** Engine component Hasher. */
public class Hasher extends Component {
}
