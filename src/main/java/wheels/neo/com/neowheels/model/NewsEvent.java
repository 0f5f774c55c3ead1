/*
 * Mutable holder with the same five text fields as NewsDetails: news id, heading, story, image and
 * date-time. No field is checked or converted, and the class overrides neither equals nor
 * hashCode, so two instances with equal values still compare as different objects.
 */
package wheels.neo.com.neowheels.model;

public class NewsEvent {
    private String news_id;
    private String heading;
    private String news_story;
    private String news_image;
    private String news_date_time;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getNews_story() {
        return news_story;
    }

    public void setNews_story(String news_story) {
        this.news_story = news_story;
    }

    public String getNews_image() {
        return news_image;
    }

    public void setNews_image(String news_image) {
        this.news_image = news_image;
    }

    public String getNews_date_time() {
        return news_date_time;
    }

    public void setNews_date_time(String news_date_time) {
        this.news_date_time = news_date_time;
    }
}
