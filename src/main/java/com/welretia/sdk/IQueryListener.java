/*
 * Receives queryInventory's Inventory, or an error message on failure.
 */
package com.welretia.sdk;

import com.welretia.sdk.server.ICallback;
import com.welretia.sdk.server.Inventory;

public interface IQueryListener extends ICallback<Inventory> {
}
