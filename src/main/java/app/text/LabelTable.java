/*
 * Keeps its own copy of the text list, which setTexts replaces whole, and range-checks every id.
 * With three texts, getText(3) and getText(-1) both return null.
 */
package app.text;

import java.util.ArrayList;
import java.util.List;

import app.core.Component;

/** Engine component 8: the game's text table, looked up by id. */
public class LabelTable extends Component {
    private final List<String> texts = new ArrayList<>();

    public void setTexts(List<String> list) {
        texts.clear();
        texts.addAll(list);
    }

    /** The text with that id, or null when the table has none. */
    public String getText(int id) {
        return id >= 0 && id < texts.size() ? texts.get(id) : null;
    }
}
