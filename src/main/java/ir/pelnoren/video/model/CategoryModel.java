/*
 * Holds one category's id, title and image as strings, filled by MainActivity.listAdapter from the
 * keys category_id, category_title and category_image; nothing is validated, and unset fields stay
 * null.
 */
package ir.pelnoren.video.model;

public class CategoryModel {
    private String categoryId;
    private String categoryTitle;
    private String categoryImage;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }
}
