/*
 * Immutable movie row that LiveDatabase builds from either the streams table or the
 * continue_watching table.
 */
package app.data;

/** A movie row: a stream of type movie, or a movie in continue watching (with the percent watched). */
public class VodItem {
    public final String id, name, categoryId, url, icon, rating;
    /**
     * 0 for catalogue movies; continue-watching rows carry the stored progress and have null icon
     * and rating.
     */
    public final int progress;

    public VodItem(String id, String name, String categoryId, String url, String icon, String rating, int progress) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.url = url;
        this.icon = icon;
        this.rating = rating;
        this.progress = progress;
    }

    public String getItemId() {
        return id;
    }
}
