package unnamed;

/**
 * Builds StbProfileChannel instances as ProgramItem.
 */
public final class ItemFactory implements ProgramFactory {
    @Override
    public final ProgramItem create(ProfileData profile, int channelNum, int serviceId) {
        ProgramItem program = new StbProfileChannel();
        program.setProfile(profile);
        // channelNum is passed to setType and serviceId to setChannelNum, in that order.
        program.setType(channelNum);
        program.setChannelNum(serviceId);
        // The profile's loaded list of channel players gets the new one, as a later lookup reads that list.
        profile.getChannelList().add((StbProfileChannel) program);
        return program;
    }
}
