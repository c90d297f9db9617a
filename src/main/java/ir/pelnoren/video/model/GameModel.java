/*
 * Plain mutable holder for one game's string fields, filled through setters and read by
 * GameRecyclerAdapter. Every field starts as null and none is validated, so readers get exactly
 * what was set, including null.
 */
package ir.pelnoren.video.model;

public class GameModel {
    private String game_id;
    private String game_title;
    private String game_description;
    /**
     * Passed unchanged to GameWebview when the row is tapped.
     */
    private String game_url;
    /**
     * Stored as a string and displayed verbatim after the release-date label, with no parsing.
     */
    private String game_date;
    /**
     * Holds an image name, not a full address; the adapter prefixes it with BaseURL.GAME_IMG_URL.
     */
    private String game_image;
    private String game_view;
    private String category_title;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_title() {
        return game_title;
    }

    public void setGame_title(String game_title) {
        this.game_title = game_title;
    }

    public String getGame_description() {
        return game_description;
    }

    public void setGame_description(String game_description) {
        this.game_description = game_description;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getGame_date() {
        return game_date;
    }

    public void setGame_date(String game_date) {
        this.game_date = game_date;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }

    public String getGame_view() {
        return game_view;
    }

    public void setGame_view(String game_view) {
        this.game_view = game_view;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }
}
