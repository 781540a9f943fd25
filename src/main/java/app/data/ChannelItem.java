package app.data;

import java.io.Serializable;

/** A live channel; catchupUrl is set where the channel has catch-up. */
public class ChannelItem implements Serializable {
    public final String id, name, categoryId, url, catchupUrl;

    public ChannelItem(String id, String name, String categoryId, String url, String catchupUrl) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.url = url;
        this.catchupUrl = catchupUrl;
    }
}
