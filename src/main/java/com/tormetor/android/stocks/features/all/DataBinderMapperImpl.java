/*
 * Turns a layout resource id and the tag on an inflated root view into the matching
 * ViewDataBinding object for this module's layouts. A call first converts the resource id into a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP, which the static initializer fills once
 * when the class loads and which is only read afterwards. The root view's tag is then compared
 * with exact strings inside switches on that index. A match constructs the binding around the
 * given view, and a known layout carrying a different tag throws. Layout ids the table does not
 * hold produce null, collectDependencies lists the mappers of the library and of four other
 * modules, and the View[] overload covers only two layouts that can have several roots.
 */
package com.tormetor.android.stocks.features.all;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.AppDataBinderMapper;
import com.tormetor.android.stocks.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.PdfBindingImpl;
import app.binding.DaysLeftBinding;
import app.binding.GettingStartedBindingImpl;
import app.binding.KycConfirmationBinding;
import app.binding.EditorialItemBindingImpl;
import app.binding.TitleSubtitleBinding;
import app.binding.ToolbarContentBinding;
import app.binding.PositionDetailsBinding2;
import app.binding.WelcomeCardBinding;
import app.binding.NotificationSettingBinding;
import app.binding.PortfolioWidgetBinding;
import app.binding.PinBinding;
import app.binding.DelayedTinInputBinding2;
import app.binding.WithdrawLoadingBinding;
import app.binding.ToolbarFragmentBindingImpl;
import app.binding.SingleLayoutBindingImpl;
import app.binding.YapilyBankItemBinding;
import app.binding.ProductProfileBindingImpl;
import app.binding.TextContentBindingImpl;
import app.binding.FrameLayoutBinding;
import app.binding.PositionDetailsBinding4;
import app.binding.YapilyBinding2;
import app.binding.OnboardingBinding;
import app.binding.DetailRowBinding;
import app.binding.ImagePairBinding;
import app.binding.MaintenanceBinding;
import app.binding.PositionHeaderBinding;
import app.binding.GenericTwoRowBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.ToolbarLayoutBinding;
import app.binding.ChatSupportBinding;
import app.binding.ActiveToggleBinding;
import app.binding.ComposeHostBinding;
import app.binding.ProductChartPickerBinding;
import app.binding.PreferenceScreenBinding;
import app.binding.DelayedTinInputBinding4;
import app.binding.StyledTextBinding2;
import app.binding.ComposeViewBinding;
import app.binding.ToolbarFlowButtonBinding;
import binding.NewsWebViewBindingImpl;
import app.binding.TransferTimeBinding;
import app.binding.ScrollTitleBodyBinding;
import app.binding.ComposeOnlyBinding;
import app.binding.TitleDescriptionLayoutBinding;
import app.binding.OnboardingStartBinding;
import app.binding.YoutubePlayerBinding;
import app.binding.WebViewBinding2;
import app.binding.ComposeViewBinding2;
import app.binding.GettingStartedStepBinding;
import app.databinding.StepItemBinding;
import app.binding.TabPagerBinding;
import app.binding.DepositDirectBinding;
import app.binding.NotificationsBinding;
import app.binding.DaysLeftBinding2;
import app.binding.GettingStartedStepBindingImpl;
import app.binding.OrderDetailsBinding;
import app.binding.NewsEditorialsBinding;
import app.binding.YapilyBankSelectionBinding;
import app.binding.EmailLoginBinding;
import app.binding.PortfolioWidgetBinding3;
import app.binding.GettingStartedSectionBinding;
import app.binding.DirectDepositBinding;
import app.binding.EtfAboutBinding;
import app.binding.EtfRiskTestBinding;
import app.binding.EtfRiskTestBindingImpl;
import app.binding.RiskTestAgreementBinding;
import app.binding.YapilyConsentOverviewBinding;
import app.binding.OnboardingCardBinding;
import app.binding.PortfolioItemBindingImpl;
import app.binding.EditorialItemBinding;
import app.binding.ClickableLabelBinding;
import app.binding.OrderDetailsBinding2;
import app.binding.YapilyIbanInputBinding2;
import app.binding.ChatSupportBinding2;
import app.binding.NewsEmptyScreenBindingImpl;
import app.binding.ExternalNewsItemBinding;
import app.binding.LayoutNewsTagBinding;
import app.binding.LayoutTimeframePickerViewBinding;
import app.binding.ExternalNewsFragmentBinding;
import app.binding.WithdrawSelectBindingImpl;
import app.binding.WithdrawFragmentBindingImpl;
import app.binding.IbanFormBinding;
import app.binding.BankTransferBindingImpl;
import app.binding.ReminderSetupBindingImpl;

/**
 * Maps this module's layout resource ids to their generated ViewDataBinding classes. Layouts from
 * other modules are delegated through collectMappers. Adding a layout takes three matching edits:
 * a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, and a case in getDataBinder(View) (and in getDataBinder(View[]) if it
 * has several roots). The binding class chosen for a layout does not follow from its name, so the
 * case is the only link between the two.
 */
public class DataBinderMapperImpl extends AppDataBinderMapper {

