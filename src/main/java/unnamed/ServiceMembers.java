package unnamed;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telvovia.stbemu.database.DBPortalDataDao;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import dagger.MembersInjector;
import com.annimon.stream.Stream;

public final class ServiceMembers implements CookieJar {
    private final static Type listType = new TypeToken<List<Cookie>>() {
    }.getType();
    final static Gson gson = new GsonBuilder().create();

    public DataStore store;

    private StbProfile profile;

    /**
     * The store field is not set here, and findCookieRecord dereferences it. The injection must
     * therefore fill it before any cookie call.
     */
    ServiceMembers(BaseInjector membersInjector, Portal portal) {
        profile = (StbProfile) portal;
        ((ActivityInjector) membersInjector).inject(this);
    }

    /**
     * Looks for the first record for this profile whose tag is "cookie" and whose name is the key.
     * If none exists, it returns a new, unsaved record with an empty value.
     */
    final PortalData findCookieRecord(String request) {
        return Stream.of(store.findMany(PortalData.class,
                DBPortalDataDao.Properties.ProfileId.eq(profile.id),
                DBPortalDataDao.Properties.Tag.eq("cookie"),
                DBPortalDataDao.Properties.Name.eq(request))
        ).findFirst().orElseGet(() -> {
            PortalData record = new PortalData();
            record.setProfile(profile);
            record.tag = "cookie";
            record.name = request;
            record.value = "";
            return record;
        });
    }

    @Override
    public final void saveFromResponse(HttpUrl request, List<Cookie> cookies) {
        // One save runs per cookie in the list, and each run writes the same full list. An empty
        // list writes nothing, so previously stored cookies stay.
        Stream.of(cookies).forEach(new CookieSaveCallback(this, request, cookies));
    }

    @Override
    public final List<Cookie> loadForRequest(HttpUrl request) {
        PortalData record = findCookieRecord(request.scheme() + "://" + request.host());

        // The stored list is returned as it is, without filtering by path or expiry. A null parse
        // result becomes a new empty list.
        List<Cookie> result = gson.fromJson(record.value, listType);
        return result != null ? result : new ArrayList<>();
    }
}
