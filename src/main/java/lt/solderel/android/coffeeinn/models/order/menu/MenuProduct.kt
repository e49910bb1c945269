/*
 * Models one menu product as an immutable value, with required id, name, price, sizes and stock
 * flag and many nullable details.
 */
package lt.solderel.android.coffeeinn.models.order.menu

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if its GroupModifier and Size elements are
 * serializable too.
 */
data class MenuProduct(
    val id: String,
    val name: String,
    val groupId: String?,
    val description: String?,
    val additionalInfo: String?,
    val type: String?,
    val orderItemType: String?,
    val order: Int?,
    val code: String?,
    val image: String?,
    val useMultiSize: Boolean,
    val groupModifiers: List<GroupModifier>,
    val price: Double,
    val sizes: List<Size>,
    val size: String?,
    val unit: String?,
    val weight: Double?,
    val categories: List<String>? = listOf(),
    val labels: List<String>?,
    val outOfStock: Boolean
) : Serializable
