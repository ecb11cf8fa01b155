package unnamed;

/**
 * The user interface settings the page sends as JSON (SetUiLang); the gSTB object only logs them,
 * so no field is read.
 */
final class UiLang {
}
