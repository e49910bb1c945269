/*
 * Runs the sign-up form, either for a new email account or by completing a Facebook profile passed
 * in as JSON under the "user" extra. setupViews builds the form and wires listeners. onSignupClick
 * validates the fields, copies them into the shared user object and sends the matching register
 * call. The profile picture comes from the Facebook image URL or from the camera. Both paths feed
 * the same loadTarget, which fills profileImage so it can be attached to the user at submit.
 */
package lt.solderel.android.coffeeinn.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivitySignupBinding
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent
import lt.solderel.android.coffeeinn.events.PermissionEvent
import lt.solderel.android.coffeeinn.models.User
import lt.solderel.android.coffeeinn.utils.CameraUtils
import lt.solderel.android.coffeeinn.utils.ErrorUtils
import lt.solderel.android.coffeeinn.utils.PermissionUtils
import lt.solderel.android.coffeeinn.utils.ValidationUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

/**
 * Once setupViews has run, binding, user and fromFacebook are set, and every handler below relies
 * on that.
 */
class SignUpActivity : BaseToolbarActivity() {
    private var binding: ActivitySignupBinding? = null
    private var user: User? = null
    private var fromFacebook: Boolean = false
    /**
     * Copied from the email field just before the request, so the success callback can pass the
     * submitted address to ConfirmEmailActivity.
     */
    var emailUsed: String? = null
    /**
     * Square 500x500 copy of the chosen picture; it stays null until loadTarget receives an image,
     * and is attached to the user only when set.
     */
    private var profileImage: Bitmap? = null

    override fun setupViews() {

        binding = ActivitySignupBinding.inflate(layoutInflater, rootView as ViewGroup?, false)
        rootView.addView(binding!!.root)
        setContentView(rootView)

        // With a "user" extra, the form takes the Facebook path, and Done on the surname field
        // submits because the password fields are hidden. Otherwise Done on the repeat-password
        // field submits.
        if (intent != null && intent.hasExtra("user")) {
            val facebookUser = intent.getStringExtra("user")
            user = Api.getGson().fromJson<User>(facebookUser, User::class.java)
            setupFieldsFromFacebook()
            ViewUtils.buttonClickOnDone(binding!!.signupSurname, binding!!.signupButton)
        } else {
            user = User()
            fromFacebook = false
            ViewUtils.buttonClickOnDone(binding!!.signupRepeatPassword, binding!!.signupButton)
        }
        // The prefix is only set when the field is empty, so a phone number taken from Facebook is
        // kept.
        if (binding!!.signupPhone.text == null || binding!!.signupPhone.text.length == 0) {
            binding!!.signupPhone.setText("+371")
        }

        binding!!.checkboxConstraintLayout.visibility = View.VISIBLE
        var string = SpannableStringBuilder(getString(R.string.auth_terms_conditions))
        string.setSpan(UnderlineSpan(), 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding!!.termsTextView.setText(string)
        binding!!.termsTextView.setOnTouchListener(AlphaTouchListener())
        // Only a check restores the normal drawable and black text that onSignupClick swaps for
        // error styling; unchecking changes nothing.
        binding!!.termsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding!!.termsCheckBox.setButtonDrawable(ContextCompat.getDrawable(buttonView.context, R.drawable.checkbox))
                binding!!.termsTextView.setTextColor(ContextCompat.getColor(buttonView.context, android.R.color.black))
            }
        }

