/*
 * Maps a source string to a numeric type by exact match on the whole string, with 0 for anything
 * else; there is one shared instance and the constructor is private.
 */
package unnamed;

final class UrlPrefixMapper implements se {
    static final se instance = new UrlPrefixMapper();

    @Override
    public final Object a(Object str) {
        // Switching on a null string throws NullPointerException.
        switch ((String) str) {
            case "/":
                return Integer.valueOf(1);
            case "/media/SAMBA/":
                return Integer.valueOf(5);
            case "/media/UPnP/":
                return Integer.valueOf(6);
            case "/media/USB-":
                return Integer.valueOf(7);
            case "rtp://":
                return Integer.valueOf(2);
            case "rtsp://":
                return Integer.valueOf(4);
            case "smb://":
                return Integer.valueOf(5);
            case "udp://":
                return Integer.valueOf(3);
            default:
                return Integer.valueOf(0);
        }
    }

    private UrlPrefixMapper() {
    }
}
