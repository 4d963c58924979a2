package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.table.CellStyleModel;
import java.util.Map;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTabbedPane;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.lm.model.ui.TPurposeReference;

/**
 * 借入金登録パネル
 */
public class LM0010LoanPayableRegPanel extends TMainPanel {

	/** 管理1タイプ */
	public static final int TYPE_MANAGEMENT1 = 1;

	/** 管理2タイプ */
	public static final int TYPE_MANAGEMENT2 = 2;

	/** 管理3タイプ */
	public static final int TYPE_MANAGEMENT3 = 3;

	/** 管理4タイプ */
	public static final int TYPE_MANAGEMENT4 = 4;

	/** 管理5タイプ */
	public static final int TYPE_MANAGEMENT5 = 5;

	/** 管理6タイプ */
	public static final int TYPE_MANAGEMENT6 = 6;

	/** EDIT_MAX_LENGTH イーディット最大長 */
	protected static final int EDIT_MAX_LENGTH = 17;

	/** EDIT_MAX_LENGTH_RATE イーディット最大長（金利用） */
	protected static final int EDIT_MAX_LENGTH_RATE = EDIT_MAX_LENGTH - 7;

	/** EDTT_MAX_LENGTH_INTEREST イーディット最大長 */
	protected static final int EDTT_MAX_LENGTH_INTEREST = EDIT_MAX_LENGTH - 9;

	/** EDIT_DIGIT_INTEREST イーディット最大小数桁 */
	protected static final int EDIT_DIGIT_INTEREST = 6;

	/** SWAP借入情報マップ */
	protected Map<Integer, LoanInfo> swapMap;

	/** タブ条件 */
	protected TabCondition tabCondition = new TabCondition(this);

	/** コントローラ */
	protected LM0010LoanPayableRegPanelCtrl ctrl;

	/** 元金StyleModel */
	protected CellStyleModel stylePrincipal;

	/** SWAP使用借入金StyleModel */
	protected CellStyleModel styleSwapB;

	/** SWAPローンStyleModel */
	protected CellStyleModel styleSwapL;

	/** 編集不可StyleModel */
	protected CellStyleModel styleNotEdit;

	/** 伝票番号Ctrl */
	protected TTextField DenNo;

	/** SWAP使用借入金伝票番号Ctrl */
	protected TTextField DenNoSwapB;

	/** SWAPローン伝票番号Ctrl */
	protected TTextField DenNoSwapL;

	/** 伝票日付Ctrl */
	protected TPopupCalendar DenDate;

	/** SWAP使用借入金伝票日付Ctrl */
	protected TPopupCalendar DenDateSwapB;

	/** SWAPローン伝票日付Ctrl */
	protected TPopupCalendar DenDateSwapL;

	/** 通貨*/
	protected CurrencyExchangeField ctrlExchange;

	/** SWAP使用借入金通貨*/
	protected CurrencyExchangeField ctrlSwapBExchange;

	/** SWAPローン通貨*/
	protected CurrencyExchangeField ctrlSwapLExchange;

	/* タブ */
	protected TTabbedPane tbpnlBase;

	/** 内訳全削除ボタン */
	protected TButton btnBreakDownAllDetailsDeletion;

	/** SWAP使用借入金内訳全削除ボタン */
	protected TButton btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion;

	/** 内訳元金反映ボタン */
	protected TButton btnBreakDownCapitalReflection;

	/** SWAP使用借入金内訳元金反映ボタン */
	protected TButton btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection;

	/** 内訳決定ボタン */
	protected TButton btnBreakDownDetailsDecision;

	/** SWAP使用借入金内訳内訳決定ボタン */
	protected TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision;

	/** 内訳再計算ボタン */
	protected TButton btnBreakDownDetailsRecomputation;

	/** SWAP使用借入金内訳再計算ボタン */
	protected TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation;

	/** 内訳リセットボタン */
	protected TButton btnBreakDownDetailsReset;

	/** SWAP使用借入金内訳リセットボタン */
	protected TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsReset;

	/** 内訳利率反映ボタン */
	protected TButton btnBreakDownInterestRateReflection;

	/** SWAP使用借入金内訳利率反映ボタン */
	protected TButton btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection;

	/** 内訳行追加ボタン */
	protected TButton btnBreakDownLightTrivialActAddition;