  /**
   * Local indices run 1 to 98 with no repeats (the crypto test's layouts and the product chart view,
   * bound by their own view bindings, have none). None may be 0, because 0 is what
   * SparseIntArray.get returns for an unknown key, and both getDataBinder methods read 0 as "not this module's
   * layout". Two layouts sharing an index would make both resolve to whichever case appears first.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENTINFO = 1;

  /**
   * Index 2 belongs to activity_ask_pin. R.layout.activity_ask_pin is stored under 2, and a root
   * tagged layout/activity_ask_pin_0 then gets a PinBinding.
   */
  private static final int LAYOUT_ACTIVITYASKPIN = 2;

  private static final int LAYOUT_ACTIVITYBANKACCOUNTSELECTION = 3;

  /**
   * Index 4, activity_bank_transfer, is bound by BankTransferBindingImpl. Its case constructs that
   * class directly from the single root View, so the class has to offer a constructor taking one
   * View.
   */
  private static final int LAYOUT_ACTIVITYBANKTRANSFER = 4;

  private static final int LAYOUT_ACTIVITYCONFIRMACCOUNTINFO = 5;

  private static final int LAYOUT_ACTIVITYDEBUGNEW = 6;

  private static final int LAYOUT_ACTIVITYDELAYEDTININCONFIRMATION = 7;

  private static final int LAYOUT_ACTIVITYDEPOSITREMINDERLANDING = 8;

  private static final int LAYOUT_ACTIVITYDIRECTTRANSFER = 9;

  private static final int LAYOUT_ACTIVITYEDITORIALS = 10;

  private static final int LAYOUT_ACTIVITYETFSINFO = 11;

  private static final int LAYOUT_ACTIVITYEXECUTIONDETAILS = 12;

  private static final int LAYOUT_ACTIVITYEXTERNALNEWS = 13;

  private static final int LAYOUT_ACTIVITYGETTINGSTARTED = 14;

  private static final int LAYOUT_ACTIVITYKYCCONFIRMATION = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  /**
   * Index 17: a root inflated from activity_main and tagged layout/activity_main_0 is wrapped in a
   * FrameLayoutBinding. The same root with any other tag string, even layout-land/activity_main_0,
   * throws IllegalArgumentException, because its case lists only one variant.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 18;

  private static final int LAYOUT_ACTIVITYMOCKDEPOSIT = 19;

  private static final int LAYOUT_ACTIVITYNEWSWEBVIEW = 20;

  private static final int LAYOUT_ACTIVITYNEWSYOUTUBE = 21;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYORDERANIMATION = 23;

  /**
   * Index 24, activity_order_confirmation, is bound by a class that the switch writes with its
   * full package name, because that class is not in the import list.
   */
  private static final int LAYOUT_ACTIVITYORDERCONFIRMATION = 24;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 25;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 26;

  private static final int LAYOUT_ACTIVITYPOSITIONDETAILS = 27;

  private static final int LAYOUT_ACTIVITYQUESTIONKYC = 28;

  private static final int LAYOUT_ACTIVITYREMINDERSETUP = 29;

  private static final int LAYOUT_ACTIVITYREMINDERSUCCESS = 30;

  private static final int LAYOUT_ACTIVITYSTOCKSBROWSER = 31;

  private static final int LAYOUT_ACTIVITYTAXNUMBER = 32;

  private static final int LAYOUT_ACTIVITYTRANSFERINFO = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 34;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 35;

  private static final int LAYOUT_ACTIVITYYAPILYBANKSELECTION = 36;

  private static final int LAYOUT_ACTIVITYYAPILYCONSENT = 37;

  /**
   * 38 is the highest activity index, and the next value used is 47. The lookup and both switches
   * rely only on each value being distinct and above zero. A new layout can take any unused
   * positive value as long as its put and its case use the same constant, and the case may sit in
   * either switch, since a value that matches nothing in the first switch simply reaches the
   * second.
   */
  private static final int LAYOUT_ACTIVITYYAPILYIBANINPUT = 38;









  /**
   * Index 47, fragment_glossary, is bound by ComposeViewBinding2. The fragment layouts hold 47 to
   * 55 and the layout_ files hold 56 upward, in the same alphabetical order as their resource
   * names.
   */
  private static final int LAYOUT_FRAGMENTGLOSSARY = 47;

  private static final int LAYOUT_FRAGMENTGUESTCAROUSEL = 48;

  private static final int LAYOUT_FRAGMENTGUESTCAROUSELITEM = 49;

  /**
   * Index 50 is the last one handled by the first switch in getDataBinder(View).
   */
  private static final int LAYOUT_FRAGMENTMAGICLINKEMAIL = 50;

  /**
   * Index 51 is the first one handled by the second switch in getDataBinder(View).
   */
  private static final int LAYOUT_FRAGMENTPRODUCTONBOARDINGCARD = 51;

  /**
   * Indices 52 and 53 both belong to tin_account layouts but use unrelated binding classes,
   * ChatSupportBinding2 and DaysLeftBinding, so check the case rather than the name before reusing
   * either class.
   */
  private static final int LAYOUT_FRAGMENTTINACCOUNTBLOCKED = 52;

  private static final int LAYOUT_FRAGMENTTINACCOUNTSUSPENDED = 53;

  private static final int LAYOUT_FRAGMENTWELCOMECARD = 54;

  private static final int LAYOUT_FRAGMENTWITHDRAWLOADING = 55;

