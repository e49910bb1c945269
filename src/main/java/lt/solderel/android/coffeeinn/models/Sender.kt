/*
 * Contact details of a gift sender; each field may be null.
 */
package lt.solderel.android.coffeeinn.models

class Sender(
    val email: String? = null,
    val phone: String? = null,
    val name: String? = null)
