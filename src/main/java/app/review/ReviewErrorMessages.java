/*
 * Two static lookup tables keyed by the same Integer codes -1, -2 and -100: one maps each code to
 * a readable explanation, the other to a constant-style name. Both are raw HashMaps, so get
 * returns Object, and any other code gives null.
 */
package app.review;

import java.util.HashMap;

public final class ReviewErrorMessages
{
    public final static HashMap errorMessages;
    public final static HashMap errorCodeNames;

    static {
        errorMessages = new HashMap<>();
        errorMessages.put(-1, "The Play Store app is either not installed or not the official version.");
        errorMessages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        errorMessages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

        errorCodeNames = new HashMap<>();
        errorCodeNames.put(-1, "PLAY_STORE_NOT_FOUND");
        errorCodeNames.put(-2, "INVALID_REQUEST");
        errorCodeNames.put(-100, "INTERNAL_ERROR");
    }
}
