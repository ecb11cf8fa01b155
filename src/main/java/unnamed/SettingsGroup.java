/*
 * Session that splits settings into seven PropertyStore sections, one per area, each supplied by a
 * subclass.
 */
package unnamed;

public abstract class SettingsGroup implements unnamed.Session {

    public abstract PropertyStore getGeneral();

    public abstract PropertyStore getVideo();

    public abstract PropertyStore getAudio();

    public abstract PropertyStore getSubtitle();

    public abstract PropertyStore getNetwork();

    public abstract PropertyStore getInterface();

    public abstract PropertyStore getAdvanced();
}
