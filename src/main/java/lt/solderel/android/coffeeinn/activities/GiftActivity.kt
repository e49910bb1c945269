/*
 * Shows one gift read from a JSON intent extra: its sender, its expiry date (tinted when a week or
 * less remains), its message, its title and a CODE_128 barcode. setupViews fills the binding and
 * then posts a CreateBarcodeBitmapEvent. This activity subscribes to that event itself: it draws
 * the bitmap on a background thread and posts a SetBarcodeBitmapEvent, which is set on the image
 * on the main thread. For claimable drinks, the claim button chains claimCoupon and then
 * activatePromoCode with the returned code. The item field feeds every step and must be set before
 * setupBarcode or onClaimClick run.
 */
package lt.solderel.android.coffeeinn.activities

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseActivity
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityGiftBinding
import lt.solderel.android.coffeeinn.events.CreateBarcodeBitmapEvent
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent
import lt.solderel.android.coffeeinn.events.SetBarcodeBitmapEvent
import lt.solderel.android.coffeeinn.models.ClaimCouponBody
import lt.solderel.android.coffeeinn.models.ClaimCouponResponse
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.models.PromotionBody
import lt.solderel.android.coffeeinn.models.PromotionResponse
import lt.solderel.android.coffeeinn.utils.BarcodeUtils
import lt.solderel.android.coffeeinn.utils.ErrorUtils
import lt.solderel.android.coffeeinn.utils.Logger
import lt.solderel.android.coffeeinn.utils.ViewUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Response

/**
 * Activity to view [Gift]
 */
class GiftActivity : BaseActivity() {
    /**
     * Decoded from the intent extra in setupViews. The view code reads it with safe calls, but
     * setupBarcode and onClaimClick dereference it with !! and throw if it is null.
     */
    private var item: Gift? = null
    private lateinit var format: SimpleDateFormat
    internal lateinit var binding: ActivityGiftBinding

    override fun getLayoutId() = R.layout.activity_gift

    override fun setupViews() {
        // Inflated without attaching and then added to rootView by hand, so the coloured rootView
        // becomes the content view that wraps the layout.
        binding = ActivityGiftBinding.inflate(
                layoutInflater, rootView as ViewGroup, false)

        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding.root)
        setContentView(rootView)

        // Must run before the fields are filled, because the description check further down may
        // hide that view again; running it later would show an empty description.
        setupVisibility()

        val json = intent.getStringExtra("intent_gift")
        item = Gson().fromJson(json, Gift::class.java)
        format = SimpleDateFormat(getString(R.string.format_gift_date), Locale.getDefault())
        binding.itemGiftName.text = item?.sentBy?.name
        binding.itemGiftPhone.text = item?.sentBy?.phone
        binding.itemGiftPhone.visibility = if (item?.sentBy?.phone == null) View.GONE else View.VISIBLE
        item?.let {
            binding.itemGiftValid.text = "${getString(R.string.coupon_expiry)} ${format.format(Date(it.validTo))}"
        }

        // This is negative once the gift has expired. toDays truncates toward zero, so 36 hours
        // left gives 1 day, and both that and any expired gift (0 or fewer days) get the accent
        // colour.
        val diff = item?.let { it.validTo - (Calendar.getInstance()).timeInMillis }
        if (diff != null) {
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            binding.itemGiftValid.setTextColor(resources
                    .getColor(if (days <= 7) R.color.colorAccent else android.R.color.darker_gray))
        }

        // Falls back from message to description to the gift_gift string. An empty but non-null
        // message still wins, and the check below then hides the view.
        val text = item?.message ?: item?.description ?: resources.getText(R.string.gift_gift)
        binding.itemGiftDescription.text = text
        if (binding.itemGiftDescription.text.isEmpty()) {
            binding.itemGiftDescription.visibility = View.GONE
        }

        binding.itemGiftTitle.text = item?.formattedString
        binding.itemGiftBarcodeNumbers.text = item?.barcode
        setupBarcode(binding.itemGiftBarcode)

        // Only a claimable value of true shows the button. Null or false leaves the layout's
        // default visibility.
        if (item?.drink?.claimable == true) {
            binding.claimButton.visibility = View.VISIBLE
        }

