/*
 * ApiException fixed to status code -1, whose message is built from the ReviewErrorMessages tables
 * at construction.
 */
package review;

import com.google.android.gms.common.api.Status;

import app.review.ReviewErrorMessages;
import com.google.android.gms.common.api.ApiException;

import java.util.Locale;

public final class ReviewErrorException extends ApiException {
  public ReviewErrorException() {
    // The message is "Review Error(-1): " followed by the text registered for -1 and a
    // documentation anchor named by errorCodeNames. When errorMessages has no entry for -1, that
    // suffix is empty.
    super(
        new Status(
            -1,
            String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                Integer.valueOf(-1),
                (!ReviewErrorMessages.errorMessages.containsKey(Integer.valueOf(-1)))
                    ? ""
                    : (String) ReviewErrorMessages.errorMessages.get(Integer.valueOf(-1))
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + ((String) ReviewErrorMessages.errorCodeNames.get(Integer.valueOf(-1)))
                        + ")")));
  }
}
