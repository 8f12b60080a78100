/*
 * Declares an empty public class with no fields or methods.
 */
package app.proxy;

public class ProxyEntry {
}
