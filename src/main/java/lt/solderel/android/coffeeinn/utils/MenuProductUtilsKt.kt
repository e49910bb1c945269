@file:JvmName("MenuProductUtilsKt")

package lt.solderel.android.coffeeinn.utils

import lt.solderel.android.coffeeinn.fragments.order.product.CafeSize
import lt.solderel.android.coffeeinn.models.order.menu.ChildModifier
import lt.solderel.android.coffeeinn.models.order.menu.GroupModifier
import lt.solderel.android.coffeeinn.models.order.menu.Menu
import lt.solderel.android.coffeeinn.models.order.menu.MenuProduct
import lt.solderel.android.coffeeinn.models.order.menu.ModifierType
import lt.solderel.android.coffeeinn.models.order.menu.Size
import lt.solderel.android.coffeeinn.models.order.productDisplay.GroupModifierDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.MenuItemType
import lt.solderel.android.coffeeinn.models.order.productDisplay.ModifierDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.ProductDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.SizeDisplay

// This function takes a menu and a product id and returns a ProductDisplay object.
fun Menu.toProductDisplay(
    productId: String
): ProductDisplay {
    // Find the product in the menu with the given id.
    val product = products.filter { it.id == productId }[0]

    // Convert the product's group modifiers to GroupModifierDisplay objects.
    val groupModifierList: List<GroupModifierDisplay> =
        product.groupModifiers.toGroupModifierDisplay(this, product)

    // Convert the product's sizes to SizeDisplay objects.
    val sizeList: List<SizeDisplay> = product.sizes.toSizeDisplay(this)

    // Return a new ProductDisplay object.
    return ProductDisplay(
        product.id,
        product.name,
        product.groupId,
        product.description,
        product.additionalInfo,
        // Determine the MenuItemType based on the product's order item type.
        MenuItemType.fromString(product.orderItemType),
        product.image,
        // True if there are two or more sizes available.
        sizeList.size >= 2,
        // The list of GroupModifierDisplay objects.
        groupModifierList,
        product.price,
        // The list of SizeDisplay objects.
        sizeList,
        null,
        product.unit,
        product.weight,
        emptyList(),
        product.labels
    )
}

/**
 * Builds displays from product.groupModifiers and skips entries without an id. A group missing
 * from menu.groups gets an empty name.
 */
fun List<GroupModifier>.toGroupModifierDisplay(
    menu: Menu,
    product: MenuProduct
): List<GroupModifierDisplay> {
    // Initialize the list to store the GroupModifierDisplay objects.
    val groupMod: MutableList<GroupModifierDisplay> = mutableListOf()
    // Iterate over the product's GroupModifier objects.
    product.groupModifiers.forEach { groupModifier ->
        // Check if the group modifier has an id.
        if (groupModifier.id != null) {
            // Find the group with the same id as the group modifier.
            val group = menu.groups?.firstOrNull { it?.id == groupModifier.id }

            // Create a new GroupModifierDisplay object with the properties of the group modifier and the group.
            groupMod.add(
                GroupModifierDisplay(
                    id = groupModifier.id,
                    name = group?.name ?: "",
                    minAmount = groupModifier.minAmount,
                    maxAmount = groupModifier.maxAmount,
                    defaultAmount = groupModifier.defaultAmount,
                    isRequired = groupModifier.required,
                    modifierType = groupModifier.modifierType.toModifierType(),
                    childModifiersHaveMinMaxRestrictions = groupModifier.childModifiersHaveMinMaxRestrictions,
                    childModifiers = groupModifier.childModifiers.toModifierDisplay(
                        menu = menu,
                        product = product,
                        groupModId = groupModifier.id
                    ),
                    weight = product.weight,
                    unit = product.unit
                )
            )
        }
    }
    // Return the list of GroupModifierDisplay objects.
    return groupMod
}

/**
 * Only group modifiers whose id equals groupModId are walked, and all their children are
 * converted.
 */
fun List<ChildModifier>.toModifierDisplay(
    menu: Menu,
    product: MenuProduct,
    groupModId: String
): List<ModifierDisplay> {
    // Initialize the list to hold the resulting modifier displays
    val mod = mutableListOf<ModifierDisplay>()
    // Find the modifier related to the given group modifier id
    val modId = product.groupModifiers.filter { it.id == groupModId }
    // menu.products.first throws NoSuchElementException when a child id has no matching product.
    modId.forEach { modifier ->
        // Iterate over each child modifier of the current modifier
        modifier.childModifiers.forEach { child ->
            // Find the product for the current child modifier
            val foundProd = menu.products.first { it.id == child.id }
            val groupName =
                menu.groups?.firstOrNull { it?.id == foundProd.groupId }?.name ?: ""

            // A child is kept only when its product's groupId equals the group modifier id. Other
            // children are dropped.
            if (foundProd.groupId == modifier.id) {
                // Single-size products take their own price. Multi-size ones are typed CoffeeBeans
                // only when the group's modifierType maps to it, otherwise Default.
                if (!foundProd.useMultiSize) {
                    // Create modifier for standard product
                    mod.add(createStandardModifier(foundProd, groupName, child))
                } else if (modifier.modifierType.toModifierType() == ModifierType.CoffeeBeans) {
                    // Create modifier for multi-size product with specific type
                    mod.add(
                        createModifiersForMultiSize(
                            foundProd,
                            groupName,
                            child,
                            ModifierType.CoffeeBeans
                        )
                    )
                } else {
                    // Create modifier for multi-size product with default type
                    mod.add(
                        createModifiersForMultiSize(
                            foundProd,
                            groupName,
                            child,
                            ModifierType.Default
                        )
                    )
                }
            }
        }
    }
    // Return the resulting list of modifier displays
    return mod
}

