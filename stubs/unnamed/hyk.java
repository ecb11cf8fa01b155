package unnamed;

import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.item.Item;

import java.net.URI;

/**
 * Stands in for the obfuscated record of one playable resource of a DIDL item (the item's
 * metadata with one of its resources), over org.jupnp's Item and Res: a() id, b() class name,
 * c() duration, d() title, e() description, f() creator, g() genre, h() album, i() date, j() uri,
 * k() album art uri; and the resource's size, bitrate and resolution under readable names.
 */
public final class hyk {
    private final Item item;
    private final Res res;

    hyk(Item item, Res res) {
        this.item = item;
        this.res = res;
    }

    public String a() {
        return item.getId();
    }

    public String b() {
        return item.getClazz() != null ? item.getClazz().getValue() : null;
    }

    public String c() {
        return res.getDuration() != null ? res.getDuration() : "";
    }

    public String d() {
        return item.getTitle();
    }

    public String e() {
        return item.getFirstPropertyValue(DIDLObject.Property.DC.DESCRIPTION.class);
    }

    public String f() {
        return item.getCreator();
    }

    public String g() {
        return item.getFirstPropertyValue(DIDLObject.Property.UPNP.GENRE.class);
    }

    public String h() {
        return item.getFirstPropertyValue(DIDLObject.Property.UPNP.ALBUM.class);
    }

    public String i() {
        return item.getFirstPropertyValue(DIDLObject.Property.DC.DATE.class);
    }

    public String j() {
        return res.getValue();
    }

    public String k() {
        URI art = item.getFirstPropertyValue(DIDLObject.Property.UPNP.ALBUM_ART_URI.class);
        return art != null ? art.toString() : null;
    }

    /** The resource's size in bytes, or null when DIDL gives none. */
    public Long getSize() {
        return res.getSize();
    }

    public Long getBitrate() {
        return res.getBitrate();
    }

    public String getResolution() {
        return res.getResolution();
    }
}
