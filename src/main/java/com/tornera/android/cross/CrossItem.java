/*
 * Declares an empty class that holds no fields or methods.
 */
package com.tornera.android.cross;

public class CrossItem {
}
