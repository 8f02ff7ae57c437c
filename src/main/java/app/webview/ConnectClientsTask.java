/*
 * Checks whether the app's Google Play services clients can be connected and then starts
 * connecting them, running on a worker thread. Clients that need Play services and whose state is
 * not optional are "required" and must all report availability 0. If there are none, one other
 * client reporting 0 is enough. On failure a ConnectionErrorReport is posted to the owner's host.
 * On success the sign-in client connects first, then each client either connects directly or has a
 * ClientConnectRequest posted.
 */
package app.webview;

import android.support.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GoogleApiAvailabilityCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConnectClientsTask
  extends ConnectingStep
{
  /**
   * Keyed by client; each value gives that client's optional flag and is also the callbacks object
   * passed when connecting it.
   */
  private final Map<Api.Client, ClientState> clientCallbacks;
  final zaak owner;
  
  public ConnectClientsTask(zaak owner, Map clientCallbacks)
  {
    super(owner);
    this.owner = owner;
    this.clientCallbacks = clientCallbacks;
  }
  
  @Override
  @WorkerThread
  public final void runStep()
  {
    GoogleApiAvailabilityCache cache = new GoogleApiAvailabilityCache(zaak.getAvailability(owner));
    List<Api.Client> requiredClients = new ArrayList<>();
    List<Api.Client> otherClients = new ArrayList<>();
    for (Api.Client client : clientCallbacks.keySet())
    {
      if (client.requiresGooglePlayServices() && !clientCallbacks.get(client).optional) {
        requiredClients.add(client);
      } else {
        otherClients.add(client);
      }
    }
    // Starts at -1, so an empty client map leaves it there and reports an error with code -1.
    int i = -1;
    if (requiredClients.isEmpty())
    {
      // one available client among the others is enough
      for (Api.Client client : otherClients)
      {
        i = cache.getClientAvailability(zaak.getContext(owner), client);
        // Stops at the first available client, so a later unavailable one cannot overwrite the 0.
        if (i == 0) {
          break;
        }
      }
    }
    else
    {
      // every required client has to be available
      for (Api.Client client : requiredClients)
      {
        i = cache.getClientAvailability(zaak.getContext(owner), client);
        // Stops at the first failure and keeps that client's code for the error report.
        if (i != 0) {
          break;
        }
      }
    }
    if (i != 0)
    {
      zaak.getHost(owner).post(new ConnectionErrorReport(this, owner, new ConnectionResult(i, null)));
      return;
    }
    // The sign-in client connects before the other clients.
    if (zaak.hasSignInClient(owner)) {
      zaak.getSignInClient(owner).connect();
    }
    for (Api.Client client : clientCallbacks.keySet())
    {
      BaseGmsClient.ConnectionProgressReportCallbacks callbacks = clientCallbacks.get(client);
      // Uses the same availability cache as the check above. A client that needs Play services but
      // is unavailable can still reach here if it was optional, and it is handed to the host
      // instead of connecting directly.
      if (client.requiresGooglePlayServices() && cache.getClientAvailability(zaak.getContext(owner), client) != 0) {
        zaak.getHost(owner).post(new ClientConnectRequest(this, owner, callbacks));
      } else {
        client.connect(callbacks);
      }
    }
  }
}
