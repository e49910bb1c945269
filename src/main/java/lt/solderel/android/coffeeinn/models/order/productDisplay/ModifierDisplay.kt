/*
 * Holds one modifier's display data (amount limits, required flag, price, name, type, weight) and
 * its size list as id and price pairs, with shortcuts to the first two sizes.
 */
package lt.solderel.android.coffeeinn.models.order.productDisplay

import lt.solderel.android.coffeeinn.models.order.menu.ModifierType

data class ModifierDisplay (
        val additionalId : String,
        val id : String,
        val sizeId : String?,
        val groupId : String?,
        val minAmount : Int,
        val maxAmount : Int,
        val isRequired : Boolean,
        val defaultAmount : Int,
        val price : Double,
        val name : String,
        val sizes : List<Pair<String,Double>>,
        val modifierType: ModifierType,
        val weight : String,
        val unit : String?
        ) {

        /**
         * Reads sizes[0], so it throws when sizes is empty.
         */
        val firstSizeId: String
                get() = sizes[0].first
        val firstSizePrice : Double
                get() = sizes[0].second

        /**
         * Needs at least two entries in sizes, or it throws.
         */
        val secondSizeId : String
                get() = sizes[1].first
        val secondSizePrice : Double
                get() = sizes[1].second

        fun returnUnit(): String {
                return "$weight $unit"
        }
}
