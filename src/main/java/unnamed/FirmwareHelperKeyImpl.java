/*
 * Implements the FirmwareHelperKey annotation as a plain value object, so keys can be created in
 * code and used as map keys. The constructor rejects nulls, and equals and hashCode both use all
 * four strings. toString prints annotation-style text, with each value quoted and escaped by
 * appendQuoted and appendPadded.
 */
package unnamed;

final class FirmwareHelperKeyImpl implements FirmwareHelperKey {

    private final String type;

    private final String group;

    private final String name;

    private final String id;

    /**
     * Checks members in the order type, group, name, id and throws NullPointerException naming the
     * first null one, so later methods can call methods on every field.
     */
    FirmwareHelperKeyImpl(String type, String group, String name, String id) {
        if (type == null) {
            throw new NullPointerException("Null type");
        } else {
            this.type = type;
            if (group == null) {
                throw new NullPointerException("Null group");
            } else {
                this.group = group;
                if (name == null) {
                    throw new NullPointerException("Null name");
                } else {
                    this.name = name;
                    if (id == null) {
                        throw new NullPointerException("Null id");
                    } else {
                        this.id = id;
                    }
                }
            }
        }
    }

    /**
     * Reports the annotation interface, as Annotation requires.
     */
    @Override
    public final Class<? extends FirmwareHelperKey> annotationType() {
        return FirmwareHelperKey.class;
    }

    @Override
    public final String type() {
        return this.type;
    }

    @Override
    public final String group() {
        return this.group;
    }

    @Override
    public final String name() {
        return this.name;
    }

    @Override
    public final String id() {
        return this.id;
    }

    /**
     * Prints the four members in the order type, group, name, id, each as an escaped, quoted
     * string.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("@com.telvovia.stbemu.dagger.interfaces.fwhelpers.FirmwareHelperKey(");
        builder.append("type=");
        appendQuoted(builder, this.type);
        builder.append(", ");
        builder.append("group=");
        appendQuoted(builder, this.group);
        builder.append(", ");
        builder.append("name=");
        appendQuoted(builder, this.name);
        builder.append(", ");
        builder.append("id=");
        appendQuoted(builder, this.id);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof FirmwareHelperKey) {
            FirmwareHelperKey key = (FirmwareHelperKey) other;
            return this.type.equals(key.type()) && this.group.equals(key.group()) && this.name.equals(key.name()) && this.id.equals(key.id());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums each member's hash XORed with a fixed per-member constant; the leading 0 ^ changes
        // nothing. Equal keys have equal strings, so their hashes match.
        return 0 ^ (this.type.hashCode() ^ 0x1b110dc6) + (this.group.hashCode() ^ 0xea9a4901) + (this.name.hashCode() ^ 0x1989caf5) + (this.id.hashCode() ^ 0x68065);
    }

    // Appends the value as a quoted, escaped Java string literal.
    private static void appendQuoted(StringBuilder builder, String value) {
        builder.append('"');

        // Walks each char: a carriage return skips the if block and reaches the \r append after
        // it; quotes, apostrophes and backslashes get a backslash prefix; tab and newline get \t
        // and \n.
        for (int index = 0; index < value.length(); ++index) {
            char ch = value.charAt(index);
            if (ch != '\r') {
                if (ch == '"' || ch == '\'' || ch == '\\') {
                    builder.append('\\');
                    builder.append(ch);
                    continue;
                }

                switch (ch) {
                    case '\t':
                        builder.append("\\t");
                        continue;
                    case '\n':
                        builder.append("\\n");
                        continue;
                    default:
                        // Other control chars become three-digit octal, e.g. char 1 gives \001.
                        if (ch < ' ') {
                            builder.append('\\');
                            appendPadded(builder, Integer.toOctalString(ch), 3);
                        } else if (ch >= 127 && !Character.isLetter(ch)) {
                            builder.append("\\u");
                            String hex = Integer.toHexString(ch);
                            appendPadded(builder, hex, 4);
                        } else {
                            builder.append(ch);
                        }
                        continue;
                }
            }

            builder.append("\\r");
        }

        builder.append('"');
    }

    private static void appendPadded(StringBuilder builder, String digits, int width) {
        // Left-pads digits with zeros to width, e.g. "1" at width 3 gives "001"; longer input is
        // appended unchanged.
        int padding = width - digits.length();

        while (padding > 0) {
            builder.append('0');
            --padding;
        }

        builder.append(digits);
    }
}