        setupButtons()
    }

    private fun setupButtons() {
        binding!!.signupButton.setOnClickListener { onSignupClick() }
        binding!!.signupImageContainer.setOnClickListener { onImageClick() }
        binding!!.termsTextView.setOnClickListener { startActivity(Intent(this@SignUpActivity, TermsActivity::class.java)) }
    }

    /**
     * Hides both password fields and sets fromFacebook, so onSignupClick skips password matching
     * and calls registerFacebook. A missing profile value becomes an empty field, which the
     * empty-field check then reports.
     */
    private fun setupFieldsFromFacebook() {
        if (user != null) {
            binding!!.signupEmail.setText(if (user!!.email != null) user!!.email else "")
            binding!!.signupPhone.setText(if (user!!.phone != null) user!!.phone else "")
            binding!!.signupName.setText(if (user!!.firstName != null) user!!.firstName else "")
            binding!!.signupSurname.setText(if (user!!.lastName != null) user!!.lastName else "")

            binding!!.signupPassword.visibility = View.GONE
            binding!!.signupRepeatPassword.visibility = View.GONE

            if (user!!.imageUrl != null) {
                Glide.with(this@SignUpActivity)
                        .load(user!!.imageUrl)
                        .asBitmap()
                        .into(loadTarget)
            }
            fromFacebook = true
        }
    }

    /**
     * Shared by the Facebook image load and by camera results in onActivityResult. The preview
     * shows the bitmap as received, while the stored copy is squared and then scaled to exactly
     * 500x500.
     */
    private val loadTarget: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>(500, 500) {
        override fun onResourceReady(bitmap: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
            binding!!.signupImage.setImageBitmap(bitmap)
            profileImage = CameraUtils.squareOutPicture(bitmap, false)
            profileImage = Bitmap.createScaledBitmap(profileImage!!, 500, 500, false)
        }
    }

    /**
     * Checks run in this order: empty fields, then passwords (email sign-up only), then the terms
     * box. Any failure stops before the user object changes or a request is sent.
     */
    fun onSignupClick() {
        if (ValidationUtils.checkEmptyVisibleEditTexts(applicationContext, binding!!.signupEmail, binding!!.signupPhone, binding!!.signupName, binding!!.signupSurname, binding!!.signupPassword, binding!!.signupRepeatPassword) && (fromFacebook==true || ValidationUtils.validatePasswords(applicationContext, binding!!.signupPassword, binding!!.signupRepeatPassword))) {
            if (!binding!!.termsCheckBox.isChecked()) {
                val context: Context = this@SignUpActivity
                binding!!.termsCheckBox.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_error))
                binding!!.termsTextView.setTextColor(ContextCompat.getColor(context, R.color.error))
                return
            }
            user!!.setEmail(binding!!.signupEmail.getText())
            user!!.setPhone(binding!!.signupPhone.getText())
            user!!.setFirstName(binding!!.signupName.getText())
            user!!.setLastName(binding!!.signupSurname.getText())

            // Email sign-up also sends the password through registerEmail; the Facebook path calls
            // registerFacebook without one.
            var call: Call<User?>
            emailUsed = binding!!.signupEmail.text
            if (profileImage != null) {
                user!!.setImage(profileImage)
            }

            // Marketing consent is set only for the latvian and estonian flavors; for other
            // flavors the field keeps whatever value the user object already had.
            if ((Flavor.getFlavor() == Flavor.latvian) || (Flavor.getFlavor()==Flavor.estonian)) {
                user!!.marketingConsent = binding!!.marketingCheckBox.isChecked
            }

            if (fromFacebook==false) {
                user!!.setPassword(binding!!.signupPassword.getText())
                call = Api.services.registerEmail(user)
            } else {
                call = Api.services.registerFacebook(user)
            }

            makeCall(call, object : MyCallback<User>(binding!!.signupButton) {
                override fun onSuccessfulResponse(call: Call<User>, response: Response<User>) {
                    super.onSuccessfulResponse(call, response)

                    val intent = Intent(this@SignUpActivity, ConfirmEmailActivity::class.java)
                    intent.putExtra("intent_email", emailUsed)
                    startActivity(intent)
                }
            })
        }
    }

    /**
     * Without camera permission this only asks for it and returns; the PermissionEvent handler
     * below opens the camera popup once permission is granted.
     */
    fun onImageClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.handleShowPermissions(this, PermissionUtils.PermissionEnum.CAMERA)
            return
        }
        CameraUtils.showCameraPopup(this, binding!!.signupImage)
    }

    @Subscribe
    fun onEvent(event: PermissionEvent) {
        if (event.isGranted) {
            CameraUtils.showCameraPopup(this, binding!!.signupImage)
        }
    }

    /**
     * Maps field errors returned by the server onto the matching inputs of this form.
     */
    @Subscribe
    fun onEvent(event: ParameterErrorEvent) {
        ErrorUtils.handleErrorFields(event.errors, binding!!.signupEmail, binding!!.signupName, binding!!.signupSurname, binding!!.signupPhone, binding!!.signupPassword, binding!!.signupRepeatPassword)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored. A successful result goes to CameraUtils with
        // loadTarget, so camera images are squared and scaled the same way as Facebook images.
        if (resultCode == Activity.RESULT_OK) {
            CameraUtils.onImageResult(this, requestCode, data, loadTarget)
        }
    }

    override fun getActivityTitleId(): Int = R.string.title_signup

    override fun getLayoutId() = R.layout.activity_signup
}
