/*
 * One news text attached to a firmware entry, together with its language code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class NewsItem {

    // News text.
    @SerializedName("text")
    public String text;

    // Language code.
    @SerializedName("lang")
    public String lang;
}
