package userspace;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.userSpace.UIUserService;

import app.routing.CoroutineUtils;
import functions.Function0;
import internal.Lambda;
import kotlin.Unit;

/**
 * A zero-argument function that navigates from the user space to the not-qualified screen.
 */
public final class NavigateToNotQualified extends Lambda implements Function0 {
    public final UIUserService service;

    public final Object invoke() {
        /**
         * Navigates to the not-qualified screen.
         */
        androidx.activity.m_2.f(
                CoroutineUtils.findNavController(
                        service.V(),
                        R.id.nav_host_fragment),
                R.id.action_UIUserSpace_to_UINotQualified,
                null);

        // It has no result, so it returns Unit.INSTANCE, as Function0 callers expect.
        return Unit.INSTANCE;
    }

    public NavigateToNotQualified(final UIUserService service) {
        super(0);
        this.service = service;
    }
}