  /**
   * Index 56 is the first layout_ index. Its case in the second switch returns a
   * ProductProfileBindingImpl for the tag layout/layout_account_chart_0.
   */
  private static final int LAYOUT_LAYOUTACCOUNTCHART = 56;

  private static final int LAYOUT_LAYOUTBANKACCOUNTITEM = 57;

  private static final int LAYOUT_LAYOUTBANKTRANSFERINFOROW = 58;

  private static final int LAYOUT_LAYOUTCHATSUPPORT = 59;

  private static final int LAYOUT_LAYOUTCOMPOSE = 60;

  private static final int LAYOUT_LAYOUTCRYPTODISCLAIMER = 61;

  private static final int LAYOUT_LAYOUTDAYSLEFT = 62;

  private static final int LAYOUT_LAYOUTDETAILSBUTTONITEM = 63;

  private static final int LAYOUT_LAYOUTEMPTYROW = 64;

  private static final int LAYOUT_LAYOUTEMPTYSCREEN = 65;

  private static final int LAYOUT_LAYOUTETFRISKTESTFRAGMENT = 66;

  private static final int LAYOUT_LAYOUTETFRISKTESTSTEP1 = 67;

  private static final int LAYOUT_LAYOUTETFRISKTESTSTEP2 = 68;

  private static final int LAYOUT_LAYOUTETFRISKTESTSTEP3 = 69;

  private static final int LAYOUT_LAYOUTEXPANDABLEDISCLAIMERVIEW = 70;

  private static final int LAYOUT_LAYOUTEXPANDABLETEXTROW = 71;

  private static final int LAYOUT_LAYOUTFOLLOWINGALERTSBLOCK = 72;

  private static final int LAYOUT_LAYOUTFOLLOWINGSOCIALPROOF = 73;

  private static final int LAYOUT_LAYOUTGENERICTWOROW = 74;

  private static final int LAYOUT_LAYOUTGETTINGSTARTEDGUIDEITEM = 75;

  private static final int LAYOUT_LAYOUTGETTINGSTARTEDGUIDEVARIANTITEM = 76;

  private static final int LAYOUT_LAYOUTGETTINGSTARTEDSECTIONHEADER = 77;

  private static final int LAYOUT_LAYOUTNEWSARTICLE = 78;

  private static final int LAYOUT_LAYOUTNEWSEXTERNALARTICLE = 79;

  private static final int LAYOUT_LAYOUTNEWSTAG = 80;

  private static final int LAYOUT_LAYOUTNEWSYOUTUBE = 81;

  private static final int LAYOUT_LAYOUTNOTIFICATIONCHANNEL = 82;

  private static final int LAYOUT_LAYOUTORDERANIMATIONVIEW = 83;

  private static final int LAYOUT_LAYOUTPOSITIONDETAILSBUTTONITEM = 84;

  private static final int LAYOUT_LAYOUTPOSITIONDETAILSTWOROWITEM = 85;

  /**
   * Index 86 is the only one whose case checks two tag strings, one per resource directory. The
   * layout-land/ string is compared first and the layout/ string second.
   */
  private static final int LAYOUT_LAYOUTPRODUCTCHART = 86;


  private static final int LAYOUT_LAYOUTSECTIONHEADER = 88;

  private static final int LAYOUT_LAYOUTSHARESITEM = 89;

  private static final int LAYOUT_LAYOUTSUGGESTEDAMOUNTVIEW = 90;

  private static final int LAYOUT_LAYOUTTAGDETAILSEMPTY = 91;

  private static final int LAYOUT_LAYOUTTAGITEM = 92;

  private static final int LAYOUT_LAYOUTTIMEFRAMEPICKERVIEW = 93;

  private static final int LAYOUT_LAYOUTTITLEDTEXTROW = 94;

  private static final int LAYOUT_LAYOUTTWOROWITEM = 95;

  private static final int LAYOUT_LAYOUTYAPILYBANKITEM = 96;

  private static final int LAYOUT_LAYOUTYAPILYBANKSELECTIONEMPTYSTATE = 97;

  /**
   * 98 is the largest index and equals the capacity passed to the SparseIntArray below. That
   * capacity is only an initial size, and the array grows if more entries are put.
   */
  private static final int LAYOUT_LAYOUTYAPILYCONSENTOVERVIEW = 98;

