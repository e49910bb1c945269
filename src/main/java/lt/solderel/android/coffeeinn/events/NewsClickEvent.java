/*
 * Carries one NewsItem, set by the constructor and returned by getNewsItem without any copying.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.NewsItem;

public class NewsClickEvent {
    NewsItem newsItem;

    public NewsClickEvent(NewsItem newsItem) {
        this.newsItem = newsItem;
    }

    public NewsItem getNewsItem() {
        return newsItem;
    }
}
