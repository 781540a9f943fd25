/*
 * Immutable channel row from the streams table; being Serializable, it can be put into an Intent
 * or Bundle.
 */
package app.data;

import java.io.Serializable;

/** A live or radio channel. */
public class ChannelItem implements Serializable {
    public final String id, name, categoryId, url;

    public ChannelItem(String id, String name, String categoryId, String url) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.url = url;
    }
}
