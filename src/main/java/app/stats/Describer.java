package app.stats;

import app.core.Component;

/** Engine component Describer. */
public class Describer extends Component {
}
