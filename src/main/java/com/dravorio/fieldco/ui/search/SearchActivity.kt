/*
 * Shows a searchable pick list whose kind is chosen by the type extra, and hands the picked item
 * back to the activity that started it. onCreate reads the type and data extras and runs the one
 * matching branch. Each branch builds a selection listener, an adapter and a text watcher that
 * filters the full source list again on every edit. Labor, spare part and note picks come back
 * through companion fields, product picks through WorkOrderActivity.selectedProductModel,
 * personnel picks on the save action, and every other kind as a Serializable extra keyed by a
 * models name. Location lists can also grow through AddLocationActivity, whose returned list
 * onActivityResult merges in.
 */
package com.dravorio.fieldco.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.leinardi.android.speeddial.SpeedDialView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AdditionalWarrantyModel
import com.dravorio.fieldco.model.AuthorizationModel
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.model.GasModel
import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.OrderServiceModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.ui.customer.CustomerAdapter
import com.dravorio.fieldco.ui.customer.CustomerClickListener
import com.dravorio.fieldco.ui.customer.add_location.AddLocationActivity
import com.dravorio.fieldco.ui.customer.add_product.BrandAdapter
import com.dravorio.fieldco.ui.customer.add_product.DeviceAdapter
import com.dravorio.fieldco.ui.customer.add_product.ProductModelAdapter
import com.dravorio.fieldco.ui.customer.address.CustomerCountryAdapter
import com.dravorio.fieldco.ui.customer.address.CustomerDistrictAdapter
import com.dravorio.fieldco.ui.customer.address.CustomerNeighborhoodAdapter
import com.dravorio.fieldco.ui.customer.address.CustomerProvinceAdapter
import com.dravorio.fieldco.ui.customer.create_work_order.PersonnelAdapter
import com.dravorio.fieldco.ui.customer.location.LocationAdapter
import com.dravorio.fieldco.ui.customer.location.LocationClickListener
import com.dravorio.fieldco.ui.customer.product.ProductAdapter
import com.dravorio.fieldco.ui.customer.product.ProductClickListener
import com.dravorio.fieldco.ui.customer.product.ProductDetailButtonClickListener
import com.dravorio.fieldco.ui.customer.product.ProductLongClickListener
import com.dravorio.fieldco.ui.order.CustomerSelectListener
import com.dravorio.fieldco.ui.order.OrderServiceAdapter
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AdditionalWarrantyAdapter
import com.dravorio.fieldco.ui.work_order.line_item.add_gas.GasAdapter
import com.dravorio.fieldco.ui.work_order.line_item.add_labor.LaborAdapter
import com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.SparePartAdapter
import com.dravorio.fieldco.ui.work_order.note.PreparedNotesAdapter
import com.dravorio.fieldco.utils.OnAdditionalWarrantySelect
import com.dravorio.fieldco.utils.OnBrandSelect
import com.dravorio.fieldco.utils.OnCountrySelect
import com.dravorio.fieldco.utils.OnDeviceSelect
import com.dravorio.fieldco.utils.OnDistrictSelect
import com.dravorio.fieldco.utils.OnGasSelect
import com.dravorio.fieldco.utils.OnLocationSelect
import com.dravorio.fieldco.utils.OnModelSelect
import com.dravorio.fieldco.utils.OnNeighborhoodSelect
import com.dravorio.fieldco.utils.OnNoteItemInteraction
import com.dravorio.fieldco.utils.OnOrderServiceSelect
import com.dravorio.fieldco.utils.OnPersonnelSelect
import com.dravorio.fieldco.utils.OnProductItemInterAction
import com.dravorio.fieldco.utils.OnProvinceSelect
import com.dravorio.fieldco.utils.OnSparePartItemInteraction
import io.realm.Realm
import java.io.Serializable

class SearchActivity : AppCompatActivity(){
    /**
     * Request code for AddLocationActivity, checked again in onActivityResult. It is only read in
     * this class, so it stays 0.
     */
    private var ADD_LOCATION: Int = 0
    /**
     * Non-null only after the Location branch has run, and onActivityResult merges new locations
     * only in that case.
     */
    internal var locationAdapter: LocationAdapter? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Set by the branches that build a new adapter on each keystroke. Product, Location, Customer
     * and OrderService leave it null and attach their own adapter, so the check after the branch
     * chain skips them.
     */
    internal var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Holds the personnel checked so far. It lives on the activity, not on any adapter, so
     * rebuilding the adapter while filtering keeps it intact. Only the save action returns it.
     */
    private var selectedPersonnel = ArrayList<PersonelModel>()
    /**
     * The unfiltered location source. The location filter reads from it, and onActivityResult
     * appends to it, so added locations can be found by later searches.
     */
    private var locationList = ArrayList<LocationModel>()
    /**
     * The list last given to locationAdapter. Until the first edit, and again after each merge in
     * onActivityResult, it is the same list object as locationList, not a copy.
     */
    private var filteredLocationList = ArrayList<LocationModel>()

