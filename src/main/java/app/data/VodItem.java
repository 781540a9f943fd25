package app.data;

/** A movie row: a stream of type movie, or a movie in continue watching. */
public class VodItem {
    public final String id, name, categoryId, url, icon, rating;

    public VodItem(String id, String name, String categoryId, String url, String icon, String rating) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.url = url;
        this.icon = icon;
        this.rating = rating;
    }

    public String getItemId() {
        return id;
    }
}