	/** SWAP使用借入金内訳行追加ボタン */
	protected TButton btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition;

	/** 内訳行削除ボタン */
	protected TButton btnBreakDownLightTrivialActDeletion;

	/** SWAP使用借入金内訳行削除ボタン */
	protected TButton btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion;

	/** コピーボタン */
	protected TButton btnCopy;

	/** 削除ボタン */
	protected TButton btnDelete;

	/** 登録ボタン */
	protected TButton btnEnter;

	/** EXCELボタン */
	protected TButton btnExcel;

	/** 修正ボタン */
	protected TButton btnModify;

	/** 新規ボタン */
	protected TButton btnNew;

	/** SWAPローン内訳全削除ボタン */
	protected TButton btnSwapLoanDetailsBreakDownAllDetailsDeletion;

	/** SWAPローン内訳元金反映ボタン */
	protected TButton btnSwapLoanDetailsBreakDownCapitalReflection;

	/** SWAPローン内訳内訳決定ボタン */
	protected TButton btnSwapLoanDetailsBreakDownDetailsDecision;

	/** SWAPローン内訳再計算ボタン */
	protected TButton btnSwapLoanDetailsBreakDownDetailsRecomputation;

	/** SWAPローン内訳リセットボタン */
	protected TButton btnSwapLoanDetailsBreakDownDetailsReset;

	/** SWAPローン内訳利率反映ボタン */
	protected TButton btnSwapLoanDetailsBreakDownInterestRateReflection;

	/** SWAPローン内訳行追加ボタン */
	protected TButton btnSwapLoanDetailsBreakDownLightTrivialActAddition;

	/** SWAPローン内訳行削除ボタン */
	protected TButton btnSwapLoanDetailsBreakDownLightTrivialActDeletion;

	/** シミュレーションチェックボックス */
	protected TCheckBox chkSimulation;

	/** ロールオーバーチェックボックス */
	protected TCheckBox chkRollOver;

	/** バルーンチェックボックス */
	protected TCheckBox chkBalloon;

	/** SWAPローンバルーンチェックボックス */
	protected TCheckBox chkSwapLoanBalloon;

	/** SWAP使用借入金バルーンチェックボックス */
	protected TCheckBox chkSwapBorrowedMoneyBalloon;

	/** 担保チェックボックス */
	protected TCheckBox chkSecurity;

	/** SWAPローン担保チェックボックス */
	protected TCheckBox chkSwapLoanSecurity;

	/** SWAP使用借入金担保チェックボックス */
	protected TCheckBox chkSwapBorrowedMoneySecurity;

	/** SWAPローン借入先コードCtrl */
	protected TCustomerReference ctrSwapLoanBorrowingCustomer;

	/** SWAP使用借入金借入先コードCtrl */
	protected TCustomerReference ctrSwapBorrowedMoneyBorrowingCustomer;

	/** 借入先コードCtrl */
	protected TCustomerReference ctrBorrowingCustomer;

	/** 借入番号Ctrl */
	protected TLabelField ctrlBorrowingNo;

	/** 旧借入金番号Ctrl */
	protected TLabelField ctrlFormerBorrowedMoneyNumber;

	/** 利息Ctrl */
	protected TLabelNumericField ctrlInterest;

	/** SWAPローン利息Ctrl */
	protected TLabelNumericField ctrlSwapLoanInterest;

	/** SWAP使用借入金利息Ctrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyInterest;

	/** 管理1Ctrl */
	protected TManagement1Reference ctrlManagement1Code;

	/** SWAP使用借入金管理1Ctrl */
	protected TManagement1Reference ctrlSwapBorrowedMoneyManagement1Code;

	/** 管理2Ctrl */
	protected TManagement2Reference ctrlManagement2Code;

	/** SWAP使用借入金管理2Ctrl */
	protected TManagement2Reference ctrlSwapBorrowedMoneyManagement2Code;

	/** 管理3Ctrl */
	protected TManagement3Reference ctrlManagement3Code;

	/** SWAP使用借入金管理3Ctrl */
	protected TManagement3Reference ctrlSwapBorrowedMoneyManagement3Code;

	/** 管理4Ctrl */
	protected TManagement4Reference ctrlManagement4Code;

