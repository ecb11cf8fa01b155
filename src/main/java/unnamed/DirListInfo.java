package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Класс используется для сериализации/десериализации данных о списке файлов в директории
 *
 */
@ToString
@EqualsAndHashCode
@Builder
public final class DirListInfo {
    /**
     * Both lists start empty and are final, so they are filled in place rather than replaced.
     */
    @SerializedName("dirs")
    public final List<String> dirs = new ArrayList<>();
    @SerializedName("files")
    public final List<DirListFileInfo> files = new ArrayList<>();

    /** The gSTB object's builder (it fills the lists of a DirListInfo directly). */
    public static final class Builder {
    }
}
