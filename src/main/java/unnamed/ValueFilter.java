/*
 * Function for a path name String: the name goes through the target's resolveMountPath and then
 * makeDirectory, false is handed to c, and the resulting Boolean is returned. A non-String
 * argument throws ClassCastException.
 */
package unnamed;

final class ValueFilter implements se {
    private final JsStbApi target;

    @Override
    public final Object a(Object collection) {
        Object result = filterValues(target, collection);
        printResult(result);
        return result;
    }

    private static Boolean filterValues(JsStbApi target, Object collection) {
        return (Boolean) sa.b((String) collection)
                .a((se<String, String>) name -> target.resolveMountPath(name))
                .a((se<String, Boolean>) name -> target.makeDirectory(name))
                .c(false);
    }

    private static void printResult(Object result) {
        Object[] params = new Object[1];
        params[0] = result;
    }

    ValueFilter(JsStbApi jsStbApi) {
        target = jsStbApi;
    }
}
