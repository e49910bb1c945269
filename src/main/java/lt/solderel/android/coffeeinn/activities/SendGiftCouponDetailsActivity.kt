/*
 * Shows a gift coupon passed in as JSON, lets the user enter a phone number or pick one from the
 * device contacts, then registers the gift with the server and opens the SMS app to tell the
 * recipient. setupViews always builds the layout first, and builds the contact list either at once
 * or later through the PermissionEvent handler once contacts access is granted. Contact taps
 * arrive as EventBus events and fill the number field, and typing in that field re-queries the
 * contacts. Sending runs onSendClick, which validates input and builds giftBody, then the confirm
 * dialog, then sendGift, and on success startSms, which reads the same giftBody.
 */
package lt.solderel.android.coffeeinn.activities

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.adapters.ContactsCursorAdapter
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivitySendGiftDetailsBinding
import lt.solderel.android.coffeeinn.events.ContactClickEvent
import lt.solderel.android.coffeeinn.events.PermissionEvent
import lt.solderel.android.coffeeinn.models.Option
import lt.solderel.android.coffeeinn.models.SendGiftBody
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.PermissionUtils
import lt.solderel.android.coffeeinn.utils.ValidationUtils
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

class SendGiftCouponDetailsActivity : BaseToolbarActivity() {

    private var _binding: ActivitySendGiftDetailsBinding? = null
    /**
     * Throws if read before setupFragment inflates the layout, so every handler that touches views
     * depends on setupFragment having run.
     */
    private val binding get() = _binding!!
    var adapter: ContactsCursorAdapter? = null

    /**
     * Set only in onSendClick and read later by sendGift and startSms, so those two must run after
     * a confirmed send click.
     */
    var giftBody: SendGiftBody? = null
    var option: Option? = null

    override fun getActivityTitleId(): Int = R.string.send_coupon_title

    override fun getLayoutId(): Int = R.layout.activity_send_gift_details

    override fun setupViews() {
        val permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)

