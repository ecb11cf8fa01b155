package unnamed;

/**
 * ProgramFactory creates ProgramItem instances.
 */
public interface ProgramFactory {

    /**
     * Create program item for a profile.
     * @param profileData profile
     * @param index start index
     * @param count count
     * @return created ProgramItem
     */
    ProgramItem create(ProfileData profileData, int index, int count);
}
