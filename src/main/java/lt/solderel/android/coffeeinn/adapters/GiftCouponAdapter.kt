/*
 * Lists gift coupons with their sender, title and expiry date, and shows the expiry in the accent
 * colour when it is seven days away or less. The adapter itself is the click listener for every
 * row. A tap reads the Gift from the row's tag, copies the gift id into its drink's option and
 * posts a DrinkEvent on the default EventBus.
 */
package lt.solderel.android.coffeeinn.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemGiftCouponBinding
import lt.solderel.android.coffeeinn.events.DrinkEvent
import lt.solderel.android.coffeeinn.models.Gift
import org.greenrobot.eventbus.EventBus

class GiftCouponAdapter(private val context: Context, private val items: List<Gift>) : RecyclerView.Adapter<GiftCouponAdapter.ViewHolder>(), View.OnClickListener {
    private val format: SimpleDateFormat = SimpleDateFormat(context.getString(R.string.format_gift_date), Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGiftCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.itemGiftName.text = items[position].sentBy?.name
        holder.binding.itemGiftTitle.text = items[position].formattedString
        holder.binding.itemGiftValid.text = String.format("%s %s", context.getString(R.string.coupon_expiry), format.format(Date(items[position].validTo)))

        // toDays truncates toward zero, so 7 days 20 hours left gives 7 and the accent colour,
        // while 8 days 1 hour gives 8 and grey. Expired coupons give zero or a negative count and
        // are accented too.
        val diff = items[position].validTo - Calendar.getInstance().timeInMillis
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        holder.binding.itemGiftValid.setTextColor(context.resources.getColor(
                if (days <= 7) R.color.colorAccent else android.R.color.darker_gray))

        holder.itemView.tag = items[position]
        holder.itemView.setOnClickListener(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(var binding: ItemGiftCouponBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onClick(v: View) {
        val item = v.tag as Gift
        /**
         * Marks the drink with the gift id for whoever receives the event. If drink or option is
         * null, nothing is set and the event still carries item.drink unchanged.
         */
        item.drink?.option?.id = item.id
        EventBus.getDefault().post(DrinkEvent(item.drink))
    }
}
