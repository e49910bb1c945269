/*
 * Shows the gifts supplied by a view model as a vertical list, switching to an empty-state image
 * and text when there are none, and opens the send-details screen for a clicked drink. Views are
 * built once in setupViews. Each onResume fills in the placeholder, asks the view model for gifts
 * and restarts a collector on giftsFlow. That collector copies results into the shared items list
 * that backs the adapter.
 */
package lt.solderel.android.coffeeinn.activities

import android.content.Intent
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.adapters.GiftCouponAdapter
import lt.solderel.android.coffeeinn.databinding.ActivityListBinding
import lt.solderel.android.coffeeinn.events.DrinkEvent
import lt.solderel.android.coffeeinn.models.Drink
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.utils.DataState
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(BaseToolbarActivity::class)
class SendGiftCouponActivity : Hilt_SendGiftCouponActivity() {

    private val viewModel by viewModels<SendGiftCouponViewModel>()

    var binding: ActivityListBinding? = null

    var adapter: GiftCouponAdapter? = null

    /**
     * Kept so setupListeners can cancel the previous collector on every resume; otherwise
     * collectors would pile up and each would rewrite items.
     */
    private var giftsJob: Job? = null

    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    val items = mutableListOf<Gift>()

    override fun getActivityTitleId(): Int = R.string.send_gift_title

    override fun getLayoutId(): Int = R.layout.activity_list

    override fun setupViews() {
        // Inflated with attachToRoot false and then added to rootView by hand on the next lines.
        binding = ActivityListBinding.inflate(layoutInflater, rootView, false)
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding!!.root)
        setContentView(rootView)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.recycler.layoutManager = layoutManager
        adapter = GiftCouponAdapter(this, items)
        binding!!.recycler.adapter = adapter
    }

    fun setupEmptyFields() {
        binding!!.imageEmpty.setImageResource(R.drawable.ic_transaction_empty)
        binding!!.imageEmptyText.setText(R.string.credit_card_empty)
    }

    override fun onResume() {
        super.onResume()
        setupEmptyFields()
        // The request is made before the collector is launched; the collector may still receive
        // any value the flow replays or emits later.
        viewModel.getGifts()
        setupListeners()
    }

    private fun setupListeners() {
        giftsJob?.cancel()
        giftsJob = lifecycleScope.launch {
            viewModel.giftsFlow.collectLatest {
                // Loading and Failed leave the current views and items untouched.
                when (it) {
                    is DataState.Loading -> {}
                    is DataState.Success -> {
                        // Show the list when there are gifts, otherwise the empty placeholder
                        val isEmpty = it.data.isNullOrEmpty()
                        // For example, null or an empty list gives isEmpty true, so the list is
                        // hidden, the placeholder is shown and items ends up empty.
                        binding!!.recycler.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                        binding!!.imageEmpty.visibility = if (!isEmpty) View.GONE else View.VISIBLE
                        binding!!.imageEmptyText.visibility = if (!isEmpty) View.GONE else View.VISIBLE
                        items.clear()
                        if (!isEmpty) it.data?.forEach { coffee ->
                            items.add(coffee)
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                    is DataState.Failed -> {}
                }

            }
        }
    }

    @Subscribe
    fun onDrinkClick(event: DrinkEvent) {
        val drink = event.drink
        val intent = Intent(this, SendGiftDetailsActivity::class.java)
        // Sent as Drink JSON under "drink_to_send", the key the receiving screen must read.
        val json = Gson().toJson(drink, Drink::class.java)
        intent.putExtra("drink_to_send", json)
        startActivity(intent)
    }
}
