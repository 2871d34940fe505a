package app.net.call;

import p.u;

/**
 * Only referenced as the type of the unused second parameter of {@link CallDisposable}'s constructor.
 */
public final class EmptyMarker implements u {
}
