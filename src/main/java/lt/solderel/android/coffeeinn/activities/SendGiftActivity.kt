/*
 * Shows a choice of gifts: a three-column grid of drinks or a list of coupon options, chosen by
 * the "gift_type" intent extra. setupViews builds the view for that type, asks the view model for
 * gift drinks, and then starts collecting drinksFlow. Each success result refills the shared items
 * or couponItems list, which the adapters hold directly, and then refreshes the matching adapter.
 * EventBus click events turn the chosen drink or option into JSON and open the matching details
 * activity.
 */
package lt.solderel.android.coffeeinn.activities

import android.content.Context
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.adapters.CouponsAdapter
import lt.solderel.android.coffeeinn.adapters.DrinksAdapter
import lt.solderel.android.coffeeinn.custom.GridItemDecoration
import lt.solderel.android.coffeeinn.databinding.ActivitySendGiftBinding
import lt.solderel.android.coffeeinn.events.CouponEvent
import lt.solderel.android.coffeeinn.events.DrinkEvent
import lt.solderel.android.coffeeinn.fragments.SendGiftFragment
import lt.solderel.android.coffeeinn.models.Drink
import lt.solderel.android.coffeeinn.models.Option
import lt.solderel.android.coffeeinn.utils.DataState
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

@AndroidEntryPoint(BaseToolbarActivity::class)
class SendGiftActivity : Hilt_SendGiftActivity() {
    private val viewModel: SendGiftCouponViewModel by viewModels()

    private lateinit var binding: ActivitySendGiftBinding
    private lateinit var drinksAdapter: DrinksAdapter
    private lateinit var couponsAdapter: CouponsAdapter
    private lateinit var glm: GridLayoutManager
    private lateinit var llm: LinearLayoutManager

    /**
     * The adapters get these same list objects, so they are changed in place and never replaced.
     */
    val items: MutableList<Drink> = ArrayList()
    val couponItems: MutableList<Option> = ArrayList()
    /**
     * The default is replaced in setupViews. If the extra is missing, the cast gives null, the
     * grid branch is used, and no drink passes the filter, so the empty text shows.
     */
    private var giftType: SendGiftFragment.GiftType? = SendGiftFragment.GiftType.COLD_DRINK

    override fun setupViews() {
        val context: Context = this
        binding = ActivitySendGiftBinding.inflate(layoutInflater, rootView as ViewGroup?, false)
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        rootView.addView(binding.root)
        setContentView(rootView)
        giftType = intent.getSerializableExtra("gift_type") as SendGiftFragment.GiftType?

        if (giftType == SendGiftFragment.GiftType.COUPON) {
            llm = LinearLayoutManager(context)
            binding.recycler.layoutManager = llm

            couponsAdapter = CouponsAdapter(context, couponItems)
            binding.recycler.adapter = couponsAdapter
        } else {
            // With COLUMNS = 3, each row of the grid shows three drinks.
            glm = GridLayoutManager(context, COLUMNS)
            binding.recycler.layoutManager = glm
            binding.recycler.addItemDecoration(GridItemDecoration(context))

            drinksAdapter = DrinksAdapter(context, items)
            binding.recycler.adapter = drinksAdapter
        }
        viewModel.getGiftDrinks()
        // Listeners are set up after the adapters exist, because the collector calls
        // notifyDataSetChanged on the lateinit adapters.
        setupListeners()
    }

    private fun setupListeners() {
        lifecycleScope.launch {
            viewModel.drinksFlow.collectLatest {
                when(it) {
                    is DataState.Success -> {
                        // Both lists are cleared on every success, so a repeated emission replaces
                        // the old entries instead of adding copies.
                        items.clear()
                        couponItems.clear()
                        val coldType = getString(R.string.drink_type_cold)
                        val hotType = getString(R.string.drink_type_hot)
                        val otherType = getString(R.string.drink_type_other)
                        val couponType = getString(R.string.drink_type_coupon)
                        it.data?.let { drinks ->
                            if (drinks.isNotEmpty()) {
                                for (drink in drinks) {
                                    // Drinks matching the chosen gift type go to the grid; coupon drinks contribute their options
                                    val type = drink.imageType
                                    // Drink types are matched with a case-sensitive contains on
                                    // the localized type strings. The coupon check lowercases
                                    // imageType first, so it matches only when couponType is
                                    // itself lowercase. For example, if couponType were "coupon",
                                    // an imageType of "Gift Coupon" would match.
                                    if ((giftType == SendGiftFragment.GiftType.HOT_DRINK &&
                                                (type != null && type.contains(hotType))) ||
                                        (giftType == SendGiftFragment.GiftType.COLD_DRINK &&
                                                (type != null && type.contains(coldType))) ||
                                        (giftType == SendGiftFragment.GiftType.OTHER_DRINK &&
                                                (type != null && type.contains(otherType)))
                                    ) {
                                        items.add(drink)
                                    } else if (giftType == SendGiftFragment.GiftType.COUPON) {
                                        if (type != null && type.lowercase(Locale.getDefault()).contains(couponType)) {
                                            // Each option of a matching coupon drink becomes its
                                            // own list row. A drink with null options adds
                                            // nothing.
                                            drink.options?.let {
                                                it.map {
                                                    couponItems.add(it)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The empty text is visible only when the list for the current mode has
                        // zero entries. Failed and Loading states leave the list and the text
                        // unchanged.
                        if (giftType == SendGiftFragment.GiftType.COUPON) {
                            binding.emptyText.visibility =
                                if (couponItems.size != 0) View.GONE else View.VISIBLE
                            couponsAdapter.notifyDataSetChanged()
                        } else {
                            binding.emptyText.visibility =
                                if (items.size != 0) View.GONE else View.VISIBLE
                            drinksAdapter.notifyDataSetChanged()
                        }
                    }
                    is DataState.Failed -> Unit
                    is DataState.Loading -> Unit
                    else -> {}
                }
            }
        }
    }

    /**
     * Called for each DrinkEvent posted on the bus. The drink is sent as Gson JSON under
     * "drink_to_send", so the receiving activity has to parse it back as Drink.
     */
    @Subscribe
    fun onDrinkClick(event: DrinkEvent) {
        val drink = event.drink
        val intent = Intent(this, SendGiftDetailsActivity::class.java)
        intent.putExtra("drink_to_send", Gson().toJson(drink, Drink::class.java))
        startActivity(intent)
    }

    /**
     * Like onDrinkClick, but the coupon Option is serialized under "coupon_to_send".
     */
    @Subscribe
    fun onCouponClick(event: CouponEvent) {
        val coupon = event.option
        val intent = Intent(this, SendGiftCouponDetailsActivity::class.java)
        intent.putExtra("coupon_to_send", Gson().toJson(coupon, Option::class.java))
        startActivity(intent)
    }

    override fun getActivityTitleId(): Int {
        // Only the COUPON mode changes the title. A null or drink gift type gets the generic
        // title.
        return if (giftType == SendGiftFragment.GiftType.COUPON) R.string.send_coupon_choose
        else R.string.send_gift_title
    }

    override fun getLayoutId(): Int = R.layout.activity_send_gift

    companion object {
        private const val COLUMNS = 3
    }
}
