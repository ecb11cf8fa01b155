package unnamed;

import com.annimon.stream.function.Function;

final class UrlSchemeToType implements Function {

    static final Function INSTANCE = new UrlSchemeToType();

    private UrlSchemeToType() {
    }

    @Override
    public final Object apply(Object obj) {
        int source;
        // Optional.map never passes null here. A null string would throw in the switch.
        switch (((String) obj)) {
            case "rtsp://":
                source = 4;
                break;
            case "udp://":
                source = 3;
                break;
            case "rtp://":
                source = 2;
                break;
            case "/":
                source = 1;
                break;
            case "smb://":
                source = 5;
                break;
            default:
                source = 0;
                break;
        }
        return source;
    }
}
