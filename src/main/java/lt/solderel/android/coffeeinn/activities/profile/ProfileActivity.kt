/*
 * Shows the signed-in user's profile and lets them edit it. The profile is loaded from the API
 * into the fields, and on save it is validated and sent back before the screen closes. Setup runs
 * once, on the first resume: it loads the profile, wires the buttons and starts collecting the
 * view model's verification-delete results. ConfigManager.hasPhoneValidation picks how the phone
 * works: either a read-only number verified on another screen, or an editable field saved with the
 * profile. profileImage is shared by the profile load, the camera result target and the save.
 */
package lt.solderel.android.coffeeinn.activities.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.activities.ChangePasswordActivity
import lt.solderel.android.coffeeinn.activities.VerifyPhoneActivity
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityProfileBinding
import lt.solderel.android.coffeeinn.events.LogoutEvent
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent
import lt.solderel.android.coffeeinn.events.PermissionEvent
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.models.User
import lt.solderel.android.coffeeinn.utils.CameraUtils
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.ErrorUtils
import lt.solderel.android.coffeeinn.utils.PermissionUtils
import lt.solderel.android.coffeeinn.utils.ValidationUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils
import lt.solderel.android.coffeeinn.utils.setEditable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint(lt.solderel.android.coffeeinn.BaseToolbarActivity::class)
class ProfileActivity : Hilt_ProfileActivity() {
    /**
     * Assigned in setupViews; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityProfileBinding

    private val viewModel: ProfileViewModel by viewModels()

    override fun getActivityTitleId() = R.string.title_profile
    override fun getLayoutId() = R.layout.activity_profile

    /**
     * Last image taken from the loaded profile or the camera, attached to the save only when
     * non-null.
     */
    private var profileImage: Bitmap? = null
    /**
     * A fresh User() rather than the loaded profile, so a save carries only the values onSaveClick
     * copies from the screen.
     */
    private var user: User? = null

