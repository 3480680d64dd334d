/*
 * Turns an inflated onboarding layout into its binding object. A caller passes a layout resource
 * id with the root view. The static table, filled once at class load, turns that id into a small
 * number, and the switch picks one binding class for that number. The root view's tag must name
 * that same layout with the suffix _0, or the call throws. Ids missing from the table yield null
 * without the view being read. The table is static and shared by every instance, and nothing in
 * this class changes it after the static block has run.
 */
package com.tormetor.android.stocks.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.AppDataBinderMapper;
import com.tormetor.android.stocks.R;

import app.databinding.ConfettiAnimationBinding;
import app.databinding.CountrySearchBinding;
import app.databinding.CloseDisclaimerDialogBinding;
import app.databinding.AgreementItemBinding;
import app.databinding.DividerRowBinding;
import app.databinding.KycAgreementsBinding;
import app.databinding.KycApplicantFormBinding;
import app.databinding.LayoutOnboardingChatSupportBinding;
import app.databinding.LinearTextBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.MoreInfoBinding;
import app.databinding.OnboardingFormBinding;
import app.databinding.OnboardingStepBindingImpl;
import app.databinding.OnboardingStepProgressBinding;
import app.databinding.PhoneNumberBinding;
import app.databinding.PhoneVerificationBinding;
import app.databinding.PinCodeBinding;
import app.databinding.ProgressCheckpointLayoutBinding;
import app.databinding.ProgressStepBarBinding2;
import app.databinding.ProgressStepItemBinding;
import app.databinding.ProofOfIdBinding;
import app.databinding.RadioItemBinding;
import app.databinding.RiskAppetiteBinding;
import app.databinding.RiskAssessmentDialogBinding;
import app.databinding.SignedAgreementItemBinding;
import app.databinding.SignedAgreementsFragmentBinding;
import app.databinding.SignedAgreementsReaderBinding2;
import app.databinding.SourceOfFundsBinding;
import app.databinding.StartInvestingBinding;
import app.databinding.StepItemBinding;
import app.databinding.TaxNumberBinding;
import app.databinding.TaxNumberBinding2;
import app.databinding.TaxNumberInfoBinding;
import app.databinding.TextItemBinding;
import app.databinding.TransactionReportingBinding;
import app.databinding.WidgetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes. The lookup has two
 * steps. First the resource id is translated to a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. Then the root view's tag is checked against the single expected name
 * before a binding is built. Layouts from other modules are resolved by the mappers that collectDependencies()
 * returns.
 */
