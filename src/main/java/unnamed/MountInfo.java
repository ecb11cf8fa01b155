package unnamed;

import lombok.Data;

/**
 * Every field is a nullable reference, hasRealMountPoint included, so a missing value stays null
 * rather than false.
 */
@Data
public final class MountInfo {
    private String type ;
    public String remotePath ;
    public String localPath;
    private String options;
    public Boolean hasRealMountPoint;
    public String realMountPointPath;

    /** A mount the gSTB object keeps: the path prefix the page uses, whether it is local, the share. */
    public String localPrefix;
    public boolean isLocal;
    public String sharePath;
}
