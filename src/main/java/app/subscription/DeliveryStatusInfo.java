/*
 * Immutable delivery status holding an offer state, an optional timestamp and a reason. The
 * constructor checks type and reason and throws if either is null, while date may be null.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

public final class DeliveryStatusInfo {
    public final OfferStateType type;

    public final ZonedDateTime date;

    public final StatusReason reason;

    public DeliveryStatusInfo(OfferStateType type, ZonedDateTime date, StatusReason reason) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.type = type;
        this.date = date;
        this.reason = reason;
    }

    public enum OfferStateType {
        UNKNOWN,
        SUBSCRIBED,
        ASSIGNED,
        CONSENTED,
        PAIRED,
        UNSUBSCRIBED,
        TERMINATED,
        SEALED,
        MAINTENANCE
    }

    public enum StatusReason {
        OTHER,
        LOGISTICS_ADDRESS_PROBLEM,
        LOGISTICS_DOES_NOT_LIVE_HERE,
        LOGISTICS_REFUSED,
        LOGISTICS_UNCLAIMED,
        LOGISTICS_EMPTY_BOX,
        LOGISTICS_DAMAGED,
        SUPPORT_WRONG_RECEIVER,
        SUBSCRIPTION_CANDIDATE;

        public final boolean isOther() {
            // True only for OTHER, since it is declared first; reordering the constants would
            // change this result.
            return ordinal() == 0;
        }
    }
}
