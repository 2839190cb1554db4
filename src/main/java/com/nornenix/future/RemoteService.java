package com.nornenix.future;

import java.rmi.Remote;

/**
 * Marker interface. Extending Remote marks implementations as callable through Java RMI.
 */
public interface RemoteService extends Remote {
}