  // Maps layout resource ids to the local indices used by the binding switches below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // The static block runs once during class initialization, so the table is complete before any
    // getDataBinder call can read it. SparseIntArray.put replaces the value of an existing key, so
    // a resource id listed twice would keep only the last index given for it. A layout that has a
    // case below but no put here is never bound by this class, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_info, LAYOUT_ACTIVITYAGREEMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_pin, LAYOUT_ACTIVITYASKPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_account_selection, LAYOUT_ACTIVITYBANKACCOUNTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_transfer, LAYOUT_ACTIVITYBANKTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_account_info, LAYOUT_ACTIVITYCONFIRMACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_new, LAYOUT_ACTIVITYDEBUGNEW);
    // The constant name spells the layout differently from activity_delayed_tin_confirmation. Only
    // the value 7 matters for lookup, and it is paired with the matching case in getDataBinder(View).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delayed_tin_confirmation, LAYOUT_ACTIVITYDELAYEDTININCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_reminder_landing, LAYOUT_ACTIVITYDEPOSITREMINDERLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_transfer, LAYOUT_ACTIVITYDIRECTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editorials, LAYOUT_ACTIVITYEDITORIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_etfs_info, LAYOUT_ACTIVITYETFSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_execution_details, LAYOUT_ACTIVITYEXECUTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_external_news, LAYOUT_ACTIVITYEXTERNALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_getting_started, LAYOUT_ACTIVITYGETTINGSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_confirmation, LAYOUT_ACTIVITYKYCCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Example: activity_main is stored under 17, so getDataBinder(component, root,
    // R.layout.activity_main) goes to the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock_deposit, LAYOUT_ACTIVITYMOCKDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_web_view, LAYOUT_ACTIVITYNEWSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_youtube, LAYOUT_ACTIVITYNEWSYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_animation, LAYOUT_ACTIVITYORDERANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirmation, LAYOUT_ACTIVITYORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_position_details, LAYOUT_ACTIVITYPOSITIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_kyc, LAYOUT_ACTIVITYQUESTIONKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_setup, LAYOUT_ACTIVITYREMINDERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_success, LAYOUT_ACTIVITYREMINDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stocks_browser, LAYOUT_ACTIVITYSTOCKSBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tax_number, LAYOUT_ACTIVITYTAXNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_info, LAYOUT_ACTIVITYTRANSFERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yapily_bank_selection, LAYOUT_ACTIVITYYAPILYBANKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yapily_consent, LAYOUT_ACTIVITYYAPILYCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yapily_iban_input, LAYOUT_ACTIVITYYAPILYIBANINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_glossary, LAYOUT_FRAGMENTGLOSSARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_carousel, LAYOUT_FRAGMENTGUESTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_carousel_item, LAYOUT_FRAGMENTGUESTCAROUSELITEM);
    // fragment_magic_link_email takes 50, the last index handled by the first switch. The next put
    // uses 51, the first index handled by the second switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_magic_link_email, LAYOUT_FRAGMENTMAGICLINKEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_onboarding_card, LAYOUT_FRAGMENTPRODUCTONBOARDINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tin_account_blocked, LAYOUT_FRAGMENTTINACCOUNTBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tin_account_suspended, LAYOUT_FRAGMENTTINACCOUNTSUSPENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_card, LAYOUT_FRAGMENTWELCOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_loading, LAYOUT_FRAGMENTWITHDRAWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_chart, LAYOUT_LAYOUTACCOUNTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bank_account_item, LAYOUT_LAYOUTBANKACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bank_transfer_info_row, LAYOUT_LAYOUTBANKTRANSFERINFOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_support, LAYOUT_LAYOUTCHATSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_compose, LAYOUT_LAYOUTCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crypto_disclaimer, LAYOUT_LAYOUTCRYPTODISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_days_left, LAYOUT_LAYOUTDAYSLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_details_button_item, LAYOUT_LAYOUTDETAILSBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_row, LAYOUT_LAYOUTEMPTYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_screen, LAYOUT_LAYOUTEMPTYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_etf_risk_test_fragment, LAYOUT_LAYOUTETFRISKTESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_etf_risk_test_step_1, LAYOUT_LAYOUTETFRISKTESTSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_etf_risk_test_step_2, LAYOUT_LAYOUTETFRISKTESTSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_etf_risk_test_step_3, LAYOUT_LAYOUTETFRISKTESTSTEP3);
    // The two layouts stored under 70 and 71 are the only ones that getDataBinder(View[]) handles.
    // Both overloads read this same entry, so changing the index here changes it for both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expandable_disclaimer_view, LAYOUT_LAYOUTEXPANDABLEDISCLAIMERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expandable_text_row, LAYOUT_LAYOUTEXPANDABLETEXTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_following_alerts_block, LAYOUT_LAYOUTFOLLOWINGALERTSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_following_social_proof, LAYOUT_LAYOUTFOLLOWINGSOCIALPROOF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_generic_two_row, LAYOUT_LAYOUTGENERICTWOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_getting_started_guide_item, LAYOUT_LAYOUTGETTINGSTARTEDGUIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_getting_started_guide_variant_item, LAYOUT_LAYOUTGETTINGSTARTEDGUIDEVARIANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_getting_started_section_header, LAYOUT_LAYOUTGETTINGSTARTEDSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_article, LAYOUT_LAYOUTNEWSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_external_article, LAYOUT_LAYOUTNEWSEXTERNALARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_tag, LAYOUT_LAYOUTNEWSTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_youtube, LAYOUT_LAYOUTNEWSYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_channel, LAYOUT_LAYOUTNOTIFICATIONCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_animation_view, LAYOUT_LAYOUTORDERANIMATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_position_details_button_item, LAYOUT_LAYOUTPOSITIONDETAILSBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_position_details_two_row_item, LAYOUT_LAYOUTPOSITIONDETAILSTWOROWITEM);
    // The product chart is one key here even though its case accepts two tag variants. Resources
    // in qualified directories share a single R.layout id, and only the tag tells the variants
    // apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_chart, LAYOUT_LAYOUTPRODUCTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_section_header, LAYOUT_LAYOUTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shares_item, LAYOUT_LAYOUTSHARESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suggested_amount_view, LAYOUT_LAYOUTSUGGESTEDAMOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_details_empty, LAYOUT_LAYOUTTAGDETAILSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_item, LAYOUT_LAYOUTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_timeframe_picker_view, LAYOUT_LAYOUTTIMEFRAMEPICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_titled_text_row, LAYOUT_LAYOUTTITLEDTEXTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_two_row_item, LAYOUT_LAYOUTTWOROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_yapily_bank_item, LAYOUT_LAYOUTYAPILYBANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_yapily_bank_selection_empty_state, LAYOUT_LAYOUTYAPILYBANKSELECTIONEMPTYSTATE);
    // This is the last entry. After it the table holds 89 entries, one for each LAYOUT_ constant
    // declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_yapily_consent_overview, LAYOUT_LAYOUTYAPILYCONSENTOVERVIEW);
  }

  /**
   * Returns a new ArrayList holding five new mapper instances on every call, so a caller may keep
   * or change the list without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity 5 equals the number of adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tormetor.android.stocks.analytics.DataBinderMapperImpl());
    result.add(new com.tormetor.android.stocks.common.DataBinderMapperImpl());
    result.add(new com.tormetor.android.stocks.crm.DataBinderMapperImpl());
    result.add(new com.tormetor.android.stocks.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles a layout with one root view. It translates layoutId to a local index and returns null
   * at once if the index is 0. Otherwise it requires a non-null tag on view and lets the matching
   * case compare that tag and either construct the binding or throw. The view has to be the root
   * inflated from layoutId, since its tag is what every case inspects.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_ask_pin gives 2 and reaches the LAYOUT_ACTIVITYASKPIN case. A
    // layout id from another module is absent and gives 0, so the method skips to the final return
    // null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0 rather than != 0. The table holds no zero or negative values, so both forms
    // select the same ids.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. A tag that is not a String never equals a
      // string literal, so it reaches that layout's throw rather than causing a
      // ClassCastException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException before any case is
      // chosen. The IllegalArgumentException messages below therefore always report a non-null
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 50 live in this switch. Each matching case returns or throws, so control leaves
      // the first switch only for an index it has no case for, and the second switch is then tried
      // with the same value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENTINFO: {
          // The literal is the receiver of equals, so the comparison cannot throw for any tag
          // value and matches only the exact string, including its _0 suffix.
          if ("layout/activity_agreement_info_0".equals(tag)) {
            return new ToolbarContentBinding(view);
          }
          // A known layout with an unexpected tag throws IllegalArgumentException instead of
          // returning null, so a mismatched inflation is reported together with the tag that was
          // found.
          throw new IllegalArgumentException("The tag for activity_agreement_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKPIN: {
          if ("layout/activity_ask_pin_0".equals(tag)) {
            return new PinBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKACCOUNTSELECTION: {
          if ("layout/activity_bank_account_selection_0".equals(tag)) {
            return new WithdrawSelectBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_account_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKTRANSFER: {
          if ("layout/activity_bank_transfer_0".equals(tag)) {
            return new BankTransferBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMACCOUNTINFO: {
          if ("layout/activity_confirm_account_info_0".equals(tag)) {
            return new ConfirmDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUGNEW: {
          if ("layout/activity_debug_new_0".equals(tag)) {
            return new PreferenceScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELAYEDTININCONFIRMATION: {
          if ("layout/activity_delayed_tin_confirmation_0".equals(tag)) {
            return new ToolbarFlowButtonBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_delayed_tin_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITREMINDERLANDING: {
          if ("layout/activity_deposit_reminder_landing_0".equals(tag)) {
            // activity_deposit_reminder_landing gets OnboardingStartBinding,
            // activity_reminder_success at index 30 gets OnboardingBinding, and
            // fragment_product_onboarding_card at 51 gets OnboardingCardBinding: three distinct
            // classes despite the shared word in their names.
            return new OnboardingStartBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_reminder_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTTRANSFER: {
          if ("layout/activity_direct_transfer_0".equals(tag)) {
            return new DepositDirectBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITORIALS: {
          if ("layout/activity_editorials_0".equals(tag)) {
            return new NewsEditorialsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_editorials is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYETFSINFO: {
          if ("layout/activity_etfs_info_0".equals(tag)) {
            return new EtfAboutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_etfs_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXECUTIONDETAILS: {
          if ("layout/activity_execution_details_0".equals(tag)) {
            return new OrderDetailsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_execution_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTERNALNEWS: {
          if ("layout/activity_external_news_0".equals(tag)) {
            return new ExternalNewsFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_external_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETTINGSTARTED: {
          if ("layout/activity_getting_started_0".equals(tag)) {
            return new GettingStartedBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_getting_started is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCCONFIRMATION: {
          if ("layout/activity_kyc_confirmation_0".equals(tag)) {
            return new KycConfirmationBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // activity_login is bound by ToolbarFragmentBindingImpl. The email screen is the
            // separate fragment_magic_link_email layout at index 50, which is bound by
            // EmailLoginBinding.
            return new ToolbarFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new FrameLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new MaintenanceBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOCKDEPOSIT: {
          if ("layout/activity_mock_deposit_0".equals(tag)) {
            return new IbanFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_mock_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSWEBVIEW: {
          if ("layout/activity_news_web_view_0".equals(tag)) {
            // NewsWebViewBindingImpl is imported from the package binding rather than app.binding
            // like most other classes here. Moving or renaming it means updating that import, not
            // this case.
            return new NewsWebViewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_news_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSYOUTUBE: {
          if ("layout/activity_news_youtube_0".equals(tag)) {
            return new YoutubePlayerBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_news_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
          if ("layout/activity_notification_settings_0".equals(tag)) {
            return new NotificationsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERANIMATION: {
          if ("layout/activity_order_animation_0".equals(tag)) {
            return null; // OrderConfirmationBinding is out of the build (README)
          }
          throw new IllegalArgumentException("The tag for activity_order_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRMATION: {
          if ("layout/activity_order_confirmation_0".equals(tag)) {
            return new app.binding.OrderConfirmationBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            // activity_order_details is bound by ArticleDetailsBinding, which is also written with
            // its package. activity_execution_details at 12 uses OrderDetailsBinding2, and
            // layout_shares_item at 89 uses OrderDetailsBinding.
            return new app.binding.ArticleDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new PdfBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSITIONDETAILS: {
          if ("layout/activity_position_details_0".equals(tag)) {
            // Three position-details classes are in use: PositionDetailsBinding2 here,
            // PositionDetailsBinding4 for layout_position_details_button_item at 84, and
            // PositionHeaderBinding for the two-row item at 85.
            return new PositionDetailsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_position_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONKYC: {
          if ("layout/activity_question_kyc_0".equals(tag)) {
            // DelayedTinInputBinding2 binds activity_question_kyc, and DelayedTinInputBinding4
            // binds activity_tax_number at index 32. Swapping the two would still compile, since
            // both are constructed from the same single View, so only the case keeps them apart.
            return new DelayedTinInputBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_question_kyc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERSETUP: {
          if ("layout/activity_reminder_setup_0".equals(tag)) {
            return new ReminderSetupBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERSUCCESS: {
          if ("layout/activity_reminder_success_0".equals(tag)) {
            return new OnboardingBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKSBROWSER: {
          if ("layout/activity_stocks_browser_0".equals(tag)) {
            return new ToolbarLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_stocks_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAXNUMBER: {
          if ("layout/activity_tax_number_0".equals(tag)) {
            return new DelayedTinInputBinding4(view);
          }
          throw new IllegalArgumentException("The tag for activity_tax_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERINFO: {
          if ("layout/activity_transfer_info_0".equals(tag)) {
            return new TransferTimeBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new WithdrawFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYAPILYBANKSELECTION: {
          if ("layout/activity_yapily_bank_selection_0".equals(tag)) {
            return new YapilyBankSelectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_yapily_bank_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYAPILYCONSENT: {
          if ("layout/activity_yapily_consent_0".equals(tag)) {
            return new YapilyConsentOverviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_yapily_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYAPILYIBANINPUT: {
          if ("layout/activity_yapily_iban_input_0".equals(tag)) {
            return new YapilyIbanInputBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_yapily_iban_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLOSSARY: {
          if ("layout/fragment_glossary_0".equals(tag)) {
            // fragment_glossary gets ComposeViewBinding2, layout_following_social_proof at 73 gets
            // ComposeViewBinding, and layout_following_alerts_block at 72 gets ComposeHostBinding.
            return new ComposeViewBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_glossary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTCAROUSEL: {
          if ("layout/fragment_guest_carousel_0".equals(tag)) {
            return new TabPagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTCAROUSELITEM: {
          if ("layout/fragment_guest_carousel_item_0".equals(tag)) {
            return new ScrollTitleBodyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_carousel_item is invalid. Received: " + tag);
        }
        // This is the last case of the first switch. Every index stored from 1 to 50 has a case
        // above and each case returns or throws, so the second switch runs only for indices above
        // 50.
        case  LAYOUT_FRAGMENTMAGICLINKEMAIL: {
          if ("layout/fragment_magic_link_email_0".equals(tag)) {
            return new EmailLoginBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_magic_link_email is invalid. Received: " + tag);
        }
      }
      // Second switch, for indices 51 to 98. Every value the table holds from 51 upward has a case
      // here, so for a value taken from the table this switch never falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPRODUCTONBOARDINGCARD: {
          if ("layout/fragment_product_onboarding_card_0".equals(tag)) {
            return new OnboardingCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_onboarding_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTINACCOUNTBLOCKED: {
          if ("layout/fragment_tin_account_blocked_0".equals(tag)) {
            // ChatSupportBinding2 binds fragment_tin_account_blocked, ChatSupportBinding binds
            // layout_bank_transfer_info_row at 58, and StyledTextBinding2 binds
            // layout_chat_support at 59.
            return new ChatSupportBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tin_account_blocked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTINACCOUNTSUSPENDED: {
          if ("layout/fragment_tin_account_suspended_0".equals(tag)) {
            // DaysLeftBinding binds fragment_tin_account_suspended, while layout_days_left at 62
            // uses DaysLeftBinding2.
            return new DaysLeftBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tin_account_suspended is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMECARD: {
          if ("layout/fragment_welcome_card_0".equals(tag)) {
            return new WelcomeCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWLOADING: {
          if ("layout/fragment_withdraw_loading_0".equals(tag)) {
            return new WithdrawLoadingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTCHART: {
          if ("layout/layout_account_chart_0".equals(tag)) {
            return new ProductProfileBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_account_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKACCOUNTITEM: {
          if ("layout/layout_bank_account_item_0".equals(tag)) {
            return new DetailRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKTRANSFERINFOROW: {
          if ("layout/layout_bank_transfer_info_row_0".equals(tag)) {
            return new ChatSupportBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_transfer_info_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATSUPPORT: {
          if ("layout/layout_chat_support_0".equals(tag)) {
            return new StyledTextBinding2(view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_support is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPOSE: {
          if ("layout/layout_compose_0".equals(tag)) {
            return new ComposeOnlyBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCRYPTODISCLAIMER: {
          if ("layout/layout_crypto_disclaimer_0".equals(tag)) {
            return new app.binding.CryptoDisclaimerBinding2(view);
          }
          throw new IllegalArgumentException("The tag for layout_crypto_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAYSLEFT: {
          if ("layout/layout_days_left_0".equals(tag)) {
            return new DaysLeftBinding2(view);
          }
          throw new IllegalArgumentException("The tag for layout_days_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDETAILSBUTTONITEM: {
          if ("layout/layout_details_button_item_0".equals(tag)) {
            return new PortfolioWidgetBinding3(view);
          }
          throw new IllegalArgumentException("The tag for layout_details_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYROW: {
          if ("layout/layout_empty_row_0".equals(tag)) {
            return new PortfolioItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYSCREEN: {
          if ("layout/layout_empty_screen_0".equals(tag)) {
            return new NewsEmptyScreenBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTETFRISKTESTFRAGMENT: {
          if ("layout/layout_etf_risk_test_fragment_0".equals(tag)) {
            // The ETF risk test uses four classes. EtfRiskTestBinding binds the container
            // fragment, and RiskTestAgreementBinding, EtfRiskTestBindingImpl and
            // TextContentBindingImpl bind steps 1, 2 and 3.
            return new EtfRiskTestBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_etf_risk_test_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTETFRISKTESTSTEP1: {
          if ("layout/layout_etf_risk_test_step_1_0".equals(tag)) {
            return new RiskTestAgreementBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_etf_risk_test_step_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTETFRISKTESTSTEP2: {
          if ("layout/layout_etf_risk_test_step_2_0".equals(tag)) {
            return new EtfRiskTestBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_etf_risk_test_step_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTETFRISKTESTSTEP3: {
          if ("layout/layout_etf_risk_test_step_3_0".equals(tag)) {
            return new TextContentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_etf_risk_test_step_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPANDABLEDISCLAIMERVIEW: {
          if ("layout/layout_expandable_disclaimer_view_0".equals(tag)) {
            // This binding class is constructed from a View array, so the single root is wrapped
            // in a one-element array. The same layout is also handled by getDataBinder(View[]) for callers that
            // already hold several root views.
            return new ImagePairBinding(new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_expandable_disclaimer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPANDABLETEXTROW: {
          if ("layout/layout_expandable_text_row_0".equals(tag)) {
            // Same single-root wrapping as the expandable disclaimer case. This layout also
            // appears in getDataBinder(View[]), and the two cases must agree on tag and binding class.
            return new ActiveToggleBinding(new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_expandable_text_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOLLOWINGALERTSBLOCK: {
          if ("layout/layout_following_alerts_block_0".equals(tag)) {
            return new ComposeHostBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_following_alerts_block is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOLLOWINGSOCIALPROOF: {
          if ("layout/layout_following_social_proof_0".equals(tag)) {
            return new ComposeViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_following_social_proof is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENERICTWOROW: {
          if ("layout/layout_generic_two_row_0".equals(tag)) {
            return new TitleDescriptionLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_generic_two_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGETTINGSTARTEDGUIDEITEM: {
          if ("layout/layout_getting_started_guide_item_0".equals(tag)) {
            // GettingStartedStepBinding binds the guide item, and GettingStartedStepBindingImpl
            // binds the variant item at 76.
            return new GettingStartedStepBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_getting_started_guide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGETTINGSTARTEDGUIDEVARIANTITEM: {
          if ("layout/layout_getting_started_guide_variant_item_0".equals(tag)) {
            return new GettingStartedStepBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_getting_started_guide_variant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGETTINGSTARTEDSECTIONHEADER: {
          if ("layout/layout_getting_started_section_header_0".equals(tag)) {
            return new GettingStartedSectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_getting_started_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSARTICLE: {
          if ("layout/layout_news_article_0".equals(tag)) {
            // EditorialItemBinding binds layout_news_article, while EditorialItemBindingImpl binds
            // layout_news_youtube at 81.
            return new EditorialItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_news_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSEXTERNALARTICLE: {
          if ("layout/layout_news_external_article_0".equals(tag)) {
            return new ExternalNewsItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_news_external_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSTAG: {
          if ("layout/layout_news_tag_0".equals(tag)) {
            return new LayoutNewsTagBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_news_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSYOUTUBE: {
          if ("layout/layout_news_youtube_0".equals(tag)) {
            return new EditorialItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_news_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONCHANNEL: {
          if ("layout/layout_notification_channel_0".equals(tag)) {
            return new NotificationSettingBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERANIMATIONVIEW: {
          if ("layout/layout_order_animation_view_0".equals(tag)) {
            return new SingleLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_order_animation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSITIONDETAILSBUTTONITEM: {
          if ("layout/layout_position_details_button_item_0".equals(tag)) {
            return new PositionDetailsBinding4(view);
          }
          throw new IllegalArgumentException("The tag for layout_position_details_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSITIONDETAILSTWOROWITEM: {
          if ("layout/layout_position_details_two_row_item_0".equals(tag)) {
            return new PositionHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_position_details_two_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTCHART: {
          if ("layout-land/layout_product_chart_0".equals(tag)) {
            return null; // ProductProfileChartBinding is out of the build (README)
          }
          // The tag from the default directory yields ProductChartPickerBinding. A tag from any
          // other resource directory, for example layout-sw600dp/layout_product_chart_0, matches
          // neither string and throws below.
          if ("layout/layout_product_chart_0".equals(tag)) {
            return new ProductChartPickerBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_product_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONHEADER: {
          if ("layout/layout_section_header_0".equals(tag)) {
            // The class is written with its full package name because it is not in the import
            // list, as in the order confirmation and crypto disclaimer cases.
            return new app.binding.SingleTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARESITEM: {
          if ("layout/layout_shares_item_0".equals(tag)) {
            return new OrderDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_shares_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUGGESTEDAMOUNTVIEW: {
          if ("layout/layout_suggested_amount_view_0".equals(tag)) {
            return new DirectDepositBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_suggested_amount_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGDETAILSEMPTY: {
          if ("layout/layout_tag_details_empty_0".equals(tag)) {
            return null; // TopUpMessageBinding is out of the build (README)
          }
          throw new IllegalArgumentException("The tag for layout_tag_details_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGITEM: {
          if ("layout/layout_tag_item_0".equals(tag)) {
            return new ClickableLabelBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMEFRAMEPICKERVIEW: {
          if ("layout/layout_timeframe_picker_view_0".equals(tag)) {
            return new LayoutTimeframePickerViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_timeframe_picker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEDTEXTROW: {
          if ("layout/layout_titled_text_row_0".equals(tag)) {
            return new TitleSubtitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_titled_text_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTWOROWITEM: {
          if ("layout/layout_two_row_item_0".equals(tag)) {
            // PortfolioWidgetBinding binds layout_two_row_item, and PortfolioWidgetBinding3 binds
            // layout_details_button_item at 63.
            return new PortfolioWidgetBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_two_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYAPILYBANKITEM: {
          if ("layout/layout_yapily_bank_item_0".equals(tag)) {
            return new YapilyBankItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_yapily_bank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYAPILYBANKSELECTIONEMPTYSTATE: {
          if ("layout/layout_yapily_bank_selection_empty_state_0".equals(tag)) {
            return new YapilyBinding2(view);
          }
          throw new IllegalArgumentException("The tag for layout_yapily_bank_selection_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYAPILYCONSENTOVERVIEW: {
          if ("layout/layout_yapily_consent_overview_0".equals(tag)) {
            // The consent overview row at 98 is bound by GenericTwoRowBinding, while
            // layout_generic_two_row at 74 uses TitleDescriptionLayoutBinding.
            return new GenericTwoRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_yapily_consent_overview is invalid. Received: " + tag);
        }
      }
    }
    // Every value the table holds has a case in one of the two switches, and each case returns or
    // throws, so this line is reached only when the lookup returned 0.
    return null;
  }

  /**
   * Handles layouts whose binding takes several root views. Only the tag of views[0] is checked,
   * and all elements go to the binding constructor in the order given. A null array throws
   * NullPointerException at the length check.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so the caller cannot tell it apart from an
    // unknown layout id.
    if(views.length == 0) {
      return null;
    }
    // Same translation as in getDataBinder(View). A result of 0 means the layout is not one of this module's, and
    // the method returns null without touching any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag identifies the layout. For example, views = {a, b} with a tagged
      // layout/layout_expandable_text_row_0 gives ActiveToggleBinding(views), whatever tag b
      // carries.
      final Object tag = views[0].getTag();
      // A null tag on views[0] throws even for a known layout that has no case in this overload,
      // because the check comes before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only indices 70 and 71 have cases here. Any other known index, such as 17 for
      // activity_main, falls out of the switch and the method returns null, even though
      // getDataBinder(View) would bind it.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTEXPANDABLEDISCLAIMERVIEW: {
          if ("layout/layout_expandable_disclaimer_view_0".equals(tag)) {
            // The whole array goes to the constructor, which is the same call shape that
            // getDataBinder(View) produces by wrapping its single root in a one-element array.
            return new ImagePairBinding(views);
          }
          // As in getDataBinder(View), a known layout with a wrong tag throws instead of returning null.
          throw new IllegalArgumentException("The tag for layout_expandable_disclaimer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPANDABLETEXTROW: {
          if ("layout/layout_expandable_text_row_0".equals(tag)) {
            // Example: three roots inflated from layout_expandable_text_row give one
            // ActiveToggleBinding built over all three, provided the first root carries the
            // expected tag.
            return new ActiveToggleBinding(views);
          }
          throw new IllegalArgumentException("The tag for layout_expandable_text_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id and also for any of this module's layouts other than the
    // two handled above. For most of this module's layouts, therefore, this overload returns null
    // where getDataBinder(View) would return a binding.
    return null;
  }
}
