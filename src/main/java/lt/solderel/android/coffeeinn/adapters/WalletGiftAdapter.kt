/*
 * Supplies gift cards to a CardStackAdapter; null entries become blank placeholder views that
 * ignore touches and clicks. Every created view is tagged with its list position, which onTouch
 * and onClick use to look up the gift. Real cards get rising elevation in creation order and their
 * text from the gift. Their barcode is drawn by an EventBus subscriber that receives the target
 * ImageView. Unselected cards animate to their final Y raised by the tab size, and the selected
 * card animates to the first card's original Y.
 */
package lt.solderel.android.coffeeinn.adapters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.prilero.cardstack.CardStackAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.events.CreateBarcodeBitmapEvent
import lt.solderel.android.coffeeinn.models.Gift
import org.greenrobot.eventbus.EventBus

class WalletGiftAdapter(private val context: Context, items: List<Gift?>) : CardStackAdapter(context) {
    private val items: List<Gift?>
    private val format: SimpleDateFormat
    /**
     * elevationDp starts at 8 and rises by 8 for each real card created, so the first three cards
     * get 8, 16 and 24. It is never reset, so views created again keep climbing.
     */
    private val elevationDpGrowth = 8
    private var elevationDp = elevationDpGrowth

    init {
        this.items = items
        format = SimpleDateFormat(context.getString(R.string.format_gift_date), Locale.getDefault())
    }

    override fun createView(position: Int, container: ViewGroup): View? {
        val view: View?
        if (items[position] != null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gift, container, false)

            val cardView = view.findViewById<CardView>(R.id.item_gift_card)

            cardView.cardElevation = elevationDp.toFloat()
            elevationDp = elevationDp + elevationDpGrowth

            var textView = view.findViewById<TextView>(R.id.item_gift_name)
            // Every non-null gift must have a non-null sentBy, because it is dereferenced with !!
            // here and below.
            textView.text = items[position]!!.sentBy!!.name

            textView = view.findViewById(R.id.item_gift_phone)
            textView.text = items[position]!!.sentBy!!.phone
            textView.visibility = if (items[position]!!.sentBy!!.phone == null) View.GONE else View.VISIBLE

            val timestamp = items[position]!!.validTo

            textView = view.findViewById(R.id.item_gift_valid)
            textView.text = String.format("%s %s", context.getString(R.string.coupon_expiry), format.format(Date(timestamp)))

            // Uses the same cut-off as the coupon list: toDays truncates, so anything under 8 full
            // days, including expired gifts, is shown in the accent colour.
            val diff = items[position]!!.validTo - Calendar.getInstance().timeInMillis
            val days = TimeUnit.MILLISECONDS.toDays(diff)

            textView.setTextColor(context.resources.getColor(
                    if (days <= 7) R.color.colorAccent else android.R.color.darker_gray))

            textView = view.findViewById(R.id.item_gift_description)
            textView.text = items[position]!!.message

            textView = view.findViewById(R.id.item_gift_title)
            textView.text = items[position]!!.formattedString

            textView = view.findViewById(R.id.item_gift_barcode_numbers)
            textView.text = items[position]!!.barcode

            setupBarcode(position, view)
        } else {
            view = View(context, null)
        }

        view.tag = position

        return view
    }

    private fun setupBarcode(position: Int, v: View) {
        val imageView = v.findViewById<ImageView>(R.id.item_gift_barcode)
        // The adapter only posts the barcode text and the target ImageView; producing the bitmap
        // is left to a subscriber.
        EventBus.getDefault().post(CreateBarcodeBitmapEvent(items[position]!!.barcode, imageView))
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // && short-circuits, so placeholders never reach the base handler and report the touch as
        // not consumed.
        return items[v.tag as Int] != null && super.onTouch(v, event)
    }

    override fun onClick(v: View) {
        if (items[v.tag as Int] != null) {
            super.onClick(v)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getAnimatorForView(view: View, currentCardPosition: Int,
                                    selectedCardPosition: Int): Animator? {
        // view.y is truncated to whole pixels before animating. An unselected card ends tab_size
        // above getCardFinalY for its own position.
        return if (currentCardPosition != selectedCardPosition) {
            ObjectAnimator.ofFloat(
                    view, View.Y, view.y.toInt().toFloat(),
                    getCardFinalY(currentCardPosition) - context.resources.getDimension(R.dimen.tab_size))
        } else {
            ObjectAnimator.ofFloat(view, View.Y, view.y.toInt().toFloat(), getCardOriginalY(0))
        }
    }
}
