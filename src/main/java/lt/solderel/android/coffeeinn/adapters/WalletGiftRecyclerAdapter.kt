/*
 * Shows a list of Gift objects as RecyclerView rows, filling each ItemGiftBinding with the sender
 * name, message, title and barcode digits. Tapping a row turns that gift into JSON with Gson and
 * starts GiftActivity with the string under the extra key "intent_gift", so the receiving screen
 * must read the same shape back.
 */
package lt.solderel.android.coffeeinn.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.activities.GiftActivity
import lt.solderel.android.coffeeinn.databinding.ItemGiftBinding
import lt.solderel.android.coffeeinn.events.CreateBarcodeBitmapEvent
import lt.solderel.android.coffeeinn.models.Gift
import org.greenrobot.eventbus.EventBus
import android.widget.ImageView

class WalletGiftRecyclerAdapter(private val context: Context, private val items: List<Gift>) :
    RecyclerView.Adapter<WalletGiftRecyclerAdapter.ViewHolder>() {

    private val elevationDpGrowth = 8
    private val elevationDp = 8

    /**
     * The date pattern comes from a string resource and is formatted with the device's default
     * locale.
     */
    private val format = SimpleDateFormat(context.getString(R.string.format_gift_date),
        Locale.getDefault()
    )

    class ViewHolder(val binding: ItemGiftBinding) : RecyclerView.ViewHolder(binding.root) {


    }

    /**
     * Only requests a barcode image: the code and the target ImageView travel in a
     * CreateBarcodeBitmapEvent posted on the default EventBus, and nothing is drawn here.
     */
    private fun setupBarcode(barcode: String, barcodeImage: ImageView) {
        EventBus.getDefault().post(
            CreateBarcodeBitmapEvent(
                barcode,
                barcodeImage
            )
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGiftBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding


        // Marks the holder as not recyclable, so its view is not reused for another position.
        holder.setIsRecyclable(false)

        // A gift with no sender sets null text, which a TextView shows as empty.
        binding.itemGiftName.text = item.sentBy?.name
        binding.itemGiftDescription.text = item.message
        binding.itemGiftTitle.text = item.formattedString

        binding.itemGiftBarcodeNumbers.text = item.barcode

        binding.root.tag = position
        binding.root.setOnClickListener {
            // The item is serialized when tapped, so the activity gets the gift as the list holds
            // it at that moment.
            val giftModelString = Gson().toJson(item)
            val context = it.context
            val intent = Intent(context, GiftActivity::class.java)
            intent.putExtra("intent_gift", giftModelString)
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = items.size

}
