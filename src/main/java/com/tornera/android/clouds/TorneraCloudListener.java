/*
 * Callback pair: either a JSON result string or an error message.
 */
package com.tornera.android.clouds;

public interface TorneraCloudListener {
    void OnSuccess(String dataJson);
    void OnFailed(String exceptionMsg);
}