    /**
     * The type extra is compared with these names as strings, so the caller must pass the exact
     * name, such as "Labor". A value that matches no name builds no adapter: the list stays empty
     * and the add button is hidden.
     */
    enum class types{
        Labor,Product,SparePart,Note,Personnel,Country,Province,District,Neighborhood,Device,Brand,Model,Location,Gas,AdditionalWarranty,Customer,OrderService
    }

    /**
     * Their names are the extra keys that results are returned under. For example, a picked
     * country is stored under "countryModel", and the caller must read it with the same key.
     */
    enum class models{
        laborModel,productModel,partModel,noteModel,personnelModel,countryModel,provinceModel,districtModel,neighborhoodModel,deviceModel,brandModel,productModelModel,locationModel,gasModel,additionalModel,customerModel,orderServiceModel
    }

    /**
     * Static state shared across instances and kept after the activity finishes. The caller fills
     * the list for Labor, Product, SparePart or Note before starting this screen. The selected
     * fields are only written here and are not cleared, so an earlier pick stays until the next
     * pick replaces it.
     */
    companion object{
        var selectedLaborModel: LaborModel? = null
        var selectedPreparedNotesModel: PreparedNotesModel? = null
        var selectedSparePart: SparePartModel? = null
        var laborList = ArrayList<LaborModel>()
        var sparePartList = ArrayList<SparePartModel>()
        var preparedNotesList = ArrayList<PreparedNotesModel>()
        var productModelList = ArrayList<ProductModel>()
        var additionalWarrantyModelList = ArrayList<AdditionalWarrantyModel>()
        var customerList = ArrayList<CustomerModel>()
        var orderServiceList = ArrayList<OrderServiceModel>()
    }

