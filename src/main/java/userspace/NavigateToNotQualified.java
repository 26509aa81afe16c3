/*
 * Zero-argument function that navigates from the user space to the not-qualified screen and then
 * returns Unit. It uses the navigation controller of the nav host fragment found from the
 * service's view.
 */
package userspace;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.userSpace.UIUserService;

import utils.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigateToNotQualified extends Lambda<Unit> implements Function0<Unit> {
    public final UIUserService service;

    public final Unit invoke() {
        /**
         * Navigates to the not-qualified screen.
         */
        CoroutineUtils.findNavController(
                        service.V(),
                        R.id.nav_host_fragment).navigate(
                R.id.action_UIUserSpace_to_UINotQualified,
                null);

        return Unit.INSTANCE;
    }

    public NavigateToNotQualified(final UIUserService service) {
        // Arity 0 matches Function0.
        super(0);
        this.service = service;
    }
}
