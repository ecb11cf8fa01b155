/*
 * Turns an init file's text into an Observable that holds one InitConfig or nothing, so a caller
 * flat-mapping over it simply drops an unusable file. The InitFile is kept only to name the file
 * in log messages.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.PropertyUtils;

/**
 * Parses an init file's YAML text into an InitConfig (keys as in InitConfig and the Init* types;
 * unknown keys are ignored). A file that is not valid YAML, or has no header or no profiles, gives
 * nothing and is logged, so the first start falls back to the default profile.
 */
final class InitFileParser implements gmq<String, ObservableSource<InitConfig>> {
    private final InitFile source;

    InitFileParser(InitFile source) {
        this.source = source;
    }

    @Override
    public ObservableSource<InitConfig> a(String text) {
        try {
            Constructor constructor = new Constructor(InitConfig.class, new LoaderOptions());
            PropertyUtils properties = new PropertyUtils();
            // Skipping missing properties makes keys with no matching field be ignored instead of
            // failing the whole load.
            properties.setSkipMissingProperties(true);
            constructor.setPropertyUtils(properties);
            InitConfig config = new Yaml(constructor).load(text);
            // load returns null for empty text, so an empty file takes this check's log path
            // instead of throwing.
            if (config != null && config.header != null && config.profiles != null) {
                return Observable.just(config);
            }
            Logger.error("Init file %s has no header or no profiles", source);
        } catch (RuntimeException e) {
            Logger.error("Cannot read init file %s: %s", source, e);
        }
        return Observable.empty();
    }
}
