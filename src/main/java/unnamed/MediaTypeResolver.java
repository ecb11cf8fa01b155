/*
 * Returns a preset nonzero sourceType unchanged; otherwise it lowercases the URL and maps it
 * through UrlPrefixMapper, with unknown strings giving 0.
 */
package unnamed;

public final class MediaTypeResolver extends MediaRequestImpl {

    @Override
    public final int detectSourceType() {
        if (this.sourceType != 0) {
            return this.sourceType;
        }
        return (Integer) sa.b(this.url).a((se<String, String>) String::toLowerCase).a(UrlPrefixMapper.instance).b();
    }
}
