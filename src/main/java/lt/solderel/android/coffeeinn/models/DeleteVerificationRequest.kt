/*
 * Immutable pair of an id and a verification type string.
 */
package lt.solderel.android.coffeeinn.models

data class DeleteVerificationRequest(
    val id: String,
    val verificationType: String
)
