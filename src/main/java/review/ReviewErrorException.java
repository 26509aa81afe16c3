package review;

import com.google.android.gms.common.api.Status;

import errors.ReviewErrorMessages;
import api.PlayCoreException;

import java.util.Locale;

public final class ReviewErrorException extends PlayCoreException {
  public ReviewErrorException() {
    // Every instance carries the fixed code -1; the message part is empty when no entry for -1
    // exists, otherwise it appends the name and a reference link.
    super(
        new Status(
            String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                Integer.valueOf(-1),
                (!ReviewErrorMessages.MESSAGES.containsKey(Integer.valueOf(-1)))
                    ? ""
                    : (String) ReviewErrorMessages.MESSAGES.get(Integer.valueOf(-1))
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + ((String) ReviewErrorMessages.CODE_NAMES.get(Integer.valueOf(-1)))
                        + ")"),
            -1));
  }
}
