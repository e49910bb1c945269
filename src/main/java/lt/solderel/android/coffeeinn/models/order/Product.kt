package lt.solderel.android.coffeeinn.models.order

import android.util.Log
import lt.solderel.android.coffeeinn.models.order.menu.ModifierType

data class Product(
    val productId: String,
    val image: String?,
    var sizeId: String?,
    val name: String,
    var price: Double,
    var quantity: Int,
    val modifiers: MutableList<Modifier>
) {
    /**
     * The getter rebuilds the key from current fields on every read, so assigned values are
     * ignored.
     */
    @Transient
    var inCartId = ""
        get() = generateUniqueKey(this)

    @Transient
    var sizeLabel = ""

    // Unique key generation based on productId, sizeId, and modifiers
    private fun generateUniqueKey(product: Product): String {
        // Sorting by productId makes the key independent of modifier order. Example: "p1", size
        // "s", modifiers b(s2,1) and a(null,2) give "p1-s-a-null-2-b-s2-1".
        return if (product.modifiers.isEmpty()) {
            // Key is just productId and sizeId (if present)
            if (product.sizeId.isNullOrEmpty()) {
                product.productId
            } else {
                "${product.productId}-${product.sizeId}"
            }
        } else {
            // Key includes productId, sizeId, and a sorted list of modifiers
            val basic = "${product.productId}-${product.sizeId}"
            val modifiersKey = product.modifiers
                .sortedBy { it.productId }
                .joinToString("-") { "${it.productId}-${it.sizeId}-${it.quantity}" }

            "$basic-$modifiersKey"
        }
    }

    // Function to add a new modifier or increase the quantity of an existing one
    fun addModifier(modifier: Modifier) {
        // A modifier is merged only when both productId and sizeId match; merging changes this
        // product's inCartId.
        val existingModifier = modifiers.firstOrNull { it.productId == modifier.productId && it.sizeId == modifier.sizeId }

        if (existingModifier != null) {
            // If modifier already exists, just update the quantity
            existingModifier.quantity += modifier.quantity
        } else {
            // Otherwise, add the new modifier
            modifiers.add(modifier)
        }
    }

    // Function to remove a modifier
    fun removeModifier(modifier: Modifier) {
        if (modifiers.contains(modifier)) {
            // Only the first equal element is removed.
            modifiers.remove(modifier)
        }
    }

    fun removeCoffeeBean(beanId: String){
        // Matches on productId alone, whatever the size; the list is unchanged when nothing
        // matches.
        val selectedModifier = modifiers.firstOrNull{it.productId == beanId }
        modifiers.remove(selectedModifier)
        Log.d("ALEX" , "removed")
        for(m in modifiers){
            Log.d("ALEXmodlist", "${m.name} \\ ${m.productId} \\ ${m.sizeId}")
        }
    }

    // Function to return a description of the product including selected modifiers
    fun returnDescription(_sizeLabel: String? = null): String {
        // An explicit argument, even an empty one, overrides the stored sizeLabel.
        val size = _sizeLabel ?: this.sizeLabel
        return if (size.isNotEmpty()) {
            "$size, ${modifiers.filter { it.name != null }.joinToString { "${it.name} (${it.quantity})" }}".removeSuffix(", ")
        } else {
            modifiers.filter { it.name != null }.joinToString { "${it.name} (${it.quantity})" }
        }
    }

    // Returns the total price including the base product, modifiers, and their quantities
    fun getTotalProductPrice(): Double {
        // Base product price * quantity
        var totalPrice = this.price * this.quantity

        // Add modifier prices based on their quantities and whether they're CoffeeBeans
        for (modifier in modifiers) {
            // Price 3.0, quantity 2, syrup 0.5 ×3, beans 1.0 ×2: 6 + 3 + 2 = 11.0.
            totalPrice += if (modifier.modifierType == ModifierType.CoffeeBeans) {
                // For CoffeeBeans, multiply only by product quantity
                modifier.price * this.quantity
            } else {
                // For other modifiers, multiply by both modifier quantity and product quantity
                modifier.price * modifier.quantity * this.quantity
            }
        }

        return totalPrice
    }

    // Returns the total price for a single product + modifiers
    fun getProductPrice(): Double {
        // Base product price
        var totalPrice = this.price

        // Add modifier prices: as in getTotalProductPrice, CoffeeBeans once, other modifiers by
        // their quantity; the product quantity is left out.
        for (modifier in modifiers) {
            totalPrice += if (modifier.modifierType == ModifierType.CoffeeBeans) {
                modifier.price
            } else {
                modifier.price * modifier.quantity
            }
        }

        return totalPrice
    }

    // Returns a deep copy of the product
    fun returnProduct(): Product {
        // sizeLabel is not carried over, so the copy starts with an empty label.
        return Product(
            productId = this.productId,
            image = this.image,
            sizeId = this.sizeId,
            name = this.name,
            price = this.price,
            quantity = this.quantity,
            modifiers = this.modifiers.map { it.returnModifier() }.toMutableList()
        )
    }
}
