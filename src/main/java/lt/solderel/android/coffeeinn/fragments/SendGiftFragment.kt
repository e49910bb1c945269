/*
 * Offers gift-sending choices (hot, cold, coupon and, outside the lithuanian flavor, other drinks)
 * and decides where each tap leads. On resume it fetches the profile, gifts, wallet and credit
 * cards. When it becomes visible to the user it refetches the profile and cards. The card count
 * and wallet balance these calls store decide in openGiftActivity whether a gift tap opens
 * SendGiftActivity or sends the user to CreditCardsActivity. The profile and gift responses toggle
 * the phone overlay and the gift container.
 */
package lt.solderel.android.coffeeinn.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseFragment
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.activities.CreditCardsActivity
import lt.solderel.android.coffeeinn.activities.SendGiftActivity
import lt.solderel.android.coffeeinn.activities.SendGiftCouponActivity
import lt.solderel.android.coffeeinn.activities.VerifyPhoneActivity
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.FragmentSendGiftBinding
import lt.solderel.android.coffeeinn.models.CreditCard
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.models.User
import lt.solderel.android.coffeeinn.models.Wallet
import lt.solderel.android.coffeeinn.utils.TrackerUtils

import retrofit2.Call
import retrofit2.Response

class SendGiftFragment : BaseFragment() {

    lateinit var binding: FragmentSendGiftBinding
    /**
     * Number of saved credit cards from the last getCards response that had a body; stays 0 until
     * one arrives.
     */
    private var cardAmount: Int = 0
    /**
     * Wallet balance from getWallet, set to 0.0 when the body or its balance is null. A failed
     * wallet call leaves the previous value.
     */
    var userBalance = 0.0

    override fun getScreenTrackerName(): TrackerUtils.ScreenName {
        return TrackerUtils.ScreenName.GIFT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSendGiftBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun setupViews() {
        setupButtons()
    }

    private fun setupButtons() {
        binding.sendGiftHot.setOnClickListener { openGiftActivity(GiftType.HOT_DRINK) }
        binding.sendGiftHot.setOnTouchListener(AlphaTouchListener())

        binding.sendGiftCold.setOnClickListener { openGiftActivity(GiftType.COLD_DRINK) }
        binding.sendGiftCold.setOnTouchListener(AlphaTouchListener())

        binding.sendGiftCoupon.setOnClickListener { openGiftActivity(GiftType.COUPON) }

        binding.sendGiftVerifyPhone.setOnClickListener { onVerifyClick() }

        binding.sendGiftCouponOwned.setOnClickListener { onCouponOwnedClick() }

        // The other-drinks button is made visible and clickable only for non-lithuanian flavors.
        // Otherwise it keeps its layout visibility and gets no click listener.
        if (Flavor.getFlavor() != Flavor.lithuanian) {
            binding.sendOtherDrinks.visibility = View.VISIBLE
            binding.sendOtherDrinks.setOnClickListener { openGiftActivity(GiftType.OTHER_DRINK) }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refetches only when attached to a context and becoming visible; becoming hidden fetches
        // nothing.
        if (context != null) {
            if (isVisibleToUser) {
                getProfile()
                getCards()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (context != null) {
            getProfile()
            getGifts()
            getWallet()
            getCards()
        }
    }

    /**
     * ##### API Calls ########################################################
     */

    private fun getProfile() {
        makeCall(Api.services.profile, object : MyCallback<User>() {
            override fun onSuccessfulResponse(call: Call<User>, response: Response<User>) {
                super.onSuccessfulResponse(call, response)
                // The overlay is hidden once the profile has a phone number and shown while that
                // number is null.
                binding.sendGiftOverlay.visibility = if (response.body()!!.phone != null) View.GONE else View.VISIBLE
            }
        })
    }

    private fun getCards() {
        makeCall(Api.services.creditCards, object : MyCallback<List<CreditCard>>() {
            override fun onSuccessfulResponse(call: Call<List<CreditCard>>?, response: Response<List<CreditCard>>) {
                super.onSuccessfulResponse(call, response)
                if (response.body() != null) {
                    cardAmount = response.body()!!.size
                }
            }
        })
    }

    private fun getWallet() {
        makeCall(Api.services.wallet(), object : MyCallback<Wallet>(activity, true) {
            override fun onSuccessfulResponse(call: Call<Wallet>, response: Response<Wallet>) {
                super.onSuccessfulResponse(call, response)
                userBalance = response.body()?.balance ?: 0.0
            }

            override fun onFailure(call: Call<Wallet>, t: Throwable) {
                super.onFailure(call, t)
            }
        })
    }

    private fun getGifts() {
        makeCall(Api.services.gifts(), object : MyCallback<List<Gift>>(activity, true) {
            override fun onSuccessfulResponse(call: Call<List<Gift>>, response: Response<List<Gift>>) {
                super.onSuccessfulResponse(call, response)
                // Hidden for a null or empty gift list, and also on network failure below; shown
                // when at least one gift exists.
                binding.sendGiftContainer.visibility = if (response.body() == null || response.body()!!.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFailure(call: Call<List<Gift>>, t: Throwable) {
                super.onFailure(call, t)
                binding.sendGiftContainer.visibility = View.GONE
            }
        })
    }

    private fun openGiftActivity(type: GiftType) {
        // A gift needs a card or a positive balance. With cardAmount 0 and userBalance 0.0 this
        // opens CreditCardsActivity, while cardAmount 0 with userBalance 2.5 opens
        // SendGiftActivity. Both values are 0 until the card and wallet responses arrive, so a tap
        // before then leads to the cards screen.
        if (!(cardAmount > 0 || userBalance > 0)) {
            requireActivity().startActivity(Intent(activity, CreditCardsActivity::class.java))
        } else {
            val intent = Intent(activity, SendGiftActivity::class.java)
            // GiftType is an enum and therefore Serializable, so it travels as a Serializable
            // extra under the "gift_type" key.
            intent.putExtra("gift_type", type)
            startActivity(intent)
        }
    }

    private fun onVerifyClick() {
        startActivity(Intent(activity, VerifyPhoneActivity::class.java))
    }

    private fun onCouponOwnedClick() {
        startActivity(Intent(activity, SendGiftCouponActivity::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_send_gift
    }

    /**
     * Which gift option was tapped, including COUPON; passed to SendGiftActivity as its gift_type
     * extra.
     */
    enum class GiftType {
        HOT_DRINK, COLD_DRINK, COUPON, OTHER_DRINK
    }
}
