/*
 * Holds a menu group's id, name, description, flags, order and parent group id; every field may be
 * null.
 */
package lt.solderel.android.coffeeinn.models.order.menu

data class Group(
        val id: String?,
        val name: String?,
        val description: String?,
        val isGroupModifier: Boolean?,
        val order: Int?,
        val additionalInfo: String?,
        val parentGroupId: String?)
