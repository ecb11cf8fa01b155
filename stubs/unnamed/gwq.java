package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import jcifs.UniAddress;
import jcifs.smb.SmbAuthException;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;

/**
 * Stands in for jcifs' SmbFile under its obfuscated name, over a jcifs SmbFile: a(wildcard, filter)
 * and a(filter) list the children, e() is getName(), d() getServer(), f() getType(), h()
 * isDirectory(), i() isFile(). Field addresses holds the server's address once the children were
 * listed (the share listing reads it).
 */
public final class gwq {
    final SmbFile file;
    private gtg[] addresses = new gtg[0];

    public gwq(String url, gvi auth) throws MalformedURLException {
        this(new SmbFile(url, auth.auth));
    }

    private gwq(SmbFile file) {
        this.file = file;
    }

    static gwp wrap(SmbException e) {
        return e instanceof SmbAuthException ? new gvl((SmbAuthException) e) : new gwp(e);
    }

    private gwq[] wrapAll(SmbFile[] files) {
        gwq[] result = new gwq[files.length];
        for (int i = 0; i < files.length; i++) {
            result[i] = new gwq(files[i]);
        }
        if (file.getServer() != null) {
            try {
                addresses = new gtg[]{new gtg(UniAddress.getByName(file.getServer()))};
            } catch (UnknownHostException e) {
                addresses = new gtg[0];
            }
        }
        return result;
    }

    public gwq[] a(String wildcard, gwr filter) throws gwp {
        try {
            gwq[] children = wrapAll(file.listFiles(wildcard));
            if (filter == null) {
                return children;
            }
            java.util.List<gwq> accepted = new java.util.ArrayList<>();
            for (gwq child : children) {
                if (filter.a(child)) {
                    accepted.add(child);
                }
            }
            return accepted.toArray(new gwq[0]);
        } catch (SmbException e) {
            throw wrap(e);
        }
    }

    public gwq[] a(gwr filter) throws gwp {
        return a("*", filter);
    }

    public String e() {
        return file.getName();
    }

    public String d() {
        return file.getServer();
    }

    public int f() throws gwp {
        try {
            return file.getType();
        } catch (SmbException e) {
            throw wrap(e);
        }
    }

    public boolean h() throws gwp {
        try {
            return file.isDirectory();
        } catch (SmbException e) {
            throw wrap(e);
        }
    }

    public boolean i() throws gwp {
        try {
            return file.isFile();
        } catch (SmbException e) {
            throw wrap(e);
        }
    }

    @Override
    public String toString() {
        return file.toString();
    }
}
