/*
 * Sends PushClient's queued outbox lines over the socket channel in queue order, checking every
 * 100 ms until running is cleared.
 */
package com.valletro.quote;

import java.nio.ByteBuffer;

class SocketWriter extends Thread {
    final PushClient owner;

    SocketWriter(PushClient pushClient) {
        super();
        owner = pushClient;
    }

    @Override
    public void run() {
        // Any write or sleep exception ends the thread silently; lines removed while channel is
        // null are not written.
        try {
            while (owner.running) {
                while (owner.outbox.size() > 0) {
                    String message = (String) owner.outbox.remove(0);
                    if (owner.channel != null) {
                        ByteBuffer byteBuffer = ByteBuffer.allocate(5120);
                        // Encodes with ISO-8859-1, the same charset run uses for reading, one byte
                        // per char.
                        byteBuffer = ByteBuffer.wrap(message.getBytes("ISO-8859-1"));
                        owner.channel.write(byteBuffer);
                        byteBuffer.flip();
                    }
                }
                Thread.sleep(100L);
            }
        } catch (Exception e) {
            // do nothing
        }
    }
}
