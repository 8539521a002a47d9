package com.welretia.sdk;

import com.welretia.sdk.server.ICallback;
import com.welretia.sdk.server.json.NewOrderData;

/**
 * The Welretia server's answer to an order request.
 */
public interface INewOrderListener extends ICallback<NewOrderData> {
}
