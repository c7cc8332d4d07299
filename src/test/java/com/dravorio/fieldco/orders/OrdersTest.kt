/*
 * Works two view models directly, without screens, against the server after a login: the
 * serial-number query, and the order list's create and delete.
 */
package com.dravorio.fieldco.orders

import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerModelContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.order.OrderFragmentViewModel
import com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragmentViewModel
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class OrdersTest : AppTest() {

    // A typed serial number is queried on the server; an empty one never is.
    @Test
    fun serialNumberQueryListsTheProductOrRefusesAnEmptySerial() {
        login()
        val viewModel = SerialNoControlFragmentViewModel(NetworkRepository)
        // A null barcode read is refused with the invalid-serial message.
        viewModel.onBarcodeRead(null)
        await { viewModel.snackbarStringId.value != null }
        assertEquals(R.string.invalid_serial_no, viewModel.snackbarStringId.value)
        viewModel.serialNo.value = "SRN12-0001"
        // A typed serial number goes through the text-search path and must list at least one
        // product.
        viewModel.onTextSearchButtonClicked()
        await { viewModel.list.value?.isNotEmpty() == true }
    }

    // The order list loads, an order created for a customer joins it, and a
    // deleted one leaves it.
    @Test
    fun ordersAreListedCreatedAndDeleted() {
        login("amir", "Amir.123")
        val viewModel = OrderFragmentViewModel(NetworkRepository)
        await { viewModel.isLoading.value == false }
        val before = viewModel.orders.value!!.size
        val customers = runBlocking {
            // Only the first page of customers is fetched, and the first customer on it receives
            // the new order.
            NetworkRepository.getRequest(Constants().getCustomers() + "?page=1", GetRequest.CUSTOMERS) as Response<*>
        }
        viewModel.createOrder(customer = (customers.body() as CustomerModelContainer).data!!.first())
        await { viewModel.snackbarText.value == R.string.order_added && viewModel.orders.value!!.size == before + 1 }
        // deleteOrder takes no argument, so calling showDeleteDialog first is what picks the order
        // to delete.
        viewModel.showDeleteDialog(viewModel.orders.value!!.first())
        viewModel.deleteOrder()
        await { viewModel.snackbarText.value == R.string.order_deleted }
        // After the delete, the list is back to its starting size.
        assertTrue(viewModel.orders.value!!.size == before)
    }
}