	/** SWAP使用借入金管理4Ctrl */
	protected TManagement4Reference ctrlSwapBorrowedMoneyManagement4Code;

	/** 管理5Ctrl */
	protected TManagement5Reference ctrlManagement5Code;

	/** SWAP使用借入金管理5Ctrl */
	protected TManagement5Reference ctrlSwapBorrowedMoneyManagement5Code;

	/** 管理6Ctrl */
	protected TManagement6Reference ctrlManagement6Code;

	/** SWAP使用借入金管理6Ctrl */
	protected TManagement6Reference ctrlSwapBorrowedMoneyManagement6Code;

	/** 管理番号Ctrl */
	protected TLabelField ctrlManagementNumber;

	/** 修正対象No（開始）Ctrl */
	protected TLabelNumericField ctrlModificationObejctNoBegin;

	/** SWAP使用借入金内訳修正対象No（開始）Ctrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin;

	/** 修正対象No（終了）Ctrl */
	protected TLabelNumericField ctrlModificationObejctNoEnd;

	/** SWAP使用借入金内訳修正対象No（終了）Ctrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd;

	/** 概要Ctrl */
	protected TLabelField ctrlOutLine;

	/** 変更元本返済Ctrl */
	protected TLabelNumericField ctrlRevisionCapitalReturn;

	/** SWAP使用借入金内訳変更元本返済Ctrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn;

	/** 変更利率Ctrl */
	protected TLabelNumericField ctrlRevisionInterestRate;

	/** SWAP使用借入金内訳変更利率Ctrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyDetailsRevisionInterestRate;

	/** SWAPローン2回目以降返済Ctrl */
	protected TLabelNumericField ctrlSwapLoanAfter2TimesRefundment;

	/** SWAP使用借入金2回目以降返済Ctrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyAfter2TimesRefundment;

	/** 2回目以降返済Ctrl */
	protected TLabelNumericField ctrlAfter2TimesRefundment;

	/** SWAPローン計上部門Ctrl */
	protected TDepartmentReference ctrlSwapLoanAppropriatingDepartment;

	/** SWAP使用借入金計上部門Ctrl */
	protected TDepartmentReference ctrlSwapBorrowedMoneyAppropriatingDepartment;

	/** 計上部門Ctrl */
	protected TDepartmentReference ctrlAppropriatingDepartment;

	/** SWAPローン銀行口座Ctrl */
	protected TBankAccountReference ctrlSwapLoanBankAccount;

	/** SWAP使用借入金銀行口座Ctrl */
	protected TBankAccountReference ctrlSwapBorrowedMoneyBankAccount;

	/** 銀行口座Ctrl */
	protected TBankAccountReference ctrlBankAccount;

	/** SWAPローン内訳修正対象No（開始）Ctrl */
	protected TLabelNumericField ctrlSwapLoanDetailsModificationObejctNoBegin;

	/** SWAPローン内訳修正対象No（終了）Ctrl */
	protected TLabelNumericField ctrlSwapLoanDetailsModificationObejctNoEnd;

	/** SWAPローン内訳変更元本返済Ctrl */
	protected TLabelNumericField ctrlSwapLoanDetailsRevisionCapitalReturn;

	/** SWAPローン内訳変更利率Ctrl */
	protected TLabelNumericField ctrlSwapLoanDetailsRevisionInterestRate;

	/** SWAPローン利払サイクルCtrl */
	protected TLabelNumericField ctrlSwapLoanInterestCycle;

	/** SWAP使用借入金利払サイクルCtrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyInterestCycle;

	/** 利払サイクルCtrl */
	protected TLabelNumericField ctrlInterestCycle;

	/** SWAPローン最終回返済Ctrl */
	protected TLabelNumericField ctrlSwapLoanLastInningRefundment;

	/** SWAP使用借入金最終回返済Ctrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyLastInningRefundment;

	/** 最終回返済Ctrl */
	protected TLabelNumericField ctrlLastInningRefundment;

	/** SWAPローン管理1Ctrl */
	protected TManagement1Reference ctrlSwapLoanManagement1Code;

	/** SWAPローン管理2Ctrl */
	protected TManagement2Reference ctrlSwapLoanManagement2Code;

	/** SWAPローン管理3Ctrl */
	protected TManagement3Reference ctrlSwapLoanManagement3Code;

