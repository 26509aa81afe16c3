package app.auth;

import a7.a0_2;

import i8.e_2;
import i8.q_2;
import i8.t_2;

import coroutines.context.h_2;

import app.tracking.AccessToken;

public final class AuthCallback implements net.openid.appauth.b_2.a_2 {
    public final AppState owner;
    public final k6.d_2<AppState.SiteToken> emitter;

    public AuthCallback(AppState owner, h_2 emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public final void a(String idToken, String accessToken, net.openid.appauth.c_2 ex) {
        // The auth state is stored before branching, so it is saved on every path, including
        // errors.
        owner.authStore.h(owner.authState);
        if (ex != null) {
            // The exception is delivered as a failure result, not thrown.
            emitter.h(a0_2.e(ex));
        } else if (accessToken != null && idToken != null) {
            Long expiry = owner.authState.c();
            r6.f_2.b(expiry);
            t_2 expi = t_2.L(e_2.t(expiry), q_2.w());
            // Both tokens share the same expiry.
            emitter.h(new AppState.SiteToken(new AccessToken(idToken, expi), new AccessToken(accessToken, expi)));
        } else {
            // Reached when either token is null and there is no exception.
            emitter.h(a0_2.e(new InvalidTokensException()));
        }
    }
}
