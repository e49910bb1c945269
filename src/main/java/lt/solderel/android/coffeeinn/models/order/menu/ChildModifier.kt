/*
 * Holds a child modifier's id, min, max and default amounts; required may be null.
 */
package lt.solderel.android.coffeeinn.models.order.menu

import java.io.Serializable

data class ChildModifier(
        val id: String,
        val minAmount: Int,
        val maxAmount: Int,
        val required: Boolean?,
        val defaultAmount: Int,
) : Serializable
