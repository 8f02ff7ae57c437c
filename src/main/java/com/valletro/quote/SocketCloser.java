/*
 * Closes PushClient's socket on an AsyncJob pool thread, so disconnect returns without waiting for
 * the close.
 */
package com.valletro.quote;

class SocketCloser extends AsyncJob {
    final PushClient owner;

    SocketCloser(PushClient pushClient) {
        super();
        owner = pushClient;
    }

    /**
     * Ignores its arguments and returns null; an absent or already closed socket is left alone,
     * and close errors are swallowed.
     */
    protected Integer closeSocket(Integer... intArray) {
        if (owner.socket != null && !owner.socket.isClosed()) {
            try {
                owner.socket.close();
            } catch (Exception e) {
                // closing errors are ignored
            }
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return closeSocket((Integer[]) params);
    }
    
}