    override fun setupViews() {
        binding = ActivityProfileBinding.inflate(layoutInflater, rootView, false)

        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding.root)
        setContentView(rootView)
    }

    private var isSetUp = false

    override fun onResume() {
        super.onResume()
        // Runs on the first resume only, so unsaved edits and a picked image survive returning
        // from other screens; a verified phone reloads the profile through onActivityResult.
        if (!isSetUp) {
            isSetUp = true
            initialSetup()
        }
    }

    fun initialSetup() {
        // The two lines keep exactly one phone view visible: the verify row with validation, the
        // editable field without it.
        binding.profilePhone.visibility = if (!ConfigManager.hasPhoneValidation) View.GONE else View.VISIBLE
        binding.profilePhoneField.visibility = if (!ConfigManager.hasPhoneValidation) View.VISIBLE else View.GONE
        user = User()
        ViewUtils.buttonClickOnDone(binding.profileSurname, binding.profileSave)

        setupProfile()

        setupButtons()
        setupListeners()
    }

    private fun setupListeners() {
        // Started only once, because initialSetup runs only once; collectLatest drops the handling
        // of an older state when a newer one arrives.
        lifecycleScope.launch {
            viewModel.verificationDelete
                .collectLatest { state ->
                    when (state) {
                        is DataState.Loading -> {
                            // Nothing is shown while the verification is being deleted
                        }
                        is DataState.Success -> setupProfile()
                        is DataState.Failed -> {
                            // The profile is reloaded even on failure. The toast is skipped for an
                            // empty message or one containing "No Content" in any case.
                            setupProfile()
                            if (state.message.isNotEmpty() && !state.message.contains("No Content", true)) {
                                Toast.makeText(this@ProfileActivity, state.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
        }
    }

    private fun setupButtons() {
        binding.profileSave.setOnClickListener { onSaveClick() }
        binding.profileImageContainer.setOnClickListener { onImageClick() }
        binding.profileLogout.setOnClickListener {
            // Shows the button as loading; the logout itself is left to LogoutEvent subscribers.
            binding.profileLogout.setLoading(true)
            EventBus.getDefault().post(LogoutEvent())
        }
        binding.profilePassword.setOnClickListener { startActivity(Intent(this, ChangePasswordActivity::class.java)) }

        binding.profilePhone.setOnClickListener {
            val intent = Intent(this, VerifyPhoneActivity::class.java)
            // Passes the shown number to the verify screen; request code 78 is matched in
            // onActivityResult, which reloads the profile on RESULT_OK.
            intent.putExtra("intent_phone", binding.profilePhoneNumber.text.toString())
            startActivityForResult(intent, 78)
        }
    }

    private fun setupProfile() {
        val call = Api.services.getProfile()
        makeCall(call, object : MyCallback<User>(applicationContext) {
            override fun onSuccessfulResponse(call: Call<User>, response: Response<User>) {
                super.onSuccessfulResponse(call, response)

                // Picks the widget that receives the number; the cast lets both kinds be handled
                // through TextView's setText and text.
                val phoneView = if (ConfigManager.hasPhoneValidation) binding.profilePhoneNumber else binding.profilePhoneField.editField as TextView

                // Every body()!! in this callback throws if the response has no body.
                binding.profileEmail.setText(response.body()!!.email)
                // The email can be edited only in the lithuanian flavor.
                binding.profileEmail.setEditable(Flavor.getFlavor() == Flavor.lithuanian)

                // A profile without a phone shows the default country prefix
                if (response.body()!!.phone.isNullOrEmpty()) {
                    phoneView.setText("+371")
                } else {
                    phoneView.setText(response.body()!!.phone)
                }

                binding.settingsName.setText(response.body()!!.firstName)
                binding.profileSurname.setText(response.body()!!.lastName)

                // A null image leaves profileImage and the shown picture unchanged.
                if (response.body()!!.image != null) {
                    profileImage = response.body()!!.image
                    binding.settingsImage.setImageBitmap(profileImage)
                }

                // The change-password button appears only when the account types include EMAIL.
                binding.profilePassword.visibility = (if (response.body()!!.accounts.contains(User.Type.EMAIL)) View.VISIBLE else View.GONE)

                // Any number other than the bare prefix gets the delete button instead of the
                // arrow, so only a stored phone can be removed.
                if (phoneView.text != "+371") {
                    binding.profilePhoneDelete.visibility = View.VISIBLE
                    binding.profilePhoneDelete.setOnClickListener { showRemoveVerificationDialog() }
                    binding.profilePhoneArrow.visibility = View.GONE
                } else {
                    binding.profilePhoneArrow.visibility = View.VISIBLE
                    binding.profilePhoneDelete.visibility = View.GONE
                }
            }
        })
    }

    fun onSaveClick() {
        // With phone validation the phone is not an editable field here, so only the email is
        // checked for emptiness.
        val editTexts = if (ConfigManager.hasPhoneValidation) arrayOf(binding.profileEmail)
        else arrayOf(binding.profileEmail, binding.profilePhoneField)

        val names = arrayOf(binding.settingsName, binding.profileSurname)

        // Because of &&, names are validated only after the visible fields pass the empty check,
        // and nothing is sent unless both pass.
        if (ValidationUtils.checkEmptyVisibleEditTexts(applicationContext, *editTexts) && ValidationUtils.validateNames(this, *names)) {
            user!!.email = binding.profileEmail.text
            user!!.firstName = binding.settingsName.text
            user!!.lastName = binding.profileSurname.text
            // With validation the phone is left out, since it changes only through the verify
            // screen.
            if (!ConfigManager.hasPhoneValidation) user!!.phone = binding.profilePhoneField.text

            if (profileImage != null) user!!.setImage(profileImage)
            val call = Api.services.setProfile(user)
            // The screen closes only after a successful save, so on an error the user keeps their
            // edits.
            makeCall(call, object : MyCallback<Void>(binding.profileSave) {
                override fun onSuccessfulResponse(call: Call<Void>, response: Response<Void>) {
                    super.onSuccessfulResponse(call, response)
                    finish()
                }
            })
        }
    }

    fun showRemoveVerificationDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.delete_phone_number_alert)
            .setPositiveButton(R.string.confirm_button) { dialog, _ ->
                viewModel.deleteVerification(binding.profilePhoneNumber.text.toString())
                dialog.dismiss()
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    @SuppressWarnings("unused")
    @Subscribe
    fun onEvent(event: PermissionEvent) {
        // Completes the image click that was waiting for the camera permission; a denied
        // permission does nothing.
        if (event.isGranted)
            CameraUtils.showCameraPopup(this, binding.settingsImage)
    }

    @SuppressWarnings("unused")
    @Subscribe
    fun onEvent(event: ParameterErrorEvent) {
        val errors = event.errors
        // Only email and name errors are mapped to fields; the phone field gets no error marking
        // here.
        val fields = arrayOf(binding.profileEmail, binding.settingsName, binding.profileSurname)
        ErrorUtils.handleErrorFields(errors, *fields)
    }

    private fun onImageClick() {
        // Without the permission it asks for it and returns; the popup opens later from the
        // PermissionEvent handler.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.handleShowPermissions(this, PermissionUtils.PermissionEnum.CAMERA)
            return
        }
        CameraUtils.showCameraPopup(this, binding.settingsImage)
    }

    // Receives the chosen picture and keeps it as a 500x500 square
    private val loadTarget = object : SimpleTarget<Bitmap>(500, 500) {
        override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
            binding.settingsImage.setImageBitmap(resource)
            // The view shows the picture as delivered, but the stored copy is squared and then
            // scaled to 500x500, so an 800x600 picture is saved as a 500x500 square.
            profileImage = CameraUtils.squareOutPicture(resource, false)
            profileImage = Bitmap.createScaledBitmap(profileImage!!, 500, 500, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every code except 78 is treated as an image result and given to CameraUtils with
        // loadTarget; results other than RESULT_OK are ignored in both branches.
        if (requestCode == 78) {
            if (resultCode == Activity.RESULT_OK)
                setupProfile()
        } else {
            if (resultCode == Activity.RESULT_OK)
                CameraUtils.onImageResult(this, requestCode, data, loadTarget)
        }
    }

}
