/*
 * Server reply that lists firmware entries under data. The list starts out empty when data is
 * absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class FirmwareListResponse extends ApiResponse {

    @SerializedName("data")
    public List<FirmwareInfo> data = new ArrayList<>();
}
