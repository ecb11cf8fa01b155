package unnamed;

/**
 * Empty marker interface; FfmpegMessage implements it and FfmpegResult holds one.
 */
public interface Value {
}
