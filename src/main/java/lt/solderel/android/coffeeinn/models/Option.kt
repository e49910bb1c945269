/*
 * Size, price and id of a drink option, all nullable; only id is mutable.
 */
package lt.solderel.android.coffeeinn.models

class Option(val size: String? = null, val price: Double? = null, var id: String? = null)
