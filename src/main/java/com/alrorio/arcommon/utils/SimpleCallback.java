package com.alrorio.arcommon.utils;

/**
 * What OKHttpUtil hands a reply to, on the main thread.
 */
public abstract class SimpleCallback<T> {

    /**
     * The reply's body parsed into getClazz().
     */
    protected abstract void onResponse(T response);

    /**
     * The call failed or the server answered with an unsuccessful status.
     */
    protected abstract void onErrorResponse();

    protected abstract Class<T> getClazz();
}
