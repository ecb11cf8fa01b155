/*
 * Gives settings bridges typed access to sections of the injected session object, which is cast to
 * SettingsGroup on every call. The getters map in order to the general, video, audio, subtitle,
 * network, interface and advanced sections; if session holds another ModuleCallback type, each
 * getter throws ClassCastException.
 */
package unnamed;

public abstract class SettingsBridgeBase extends BaseBridge {
    public SettingsBridgeBase(WebViewWrapper webViewClient) {
        super(webViewClient);
    }

    protected final SettingsStore getPrimary() {
        return ((SettingsGroup) this.session).getGeneral();
    }

    protected final SettingsStore getSecondary() {
        return ((SettingsGroup) this.session).getVideo();
    }

    protected final SettingsStore getTertiary() {
        return ((SettingsGroup) this.session).getAudio();
    }

    protected final SettingsStore getQuaternary() {
        return ((SettingsGroup) this.session).getSubtitle();
    }

    protected final SettingsStore getQuinary() {
        return ((SettingsGroup) this.session).getNetwork();
    }

    protected final SettingsStore getSenary() {
        return ((SettingsGroup) this.session).getInterface();
    }

    protected final SettingsStore getSeptenary() {
        return ((SettingsGroup) this.session).getAdvanced();
    }
}
