/*
 * Builds every server endpoint from BASE_URL, so changing it moves all of them; GAMES_URL ends
 * with its query key and needs a category id appended.
 */
package ir.pelnoren.video;

public class BaseURL {
    // here the stand-in stubs/server.py
    public static final String BASE_URL = "http://localhost:8097/";
    public static final String CATEGORY_URL = BASE_URL + "categories";
    public static final String GAMES_URL = BASE_URL + "games?category_id=";
    public static final String PAGE_URL = BASE_URL + "page";
    public static final String CATEGORY_IMG_URL = BASE_URL + "img/";
    public static final String GAME_IMG_URL = BASE_URL + "img/";
}
