package unnamed;

final class NameMapper implements Mapper {

    static final Mapper INSTANCE = new NameMapper();

    private NameMapper() {

    }

    @Override
    public final Object apply(Object builder) {
        return ((ice) builder).a().c();
    }
}
