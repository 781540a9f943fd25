package app.data;

/** A series row, or an episode of a series in continue watching (season and episode above 0). */
public class SeriesStreamModel {
    public final String seriesId, name, categoryId, url, icon, rating;
    public final int season, episode;

    public SeriesStreamModel(String seriesId, String name, String categoryId, String url, String icon, String rating, int season, int episode) {
        this.seriesId = seriesId;
        this.name = name;
        this.categoryId = categoryId;
        this.url = url;
        this.icon = icon;
        this.rating = rating;
        this.season = season;
        this.episode = episode;
    }

    public String getSeriesId() {
        return seriesId;
    }
}
