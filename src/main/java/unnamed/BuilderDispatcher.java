/*
 * Routes a message data builder into whichever of three event builder types the caller passes, so
 * one adapter serves every event request kind.
 */
package unnamed;

public final class BuilderDispatcher
extends BuilderAdapter {
    @Override
    public final void configureRequest(MessageBase.MessageBuilder messageBuilder, MessageData.MessageDataBuilder messageDataBuilder) {
        if (messageBuilder instanceof AdMediationProto.EventBuilderU.EventBuilderUBuilder) {
            ((AdMediationProto.EventBuilderU.EventBuilderUBuilder)messageBuilder).setData(messageDataBuilder);
        } else if (messageBuilder instanceof AdMediationProto.EventBuilderS.EventBuilderSBuilder) {
            ((AdMediationProto.EventBuilderS.EventBuilderSBuilder)messageBuilder).setData(messageDataBuilder);
        } else if (messageBuilder instanceof AdMediationProto.EventBuilderN.EventBuilderNBuilder) {
            ((AdMediationProto.EventBuilderN.EventBuilderNBuilder)messageBuilder).setData(messageDataBuilder);
        } else {
            // Any other builder type is rejected with an exception rather than ignored, so a new
            // event builder type needs its own branch here.
            throw new IllegalArgumentException("Unknown builder type.");
        }
    }

}
