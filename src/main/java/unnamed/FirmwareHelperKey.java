/*
 * Annotation type whose four string members together identify a firmware helper.
 */
package unnamed;

public @interface FirmwareHelperKey {
    String type();

    String group();

    String name();

    String id();
}
