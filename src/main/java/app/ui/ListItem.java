package app.ui;

/** An item of a list control. */
public class ListItem {
}
