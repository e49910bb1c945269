/*
 * Describes one modifier group for display: its amount limits, whether it is required, its
 * ModifierType and the ModifierDisplay children it holds.
 */
package lt.solderel.android.coffeeinn.models.order.productDisplay

import lt.solderel.android.coffeeinn.models.order.menu.ModifierType

/**
 * minAmount, maxAmount and defaultAmount are plain Ints with no check between them here; weight
 * and unit are nullable and may be absent.
 */
data class GroupModifierDisplay(val id: String,
                                val name: String,
                                val minAmount: Int,
                                val maxAmount: Int,
                                val defaultAmount: Int,
                                val isRequired: Boolean,
                                val modifierType: ModifierType,
                                val childModifiersHaveMinMaxRestrictions: Boolean,
                                val childModifiers: List<ModifierDisplay>,
                                val weight: Double?,
                                val unit: String?)
