/*
 * Immutable category row that LiveDatabase builds, or that the category screens build for the
 * "all" entry and the extra entry.
 */
package app.data;

/** A category of live channels, movies or series, with the number of its streams. */
public class CategoryItem  {
    public final String id, name;
    public final int type, flags;
    /**
     * The number of the category's streams from the LEFT JOIN count; it is 0 for an empty category
     * and for the entries the screens add themselves.
     */
    public final int count;

    public CategoryItem(String id, String name, int type, int count, int flags) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.count = count;
        this.flags = flags;
    }

    public String getCategoryId() {
        return id;
    }

    public String getCategoryName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
