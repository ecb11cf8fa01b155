/*
 * Deferred callback: its a ignores the argument and calls showSmbServerError on the JsStbApi given
 * at construction, passing along the GetSmbServersArg captured with it.
 */
package unnamed;

final class BindAction implements gmp {
    private final JsStbApi target;

    private final GetSmbServersArg config;

    BindAction(JsStbApi jsStbApi, GetSmbServersArg getSmbServersArg) {
        target = jsStbApi;
        config = getSmbServersArg;
    }

    @Override
    public final void a(Object o) throws Exception {
        target.showSmbServerError(config);
    }
}
