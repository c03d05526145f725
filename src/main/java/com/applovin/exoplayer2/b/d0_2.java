package com.applovin.exoplayer2.b;

/**
 * Runnable that hands an exception to a dispatcher. Type 0 reaches the listener's b(Exception);
 * any other type reaches c(Exception).
 */
public final class d0_2 implements Runnable {

    /** Selects the action performed by {@link #run()}. */
    public final int b;
    public final g_2.a_2 c;
    public final Exception d;
    public d0_2(g_2.a_2 listener, Exception exception, int type) {
        this.b = type;
        this.c = listener;
        this.d = exception;
    }
    @Override
    public final void run() {
        int type = this.b;
        Exception exception = this.d;
        g_2.a_2 listener = this.c;
        switch (type){
            case 0:
            {
                g_2.a_2.d(listener, exception);
                return;
            }
            default:
            {
                g_2.a_2.a(listener, exception);
                return;
            }
        }
    }
}