	/** SWAPローン管理4Ctrl */
	protected TManagement4Reference ctrlSwapLoanManagement4Code;

	/** SWAPローン管理5Ctrl */
	protected TManagement5Reference ctrlSwapLoanManagement5Code;

	/** SWAPローン管理6Ctrl */
	protected TManagement6Reference ctrlSwapLoanManagement6Code;

	/** SWAPローン第1回返済Ctrl */
	protected TLabelNumericField ctrlSwapLoanNo1Refundment;

	/** SWAP使用借入金第1回返済Ctrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyNo1Refundment;

	/** 第1回返済Ctrl */
	protected TLabelNumericField ctrlNo1Refundment;

	/** SWAPローン資金使途Ctrl */
	protected TPurposeReference ctrlSwapLoanPurpose;

	/** SWAP使用借入金資金使途Ctrl */
	protected TPurposeReference ctrlSwapBorrowedMoenyPurpose;

	/** 資金使途Ctrl */
	protected TPurposeReference ctrlPurpose;

	/** SWAPローン返済サイクルCtrl */
	protected TLabelNumericField ctrlSwapLoanReturnCycle;

	/** SWAP使用借入金返済サイクルCtrl */
	protected TLabelNumericField ctrlSwapBorrowedMoneyReturnCycle;

	/** 返済サイクルCtrl */
	protected TLabelNumericField ctrlReturnCycle;

	/** SWAPローン借入日Ctrl */
	protected TLabelPopupCalendar dtSwapLoanBorrowedMoneyday;

	/** SWAP使用借入金借入日Ctrl */
	protected TLabelPopupCalendar dtSwapBorrowedMoneyBorrowedMoneyday;

	/** 借入日Ctrl */
	protected TLabelPopupCalendar dtBorrowedMoneyDay;

	/** SWAPローン利息期間（開始日）Ctrl */
	protected TLabelPopupCalendar dtSwapLoanInterestPeriodBegin;

	/** SWAP使用借入金利息期間（開始日）Ctrl */
	protected TLabelPopupCalendar dtSwapBorrowedMoneyInterestPeriodBegin;

	/** 利息期間（開始日）Ctrl */
	protected TLabelPopupCalendar dtInterestPeriodBegin;

	/** SWAPローン利息期間（終了日）Ctrl */
	protected TLabelPopupCalendar dtSwapLoanInterestPeriodEnd;

	/** SWAP使用借入金利息期間（終了日）Ctrl */
	protected TLabelPopupCalendar dtSwapBorrowedMoneyInterestPeriodEnd;

	/** 利息期間（終了日）Ctrl */
	protected TLabelPopupCalendar dtInterestPeriodEnd;

	/** SWAPローン返済期間（開始日）Ctrl */
	protected TLabelPopupCalendar dtSwapLoanReturnPeriodBegin;

	/** SWAP使用借入金返済期間（開始日）Ctrl */
	protected TLabelPopupCalendar dtSwapBorrowedMoneyReturnPeriodBegin;

	/** 返済期間（開始日）Ctrl */
	protected TLabelPopupCalendar dtReturnPeriodBegin;

	/** SWAPローン返済期間（終了日）Ctrl */
	protected TLabelPopupCalendar dtSwapLoanReturnPeriodEnd;

	/** SWAP使用借入金返済期間（終了日）Ctrl */
	protected TLabelPopupCalendar dtSwapBorrowedMoneyReturnPeriodEnd;

	/** 返済期間（終了日）Ctrl */
	protected TLabelPopupCalendar dtReturnPeriodEnd;

	/** SWAPローン銀行休日支払Ctrl */
	protected TPanel pnlSwapLoanBankHolidayPayment;

	/** SWAP使用借入金銀行休日支払Ctrl */
	protected TPanel pnlSwapBorrowedMoneyBankHolidayPayment;

	/** 銀行休日支払Ctrl */
	protected TPanel pnlBankHolidayPayment;

	/** 内訳Ctrl */
	protected TPanel pnlBreakDown;

	/** SWAPローン通貨Ctrl */
	protected TPanel pnlSwapLoanCurrency;

	/** SWAP使用借入金通貨Ctrl */
	protected TPanel pnlSwapBorrowedMoneyCurrency;

	/** 通貨Ctrl */
	protected TPanel pnlCurrency;

