package app.live.category;

public class LiveCategory  {
    public final String id, name;
    public final int type, flags;
    public final int count;

    public LiveCategory(String long_id, String short_id, int type, int count, int flags) {
        this.id = long_id;
        this.name = short_id;
        this.type = type;
        this.count = count;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