        setupButtons()
    }

    /**
     * Buttons
     */
    private fun setupButtons() {
        // tap to go out
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.claimButton.setOnClickListener { onClaimClick() }
    }

    private fun setupVisibility() {
        binding.itemGiftTitle.visibility = View.VISIBLE
        binding.itemGiftDescription.visibility = View.VISIBLE
        binding.itemGiftBarcodeNumbers.visibility = View.VISIBLE
        binding.itemGiftBarcode.visibility = View.VISIBLE
    }

    /**
     * Barcode creation
     */
    private fun setupBarcode(barcodeImage: ImageView) {
        // The event is handled by onCreateBarcodeBitmap in this class, so the bitmap is built off
        // the main thread.
        EventBus.getDefault().post(CreateBarcodeBitmapEvent(item!!.barcode, barcodeImage))
    }

    fun onClaimClick() {
        // The button stays in its loading state across both requests. It is reset only when either
        // request fails.
        binding.claimButton.setLoading(true)
        makeCall(Api.services.claimCoupon(ClaimCouponBody(item!!.id)),
                object : MyCallback<ClaimCouponResponse>(true) {
                    override fun onSuccessfulResponse(call: Call<ClaimCouponResponse>,
                                                      response: Response<ClaimCouponResponse>?) {
                        super.onSuccessfulResponse(call, response)
                        if (response != null && response.isSuccessful) {
                            // Passes the returned code, or "" when the body or the code is null,
                            // into the second request.
                            activatePromoCode(response.body()?.code ?: "")
                        } else {
                            binding.claimButton.setLoading(false)
                            ErrorUtils.handleError(this@GiftActivity, response?.errorBody(), null, null)
                        }
                    }
                })
    }

    private fun activatePromoCode(code: String) {
        makeCall(Api.services.activatePromoCode(PromotionBody(code)),
                object : MyCallback<PromotionResponse>(true) {
                    override fun onSuccessfulResponse(call: Call<PromotionResponse>,
                                                      response: Response<PromotionResponse>?) {
                        super.onSuccessfulResponse(call, response)
                        if (response != null && response.isSuccessful) {
                            Toast.makeText(this@GiftActivity, resources.getString(R.string.gift_claimed),
                                    Toast.LENGTH_LONG).show()

                            // Fades the button out over 500 ms, then sets it to GONE in
                            // onAnimationEnd so it stops taking layout space. The loading state is
                            // not reset on this path.
                            binding.claimButton.animate()
                                    .alpha(0f)
                                    .setDuration(500)
                                    .setListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}

                                        override fun onAnimationEnd(animation: Animator) {
                                            binding.claimButton.visibility = View.GONE
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}

                                        override fun onAnimationRepeat(animation: Animator) {}
                                    })
                        } else {
                            binding.claimButton.setLoading(false)
                            ErrorUtils.handleError(this@GiftActivity, response?.errorBody(), null, null)
                        }
                    }
                })
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCreateBarcodeBitmap(event: CreateBarcodeBitmapEvent) {
        Logger.e(this@GiftActivity, "started barcode bitmap creation")
        // Uses the full screen width and a height of 0.8 times that width; for example, 1080 px
        // wide gives a bitmap 864 px tall.
        val barcodeFullWidth = ViewUtils.getAmountOfScreen(this, 1f, false).toInt()
        try {
            val barcode = BarcodeUtils.encodeAsBitmap(event.barcode, BarcodeFormat.CODE_128,
                    barcodeFullWidth, (barcodeFullWidth * 0.8f).toInt())
            EventBus.getDefault().post(SetBarcodeBitmapEvent(barcode, event.barcodeImage))
        } catch (e: WriterException) {
            e.printStackTrace()
            Logger.e(this@GiftActivity, e)
        }

    }

    /**
     * Runs on the main thread because it touches the ImageView that was created in setupViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetBarcodeBitmap(event: SetBarcodeBitmapEvent) {
        Logger.e(this@GiftActivity, "adding barcode to imageview")
        event.barcodeImage.setImageBitmap(event.barcode)
    }

    /**
     * Any ParameterErrorEvent shows the same generic short toast.
     */
    @Subscribe
    fun unknownErorr(event: ParameterErrorEvent) {
        Toast.makeText(this, R.string.error_code_0, Toast.LENGTH_SHORT).show()
    }
}
