package unnamed;

public final class MediaTypeResolver extends MediaRequestImpl {

    @Override
    protected final int getType() {
        if (this.type != 0) {
            return this.type;
        }
        return (Integer) sa.b(this.url).a((se<String, String>) String::toLowerCase).a(UrlPrefixMapper.instance).b();
    }
}
