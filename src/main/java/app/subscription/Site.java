/*
 * Holds a person's first name, last name and email, any of which may be null, with an AccessToken
 * that must be non-null and, unlike the other three, can be replaced later.
 */
package app.subscription;

import app.tracking.AccessToken;

import kotlin.jvm.internal.Intrinsics;

public final class Site {
    public final String firstName;

    public final String lastName;

    public final String email;

    public AccessToken token;

    public Site(String firstName, String lastName, String email, AccessToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.token = token;
    }
}
