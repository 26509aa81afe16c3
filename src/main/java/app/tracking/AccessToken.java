package app.tracking;

import i8.t_2;

/**
 * This is an immutable pair of a token and its creation time, and neither field is checked for
 * null.
 */
public final class AccessToken
{
    public final String token;
    public final t_2 createdAt;

    public AccessToken (String token, t_2 createdAt)
    {
        this.token = token;
        this.createdAt = createdAt;
    }

}
