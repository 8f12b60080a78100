package app.input;

import app.core.Component;

/** Engine component TouchInput. */
public class TouchInput extends Component {
}
