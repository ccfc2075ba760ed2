package app.core.share;

/**
 * Parameters of a download started from a web page (WebViewActivity, tbleel): how it shows, its text and its link.
 */
public class LaunchParams {
    public int sizeMode;
    public int rotation;
    public int gravity;
    public int position;
    public String summary;
    public String link;
}
