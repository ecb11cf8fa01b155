/*
 * A marker interface that adds no members to ConfigStore, giving it a distinct type.
 */
package unnamed;

public interface SubtitleListener extends ConfigStore {
}