	/** SWAPローン借入先Ctrl */
	protected TPanel pnlSwapLoanBorrowing;

	/** SWAP使用借入金借入先Ctrl */
	protected TPanel pnlSwapBorrowedMoneyBorrowing;

	/** 借入先Ctrl */
	protected TPanel pnlBorrowing;

	/** 内訳Ctrl */
	protected TPanel pnlDetails;

	/** SWAP使用借入金内訳Ctrl */
	protected TPanel pnlSwapBorrowedMoneySubDetails;

	/** SWAPローン内訳Ctrl */
	protected TPanel pnlSwapLoanDetailsSub;

	/** ヘッダーCtrl */
	protected TPanel pnlHdr;

	/** SWAPローン下部Ctrl */
	protected TPanel pnlSwapLoanDown;

	/** 下部Ctrl */
	protected TPanel pnlBottom;

	/** SWAPローン上部Ctrl */
	protected TPanel pnlSwapLoanUp;

	/** SWAP使用借入金上部Ctrl */
	protected TPanel pnlSwapBorrowedMoneyUp;

	/** 上部Ctrl */
	protected TPanel pnlUp;

	/** 変更Ctrl */
	protected TPanel pnlModify;

	/** 出力Ctrl */
	protected TPanel pnlOut;

	/** SWAPローン利率条件サブCtrl */
	protected TPanel pnlSwapLoanSubRateCondition;

	/** SWAP使用借入金利率条件サブCtrl */
	protected TPanel pnlSwapBorrowedMoneySubRateCondition;

	/** 利率条件サブCtrl */
	protected TPanel pnlSubRateCondition;

	/** SWAP使用借入金内訳出力Ctrl */
	protected TPanel pnlSwapBorrowedMoneyDetailsOut;

	/** SWAP使用借入金内訳変更Ctrl */
	protected TPanel pnlSwapBorrowedMoneyDetailsModify;

	/** SWAPローン内訳出力Ctrl */
	protected TPanel pnlSwapLoanDetailsOut;

	/** SWAPローン内訳変更Ctrl */
	protected TPanel pnlSwapLoanDetailsModify;

	/** SWAPローン管理Ctrl */
	protected TPanel pnlSwapLoanManagement;

	/** SWAPローン下部Ctrl */
	protected TPanel pnlSwapLoanBottom;

	/** SWAP使用借入金利息計算Ctrl */
	protected TPanel pnlSwapBorrowedMoneyInterestComputation;

	/** 利息計算Ctrl */
	protected TPanel pnlInterestComputation;

	/** SWAPローン利息計算Ctrl */
	protected TPanel pnlSwapLoanInterestComputation;

	/** SWAPローン利払Ctrl */
	protected TPanel pnlSwapLoanInterestPayment;

	/** SWAP使用借入金利払Ctrl */
	protected TPanel pnlSwapBorrowedMoneyInterestPayment;

	/** 利払Ctrl */
	protected TPanel pnlInterestPayment;

	/** 管理Ctrl */
	protected TPanel pnlManagement;

	/** SWAP使用借入金管理Ctrl */
	protected TPanel pnlSwapBorrowedMoneyManagement;

	/** SWAP使用借入金標準日数Ctrl */
	protected TPanel pnlSwapBorrowedMoneyNumberOfStandardDays;

	/** 標準日数Ctrl */
	protected TPanel pnlNumberOfStandardDays;

	/** SWAPローン標準日数Ctrl */
	protected TPanel pnlSwapLoanNumberOfStandardDays;

	/** 当初元金Ctrl */
	protected TPanel pnlOriginalPrincipal;

	/** SWAP使用借入金内訳内訳Ctrl */
	protected TPanel pnlSwapBorrowedMoneyDetailsSub;

	/** SWAPローン当初元金内訳Ctrl */
	protected TPanel pnlSwapLoanOriginalPrincipalSub;

	/** 当初元金内訳Ctrl */
	protected TPanel pnlSubOriginalPrincipal;

	/** 利率条件Ctrl */
	protected TPanel pnlRateCondition;

	/** SWAPローン利率条件Ctrl */
	protected TPanel pnlSwapLoanRateCondition;

	/** SWAP使用借入金利率条件Ctrl */
	protected TPanel pnlSwapBorrowedMoneyRateCondition;

