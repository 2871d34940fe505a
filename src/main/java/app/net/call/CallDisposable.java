package app.net.call;

import p.j0.e.g;
import p.j0.f.h;
import p.z;

/**
 * Disposable for RxJava2. Disposing of a subscription will cancel the underlying network call as well.
 */
public final class CallDisposable implements m.b.g.b {

    public final p.e call;

    /**
     * @param marker not used
     */
    public CallDisposable(p.e call, EmptyMarker marker) {
        this.call = call;
    }

    @Override
    public void a() {
        // flag the call as canceled and abort the pending stream, if any
        h canceller = ((z) call).c;
        // The flag is set even when canceller.d is null, and a call that is not a z fails the cast
        // with ClassCastException.
        canceller.f = true;
        g pending = canceller.d;
        if (pending != null) {
            pending.a();
        }
    }
}
