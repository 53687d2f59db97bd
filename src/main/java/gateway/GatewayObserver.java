package gateway;

import callback.ResultCallback;

/**
 * Base of the screens' gateway observers: the ResultCallback they hand to the AppUtils starters,
 * each forwarding the result to its activity's handler.
 */
public abstract class GatewayObserver implements ResultCallback {
}
