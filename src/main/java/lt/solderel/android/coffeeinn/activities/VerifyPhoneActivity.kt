/*
 * Sends a phone verification request and hands off to ConfirmPhoneActivity. The number comes from
 * the "intent_phone" extra and can be edited. On submit, the number is checked for emptiness and
 * validity, then posted as a VerificationBody of type "phone". On success, ConfirmPhoneActivity is
 * opened with request code 78. When it returns RESULT_OK, this activity also returns RESULT_OK and
 * finishes, passing the success back to its own caller.
 */
package lt.solderel.android.coffeeinn.activities

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityVerifyPhoneBinding
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent
import lt.solderel.android.coffeeinn.models.VerificationBody
import lt.solderel.android.coffeeinn.utils.ErrorUtils
import lt.solderel.android.coffeeinn.utils.ValidationUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

class VerifyPhoneActivity : BaseToolbarActivity() {
    private var binding: ActivityVerifyPhoneBinding? = null
    private var phoneUsed: String? = null

    override fun setupViews() {
        binding = ActivityVerifyPhoneBinding.inflate(layoutInflater, rootView as ViewGroup?, false)
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding!!.root)
        setContentView(rootView)

        // With no extras, phoneUsed stays null and the field is filled with null.
        if (intent != null && intent.extras != null) {
            phoneUsed = intent.getStringExtra("intent_phone")
        }
        binding!!.verifyPhoneEdit.setText(phoneUsed)
        ViewUtils.buttonClickOnDone(binding!!.verifyPhoneEdit, binding!!.verifyButton)
        binding!!.verifyButton.setOnClickListener { onVerify() }
    }

    fun onVerify() {
        if (ValidationUtils.checkEmptyVisibleEditTexts(this, binding!!.verifyPhoneEdit)) {
            if (ValidationUtils.validateNumber(this, binding!!.verifyPhoneEdit, false)) {
                val body = VerificationBody(binding!!.verifyPhoneEdit.text, "phone")
                // Overwrites the number from the intent with the edited text, so the confirmation
                // screen receives the number that was actually submitted.
                phoneUsed = binding!!.verifyPhoneEdit.text
                val call = Api.services.verifyPhone(body)

                makeCall(call, object : MyCallback<Void>(binding!!.verifyButton) {
                    override fun onSuccessfulResponse(call: Call<Void>, response: Response<Void>) {
                        super.onSuccessfulResponse(call, response)
                        val intent = Intent(this@VerifyPhoneActivity, ConfirmPhoneActivity::class.java)
                        intent.putExtra("intent_phone", phoneUsed)
                        startActivityForResult(intent, 78)
                    }
                })
            }
        }
    }

    @Subscribe
    fun onEvent(event: ParameterErrorEvent) {
        ErrorUtils.handleErrorFields(event.errors, binding!!.verifyPhoneEdit)
    }

    /**
     * Only request code 78 is handled here, and only a RESULT_OK closes this screen; any other
     * result keeps it open so the number can be resent. Other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 78) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getActivityTitleId(): Int = R.string.phone_verify

    override fun getLayoutId() = R.layout.activity_verify_phone
}
