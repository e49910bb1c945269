/*
 * Lets the user choose a recipient phone number and send either a drink they already own or a
 * drink in a chosen size. The drink arrives as JSON in the "drink_to_send" intent extra. Whether
 * its single option is set decides the mode, which in turn sets the shown price, the size buttons,
 * the icon and the API endpoint. A contacts list, filtered by the number field as the user types,
 * is built once contact permission is granted; tapping a contact fills the field through an
 * EventBus event. Sending validates and normalizes the number, builds a SendGiftBody, asks for
 * confirmation, calls the API and, on success, opens an SMS composer.
 */
package lt.solderel.android.coffeeinn.activities

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.database.Cursor
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import java.util.ArrayList
import java.util.Objects

import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.adapters.ContactsCursorAdapter
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivitySendGiftDetailsBinding
import lt.solderel.android.coffeeinn.events.ContactClickEvent
import lt.solderel.android.coffeeinn.events.PermissionEvent
import lt.solderel.android.coffeeinn.models.Drink
import lt.solderel.android.coffeeinn.models.Option
import lt.solderel.android.coffeeinn.models.SendGiftBody
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.PermissionUtils
import lt.solderel.android.coffeeinn.utils.ValidationUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils

import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Response

/**
 * Implements View.OnClickListener so every size button shares one handler that reads the button's
 * tag.
 */
