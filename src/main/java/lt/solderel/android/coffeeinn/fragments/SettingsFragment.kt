/*
 * Shows the settings menu. When the view is created it inflates the binding, hides the rows for
 * features that ConfigManager reports as off, and sends every row's click to one handler. Each
 * time the fragment resumes it fetches the user profile through makeCall and writes the formatted
 * name, and the image if there is one, into the header. The click handler branches on the clicked
 * view's id: most rows start an activity, order history navigates through
 * SettingsFragmentDirections, and help builds a support email. The email subject reuses the name
 * text written by the profile call, so it reflects the last fetch that finished.
 */
package lt.solderel.android.coffeeinn.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selsalix.activities.PaymentSettingsActivity
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseActivity
import lt.solderel.android.coffeeinn.BaseFragment
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.activities.CreditCardsActivity
import lt.solderel.android.coffeeinn.activities.FaqActivity
import lt.solderel.android.coffeeinn.activities.LanguageActivity
import lt.solderel.android.coffeeinn.activities.LoyaltyCardsActivity
import lt.solderel.android.coffeeinn.activities.NotificationsActivity
import lt.solderel.android.coffeeinn.activities.PincodeActivity
import lt.solderel.android.coffeeinn.activities.TermsActivity
import lt.solderel.android.coffeeinn.activities.profile.ProfileActivity
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.FragmentSettingsBinding
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.models.User
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import retrofit2.Call
import retrofit2.Response

class SettingsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before setupViews runs, and every other method reads it, so none of
     * them may run before the view is created.
     */
    private lateinit var binding: FragmentSettingsBinding

    override fun getScreenTrackerName(): TrackerUtils.ScreenName {
        return TrackerUtils.ScreenName.SETTINGS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned root view
        // itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        setupViews()

        return binding.root
    }

    /**
     * Names the same layout that FragmentSettingsBinding inflates in onCreateView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun setupViews() {
        // Visibility is set only here, once each time the view is created. Hidden rows still get
        // listeners below, but they cannot be tapped.
        binding.settingsPin.visibility = if (ConfigManager.hasSecurityPin) View.VISIBLE else View.GONE
        binding.settingsCredit.visibility = if (ConfigManager.hasGiftCredits) View.VISIBLE else View.GONE
        binding.settingsOrdersHistory.visibility = if (ConfigManager.hasOrdering) View.VISIBLE else View.GONE
        setupButtons()
    }

    private fun setupButtons() {
        // All eleven rows share one handler, which tells them apart by view id. A new row needs
        // both a listener here and a branch in onProfileInfoClick.
        binding.settingsInfo.setOnClickListener(::onProfileInfoClick)
        binding.settingsPrivacy.setOnClickListener(::onProfileInfoClick)
        binding.settingsPaymentTypes.setOnClickListener(::onProfileInfoClick)
        binding.settingsHelp.setOnClickListener(::onProfileInfoClick)
        binding.settingsFaq.setOnClickListener(::onProfileInfoClick)
        binding.settingsPin.setOnClickListener(::onProfileInfoClick)
        binding.settingsLanguage.setOnClickListener(::onProfileInfoClick)
        binding.settingsNotifications.setOnClickListener(::onProfileInfoClick)
        binding.settingsLoyalty.setOnClickListener(::onProfileInfoClick)
        binding.settingsCredit.setOnClickListener(::onProfileInfoClick)
        binding.settingsOrdersHistory.setOnClickListener(::onProfileInfoClick)
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume lets profile changes made in a launched activity appear
        // when the user comes back.
        getProfile()
    }

    private fun getProfile() {
        val profile = Api.services.getProfile()
        this.makeCall(profile, object : MyCallback<User>() {
            override fun onSuccessfulResponse(
                call: Call<User>,
                response: Response<User>,
            ) {
                super.onSuccessfulResponse(call, response)
                // supportEmail later reads this text as the start of the email subject.
                binding.settingsName.text = response.body()!!.formattedName()
                // With no image, the bitmap already in the view stays as it was.
                if (response.body()!!.image != null) {
                    binding.settingsImage.setImageBitmap(response.body()!!.image)
                }
            }
        })
    }

    private fun onProfileInfoClick(v: View) {
        val baseActivity = activity as BaseActivity?
        val id = v.id
        if (id == R.id.settings_info) {
            baseActivity!!.startActivity(Intent(activity, ProfileActivity::class.java))
        } else if (id == R.id.settings_privacy) {
            startActivity(Intent(activity, TermsActivity::class.java))
        } else if (id == R.id.settings_payment_types) {
            baseActivity!!.startActivity(Intent(activity, PaymentSettingsActivity::class.java))
        } else if (id == R.id.settings_pin) {
            baseActivity!!.startActivity(Intent(activity, PincodeActivity::class.java))
        } else if (id == R.id.settings_language) {
            baseActivity!!.startActivity(Intent(activity, LanguageActivity::class.java))
        } else if (id == R.id.settings_notifications) {
            baseActivity!!.startActivity(Intent(activity, NotificationsActivity::class.java))
        } else if (id == R.id.settings_help) {
            // Help has no screen of its own; it opens an email app chooser instead.
            supportEmail()
        } else if (id == R.id.settings_faq) {
            baseActivity!!.startActivity(Intent(activity, FaqActivity::class.java))
        } else if (id == R.id.settings_loyalty) {
            baseActivity!!.startActivity(Intent(activity, LoyaltyCardsActivity::class.java))
        } else if (id == R.id.settings_credit) {
            baseActivity!!.startActivity(Intent(activity, CreditCardsActivity::class.java))
        } else if (id == R.id.settings_orders_history) {
            // Order history is a destination in the navigation graph, so it is reached through the
            // NavController rather than by starting an activity.
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToOrdersHistory())
        }
    }

    private fun supportEmail() {
        // The barcode is optional; when it is null the "nr" part is left out of the subject.
        val deviceBarcode = PrefsUtils.getCurrentBarcode(context)
        var emailSubject = binding.settingsName.text
        val deviceModel = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE
        // For example, name "Jo", model "Pixel 7" and release "14" give "Jo, Pixel 7, Android 14",
        // and a barcode 123 would then add ", nr: 123".
        emailSubject = "$emailSubject, $deviceModel, Android $androidVersion"
        if (deviceBarcode != null) {
            emailSubject = "$emailSubject, nr: $deviceBarcode"
        }
        // The selector limits the chooser to apps that handle mailto: links
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:")
        // This send intent carries the recipient and subject extras, while the selector only
        // decides which apps are offered.
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@coffeeshop.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        emailIntent.selector = selectorIntent
        startActivity(Intent.createChooser(emailIntent, ""))
    }
}
