/*
 * Immutable row that LiveDatabase builds from either the streams table or the continue_watching
 * table.
 */
package app.data;

/** A series row, or an episode of a series in continue watching (season and episode above 0, the percent watched). */
public class SeriesStreamModel {
    /**
     * icon and rating are null for continue-watching rows, which have no such columns.
     */
    public final String seriesId, name, categoryId, url, icon, rating;
    /**
     * All three are 0 for catalogue series rows; continue-watching rows read them from the table,
     * where the columns default to 0.
     */
    public final int season, episode, progress;

    public SeriesStreamModel(String seriesId, String name, String categoryId, String url, String icon, String rating, int season, int episode, int progress) {
        this.seriesId = seriesId;
        this.name = name;
        this.categoryId = categoryId;
        this.url = url;
        this.icon = icon;
        this.rating = rating;
        this.season = season;
        this.episode = episode;
        this.progress = progress;
    }

    public String getSeriesId() {
        return seriesId;
    }
}
