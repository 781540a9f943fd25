/*
 * Holds one instance for the whole process, with three mutable category lists. Screens clear and
 * refill these lists in place and adapters read them, so every holder of a list sees the same
 * contents.
 */
package app.data;

import java.util.ArrayList;

/** The category lists that the screens show: live, movies (VOD) and series. */
public class AppData {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final AppData INSTANCE = new AppData();

    private final ArrayList<CategoryItem> categories = new ArrayList<>();
    private final ArrayList<CategoryItem> vodCategories = new ArrayList<>();
    private final ArrayList<CategoryItem> seriesCategories = new ArrayList<>();

    public static AppData getInstance() {
        return INSTANCE;
    }

    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    public ArrayList<CategoryItem> getVodCategories() {
        return vodCategories;
    }

    public ArrayList<CategoryItem> getSeriesCategories() {
        return seriesCategories;
    }
}
