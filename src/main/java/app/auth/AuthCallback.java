/*
 * Receives the outcome of an AppAuth token action and resumes a suspended caller with it. An
 * exception resumes the caller with that failure. When both an ID token and an access token
 * arrive, both are wrapped with the same expiry, read from the auth state and converted to the
 * system time zone. Any other combination fails with InvalidTokensException.
 */
package app.auth;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import app.tracking.AccessToken;

public final class AuthCallback implements AuthState.AuthStateAction {
    public final AppState owner;
    public final Continuation<AppState.SiteToken> emitter;

    public AuthCallback(AppState owner, Continuation<AppState.SiteToken> emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public final void execute(String idToken, String accessToken, AuthorizationException ex) {
        // Saved before branching, so the updated state is stored whether the action succeeded or
        // failed.
        owner.getAuthStore().saveAuthState(owner.getAuthState());
        if (ex != null) {
            emitter.resumeWith(ResultKt.createFailure(ex));
        } else if (accessToken != null && idToken != null) {
            Long expiry = owner.getAuthState().getAccessTokenExpirationTime();
            r6.f_2.b(expiry);
            ZonedDateTime expi = ZonedDateTime.ofInstant(Instant.ofEpochMilli(expiry), ZoneId.systemDefault());
            emitter.resumeWith(new AppState.SiteToken(new AccessToken(idToken, expi), new AccessToken(accessToken, expi)));
        } else {
            emitter.resumeWith(ResultKt.createFailure(new InvalidTokensException()));
        }
    }
}
