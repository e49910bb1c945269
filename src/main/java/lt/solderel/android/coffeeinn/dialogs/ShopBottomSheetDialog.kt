package lt.solderel.android.coffeeinn.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import lt.solderel.android.coffeeinn.databinding.DialogShopBinding
import lt.solderel.android.coffeeinn.models.Cafe

/**
 * The cafe comes in through the constructor and is only held here.
 */
class ShopBottomSheetDialog(val cafe: Cafe) : BottomSheetDialogFragment() {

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
