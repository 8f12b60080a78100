package app.timing;

import app.core.Component;

/** Engine component Clock. */
public class Clock extends Component {
}