// Create a modifier for a multi-size product
private fun createModifiersForMultiSize(
    foundMod: MenuProduct,
    groupName: String,
    childModifier: ChildModifier,
    modifierType: ModifierType
): ModifierDisplay {
    // Map the product's sizes to a list of size/price pairs
    val modSizes = foundMod.sizes.map { it.sizeId to it.price }
    // modSizes[0] throws on a product with no sizes. sizeId stays null, so every size shares one
    // modifier id.
    return returnModifierDisplay(
        // No size id; the price of the first size is used
        mod = childModifier,
        name = foundMod.name,
        price = modSizes[0].second,
        groupModId = foundMod.groupId ?: "",
        // Pass the list of sizes and prices for this modifier
        sizes = modSizes,
        weight = foundMod.weight.toString(),
        unit = foundMod.unit,
        modifierType = modifierType
    )
}

// Create a modifier for a standard product
private fun createStandardModifier(
    foundMod: MenuProduct,
    groupName: String,
    childModifier: ChildModifier
): ModifierDisplay {
    // This uses the product's base price, with no size list and the Default type.
    return returnModifierDisplay(
        // Use the default size id, name, and price for this modifier
        mod = childModifier,
        name = foundMod.name,
        price = foundMod.price,
        groupModId = foundMod.groupId ?: "",
        weight = foundMod.weight.toString(),
        unit = foundMod.unit,
    )
}

/**
 * Adds groupName as a prefix only when name doesn't already contain it. With groupName "Milk" and
 * size "L", "Oat Milk" gives "Oat Milk - L" and "Oat" gives "Milk Oat - L".
 */
fun returnModifierName(groupName: String, name: String, sizeLabel: String?): String {
    return if (name.contains(groupName)) {
        if (sizeLabel != null) {
            "$name - $sizeLabel"
        } else name
    } else {
        if (sizeLabel != null) {
            "$groupName $name - $sizeLabel"
        } else "$groupName $name"
    }
}

// This function returns a list of SizeDisplay objects from a list of Size objects and a Menu object.
fun List<Size>?.toSizeDisplay(
    menu: Menu
): List<SizeDisplay> {
    // Create a mutable list of SizeDisplay objects to store the result.
    val sizeDisplayList: MutableList<SizeDisplay> = mutableListOf()

    // Check if the size list is not null.
    if (this != null) {
        // Iterate over each size in the list.
        this.forEach { size ->
            // Find the size in menu.sizes that has the same id.
            val foundSize = menu.sizes.firstOrNull {
                // A size missing from menu.sizes gets an empty name and CafeSize.None. A null
                // receiver returns an empty list.
                it.sizeId == size.sizeId
            }
            // id and sizeId both hold the product size's sizeId, and price comes from the product
            // size, not the menu size.
            sizeDisplayList += SizeDisplay(
                // Set the id of the SizeDisplay object.
                productId = size.sizeId,
                // Set the sizeId of the SizeDisplay object.
                sizeId = size.sizeId,
                // Set the name of the SizeDisplay object to the name of the foundSize object, or an empty string if foundSize is null.
                sizeLabel = foundSize?.name ?: "",
                // Set the price of the SizeDisplay object to the price of the size object.
                price = size.price,
                // Set the label of the SizeDisplay object to the cafe size of the foundSize object.
                cafeSize = returnCafeSize(foundSize?.name ?: ""),
            )
        }
    }

    // Return the sizeDisplayList.
    return sizeDisplayList
}

fun returnModifierDisplay(
    sizeId: String? = null,
    mod: ChildModifier,
    name: String,
    price: Double,
    groupModId: String,
    sizes: List<Pair<String, Double>> = emptyList(),
    weight: String,
    unit: String?,
    modifierType: ModifierType = ModifierType.Default
): ModifierDisplay {
    // The id joins mod.id and sizeId with "-". For mod id 7 and size id 2 it is "7-2", and a null
    // sizeId is written as "null". required defaults to false when the child leaves it null.
    return ModifierDisplay(
        additionalId = "${mod.id}-$sizeId",
        id = mod.id,
        sizeId = sizeId,
        groupId = groupModId,
        minAmount = mod.minAmount,
        maxAmount = mod.maxAmount,
        isRequired = mod.required ?: false,
        defaultAmount = mod.defaultAmount,
        price = price,
        name = name,
        sizes = sizes,
        modifierType = modifierType,
        weight = weight,
        unit = unit
    )
}

/**
 * Only single-letter L, M or S match, in either case. A name such as "Large" gives CafeSize.None.
 */
fun returnCafeSize(label: String): CafeSize {
    return when (label) {
        "L", "l" -> CafeSize.L
        "M", "m" -> CafeSize.M
        "S", "s" -> CafeSize.S
        else -> CafeSize.None
    }
}