    /**
     * The order matters: the layout is set first, then the action bar and the list, then one
     * branch wires data, listener and filter. The shared adapter is attached after the branches,
     * and the add button is set up last because it depends on the type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        val actionBar = supportActionBar
        // Switching to a custom view replaces the default title. The title text is set on the
        // inflated custom_title view a few lines below.
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        actionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        actionBar?.setDisplayShowHomeEnabled(true);
        // The up arrow sends android.R.id.home, which onOptionsItemSelected handles by finishing
        // without a result.
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.search)

        viewManager = LinearLayoutManager(this@SearchActivity)
        // Fixed size tells the RecyclerView that content changes don't resize it. This suits the
        // many adapter swaps during filtering.
        recyclerView = findViewById<RecyclerView>(R.id.recyclerSearchResult).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        var data : Any?=null
        // intent.extras!! throws if the activity was started without extras. The value is typed
        // Any?, so each branch casts it to its own list type. A wrong list type throws
        // ClassCastException there. The Labor, Product, SparePart and Note branches overwrite it
        // with a companion list.
        data = intent.extras!!.get(resources.getString(R.string.f_data))
        // The extra is compared with enum names through equals. A missing type key gives null,
        // which matches no branch.
        var type = intent.extras!!.get(resources.getString(R.string.f_type))

        // This branch ignores the data extra and shows laborList. The empty result Intent carries
        // nothing: the caller reads selectedLaborModel after RESULT_OK.
        if(type == types.Labor.toString()){
            data = laborList
            val laborListener = object: LaborAdapter.OnLaborCellInteraction{
                override fun onCellClick(laborModel: LaborModel) {
                    val i = Intent()
                    selectedLaborModel = laborModel
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            // This adapter is not attached here. The check on viewAdapter after the branch chain
            // attaches it.
            viewAdapter = LaborAdapter(data, laborListener)

            // Only afterTextChanged does work. Each call filters the whole source list, not the
            // previous result, so deleting characters widens the matches again. For example, "pu"
            // then "pum" then back to "pu" restores the "pu" matches.
            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var laborFilteredList = ArrayList<LaborModel>()
                    // Both the name and the typed text are lowercased, so "pump" and "Pump" both
                    // find "Pump Repair". An empty query matches every row because every
                    // string contains "". Lowercasing follows the device locale. A null laborName
                    // throws.
                    for (item in data as ArrayList<LaborModel>){
                        val item_1 = item.laborName!!.toLowerCase()
                        if(item_1.contains(s!!.toString().toLowerCase()))
                            laborFilteredList.add(item)
                    }
                    // A new adapter is built and attached on each keystroke, but the same listener
                    // is reused, so picking a filtered row still returns the full model.
                    viewAdapter = LaborAdapter(laborFilteredList, laborListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Product.toString()){
            // Shows productModelList. Unlike the Labor branch, it keeps one ProductAdapter and
            // submits new lists to it. The row click, long-click and detail listeners are empty
            // lambdas, so only the OnProductItemInterAction listener acts.
            data = productModelList

            val listener: OnProductItemInterAction =
                object : OnProductItemInterAction{
                    override fun productSelected(productModel: ProductModel) {
                        val i = Intent()
                        // The pick is written straight into WorkOrderActivity's static field, not
                        // into this class or the Intent.
                        WorkOrderActivity.selectedProductModel = productModel
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }
                }

            val adapter =
                ProductAdapter(
                    ProductClickListener { },
                    ProductLongClickListener { },
                    ProductDetailButtonClickListener { },
                    getString(R.string.f_product_adapter_type_change),
                    listener
                )
            recyclerView.adapter = adapter
            // The companion list object itself is submitted first. Later edits submit fresh
            // filtered lists.
            adapter.submitList(data)

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    val filteredList = ArrayList<ProductModel>()
                    for (item in data as ArrayList<ProductModel>){
                        // productName.toString() turns a null name into "null" instead of
                        // throwing. So typing "nul" lists products that have no name.
                        val name = item.productName.toString().toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    adapter.submitList(filteredList)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })


        }else if(type == types.SparePart.toString()){
            // Uses sparePartList and returns the pick through selectedSparePart. The filter
            // matches either the name or the model. For example, the query "ab" finds a part named
            // "Valve" whose model is "AB-12".
            data = sparePartList
            val partListener = object : OnSparePartItemInteraction{
                override fun partSelected(partModel: SparePartModel){
                    val i = Intent()
                    selectedSparePart = partModel
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = SparePartAdapter(data, partListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var partFilteredList = ArrayList<SparePartModel>()
                    for (item in data as ArrayList<SparePartModel>){
                        // Both name and model are forced non-null, so a part missing either one
                        // throws while filtering.
                        val name = item.name!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase()) || item.model!!.toLowerCase().contains(s!!.toString().toLowerCase())){
                            partFilteredList.add(item)
                        }
                    }
                    viewAdapter = SparePartAdapter(partFilteredList, partListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Note.toString()){
            // Uses preparedNotesList and returns the pick through selectedPreparedNotesModel. The
            // search runs on the note text itself.
            data = preparedNotesList
            val noteListener = object : OnNoteItemInteraction{
                override fun noteSelected(preparedNotesModel: PreparedNotesModel) {
                    val i = Intent()
                    selectedPreparedNotesModel = preparedNotesModel
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = PreparedNotesAdapter(data, noteListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var noteFilteredList = ArrayList<PreparedNotesModel>()
                    for (item in data as ArrayList<PreparedNotesModel>){
                        val item_1 = item.preparedNote!!.toLowerCase()
                        if(item_1.contains(s!!.toString().toLowerCase()))
                            noteFilteredList.add(item)
                    }
                    viewAdapter = PreparedNotesAdapter(noteFilteredList, noteListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Personnel.toString()){
            // The local data shadows the outer variable with a typed cast of the extra. The
            // watcher below captures it as the fixed source list.
            var data = data as ArrayList<PersonelModel>
            val personnelSelectListener = object: OnPersonnelSelect{
                override fun selected(personnel: PersonelModel) {
                    // Membership follows the row's checked flag: the adapter reports checked rows
                    // again on every bind, so a repeated report must not drop them. The
                    // selection lives on the activity, so it survives filtering. Nothing is
                    // returned until the save action.
                    if(!personnel.isChecked) {
                        selectedPersonnel.remove(personnel)
                    }
                    else if(!selectedPersonnel.contains(personnel)) {
                        selectedPersonnel.add(personnel)
                    }
                }
            }
            // No finish happens on a row event. The screen stays open for multiple choice until
            // the save action.
            viewAdapter = PersonnelAdapter(data, personnelSelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<PersonelModel>()
                    for(item in data){
                        // toString() on a null name gives "null", so such rows are kept and can
                        // match instead of throwing.
                        var name = item.name.toString().toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = PersonnelAdapter(filteredList, personnelSelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                   //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Country.toString()){
            // The geographic and device branches share one pattern: cast the extra, and on pick
            // put the model into the result Intent under its models name, then finish. The "as
            // Serializable" cast throws ClassCastException if the model type does not implement
            // Serializable.
            var data = data as ArrayList<CustomerCountryModel>
            val countrySelectListener = object: OnCountrySelect{
                override fun selected(country: CustomerCountryModel) {
                    val i = Intent()
                    i.putExtra(models.countryModel.toString(), country as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            // The full list is shown until the first edit, after which the watcher replaces the
            // adapter.
            viewAdapter = CustomerCountryAdapter(data, countrySelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<CustomerCountryModel>()
                    for(item in data){
                        var name = item.name!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = CustomerCountryAdapter(filteredList, countrySelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Province.toString()){
            // Same pattern as Country. The result key is the provinceModel name.
            var data = data as ArrayList<CustomerProvinceModel>
            val provinceSelectListener = object: OnProvinceSelect{
                override fun selected(province: CustomerProvinceModel) {
                    val i = Intent()
                    i.putExtra(models.provinceModel.toString(), province as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = CustomerProvinceAdapter(data, provinceSelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<CustomerProvinceModel>()
                    for(item in data){
                        var name = item.name!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = CustomerProvinceAdapter(filteredList, provinceSelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.District.toString()){
            // Same pattern. The result key is the districtModel name.
            var data = data as ArrayList<CustomerDistrictModel>
            val districtSelectListener = object: OnDistrictSelect{
                override fun selected(district: CustomerDistrictModel) {
                    val i = Intent()
                    i.putExtra(models.districtModel.toString(), district as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = CustomerDistrictAdapter(data, districtSelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<CustomerDistrictModel>()
                    for(item in data){
                        var name = item.name!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = CustomerDistrictAdapter(filteredList, districtSelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Neighborhood.toString()){
            // Same pattern. The result key is the neighborhoodModel name.
            var data = data as ArrayList<CustomerNeighborhoodModel>
            val neighborhoodSelectListener = object: OnNeighborhoodSelect{
                override fun selected(neighborhood: CustomerNeighborhoodModel) {
                    val i = Intent()
                    i.putExtra(models.neighborhoodModel.toString(), neighborhood as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = CustomerNeighborhoodAdapter(data, neighborhoodSelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<CustomerNeighborhoodModel>()
                    for(item in data){
                        var name = item.name!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = CustomerNeighborhoodAdapter(filteredList, neighborhoodSelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Device.toString()){
            // Same pattern. The result key is the deviceModel name, and a device without a name
            // throws while filtering.
            var data = data as ArrayList<DeviceModel>
            val deviceSelectListener = object: OnDeviceSelect{
                override fun selected(device: DeviceModel) {
                    val i = Intent()
                    i.putExtra(models.deviceModel.toString(), device as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = DeviceAdapter(data, deviceSelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<DeviceModel>()
                    for(item in data){
                        var name = item.name!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = DeviceAdapter(filteredList, deviceSelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Brand.toString()){
            // Same pattern. The result key is the brandModel name.
            var data = data as ArrayList<BrandModel>
            val brandSelectListener = object: OnBrandSelect{
                override fun selected(brand: BrandModel) {
                    val i = Intent()
                    i.putExtra(models.brandModel.toString(), brand as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = BrandAdapter(data, brandSelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<BrandModel>()
                    for(item in data){
                        var name = item.name!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = BrandAdapter(filteredList, brandSelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Model.toString()){
            // Same pattern, but the search matches productName, and the result key is the
            // productModelModel name.
            var data = data as ArrayList<ProductModelModel>
            val modelSelectListener = object: OnModelSelect{
                override fun selected(model: ProductModelModel) {
                    val i = Intent()
                    i.putExtra(models.productModelModel.toString(), model as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = ProductModelAdapter(data, modelSelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<ProductModelModel>()
                    for(item in data){
                        // A model without productName throws here on the first edit.
                        var name = item.productName!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = ProductModelAdapter(filteredList, modelSelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Location.toString()){
            // The location list uses submitList on one LocationAdapter instead of rebuilding
            // adapters. The empty LocationClickListener leaves only the OnLocationSelect listener
            // acting on picks. The third argument, 1, is passed through as it stands.
            var data = data as ArrayList<LocationModel>
            val select = object : OnLocationSelect{
                override fun selected(location: LocationModel) {
                    val i = Intent()
                    i.putExtra(models.locationModel.toString(), location as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            val listener = LocationClickListener { }
            locationAdapter = LocationAdapter(listener, select, 1)
            recyclerView.adapter = locationAdapter
            // The extra's list becomes the activity's source list. That lets onActivityResult
            // append new locations to the same object that the filter iterates.
            locationList = data
            filteredLocationList = locationList
            locationAdapter!!.submitList(filteredLocationList)

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<LocationModel>()
                    // Iterates locationList, not the captured data, so locations added later
                    // through AddLocationActivity are searched too.
                    for(item in locationList){
                        // Filters by customerPerName, forced non-null, so a location without it
                        // throws on any edit.
                        var name =item.customerPerName!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    filteredLocationList = filteredList
                    locationAdapter!!.submitList(filteredLocationList)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.Gas.toString()){
            // Same pattern as Country, but the listener method is onSelect, and the result key is
            // the gasModel name.
            var data = data as ArrayList<GasModel>
            val gasSelectListener = object: OnGasSelect{
                override fun onSelect(selected: GasModel) {
                    val i = Intent()
                    i.putExtra(models.gasModel.toString(), selected as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = GasAdapter(data, gasSelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<GasModel>()
                    for(item in data){
                        var name = item.name!!.toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = GasAdapter(filteredList, gasSelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }

            })

        }else if(type == types.AdditionalWarranty.toString()){
            // The result key is the additionalModel name.
            var data = data as ArrayList<AdditionalWarrantyModel>
            val additionalWarrantySelectListener = object: OnAdditionalWarrantySelect{
                override fun onSelect(selected: AdditionalWarrantyModel) {
                    val i = Intent()
                    i.putExtra(models.additionalModel.toString(), selected as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            viewAdapter = AdditionalWarrantyAdapter(data, additionalWarrantySelectListener)
            recyclerView.adapter = viewAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    var filteredList = ArrayList<AdditionalWarrantyModel>()
                    for(item in data){
                        // Both fields use safe calls, so a null field just fails to match instead
                        // of throwing. For example, with model null and modelName "Extended", the
                        // query "ext" still matches through modelName.
                        if(item.model?.toLowerCase()?.contains(s!!.toString().toLowerCase()) == true || item.modelName?.toLowerCase()?.contains(s!!.toString().toLowerCase()) == true){
                            filteredList.add(item)
                        }
                    }
                    viewAdapter = AdditionalWarrantyAdapter(filteredList, additionalWarrantySelectListener)
                    recyclerView.adapter = viewAdapter
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }
            })

        }else if(type == types.Customer.toString()){
            // Like Product, it keeps one CustomerAdapter and submits lists. The click listener is
            // empty, so only customerSelectListener returns a pick, under the customerModel name.
            var data = data as ArrayList<CustomerModel>
            val customerSelectListener = object: CustomerSelectListener{
                override fun selected(customer: CustomerModel) {
                    val i = Intent()
                    i.putExtra(models.customerModel.toString(), customer as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            val adapter =
                CustomerAdapter(CustomerClickListener { }, customerSelectListener)
            recyclerView.adapter = adapter
            adapter.submitList(data)

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    val filteredList = ArrayList<CustomerModel>()
                    for(item in data){
                        // A null customerName becomes "null" through toString() and stays
                        // searchable as that text.
                        val name = item.customerName.toString().toLowerCase()
                        if(name.contains(s!!.toString().toLowerCase())){
                            filteredList.add(item)
                        }
                    }
                    adapter.submitList(filteredList)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                    //empty
                }
            })
        }else if (type == types.OrderService.toString()){
            // The listener is created before the cast only because it does not use data. The pick
            // returns under the orderServiceModel name.
            val orderServiceSelectListener = object : OnOrderServiceSelect{
                override fun onSelect(selected: OrderServiceModel) {
                    val i = Intent()
                    i.putExtra(models.orderServiceModel.toString(), selected as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
            var data = data as ArrayList<OrderServiceModel>
            val orderServiceAdapter = OrderServiceAdapter(orderServiceSelectListener)
            // A fresh copy is submitted here and after each filter, so the adapter never holds the
            // captured data list itself.
            orderServiceAdapter.submitList(ArrayList(data))
            recyclerView.adapter = orderServiceAdapter

            findViewById<EditText>(R.id.txtSearchInResult).addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val filteredList = ArrayList<OrderServiceModel>()
                    for (item in data){
                        val name = item.name?.toLowerCase()
                        // Rows with a null name are left out of every filtered result, even for an
                        // empty query, although the first display shows them.
                        if (name != null) {
                            if (name.contains(s!!.toString().toLowerCase())){
                                filteredList.add(item)
                            }
                        }
                    }
                    orderServiceAdapter.submitList(ArrayList(filteredList))
                    recyclerView.adapter = orderServiceAdapter
                }
            })

        }

        // This is the only place where the Labor adapter gets attached at first. The SparePart
        // through AdditionalWarranty branches attached theirs already, so this attaches the same
        // adapter again. Later rebuilds happen in the watchers, because this check runs once.
        if(viewAdapter != null) {

            recyclerView.adapter = viewAdapter
        }

        // The floating add button is used only for locations. The permission check runs before the
        // listener is set and decides whether the button is visible.
        val sb = findViewById<SpeedDialView>(R.id.btnAdd)
        if (type == types.Location.toString()) {
            getPermToAddLocation()
            sb.setOnChangeListener(object : SpeedDialView.OnChangeListener{
                override fun onMainActionSelected(): Boolean {
                    val intent = Intent(this@SearchActivity, AddLocationActivity::class.java)
                    // The customer keys must be present: extras!! throws without extras, and a
                    // missing key becomes "null", which fails toInt(). Either an Integer 1205 or
                    // the String "1205" yields 1205.
                    AddLocationActivity.customerNo =
                        this@SearchActivity.intent?.extras!!.get(resources.getString(R.string.customer_no))
                            .toString()
                            .toInt()
                    AddLocationActivity.customerRecno =
                        this@SearchActivity.intent?.extras!!.get(resources.getString(R.string.customer_recno))
                            .toString()
                            .toInt()
                    // The result comes back to onActivityResult under request code ADD_LOCATION.
                    startActivityForResult(intent,ADD_LOCATION)
                    return false
                }
                override fun onToggleChanged(isOpen: Boolean) {
                }
            })
        } else {
            // Every other type hides the button.
            sb.visibility = View.GONE
        }
    }

    /**
     * Only the Personnel type gets a menu, taken from the notes resource, because its save action
     * is the only way that type returns a result. Returning true still displays the menu, which is
     * empty for other types.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val type = intent.extras!!.get(resources.getString(R.string.f_type))
        if (type == types.Personnel.toString()){
            menuInflater.inflate(R.menu.notes, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing without setResult leaves the default RESULT_CANCELED, so the caller gets
            // no pick.
            android.R.id.home -> {
                finish()
                return true
            }
            // For types other than Personnel, the save item is consumed without doing anything.
            R.id.action_save ->{
                val type = intent.extras!!.get(resources.getString(R.string.f_type))
                if (type == types.Personnel.toString()){
                    val i = Intent()
                    // ArrayList is Serializable, so the selection is returned as one list. If
                    // nothing was checked, an empty list comes back with RESULT_OK.
                    i.putExtra(models.personnelModel.toString(), selectedPersonnel as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Expects AddLocationActivity to return a list of locations under the locationModel name,
     * unlike the single location this screen returns. data!! and extras!! throw if RESULT_OK
     * arrives without them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == ADD_LOCATION){
            var newlyAdded = data!!.extras!![models.locationModel.toString()] as ArrayList<LocationModel>
            if(locationAdapter!=null){
                // The new locations join the source list, and the filtered list is reset to it, so
                // the full list shows even if a query is typed. The next edit applies the filter
                // again.
                locationList.addAll(newlyAdded)
                filteredLocationList = locationList
                locationAdapter!!.submitList(filteredLocationList)
                // After the merge, submitList receives the same list object that was already
                // submitted whenever no filtering had happened. notifyDataSetChanged redraws every
                // row regardless.
                locationAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads the authorization record whose menuId is 4 from the default Realm. The button shows
     * only if that record exists and its create value is 1. A missing record hides it.
     */
    private fun getPermToAddLocation(){
        val realm = Realm.getDefaultInstance()
        val authorizationModel = realm.where(AuthorizationModel::class.java).equalTo("menuId", 4).findFirst()
        if(authorizationModel != null && authorizationModel.create == 1){
            findViewById<SpeedDialView>(R.id.btnAdd).visibility = View.VISIBLE
        }else {
            findViewById<SpeedDialView>(R.id.btnAdd).visibility = View.GONE
        }
        // The managed object is read before close, because Realm objects can no longer be read
        // once their Realm instance is closed.
        realm.close()
    }

}
