/*
 * Shows a fixed list of drinks as RecyclerView rows, each with a name and an icon. A tap on a row
 * becomes a DrinkEvent posted on the default EventBus, so whichever subscriber is registered
 * handles the selection.
 */
package lt.solderel.android.coffeeinn.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemDrinkBinding
import lt.solderel.android.coffeeinn.events.DrinkEvent
import lt.solderel.android.coffeeinn.models.Drink
import org.greenrobot.eventbus.EventBus

class DrinksAdapter(private val context: Context, private val items: List<Drink>) : RecyclerView.Adapter<DrinksAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDrinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val drink = items[position]
        holder.binding.itemDrinkName.text = drink.type

        // imageType is compared with localized string resources, so it must match the text for the
        // current locale. A value that matches neither string, including null, gets the generic
        // coffee icon.
        val coldType = context.getString(R.string.drink_type_cold)
        val espressoType = context.getString(R.string.drink_type_espresso)

        when (drink.imageType) {
            coldType -> holder.binding.itemDrinkIcon.setImageResource(R.drawable.ic_frappe_l)
            espressoType -> holder.binding.itemDrinkIcon.setImageResource(R.drawable.ic_espresso_l)
            else -> holder.binding.itemDrinkIcon.setImageResource(R.drawable.ic_coffee_l)
        }

        // The listener reads the drink from the tag at tap time, and every bind overwrites the
        // tag, so a recycled holder reports the item it currently shows.
        holder.itemView.tag = drink
        holder.itemView.setOnClickListener { v -> EventBus.getDefault().post(DrinkEvent(v.tag as Drink)) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(var binding: ItemDrinkBinding) : RecyclerView.ViewHolder(binding.root)
}
