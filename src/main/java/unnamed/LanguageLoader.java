/*
 * Ignores the reader and always returns a glp built from an empty list, so the page is offered no
 * languages.
 */
package unnamed;

import java.util.Collections;

/**
 * The languages the gSTB object offers the page. The project carries no language list, so none
 * is loaded.
 */
final class LanguageLoader {
    private LanguageLoader() {
    }

    static glp<SystemInfo> loadLanguages(StreamReader reader) {
        return glp.a(Collections.<SystemInfo>emptyList());
    }
}
