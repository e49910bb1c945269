/*
 * Shows the signed-in user's wallet: a scannable barcode, the balance, a stacked list of gifts, a
 * promo-code field and a help menu. loadUserInfo is the central refresh. It runs on view setup,
 * resume, page visibility, RefreshWalletEvent and successful promo activation. It first shows
 * whatever barcode is stored in preferences, then fetches the wallet and asks WalletViewModel for
 * gifts, whose flow (collected in setupListeners) refills the shared list and decides which
 * containers are visible. Barcode images are built off the main thread through a
 * CreateBarcodeBitmapEvent / SetBarcodeBitmapEvent round trip on EventBus. View access is valid
 * only between onCreateView and onDestroyView.
 */
package lt.solderel.android.coffeeinn.fragments

import android.content.Intent
import lt.solderel.android.coffeeinn.BaseFragment
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.selsalix.extensions.hideSoftKeyboard
import com.selsalix.extensions.showSoftKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.activities.AddLoyaltyCardActivity
import lt.solderel.android.coffeeinn.activities.CreditCardsActivity
import lt.solderel.android.coffeeinn.activities.FaqActivity
import lt.solderel.android.coffeeinn.activities.TransactionHistoryActivity
import lt.solderel.android.coffeeinn.adapters.WalletGiftRecyclerAdapter
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.custom.OverlapDecoration
import lt.solderel.android.coffeeinn.databinding.FragmentWalletBinding
import lt.solderel.android.coffeeinn.events.CreateBarcodeBitmapEvent
import lt.solderel.android.coffeeinn.events.RefreshWalletEvent
import lt.solderel.android.coffeeinn.events.SetBarcodeBitmapEvent
import lt.solderel.android.coffeeinn.fragments.wallet.WalletViewModel
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.models.PromotionBody
import lt.solderel.android.coffeeinn.models.PromotionResponse
import lt.solderel.android.coffeeinn.models.User
import lt.solderel.android.coffeeinn.models.Wallet
import lt.solderel.android.coffeeinn.utils.BarcodeUtils
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.ErrorUtils
import lt.solderel.android.coffeeinn.utils.Logger
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint(BaseFragment::class)
class WalletFragment : Hilt_WalletFragment() {

    override fun getLayoutId() = R.layout.fragment_wallet

    /**
     * The same list instance is handed to the adapter; setupListeners clears and refills it in
     * place, then notifies the adapter instead of replacing it.
     */
    internal val items = mutableListOf<Gift>()
    internal var adapter: WalletGiftRecyclerAdapter? = null
    private var _binding: FragmentWalletBinding? = null
    /**
     * Stays null when the response body is null or the fetched wallet has no barcode;
     * setupGiftViewsWithoutWallet uses that null to choose the welcome layout over the wallet
     * layout.
     */
    private var wallet: Wallet? = null
    private val viewModel: WalletViewModel by viewModels()

    /**
     * Throws NullPointerException outside the onCreateView–onDestroyView window, so network
     * callbacks that touch views depend on the view still existing.
     */
    private val binding get() = _binding!!

    override fun getScreenTrackerName(): TrackerUtils.ScreenName {
        return TrackerUtils.ScreenName.WALLET
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        handleBottomBar(true)
        setupButtons()

        // Must be created before setupListeners runs, because the gifts collector dereferences
        // adapter with !!.
        adapter = WalletGiftRecyclerAdapter(requireContext(), items)
        binding.walletRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.walletRecycler.adapter = adapter

        val recyclerOffset = BasicUtils.dp2px(resources, 175)
        binding.walletRecycler.addItemDecoration(OverlapDecoration(recyclerOffset))
        // The add-credit button exists only when gift credits are enabled in ConfigManager.
        binding.walletAddCredit.visibility = if (ConfigManager.hasGiftCredits) View.VISIBLE else View.GONE

        loadUserInfo()

        // An empty field on the keyboard action collapses the promo entry back to its closed
        // state; any text submits it. Returning false leaves the action unconsumed.
        binding.promoEditText.setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
            if (binding.promoEditText.editField.text.toString().isEmpty()) {
                binding.promoEditText.visibility = View.GONE
                binding.promoCodeButton.setText(resources.getString(R.string.wallet_promo_code))
                binding.promoEditText.editField.hideSoftKeyboard()
            } else {
                onPromoCodeClick()
            }

            false
        }

