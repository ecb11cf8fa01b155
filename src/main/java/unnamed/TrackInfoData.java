package unnamed;

import lombok.RequiredArgsConstructor;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@RequiredArgsConstructor
public class TrackInfoData {
    @JsonKey("pid")
    private final int pid;
    @JsonKey("name")
    private final String name;
    @JsonKey("lang")
    private final String[] languages;
}
