/*
 * Stand-in for the Bukkit API's BookMeta: a book's title, author and pages.
 */
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.List;

/**
 * Holds a written book's title, author and pages.
 */
public class BookMeta extends ItemMeta {

    private String title;
    private String author;
    private List<String> pages;

    public boolean hasTitle() {
        return title != null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasAuthor() {
        return author != null;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean hasPages() {
        return pages != null;
    }

    public List<String> getPages() {
        return pages;
    }

    public void setPages(String... pages) {
        this.pages = Arrays.asList(pages);
    }
}