        // Runs before the permission branch so that binding.recycler already exists when
        // setupRecycler is called.
        setupFragment()

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, the contact list is built later by
            // onEvent(PermissionEvent) if the user grants it.
            PermissionUtils.handleShowPermissions(this, PermissionUtils.PermissionEnum.CONTACTS)
        } else {
            setupRecycler()
        }
    }

    private fun setupFragment() {
        _binding = ActivitySendGiftDetailsBinding.inflate(layoutInflater, rootView, false)
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding.root)
        this.setContentView(rootView)

        val json = intent.getStringExtra("coupon_to_send")
        // If option is null or has a null price, the displayed price falls back to 0.0.
        option = Gson().fromJson(json, Option::class.java)

        binding.giftDetailsName.setText(R.string.coupon)
        binding.giftDetailsPrice.text = BasicUtils.formatPrice(this, option?.price ?: 0.0)
        binding.giftDetailsNote.visibility = View.GONE
        binding.giftDetailsSizes.visibility = View.GONE
        binding.giftDetailsIcon.setImageResource(R.drawable.ic_gift_coupon)

        binding.giftDetailsSend.setOnClickListener { onSendClick() }
    }

    @Subscribe
    fun onEvent(event: ContactClickEvent) {
        // The picked contact's number is normalised with the same rules used when sending.
        binding.giftDetailsNumber.setText(formatNumber(event.contact.number))
    }

    /**
     * Lengths are checked on the raw string, spaces included. For example "61234567" (8 chars)
     * becomes "+37161234567", and "861234567" (9 chars starting with "86") becomes "+3706" +
     * "1234567" = "+37061234567". Anything else, such as a number already starting with "+", is
     * returned unchanged.
     */
    private fun formatNumber(number: String): String {
        return when {
            number.length == 8 || number.length == 7 -> "+371" + number
            number.length == 9 && number.startsWith("86") -> {
                val sub = number.substring(2)
                "+3706$sub"
            }
            else -> number
        }
    }

    private fun onSendClick() {
        //Validate input
        if (ValidationUtils.checkEmptyVisibleEditTexts(this, binding.giftDetailsNumber)
                && ValidationUtils.validateNumber(this, binding.giftDetailsNumber, true)) {

            // A second pass follows that strips spaces before the "86" test, so "86 123 4567" (11
            // chars) is left as is by formatNumber but still ends up as "+37061234567".
            binding.giftDetailsNumber.setText(formatNumber(binding.giftDetailsNumber.text))
            var number = binding.giftDetailsNumber.text

            if (number.length == 8 || number.length == 7) {
                number = "+371$number"
            } else if (number.replace(" ", "").length == 9 &&
                    number.replace(" ", "").startsWith("86")) {
                val sub = number.replace(" ", "").substring(2)
                number = "+3706$sub"
            }
            //Replace whitespace
            val phoneNumber = number.replace(" ", "")

            giftBody = SendGiftBody(phoneNumber, option!!.id, null)

            //Confirm gift sending
            AlertDialog.Builder(this).create().apply {
                setMessage(getString(R.string.coupon_send_confirm_message))
                setCancelable(false)
                setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.general_ok)) { dialogInterface, i ->
                    sendGift()
                    dialogInterface.dismiss()
                }
                setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.general_cancel)) { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
                show()
            }
        }
    }

    private fun setupRecycler() {
        // Starts with the unfiltered contact list and attaches the search watcher only afterwards,
        // so filtering exists only once contacts access is granted.
        adapter = ContactsCursorAdapter(this, getContactsCursor())

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL

        binding.recycler.layoutManager = manager
        binding.recycler.adapter = adapter

        setupSearch()
    }

    private fun setupSearch() {
        binding.giftDetailsNumber.editField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Do nothing
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke runs a fresh query and swaps the adapter's cursor. An empty field
                // restores the full list. adapter is non-null here because it is assigned before
                // the watcher is added.
                adapter!!.updateCursor(if (s.isEmpty()) getContactsCursor() else getContactsCursor(s.toString()))
            }
        })
    }

    /**
     * Matches the search text anywhere in the number or the display name: "12" becomes "%12%" for
     * both placeholders. Only rows with a phone number are returned, sorted by display name.
     */
    private fun getContactsCursor(search: String): Cursor? {
        val likeThisNumber = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?"
        val likeThisName = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?"
        val pattern = "%$search%"
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
        return contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = 1 AND ("
                        + likeThisNumber + " OR " + likeThisName + ")",
                arrayOf(pattern, pattern),
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
    }

    /**
     * Same projection, filter and sort as the search query, but with no text match.
     */
    private fun getContactsCursor(): Cursor? {
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
        return contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = 1",
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
    }

    private fun startSms() {
        // Relies on giftBody having been built by onSendClick. The message text is chosen by app
        // flavor, with a default for flavors other than Lithuanian and Latvian.
        val smsto = Uri.parse("smsto:" + giftBody!!.phoneNumber)
        val smsToIntent = Intent(Intent.ACTION_SENDTO, smsto)
        val message = when (Flavor.getFlavor()) {
            Flavor.lithuanian -> R.string.gift_send_message_content_lt
            Flavor.latvian -> R.string.gift_send_message_content_lv
            else -> R.string.gift_send_message_content
        }

        smsToIntent.putExtra("sms_body", getString(message))
        // Passed as an extra so the SMS app can return once the message is sent.
        smsToIntent.putExtra("exit_on_sent", true)
        startActivityForResult(smsToIntent, SMS_REQUEST)
    }

    private fun sendGift() {
        val call = Api.services.sendDrink(giftBody)
        // The SMS app opens only after the server call succeeds. The base handling runs first,
        // then the toast.
        makeCall(call, object : MyCallback<Void>(binding.giftDetailsSend) {
            override fun onSuccessfulResponse(call: Call<Void?>, response: Response<Void?>) {
                super.onSuccessfulResponse(call, response)
                Toast.makeText(this@SendGiftCouponDetailsActivity, R.string.gift_send_success_message,
                        Toast.LENGTH_SHORT).show()
                startSms()
            }
        })
    }

    @Subscribe
    fun onEvent(event: PermissionEvent) {
        // A denial does nothing, so the contact list and search stay inactive.
        if (event.isGranted) {
            setupRecycler()
        }
    }

    companion object {
        /**
         * Request code used when starting the SMS activity for a result.
         */
        private const val SMS_REQUEST = 222
    }
}
