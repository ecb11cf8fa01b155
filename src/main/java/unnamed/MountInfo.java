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
}
