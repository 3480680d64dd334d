/*
 * Resolves the data binding class for each of 46 layouts. Two static tables drive it. layoutIds
 * turns an R.layout id into a local index from 1 to 46, and that index selects a switch case in
 * getDataBinder. layoutIdsByTag turns a root view's tag string back into the R.layout id for
 * getLayoutId. getDataBinder checks that the view's tag equals the expected "layout/<name>_0"
 * string before it constructs the matching binding class, so each layout's id, table entries,
 * switch case and tag string must agree. collectDependencies returns two further mappers, and
 * convertBrIdToString resolves no ids.
 */
package com.tormetor.android.stocks.app.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ActivityCompanySectorInfoBinding;
import bindings.ActivityCountrySelectionBinding;
import bindings.ActivityEmailSubmissionBinding;
import bindings.ActivityExistingApplicationBinding;
import bindings.ActivityGenericRiskAssessmentBinding;
import bindings.ActivityHomeAddressBinding;
import bindings.ActivityOnboardingDateBirthBinding;
import bindings.ActivityOnboardingDepositBinding;
import bindings.ActivityOnboardingGenderBinding;
import bindings.ActivityOnboardingPinCodeBinding;
import bindings.ActivityOnboardingRiskWarningBinding;
import bindings.ActivityOnboardingUsernameBinding;
import bindings.ActivityOtherSourceOfFundsBinding;
import bindings.ActivityPhoneNumberBinding2;
import bindings.ActivityPhoneVerificationBinding;
import bindings.ActivityPlaceOfBirthBinding;
import bindings.ActivityProofOfIdBinding;
import bindings.ActivityQuestionBinding;
import bindings.ActivityQuestionKycBinding;
import bindings.ActivitySignedAgreementsListBinding;
import bindings.ActivitySignedAgreementsPdfViewBinding;
import bindings.ActivityStepCompletionBinding;
import bindings.ActivityTaxNumberExtraInfoBinding;
import bindings.ActivityTaxNumberOnboardingBinding;
import bindings.ActivityTransactionReportingBinding;
import bindings.FragmentAgreementsBinding;
import bindings.FragmentFullLoadingBinding;
import bindings.FragmentSignedAgreementsBinding;
import bindings.FragmentSkipTinConfirmationDialogBinding;
import bindings.FragmentStartInvestingBinding;
import bindings.FragmentTransparentLoadingBinding;
import bindings.LayoutAgreementItemBinding;
import bindings.LayoutCompanySectorInfoItemBinding;
import bindings.LayoutCountryItemBinding;
import bindings.LayoutDeHomeAddressBinding;
import bindings.LayoutDocumentTypeItemBinding;
import bindings.LayoutFrHomeAddressBinding;
import bindings.LayoutIeHomeAddressBinding;
import bindings.LayoutNlHomeAddressBinding;
import app.databinding.LayoutOnboardingChatSupportBinding;
import bindings.LayoutOnboardingInformationBinding;
import bindings.LayoutOnboardingStepProgressViewBinding;
import bindings.LayoutOnboardingToolStepViewBinding;
import bindings.LayoutRiskAssessmentListItemBinding;
import bindings.LayoutRiskAssessmentOtherOptionItemBinding;
import bindings.SignedAgreementsDocumentListRowBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both lookup tables are static, filled once in static initializers when the class is initialized,
 * and shared by every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are dense local indices 1 to 46. SparseIntArray.get returns 0
   * for a missing key, which is why the indices start at 1 and why getDataBinder treats 0 as "not
   * one of these layouts". The initial capacity of 46 equals the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(46);

  static {
    // Each index here must equal the case number in getDataBinder that builds this layout's
    // binding. For example, activity_company_sector_info maps to 1, and case 1 builds
    // ActivityCompanySectorInfoBinding.
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_company_sector_info, 1);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_country_selection, 2);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_email_submission, 3);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_existing_application, 4);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_generic_risk_assessment, 5);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_home_address, 6);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_onboarding_date_birth, 7);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_onboarding_deposit, 8);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_onboarding_gender, 9);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_onboarding_pin_code, 10);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_onboarding_risk_warning, 11);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_onboarding_username, 12);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_other_source_of_funds, 13);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_phone_number, 14);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_phone_verification, 15);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_place_of_birth, 16);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_proof_of_id, 17);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_question, 18);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_question_kyc, 19);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_signed_agreements_list, 20);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_signed_agreements_pdf_view, 21);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_step_completion, 22);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_tax_number_extra_info, 23);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_tax_number_onboarding, 24);
    layoutIds.put(com.tormetor.android.stocks.R.layout.activity_transaction_reporting, 25);
    // Indices 26 to 31 continue the count after the first 25 entries. The numbering follows the
    // order of the entries and does not depend on the values of the resource ids.
    layoutIds.put(com.tormetor.android.stocks.R.layout.fragment_agreements, 26);
    layoutIds.put(com.tormetor.android.stocks.R.layout.fragment_full_loading, 27);
    layoutIds.put(com.tormetor.android.stocks.R.layout.fragment_signed_agreements, 28);
    layoutIds.put(com.tormetor.android.stocks.R.layout.fragment_skip_tin_confirmation_dialog, 29);
    layoutIds.put(com.tormetor.android.stocks.R.layout.fragment_start_investing, 30);
    layoutIds.put(com.tormetor.android.stocks.R.layout.fragment_transparent_loading, 31);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_agreement_item, 32);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_company_sector_info_item, 33);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_country_item, 34);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_de_home_address, 35);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_document_type_item, 36);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_fr_home_address, 37);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_ie_home_address, 38);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_nl_home_address, 39);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_onboarding_chat_support, 40);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_onboarding_information, 41);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_onboarding_step_progress_view, 42);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_onboarding_tool_step_view, 43);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_risk_assessment_list_item, 44);
    layoutIds.put(com.tormetor.android.stocks.R.layout.layout_risk_assessment_other_option_item, 45);
    // The highest index, 46, equals the initial capacity. A new layout needs the next index here,
    // a matching switch case, an import and a layoutIdsByTag entry with the same tag string.
    layoutIds.put(com.tormetor.android.stocks.R.layout.signed_agreements_document_list_row, 46);
  }

  /**
   * Maps each root tag of this module's layouts to its R.layout id, for getLayoutId.
   */
  private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(46);

  static {
    // Each key is the exact tag string that getDataBinder compares against for the same layout, so
    // this table and the switch must use identical strings. For example, the tag
    // "layout/activity_company_sector_info_0" yields R.layout.activity_company_sector_info.
    layoutIdsByTag.put("layout/activity_company_sector_info_0", com.tormetor.android.stocks.R.layout.activity_company_sector_info);
    layoutIdsByTag.put("layout/activity_country_selection_0", com.tormetor.android.stocks.R.layout.activity_country_selection);
    layoutIdsByTag.put("layout/activity_email_submission_0", com.tormetor.android.stocks.R.layout.activity_email_submission);
    layoutIdsByTag.put("layout/activity_existing_application_0", com.tormetor.android.stocks.R.layout.activity_existing_application);
    layoutIdsByTag.put("layout/activity_generic_risk_assessment_0", com.tormetor.android.stocks.R.layout.activity_generic_risk_assessment);
    layoutIdsByTag.put("layout/activity_home_address_0", com.tormetor.android.stocks.R.layout.activity_home_address);
    layoutIdsByTag.put("layout/activity_onboarding_date_birth_0", com.tormetor.android.stocks.R.layout.activity_onboarding_date_birth);
    layoutIdsByTag.put("layout/activity_onboarding_deposit_0", com.tormetor.android.stocks.R.layout.activity_onboarding_deposit);
    layoutIdsByTag.put("layout/activity_onboarding_gender_0", com.tormetor.android.stocks.R.layout.activity_onboarding_gender);
    layoutIdsByTag.put("layout/activity_onboarding_pin_code_0", com.tormetor.android.stocks.R.layout.activity_onboarding_pin_code);
    layoutIdsByTag.put("layout/activity_onboarding_risk_warning_0", com.tormetor.android.stocks.R.layout.activity_onboarding_risk_warning);
    layoutIdsByTag.put("layout/activity_onboarding_username_0", com.tormetor.android.stocks.R.layout.activity_onboarding_username);
    layoutIdsByTag.put("layout/activity_other_source_of_funds_0", com.tormetor.android.stocks.R.layout.activity_other_source_of_funds);
    layoutIdsByTag.put("layout/activity_phone_number_0", com.tormetor.android.stocks.R.layout.activity_phone_number);
    layoutIdsByTag.put("layout/activity_phone_verification_0", com.tormetor.android.stocks.R.layout.activity_phone_verification);
    layoutIdsByTag.put("layout/activity_place_of_birth_0", com.tormetor.android.stocks.R.layout.activity_place_of_birth);
    layoutIdsByTag.put("layout/activity_proof_of_id_0", com.tormetor.android.stocks.R.layout.activity_proof_of_id);
    layoutIdsByTag.put("layout/activity_question_0", com.tormetor.android.stocks.R.layout.activity_question);
    layoutIdsByTag.put("layout/activity_question_kyc_0", com.tormetor.android.stocks.R.layout.activity_question_kyc);
    layoutIdsByTag.put("layout/activity_signed_agreements_list_0", com.tormetor.android.stocks.R.layout.activity_signed_agreements_list);
    layoutIdsByTag.put("layout/activity_signed_agreements_pdf_view_0", com.tormetor.android.stocks.R.layout.activity_signed_agreements_pdf_view);
    layoutIdsByTag.put("layout/activity_step_completion_0", com.tormetor.android.stocks.R.layout.activity_step_completion);
    layoutIdsByTag.put("layout/activity_tax_number_extra_info_0", com.tormetor.android.stocks.R.layout.activity_tax_number_extra_info);
    layoutIdsByTag.put("layout/activity_tax_number_onboarding_0", com.tormetor.android.stocks.R.layout.activity_tax_number_onboarding);
    layoutIdsByTag.put("layout/activity_transaction_reporting_0", com.tormetor.android.stocks.R.layout.activity_transaction_reporting);
    layoutIdsByTag.put("layout/fragment_agreements_0", com.tormetor.android.stocks.R.layout.fragment_agreements);
    layoutIdsByTag.put("layout/fragment_full_loading_0", com.tormetor.android.stocks.R.layout.fragment_full_loading);
    layoutIdsByTag.put("layout/fragment_signed_agreements_0", com.tormetor.android.stocks.R.layout.fragment_signed_agreements);
    layoutIdsByTag.put("layout/fragment_skip_tin_confirmation_dialog_0", com.tormetor.android.stocks.R.layout.fragment_skip_tin_confirmation_dialog);
    layoutIdsByTag.put("layout/fragment_start_investing_0", com.tormetor.android.stocks.R.layout.fragment_start_investing);
    layoutIdsByTag.put("layout/fragment_transparent_loading_0", com.tormetor.android.stocks.R.layout.fragment_transparent_loading);
    layoutIdsByTag.put("layout/layout_agreement_item_0", com.tormetor.android.stocks.R.layout.layout_agreement_item);
    layoutIdsByTag.put("layout/layout_company_sector_info_item_0", com.tormetor.android.stocks.R.layout.layout_company_sector_info_item);
    layoutIdsByTag.put("layout/layout_country_item_0", com.tormetor.android.stocks.R.layout.layout_country_item);
    layoutIdsByTag.put("layout/layout_de_home_address_0", com.tormetor.android.stocks.R.layout.layout_de_home_address);
    layoutIdsByTag.put("layout/layout_document_type_item_0", com.tormetor.android.stocks.R.layout.layout_document_type_item);
    layoutIdsByTag.put("layout/layout_fr_home_address_0", com.tormetor.android.stocks.R.layout.layout_fr_home_address);
    layoutIdsByTag.put("layout/layout_ie_home_address_0", com.tormetor.android.stocks.R.layout.layout_ie_home_address);
    layoutIdsByTag.put("layout/layout_nl_home_address_0", com.tormetor.android.stocks.R.layout.layout_nl_home_address);
    layoutIdsByTag.put("layout/layout_onboarding_chat_support_0", com.tormetor.android.stocks.R.layout.layout_onboarding_chat_support);
    layoutIdsByTag.put("layout/layout_onboarding_information_0", com.tormetor.android.stocks.R.layout.layout_onboarding_information);
    layoutIdsByTag.put("layout/layout_onboarding_step_progress_view_0", com.tormetor.android.stocks.R.layout.layout_onboarding_step_progress_view);
    layoutIdsByTag.put("layout/layout_onboarding_tool_step_view_0", com.tormetor.android.stocks.R.layout.layout_onboarding_tool_step_view);
    layoutIdsByTag.put("layout/layout_risk_assessment_list_item_0", com.tormetor.android.stocks.R.layout.layout_risk_assessment_list_item);
    layoutIdsByTag.put("layout/layout_risk_assessment_other_option_item_0", com.tormetor.android.stocks.R.layout.layout_risk_assessment_other_option_item);
    // A tag with no entry here makes getLayoutId return 0.
    layoutIdsByTag.put("layout/signed_agreements_document_list_row_0", com.tormetor.android.stocks.R.layout.signed_agreements_document_list_row);
  }

  /**
   * Builds a new two-element list on each call, holding the androidx base-adapters mapper and the
   * common module's mapper. The data binding runtime can also consult these for layouts and ids
   * that this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tormetor.android.stocks.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the local index for layoutId and rejects a known layout whose root has no tag. The
   * switch then constructs the binding class for that index after confirming that the tag names
   * the same layout. Returns null only when layoutId is not in layoutIds; a known layout with a
   * missing or mismatched tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId absent from the table yields 0, for example a layout from another module, and
    // skips straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts are never required to
      // carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be verified, so this fails with a
        // RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every index the table can produce, 1 through 46, has a case,
      // and each case either returns a binding or throws, so control leaves the switch only for an
      // index without a case.
      switch(localizedLayoutId) {
        case  1: {
          // The constant is on the left of equals, so a tag of any type can be compared without a
          // cast. Anything other than this exact String, such as a different suffix or a
          // non-String tag, falls through to the exception. For example, layoutId
          // R.layout.activity_company_sector_info gives index 1, and a root tagged
          // "layout/activity_company_sector_info_0" produces ActivityCompanySectorInfoBinding.
          if ("layout/activity_company_sector_info_0".equals(tag)) {
            return new ActivityCompanySectorInfoBinding(bindingComponent, view);
          }
          // The message includes the received tag, so a mismatch such as the tag of another layout
          // shows up in the error.
          throw new IllegalArgumentException("The tag for activity_company_sector_info is invalid. Received: " + tag);
        }
        // Each remaining case follows the same pattern as case 1: an exact tag match constructs
        // the binding, and anything else throws IllegalArgumentException naming the layout.
        case  2: {
          if ("layout/activity_country_selection_0".equals(tag)) {
            return new ActivityCountrySelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_selection is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_email_submission_0".equals(tag)) {
            return new ActivityEmailSubmissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_submission is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_existing_application_0".equals(tag)) {
            return new ActivityExistingApplicationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_existing_application is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_generic_risk_assessment_0".equals(tag)) {
            return new ActivityGenericRiskAssessmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_generic_risk_assessment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_home_address_0".equals(tag)) {
            return new ActivityHomeAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_address is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_onboarding_date_birth_0".equals(tag)) {
            return new ActivityOnboardingDateBirthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_date_birth is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_onboarding_deposit_0".equals(tag)) {
            return new ActivityOnboardingDepositBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_deposit is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_onboarding_gender_0".equals(tag)) {
            return new ActivityOnboardingGenderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_gender is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_onboarding_pin_code_0".equals(tag)) {
            return new ActivityOnboardingPinCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_pin_code is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_onboarding_risk_warning_0".equals(tag)) {
            return new ActivityOnboardingRiskWarningBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_risk_warning is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_onboarding_username_0".equals(tag)) {
            return new ActivityOnboardingUsernameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_username is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_other_source_of_funds_0".equals(tag)) {
            return new ActivityOtherSourceOfFundsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_source_of_funds is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_phone_number_0".equals(tag)) {
            // Case 14 constructs ActivityPhoneNumberBinding2, while the tag string still names
            // activity_phone_number, the same key used in layoutIdsByTag.
            return new ActivityPhoneNumberBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_number is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_phone_verification_0".equals(tag)) {
            return new ActivityPhoneVerificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_place_of_birth_0".equals(tag)) {
            return new ActivityPlaceOfBirthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_of_birth is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_proof_of_id_0".equals(tag)) {
            return new ActivityProofOfIdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_proof_of_id is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_question_kyc_0".equals(tag)) {
            return new ActivityQuestionKycBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_kyc is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_signed_agreements_list_0".equals(tag)) {
            return new ActivitySignedAgreementsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signed_agreements_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_signed_agreements_pdf_view_0".equals(tag)) {
            return new ActivitySignedAgreementsPdfViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signed_agreements_pdf_view is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_step_completion_0".equals(tag)) {
            return new ActivityStepCompletionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_step_completion is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_tax_number_extra_info_0".equals(tag)) {
            return new ActivityTaxNumberExtraInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tax_number_extra_info is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_tax_number_onboarding_0".equals(tag)) {
            return new ActivityTaxNumberOnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tax_number_onboarding is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_transaction_reporting_0".equals(tag)) {
            return new ActivityTransactionReportingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_reporting is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_agreements_0".equals(tag)) {
            return new FragmentAgreementsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreements is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_full_loading_0".equals(tag)) {
            return new FragmentFullLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_loading is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_signed_agreements_0".equals(tag)) {
            return new FragmentSignedAgreementsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signed_agreements is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_skip_tin_confirmation_dialog_0".equals(tag)) {
            return new FragmentSkipTinConfirmationDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skip_tin_confirmation_dialog is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_start_investing_0".equals(tag)) {
            return new FragmentStartInvestingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_investing is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_transparent_loading_0".equals(tag)) {
            return new FragmentTransparentLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transparent_loading is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/layout_agreement_item_0".equals(tag)) {
            return new LayoutAgreementItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_agreement_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/layout_company_sector_info_item_0".equals(tag)) {
            return new LayoutCompanySectorInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_sector_info_item is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/layout_country_item_0".equals(tag)) {
            return new LayoutCountryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_country_item is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/layout_de_home_address_0".equals(tag)) {
            return new LayoutDeHomeAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_de_home_address is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/layout_document_type_item_0".equals(tag)) {
            return new LayoutDocumentTypeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_document_type_item is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/layout_fr_home_address_0".equals(tag)) {
            return new LayoutFrHomeAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fr_home_address is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/layout_ie_home_address_0".equals(tag)) {
            return new LayoutIeHomeAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ie_home_address is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/layout_nl_home_address_0".equals(tag)) {
            return new LayoutNlHomeAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_nl_home_address is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/layout_onboarding_chat_support_0".equals(tag)) {
            // This binding class comes from the app.databinding import, unlike the classes of the
            // other cases; the tag check is the same.
            return new LayoutOnboardingChatSupportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_chat_support is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/layout_onboarding_information_0".equals(tag)) {
            return new LayoutOnboardingInformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_information is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/layout_onboarding_step_progress_view_0".equals(tag)) {
            return new LayoutOnboardingStepProgressViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_step_progress_view is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/layout_onboarding_tool_step_view_0".equals(tag)) {
            return new LayoutOnboardingToolStepViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_tool_step_view is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/layout_risk_assessment_list_item_0".equals(tag)) {
            return new LayoutRiskAssessmentListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_risk_assessment_list_item is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/layout_risk_assessment_other_option_item_0".equals(tag)) {
            return new LayoutRiskAssessmentOtherOptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_risk_assessment_other_option_item is invalid. Received: " + tag);
        }
        case  46: {
          // This is the last case, index 46. Cases must stay in step with layoutIds, because an
          // index without a case would leave the switch and return null for a known layout.
          if ("layout/signed_agreements_document_list_row_0".equals(tag)) {
            return new SignedAgreementsDocumentListRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for signed_agreements_document_list_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached when localizedLayoutId is 0, meaning layoutId was not registered in layoutIds.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. After its checks it returns null for every
   * layout, so within this class a binding is constructed only through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as in the single-view overload; 0 means the layout is not in layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(!(localizedLayoutId > 0)) {
      return null;
    }
    // Only the first view's tag is checked. An untagged first view of a known layout throws, as in
    // the single-view overload.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Any array whose first view is tagged, for a known layout, ends here with null.
    return null;
  }

  /**
   * Returns the R.layout id for a root tag of this module, or 0 when the tag is not one of ours.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The check on the next line avoids unboxing that
    // null, which would throw a NullPointerException.
    Integer tmpVal = layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This mapper keeps no binding-id names, so every id is left to the other mappers.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // localId is not examined, so the result is null for every value, including 0 and negative
    // ids.
    return null;
  }
}
