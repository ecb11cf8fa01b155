package unnamed;

/**
 * Stands in for Fabric Answers' event attribute validator (not served): isNull() reports a null
 * attribute in the log.
 */
final class AttributeValidator {
    boolean isNull(Object value, String name) {
        if (value == null) {
            Logger.log("Analytics attribute %s must not be null", name);
            return true;
        }
        return false;
    }
}
