/*
 * Maps Android layout resource ids to data-binding objects for the 75 layouts listed here, so that
 * a view inflated from one of them can be wrapped in its binding class. getDataBinder first turns
 * an R.layout id into a dense internal id from 1 to 75 through a static SparseIntArray. It then
 * passes that id and the root view's tag to one of two switch helpers, split at 50, which check
 * the tag against the layout's expected string and construct the binding. getLayoutId works in the
 * opposite direction, from a tag string to the R.layout id, and convertBrIdToString turns
 * binding-variable ids 0–22 into names. Every lookup table is static and filled once in a static
 * initializer, so all instances share them.
 */
package com.dravorio.fieldco;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.databinding.ActivityAddAdditionalWarrantyBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddCallBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddCustomerBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddDetectedDefectBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddGasBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddLaborBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddLocationBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddOrderDetailBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddOtherBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddProductBindingImpl;
import com.dravorio.fieldco.databinding.ActivityAddSparePartBindingImpl;
import com.dravorio.fieldco.databinding.ActivityCallBindingImpl;
import com.dravorio.fieldco.databinding.ActivityCheckListBindingImpl;
import com.dravorio.fieldco.databinding.ActivityComboValueSelectionBindingImpl;
import com.dravorio.fieldco.databinding.ActivityCounterBindingImpl;
import com.dravorio.fieldco.databinding.ActivityCreateWorkOrderBindingImpl;
import com.dravorio.fieldco.databinding.ActivityCustomerAndProductBindingImpl;
import com.dravorio.fieldco.databinding.ActivityDetectedDefectBindingImpl;
import com.dravorio.fieldco.databinding.ActivityEditPhotoBindingImpl;
import com.dravorio.fieldco.databinding.ActivityEventDetailBindingImpl;
import com.dravorio.fieldco.databinding.ActivityFileViewBindingImpl;
import com.dravorio.fieldco.databinding.ActivityFoldersBindingImpl;
import com.dravorio.fieldco.databinding.ActivityGenericPaymentBindingImpl;
import com.dravorio.fieldco.databinding.ActivityImageViewerBindingImpl;
import com.dravorio.fieldco.databinding.ActivityInvoiceBindingImpl;
import com.dravorio.fieldco.databinding.ActivityLineItemsBindingImpl;
import com.dravorio.fieldco.databinding.ActivityLocationBindingImpl;
import com.dravorio.fieldco.databinding.ActivityLoginBindingImpl;
import com.dravorio.fieldco.databinding.ActivityLogoutBindingImpl;
import com.dravorio.fieldco.databinding.ActivityMainBindingImpl;
import com.dravorio.fieldco.databinding.ActivityNearCustomerBindingImpl;
import com.dravorio.fieldco.databinding.ActivityNoteBindingImpl;
import com.dravorio.fieldco.databinding.ActivityOrderDetailBindingImpl;
import com.dravorio.fieldco.databinding.ActivityPaymentMethodSelectionBindingImpl;
import com.dravorio.fieldco.databinding.ActivityPdfviewerBindingImpl;
import com.dravorio.fieldco.databinding.ActivityProductBindingImpl;
import com.dravorio.fieldco.databinding.ActivityProductInfoBindingImpl;
import com.dravorio.fieldco.databinding.ActivityProductUpdateBindingImpl;
import com.dravorio.fieldco.databinding.ActivityProfileBindingImpl;
import com.dravorio.fieldco.databinding.ActivityServiceHistoryBindingImpl;
import com.dravorio.fieldco.databinding.ActivityServiceProviderFilterBindingImpl;
import com.dravorio.fieldco.databinding.ActivityServiceSignatureBindingImpl;
import com.dravorio.fieldco.databinding.ActivitySignBindingImpl;
import com.dravorio.fieldco.databinding.ActivityWorkOrderBindingImpl;
import com.dravorio.fieldco.databinding.ActivityWorkOrderCloseInfoBindingImpl;
import com.dravorio.fieldco.databinding.CellAdditionalFieldBindingImpl;
import com.dravorio.fieldco.databinding.CellCallBindingImpl;
import com.dravorio.fieldco.databinding.CellComboValueBindingImpl;
import com.dravorio.fieldco.databinding.CellRegionBindingImpl;
import com.dravorio.fieldco.databinding.CellServiceProviderBindingImpl;
import com.dravorio.fieldco.databinding.ContentMainBindingImpl;
import com.dravorio.fieldco.databinding.CustomerCellBindingImpl;
import com.dravorio.fieldco.databinding.FilesCellBindingImpl;
import com.dravorio.fieldco.databinding.FragmentCalendarBindingImpl;
import com.dravorio.fieldco.databinding.FragmentCustomerBindingImpl;
import com.dravorio.fieldco.databinding.FragmentFilesBindingImpl;
import com.dravorio.fieldco.databinding.FragmentLocationsBindingImpl;
import com.dravorio.fieldco.databinding.FragmentLoginBindingImpl;
import com.dravorio.fieldco.databinding.FragmentOrderBindingImpl;
import com.dravorio.fieldco.databinding.FragmentProductsBindingImpl;
import com.dravorio.fieldco.databinding.FragmentScheduleBindingImpl;
import com.dravorio.fieldco.databinding.FragmentSerialNoControlBindingImpl;
import com.dravorio.fieldco.databinding.FragmentSignupBindingImpl;
import com.dravorio.fieldco.databinding.FragmentSubScheduleBindingImpl;
import com.dravorio.fieldco.databinding.FragmentTeamBindingImpl;
import com.dravorio.fieldco.databinding.LocationCellBindingImpl;
import com.dravorio.fieldco.databinding.OrderCellBindingImpl;
import com.dravorio.fieldco.databinding.OrderDetailCellBindingImpl;
import com.dravorio.fieldco.databinding.OrderSparePartCellBindingImpl;
import com.dravorio.fieldco.databinding.PaymentMethodItemBindingImpl;
import com.dravorio.fieldco.databinding.ProductCellBindingImpl;
import com.dravorio.fieldco.databinding.ProductFileCellBindingImpl;
import com.dravorio.fieldco.databinding.ServiceCellBindingImpl;
import com.dravorio.fieldco.databinding.ServiceHeaderCellBindingImpl;
import com.dravorio.fieldco.databinding.TeamCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it for bindings by
 * layout id. Each layout must appear consistently in four places: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (id - 1) / 50, and a tag entry in
 * InnerLayoutIdLookup. A layout left out of the lookup makes getDataBinder return null, and one
 * left out of its helper's switch also ends in null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not one of these layouts". An internal id of 0 could not
   * be told apart from an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDADDITIONALWARRANTY = 1;

  /**
   * Ids are consecutive with no gaps. The helper split depends only on the number, so the position
   * in this sequence, not the name, decides which helper owns the case.
   */
  private static final int LAYOUT_ACTIVITYADDCALL = 2;

  private static final int LAYOUT_ACTIVITYADDCUSTOMER = 3;

  private static final int LAYOUT_ACTIVITYADDDETECTEDDEFECT = 4;

  private static final int LAYOUT_ACTIVITYADDGAS = 5;

  private static final int LAYOUT_ACTIVITYADDLABOR = 6;

  private static final int LAYOUT_ACTIVITYADDLOCATION = 7;

  private static final int LAYOUT_ACTIVITYADDORDERDETAIL = 8;

  private static final int LAYOUT_ACTIVITYADDOTHER = 9;

  private static final int LAYOUT_ACTIVITYADDPRODUCT = 10;

  private static final int LAYOUT_ACTIVITYADDSPAREPART = 11;

  private static final int LAYOUT_ACTIVITYCALL = 12;

  private static final int LAYOUT_ACTIVITYCHECKLIST = 13;

  private static final int LAYOUT_ACTIVITYCOMBOVALUESELECTION = 14;

  private static final int LAYOUT_ACTIVITYCOUNTER = 15;

  private static final int LAYOUT_ACTIVITYCREATEWORKORDER = 16;

  private static final int LAYOUT_ACTIVITYCUSTOMERANDPRODUCT = 17;

  private static final int LAYOUT_ACTIVITYDETECTEDDEFECT = 18;

  private static final int LAYOUT_ACTIVITYEDITPHOTO = 19;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 20;

  private static final int LAYOUT_ACTIVITYFILEVIEW = 21;

  private static final int LAYOUT_ACTIVITYFOLDERS = 22;

  private static final int LAYOUT_ACTIVITYGENERICPAYMENT = 23;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 24;

  private static final int LAYOUT_ACTIVITYINVOICE = 25;

  private static final int LAYOUT_ACTIVITYLINEITEMS = 26;

  private static final int LAYOUT_ACTIVITYLOCATION = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYLOGOUT = 29;

  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYNEARCUSTOMER = 31;

  private static final int LAYOUT_ACTIVITYNOTE = 32;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 33;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODSELECTION = 34;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 35;

  private static final int LAYOUT_ACTIVITYPRODUCT = 36;

  private static final int LAYOUT_ACTIVITYPRODUCTINFO = 37;

  private static final int LAYOUT_ACTIVITYPRODUCTUPDATE = 38;

  private static final int LAYOUT_ACTIVITYPROFILE = 39;

  private static final int LAYOUT_ACTIVITYSERVICEHISTORY = 40;

  private static final int LAYOUT_ACTIVITYSERVICEPROVIDERFILTER = 41;

  private static final int LAYOUT_ACTIVITYSERVICESIGNATURE = 42;

  private static final int LAYOUT_ACTIVITYSIGN = 43;

  private static final int LAYOUT_ACTIVITYWORKORDER = 44;

  private static final int LAYOUT_ACTIVITYWORKORDERCLOSEINFO = 45;

  /**
   * First cell layout. At 46 it still falls in the first helper, because (46 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CELLADDITIONALFIELD = 46;

  private static final int LAYOUT_CELLCALL = 47;

  private static final int LAYOUT_CELLCOMBOVALUE = 48;

  private static final int LAYOUT_CELLREGION = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so cell_service_provider is the final case in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CELLSERVICEPROVIDER = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1. That is why content_main opens
   * internalGetViewDataBinding1 instead of closing the first helper.
   */
  private static final int LAYOUT_CONTENTMAIN = 51;

  private static final int LAYOUT_CUSTOMERCELL = 52;

  private static final int LAYOUT_FILESCELL = 53;

  private static final int LAYOUT_FRAGMENTCALENDAR = 54;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 55;

  private static final int LAYOUT_FRAGMENTFILES = 56;

  private static final int LAYOUT_FRAGMENTLOCATIONS = 57;

  private static final int LAYOUT_FRAGMENTLOGIN = 58;

  private static final int LAYOUT_FRAGMENTORDER = 59;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 60;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 61;

  private static final int LAYOUT_FRAGMENTSERIALNOCONTROL = 62;

  private static final int LAYOUT_FRAGMENTSIGNUP = 63;

  private static final int LAYOUT_FRAGMENTSUBSCHEDULE = 64;

  private static final int LAYOUT_FRAGMENTTEAM = 65;

  private static final int LAYOUT_LOCATIONCELL = 66;

  private static final int LAYOUT_ORDERCELL = 67;

  private static final int LAYOUT_ORDERDETAILCELL = 68;

  private static final int LAYOUT_ORDERSPAREPARTCELL = 69;

  private static final int LAYOUT_PAYMENTMETHODITEM = 70;

  private static final int LAYOUT_PRODUCTCELL = 71;

  private static final int LAYOUT_PRODUCTFILECELL = 72;

  private static final int LAYOUT_SERVICECELL = 73;

  private static final int LAYOUT_SERVICEHEADERCELL = 74;

  /**
   * The highest id, 75, gives (75 - 1) / 50 = 1. A new layout numbered 76 to 100 would still route
   * to the second helper, while 101 would give index 2, which has no case in getDataBinder and
   * ends in null.
   */
  private static final int LAYOUT_TEAMCELL = 75;

  /**
   * Keyed by the app's R.layout resource id, with the internal id above as the value. The initial
   * capacity of 75 equals the number of puts in the static block. SparseIntArray keeps keys sorted
   * and finds them by binary search, so no boxed Integer keys are created.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Filled once when the class is initialised and afterwards only read, by both getDataBinder
    // overloads. If a resource id were put twice, only the last value would remain, since put
    // replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_additional_warranty, LAYOUT_ACTIVITYADDADDITIONALWARRANTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_call, LAYOUT_ACTIVITYADDCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_customer, LAYOUT_ACTIVITYADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_detected_defect, LAYOUT_ACTIVITYADDDETECTEDDEFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_gas, LAYOUT_ACTIVITYADDGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_labor, LAYOUT_ACTIVITYADDLABOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_location, LAYOUT_ACTIVITYADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_order_detail, LAYOUT_ACTIVITYADDORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_other, LAYOUT_ACTIVITYADDOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_product, LAYOUT_ACTIVITYADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_spare_part, LAYOUT_ACTIVITYADDSPAREPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_list, LAYOUT_ACTIVITYCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_combo_value_selection, LAYOUT_ACTIVITYCOMBOVALUESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_counter, LAYOUT_ACTIVITYCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_work_order, LAYOUT_ACTIVITYCREATEWORKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_and_product, LAYOUT_ACTIVITYCUSTOMERANDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detected_defect, LAYOUT_ACTIVITYDETECTEDDEFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_photo, LAYOUT_ACTIVITYEDITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_view, LAYOUT_ACTIVITYFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folders, LAYOUT_ACTIVITYFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_payment, LAYOUT_ACTIVITYGENERICPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_items, LAYOUT_ACTIVITYLINEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_near_customer, LAYOUT_ACTIVITYNEARCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note, LAYOUT_ACTIVITYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_method_selection, LAYOUT_ACTIVITYPAYMENTMETHODSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdfviewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_info, LAYOUT_ACTIVITYPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_update, LAYOUT_ACTIVITYPRODUCTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_history, LAYOUT_ACTIVITYSERVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_provider_filter, LAYOUT_ACTIVITYSERVICEPROVIDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_signature, LAYOUT_ACTIVITYSERVICESIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order, LAYOUT_ACTIVITYWORKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_close_info, LAYOUT_ACTIVITYWORKORDERCLOSEINFO);
    // The cell_ layouts carry ids 46–50 and are the last five entries routed to the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_additional_field, LAYOUT_CELLADDITIONALFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_call, LAYOUT_CELLCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_combo_value, LAYOUT_CELLCOMBOVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_region, LAYOUT_CELLREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_service_provider, LAYOUT_CELLSERVICEPROVIDER);
    // content_main is id 51, the first entry handled by internalGetViewDataBinding1 instead of the
    // first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_cell, LAYOUT_CUSTOMERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_cell, LAYOUT_FILESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locations, LAYOUT_FRAGMENTLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_no_control, LAYOUT_FRAGMENTSERIALNOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_schedule, LAYOUT_FRAGMENTSUBSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team, LAYOUT_FRAGMENTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_cell, LAYOUT_LOCATIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cell, LAYOUT_ORDERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_cell, LAYOUT_ORDERDETAILCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_spare_part_cell, LAYOUT_ORDERSPAREPARTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_item, LAYOUT_PAYMENTMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_cell, LAYOUT_PRODUCTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_file_cell, LAYOUT_PRODUCTFILECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_cell, LAYOUT_SERVICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_header_cell, LAYOUT_SERVICEHEADERCELL);
    // Last of the 75 entries. This pairing must agree with the case in internalGetViewDataBinding1
    // and the tag entry in InnerLayoutIdLookup, or a view of team_cell will not bind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_cell, LAYOUT_TEAMCELL);
  }

  /**
   * Handles internal ids 1 to 50. The matching case accepts the view only if its tag equals that
   * layout's tag string exactly, then builds the binding on that root view with the given
   * component. A different tag throws IllegalArgumentException naming the layout and the received
   * tag, so a view inflated from one layout cannot be bound as another.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent mComponent, View view, int internalId, Object tag) {
    // Each case ends in either a return or a throw, so no case falls through into the next one
    // even though there are no break statements.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDADDITIONALWARRANTY: {
        // The literal is the receiver of equals, so a tag that is not a String, or a String with
        // different text, yields false instead of a cast error. A null tag never reaches this
        // point because getDataBinder rejects it first.
        if ("layout/activity_add_additional_warranty_0".equals(tag)) {
          return new ActivityAddAdditionalWarrantyBindingImpl(mComponent, view);
        }
        // String concatenation formats the received tag with String.valueOf, so the message shows
        // whatever the tag's toString returns. That shows whether the problem is a different
        // layout's tag or a tag of another type.
        throw new IllegalArgumentException("The tag for activity_add_additional_warranty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCALL: {
        if ("layout/activity_add_call_0".equals(tag)) {
          return new ActivityAddCallBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCUSTOMER: {
        if ("layout/activity_add_customer_0".equals(tag)) {
          return new ActivityAddCustomerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_customer is invalid. Received: " + tag);
      }
      // Matching uses the whole string, so activity_add_detected_defect (id 4) and
      // activity_detected_defect (id 18) never accept each other's tag, even though one name
      // contains the other.
      case  LAYOUT_ACTIVITYADDDETECTEDDEFECT: {
        if ("layout/activity_add_detected_defect_0".equals(tag)) {
          return new ActivityAddDetectedDefectBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_detected_defect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGAS: {
        if ("layout/activity_add_gas_0".equals(tag)) {
          return new ActivityAddGasBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_gas is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDLABOR: {
        if ("layout/activity_add_labor_0".equals(tag)) {
          return new ActivityAddLaborBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_labor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDLOCATION: {
        if ("layout/activity_add_location_0".equals(tag)) {
          return new ActivityAddLocationBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDORDERDETAIL: {
        if ("layout/activity_add_order_detail_0".equals(tag)) {
          return new ActivityAddOrderDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDOTHER: {
        if ("layout/activity_add_other_0".equals(tag)) {
          return new ActivityAddOtherBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPRODUCT: {
        if ("layout/activity_add_product_0".equals(tag)) {
          return new ActivityAddProductBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSPAREPART: {
        if ("layout/activity_add_spare_part_0".equals(tag)) {
          return new ActivityAddSparePartBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_spare_part is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALL: {
        if ("layout/activity_call_0".equals(tag)) {
          return new ActivityCallBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKLIST: {
        if ("layout/activity_check_list_0".equals(tag)) {
          return new ActivityCheckListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMBOVALUESELECTION: {
        if ("layout/activity_combo_value_selection_0".equals(tag)) {
          return new ActivityComboValueSelectionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_combo_value_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUNTER: {
        if ("layout/activity_counter_0".equals(tag)) {
          return new ActivityCounterBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEWORKORDER: {
        if ("layout/activity_create_work_order_0".equals(tag)) {
          return new ActivityCreateWorkOrderBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_work_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERANDPRODUCT: {
        if ("layout/activity_customer_and_product_0".equals(tag)) {
          return new ActivityCustomerAndProductBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_and_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETECTEDDEFECT: {
        if ("layout/activity_detected_defect_0".equals(tag)) {
          return new ActivityDetectedDefectBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_detected_defect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPHOTO: {
        if ("layout/activity_edit_photo_0".equals(tag)) {
          return new ActivityEditPhotoBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEVIEW: {
        if ("layout/activity_file_view_0".equals(tag)) {
          return new ActivityFileViewBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLDERS: {
        if ("layout/activity_folders_0".equals(tag)) {
          return new ActivityFoldersBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_folders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERICPAYMENT: {
        if ("layout/activity_generic_payment_0".equals(tag)) {
          return new ActivityGenericPaymentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_generic_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWER: {
        if ("layout/activity_image_viewer_0".equals(tag)) {
          return new ActivityImageViewerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICE: {
        if ("layout/activity_invoice_0".equals(tag)) {
          return new ActivityInvoiceBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINEITEMS: {
        if ("layout/activity_line_items_0".equals(tag)) {
          return new ActivityLineItemsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_line_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATION: {
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUT: {
        if ("layout/activity_logout_0".equals(tag)) {
          return new ActivityLogoutBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
      }
      // activity_main (30) and content_main (51) sit in different helpers, and each is matched
      // only by its own full tag.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEARCUSTOMER: {
        if ("layout/activity_near_customer_0".equals(tag)) {
          return new ActivityNearCustomerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_near_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTE: {
        if ("layout/activity_note_0".equals(tag)) {
          return new ActivityNoteBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMETHODSELECTION: {
        if ("layout/activity_payment_method_selection_0".equals(tag)) {
          return new ActivityPaymentMethodSelectionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFVIEWER: {
        if ("layout/activity_pdfviewer_0".equals(tag)) {
          return new ActivityPdfviewerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdfviewer is invalid. Received: " + tag);
      }
      // activity_product, activity_product_info and activity_product_update are three separate
      // cases. A view tagged for activity_product_info that arrives here with id 36 throws instead
      // of binding as activity_product.
      case  LAYOUT_ACTIVITYPRODUCT: {
        if ("layout/activity_product_0".equals(tag)) {
          return new ActivityProductBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTINFO: {
        if ("layout/activity_product_info_0".equals(tag)) {
          return new ActivityProductInfoBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTUPDATE: {
        if ("layout/activity_product_update_0".equals(tag)) {
          return new ActivityProductUpdateBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEHISTORY: {
        if ("layout/activity_service_history_0".equals(tag)) {
          return new ActivityServiceHistoryBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEPROVIDERFILTER: {
        if ("layout/activity_service_provider_filter_0".equals(tag)) {
          return new ActivityServiceProviderFilterBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_provider_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICESIGNATURE: {
        if ("layout/activity_service_signature_0".equals(tag)) {
          return new ActivityServiceSignatureBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGN: {
        if ("layout/activity_sign_0".equals(tag)) {
          return new ActivitySignBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKORDER: {
        if ("layout/activity_work_order_0".equals(tag)) {
          return new ActivityWorkOrderBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKORDERCLOSEINFO: {
        if ("layout/activity_work_order_close_info_0".equals(tag)) {
          return new ActivityWorkOrderCloseInfoBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order_close_info is invalid. Received: " + tag);
      }
      // The five cell_ cases are the tail of this helper. A layout added with an id of 50 or below
      // needs its case placed in this switch.
      case  LAYOUT_CELLADDITIONALFIELD: {
        if ("layout/cell_additional_field_0".equals(tag)) {
          return new CellAdditionalFieldBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_additional_field is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCALL: {
        if ("layout/cell_call_0".equals(tag)) {
          return new CellCallBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_call is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCOMBOVALUE: {
        if ("layout/cell_combo_value_0".equals(tag)) {
          return new CellComboValueBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_combo_value is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLREGION: {
        if ("layout/cell_region_0".equals(tag)) {
          return new CellRegionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_region is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSERVICEPROVIDER: {
        if ("layout/cell_service_provider_0".equals(tag)) {
          return new CellServiceProviderBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_service_provider is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case here, that is, an id outside 1–50.
    // getDataBinder then returns this null to its caller.
    return null;
  }

  /**
   * Same tag-checked construction as internalGetViewDataBinding0, for internal ids 51 to 75. The
   * split into two methods follows only from the block arithmetic in getDataBinder, so each helper
   * must contain exactly the ids of its own block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent mComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // Ids in this switch start at 51. A lower id passed in would match nothing and end in the
      // null at the bottom.
      case  LAYOUT_CONTENTMAIN: {
        if ("layout/content_main_0".equals(tag)) {
          return new ContentMainBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMERCELL: {
        if ("layout/customer_cell_0".equals(tag)) {
          return new CustomerCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESCELL: {
        if ("layout/files_cell_0".equals(tag)) {
          return new FilesCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for files_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMER: {
        if ("layout/fragment_customer_0".equals(tag)) {
          return new FragmentCustomerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
      }
      // fragment_files (56) and files_cell (53) are distinct cases in this helper; each compares
      // against its own full tag string.
      case  LAYOUT_FRAGMENTFILES: {
        if ("layout/fragment_files_0".equals(tag)) {
          return new FragmentFilesBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONS: {
        if ("layout/fragment_locations_0".equals(tag)) {
          return new FragmentLocationsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTS: {
        if ("layout/fragment_products_0".equals(tag)) {
          return new FragmentProductsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new FragmentScheduleBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIALNOCONTROL: {
        if ("layout/fragment_serial_no_control_0".equals(tag)) {
          return new FragmentSerialNoControlBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serial_no_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCHEDULE: {
        if ("layout/fragment_sub_schedule_0".equals(tag)) {
          return new FragmentSubScheduleBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAM: {
        if ("layout/fragment_team_0".equals(tag)) {
          return new FragmentTeamBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONCELL: {
        if ("layout/location_cell_0".equals(tag)) {
          return new LocationCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_cell is invalid. Received: " + tag);
      }
      // order_cell, order_detail_cell and order_spare_part_cell (ids 67–69) share a prefix, but
      // each accepts only its own complete tag string.
      case  LAYOUT_ORDERCELL: {
        if ("layout/order_cell_0".equals(tag)) {
          return new OrderCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILCELL: {
        if ("layout/order_detail_cell_0".equals(tag)) {
          return new OrderDetailCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSPAREPARTCELL: {
        if ("layout/order_spare_part_cell_0".equals(tag)) {
          return new OrderSparePartCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_spare_part_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODITEM: {
        if ("layout/payment_method_item_0".equals(tag)) {
          return new PaymentMethodItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCELL: {
        if ("layout/product_cell_0".equals(tag)) {
          return new ProductCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTFILECELL: {
        if ("layout/product_file_cell_0".equals(tag)) {
          return new ProductFileCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_file_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICECELL: {
        if ("layout/service_cell_0".equals(tag)) {
          return new ServiceCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for service_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEHEADERCELL: {
        if ("layout/service_header_cell_0".equals(tag)) {
          return new ServiceHeaderCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for service_header_cell is invalid. Received: " + tag);
      }
      // Last case overall. A layout added after team_cell with id 76 would need its case appended
      // here, since (76 - 1) / 50 = 1.
      case  LAYOUT_TEAMCELL: {
        if ("layout/team_cell_0".equals(tag)) {
          return new TeamCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_cell is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this helper; getDataBinder passes this null through
    // unchanged.
    return null;
  }

  /**
   * Single-root lookup, run in a fixed order. It translates the resource id, returns null for
   * layouts this mapper does not know, requires a tag on the root view, then picks the helper by
   * block. Example: R.layout.fragment_team maps to 65, and (65 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 checks the tag and returns a FragmentTeamBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // A layout id missing from the table yields 0, the default of SparseIntArray.get, which the
    // next test treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag check. For any other layout id the method returns null
    // without reading the view's tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once, and that same object is passed to the helper, which compares it with
      // the expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be verified, so it fails here with a
        // RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across the helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division: ids 1–50 give 0 and 51–75 give 1. For example, activity_main (30) gives
      // 29 / 50 = 0, and content_main (51) gives 50 / 50 = 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(mComponent, view, localizedLayoutId, tag);
        }
        // Index 1 covers the remaining ids 51–75. There is no case 2, so an index of 2 or more
        // passes the switch and reaches the null at the end.
        case 1: {
          return internalGetViewDataBinding1(mComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means either an unknown layout or an index with no helper. It never signals a tag
    // mismatch, because a mismatch throws instead.
    return null;
  }

  /**
   * Overload for layouts with several root views. Null or empty input returns null. For a known
   * layout it only requires a tag on the first view, and otherwise returns null in every case, so
   * this path never builds a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views,
      int layoutId) {
    // Check for layout tags for multi-views, if there are any.
    if (views == null || views.length == 0) {
      // A null or empty array has no first view to inspect, so null comes back before any table
      // lookup.
      return null;
    }

    // Same translation as the single-root overload: 0 again means the layout is unknown, and then
    // no tag is examined.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only views[0] is inspected; tags on the other views are never read. The length check above
    // guarantees index 0 exists, but a null element there makes getTag throw NullPointerException.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached both for unknown layouts and for known ones whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the app's R.layout id, through InnerLayoutIdLookup. A null
   * tag and an unlisted tag both give 0, so the result cannot tell them apart. A null tag returns
   * 0 here without touching the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested static class, so by Java's class-initialisation rules its
    // map is built on first use here, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; that null is turned into 0 instead of being
    // unboxed, which would throw. Example: "layout/team_cell_0" returns R.layout.team_cell, while
    // "layout/team_cell_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0–22 return a name; for
   * instance, 15 gives "order". Any other id returns null, because SparseArray.get returns null
   * for a missing key and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, this table is built lazily, when this method first touches
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. The list always holds exactly one element, a new
   * androidx base-adapters mapper built on each call. The capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the class being constructed has the same simple name,
    // DataBinderMapperImpl, as this one. An unqualified name would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. It lives in its own nested class so the
   * table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 23 equals the number of entries, ids 0 through 22 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 holds "_all" and is not one of the named variables. The remaining ids follow
      // alphabetical order of name, from "call" at 1 to "viewModel" at 22.
      sKeys.put(0, "_all");
      sKeys.put(1, "call");
      sKeys.put(2, "cellInteraction");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "customer");
      sKeys.put(5, "customerAuthorizedText");
      sKeys.put(6, "customerName");
      sKeys.put(7, "file");
      sKeys.put(8, "header");
      sKeys.put(9, "iconText");
      sKeys.put(10, "info");
      sKeys.put(11, "interaction");
      sKeys.put(12, "isServiceOrder");
      sKeys.put(13, "location");
      sKeys.put(14, "name");
      sKeys.put(15, "order");
      sKeys.put(16, "orderDetail");
      sKeys.put(17, "paymentMethod");
      sKeys.put(18, "region");
      sKeys.put(19, "serviceProvider");
      sKeys.put(20, "sparePart");
      sKeys.put(21, "value");
      // The highest id. convertBrIdToString(23), or any larger or negative value, returns null.
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * Maps each layout's expected root tag back to its R.layout id, mirroring the tag strings
   * checked in the two helper switches. Each string here must match the one in the corresponding
   * case exactly, or getLayoutId and getDataBinder will disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 75 entries below, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Every key is "layout/" plus the layout's resource name plus "_0", the same shape the
      // helper cases compare against.
      sKeys.put("layout/activity_add_additional_warranty_0", R.layout.activity_add_additional_warranty);
      sKeys.put("layout/activity_add_call_0", R.layout.activity_add_call);
      sKeys.put("layout/activity_add_customer_0", R.layout.activity_add_customer);
      sKeys.put("layout/activity_add_detected_defect_0", R.layout.activity_add_detected_defect);
      sKeys.put("layout/activity_add_gas_0", R.layout.activity_add_gas);
      sKeys.put("layout/activity_add_labor_0", R.layout.activity_add_labor);
      sKeys.put("layout/activity_add_location_0", R.layout.activity_add_location);
      sKeys.put("layout/activity_add_order_detail_0", R.layout.activity_add_order_detail);
      sKeys.put("layout/activity_add_other_0", R.layout.activity_add_other);
      sKeys.put("layout/activity_add_product_0", R.layout.activity_add_product);
      sKeys.put("layout/activity_add_spare_part_0", R.layout.activity_add_spare_part);
      sKeys.put("layout/activity_call_0", R.layout.activity_call);
      sKeys.put("layout/activity_check_list_0", R.layout.activity_check_list);
      sKeys.put("layout/activity_combo_value_selection_0", R.layout.activity_combo_value_selection);
      sKeys.put("layout/activity_counter_0", R.layout.activity_counter);
      sKeys.put("layout/activity_create_work_order_0", R.layout.activity_create_work_order);
      sKeys.put("layout/activity_customer_and_product_0", R.layout.activity_customer_and_product);
      sKeys.put("layout/activity_detected_defect_0", R.layout.activity_detected_defect);
      sKeys.put("layout/activity_edit_photo_0", R.layout.activity_edit_photo);
      sKeys.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
      sKeys.put("layout/activity_file_view_0", R.layout.activity_file_view);
      sKeys.put("layout/activity_folders_0", R.layout.activity_folders);
      sKeys.put("layout/activity_generic_payment_0", R.layout.activity_generic_payment);
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
      sKeys.put("layout/activity_line_items_0", R.layout.activity_line_items);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_near_customer_0", R.layout.activity_near_customer);
      sKeys.put("layout/activity_note_0", R.layout.activity_note);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_payment_method_selection_0", R.layout.activity_payment_method_selection);
      sKeys.put("layout/activity_pdfviewer_0", R.layout.activity_pdfviewer);
      sKeys.put("layout/activity_product_0", R.layout.activity_product);
      sKeys.put("layout/activity_product_info_0", R.layout.activity_product_info);
      sKeys.put("layout/activity_product_update_0", R.layout.activity_product_update);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_service_history_0", R.layout.activity_service_history);
      sKeys.put("layout/activity_service_provider_filter_0", R.layout.activity_service_provider_filter);
      sKeys.put("layout/activity_service_signature_0", R.layout.activity_service_signature);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_work_order_0", R.layout.activity_work_order);
      sKeys.put("layout/activity_work_order_close_info_0", R.layout.activity_work_order_close_info);
      sKeys.put("layout/cell_additional_field_0", R.layout.cell_additional_field);
      sKeys.put("layout/cell_call_0", R.layout.cell_call);
      sKeys.put("layout/cell_combo_value_0", R.layout.cell_combo_value);
      sKeys.put("layout/cell_region_0", R.layout.cell_region);
      sKeys.put("layout/cell_service_provider_0", R.layout.cell_service_provider);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/customer_cell_0", R.layout.customer_cell);
      sKeys.put("layout/files_cell_0", R.layout.files_cell);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_customer_0", R.layout.fragment_customer);
      sKeys.put("layout/fragment_files_0", R.layout.fragment_files);
      sKeys.put("layout/fragment_locations_0", R.layout.fragment_locations);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_serial_no_control_0", R.layout.fragment_serial_no_control);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_sub_schedule_0", R.layout.fragment_sub_schedule);
      sKeys.put("layout/fragment_team_0", R.layout.fragment_team);
      sKeys.put("layout/location_cell_0", R.layout.location_cell);
      sKeys.put("layout/order_cell_0", R.layout.order_cell);
      sKeys.put("layout/order_detail_cell_0", R.layout.order_detail_cell);
      sKeys.put("layout/order_spare_part_cell_0", R.layout.order_spare_part_cell);
      sKeys.put("layout/payment_method_item_0", R.layout.payment_method_item);
      sKeys.put("layout/product_cell_0", R.layout.product_cell);
      sKeys.put("layout/product_file_cell_0", R.layout.product_file_cell);
      sKeys.put("layout/service_cell_0", R.layout.service_cell);
      sKeys.put("layout/service_header_cell_0", R.layout.service_header_cell);
      // Last entry. The 75 keys are all distinct, so none overwrites another, and the map ends
      // with 75 mappings.
      sKeys.put("layout/team_cell_0", R.layout.team_cell);
    }
  }
}
