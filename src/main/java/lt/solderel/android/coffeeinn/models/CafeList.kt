/*
 * Wraps a list of cafes in a single Serializable object.
 */
package lt.solderel.android.coffeeinn.models

import java.io.Serializable

class CafeList(val cafeList: List<Cafe>) : Serializable
