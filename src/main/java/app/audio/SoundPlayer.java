package app.audio;

import app.core.Component;

/** Engine component SoundPlayer. */
public class SoundPlayer extends Component {
}
