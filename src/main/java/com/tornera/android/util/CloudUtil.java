/*
 * Declares an empty public class that has no fields, methods or behaviour.
 */
package com.tornera.android.util;

public class CloudUtil {
}