        setupListeners()
    }

    private fun setupButtons() {
        binding.transactionHistoryButton.setOnClickListener { startActivity(Intent(context, TransactionHistoryActivity::class.java)) }

        binding.walletAddCredit.setOnClickListener {
            val intent = Intent(context, CreditCardsActivity::class.java)
            intent.putExtra("load_add_new_card_dialog", true)
            // Started from the activity, so the result is delivered to the activity's
            // onActivityResult rather than this fragment's.
            requireActivity().startActivityForResult(intent, 15)
        }

        binding.walletAddLoyalty.setOnClickListener { startActivity(Intent(context, AddLoyaltyCardActivity::class.java)) }

        binding.promoCodeButton.setOnClickListener { onPromoCodeClick() }

        binding.faqButton.setOnClickListener { onFAQButtonClick() }
    }

    private fun loadUserInfo() {
        // Does nothing while the fragment has no context, so the wallet is neither shown nor
        // fetched then.
        context?.let {
            val barcode = PrefsUtils.getCurrentBarcode(it)
            // A stored barcode lets the wallet layout and its barcode appear at once, before the
            // network reply; without one only the progress indicator shows.
            if (barcode != null) {
                Log.e("Barcode", barcode)
                binding.walletProgress.visibility = View.GONE
                binding.walletContainer.visibility = View.VISIBLE
                binding.walletWelcomeContainer.visibility = View.GONE

                loadWalletInfo()
            } else {
                binding.walletProgress.visibility = View.VISIBLE
                binding.walletContainer.visibility = View.GONE
                binding.walletWelcomeContainer.visibility = View.GONE
            }

            makeCall(Api.services.wallet(), object : MyCallback<Wallet>() {
                override fun onSuccessfulResponse(call: Call<Wallet>, response: Response<Wallet>) {
                    super.onSuccessfulResponse(call, response)
                    // A null body also leaves wallet null, which later selects the welcome layout.
                    wallet = response.body()

                    // A wallet without a barcode is treated as no wallet at all
                    wallet?.takeIf { wallet ->
                        wallet.barcode == null
                    }?.let { wallet ->
                        this@WalletFragment.wallet = null
                    }

                    // Runs loadWalletInfo again with the fresh wallet so a barcode that changed on
                    // the server replaces the stored one.
                    wallet?.let { wallet ->
                        binding.walletBalance.text = BasicUtils.formatPrice(context, wallet.balance)
                        loadWalletInfo()
                    }

                    // Gifts and payment preferences are requested after every successful wallet
                    // reply, whether or not a wallet was found.
                    viewModel.getGifts()
                    viewModel.getPaymentPreferences()
                }
            })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads when this page becomes visible in a pager; the activity check skips calls made
        // while detached.
        if (isVisibleToUser && activity != null) {
            loadUserInfo()
        }
    }

    fun loadWalletInfo() {
        // Regenerates the barcode only if the image is empty, no wallet is loaded, or the stored
        // code differs from the wallet's. For example, stored "A" and wallet "B" store "B" and
        // redraw it, while equal codes with an image already drawn do nothing.
        if (binding.walletBarcode.drawable == null ||
            wallet == null || PrefsUtils.getCurrentBarcode(context) != wallet?.barcode) {
            context?.let {
                wallet?.let { wallet ->
                    wallet.barcode?.let { code ->
                        PrefsUtils.setCurrentBarcode(context, code)
                        binding.walletBarcodeNumbers.text = BasicUtils.formatCodeWithSpaces(code)
                        EventBus.getDefault().post(CreateBarcodeBitmapEvent(code, binding.walletBarcode))
                    }
                } ?: run {
                    // Fall back to the barcode stored in preferences
                    PrefsUtils.getCurrentBarcode(context)?.let {
                        // Reached only when wallet is null, so the cached code is both displayed
                        // and encoded.
                        binding.walletBarcodeNumbers.text = BasicUtils.formatCodeWithSpaces(PrefsUtils.getCurrentBarcode(context))
                        EventBus.getDefault().post(CreateBarcodeBitmapEvent(PrefsUtils.getCurrentBarcode(context), binding.walletBarcode))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with setupViews, this makes the first display call loadUserInfo twice.
        loadUserInfo()
    }

    private fun setupListeners() {
        // Collection is tied to the view lifecycle, so it stops at onDestroyView; collectLatest
        // drops handling of an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.giftsFlow.collectLatest { giftsFlow ->
                when (giftsFlow) {
                    is DataState.Loading -> {

                    }
                    is DataState.Success -> {
                        // Cleared on every success, so null or empty data leaves an empty list.
                        items.clear()
                        giftsFlow.data?.takeIf { it.isNotEmpty() }?.let {
                            for (gift in it) {
                                items.add(gift)
                            }

                            adapter!!.notifyDataSetChanged()
                            binding.walletBalanceContainer.setOnTouchListener(AlphaTouchListener())

                            // The data is non-empty inside this branch, so true is passed.
                            setupGiftViewsWithoutWallet(!giftsFlow.data.isNullOrEmpty())
                        } ?: run {
                            adapter?.notifyDataSetChanged()
                            setupGiftViewsWithoutWallet(false)
                        }
                    }
                    is DataState.Failed -> {
                        setupGiftViewsWithoutWallet(false)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Payment preferences are collected, but no state changes anything on screen.
            viewModel.paymentPreferences.collectLatest { paymentPreferences ->
                when (paymentPreferences) {
                    is DataState.Loading -> {

                    }
                    is DataState.Success -> {

                    }
                    is DataState.Failed -> {

                    }
                }
            }
        }
    }

    /**
     * Chooses the layout from wallet presence and whether any gifts exist. With no wallet and
     * gifts, only the list container shows. With no wallet and no gifts, the empty image, balance
     * and barcode views show and the container hides. With a wallet, every wallet view shows.
     */
    internal fun setupGiftViewsWithoutWallet(giftsWithLogoNotEmpty: Boolean) {
        binding.walletWelcomeContainer.visibility = if (wallet == null) View.VISIBLE else View.GONE
        binding.walletProgress.visibility = View.GONE
        binding.walletGiftBackground.visibility = if (giftsWithLogoNotEmpty) View.GONE else View.VISIBLE
        if (wallet == null) {
            binding.walletEmptyImage.visibility = if (giftsWithLogoNotEmpty) View.GONE else View.VISIBLE
            binding.walletBalanceContainer.visibility = if (giftsWithLogoNotEmpty) View.GONE else View.VISIBLE
            binding.walletBarcode.visibility = if (giftsWithLogoNotEmpty) View.GONE else View.VISIBLE
            binding.walletBarcodeNumbers.visibility = if (giftsWithLogoNotEmpty) View.GONE else View.VISIBLE
            binding.walletContainer.visibility = if (giftsWithLogoNotEmpty) View.VISIBLE else View.GONE
            return
        }

        binding.walletBalanceContainer.visibility = View.VISIBLE
        binding.walletBarcode.visibility = View.VISIBLE
        binding.walletBarcodeNumbers.visibility = View.VISIBLE
        binding.walletContainer.visibility = View.VISIBLE
        binding.walletWelcomeContainer.visibility = View.GONE
    }

    private fun onFAQButtonClick() {
        // The item index selects the action: 0 opens the FAQ screen, 1 fetches the profile and
        // then composes a support e-mail.
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.CaffeineAlertDialog))
        builder.setItems(arrayOf<CharSequence>(resources.getString(R.string.wallet_info_faq), resources.getString(R.string.profile_help))) { _, which ->
            when (which) {
                0 -> {
                    startActivity(Intent(context, FaqActivity::class.java))
                }

                1 -> {
                    makeCall(Api.services.getProfile(), object : MyCallback<User>() {
                        override fun onSuccessfulResponse(call: Call<User>, response: Response<User>) {
                            super.onSuccessfulResponse(call, response)
                            val barcode = PrefsUtils.getCurrentBarcode(context)
                            // The subject follows "<name>, <device model>, Android <release>",
                            // with ", nr: <barcode>" appended when a barcode is stored; a null
                            // profile body throws here.
                            var subject = response.body()!!.formattedName() + ", " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                            if (barcode != null) {
                                subject += ", nr: $barcode"
                            }

                            val uriText = "mailto:"
                            val uri = Uri.parse(uriText)

                            // Limits the chooser to e-mail apps
                            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                                data = uri
                            }

                            // The recipient and subject travel as extras on this ACTION_SEND
                            // intent, while the selector decides which apps may handle it.
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@support.example"))
                            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                            intent.selector = emailIntent
                            startActivity(Intent.createChooser(intent, ""))
                        }
                    })
                }

                else -> {}
            }
        }
        builder.setNegativeButton(resources.getString(R.string.general_cancel), null).create().show()
    }

    private fun onPromoCodeClick() {
        // A two-step control: the first tap reveals the field and relabels the button, the next
        // tap submits the entered code.
        if (binding.promoEditText.visibility == View.GONE) {
            binding.promoEditText.visibility = View.VISIBLE
            binding.promoEditText.editField.showSoftKeyboard()
            binding.promoCodeButton.setText(resources.getString(R.string.wallet_promo_apply))
        } else {
            makeCall(Api.services.activatePromoCode(PromotionBody(binding.promoEditText.text)), object : MyCallback<PromotionResponse>(binding.promoCodeButton, true) {
                override fun onSuccessfulResponse(call: Call<PromotionResponse>, response: Response<PromotionResponse>) {
                    super.onSuccessfulResponse(call, response)
                    // On a non-2xx reply the field stays open with the keyboard shown and the
                    // error body goes to ErrorUtils; on success the field is reset and the wallet
                    // reloaded so the new balance appears.
                    if (response.isSuccessful) {
                        binding.promoEditText.visibility = View.GONE
                        binding.promoEditText.text = ""
                        binding.promoEditText.editField.hideSoftKeyboard()
                        binding.promoCodeButton.setText(resources.getString(R.string.wallet_promo_code))
                        Toast.makeText(context, resources.getString(R.string.wallet_promo_activated), Toast.LENGTH_LONG).show()
                        loadUserInfo()
                    } else {
                        binding.promoEditText.editField.showSoftKeyboard()
                        ErrorUtils.handleError(context, response.errorBody(), null, null)
                    }
                }
            })
        }
    }

    /**
     * Runs on a background thread so CODE_128 encoding never blocks the UI; the bitmap is sent
     * back through a second event for the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCreateBarcodeBitmap(event: CreateBarcodeBitmapEvent) {
        Logger.e(this, "started barcode bitmap creation")
        val barcodePxWidth = ViewUtils.getAmountOfScreen(activity, 1f, false).toInt()
        try {
            // Height is 80% of the width: a 1080 px width gives an 864 px height.
            val barcodePxHeight = (barcodePxWidth * 0.8f).toInt()
            val bitmap = BarcodeUtils.encodeAsBitmap(event.barcode, BarcodeFormat.CODE_128, barcodePxWidth, barcodePxHeight)
            EventBus.getDefault().post(SetBarcodeBitmapEvent(bitmap, event.barcodeImage))
        } catch (e: WriterException) {
            e.printStackTrace()
            Logger.e(this, e)
        }
    }

    /**
     * Setting the bitmap touches a view, so delivery is forced onto the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetBarcodeBitmap(event: SetBarcodeBitmapEvent) {
        Logger.e(this, "adding barcode to imageview")
        event.barcodeImage.setImageBitmap(event.barcode)
    }

    /**
     * Uses EventBus's default posting mode, so loadUserInfo runs on whatever thread posted the
     * event.
     */
    @Subscribe
    fun refreshWallet(event: RefreshWalletEvent) {
        loadUserInfo()
    }
}
