/*
 * Shows one menu product for ordering and keeps the view model's selection in step with the
 * screen. Navigation arguments go to the view model, and shimmer rows show while productFlow is
 * collected. When a Success arrives, the fragment fills in the header, the price and the size
 * buttons, then turns each modifier group into ProductAdditionalItem rows. Coffee-bean rows go to
 * one list and adapter, and all other rows go to the other. Row callbacks and size clicks update
 * the view model, flip flags on the shared row objects in place, notify the adapter at each row's
 * index, and then redraw the total on the add-to-cart button.
 */
package lt.solderel.android.coffeeinn.fragments.order.product

import android.os.Bundle
import lt.solderel.android.coffeeinn.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.FragmentProductBinding
import lt.solderel.android.coffeeinn.groupie.ProductAdditionalItem
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.models.order.menu.ModifierType
import lt.solderel.android.coffeeinn.models.order.productDisplay.GroupModifierDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.ModifierDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.ProductDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.SizeDisplay
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.getShimmerItems
import lt.solderel.android.coffeeinn.utils.handleShimmerEffect
import lt.solderel.android.coffeeinn.utils.load

/**
 * Hilt annotation with an explicit base class: the class extends the generated
 * Hilt_ProductFragment, which extends BaseFragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProductFragment : Hilt_ProductFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding exists only while the view
     * does.
     */
    private var _binding: FragmentProductBinding? = null
    private val viewModel: ProductViewModel by viewModels()

    override fun getScreenTrackerName(): TrackerUtils.ScreenName = TrackerUtils.ScreenName.PRODUCT

    /**
     * Throws if read outside the view's lifetime, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Placeholder rows that mAdapter shows until the first Success replaces them.
     */
    private val shimmerItems = getShimmerItems(ShimmerHeight.Modifiers)

    /**
     * Both adapters live as long as the fragment, not its view, which is why onDestroyView
     * detaches them.
     */
    private var mAdapter = GroupieAdapter()
    private var beanAdapter = GroupieAdapter()
    /**
     * Header rows and non-bean rows, in display order; the adapter is filled from this exact list,
     * so a row's index here is its adapter position.
     */
    private val mappedModifiers = mutableListOf<ProductAdditionalItem>()
    /**
     * Bean rows only, with no header rows, mirrored by beanAdapter in the same order.
     */
    private val mappedBeanModifiers = mutableListOf<ProductAdditionalItem>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentProductBinding.inflate(
            inflater, container, false
        )
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapters lets the RecyclerViews, which go away with the
        // binding, be released.
        binding.productAdditionalsRv.adapter = null
        binding.productBeanRv.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        // initialize is skipped entirely when the fragment has no arguments.
        arguments?.let { viewModel.initialize(
            ProductFragmentArgs.fromBundle(it).productId,
            ProductFragmentArgs.fromBundle(it).inCartProductId,
            ProductFragmentArgs.fromBundle(it).isEdit,
            ProductFragmentArgs.fromBundle(it).cafe
        ) }

        // The flow collector is started before the adapters are attached, but the Success handler
        // only runs later on the main thread, after setupViews has finished.
        setupListeners()
        setupRecyclerViews()
        setupSize()

        // Shimmer placeholders fill the additionals list while the product loads.
        mAdapter.update(shimmerItems)
        handleLoading(true)

        binding.productBack.setOnClickListener { findNavController().navigateUp() }
        // Navigation to the cart follows the add call directly, without waiting on any result.
        binding.productAddToCart.setOnClickListener {
            viewModel.addProductToCart()
            navigateToCart()
        }
        binding.productCounter.setProductCounter()
    }

    private fun setupRecyclerViews() {
        binding.productAdditionalsRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
            // With no animator, the in-place notifyItemChanged calls redraw rows without change
            // animations.
            itemAnimator = null
        }
        binding.productBeanRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = beanAdapter
            itemAnimator = null
        }
    }

    private fun setupSize(){
        binding.productSizeS.setOnClickListener { handleSizeSelection(CafeSize.S) }
        binding.productSizeM.setOnClickListener { handleSizeSelection(CafeSize.M) }
        binding.productSizeL.setOnClickListener { handleSizeSelection(CafeSize.L) }
    }

    /**
     * Runs from setupProduct once the product is known, so the starting count is the view model's
     * product quantity; both buttons pass the new count on and refresh the total.
     */
    private fun setupProductCounter(){
        binding.productCounter.setCount(viewModel.product.quantity)
        binding.productCounter.setAddCountListener {
            viewModel.manageProductQuantity(it)
            handleProductSum()
        }
        binding.productCounter.setMinusCountListener {
            viewModel.manageProductQuantity(it)
            handleProductSum()
        }
    }

    /**
     * Order matters here: the size ids must be registered before setupSizeButtons selects a size,
     * and a size must be selected before mapModifiers reads product.sizeId to price each modifier.
     */
    private fun setupProduct(data: ProductDisplay) {
        viewModel.setupSizeIds(data.sizes)

        binding.productImage.load(data.image)
        binding.productTitle.text = data.name
        binding.productDescription.visibility = if (data.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.productDescription.text = data.description

        // A price of zero or less falls back to the first size's price, for example price 0.0 with
        // sizes S 2.5 and M 3.0 shows 2.5 formatted; with no sizes it shows 0 formatted.
        if (data.price > 0.0) {
            binding.productPrice.text = BasicUtils.formatPrice(context, data.price)
        } else {
            if (data.sizes.isNullOrEmpty()) binding.productPrice.text = BasicUtils.formatPrice(context, 0.0)
            else binding.productPrice.text = BasicUtils.formatPrice(context, data.sizes[0].price)
        }

        setupSizeButtons(data.sizes)
        mapModifiers(data.groupModifiers)
        setupProductCounter()
    }

    /**
     * No sizes hides the row and selects nothing. One size leaves the buttons untouched but still
     * selects it. Two or more sizes show only the buttons present in the data.
     */
    private fun setupSizeButtons(data: List<SizeDisplay>?) {
        if (data.isNullOrEmpty()) {
            binding.productSizeContainer.visibility = View.GONE
            return
        }

        if (data.size >= 2) {
            binding.productSizeContainer.visibility = View.VISIBLE

            data.forEach { size ->
                when (size.cafeSize) {
                    CafeSize.S -> {
                        binding.productSizeS.visibility = View.VISIBLE
                        val price = BasicUtils.formatPrice(context, size.price)
                        binding.productSizeS.setText(size.returnLabel(price))
                    }
                    CafeSize.M -> {
                        // With no S, M loses its start margin, and with no L it loses its end
                        // margin, so M is not pushed off centre by a missing neighbour; assigning
                        // layoutParams back makes the change take effect.
                        if (data.find { it.cafeSize == CafeSize.S } == null) {
                            val params =
                                binding.productSizeM.layoutParams as ConstraintLayout.LayoutParams
                            params.marginStart = 0
                            binding.productSizeM.layoutParams = params
                        }
                        if (data.find { it.cafeSize == CafeSize.L } == null) {
                            val params =
                                binding.productSizeM.layoutParams as ConstraintLayout.LayoutParams
                            params.marginEnd = 0
                            binding.productSizeM.layoutParams = params
                        }
                        binding.productSizeM.visibility = View.VISIBLE
                        val price = BasicUtils.formatPrice(context, size.price)
                        binding.productSizeM.setText(size.returnLabel(price))
                    }
                    CafeSize.L -> {
                        binding.productSizeL.visibility = View.VISIBLE
                        val price = BasicUtils.formatPrice(context, size.price)
                        binding.productSizeL.setText(size.returnLabel(price))
                    }
                    else -> {
                    }
                }
            }
        }

        // Editing restores the cart item's size; otherwise the first size in the list is chosen,
        // whichever size that is.
        if (viewModel.isEdit) handleSizeSelection(viewModel.returnSizeCafe())
        else handleSizeSelection(data[0].cafeSize)
    }

    /**
     * Registers every group and child with the view model and builds the rows. Rows are appended
     * to the fragment's lists, and pre-selected modifiers are added to the view model with their
     * starting count.
     */
    private fun mapModifiers(data: List<GroupModifierDisplay>) {
        if (data.isEmpty()) {
            binding.productAdditionalsContainer.visibility = View.GONE
            binding.productBeanContainer.visibility = View.GONE
            return
        }

        // A header row has true as its first argument, an empty modifier id, the Default type and
        // callbacks that do nothing.
        data.forEach { groupMod ->
            viewModel.addToGroupModifiers(groupMod)

            // Header row for the group, bean groups have their own list
            if (groupMod.modifierType != ModifierType.CoffeeBeans) {
                mappedModifiers.add(
                    ProductAdditionalItem(
                        true,
                        "",
                        groupMod.id,
                        "",
                        "",
                        false,
                        false,
                        getString(R.string.product_modifier_select, groupMod.name.lowercase()),
                        "",
                        "",
                        0,
                        0,
                        0,
                        emptyList(),
                        Pair("", 0.0),
                        ModifierType.Default,
                        { },
                        { },
                        { }
                    )
                )
            }

            // distinct() drops children that are equal to an earlier one before any of them are
            // registered or shown.
            groupMod.childModifiers.distinct().map { childMod ->
                viewModel.addToModifiers(childMod)

                // A pre-selected child is added to the view model right away, so the first total
                // already includes it.
                val isSelected = returnIsSelected(groupMod, childMod)
                val count = returnCount(childMod)
                if (isSelected) viewModel.addModifier(childMod, count)

                // A unit of null or "oz" (any case) shows group and child names together, for
                // example group "Syrup" and child "Vanilla" give "Syrup Vanilla"; any other unit
                // shows childMod.returnUnit().
                val name: String = when (childMod.unit?.lowercase()) {
                    null, "oz" -> "${groupMod.name} ${childMod.name}"
                    else -> childMod.returnUnit()
                }

                // The child's size entry whose first value equals the product's current size id.
                // For example, sizes ("s1", 0.3) and ("s2", 0.5) with product size "s2" give a
                // price of 0.5; with no match the plain child price is used, and a null price
                // shows as 0.0.
                val selectedSize =
                    childMod.sizes.firstOrNull { sizeDisplay -> sizeDisplay.first == viewModel.product.sizeId }
                val sizePrice = if (selectedSize != null) {
                    childMod.sizes.firstOrNull { it.first == selectedSize.first }?.second
                } else childMod.price

                // The row id joins the modifier id and size id with "-"; a null sizeId is written
                // as "null" by string concatenation. The three callbacks are, in order: a count
                // change, a selection and a deselection.
                ProductAdditionalItem(
                    false,
                    childMod.id + "-" + childMod.sizeId,
                    groupMod.id,
                    childMod.id,
                    childMod.sizeId ?: "",
                    isSelected,
                    isSelected,
                    childMod.name,
                    name,
                    getString(R.string.price, BasicUtils.formatPrice(context, (sizePrice ?: 0.0))),
                    childMod.minAmount,
                    childMod.maxAmount,
                    count,
                    childMod.sizes,
                    selectedSize,
                    childMod.modifierType,
                    { modifierCount: Int ->
                        handleAdditionalCounts(groupMod, childMod, modifierCount)
                        // The order of the lambdas above is count, then select, then deselect.
                        handleProductSum()
                    },
                    { modifierCount: Int ->
                        handleAdditionalItems(
                            mod = childMod,
                            groupMod = groupMod,
                            isSelection = true,
                            count = modifierCount
                        )
                    },
                    { modifierCount: Int ->
                        handleAdditionalItems(
                            mod = childMod,
                            groupMod = groupMod,
                            isSelection = false,
                            count = modifierCount
                        )
                    }
                ).also { item ->
                    if (groupMod.modifierType == ModifierType.CoffeeBeans) mappedBeanModifiers.add(item)
                    else mappedModifiers.add(item)
                }
            }

        }
    }

    /**
     * Without per-child limits, both the group's current total and that total plus count must lie
     * within the group's min and max; for example min 0, max 3 and current 2 accept count 1 (total
     * 3) but reject count 2 (total 4). With child limits, count alone must fit both the child's
     * bounds and the group's. A rejected change leaves the view model unchanged, but the total is
     * still redrawn.
     */
    private fun handleAdditionalCounts(groupMod: GroupModifierDisplay, childMod: ModifierDisplay, count: Int) {
        val groupModCount = viewModel.getGroupModCount(groupMod.id)
        if (!groupMod.childModifiersHaveMinMaxRestrictions) {
            if (groupMod.minAmount <= groupModCount && groupMod.maxAmount >= groupModCount) {
                if (groupMod.minAmount <= groupModCount + count &&
                        groupMod.maxAmount >= groupModCount + count) {
                    viewModel.addModifier(childMod, count)
                }
            }
        } else {
            if (childMod.minAmount <= count && childMod.maxAmount >= count &&
                groupMod.minAmount <= count && groupMod.maxAmount >= count) {
                viewModel.addModifier(childMod, count)
            }
        }
        handleProductSum()
    }

    /**
     * Selection goes through the group's single-choice handling; deselection removes the modifier
     * with the row's count. The total is refreshed either way.
     */
    private fun handleAdditionalItems(mod: ModifierDisplay, groupMod: GroupModifierDisplay, isSelection: Boolean, count: Int = 0) {
        viewModel.getGroupModCount(groupMod.id)

        if (isSelection) {
            handleModSelectionAndType(groupMod, mod, count)
        } else {
            viewModel.removeModifier(mod, count)
        }

        handleProductSum()
    }

    /**
     * Unchecks the first main-list row whose additionalGroupId equals the modifier's additionalId;
     * the data[0] lookup throws when no row matches.
     */
    private fun unselectOnMaxedOut(mod: ModifierDisplay) {
        mappedModifiers.filter { it.additionalGroupId == mod.additionalId }.let { data ->
            handleItemSelection(data[0], false)
        }
    }

    /**
     * Uses the list that matches the group's type, so that other rows are unchecked and removed
     * before the new modifier is added to the view model.
     */
    private fun handleModSelectionAndType(groupMod: GroupModifierDisplay, mod: ModifierDisplay, count: Int) {
        if (groupMod.modifierType == ModifierType.CoffeeBeans) {
            handleModifierSelection(groupMod, mappedBeanModifiers, mod, count)
        } else {
            handleModifierSelection(groupMod, mappedModifiers, mod, count)
        }

        viewModel.addModifier(mod, count)
    }

    /**
     * Makes the choice exclusive within the group. Every checked row with the same groupId but a
     * different additionalGroupId is unchecked and removed from the view model: bean rows by
     * modifierId, others through the matching ModifierDisplay in viewModel.modifiers with this
     * call's count. Header rows are created unchecked, so they are skipped.
     */
    private fun handleModifierSelection(
        groupMod: GroupModifierDisplay,
        mappedModifiers: List<ProductAdditionalItem>,
        mod: ModifierDisplay,
        count: Int
    ) {
        mappedModifiers.filter { it.groupId == mod.groupId }
            .filter { it._isChecked }
            .forEach { item ->
                if (item.additionalGroupId != mod.additionalId) {
                    handleItemSelection(item, false)
                    if (mod.modifierType == ModifierType.CoffeeBeans) {
                        viewModel.removeBeanModifier(item.modifierId)
                    } else {
                        viewModel.modifiers.find { it.additionalId == item.additionalGroupId }?.let {
                            viewModel.removeModifier(it, count)
                        }
                    }
                }
            }

        // The chosen row is checked and takes the group's isRequired flag; a null result passes
        // through handleItemSelection's null-safe assignments.
        mappedModifiers.find { it.additionalGroupId == mod.additionalId }
            .also { handleItemSelection(it, true, groupMod.isRequired) }
    }

    /**
     * Changes the row object in place, then notifies the adapter at the row's index in its list.
     * This relies on the adapter holding exactly that list in the same order. isRequired defaults
     * to false, so unchecking a row also clears its required flag.
     */
    private fun handleItemSelection(
        item: ProductAdditionalItem?,
        isSelected: Boolean,
        isRequired: Boolean = false
    ) {
        val index: Int
        item?._isChecked = isSelected
        item?.isRequired = isRequired

        if (item?.modifierType == ModifierType.CoffeeBeans) {
            index = mappedBeanModifiers.indexOf(item)
            beanAdapter.notifyItemChanged(index)
        } else {
            index = mappedModifiers.indexOf(item)
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Re-resolves each sized main-list row against the newly selected product size, setting null
     * when no entry matches. Notifications are posted to the RecyclerView's queue, so they run
     * after the current call returns. Bean rows are not revisited here.
     */
    private fun handleModifiersSize() {
        mappedModifiers.forEach { item ->
            if (item.sizes.isNotEmpty()) {
                val selectedSize =
                    item.sizes.firstOrNull { sizeDisplay -> sizeDisplay.first == viewModel.product.sizeId }
                item.selectedSize = selectedSize
                mappedModifiers.indexOf(item).let { index ->
                    binding.productAdditionalsRv.post {
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        viewModel.changeModifierPrice()
    }

    /**
     * When editing, the quantity is taken from the cart line: bean rows match on product id only,
     * other rows on both product id and size id, and 1 is used if nothing matches. For a new item,
     * a defaultAmount of 0 becomes 1 and any other value is kept, for example 2 stays 2.
     */
    private fun returnCount(childMod: ModifierDisplay): Int {
        return if (viewModel.isEdit) {
            if (childMod.modifierType == ModifierType.CoffeeBeans) {
                viewModel.cartProduct.modifiers.firstOrNull { it.productId == childMod.id }
                    ?.let { return it.quantity }
                1
            } else {
                viewModel.cartProduct.modifiers.firstOrNull {
                    it.productId == childMod.id && it.sizeId == childMod.sizeId
                }?.let { return it.quantity }
                1
            }
        } else {
            if (childMod.defaultAmount == 0) 1
            else childMod.defaultAmount
        }
    }

    /**
     * When editing, bean rows and sized rows count as selected only when the cart line with the
     * same product id has a size id listed among the child's sizes; unsized rows need an exact
     * match on product and size id. For a new item, only the first child of a required group
     * starts selected, and indexOf finds the first child equal to it.
     */
    private fun returnIsSelected(groupMod: GroupModifierDisplay, childMod: ModifierDisplay): Boolean {
        return if (viewModel.isEdit) {
            if (childMod.modifierType == ModifierType.CoffeeBeans) {
                val mod = viewModel.cartProduct.modifiers.firstOrNull { it.productId == childMod.id }
                childMod.sizes.map { it.first }.contains(mod?.sizeId)
            } else {
                if (childMod.sizes.isNotEmpty()){
                    val mod = viewModel.cartProduct.modifiers.firstOrNull { it.productId == childMod.id }
                    childMod.sizes.map { it.first }.contains(mod?.sizeId)
                } else {
                    viewModel.cartProduct.modifiers.firstOrNull {
                        it.productId == childMod.id && it.sizeId == childMod.sizeId
                    } != null
                }
            }
        } else {
            groupMod.isRequired && groupMod.childModifiers.indexOf(childMod) == 0
        }
    }

    /**
     * Exactly one button is highlighted for S, M or L; any other value changes neither the view
     * model nor the buttons, but modifier sizes and the total are still refreshed.
     */
    private fun handleSizeSelection(size: CafeSize){
        when (size) {
            CafeSize.S -> {
                viewModel.selectSize(CafeSize.S)
                binding.productSizeS.handleSelection(true)
                binding.productSizeM.handleSelection(false)
                binding.productSizeL.handleSelection(false)
            }
            CafeSize.M -> {
                viewModel.selectSize(CafeSize.M)
                binding.productSizeS.handleSelection(false)
                binding.productSizeM.handleSelection(true)
                binding.productSizeL.handleSelection(false)
            }
            CafeSize.L -> {
                viewModel.selectSize(CafeSize.L)
                binding.productSizeS.handleSelection(false)
                binding.productSizeM.handleSelection(false)
                binding.productSizeL.handleSelection(true)
            }
            else -> {
            }
        }
        handleModifiersSize()
        handleProductSum()
    }

    /**
     * INVISIBLE keeps the space of the details, labels and counter while the shimmers show; the
     * two containers then follow whether their lists are empty at the time of the call.
     */
    private fun handleLoading(isLoading: Boolean) {
        binding.productAddToCart.setLoading(isLoading)

        binding.productShimmerGroup.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.productDetailsGroup.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.productAdditionalsShimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.productAdditionalsLabel.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.productBeanShimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.productBeanLabel.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE

        binding.productCounter.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE

        binding.productDetailsGroup.handleShimmerEffect(isLoading)

        // On Success this runs after setupProduct, so the checks see the newly mapped rows.
        binding.productBeanContainer.visibility = if (mappedBeanModifiers.isEmpty()) View.GONE else View.VISIBLE
        binding.productAdditionalsContainer.visibility = if (mappedModifiers.isEmpty()) View.GONE else View.VISIBLE

        // Overrides the label visibility set above: the additionals label and the divider follow
        // whether any bean rows exist.
        binding.productAdditionalsLabel.visibility = if (mappedBeanModifiers.isEmpty()) View.GONE else View.VISIBLE
        binding.productAdditionalsDivider.visibility = if (mappedBeanModifiers.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Redraws the button label from the view model's current total, so every path that changes
     * quantity, size or modifiers ends by calling this.
     */
    private fun handleProductSum() {
        binding.productAddToCart.setText(getString(
            R.string.add_to_cart,
            BasicUtils.formatPrice(
                context,
                viewModel.totalProductPrice()
            )
        ))
    }

    private fun navigateToCart(){
        findNavController().navigate(ProductFragmentDirections.actionProductFragmentToCartFragment(viewModel.cafe))
    }

    /**
     * Collected in the view lifecycle's scope, so collection stops with the view. Loading does
     * nothing, because the shimmer is already showing. Failed shows a toast and leaves the shimmer
     * in place.
     */
    private fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productFlow.collectLatest { state ->
                when (state) {
                    is DataState.Loading -> {}
                    is DataState.Failed -> {
                        Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                    }
                    is DataState.Success -> {
                        // A Success with null data skips setup, but still ends loading and pushes
                        // whatever rows the lists hold.
                        state.data?.let { setupProduct(it) }
                        handleLoading(false)

                        // Clearing first removes the shimmer placeholders before the mapped rows
                        // are handed over.
                        mAdapter.clear()
                        mAdapter.update(mappedModifiers)

                        beanAdapter.clear()
                        beanAdapter.update(mappedBeanModifiers)

                        handleProductSum()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_product
}
