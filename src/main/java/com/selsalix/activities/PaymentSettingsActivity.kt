/*
 * Shows bank card and loyalty payment switches only when ConfigManager.hasGiftCredits is set,
 * loads their state from the server and saves each user change back. setupViews inflates the
 * binding into rootView, fetches the preferences, and then sets both switches with their listeners
 * detached. One shared listener handles both switches. Turning a switch on when no card of that
 * kind exists reverts it and opens a screen to add one, and turning loyalty off in the lithuanian
 * flavor first asks for confirmation. onRestart fetches the preferences again so those card flags
 * can reflect cards added in the meantime.
 */
package com.selsalix.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.activities.AddLoyaltyCardActivity
import lt.solderel.android.coffeeinn.activities.CreditCardsActivity
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityPaymentSettingsBinding
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.models.PaymentPreferences
import lt.solderel.android.coffeeinn.utils.CaffeineSharedPrefs
import retrofit2.Call
import retrofit2.Response

/**
 * The annotation argument names the real base class. The generated Hilt_PaymentSettingsActivity
 * superclass extends it and performs field injection, such as for sharedPrefs.
 */
@AndroidEntryPoint(BaseToolbarActivity::class)
class PaymentSettingsActivity : com.selsalix.activities.Hilt_PaymentSettingsActivity() {

    private lateinit var binding: ActivityPaymentSettingsBinding

    override fun getActivityTitleId() = R.string.title_payment

    @Inject
    lateinit var sharedPrefs: CaffeineSharedPrefs

    override fun getLayoutId() = R.layout.activity_payment_settings

    // Latest fetched preferences; the card flags are read from here when a switch is turned on.
    private var paymentPreferences: PaymentPreferences? = null


    override fun setupViews() {
        // attachToRoot is false because the binding's root is added to rootView explicitly on the
        // next line, and rootView then becomes the content view.
        binding = ActivityPaymentSettingsBinding.inflate(layoutInflater, rootView as ViewGroup, false)
        rootView.addView(binding.root)
        setContentView(rootView)

        // Inside the callback object below, this would refer to the callback, so the activity is
        // captured here for intents, dialogs and calls.
        val activity = this

        binding.cardSwitchHolder.visibility = if (ConfigManager.hasGiftCredits) View.VISIBLE else View.GONE
        binding.loyaltySwitchHolder.visibility = if (ConfigManager.hasGiftCredits) View.VISIBLE else View.GONE

        if (ConfigManager.hasGiftCredits) {
            makeCall(Api.services.getPaymentPreferences(), object : MyCallback<PaymentPreferences>() {
                override fun onSuccessfulResponse(
                    call: Call<PaymentPreferences>,
                    response: Response<PaymentPreferences>
                ) {
                    super.onSuccessfulResponse(call, response)
                    paymentPreferences = response.body()
                    // Listeners are removed before isChecked is set so the loaded state is not
                    // sent straight back as a change; they are attached again at the end.
                    binding.cardSwitch.setOnCheckedChangeListener(null)
                    binding.loyaltySwitch.setOnCheckedChangeListener(null)
                    // A null body or a null flag leaves the switch off.
                    binding.cardSwitch.isChecked = response.body()?.isUseBankCard == true
                    binding.loyaltySwitch.isChecked = response.body()?.isUseLoyalty == true

                    // It is declared before it is assigned so that the dialog's confirm action
                    // inside the lambda can reattach this same listener.
                    lateinit var changeListener: CompoundButton.OnCheckedChangeListener

                    changeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked && buttonView == binding.cardSwitch && paymentPreferences?.isAnyBankCard == false) {
                            // Turning the switch back off runs this listener again with isChecked
                            // false, and that call falls through to the save call below.
                            buttonView.isChecked = false
                            val bankCardIntent = Intent(activity, CreditCardsActivity::class.java)
                            bankCardIntent.putExtra("load_add_new_card_dialog", true)
                            activity.startActivity(bankCardIntent)
                            return@OnCheckedChangeListener
                        }
                        if (isChecked && buttonView == binding.loyaltySwitch && paymentPreferences?.isAnyLoyaltyCard == false) {
                            buttonView.isChecked = false
                            activity.startActivity(Intent(activity, AddLoyaltyCardActivity::class.java))
                            return@OnCheckedChangeListener
                        }
                        // Only in the lithuanian flavor does switching loyalty off need
                        // confirmation, and the switch is held on until the user confirms.
                        if (!isChecked && buttonView == binding.loyaltySwitch && Flavor.getFlavor() == Flavor.lithuanian) {
                            buttonView.isChecked = true
                            AlertDialog.Builder(activity)
                                .setMessage(R.string.disable_loyalty_title)
                                .setPositiveButton(R.string.confirm_button) { di, _ ->
                                    binding.loyaltySwitch.setOnCheckedChangeListener(null)
                                    binding.loyaltySwitch.isChecked = false
                                    binding.loyaltySwitch.setOnCheckedChangeListener(changeListener)
                                    activity.makeCall(
                                        Api.services.setPaymentPreferences(
                                            PaymentPreferences(
                                                binding.cardSwitch.isChecked,
                                                false
                                            )
                                        ),
                                        MyCallback()
                                    )
                                    di.dismiss()
                                }
                                .setNegativeButton(R.string.common_cancel) { di, _ ->
                                    di.dismiss()
                                }
                                .show()
                            return@OnCheckedChangeListener
                        }

                        // The current states of both switches are sent; for example, card on and
                        // loyalty off sends PaymentPreferences(true, false).
                        activity.makeCall(
                            Api.services.setPaymentPreferences(
                                PaymentPreferences(
                                    binding.cardSwitch.isChecked,
                                    binding.loyaltySwitch.isChecked
                                )
                            ),
                            MyCallback()
                        )
                    }
                    // One listener serves both switches and tells them apart by buttonView.
                    binding.cardSwitch.setOnCheckedChangeListener(changeListener)
                    binding.loyaltySwitch.setOnCheckedChangeListener(changeListener)
                }
            })
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Card flags may have changed on a screen opened from here, so they are fetched again.
        if (ConfigManager.hasGiftCredits) {
            makeCall(Api.services.getPaymentPreferences(), object : MyCallback<PaymentPreferences>() {
                override fun onSuccessfulResponse(
                    call: Call<PaymentPreferences>,
                    response: Response<PaymentPreferences>
                ) {
                    super.onSuccessfulResponse(call, response)
                    // Only the cached flags change here, not the switches, and a null body keeps
                    // the previous value.
                    response.body()?.let { paymentPreferences = it }
                }
            })
        }
    }

}
