/*
 * Supplies an UpdatesApi for injection: every get() calls the static RetrofitModule.createApi()
 * and passes the result through Preconditions2.checkNotNull.
 */
package unnamed;

public final class ApiServiceFactory implements Factory {

    private final RetrofitModule module;

    public ApiServiceFactory(RetrofitModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return (UpdatesApi) Preconditions2.checkNotNull(RetrofitModule.createApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
