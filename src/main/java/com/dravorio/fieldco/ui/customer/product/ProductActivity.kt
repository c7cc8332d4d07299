/*
 * Runs the product selection screen for one customer. It reads the customer numbers and an
 * optional location from the Intent extras, builds ProductActivityViewModel through its Factory,
 * and then reacts to the model's LiveData. Those events swap in the product fragment, open
 * AddProductActivity or CreateWorkOrderActivity, or show a snackbar. Data goes to the next screen
 * through static fields on the target activity, set just before startActivity. After each launch
 * the matching done method on the view model is called, so the finished navigation event is not
 * acted on again. The floating action menu is pruned according to the user's permissions, and the
 * menu is hidden when no items remain.
 */
package com.dravorio.fieldco.ui.customer.product

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityProductBinding
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.ui.customer.add_product.AddProductActivity
import com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivity
import com.dravorio.fieldco.ui.customer.create_work_order.WorkOrderType

class ProductActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductBinding
    private lateinit var viewModel : ProductActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product)

        val actionBar = supportActionBar
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        actionBar?.customView?.findViewById<TextView?>(R.id.txtTitle)?.let {
            it.text = resources.getString(R.string.select_product)
        }

        // The extras' keys are string resources. With no extras at all, the !! throws. A missing
        // key gives null, which becomes "null" and then fails in toInt. A value that is not an
        // integer also fails in toInt.
        val customerNo = intent.extras!!.get(resources.getString(R.string.customer_no)).toString().toInt()
        val customerDefLocNo = intent.extras!!.get(resources.getString(R.string.customer_per_no)).toString().toInt()
        val customerRecNo = intent.extras!!.get(resources.getString(R.string.customer_recno)).toString().toInt()

        // The location is optional. If the extra exists but is not a LocationModel, the safe cast
        // gives null while isSelectedLocation stays true.
        val isSelectedLocation = intent.hasExtra("selectedLocation")
        var selectedLocation: LocationModel? = null
        if (isSelectedLocation) {
            selectedLocation = intent.extras!!.get("selectedLocation") as? LocationModel
        }

        val productViewModelFactory = ProductActivityViewModel.Factory(
            selectedLocation,
            customerDefLocNo,
            customerNo,
            customerRecNo, isSelectedLocation
        )

        // The provider keeps one view model for this activity across configuration changes. The
        // factory is only used when that view model is first created.
        viewModel = ViewModelProviders.of(this, productViewModelFactory).get(ProductActivityViewModel::class.java)

        // Each fragment that is emitted replaces whatever is currently inside
        // productFragmentLayout.
        viewModel.productFragment.observe(this, Observer {
            it?.let {
                addFragmentToActivity(it)
            }
        })


        // Any non-null value starts navigation here. The flag observed below acts only on true.
        viewModel.navigateToAddProductWithLocation.observe(this, Observer {
            it?.let {
                goToAddProduct()
            }
        })

        viewModel.navigateToAddProduct.observe(this, Observer {
            if (it == true) {
                goToAddProduct()
            }
        })

        // LiveData sends the last value again to a new observer, for example after a rotation.
        // doneNavigationToCreateWorkOrder is called after launching so that the same event does
        // not launch the screen a second time.
        viewModel.navigateToCreateWorkOrder.observe(this, Observer {
            if (it == true) {
                val intent = Intent(this, CreateWorkOrderActivity::class.java)

                CreateWorkOrderActivity.customerNo = viewModel.customerNo
                CreateWorkOrderActivity.customerRecNo = viewModel.customerRecno
                CreateWorkOrderActivity.createListener = viewModel.createWorkOrderListener
                CreateWorkOrderActivity.workOrderType = WorkOrderType.WITHOUT_PRODUCT
                // locationModel is set to null on purpose when no location was chosen, so a value
                // left over from an earlier launch is not reused.
                if (viewModel.isSelectedLocation) {
                    CreateWorkOrderActivity.locationModel = viewModel.locationModel
                } else {
                    CreateWorkOrderActivity.locationModel = null
                }

                startActivity(intent)
                viewModel.doneNavigationToCreateWorkOrder()
            }
        })

        viewModel.snackbarStringId.observe(this, Observer {
            it?.let {
                // The emitted value is a string resource id, which is resolved here.
                Snackbar.make(binding.activityProduct, getString(it), Snackbar.LENGTH_SHORT).show()
            }
        })


        // The menu is expected to hold both actions, in either order. Each check removes index 0
        // if the item there is the one to drop, and otherwise index 1. If both permissions are
        // missing, the first check removes add-product. Work-order then sits at index 0 and is
        // removed from there, leaving zero items, so the button is hidden.
        binding.btnAddProduct.inflate(R.menu.product_menu)
        val permToAddProduct = viewModel.getPermToAddProduct()
        val permToCreateWorkOrder = viewModel.getPermToCreateWorkOrder()
        if (!permToAddProduct) {
            if (binding.btnAddProduct.actionItems[0].id == R.id.action_add_product) binding.btnAddProduct.removeActionItem(0) else binding.btnAddProduct.removeActionItem(1)
        }
        if (!permToCreateWorkOrder) {
            if (binding.btnAddProduct.actionItems[0].id == R.id.action_create_work_order_without_product) binding.btnAddProduct.removeActionItem(0) else binding.btnAddProduct.removeActionItem(1)
        }
        if (binding.btnAddProduct.actionItems.size == 0) binding.btnAddProduct.visibility = View.GONE

        // Returns true for every item, including ids that match neither branch.
        binding.btnAddProduct.setOnActionSelectedListener { item ->
            when (item.id) {
                R.id.action_add_product -> {
                    viewModel.navigateToAddProduct()
                }
                R.id.action_create_work_order_without_product -> {
                    viewModel.navigateToCreateWorkOrder()
                }
            }
            true
        }
    }

    /**
     * Fills the target activity's static fields before starting it. It resets the navigation flag
     * afterwards so that an observer attached later does not open the screen again.
     */
    private fun goToAddProduct() {
        val intent = Intent(this, AddProductActivity::class.java)
        AddProductActivity.customerNo = viewModel.customerNo
        if (viewModel.isSelectedLocation) {
            AddProductActivity.locationModel = viewModel.locationModel
        } else {
            AddProductActivity.locationModel = null
        }
        AddProductActivity.customerRecno = viewModel.customerRecno
        startActivity(intent)
        viewModel.doneNavigationToAddProduct()
    }

    fun addFragmentToActivity(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in the container. commit runs the change later, not
        // straight away.
        transaction.replace(R.id.productFragmentLayout, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow just finishes this activity and returns to the one below it on the back
            // stack.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
