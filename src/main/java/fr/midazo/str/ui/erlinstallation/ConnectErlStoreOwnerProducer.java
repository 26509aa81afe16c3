/*
 * Wraps ConnectErlOwnerProducer and casts its result to ViewModelStoreOwner. If that result has
 * another type, a ClassCastException is thrown when the shared Lazy is first read.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConnectErlStoreOwnerProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ConnectErlStoreOwnerProducer(ConnectErlOwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
