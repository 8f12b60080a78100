package app.board;

import app.core.Component;

/** Engine component CheckHelper. */
public class CheckHelper extends Component {
}
