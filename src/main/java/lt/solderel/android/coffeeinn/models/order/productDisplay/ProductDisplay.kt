/*
 * Holds one menu product's display data: names and texts, image, item type, base price, group
 * modifiers, optional sizes with size, unit and weight, and optional categories and labels;
 * categories defaults to an empty list.
 */
package lt.solderel.android.coffeeinn.models.order.productDisplay

data class ProductDisplay(
        val productId : String,
        val name : String,
        val groupId : String?,
        val description : String?,
        val additionalInfo : String?,
        val orderItemType: MenuItemType,
        val image: String?,
        val useMultiSize : Boolean,
        val groupModifiers : List<GroupModifierDisplay>,
        val price : Double,
        val sizes: List<SizeDisplay>?,
        val size: String?,
        val unit: String?,
        val weight: Double?,
        val categories : List<String>? =  listOf<String>(),
        val labels : List<String>?
) {
}
