/*
 * Holds a modifier group's amount limits and its child modifiers; when a Kotlin constructor call
 * omits required or childModifiersHaveMinMaxRestrictions, each is false.
 */
package lt.solderel.android.coffeeinn.models.order.menu

import java.io.Serializable

data class GroupModifier(
        val id: String?,
        val minAmount: Int,
        val maxAmount: Int,
        val modifierType: String?,
        val defaultAmount: Int,
        val required: Boolean = false,
        val childModifiersHaveMinMaxRestrictions: Boolean = false,
        val childModifiers: List<ChildModifier>,
) : Serializable
