/*
 * Immutable pairing of a token string with the time it was created; the constructor accepts either
 * value as null.
 */
package app.tracking;

import org.threeten.bp.ZonedDateTime;

public final class AccessToken
{
    public final String token;
    public final ZonedDateTime createdAt;

    public AccessToken (String token, ZonedDateTime createdAt)
    {
        this.token = token;
        this.createdAt = createdAt;
    }

}
