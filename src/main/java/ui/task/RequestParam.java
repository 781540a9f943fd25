/*
 * An immutable name-value pair; DataFetcher URL-encodes both parts and appends them to its form
 * after the token.
 */
package ui.task;

/** One parameter of a portal request. */
public class RequestParam {
    public final String name;
    public final String value;

    public RequestParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
