package lt.solderel.android.coffeeinn.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import lt.solderel.android.coffeeinn.databinding.DialogShopBinding
import lt.solderel.android.coffeeinn.models.Cafe

/**
 * The cafe comes in through the constructor and is kept in the arguments, so the fragment manager
 * can make the dialog anew, with its cafe, when it restores it.
 */
class ShopBottomSheetDialog() : BottomSheetDialogFragment() {

    constructor(cafe: Cafe) : this() {
        arguments = bundleOf("cafe" to cafe)
    }

    val cafe: Cafe get() = requireArguments().getSerializable("cafe") as Cafe

    private var binding: DialogShopBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DialogShopBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            shopClose.setOnClickListener {
                // Close dismisses the dialog.
                dismiss()
            }
        }
    }
}
