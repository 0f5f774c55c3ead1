/*
 * Pairs a count with a news heading, both kept as unparsed Strings, so a caller must convert the
 * count itself before doing arithmetic with it.
 */
package wheels.neo.com.neowheels.model;

/**
 * The server's news count and newest heading, both as Strings.
 */
public class NewsNotification {
    private String count;
    private String news;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }
}
