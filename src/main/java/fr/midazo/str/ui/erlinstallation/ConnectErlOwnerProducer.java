/*
 * Supplies the view model owner for UIConnectErl: invoke calls X() on the captured fragment, calls
 * X() again on that result, and returns it as is.
 */
package fr.midazo.str.ui.erlinstallation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConnectErlOwnerProducer extends Lambda implements Function0 {
    public final UIConnectErl connectErl;

    public ConnectErlOwnerProducer(UIConnectErl erl) {
        super(0);
        this.connectErl = erl;
    }

    @Override
    public final Object invoke() {
        return this.connectErl.requireParentFragment().requireParentFragment();
    }
}
