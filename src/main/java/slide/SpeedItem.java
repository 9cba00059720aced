package slide;

/**
 * One tip of the speech screen's rotating tips: an icon, a title and a description.
 */
public class SpeedItem {

    private final int iconResId;
    private final String title;
    private final String description;

    public SpeedItem(int iconResId, String title, String description) {
        this.iconResId = iconResId;
        this.title = title;
        this.description = description;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
