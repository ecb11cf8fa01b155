package unnamed;

/** A string resolver. */
public interface StringResolver {
    String resolve(String link, String clickData);
}