	/** SWAP使用借入金利率区分Ctrl */
	protected TPanel pnlSwapBorrowedMoneyRateDivision;

	/** 利率区分Ctrl */
	protected TPanel pnlRateDivision;

	/** SWAPローン利率区分Ctrl */
	protected TPanel pnlSwapLoanRateDivision;

	/** SWAPローン返済Ctrl */
	protected TPanel pnlSwapLoanRefund;

	/** 返済Ctrl */
	protected TPanel pnlRefund;

	/** SWAP使用借入金返済Ctrl */
	protected TPanel pnlSwapBorrowedMoneyRefund;

	/** SWAP使用借入金返済方法Ctrl */
	protected TPanel pnlSwapBorrowedMoneyRepaymentMethod;

	/** SWAP使用借入金返済方法に使う左のPanelCtrl */
	protected TPanel pnlSwapBorrowedMoneyRepaymentMethodLeft;

	/** SWAPローン返済方法Ctrl */
	protected TPanel pnlSwapLoanRepaymentMethod;

	/** SWAPローン左のPanelCtrl */
	protected TPanel pnlSwapLoanLeft;

	/** 返済方法Ctrl */
	protected TPanel pnlRepaymentMethod;

	/** 当初元金に使う左のPanelCtrl */
	protected TPanel pnlOriginalPrincipalLeft;

	/** SWAP使用借入金端数処理Ctrl */
	protected TPanel pnlSwapBorrowedMoneyRoundingOff;

	/** 端数処理Ctrl */
	protected TPanel pnlRoundingOff;

	/** SWAPローン端数処理Ctrl */
	protected TPanel pnlSwapLoanRoundingOff;

	/** SWAPCtrl */
	protected TPanel pnlSwap;

	/** SWAP使用借入金Ctrl */
	protected TPanel pnlSwapBorrowedMoney;

	/** SWAP使用借入金内訳Ctrl */
	protected TPanel pnlSwapBorrowedMoneyDetails;

	/** SWAPローンCtrl */
	protected TPanel pnlSwapLoan;

	/** SWAPローン日数計算Ctrl */
	protected TPanel pnlSwapLoanConsumptionCalculation;

	/** SWAP使用借入金日数計算Ctrl */
	protected TPanel pnlSwapBorrowedMoneyConsumptionCalculation;

	/** 日数計算Ctrl */
	protected TPanel pnlConsumptionCalculation;

	/** SWAPローン内訳Ctrl */
	protected TPanel pnlSwapLoanDetails;

	/** SWAP使用借入金元金均等Ctrl */
	protected TRadioButton rdoSwapBorrowedMoneyCapitalEquality;

	/** SWAP使用借入金その他Ctrl */
	protected TRadioButton rdoSwapBorrowedMoneyEtc;

	/** SWAP使用借入金満期一括Ctrl */
	protected TRadioButton rdoSwapBorrowedMoneyExpiration;

	/** SWAPローン元利均等Ctrl */
	protected TRadioButton rdoSwapLoanPrincipalAndInterestEquality;

	/** 元利均等Ctrl */
	protected TRadioButton rdoPrincipalAndInterestEquality;

	/** SWAP使用借入金元利均等Ctrl */
	protected TRadioButton rdoSwapBorrowedMoneyPrincipalAndInterestEquality;

	/** SWAPローン360Ctrl */
	protected TRadioButton rdoSwapLoan360;

	/** SWAP使用借入金360Ctrl */
	protected TRadioButton rdoSwapBorrowedMoney360;

	/** 360Ctrl */
	protected TRadioButton rdo360;

	/** SWAPローン365Ctrl */
	protected TRadioButton rdoSwapLoan365;

	/** SWAP使用借入金365Ctrl */
	protected TRadioButton rdoSwapBorrowedMoney365;

	/** 365Ctrl */
	protected TRadioButton rdo365;

	/** SWAPローン元金均等Ctrl */
	protected TRadioButton rdoSwapLoanCapitalEquality;

	/** 元金均等Ctrl */
	protected TRadioButton rdoCapitalEquality;

	/** SWAPローン変更Ctrl */
	protected TRadioButton rdoSwapLoanChange;

	/** SWAP使用借入金変更Ctrl */
	protected TRadioButton rdoSwapBorrowedMoneyChange;


}
