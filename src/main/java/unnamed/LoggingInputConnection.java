/*
 * Wraps an EmuWebView's InputConnection and forwards nearly every call to the delegate. When the
 * delegate is null, each call returns a fixed fallback instead: empty text, zero, false or an
 * empty ExtractedText. Two methods add behaviour of their own. commitText can set the view's title
 * from the first committed character. performEditorAction hides the soft keyboard and never
 * forwards the action.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;

final class LoggingInputConnection extends InputConnectionWrapper {
    private EmuWebView view;
    private InputConnection delegate;

    /**
     * Passing false as the mutable flag means the wrapper's target cannot be swapped later through
     * setTarget. The delegate field keeps the same target so that every method can null-check it
     * directly.
     */
    LoggingInputConnection(EmuWebView webView, InputConnection target) {
        super(target, false);
        view = webView;
        delegate = target;
    }

    public final CharSequence getTextBeforeCursor(int n, int flags) {
        // Returns an empty string instead of null when no delegate exists, so callers can always
        // call length() on the result.
        return this.delegate == null ? "" : this.delegate.getTextBeforeCursor(n,  flags);
    }

    public final CharSequence getTextAfterCursor(int n, int flags) {
        return delegate == null ? "" : this.delegate.getTextAfterCursor(n,  flags);
    }

    public final CharSequence getSelectedText(int flags) {
        if (delegate == null) {
            return "";
        } else {
            this.delegate.getSelectedText(flags);
            return this.delegate.getSelectedText(flags);
        }
    }

    public final int getCursorCapsMode(int reqModes) {
        // A result of 0 means no caps mode is requested.
        return delegate == null ? 0 : this.delegate.getCursorCapsMode(reqModes);
    }

    public final ExtractedText getExtractedText(final ExtractedTextRequest request, int flags) {
        if (delegate == null) {
            // This is a fresh, empty ExtractedText instead of null.
            return new ExtractedText();
        } else {
            return this.delegate.getExtractedText(request, flags);
        }
    }

    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (this.delegate == null) {
            return false;
        } else {
            return this.delegate.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public final boolean setComposingText(CharSequence text, int newCursorPosition) {
        if (this.delegate == null) {
            return false;
        } else {
            return this.delegate.setComposingText(text, newCursorPosition);
        }
    }

    public final boolean setComposingRegion(int start, int end) {
        // This is the only method whose null-delegate case falls back to the wrapper's own
        // implementation rather than to a fixed value.
        return this.delegate != null ? this.delegate.setComposingRegion(start, end) :
                super.setComposingRegion(start, end);
    }

    public final boolean finishComposingText() {
        return delegate == null ? false : this.delegate.finishComposingText();
    }

    public final boolean commitText(CharSequence text, int newCursorPosition) {
        // This only applies in inputMode 1, and it runs before the delegate check, so the title
        // changes even when the commit itself fails. For example, committing "ab" builds
        // KeyStroke('a', 'a') and shows its string form as the title.
        if (view.inputMode == 1 && text != null && text.length() > 0) {
            char ch = text.charAt(0);
            view.setTitle(new KeyStroke(ch, ch).toString());
        }

        // A null text is rejected here, so the delegate never receives it.
        if (delegate == null || text == null) {
            return false;
        } else {
            try {
                return this.delegate.commitText(text, newCursorPosition);
            } catch (NullPointerException ex) {
                return false;
            }
        }
    }

    public final boolean commitCompletion(CompletionInfo text) {
        return this.delegate == null ? false : this.delegate.commitCompletion(text);
    }

    public final boolean commitCorrection(CorrectionInfo correctionInfo) {
        return this.delegate == null ? false : this.delegate.commitCorrection(correctionInfo);
    }

    public final boolean setSelection(int start, int end) {
        return this.delegate == null ? false : this.delegate.setSelection(start, end);
    }

    public final boolean performEditorAction(int actionCode) {
        // Every action code ends the same way: the soft keyboard is hidden through the view's
        // InputMethodManager. The action is consumed with true and is never passed to the
        // delegate.
        if (actionCode == android.view.inputmethod.EditorInfo.IME_ACTION_PREVIOUS) {
            InputMethodManager imm = view.inputMethodManager;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            InputMethodManager imm = view.inputMethodManager;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return true;
    }

    public final boolean performContextMenuAction(int id) {
        return this.delegate == null ? false : this.delegate.performContextMenuAction(id);
    }

    public final boolean beginBatchEdit() {
        return this.delegate == null ? false : this.delegate.beginBatchEdit();
    }

    public final boolean endBatchEdit() {
        return this.delegate == null ? false : this.delegate.endBatchEdit();
    }

    public final boolean sendKeyEvent(KeyEvent event) {
        // A null event is refused before reaching the delegate.
        if (this.delegate == null || event == null) {
            return false;
        } else {
            boolean handled = this.delegate.sendKeyEvent(event);
            return handled;
        }
    }

    public final boolean clearMetaKeyStates(int states) {
        return this.delegate == null ? false : this.delegate.clearMetaKeyStates(states);
    }

    public final boolean reportFullscreenMode(boolean enabled) {
        return this.delegate == null ? false : this.delegate.reportFullscreenMode(enabled);
    }

    public final boolean performPrivateCommand(String action, Bundle data) {
        return this.delegate == null ? false : this.delegate.performPrivateCommand(action, data);
    }
}