class SendGiftDetailsActivity : BaseToolbarActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySendGiftDetailsBinding

    /**
     * Set once in setupFragment from the intent JSON; later code reads it through safe calls.
     */
    var drink: Drink? = null
    /**
     * Size buttons in the same order as drink.options, so a button's index is also its option
     * index; ViewUtils.selectedButtonPosition relies on this order. Stays empty in gift mode.
     */
    var tabs: MutableList<Button> = ArrayList()

    /**
     * Created only in setupRecycler; the search watcher dereferences it with !!, which is why
     * setupSearch is called only after this is assigned.
     */
    var adapter: ContactsCursorAdapter? = null
    /**
     * Built in onSendClick before the confirm dialog appears; sendGift and startSms read it later,
     * so it must be set first.
     */
    var giftBody: SendGiftBody? = null

    /**
     * True when the drink carries a single option; it selects the sendGift endpoint over sendDrink
     * and the layout mode.
     */
    var isGift: Boolean = false
    /**
     * Set to true on every resume and reset to false just before the SMS composer is launched.
     */
    var hasReturned: Boolean = false

    override fun setupViews() {
        // The layout is inflated without attaching and then added by hand, so rootView keeps its
        // own background colour.
        binding = ActivitySendGiftDetailsBinding.inflate(layoutInflater, rootView, false)

        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding.root)
        setContentView(rootView)

        // The permission state is read before setupFragment, but setupFragment runs either way, so
        // the drink details are shown even without contact access.
        val checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
        setupFragment()

        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            // Without permission, the list is built later by onEvent(PermissionEvent).
            PermissionUtils.handleShowPermissions(this, PermissionUtils.PermissionEnum.CONTACTS)
        } else {
            setupRecycler()
        }

        binding.giftDetailsSend.setOnClickListener { onSendClick() }
    }

    private fun setupFragment() {
        val extra = intent.getStringExtra("drink_to_send")
        drink = Gson().fromJson(extra, Drink::class.java)

        isGift = drink?.option != null

        binding.giftDetailsName.text = if (isGift) drink?.name else drink?.type
        // In gift mode the price field shows a fixed label; otherwise it shows the first option's
        // price, or 0.0 if there are no options. checkTab(0) then rewrites it from the same first
        // option.
        binding.giftDetailsPrice.text =  if (isGift) getString(R.string.gift_gift) else BasicUtils.formatPrice(this, drink?.options?.getOrNull(0)?.price ?: 0.0)
        // Html.fromHtml renders the markup held in the string resource.
        binding.giftDetailsNote.text = Html.fromHtml(getString(R.string.gift_send_coupon_note))

        binding.giftDetailsNote.visibility = if (isGift) View.VISIBLE else View.GONE
        binding.giftDetailsSizes.visibility = if (isGift) View.GONE else View.VISIBLE

        if (!isGift) {
            handleSizes()
        } else {
            setIcon(drink?.option)
        }
    }

    /**
     * Adds one button per option. With null or empty options nothing is added and checkTab is
     * never called.
     */
    private fun handleSizes() {
        if (!drink?.options.isNullOrEmpty()) {
            val max: Int = drink?.options?.size ?: 0

            for (i in 0 until max) {
                val btnTag = layoutInflater.inflate(R.layout.item_gift_size, binding.giftDetailsSizes, false) as Button
                val option = drink?.options?.get(i)
                // onClick reads this index back to select the matching option.
                btnTag.tag = i
                btnTag.setOnClickListener(this)

                // Sizes other than these four keep the button's text from the layout.
                when (option?.size) {
                    "X" -> btnTag.setText(R.string.gift_drink_size_XL)
                    "S" -> btnTag.setText(R.string.gift_drink_size_S)
                    "M" -> btnTag.setText(R.string.gift_drink_size_M)
                    "L" -> btnTag.setText(R.string.gift_drink_size_L)
                }

                tabs.add(btnTag)
                binding.giftDetailsSizes.addView(btnTag)
            }

            // Preselects the first size so a position is always selected before sending.
            checkTab(0)
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onEvent(event: ContactClickEvent) {
        // The contact's number is normalized the same way as typed input before it is shown.
        val number = event.contact.number
        binding.giftDetailsNumber.setText(formatNumber(number))
    }

    // Adds the country prefix to short local numbers
    private fun formatNumber(number: String): String {
        // Example: "12345678" (8 characters) becomes "+37112345678". Spaces count toward the
        // length here.
        if (number.length == 8 || number.length == 7)
            return "+371$number"

        // Example: "861234567" loses its first two characters and becomes "+37061234567". Anything
        // else, such as an already prefixed number, is returned unchanged.
        if (number.length == 9 && number.startsWith("86")) {
            return "+3706" + number.substring(2)
        }

        return number
    }

    /**
     * Nothing happens unless both the empty check and the number validation pass.
     */
    fun onSendClick() {
        if (ValidationUtils.checkEmptyVisibleEditTexts(this, binding.giftDetailsNumber)) {
            if (ValidationUtils.validateNumber(this, binding.giftDetailsNumber, true)) {
                binding.giftDetailsNumber.setText(formatNumber(binding.giftDetailsNumber.text))
                var number = binding.giftDetailsNumber.text

                // The same rules are applied again, this time ignoring spaces for the 9-character
                // case. A number already prefixed by formatNumber is longer than 9 characters, so
                // it passes through unchanged.
                if (number.length == 8 || number.length == 7) {
                    number = "+371$number"
                } else if (number.replace(" ", "").length == 9 && number.replace(" ", "").startsWith("86")) {
                    number = number.replace(" ", "").substring(2)
                    number = "+3706$number"
                }

                number = number.replace(" ", "")
                // Gift mode sends the owned option id in the third argument; otherwise the option
                // at the selected button's position supplies the second argument.
                giftBody = if (isGift)
                        SendGiftBody(number, null, drink?.option?.id)
                    else
                        SendGiftBody(number, drink?.options?.get(ViewUtils.selectedButtonPosition(tabs))?.id, null)

                val dialog = AlertDialog.Builder(this).create()

                dialog.setMessage(getString(R.string.coupon_send_confirm_message))
                // Not cancelable, so the user must choose OK or Cancel; only OK triggers sendGift.
                dialog.setCancelable(false)
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.general_ok)) { dialog, _ ->
                    sendGift()
                    dialog.dismiss()
                }
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.general_cancel)) { dialog, _ -> dialog.dismiss() }
                dialog.show()
            }
        }
    }

    private fun setupRecycler() {
        // The first cursor lists every contact that has a phone number; typing then swaps in
        // filtered cursors.
        adapter = ContactsCursorAdapter(this, getContactsCursor())
        val manager = LinearLayoutManager(this)

        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recycler.layoutManager = manager
        binding.recycler.adapter = adapter

        setupSearch()
    }

    private fun setupSearch() {
        binding.giftDetailsNumber.editField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field restores the unfiltered list.
                adapter!!.updateCursor(if (s.isEmpty()) getContactsCursor() else getContactsCursor(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Returns rows whose number or display name contains the text anywhere. For example, typing
     * "ann" binds "%ann%" to both placeholders as selection arguments. Only rows with
     * HAS_PHONE_NUMBER = 1 are returned, sorted by display name.
     */
    private fun getContactsCursor(search: String): Cursor? {
        val numberClause = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?"
        val screenNameClause = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?"
        val pattern = "%$search%"

        val columns = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )

        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val con1 = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = 1"
        val con2 = "$numberClause OR $screenNameClause"

        return contentResolver?.query(uri, columns, "$con1 AND ($con2)", arrayOf(pattern, pattern), ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
    }

    /**
     * Uses the same columns, filter and sort order as the search version, without the text match.
     */
    private fun getContactsCursor(): Cursor? {
        val columns = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )

        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val selProject = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = 1"
        return contentResolver?.query(uri, columns, selProject, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
    }

    override fun onResume() {
        super.onResume()

        hasReturned = true
    }

    /**
     * Opens an SMS composer addressed to the number from giftBody, which must already be built.
     * "sms_body" and "exit_on_sent" are extras that SMS apps may honour.
     */
    private fun startSms() {
        hasReturned = false
        val uri = Uri.parse("smsto:" + giftBody!!.phoneNumber)
        val intent = Intent(Intent.ACTION_SENDTO, uri)

        // Message text depends on the build flavor
        val content = when (Objects.requireNonNull(Flavor.getFlavor())) {
            Flavor.lithuanian -> R.string.gift_send_message_content_lt
            Flavor.latvian -> R.string.gift_send_message_content_lv
            else -> R.string.gift_send_message_content
        }

        intent.putExtra("sms_body", getString(content))
        intent.putExtra("exit_on_sent", true)

        startActivityForResult(intent, SMS_REQUEST)
    }

    private fun sendGift() {
        // The endpoint depends on isGift; both take the same body.
        val call: Call<Void> = if (isGift) Api.services.sendGift(giftBody) else Api.services.sendDrink(giftBody)

        makeCall(call, object : MyCallback<Void>(binding.giftDetailsSend) {
            // The toast and SMS composer follow only a successful server response.
            override fun onSuccessfulResponse(call: Call<Void>, response: Response<Void>) {
                super.onSuccessfulResponse(call, response)

                Toast.makeText(this@SendGiftDetailsActivity, R.string.gift_send_success_message, Toast.LENGTH_SHORT).show()
                startSms()
            }
        })
    }

    /**
     * Marks the button at this position as checked, shows its option's price if that price is
     * non-null, and updates the icon. The position must be a valid index into both tabs and
     * drink.options.
     */
    private fun checkTab(checkedPosition: Int) {
        ViewUtils.simulateGroupCheck(checkedPosition, tabs)
        val option = drink?.options?.get(checkedPosition)
        option?.price?.let {
            binding.giftDetailsPrice.text = BasicUtils.formatPrice(this@SendGiftDetailsActivity, it)
        }

        setIcon(option)
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onEvent(event: PermissionEvent) {
        // On denial no list or search watcher is set up, but a number can still be typed and sent.
        if (event.isGranted) {
            setupRecycler()
        }
    }

    /**
     * Only the size buttons use this listener, and each carries an Int tag set in handleSizes.
     */
    override fun onClick(v: View) = checkTab(v.tag as Int)

    /**
     * imageType is compared with localized string resources, and anything unmatched falls back to
     * ESPRESSO. The size then picks the drawable; for example, the hot type with size "S" gives
     * ic_coffee_s. A null or unknown size leaves the icon unchanged.
     */
    private fun setIcon(option: Option?) {
        val hot = getString(R.string.drink_type_hot)
        val cold = getString(R.string.drink_type_cold)
        val other = getString(R.string.drink_type_other)

        val image = when (drink?.imageType) {
            hot -> CoffeeImage.HOT
            cold -> CoffeeImage.COLD
            other -> CoffeeImage.OTHER
            else -> CoffeeImage.ESPRESSO
        }

        when (option?.size) {
            "X" -> binding.giftDetailsIcon.setImageResource(image.xLargeResId)
            "S" -> binding.giftDetailsIcon.setImageResource(image.smallResId)
            "M" -> binding.giftDetailsIcon.setImageResource(image.mediumResId)
            "L" -> binding.giftDetailsIcon.setImageResource(image.largeResId)
        }

    }

    override fun getActivityTitleId(): Int = R.string.send_gift_title

    override fun getLayoutId(): Int = R.layout.activity_send_gift_details

    companion object {
        /**
         * Request code passed to startActivityForResult when the SMS composer is opened.
         */
        private const val SMS_REQUEST = 222
        private const val SMS_OBSERVER_TIMEOUT = (1000 * 3).toLong()
    }

    /**
     * Holds one drawable per size (S, M, L, X) for each family. Several families reuse a drawable
     * across sizes, and COLD and OTHER are identical.
     */
    enum class CoffeeImage(var smallResId: Int, var mediumResId: Int, var largeResId: Int, var xLargeResId: Int) {
        COLD(R.drawable.ic_frappe_m, R.drawable.ic_frappe_m, R.drawable.ic_frappe_l, R.drawable.ic_frappe_l),
        OTHER(R.drawable.ic_frappe_m, R.drawable.ic_frappe_m, R.drawable.ic_frappe_l, R.drawable.ic_frappe_l),
        HOT(R.drawable.ic_coffee_s, R.drawable.ic_coffee_m, R.drawable.ic_coffee_l, R.drawable.ic_coffee_l),
        ESPRESSO(R.drawable.ic_espresso_s, R.drawable.ic_espresso_s, R.drawable.ic_espresso_l, R.drawable.ic_espresso_l)
    }
}
