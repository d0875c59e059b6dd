/*
 * Runnable queued by RequestCallback when OkHttp reports a transport failure; it logs the message
 * and forwards the exception to the owner's callback, flagged as a network error.
 */
package app.net;

import app.util3.LogUtil;

import java.io.IOException;

public class FailureTask implements Runnable {
    public final RequestCallback owner;
    public final IOException exception;

    public FailureTask(RequestCallback owner, IOException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    public void run() {
        LogUtil.info("type:" + this.owner.type + "   Failure:" + this.exception.getMessage());
        this.owner.callback.onFailure(this.owner.type, true, this.exception);
    }
}
