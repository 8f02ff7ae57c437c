/*
 * Receives PushClient's connection events and its live quote and index maps whenever they change.
 */
package com.valletro.quote;

import java.util.EventListener;
import java.util.HashMap;

public interface PushListener extends EventListener {

    void onIndicesUpdated(HashMap indices);

    void onQuotesUpdated(HashMap quotes);

    void onConnected();

    void onDisconnected();
}