public class DataBinderMapperImpl extends AppDataBinderMapper {
    /**
     * Internal ids run from 1 to 37 with no gaps. Zero is never used, because SparseIntArray.get
     * returns 0 for a key it does not hold, and both getDataBinder methods treat a result of 0 or less as a
     * layout that does not belong here. A new layout needs the next free number, a table entry and
     * a switch case.
     */
    private static final int LAYOUT_ACTIVITYCHECKPOINT = 1;
    private static final int LAYOUT_ACTIVITYCOMPANYSECTORINFO = 2;
    private static final int LAYOUT_ACTIVITYCOUNTRYSELECTION = 3;
    private static final int LAYOUT_ACTIVITYEXISTINGAPPLICATION = 4;
    private static final int LAYOUT_ACTIVITYGENERICRISKASSESSMENT = 5;
    private static final int LAYOUT_ACTIVITYONBOARDINGPINCODE = 6;
    private static final int LAYOUT_ACTIVITYONBOARDINGQUESTIONKYC = 7;
    private static final int LAYOUT_ACTIVITYONBOARDINGRISKWARNING = 8;
    private static final int LAYOUT_ACTIVITYOTHERSOURCEOFFUNDS = 9;
    private static final int LAYOUT_ACTIVITYPHONENUMBER = 10;
    private static final int LAYOUT_ACTIVITYPHONEVERIFICATION = 11;
    private static final int LAYOUT_ACTIVITYPLACEOFBIRTH = 12;
    private static final int LAYOUT_ACTIVITYPROOFOFID = 13;
    private static final int LAYOUT_ACTIVITYQUESTION = 14;
    private static final int LAYOUT_ACTIVITYSIGNEDAGREEMENTSLIST = 15;
    private static final int LAYOUT_ACTIVITYSIGNEDAGREEMENTSPDFVIEW = 16;
    private static final int LAYOUT_ACTIVITYSTEPCOMPLETION = 17;
    private static final int LAYOUT_ACTIVITYTAXNUMBEREXTRAINFO = 18;
    private static final int LAYOUT_ACTIVITYTAXNUMBERONBOARDING = 19;
    private static final int LAYOUT_ACTIVITYTRANSACTIONREPORTING = 20;
    /**
     * Ids follow the alphabetical order of layout names: activity layouts take 1 to 20, fragment
     * layouts 21 to 24, layout_ items 25 to 36 and the signed agreements row 37.
     */
    private static final int LAYOUT_FRAGMENTCLOSEDISCLOSUREDIALOG = 21;
    private static final int LAYOUT_FRAGMENTSIGNEDAGREEMENTS = 22;
    private static final int LAYOUT_FRAGMENTSKIPTINCONFIRMATIONDIALOG = 23;
    private static final int LAYOUT_FRAGMENTSTARTINVESTING = 24;
    private static final int LAYOUT_LAYOUTAGREEMENTITEM = 25;
    private static final int LAYOUT_LAYOUTCOMPANYSECTORINFOITEM = 26;
    private static final int LAYOUT_LAYOUTCOUNTRYITEM = 27;
    private static final int LAYOUT_LAYOUTDOCUMENTTYPEITEM = 28;
    private static final int LAYOUT_LAYOUTONBOARDINGCHATSUPPORT = 29;
    private static final int LAYOUT_LAYOUTONBOARDINGINFORMATION = 30;
    private static final int LAYOUT_LAYOUTONBOARDINGSTEPPROGRESSVIEW = 31;
    private static final int LAYOUT_LAYOUTONBOARDINGTOOLSTEPVIEW = 32;
    private static final int LAYOUT_LAYOUTPROGRESSCHECKPOINTITEMVIEW = 33;
    private static final int LAYOUT_LAYOUTPROGRESSTOOLBARVIEW = 34;
    private static final int LAYOUT_LAYOUTRISKASSESSMENTLISTITEM = 35;
    private static final int LAYOUT_LAYOUTRISKASSESSMENTOTHEROPTIONITEM = 36;
    /**
     * The highest id, 37, equals the table's initial capacity and the number of registrations
     * below, and each id from 1 to 37 has its own case in the switch.
     */
    private static final int LAYOUT_SIGNEDAGREEMENTSDOCUMENTLISTROW = 37;
    /**
     * Keys are layout resource ids and values are the internal ids above. The capacity of 37 lets
     * the static block insert every entry without the array growing. Being public and static, it
     * is one table shared by all instances and readable from other classes. A get for an
     * unregistered key yields 0, which both lookups treat as a layout this mapper does not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

    static {
        // Every internal constant must be registered exactly once here. For a layout that is left
        // out, both getDataBinder methods return null instead of building a binding. If a resource id is put twice,
        // only the later value is kept.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkpoint, LAYOUT_ACTIVITYCHECKPOINT);
        // The order of the puts does not affect lookup, because SparseIntArray keeps its keys
        // sorted itself, so a new entry can go anywhere in this block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_sector_info, LAYOUT_ACTIVITYCOMPANYSECTORINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_selection, LAYOUT_ACTIVITYCOUNTRYSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_existing_application, LAYOUT_ACTIVITYEXISTINGAPPLICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_risk_assessment, LAYOUT_ACTIVITYGENERICRISKASSESSMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_pin_code, LAYOUT_ACTIVITYONBOARDINGPINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_question_kyc, LAYOUT_ACTIVITYONBOARDINGQUESTIONKYC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_risk_warning, LAYOUT_ACTIVITYONBOARDINGRISKWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_source_of_funds, LAYOUT_ACTIVITYOTHERSOURCEOFFUNDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number, LAYOUT_ACTIVITYPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_verification, LAYOUT_ACTIVITYPHONEVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_of_birth, LAYOUT_ACTIVITYPLACEOFBIRTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proof_of_id, LAYOUT_ACTIVITYPROOFOFID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signed_agreements_list, LAYOUT_ACTIVITYSIGNEDAGREEMENTSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signed_agreements_pdf_view, LAYOUT_ACTIVITYSIGNEDAGREEMENTSPDFVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step_completion, LAYOUT_ACTIVITYSTEPCOMPLETION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tax_number_extra_info, LAYOUT_ACTIVITYTAXNUMBEREXTRAINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tax_number_onboarding, LAYOUT_ACTIVITYTAXNUMBERONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_reporting, LAYOUT_ACTIVITYTRANSACTIONREPORTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_close_disclosure_dialog, LAYOUT_FRAGMENTCLOSEDISCLOSUREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signed_agreements, LAYOUT_FRAGMENTSIGNEDAGREEMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skip_tin_confirmation_dialog, LAYOUT_FRAGMENTSKIPTINCONFIRMATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_investing, LAYOUT_FRAGMENTSTARTINVESTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_agreement_item, LAYOUT_LAYOUTAGREEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_company_sector_info_item, LAYOUT_LAYOUTCOMPANYSECTORINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_country_item, LAYOUT_LAYOUTCOUNTRYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_document_type_item, LAYOUT_LAYOUTDOCUMENTTYPEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_chat_support, LAYOUT_LAYOUTONBOARDINGCHATSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_information, LAYOUT_LAYOUTONBOARDINGINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_step_progress_view, LAYOUT_LAYOUTONBOARDINGSTEPPROGRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_tool_step_view, LAYOUT_LAYOUTONBOARDINGTOOLSTEPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_checkpoint_item_view, LAYOUT_LAYOUTPROGRESSCHECKPOINTITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_toolbar_view, LAYOUT_LAYOUTPROGRESSTOOLBARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_risk_assessment_list_item, LAYOUT_LAYOUTRISKASSESSMENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_risk_assessment_other_option_item, LAYOUT_LAYOUTRISKASSESSMENTOTHEROPTIONITEM);
        // With this last put the table holds 37 pairs. Because the block runs once at class
        // initialization, the table is complete before any getDataBinder call can read it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signed_agreements_document_list_row, LAYOUT_SIGNEDAGREEMENTSDOCUMENTLISTROW);
    }

    /**
     * Returns the mappers that sit beside this one. The list, and every mapper object in it, is
     * built fresh on each call, so callers can keep or change the returned list without affecting
     * later calls.
     */
    @Override
    public final List collectDependencies() {
        // The capacity of 5 equals the number of adds that follow.
        ArrayList arrayList = new ArrayList(5);
        // List order: the androidx base adapters mapper first, then the analytics, common, crm and
        // ui module mappers.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.analytics.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.common.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.crm.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.ui.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Works in four steps: translate the id, reject unknown ids, require a tag on the root view,
     * then match that tag against the one expected string for the layout. It returns a binding for
     * a registered layout with the right tag and null for an unregistered layout. It throws for a
     * registered layout whose view has no tag or the wrong one. The component parameter is not
     * read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layoutId yields 0 from SparseIntArray. Example:
        // R.layout.activity_phone_number yields 10, R.layout.activity_checkpoint yields 1, and a
        // layout missing from the table yields 0.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // This check comes before the view is touched, so a view whose layout is not in the table
        // gets null even when it has no tag. Moving the tag check above it would make those views
        // throw instead.
        if (internalId <= 0) {
            return null;
        }
        // getTag returns whatever Object was set. The comparisons below call equals on the string
        // literal, so a non-String tag simply fails to match instead of causing a
        // ClassCastException.
        Object tag = view.getTag();
        // Every layout this class knows must have its root view tagged; an untagged view throws
        // here, before any case runs, whichever registered layout it is.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The internal id only picks the case. Every case then demands one exact tag of the form
        // layout/<layout name>_0 and builds a single binding class from the view. A tag with
        // another suffix, such as _1, or one naming a different layout, throws
        // IllegalArgumentException with the received tag in its message.
        switch (internalId) {
            // Example: a view looked up as activity_checkpoint and tagged
            // layout/activity_checkpoint_0 gets a ProgressCheckpointLayoutBinding. The same view
            // tagged layout/activity_question_0 throws here, because the tag must match the layout
            // the id was looked up for.
            case LAYOUT_ACTIVITYCHECKPOINT:
                if ("layout/activity_checkpoint_0".equals(tag)) {
                    return new ProgressCheckpointLayoutBinding(view);
                }
                // Reached for a tag that is present but wrong; the concatenation prints the tag
                // through its toString.
                throw new IllegalArgumentException("The tag for activity_checkpoint is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCOMPANYSECTORINFO:
                if ("layout/activity_company_sector_info_0".equals(tag)) {
                    return new MoreInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_company_sector_info is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCOUNTRYSELECTION:
                if ("layout/activity_country_selection_0".equals(tag)) {
                    return new CountrySearchBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_country_selection is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYEXISTINGAPPLICATION:
                if ("layout/activity_existing_application_0".equals(tag)) {
                    return new KycApplicantFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_existing_application is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYGENERICRISKASSESSMENT:
                if ("layout/activity_generic_risk_assessment_0".equals(tag)) {
                    return new RiskAssessmentDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_generic_risk_assessment is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYONBOARDINGPINCODE:
                if ("layout/activity_onboarding_pin_code_0".equals(tag)) {
                    return new PinCodeBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding_pin_code is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYONBOARDINGQUESTIONKYC:
                if ("layout/activity_onboarding_question_kyc_0".equals(tag)) {
                    return new OnboardingStepProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding_question_kyc is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYONBOARDINGRISKWARNING:
                if ("layout/activity_onboarding_risk_warning_0".equals(tag)) {
                    return new RiskAppetiteBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding_risk_warning is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYOTHERSOURCEOFFUNDS:
                if ("layout/activity_other_source_of_funds_0".equals(tag)) {
                    return new SourceOfFundsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_other_source_of_funds is invalid. Received: " + tag);
            // Worked case: layoutId R.layout.activity_phone_number maps to 10 and lands here. With
            // the tag layout/activity_phone_number_0 it returns a PhoneNumberBinding wrapping the
            // view.
            case LAYOUT_ACTIVITYPHONENUMBER:
                if ("layout/activity_phone_number_0".equals(tag)) {
                    return new PhoneNumberBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_phone_number is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPHONEVERIFICATION:
                if ("layout/activity_phone_verification_0".equals(tag)) {
                    return new PhoneVerificationBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPLACEOFBIRTH:
                if ("layout/activity_place_of_birth_0".equals(tag)) {
                    return new OnboardingFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_place_of_birth is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPROOFOFID:
                if ("layout/activity_proof_of_id_0".equals(tag)) {
                    return new databinding.ProofOfIdActivityBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_proof_of_id is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYQUESTION:
                if ("layout/activity_question_0".equals(tag)) {
                    return new OnboardingStepBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSIGNEDAGREEMENTSLIST:
                if ("layout/activity_signed_agreements_list_0".equals(tag)) {
                    return new SignedAgreementsFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_signed_agreements_list is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSIGNEDAGREEMENTSPDFVIEW:
                if ("layout/activity_signed_agreements_pdf_view_0".equals(tag)) {
                    return new SignedAgreementsReaderBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_signed_agreements_pdf_view is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSTEPCOMPLETION:
                if ("layout/activity_step_completion_0".equals(tag)) {
                    return new ConfettiAnimationBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_step_completion is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTAXNUMBEREXTRAINFO:
                if ("layout/activity_tax_number_extra_info_0".equals(tag)) {
                    return new TaxNumberInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_tax_number_extra_info is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTAXNUMBERONBOARDING:
                if ("layout/activity_tax_number_onboarding_0".equals(tag)) {
                    return new TaxNumberBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_tax_number_onboarding is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTRANSACTIONREPORTING:
                if ("layout/activity_transaction_reporting_0".equals(tag)) {
                    return new TransactionReportingBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_transaction_reporting is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCLOSEDISCLOSUREDIALOG:
                if ("layout/fragment_close_disclosure_dialog_0".equals(tag)) {
                    return new CloseDisclaimerDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_close_disclosure_dialog is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSIGNEDAGREEMENTS:
                if ("layout/fragment_signed_agreements_0".equals(tag)) {
                    return new KycAgreementsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_signed_agreements is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSKIPTINCONFIRMATIONDIALOG:
                if ("layout/fragment_skip_tin_confirmation_dialog_0".equals(tag)) {
                    return new TaxNumberBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_skip_tin_confirmation_dialog is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSTARTINVESTING:
                if ("layout/fragment_start_investing_0".equals(tag)) {
                    return new StartInvestingBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_start_investing is invalid. Received: " + tag);
            case LAYOUT_LAYOUTAGREEMENTITEM:
                if ("layout/layout_agreement_item_0".equals(tag)) {
                    return new AgreementItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_agreement_item is invalid. Received: " + tag);
            case LAYOUT_LAYOUTCOMPANYSECTORINFOITEM:
                if ("layout/layout_company_sector_info_item_0".equals(tag)) {
                    return new LinearTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_company_sector_info_item is invalid. Received: " + tag);
            case LAYOUT_LAYOUTCOUNTRYITEM:
                if ("layout/layout_country_item_0".equals(tag)) {
                    return new ListItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_country_item is invalid. Received: " + tag);
            case LAYOUT_LAYOUTDOCUMENTTYPEITEM:
                if ("layout/layout_document_type_item_0".equals(tag)) {
                    return new ProofOfIdBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_document_type_item is invalid. Received: " + tag);
            case LAYOUT_LAYOUTONBOARDINGCHATSUPPORT:
                if ("layout/layout_onboarding_chat_support_0".equals(tag)) {
                    return new SignedAgreementItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_onboarding_chat_support is invalid. Received: " + tag);
            case LAYOUT_LAYOUTONBOARDINGINFORMATION:
                if ("layout/layout_onboarding_information_0".equals(tag)) {
                    return new LayoutOnboardingChatSupportBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_onboarding_information is invalid. Received: " + tag);
            // Each binding constructor in this switch receives only the root view; none of them is
            // given the DataBindingComponent that was passed in.
            case LAYOUT_LAYOUTONBOARDINGSTEPPROGRESSVIEW:
                if ("layout/layout_onboarding_step_progress_view_0".equals(tag)) {
                    return new WidgetBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_onboarding_step_progress_view is invalid. Received: " + tag);
            case LAYOUT_LAYOUTONBOARDINGTOOLSTEPVIEW:
                if ("layout/layout_onboarding_tool_step_view_0".equals(tag)) {
                    return new StepItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_onboarding_tool_step_view is invalid. Received: " + tag);
            case LAYOUT_LAYOUTPROGRESSCHECKPOINTITEMVIEW:
                if ("layout/layout_progress_checkpoint_item_view_0".equals(tag)) {
                    return new ProgressStepItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_progress_checkpoint_item_view is invalid. Received: " + tag);
            case LAYOUT_LAYOUTPROGRESSTOOLBARVIEW:
                if ("layout/layout_progress_toolbar_view_0".equals(tag)) {
                    return new ProgressStepBarBinding2(view);
                }
                throw new IllegalArgumentException("The tag for layout_progress_toolbar_view is invalid. Received: " + tag);
            case LAYOUT_LAYOUTRISKASSESSMENTLISTITEM:
                if ("layout/layout_risk_assessment_list_item_0".equals(tag)) {
                    return new RadioItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_risk_assessment_list_item is invalid. Received: " + tag);
            case LAYOUT_LAYOUTRISKASSESSMENTOTHEROPTIONITEM:
                if ("layout/layout_risk_assessment_other_option_item_0".equals(tag)) {
                    return new TextItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_risk_assessment_other_option_item is invalid. Received: " + tag);
            case LAYOUT_SIGNEDAGREEMENTSDOCUMENTLISTROW:
                if ("layout/signed_agreements_document_list_row_0".equals(tag)) {
                    return new DividerRowBinding(view);
                }
                throw new IllegalArgumentException("The tag for signed_agreements_document_list_row is invalid. Received: " + tag);
            // Reached only if the table held an id with no case. Since ids 1 to 37 each have a
            // case, no registered layout lands here now; such an id would yield null rather than
            // throw.
            default:
                return null;
        }
    }

    /**
     * Handles a layout inflated with several root views, and never builds a binding: it returns
     * null or throws. It returns null for an empty array, an unregistered layout, or a first view
     * that carries a tag. It throws only when the array is non-empty, the layout is registered and
     * views[0] has no tag. Only the first view's tag is read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions short-circuit left to right. The length test comes first, so views[0] is
        // never read from an empty array. The lookup comes before the tag test, so an unregistered
        // layout's views are not inspected. A null array throws NullPointerException at
        // views.length.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when views is non-empty, the layout is registered and views[0] has a null
        // tag, the same untagged-view error the single-view method raises.
        throw new RuntimeException("view must have a tag");
    }
}
