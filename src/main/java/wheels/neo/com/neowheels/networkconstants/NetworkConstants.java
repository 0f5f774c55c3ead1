/*
 * Holds fixed HTTP endpoint strings for fetching catalogue, filter, car, dealer, news,
 * notification and home-slider data, plus base paths for images. Constants ending in "=" expect an
 * id to be concatenated directly after them, those starting with "&" add a further query
 * parameter, and those ending in "/" expect a file name. No encoding or joining logic lives here,
 * so whoever builds a URL decides the order of the pieces.
 */
package wheels.neo.com.neowheels.networkconstants;

public class NetworkConstants {
    /*FOR CAR STYLE AND FINISH*/
    public static final String CAR_STYLE = "http://catalog.example/mobile_app/getstyle.php?make_id=";
    public static final String CAR_FINISH = "http://catalog.example/mobile_app/getfinish.php?make_id=";
    /**
     * Fragments beginning with "&" only work after a base that already carries a value, e.g.
     * CAR_FINISH + "12" + CAR_STYLE_ID + "3" gives getfinish.php?make_id=12&style_id=3.
     */
    public static final String CAR_FINISH_ID = "&finish_id=";
    public static final String CAR_STYLE_ID = "&style_id=";
    public static final String CAR_STYLE_MODEL = "&model_id=";
    public static final String CAR_DATA = "http://catalog.example/mobile_app/getcar.php?make_id=";

    public static final String ALL_PRODUCTS_URL = "http://catalog.example/mobile_app/getproducts.php";

    /*FOR FILTER RELATED*/
    public static final String WHEEL_STYLE = "http://catalog.example/mobile_app/getallstyle.php";
    public static final String WHEEL_FINISH = "http://catalog.example/mobile_app/getallfinish.php";
    public static final String WHEEL_SIZE = "http://catalog.example/mobile_app/getallsize.php";
    /**
     * The three filter URLs reuse the getproducts.php script that ALL_PRODUCTS_URL calls with no
     * query, each supplying a single query key whose value is appended after the "=".
     */
    public static final String FILTER_WHEEL_STYLE = "http://catalog.example/mobile_app/getproducts.php?style_id=";
    public static final String FILTER_WHEEL_FINISH = "http://catalog.example/mobile_app/getproducts.php?finish_id=";
    public static final String FILTER_WHEEL_SIZE = "http://catalog.example/mobile_app/getproducts.php?size_id=";

    /*FOR CAR RELATED ACTIVITY*/

    public static final String CAR_MAKE = "http://catalog.example/mobile_app/getmake.php";
    public static final String CAR_MODEL = "http://catalog.example/mobile_app/getmodel.php?make_id=";

    /*WHEEL DESC*/
    public static final String WHEEL_DESC = "http://catalog.example/mobile_app/get_details.php?id=";

    /*FOR DEALER INFO*/
    public static final String STATE_URL = "http://catalog.example/mobile_app/getallstates.php";
    /**
     * Image base paths end in "/", so a file name is appended as is; characters a URL does not
     * allow must be encoded before joining.
     */
    public static final String BIG_WHEEL_IMAGE_URL = "http://catalog.example/img/big_wheel/";
    public static final String CAR_IMAGE_PATH = "http://catalog.example/img/carmodel/";
    public static final String STATE_DEALER_INFO_URL = "http://catalog.example/mobile_app/get_dealer.php?search_type=state&state_id=";

    /*For News related*/
    public static final String ALL_NEWS_URL= "http://catalog.example/mobile_app/get_news.php";
    public static final String NEWS_IMAGE_URL = "http://catalog.example/img/news/";
    /**
     * Same script as ALL_NEWS_URL, narrowed to a single item by appending its news_id.
     */
    public static final String NEWS_DETAILS = "http://catalog.example/mobile_app/get_news.php?news_id=";

    /*For notifications*/
    public static final String NEW_NOTIFICATION = "http://catalog.example/mobile_app/notification.php";

    /*For home page*/
    public static final String HOME_PAGE_URL = "http://catalog.example/mobile_app/homepageslider.php";
    public static final String HOME_PAGE_IMAGE_URL = "http://catalog.example/img/appslider/";
}
