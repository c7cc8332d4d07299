/*
 * Holds the state for the customer product screen as LiveData that the screen observes. On
 * creation it builds the ProductsFragment from the customer numbers and the location's recno.
 * Navigation requests follow an event pattern: a navigate call sets a value, the observer acts on
 * it, and the matching done call resets it to null so it does not fire again. The permission
 * checks each open the default Realm, read one AuthorizationModel row and close it again. Factory
 * is how the ViewModel gets its constructor arguments.
 */
package com.dravorio.fieldco.ui.customer.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AuthorizationModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.utils.OnWorkOrderCreate

import io.realm.Realm

class ProductActivityViewModel(
        val locationModel: LocationModel?,
        private val customerPerNo: Int,
        val customerNo: Int,
        val customerRecno: Int,
        @get:JvmName("getIsSelectedLocation")
        val isSelectedLocation: Boolean
) : ViewModel() {

    /**
     * Holds a string resource id for a snackbar, set by createWorkOrderListener from the work
     * order result.
     */
    private val _snackbarStringId = MutableLiveData<Int?>()
    val snackbarStringId: LiveData<Int?>
        get() = _snackbarStringId


    /**
     * Productfragment
     */

    private val _productFragment = MutableLiveData<ProductsFragment?>()
    val productFragment: LiveData<ProductsFragment?>
        get() = _productFragment

    /**
     * Runs at construction, so productFragment already has a value before any observer attaches,
     * and LiveData hands that latest value to each new observer.
     */
    init {
        initProductFragment()
    }

    private fun initProductFragment() {
        val defaultLocationRecno: String
        // With a location present, this is its recno as text. With a null locationModel, the elvis
        // branch calls toString on a null receiver, which Kotlin turns into the text "null".
        defaultLocationRecno = locationModel?.let {
            locationModel.recno.toString()
        } ?: try {
            locationModel?.recno.toString()
        } catch (e: Exception) {
            println(e.message)
            ""
        }
        _productFragment.value = ProductsFragment.newInstance(
                customerPerNo.toString(),
                customerNo.toString(),
                customerRecno.toString(),
                defaultLocationRecno
        )
    }

    private val _navigateToAddProductWithLocation = MutableLiveData<LocationModel?>()
    val navigateToAddProductWithLocation: LiveData<LocationModel?>
        get() = _navigateToAddProductWithLocation

    private val _navigateToAddProduct = MutableLiveData<Boolean?>()
    val navigateToAddProduct: LiveData<Boolean?>
        get() = _navigateToAddProduct

    /**
     * Returns true only when an AuthorizationModel with menuId 3 exists and its create field
     * equals 1. A missing row gives false.
     */
    fun getPermToAddProduct(): Boolean {
        val realm = Realm.getDefaultInstance()
        val perm = realm.where(AuthorizationModel::class.java)
                .equalTo("menuId", 3)
                .findFirst()
        // The create field is read before realm.close(), because a managed Realm object cannot be
        // read once its instance is closed.
        val res = if (perm != null && perm.create == 1) true else false
        realm.close()
        return res
    }

    /**
     * Because locationModel is a val, this test always picks the same LiveData as
     * doneNavigationToAddProduct. For example, with a location, only
     * navigateToAddProductWithLocation receives the model.
     */
    fun navigateToAddProduct() {
        if (locationModel != null) {
            _navigateToAddProductWithLocation.value = locationModel
        } else {
            _navigateToAddProduct.value = true
        }
    }

    fun doneNavigationToAddProduct() {
        if (locationModel != null) {
            _navigateToAddProductWithLocation.value = null
        } else {
            _navigateToAddProduct.value = null
        }
    }

    /**
     * Work Order
     */
    private val _navigateToCreateWorkOrder = MutableLiveData<Boolean?>()
    val navigateToCreateWorkOrder: LiveData<Boolean?>
        get() = _navigateToCreateWorkOrder

    /**
     * Same check as getPermToAddProduct, but for the row with menuId 1.
     */
    fun getPermToCreateWorkOrder(): Boolean {
        val realm = Realm.getDefaultInstance()
        val perm = realm.where(AuthorizationModel::class.java)
                .equalTo("menuId", 1)
                .findFirst()

        val res = if (perm != null && perm.create == 1) true else false
        realm.close()
        return res
    }

    fun navigateToCreateWorkOrder() {
        _navigateToCreateWorkOrder.value = true
    }

    fun doneNavigationToCreateWorkOrder() {
        _navigateToCreateWorkOrder.value = null
    }

    /**
     * The callback turns the work order outcome into a snackbar message: true posts
     * work_order_created, and false posts work_order_not_created.
     */
    val createWorkOrderListener: OnWorkOrderCreate = object : OnWorkOrderCreate {
        override fun result(isCreated: Boolean) {
            if (isCreated) {
                _snackbarStringId.value = R.string.work_order_created
            } else {
                _snackbarStringId.value = R.string.work_order_not_created
            }
        }
    }

    /**
     * Builds the ViewModel from the screen's arguments. The unchecked cast is needed because
     * create is generic in T. Any class not assignable from ProductActivityViewModel gets an
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
            private val locationModel: LocationModel?,
            private val customerPerNo: Int,
            private val customerNo: Int,
            private val customerRecno: Int,
            private val isSelectedLocation: Boolean
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProductActivityViewModel::class.java)) {
                return ProductActivityViewModel(locationModel, customerPerNo, customerNo, customerRecno, isSelectedLocation) as T
            }
            throw IllegalArgumentException("")
        }
    }

}
