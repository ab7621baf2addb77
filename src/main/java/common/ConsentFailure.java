/*
 * Wraps a code and message into one ConsentFormError at construction, and toError returns that
 * same instance every time.
 */
package common;

import consentapi.ConsentFormError;

public final class ConsentFailure {
    private final ConsentFormError error;

    public ConsentFailure(int code, String message) {
        this.error = new ConsentFormError(code, message);
    }

    public final ConsentFormError toError() {
        return error;
    }
}
