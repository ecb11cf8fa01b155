package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText that shows recognized speech text and draws randomly chosen dots over the words
 * of appended text, revealing them as the stream position advances.
 */
public class RecognitionTextView extends EditText {

    /**
     * Each match is one run of non-whitespace, so every word gets its own span and whitespace gets
     * none.
     */
    private static final Pattern WORD_PATTERN = Pattern.compile("\\S+");

    /**
     * Property used in the interpolation between the old recognition text and the appended
     * part. It maps 1:1 to an index in the SpannableString.
     */
    private static final Property<RecognitionTextView, Integer> STREAM_POSITION =
            new Property(Integer.class, "streamPosition") {
                @Override
                public final Object get(Object obj) {
                    return ((RecognitionTextView) obj).getStreamPosition();
                }
                // Goes through setStreamPosition, so every animated frame also triggers a redraw.
                @Override
                public final void set(Object obj, Object value) {
                    ((RecognitionTextView) obj).setStreamPosition((Integer) value);
                }
            };

    Bitmap dotOneBitmap;
    Bitmap dotTwoBitmap;

    private ObjectAnimator animator;
    int streamPosition;
    final Random random = new Random();

    @SuppressWarnings("UnusedDeclaration")
    public RecognitionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public RecognitionTextView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // DotSpan.draw reads dotOneBitmap's width, so dotted text can only be drawn once inflation
        // has loaded these.
        dotOneBitmap = loadScaledBitmap(dz.d.lb_text_dot_one);
        dotTwoBitmap = loadScaledBitmap(dz.d.lb_text_dot_two);
        reset();
    }

    private Bitmap loadScaledBitmap(int id) {
        final Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), id);
        // Both sides are scaled and truncated to int, e.g. a 10×10 px image becomes 13×13.
        // Filtering is off.
        final float gifScale = 1.3f;
        return Bitmap.createScaledBitmap(decodeResource, (int) (decodeResource.getWidth() * gifScale),
                (int) (decodeResource.getHeight() * gifScale), false);
    }

    /**
     * Resets the streaming index and clears the recognized content.
     */
    public void reset() {
        // -1 lies before every index, so no dot passes the reveal test in DotSpan.draw until the
        // position advances.
        streamPosition = -1;
        cancelAnimation();
        setText("");
    }

    /**
     * Sets the contents of this RecognizedTextView. This performs stream
     * position-animated delta updates to the passed-in starting text and
     * scrolls to the end.
     * @param baseString An initial recognized string
     * @param delta Any string to append to the initial baseString
     */
    public void appendRecognizedText(String baseString, String delta) {
        // Use an empty string instead of a null string.
        if (baseString == null) {
            baseString = "";
        }
        // Add a dot span over each word in the delta string.
        SpannableStringBuilder sb = new SpannableStringBuilder(baseString);
        if (delta != null) {
            final int start = sb.length();
            sb.append(delta);
            addDotSpans(sb, delta, start);
        }

        // Advance the stream position to cover at least the initial string.
        streamPosition = Math.max(baseString.length(), streamPosition);
        setTextAndScroll(new SpannedString(sb));
        // Stops an earlier run before its range is replaced below.
        cancelAnimation();

        // After the max above, start is at least the base length, so base text is not re-animated.
        // Example: a base of 10 chars plus a 9-char delta animates 10 to 19 over 9 × 50 = 450 ms.
        // If the position is already at or past the end, difference is at most 0 and nothing
        // animates.
        final int start = getStreamPosition();
        final int end = length();
        final int difference = end - start;
        // Animate only in the case that there are new dots to append
        if (difference > 0) {
            final long frameTime = 50; // animation time per character in ms
            // Create the animator lazily
            if (animator == null) {
                // Built once and reused. setIntValues replaces the range on every call.
                animator = new ObjectAnimator();
                animator.setTarget(this);
                animator.setProperty(STREAM_POSITION);
            }
            animator.setIntValues(start, end);
            animator.setDuration(frameTime * difference);
            animator.start();
        }
    }

    int getStreamPosition() {
        return streamPosition;
    }

    void setStreamPosition(int streamPosition) {
        this.streamPosition = streamPosition;
        // Spans read streamPosition while drawing, so a new value needs a redraw to show.
        invalidate();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private void addDotSpans(SpannableStringBuilder buffer, String recognizedText, int start) {
        final Matcher matcher = WORD_PATTERN.matcher(recognizedText);
        while (matcher.find()) {
            // The matcher runs on the delta alone, while spans go on the whole buffer, so offsets
            // are shifted by the delta's start.
            final int dotStart = matcher.start() + start;
            final int dotEnd = matcher.end() + start;
            // The word's first character is the seed and dotStart is the reveal index.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            buffer.setSpan(new DotSpan(recognizedText.charAt(matcher.start()), dotStart),
                           dotStart, dotEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setFinalRecognizedText(CharSequence text) {
        setTextAndScroll(text);
    }

    private void setTextAndScroll(CharSequence text) {
        setText(text);
        // Scrolls so the newest text, at the end, is visible.
        bringPointIntoView(length());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Reports this class to accessibility services instead of EditText.
        info.setClassName(RecognitionTextView.class.getCanonicalName());
    }

    /**
     * DotSpan keeps track of dot drawing parameters on behalf of RecognizedTextView.
     */
    final class DotSpan extends ReplacementSpan {

        /**
         * Buffer index of the word's first character. Dot i shows only once streamPosition passes
         * startIndex + i.
         */
        private final int startIndex;

        private final int seed;

        public DotSpan(int randomSeed, int start) {
            this.seed = randomSeed;
            this.startIndex = start;
        }

        @Override
        public final void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top,
                               int y, int bottom, Paint recognizedTextPaint) {
            // The seed comes from the first character of the word.
            final int count = (int) recognizedTextPaint.measureText(t, start, end); // width in pixels
            final int dotWidth = dotOneBitmap.getWidth();
            final int period = dotWidth + dotWidth; // 50% dots
            // Example: width 100 px and dotWidth 13 give period 26, 3 dots, 22 px slop and hoffset
            // 11.
            final int dots = count / period;
            final int hoffset = (count % period) / 2; // 1/2 slop on left and right
            final boolean rtl = RecognitionTextView.isRtl(RecognitionTextView.this);
            // Reseeding on every draw repeats the same sequence, so each dot keeps its alpha and
            // bitmap across redraws.
            random.setSeed(seed); // start with same dot
            final int defaultAlpha = recognizedTextPaint.getAlpha();
            for (int i = 0; i < dots && startIndex + i < streamPosition; i++) {
                final float dotCenter = i * period + hoffset + (dotWidth / 2);
                // In RTL, dots are placed from the right edge of the word inward.
                final float dotX = rtl ? (x + count) - dotCenter - dotWidth : (x + dotCenter);
                // Alpha is one of four random levels.
                final int alpha = (random.nextInt(4) + 1) * 63;
                recognizedTextPaint.setAlpha(alpha);
                final boolean isDotTwo = random.nextBoolean();
                final Bitmap dotBitmap = isDotTwo ? dotTwoBitmap : dotOneBitmap;
                // The dot's bottom sits on the text baseline y.
                canvas.drawBitmap(dotBitmap, dotX, y - dotBitmap.getHeight(), recognizedTextPaint);
            }
            // The paint is shared with text drawing, so its alpha must be restored.
            recognizedTextPaint.setAlpha(defaultAlpha);
        }

        @Override
        public final int getSize(Paint paint, CharSequence text, int start, int end,
                Paint.FontMetricsInt fm) {
            // The span takes the same width as the plain text, so line layout does not shift when
            // dots replace words.
            return (int) paint.measureText(text, start, end);
        }
    }

    /**
     * @return true if the layout direction is rtl
     */
    public static boolean isRtl(View view) {
        // getLayoutDirection exists only from API 17, so older devices always report LTR.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && LAYOUT_DIRECTION_RTL == view.getLayoutDirection();
    }
}
