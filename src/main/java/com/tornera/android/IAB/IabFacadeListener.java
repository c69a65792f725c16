/*
 * Callbacks through which IabFacade reports purchase success, existing ownership, non-ownership or
 * failure.
 */
package com.tornera.android.IAB;

public interface IabFacadeListener {
    void OnIabSuccess(String point);
    void OnIabAlreadPurched(String point);
    void OnIabNotPurched(String point);
    void OnIabFailed(String err);
}
