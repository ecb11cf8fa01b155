package unnamed;

import com.telvovia.stbemu.R;

/**
 * Stands in for the leanback library's R under its obfuscated name (leanback is not served):
 * {@code d} is its drawable class. The two dot drawables RecognitionTextView draws are plain
 * placeholders in the app's res/drawable.
 */
final class dz {
    private dz() {
    }

    static final class d {
        static final int lb_text_dot_one = R.drawable.lb_text_dot_one;
        static final int lb_text_dot_two = R.drawable.lb_text_dot_two;

        private d() {
        }
    }
}
