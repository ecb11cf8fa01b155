/*
 * Gson fills these fields by their JSON names. A key that is missing leaves its field at the
 * default 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The player window as the page's player object sends it (JSON): size and position.
 */
final class ViewportConfig {
    @SerializedName("width")
    int width;
    @SerializedName("height")
    int height;
    @SerializedName("x")
    int x;
    @SerializedName("y")
    int y;
}
