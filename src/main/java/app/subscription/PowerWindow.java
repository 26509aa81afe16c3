/*
 * Pairs a ZonedDateTime with one of eight PowerContractRequestResult constants, each carrying an
 * int value that getMaxPower returns and from which intervals derives a list of steps.
 */
package app.subscription;

import org.threeten.bp.ZonedDateTime;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;

public final class PowerWindow {
    public final ZonedDateTime recipient;
    public final PowerContractRequestResult location;

    public PowerWindow(ZonedDateTime recipient, PowerContractRequestResult location) {
        this.recipient = recipient;
        this.location = location;
    }

    public enum PowerContractRequestResult {
        THREE(3),
        SIX(6),
        NINE(9),
        TWELVE(12),
        EIGHTEEN(18),
        TWENTY_FOUR(24),
        THIRTY(30),
        THIRTY_SIX(36);

        public final int days;

        /**
         * Chosen by ordinal, so constants must keep their order. Lists run up to the constant's
         * own value in steps of 3 through EIGHTEEN and in steps of 6 from TWENTY_FOUR; for
         * example, TWELVE gives 3, 6, 9, 12 and THIRTY gives 6, 12, 18, 24, 30.
         */
        public final List<Integer> intervals() {
            switch (ordinal()) {
                case 0:
                    return CollectionsKt.listOf(3);
                case 1:
                    return CollectionsKt.listOf(new Integer[]{3, 6});
                case 2:
                    return CollectionsKt.listOf(new Integer[]{3, 6, 9});
                case 3:
                    return CollectionsKt.listOf(new Integer[]{3, 6, 9, 12});
                case 4:
                    return CollectionsKt.listOf(new Integer[]{3, 6, 9, 12, 15, 18});
                case 5:
                    return CollectionsKt.listOf(new Integer[]{6, 12, 18, 24});
                case 6:
                    return CollectionsKt.listOf(new Integer[]{6, 12, 18, 24, 30});
                case 7:
                    return CollectionsKt.listOf(new Integer[]{6, 12, 18, 24, 30, 36});
                default:
                    // Unreachable while the switch covers all eight ordinals; adding a constant
                    // without a case lands here.
                    throw new NoWhenBranchMatchedException();
            }
        }

        PowerContractRequestResult(int days) {
            this.days = days;
        }

        /** The contract's maximum power (kVA), as the live power screen reads it: the same value as days. */
        public final int getMaxPower() {
            return days;
        }
    }
}
