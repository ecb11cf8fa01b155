package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for the AppBrain ad SDK's protobuf writer under its own name (SDK not served): an
 * adapter over protobuf-javalite's CodedOutputStream.
 */
final class ProtoWriter {
    private final CodedOutputStream out;

    private ProtoWriter(CodedOutputStream out) {
        this.out = out;
    }

    static ProtoWriter create(OutputStream stream) {
        return new ProtoWriter(CodedOutputStream.newInstance(stream));
    }

    void writeVarint(int value) throws IOException {
        out.writeUInt32NoTag(value);
    }

    void writeInt(int value) throws IOException {
        out.writeInt32NoTag(value);
    }

    /**
     * CodedOutputStream keeps writes in its own buffer, so they reach the stream only when the
     * buffer fills or flush() runs.
     */
    void flush() throws IOException {
        out.flush();
    }
}
