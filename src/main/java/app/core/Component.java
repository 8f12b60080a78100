/*
 * Base engine component that keeps the components attached to it in insertion order; getLinks
 * returns the live list, so changes made through it change the component.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** An engine component; attach keeps the components it is linked to, in order. */
public abstract class Component {
    private final List<Component> links = new ArrayList<>();

    public void attach(Component other) {
        links.add(other);
    }

    public List<Component> getLinks() {
        return links;
    }
}
