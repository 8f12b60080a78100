package app.ui;

import app.core.Component;

/** Engine component Hud. */
public class Hud extends Component {
}
