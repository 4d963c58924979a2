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
import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import jp.co.zaltefen.trans.common.gui.TDatePlainDocument;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanKeyRateComboBox;
import jp.co.zaltefen.trans2.model.company.Company;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import javax.swing.JComponent;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import java.awt.event.KeyEvent;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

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

	/** 変更 */
	protected TRadioButton rdoChange;

	protected TRadioButton rdoSwapLoanDayBefore;

	protected TRadioButton rdoSwapBorrowedMoneyDayBefore;

	protected TRadioButton rdoDayBefore;

	/** その他 */
	protected TRadioButton rdoSwapLoanEtc;

	protected TRadioButton rdoEtc;

	protected TRadioButton rdoSwapLoanExpiration;

	protected TRadioButton rdoExpiration;

	protected TRadioButton rdoSwapLoanFixation;

	protected TRadioButton rdoSwapBorrowedMoneyFixation;

	protected TRadioButton rdoFixation;

	protected TRadioButton rdoSwapLoanHalfAdjust;

	protected TRadioButton rdoSwapBorrowedMoneyHalfAdjust;

	protected TRadioButton rdoHalfAdjust;

	protected TRadioButton rdoSwapLoanInterestRateChoice;

	protected TRadioButton rdoSwapBorrowedMoneyInterestRateChoice;

	protected TRadioButton rdoInterestRateChoice;

	/** 休日 翌営業日 */
	protected TRadioButton rdoSwapLoanNextDay;

	protected TRadioButton rdoSwapBorrowedMoneyNextDay;

	protected TRadioButton rdoNextDay;

	/** 金利計算基準 両端 */
	protected TRadioButton rdoSwapLoanBothEnds;

	protected TRadioButton rdoSwapBorrowedMoneyBothEnds;

	protected TRadioButton rdoBothEnds;

	/** 金利計算基準 片端（後） */
	protected TRadioButton rdoSwapLoanOneEnd;

	protected TRadioButton rdoSwapBorrowedMoneyOneEnd;

	protected TRadioButton rdoOneEnd;

	protected TRadioButton rdoSwapLoanOneStart;

	protected TRadioButton rdoSwapBorrowedMoneyOneStart;

	/** 金利計算基準 片端（前） */
	protected TRadioButton rdoOneStart;

	/** 金利後払 */
	protected TRadioButton rdoSwapLoanPayLater;

	protected TRadioButton rdoSwapBorrowedMoneyPayLater;

	protected TRadioButton rdoPayLater;

	protected TRadioButton rdoSwapLoanPayFirst;

	protected TRadioButton rdoSwapBorrowedMoneyPayFirst;

	/** 金利前払 */
	protected TRadioButton rdoPayFirst;

	/** 端数処理 切り捨て */
	protected TRadioButton rdoSwapLoanRoundDown;

	protected TRadioButton rdoSwapBorrowedMoneyRoundDown;

	protected TRadioButton rdoRoundDown;

	/** 端数処理 切り上げ */
	protected TRadioButton rdoSwapLoanRoundUp;

	protected TRadioButton rdoSwapBorrowedMoneyRoundUp;

	/** 端数処理 切り上げ */
	protected TRadioButton rdoRoundUp;

	/** 不使用 */
	protected TRadioButton rdoUnUsed;

	/** 使用 */
	protected TRadioButton rdoUsed;

	/** セパレータ */
	protected JSeparator sprButton;

	/** 利息単位区分 */
	protected TLabelComboBox ctrlInterestUnitDivision;

	protected TLabelComboBox ctrlSwapLoanInterestUnitDivision;

	protected TLabelComboBox ctrlSwapBorrowedMoneyInterestUnitDivision;

	protected TLabelComboBox ctrlSwapBorrowedMoneyReturnUnitDivision;

	/** 返済単位区分 */
	protected TLabelComboBox ctrlReturnUnitDivision;

	protected TLabelComboBox ctrlSwapLoanReturnUnitDivision;

	/** キーレート区分 */
	protected TLoanKeyRateComboBox ctrlKeyRateDivision;

	protected TLoanKeyRateComboBox ctrlSwapBorrowedMoneyKeyRateDivision;

	protected TLoanKeyRateComboBox ctrlSwapLoanKeyRateDivision;

	/** ベースパネル */
	protected TPanel pnlBase;

	/** 元本明細 */
	protected TTable ssPrincipalDtl;

	/** スワップ(借)明細 */
	protected TTable ssSwapBDtl;

	/** スワップ(貸)明細 */
	protected TTable ssSwapLDtl;

	protected ButtonGroup btngrpRateDivision;

	protected ButtonGroup btngrpInterestComputation;

	protected ButtonGroup btngrpNumberOfStandardDays;

	protected ButtonGroup btngrpRoundingOff;

	protected ButtonGroup btngrpRateCondition;

	protected ButtonGroup btngrpSwap;

	protected ButtonGroup btngrpBankHolidayPayment;

	protected ButtonGroup btngrpRepaymentMethod;

	/** button group: 休日払い(スワップ借) group */
	protected ButtonGroup btngrpSwapBorrowedMoneyBankHolidayPayment;

	/** button group: 返済方法(スワップ借) group */
	protected ButtonGroup btngrpSwapBorrowedMoneyRepaymentMethod;

	protected ButtonGroup btngrpSwapLoanBankHolidayPayment;

	protected ButtonGroup btngrpSwapLoanRepaymentMethod;

	/** button group: 利息計算条件(スワップ借) */
	protected ButtonGroup btngrpSwapBorrowedMoneyRateDivision;

	protected ButtonGroup btngrpSwapBorrowedMoneyInterestComputation;

	protected ButtonGroup btngrpSwapBorrowedMoneyNumberOfStandardDays;

	protected ButtonGroup btngrpSwapBorrowedMoneyRoundingOff;

	protected ButtonGroup btngrpSwapBorrowedMoneyRateCondition;

	protected ButtonGroup btngrpSwapLoanRateDivision;

	protected ButtonGroup btngrpSwapLoanInterestComputation;

	protected ButtonGroup btngrpSwapLoanNumberOfStandardDays;

	protected ButtonGroup btngrpSwapLoanRoundingOff;

	protected ButtonGroup btngrpSwapLoanRateCondition;

	/** 元本明細タブ:フッタ */
	protected TPanel pnlOriginalPrincipalFooter;

	/** スワップ見返り(借)タブ:フッタ */
	protected TPanel pnlSwapBorrowedMoneyDetailsFooter;

	/** スワップ見返り(貸)タブ:フッタ */
	protected TPanel pnlSwapLoanDetailsFooter;

	/**
	 * コンストラクタ.
	 * 
	 * @param company
	 */
	public LM0010LoanPayableRegPanel(Company company) {
		// initSpreadSheet reads ssPrincipalDtl, ssSwapBDtl and ssSwapLDtl, so all three must be
		// non-null once initComponents has run, or it throws NullPointerException.
		super(company);

		// コンポーネントを初期化
		initComponents();

		// 状態をセット
		initTabCondition();

		// スプレットシート初期化
		initSpreadSheet();

		// Swapのマップをクリア
		clearSwapMap();

		// パネルを初期化
		super.initPanel();
	}

	/**
	 * スプレットシート初期化.
	 */
	protected void initSpreadSheet() {

		// style data collection
		CellStyleModel st_Default = ssPrincipalDtl.getDefaultCellStyle();
		// Every style below is built from the principal table's default style, so the swap tables
		// also take their base look from ssPrincipalDtl.
		CellStyleModel st_EditTrueCenter = new JCCellStyle(st_Default);
		st_EditTrueCenter.setEditable(true);
		st_EditTrueCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// This date editor is shared by every cell using st_EditTrueCenter, which is columns 5, 6,
		// 11 and 12 of all three tables. Its input is filtered by TDatePlainDocument.
		JCStringCellEditor editorDate = new JCStringCellEditor();
		editorDate.setHorizontalAlignment(SwingConstants.CENTER);
		editorDate.setDocument(new TDatePlainDocument(editorDate));
		st_EditTrueCenter.setCellEditor(editorDate);

		// styleNotEdit is not set on any column here. It is the base cloned for the three amount
		// styles below, so they inherit its right alignment.
		styleNotEdit = new JCCellStyle(st_Default);
		styleNotEdit.setEditable(false);
		styleNotEdit.setHorizontalAlignment(SwingConstants.RIGHT);

		CellStyleModel st_EditTrueRightRate = new JCCellStyle(st_Default);
		st_EditTrueRightRate.setEditable(true);
		st_EditTrueRightRate.setHorizontalAlignment(SwingConstants.RIGHT);

		CellStyleModel st_EditTrueRightInterest = new JCCellStyle(st_Default);
		st_EditTrueRightInterest.setEditable(true);
		st_EditTrueRightInterest.setHorizontalAlignment(SwingConstants.RIGHT);

		CellStyleModel st_EditFalseRight = new JCCellStyle(st_Default);
		st_EditFalseRight.setEditable(false);
		st_EditFalseRight.setHorizontalAlignment(SwingConstants.RIGHT);

		CellStyleModel st_EditFalseCenter = new JCCellStyle(st_Default);
		st_EditFalseCenter.setEditable(false);
		st_EditFalseCenter.setHorizontalAlignment(SwingConstants.CENTER);

		CellStyleModel st_EditFalseLeft = new JCCellStyle(st_Default);
		st_EditFalseLeft.setEditable(false);
		st_EditFalseLeft.setHorizontalAlignment(SwingConstants.LEFT);

		// editorRate is set on st_EditTrueRightInterest, which is column 10 of all three tables.
		// Its document takes 8 and 6 as limits and is positive only.
		JCStringCellEditor editorRate = new JCStringCellEditor();
		editorRate.setHorizontalAlignment(SwingConstants.RIGHT);
		editorRate.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Removes the grouping commas shown in the cell so that the numeric document
				// receives plain digits. selectAll then lets the first keystroke replace the whole
				// value.
				editorRate.setCellEditorText(editorRate.getCellEditorText().replace(",", ""));
				editorRate.selectAll();
			}
		});
		TNumericPlainDocument document = new TNumericPlainDocument(editorRate, 8, 6);
		document.setPositiveOnly(true);
		editorRate.setDocument(document);
		st_EditTrueRightInterest.setCellEditor(editorRate);

		JCStringCellEditor editorInterest = new JCStringCellEditor();
		editorInterest.setHorizontalAlignment(SwingConstants.RIGHT);
		editorInterest.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Same comma stripping and select-all as editorRate.
				editorInterest.setCellEditorText(editorInterest.getCellEditorText().replace(",", ""));
				editorInterest.selectAll();
			}
		});
		// Unlike the other numeric editors, this document does not set positive only, and its
		// limits are 10 and 6.
		editorInterest.setDocument(new TNumericPlainDocument(editorInterest, 10, 6));
		st_EditTrueRightRate.setCellEditor(editorInterest);

		// section 1: original principal
		String[] columnLabelMessageIDs = { "C03096", "C03093", "C00483", "C02702", "C00132", "C10584", "C01098",
				"C01932", "C01933", "C03094", "C00126", "C03076", "C03077", "C00416", "C02702", "C02761", "C03095",
				"C10384" };
		// The 18 widths pair by index with the 18 label IDs and with the column styles 0 to 17 set
		// below. The data source column count at the end must match as well.
		int[] columnWidths = { 2, 3, 3, 3, 3, 8, 8, 11, 11, 11, 6, 7, 7, 4, 9, 11, 8, 16 };

		// style initialize
		stylePrincipal = (CellStyleModel) styleNotEdit.clone();
		stylePrincipal.setEditable(true);
		stylePrincipal.setCellEditor(createAmountEditor());

		// All three tables share the same labels and widths, so their column layout is identical.
		ssPrincipalDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssPrincipalDtl.setAutoEdit(true);
		ssPrincipalDtl.setHorizSBPosition(1);
		ssPrincipalDtl.setVertSBPosition(1);

		// Columns 0 to 4, 9, 13, 15 and 16 are read-only. Column 17 is read-only and left aligned.
		ssPrincipalDtl.setCellStyle(-997, 0, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 1, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 2, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 3, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 4, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 5, st_EditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 6, st_EditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 7, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 8, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 9, st_EditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 10, st_EditTrueRightInterest);
		ssPrincipalDtl.setCellStyle(-997, 11, st_EditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 12, st_EditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 13, st_EditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 14, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 15, st_EditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 16, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 17, st_EditFalseLeft);

		// section 2: swap-borrow
		// style initialize
		styleSwapB = (CellStyleModel) styleNotEdit.clone();
		styleSwapB.setEditable(true);
		styleSwapB.setCellEditor(createAmountEditor());

		ssSwapBDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssSwapBDtl.setAutoEdit(true);
		ssSwapBDtl.setHorizSBPosition(1);
		ssSwapBDtl.setVertSBPosition(1);

		ssSwapBDtl.setCellStyle(-997, 0, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 1, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 2, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 3, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 4, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 5, st_EditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 6, st_EditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 7, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 8, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 9, st_EditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 10, st_EditTrueRightInterest);
		ssSwapBDtl.setCellStyle(-997, 11, st_EditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 12, st_EditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 13, st_EditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 14, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 15, st_EditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 16, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 17, st_EditFalseLeft);

		// section 3: swap-loan
		// style initialize
		styleSwapL = (CellStyleModel) styleNotEdit.clone();
		styleSwapL.setEditable(true);
		styleSwapL.setCellEditor(createAmountEditor());

		ssSwapLDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssSwapLDtl.setAutoEdit(true);
		ssSwapLDtl.setHorizSBPosition(1);
		ssSwapLDtl.setVertSBPosition(1);

		ssSwapLDtl.setCellStyle(-997, 0, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 1, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 2, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 3, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 4, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 5, st_EditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 6, st_EditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 7, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 8, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 9, st_EditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 10, st_EditTrueRightInterest);
		ssSwapLDtl.setCellStyle(-997, 11, st_EditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 12, st_EditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 13, st_EditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 14, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 15, st_EditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 16, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 17, st_EditFalseLeft);

		// ------------------
		// データをクリアする
		// ------------------
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(18);
		ds.setNumRows(0);

		ssPrincipalDtl.setDataSource(ds);
		ssSwapBDtl.setDataSource(ds);
		ssSwapLDtl.setDataSource(ds);
	}

	/**
	 * 金額入力用のエディタを生成
	 * 
	 * @return editor amount
	 */
	protected JCStringCellEditor createAmountEditor() {
		// Each call builds a new editor and document, so callers never share an instance. The
		// document is given 17 as its limit and accepts positive values only.
		JCStringCellEditor editor = new JCStringCellEditor();
		editor.setHorizontalAlignment(SwingConstants.RIGHT);
		editor.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Same comma stripping and select-all as the rate editor, so a formatted amount
				// opens for editing as plain digits.
				editor.setCellEditorText(editor.getCellEditorText().replace(",", ""));
				editor.selectAll();
			}
		});
		TNumericPlainDocument baseDocument = new TNumericPlainDocument(editor, 17);
		baseDocument.setPositiveOnly(true);
		editor.setDocument(baseDocument);
		return editor;
	}

	/**
     * コンポーネントの初期化
     */
    public void initComponents() {
		
    	// 通貨複合コンポーネント
		ctrlExchange = new CurrencyExchangeField(new TPopupCalendar(), 1);
		// Only the main exchange field hides its rate field and label. The two swap exchange
		// fields keep theirs visible.
		ctrlExchange.getRateField().getField().setVisible(false);
		ctrlExchange.getRateField().getLabel().setVisible(false);
		// Built with the same arguments as ctrlExchange, but the hiding calls above are not
		// repeated for the swap fields.
		ctrlSwapBExchange = new CurrencyExchangeField(new TPopupCalendar(), 1);
		ctrlSwapLExchange = new CurrencyExchangeField(new TPopupCalendar(), 1);
		// Input amount, base currency amount and rate accept only positive values on all three
		// exchange fields. Another exchange field would need the same three calls.
		ctrlExchange.getNumInputAmount().setPositiveOnly(true);
		ctrlExchange.getNumBaseCurrencyAmount().setPositiveOnly(true);
		ctrlExchange.getNumRate().setPositiveOnly(true);
		ctrlSwapBExchange.getNumInputAmount().setPositiveOnly(true);
		ctrlSwapBExchange.getNumBaseCurrencyAmount().setPositiveOnly(true);
		ctrlSwapBExchange.getNumRate().setPositiveOnly(true);
		ctrlSwapLExchange.getNumInputAmount().setPositiveOnly(true);
		ctrlSwapLExchange.getNumBaseCurrencyAmount().setPositiveOnly(true);
		ctrlSwapLExchange.getNumRate().setPositiveOnly(true);
		
        // Each group starts empty. Radio buttons become mutually exclusive only once they are
        // added to a group.
        btngrpRateDivision = new ButtonGroup();
        btngrpInterestComputation = new ButtonGroup();
        btngrpNumberOfStandardDays = new ButtonGroup();
        btngrpRoundingOff = new ButtonGroup();
        btngrpRateCondition = new ButtonGroup();
        btngrpSwapBorrowedMoneyRateDivision = new ButtonGroup();
        btngrpSwapBorrowedMoneyInterestComputation = new ButtonGroup();
        btngrpSwapBorrowedMoneyNumberOfStandardDays = new ButtonGroup();
        btngrpSwapBorrowedMoneyRoundingOff = new ButtonGroup();
        btngrpSwapBorrowedMoneyRateCondition = new ButtonGroup();
        btngrpSwapLoanRateDivision = new ButtonGroup();
        btngrpSwapLoanInterestComputation = new ButtonGroup();
        btngrpSwapLoanNumberOfStandardDays = new ButtonGroup();
        btngrpSwapLoanRoundingOff = new ButtonGroup();
        btngrpSwapLoanRateCondition = new ButtonGroup();
        // One group each for the main, swap borrowed and swap loan variants of every option.
        // Mixing buttons from two variants in one group would link their selections.
        btngrpSwap = new ButtonGroup();
        btngrpBankHolidayPayment = new ButtonGroup();
        btngrpRepaymentMethod = new ButtonGroup();
        btngrpSwapBorrowedMoneyBankHolidayPayment = new ButtonGroup();
        btngrpSwapBorrowedMoneyRepaymentMethod = new ButtonGroup();
        btngrpSwapLoanBankHolidayPayment = new ButtonGroup();
        btngrpSwapLoanRepaymentMethod = new ButtonGroup();

		// 明細の修正ボタン
		btnModify = new TImageButton(IconType.EDIT);
		// 明細の追加ボタン
		btnNew = new TImageButton(IconType.NEW);
		// 明細の複写ボタン
		btnCopy = new TImageButton(IconType.COPY);
		// 明細の削除ボタン
		btnDelete = new TImageButton(IconType.DELETE);
		// 明細の確定
        btnEnter = new TImageButton(IconType.SETTLE);
		// 明細のエクセル出力ボタン
		btnExcel = new TImageButton(IconType.EXCEL);

        sprButton = new JSeparator();
        pnlHdr = new TPanel();

		// 管理番号
		ctrlManagementNumber = new TLabelField();

		// 旧借入番号
		ctrlFormerBorrowedMoneyNumber = new TLabelField();

		// 借入番号
		ctrlBorrowingNo = new TLabelField();

		// 摘要
        ctrlOutLine = new TLabelField();

        // シミュレーションチェックボックス
        chkSimulation = new TCheckBox();
        chkBalloon = new TCheckBox();
        chkSecurity = new TCheckBox();
		chkRollOver = new TCheckBox();

        pnlSwap = new TPanel();
		rdoUsed = new TRadioButton();
        rdoUnUsed = new TRadioButton();

        pnlBase = new TPanel();
		// Six titles give six panels, fetched below with getComponent(0) through getComponent(5).
		tbpnlBase = new TTabbedPane(new String[] { "C00093", "C00516", "C02891",
			"C02893", "C02892", "C02894" });
        // The cast requires a TPanel at each tab index. Indexes 0 to 5 follow the order of the six
        // titles above, so reordering or removing a title changes which panel each listener below
        // is attached to.
        pnlOriginalPrincipal = (TPanel)tbpnlBase.getComponent(0);
		pnlOriginalPrincipal.addHierarchyListener(new HierarchyListener() {
        
			public void hierarchyChanged(HierarchyEvent e) {
        
				// hierarchyChanged fires for any change in this panel's hierarchy, not only for
				// tab switches, so button states are touched only while the panel is visible. The
				// source is always the panel this listener was added to, so the JComponent cast
				// holds.
				if (((JComponent)e.getSource()).isVisible()) {
					
					// Only header tab values 2 and 3 change Delete and Excel. Any other value
					// leaves both as the previous listener left them, while Enter is enabled
					// either way.
					if (tabCondition.getPriHeaderTab() == TabCondition.VISIBLE) {
						
						btnDelete.setEnabled(false);
						btnExcel.setEnabled(false);
					
					} else if (tabCondition.getPriHeaderTab() == TabCondition.UPDATED) {

						// Only on the main tab does header tab 3 enable Delete. The swap detail
						// tabs keep it disabled in the same state.
						btnDelete.setEnabled(true);
						btnExcel.setEnabled(true);

					}
					
					btnEnter.setEnabled(true);
				}
				
				// This runs on every hierarchy event, whether or not the panel is visible. It
				// takes the tabbed pane's selected index, not this panel's own index, so all six
				// listeners reach the same result for the same selection.
				setTekInputMode(tbpnlBase.getSelectedIndex());

			}
		
	    	/**
			 * 摘要と管理番号の入力可否変更
			 * 
			 * @param selectedIndex 選択タブのインデクス
			 */
			protected void setTekInputMode(int selectedIndex) {
				
				// setTekInputMode is repeated in each of the six anonymous listeners. A change to
				// which fields lock on which tab has to be made in every copy, or the result
				// depends on which listener fired last.
				if (selectedIndex == 0) {
					
					// 主画面の場合は入力可能
					ctrlOutLine.setEditable(true);
					// Tab 0 only re-enables editing. Values copied in while another tab was
					// selected stay in the fields.
					ctrlManagementNumber.setEditable(true);
					chkSimulation.setEnabled(true);

				} else {

					// 主画面と同じ内容にする
					ctrlOutLine.setValue(getPrincipalInfo().getBaseLoan().getLMH_TEK());
					// With the line above and the one below, this copies the summary, management
					// number and simulation flag from getPrincipalInfo().getBaseLoan(), so other
					// tabs show the main tab's values. getPrincipalInfo() and its base loan must
					// be non-null whenever a tab other than 0 is selected.
					ctrlManagementNumber.setValue(getPrincipalInfo().getBaseLoan().getLMH_KNR_NO());
					// ctrl is not assigned in initComponents. It must be set before the first
					// hierarchy event that arrives with a non-zero tab selected, or this call
					// throws NullPointerException.
					ctrl.setSimulation(getPrincipalInfo().getBaseLoan().getSIMULATION_KBN());

					// それ以外は入力不可
					ctrlOutLine.setEditable(false);
					ctrlManagementNumber.setEditable(false);
					chkSimulation.setEnabled(false);
					
				}
			}
	
        });		
        pnlOriginalPrincipalFooter = new TPanel();
        pnlSwapBorrowedMoneyDetailsFooter = new TPanel();
        pnlSwapLoanDetailsFooter = new TPanel();
        pnlSubOriginalPrincipal = new TPanel();

		// 管理1
		ctrlManagement1Code = new TManagement1Reference();

		// 管理2
		ctrlManagement2Code = new TManagement2Reference();

		// 管理3
		ctrlManagement3Code = new TManagement3Reference();

		// 管理4
		ctrlManagement4Code = new TManagement4Reference();

		// 管理5
		ctrlManagement5Code = new TManagement5Reference();

		// 管理6
		ctrlManagement6Code = new TManagement6Reference();

        pnlManagement = new TPanel();
        pnlOriginalPrincipalLeft = new TPanel();

        pnlUp = new TPanel();

		// 目的
		ctrlPurpose = new TPurposeReference();

		// 自行側口座
		ctrlBankAccount = new TBankAccountReference();

		// 借入先
		ctrBorrowingCustomer = new TCustomerReference();

		// 配賦先部門
		ctrlAppropriatingDepartment = new TDepartmentReference();

        pnlCurrency = new TPanel();
		pnlBorrowing = new TPanel();

		// 借入日
		dtBorrowedMoneyDay = new TLabelPopupCalendar();

        pnlBankHolidayPayment = new TPanel();
		rdoDayBefore = new TRadioButton();
        rdoNextDay = new TRadioButton();
        pnlRateCondition = new TPanel();
        pnlRateDivision = new TPanel();
		rdoPayFirst = new TRadioButton();
        rdoPayLater = new TRadioButton();
        pnlInterestComputation = new TPanel();
		rdoBothEnds = new TRadioButton();
        rdoOneEnd = new TRadioButton();
		rdoOneStart = new TRadioButton();
        pnlNumberOfStandardDays = new TPanel();
		rdo365 = new TRadioButton();
        rdo360 = new TRadioButton();
        pnlSubRateCondition = new TPanel();
		rdoFixation = new TRadioButton();
		rdoChange = new TRadioButton();
		rdoInterestRateChoice = new TRadioButton();
        pnlRoundingOff = new TPanel();
		rdoRoundDown = new TRadioButton();
        rdoRoundUp = new TRadioButton();
		rdoHalfAdjust = new TRadioButton();
        pnlConsumptionCalculation = new TPanel();

		// 金利
		ctrlInterest = new TLabelNumericField();

		// 基準金利区分
		ctrlKeyRateDivision = new TLoanKeyRateComboBox();

        pnlRepaymentMethod = new TPanel();
		rdoCapitalEquality = new TRadioButton();
        rdoExpiration = new TRadioButton();
		rdoPrincipalAndInterestEquality = new TRadioButton();
        rdoEtc = new TRadioButton();
        pnlBottom = new TPanel();
        pnlInterestPayment = new TPanel();

		// 利払単位区分
		ctrlInterestUnitDivision = new TLabelComboBox();

		// 利払期間（自）
		dtInterestPeriodBegin = new TLabelPopupCalendar();

		// 利払期間（至）
		dtInterestPeriodEnd = new TLabelPopupCalendar();

		// 利払周期
		ctrlInterestCycle = new TLabelNumericField();

        pnlRefund = new TPanel();

		// 返済単位区分
		ctrlReturnUnitDivision = new TLabelComboBox();

		// 返済期間（自）
		dtReturnPeriodBegin = new TLabelPopupCalendar();

		// 返済期間（至）
		dtReturnPeriodEnd = new TLabelPopupCalendar();

		// 返済周期
		ctrlReturnCycle = new TLabelNumericField();

		// 一回目返済
		ctrlNo1Refundment = new TLabelNumericField();

		// 最終回返済
		ctrlLastInningRefundment = new TLabelNumericField();

		// ２回以後返済
		ctrlAfter2TimesRefundment = new TLabelNumericField();

        pnlSwapBorrowedMoney = (TPanel)tbpnlBase.getComponent(1);
        pnlSwapBorrowedMoney.addHierarchyListener(new HierarchyListener() {
        	
			public void hierarchyChanged(HierarchyEvent e) {
        		
        		if (((JComponent)e.getSource()).isVisible()) {
        			
	        		// Tabs 1, 3 and 5 set the same fixed state when shown: Delete and Enter off,
	        		// Excel on, whatever the header tab values are.
	        		btnDelete.setEnabled(false);
	        		btnEnter.setEnabled(false);
	                btnExcel.setEnabled(true);
        			
        		}
        		
				// As on the main tab, this runs for every hierarchy event and uses the selected
				// index, not this panel's index.
				setTekInputMode(tbpnlBase.getSelectedIndex());
        
        	}

	    	/**
			 * 摘要と管理番号の入力可否変更
			 * 
			 * @param selectedIndex 選択タブのインデクス
			 */
			protected void setTekInputMode(int selectedIndex) {
				
				// Same rule as the main tab's copy. Keep all six copies identical.
				if (selectedIndex == 0) {
					
					// 主画面の場合は入力可能
					ctrlOutLine.setEditable(true);
					ctrlManagementNumber.setEditable(true);
					chkSimulation.setEnabled(true);

				} else {

					// 主画面と同じ内容にする
					ctrlOutLine.setValue(getPrincipalInfo().getBaseLoan().getLMH_TEK());
					ctrlManagementNumber.setValue(getPrincipalInfo().getBaseLoan().getLMH_KNR_NO());
					ctrl.setSimulation(getPrincipalInfo().getBaseLoan().getSIMULATION_KBN());

					// それ以外は入力不可
					ctrlOutLine.setEditable(false);
					ctrlManagementNumber.setEditable(false);
					chkSimulation.setEnabled(false);
					
				}
			}
       
        });
        pnlOut = new TPanel();
        pnlModify = new TPanel();

		// 修正対象番号（自）
		ctrlModificationObejctNoBegin = new TLabelNumericField();

		// 修正対象番号（至）
		ctrlModificationObejctNoEnd = new TLabelNumericField();

		// 修正金利
		ctrlRevisionInterestRate = new TLabelNumericField();

		// 修正元金返済
        ctrlRevisionCapitalReturn = new TLabelNumericField();

		// 元金反映ボタン
		btnBreakDownCapitalReflection = new TButton();

		// 金利反映ボタン
		btnBreakDownInterestRateReflection = new TButton();

		// リセットボタン
		btnBreakDownDetailsReset = new TButton();

		// 予定再計算ボタン
		btnBreakDownDetailsRecomputation = new TButton();

		// 軽微行削除ボタン
		btnBreakDownLightTrivialActDeletion = new TButton();

		// 軽微行追加ボタン
		btnBreakDownLightTrivialActAddition = new TButton();

		// 明細確定ボタン
		btnBreakDownDetailsDecision = new TButton();

		// 明細全削除ボタン
		btnBreakDownAllDetailsDeletion = new TButton();

        pnlDetails = new TPanel();
		// The main detail table. The swap tabs get their own tables, ssSwapBDtl and ssSwapLDtl, so
		// rows are never shared between tabs.
		ssPrincipalDtl = new TTable();

        pnlSwapBorrowedMoneyDetails = (TPanel)tbpnlBase.getComponent(2);
        pnlSwapBorrowedMoneyDetails.addHierarchyListener(new HierarchyListener() {

			public void hierarchyChanged(HierarchyEvent e) {
        		
        		if (((JComponent)e.getSource()).isVisible()) {
        			
        			// Unlike the main tab, header tab 3 still leaves Delete disabled here. Only
        			// Excel follows the swap borrowed header tab.
        			if (tabCondition.getSwapBHeaderTab() == TabCondition.VISIBLE) {
        				
	        			btnDelete.setEnabled(false);
	                    btnExcel.setEnabled(false);
	        			
        			} else if (tabCondition.getSwapBHeaderTab() == TabCondition.UPDATED) {

	        			btnDelete.setEnabled(false);
	                    btnExcel.setEnabled(true);
	        			
        			}
        			
        			// Enter is enabled whenever this panel is shown, even when the header tab
        			// value is neither 2 nor 3.
        			btnEnter.setEnabled(true);
        			
        		}
        		
				// Runs even when the panel is hidden, and gives the same result as the other five
				// listeners.
				setTekInputMode(tbpnlBase.getSelectedIndex());
        		
        	}

	    	/**
			 * 摘要と管理番号の入力可否変更
			 * 
			 * @param selectedIndex 選択タブのインデクス
			 */
			protected void setTekInputMode(int selectedIndex) {
				
				if (selectedIndex == 0) {
					
					// 主画面の場合は入力可能
					ctrlOutLine.setEditable(true);
					ctrlManagementNumber.setEditable(true);
					chkSimulation.setEnabled(true);

				} else {

					// 主画面と同じ内容にする
					ctrlOutLine.setValue(getPrincipalInfo().getBaseLoan().getLMH_TEK());
					ctrlManagementNumber.setValue(getPrincipalInfo().getBaseLoan().getLMH_KNR_NO());
					ctrl.setSimulation(getPrincipalInfo().getBaseLoan().getSIMULATION_KBN());

					// それ以外は入力不可
					ctrlOutLine.setEditable(false);
					ctrlManagementNumber.setEditable(false);
					chkSimulation.setEnabled(false);
					
				}
			}
			
        });
        pnlSwapBorrowedMoneyDetailsSub = new TPanel();

		// 管理1
		ctrlSwapBorrowedMoneyManagement1Code = new TManagement1Reference();

		// 管理2
		ctrlSwapBorrowedMoneyManagement2Code = new TManagement2Reference();

		// 管理3
		ctrlSwapBorrowedMoneyManagement3Code = new TManagement3Reference();

		// 管理4
		ctrlSwapBorrowedMoneyManagement4Code = new TManagement4Reference();

		// 管理5
		ctrlSwapBorrowedMoneyManagement5Code = new TManagement5Reference();

		// 管理6
		ctrlSwapBorrowedMoneyManagement6Code = new TManagement6Reference();

        pnlSwapBorrowedMoneyManagement = new TPanel();
        pnlSwapBorrowedMoneyRepaymentMethod = new TPanel();
		rdoSwapBorrowedMoneyCapitalEquality = new TRadioButton();
        rdoSwapBorrowedMoneyExpiration = new TRadioButton();
        rdoSwapBorrowedMoneyPrincipalAndInterestEquality = new TRadioButton();
        rdoSwapBorrowedMoneyEtc = new TRadioButton();
        pnlSwapLoanDown = new TPanel();
        pnlSwapBorrowedMoneyInterestPayment = new TPanel();

		// 利払単位区分
		ctrlSwapBorrowedMoneyInterestUnitDivision = new TLabelComboBox();

		// 利払期間（自）
		dtSwapBorrowedMoneyInterestPeriodBegin = new TLabelPopupCalendar();

		// 利払期間（至）
		dtSwapBorrowedMoneyInterestPeriodEnd = new TLabelPopupCalendar();

		// 利払周期
		ctrlSwapBorrowedMoneyInterestCycle = new TLabelNumericField();

        pnlSwapBorrowedMoneyRefund = new TPanel();

		// 返済単位区分
		ctrlSwapBorrowedMoneyReturnUnitDivision = new TLabelComboBox();

		// 返済期間（自）
		dtSwapBorrowedMoneyReturnPeriodBegin = new TLabelPopupCalendar();

		// 返済期間（至）
		dtSwapBorrowedMoneyReturnPeriodEnd = new TLabelPopupCalendar();

		// 返済周期
		ctrlSwapBorrowedMoneyReturnCycle = new TLabelNumericField();

		// 一回目返済
		ctrlSwapBorrowedMoneyNo1Refundment = new TLabelNumericField();

		// 最終回返済
		ctrlSwapBorrowedMoneyLastInningRefundment = new TLabelNumericField();

		// ２回以後返済
		ctrlSwapBorrowedMoneyAfter2TimesRefundment = new TLabelNumericField();

        pnlSwapBorrowedMoneyRepaymentMethodLeft = new TPanel();
        pnlSwapBorrowedMoneyUp = new TPanel();

		// 目的
		ctrlSwapBorrowedMoenyPurpose = new TPurposeReference();

		// 自行側口座
		ctrlSwapBorrowedMoneyBankAccount = new TBankAccountReference();

		// 借入先
		ctrSwapBorrowedMoneyBorrowingCustomer = new TCustomerReference();

		// 配賦先部門
		ctrlSwapBorrowedMoneyAppropriatingDepartment = new TDepartmentReference();

        pnlSwapBorrowedMoneyCurrency = new TPanel();
        pnlSwapBorrowedMoneyBorrowing = new TPanel();

		// 借入日
		dtSwapBorrowedMoneyBorrowedMoneyday = new TLabelPopupCalendar();

        pnlSwapBorrowedMoneyBankHolidayPayment = new TPanel();
		rdoSwapBorrowedMoneyDayBefore = new TRadioButton();
        rdoSwapBorrowedMoneyNextDay = new TRadioButton();
		chkSwapBorrowedMoneyBalloon = new TCheckBox();
		chkSwapBorrowedMoneySecurity = new TCheckBox();
        pnlSwapBorrowedMoneyRateCondition = new TPanel();
        pnlSwapBorrowedMoneyRateDivision = new TPanel();
		rdoSwapBorrowedMoneyPayFirst = new TRadioButton();
        rdoSwapBorrowedMoneyPayLater = new TRadioButton();
        pnlSwapBorrowedMoneyInterestComputation = new TPanel();
		rdoSwapBorrowedMoneyBothEnds = new TRadioButton();
        rdoSwapBorrowedMoneyOneEnd = new TRadioButton();
		rdoSwapBorrowedMoneyOneStart = new TRadioButton();
        pnlSwapBorrowedMoneyNumberOfStandardDays = new TPanel();
		rdoSwapBorrowedMoney365 = new TRadioButton();
        rdoSwapBorrowedMoney360 = new TRadioButton();
        pnlSwapBorrowedMoneySubRateCondition = new TPanel();
		rdoSwapBorrowedMoneyFixation = new TRadioButton();
		rdoSwapBorrowedMoneyChange = new TRadioButton();
		rdoSwapBorrowedMoneyInterestRateChoice = new TRadioButton();
        pnlSwapBorrowedMoneyRoundingOff = new TPanel();
		rdoSwapBorrowedMoneyRoundDown = new TRadioButton();
		rdoSwapBorrowedMoneyRoundUp = new TRadioButton();
		rdoSwapBorrowedMoneyHalfAdjust = new TRadioButton();
        pnlSwapBorrowedMoneyConsumptionCalculation = new TPanel();
		ctrlSwapBorrowedMoneyInterest = new TLabelNumericField();
		ctrlSwapBorrowedMoneyKeyRateDivision = new TLoanKeyRateComboBox();
        // Tab index 3. Its listener shares the fixed button state used by tabs 1 and 5.
        pnlSwapLoan = (TPanel)tbpnlBase.getComponent(3);
        pnlSwapLoan.addHierarchyListener(new HierarchyListener() {
        	
			public void hierarchyChanged(HierarchyEvent e) {
        		
        		if (((JComponent)e.getSource()).isVisible()) {
        			
	        		btnDelete.setEnabled(false);
	        		btnEnter.setEnabled(false);
	                btnExcel.setEnabled(true);
        			
        		}
        		
				// Same call as on the other tabs, driven by the selected index.
				setTekInputMode(tbpnlBase.getSelectedIndex());
        
        	}

	    	/**
			 * 摘要と管理番号の入力可否変更
			 * 
			 * @param selectedIndex 選択タブのインデクス
			 */
			protected void setTekInputMode(int selectedIndex) {
				
				if (selectedIndex == 0) {
					
					// 主画面の場合は入力可能
					ctrlOutLine.setEditable(true);
					ctrlManagementNumber.setEditable(true);
					chkSimulation.setEnabled(true);

				} else {

					// 主画面と同じ内容にする
					ctrlOutLine.setValue(getPrincipalInfo().getBaseLoan().getLMH_TEK());
					ctrlManagementNumber.setValue(getPrincipalInfo().getBaseLoan().getLMH_KNR_NO());
					ctrl.setSimulation(getPrincipalInfo().getBaseLoan().getSIMULATION_KBN());

					// それ以外は入力不可
					ctrlOutLine.setEditable(false);
					ctrlManagementNumber.setEditable(false);
					chkSimulation.setEnabled(false);
					
				}
			}
       
        });        
        pnlSwapBorrowedMoneySubDetails = new TPanel();
        ssSwapBDtl = new TTable();

        pnlSwapBorrowedMoneyDetailsOut = new TPanel();
        pnlSwapBorrowedMoneyDetailsModify = new TPanel();

		// 修正対象番号（自）
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin = new TLabelNumericField();

		// 修正対象番号（至）
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd = new TLabelNumericField();

		// 修正金利
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate = new TLabelNumericField();

		// 修正元金返済
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn = new TLabelNumericField();

		// 元金反映ボタン
		btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection = new TButton();

		// 金利反映ボタン
		btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection = new TButton();

		// リセットボタン
		btnSwapBorrowedMoneyDetailsBreakDownDetailsReset = new TButton();

		// 予定再計算ボタン
		btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation = new TButton();

		// 軽微行削除ボタン
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion = new TButton();

		// 軽微行追加ボタン
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition = new TButton();

		// 明細確定ボタン
		btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision = new TButton();

		// 明細全削除ボタン
		btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion = new TButton();

        // Tab index 4. Its listener mirrors tab 2 but reads the swap loan header tab.
        pnlSwapLoanDetails = (TPanel)tbpnlBase.getComponent(4);
        pnlSwapLoanDetails.addHierarchyListener(new HierarchyListener() {
        	
			public void hierarchyChanged(HierarchyEvent e) {
        		
        		if (((JComponent)e.getSource()).isVisible()) {
        			
        			// Same rule as the swap borrowed detail tab, but read from the swap loan
        			// header tab.
        			if (tabCondition.getSwapLHeaderTab() == TabCondition.VISIBLE) {
        				
	        			btnDelete.setEnabled(false);
	                    btnExcel.setEnabled(false);
	        			
        			} else if (tabCondition.getSwapLHeaderTab() == TabCondition.UPDATED) {

	        			btnDelete.setEnabled(false);
	                    btnExcel.setEnabled(true);
	        			
        			}
        			
        			btnEnter.setEnabled(true);
        			
        		}
				
				// Same call as on the other tabs, driven by the selected index.
				setTekInputMode(tbpnlBase.getSelectedIndex());
        		
        	}

	    	/**
			 * 摘要と管理番号の入力可否変更
			 * 
			 * @param selectedIndex 選択タブのインデクス
			 */
			protected void setTekInputMode(int selectedIndex) {
				
				if (selectedIndex == 0) {
					
					// 主画面の場合は入力可能
					ctrlOutLine.setEditable(true);
					ctrlManagementNumber.setEditable(true);
					chkSimulation.setEnabled(true);

				} else {

					// 主画面と同じ内容にする
					ctrlOutLine.setValue(getPrincipalInfo().getBaseLoan().getLMH_TEK());
					ctrlManagementNumber.setValue(getPrincipalInfo().getBaseLoan().getLMH_KNR_NO());
					ctrl.setSimulation(getPrincipalInfo().getBaseLoan().getSIMULATION_KBN());

					// それ以外は入力不可
					ctrlOutLine.setEditable(false);
					ctrlManagementNumber.setEditable(false);
					chkSimulation.setEnabled(false);
					
				}
			}
			
        });
        pnlSwapLoanOriginalPrincipalSub = new TPanel();

		// 管理1
		ctrlSwapLoanManagement1Code = new TManagement1Reference();

		// 管理2
		ctrlSwapLoanManagement2Code = new TManagement2Reference();

		// 管理3
		ctrlSwapLoanManagement3Code = new TManagement3Reference();

		// 管理4
		ctrlSwapLoanManagement4Code = new TManagement4Reference();

		// 管理5
		ctrlSwapLoanManagement5Code = new TManagement5Reference();

		// 管理6
		ctrlSwapLoanManagement6Code = new TManagement6Reference();
        pnlSwapLoanManagement = new TPanel();
        pnlSwapLoanBottom = new TPanel();
        pnlSwapLoanInterestPayment = new TPanel();

		// 利払単位区分
		ctrlSwapLoanInterestUnitDivision = new TLabelComboBox();

		// 利払期間（自）
		dtSwapLoanInterestPeriodBegin = new TLabelPopupCalendar();

		// 利払期間（至）
		dtSwapLoanInterestPeriodEnd = new TLabelPopupCalendar();

		// 利払周期
		ctrlSwapLoanInterestCycle = new TLabelNumericField();

        pnlSwapLoanRefund = new TPanel();

		// 返済単位区分
		ctrlSwapLoanReturnUnitDivision = new TLabelComboBox();

		// 返済期間（自）
		dtSwapLoanReturnPeriodBegin = new TLabelPopupCalendar();

		// 返済期間（至）
		dtSwapLoanReturnPeriodEnd = new TLabelPopupCalendar();

		// 返済周期
		ctrlSwapLoanReturnCycle = new TLabelNumericField();

		// 一回目返済
		ctrlSwapLoanNo1Refundment = new TLabelNumericField();

		// 最終回返済
		ctrlSwapLoanLastInningRefundment = new TLabelNumericField();

		// ２回以後返済
		ctrlSwapLoanAfter2TimesRefundment = new TLabelNumericField();
        pnlSwapLoanRepaymentMethod = new TPanel();
		rdoSwapLoanCapitalEquality = new TRadioButton();
        rdoSwapLoanExpiration = new TRadioButton();
        rdoSwapLoanPrincipalAndInterestEquality = new TRadioButton();
        rdoSwapLoanEtc = new TRadioButton();
        pnlSwapLoanLeft = new TPanel();
        pnlSwapLoanUp = new TPanel();

		// 目的
		ctrlSwapLoanPurpose = new TPurposeReference();

		// 自行側口座
		ctrlSwapLoanBankAccount = new TBankAccountReference();

		// 借入先
		ctrSwapLoanBorrowingCustomer = new TCustomerReference();

		// 配賦先部門
		ctrlSwapLoanAppropriatingDepartment = new TDepartmentReference();
        pnlSwapLoanBorrowing = new TPanel();

		// 借入日
		dtSwapLoanBorrowedMoneyday = new TLabelPopupCalendar();
        // Swap loan fields are created after the swap loan panel's listener is registered, so that
        // listener must not read them before initComponents finishes.
        pnlSwapLoanBankHolidayPayment = new TPanel();
		rdoSwapLoanDayBefore = new TRadioButton();
        rdoSwapLoanNextDay = new TRadioButton();
		chkSwapLoanBalloon = new TCheckBox();
		chkSwapLoanSecurity = new TCheckBox();
        pnlSwapLoanCurrency = new TPanel();
        pnlSwapLoanRateCondition = new TPanel();
        pnlSwapLoanConsumptionCalculation = new TPanel();
		ctrlSwapLoanInterest = new TLabelNumericField();
		ctrlSwapLoanKeyRateDivision = new TLoanKeyRateComboBox();
        pnlSwapLoanRateDivision = new TPanel();
		rdoSwapLoanPayFirst = new TRadioButton();
        rdoSwapLoanPayLater = new TRadioButton();
        pnlSwapLoanInterestComputation = new TPanel();
		rdoSwapLoanBothEnds = new TRadioButton();
        rdoSwapLoanOneEnd = new TRadioButton();
		rdoSwapLoanOneStart = new TRadioButton();
        pnlSwapLoanNumberOfStandardDays = new TPanel();
		rdoSwapLoan365 = new TRadioButton();
        rdoSwapLoan360 = new TRadioButton();
        pnlSwapLoanSubRateCondition = new TPanel();
		rdoSwapLoanFixation = new TRadioButton();
		rdoSwapLoanChange = new TRadioButton();
		rdoSwapLoanInterestRateChoice = new TRadioButton();
        pnlSwapLoanRoundingOff = new TPanel();
		rdoSwapLoanRoundDown = new TRadioButton();
		rdoSwapLoanRoundUp = new TRadioButton();
		rdoSwapLoanHalfAdjust = new TRadioButton();
        // Last tab, index 5. It must stay sixth in the title array for this cast and listener to
        // match.
        pnlBreakDown = (TPanel)tbpnlBase.getComponent(5);
        pnlBreakDown.addHierarchyListener(new HierarchyListener() {
        	
			public void hierarchyChanged(HierarchyEvent e) {
        		
        		if (((JComponent)e.getSource()).isVisible()) {
        			
        			// Same fixed state as tabs 1 and 3.
        			btnDelete.setEnabled(false);
        			btnEnter.setEnabled(false);
                    btnExcel.setEnabled(true);
        			
        		}
				
				// Same call as on the other tabs, driven by the selected index.
				setTekInputMode(tbpnlBase.getSelectedIndex());
        
        	}
        	
	    	/**
			 * 摘要と管理番号の入力可否変更
			 * 
			 * @param selectedIndex 選択タブのインデクス
			 */
			protected void setTekInputMode(int selectedIndex) {
				
				if (selectedIndex == 0) {
					
					// 主画面の場合は入力可能
					ctrlOutLine.setEditable(true);
					ctrlManagementNumber.setEditable(true);
					chkSimulation.setEnabled(true);

				} else {

					// 主画面と同じ内容にする
					ctrlOutLine.setValue(getPrincipalInfo().getBaseLoan().getLMH_TEK());
					ctrlManagementNumber.setValue(getPrincipalInfo().getBaseLoan().getLMH_KNR_NO());
					ctrl.setSimulation(getPrincipalInfo().getBaseLoan().getSIMULATION_KBN());

					// それ以外は入力不可
					ctrlOutLine.setEditable(false);
					ctrlManagementNumber.setEditable(false);
					chkSimulation.setEnabled(false);
					
				}
			}
       
        });        
        pnlSwapLoanDetailsOut = new TPanel();
        pnlSwapLoanDetailsModify = new TPanel();

		// 修正対象番号（自）
		ctrlSwapLoanDetailsModificationObejctNoBegin = new TLabelNumericField();

		// 修正対象番号（至）
		ctrlSwapLoanDetailsModificationObejctNoEnd = new TLabelNumericField();

		// 修正金利
		ctrlSwapLoanDetailsRevisionInterestRate = new TLabelNumericField();

		// 修正元金返済
        ctrlSwapLoanDetailsRevisionCapitalReturn = new TLabelNumericField();

		// 元金反映ボタン
		btnSwapLoanDetailsBreakDownCapitalReflection = new TButton();

		// 金利反映ボタン
		btnSwapLoanDetailsBreakDownInterestRateReflection = new TButton();

		// リセットボタン
		btnSwapLoanDetailsBreakDownDetailsReset = new TButton();

		// 予定再計算ボタン
		btnSwapLoanDetailsBreakDownDetailsRecomputation = new TButton();

		// 軽微行削除ボタン
		btnSwapLoanDetailsBreakDownLightTrivialActDeletion = new TButton();

		// 軽微行追加ボタン
		btnSwapLoanDetailsBreakDownLightTrivialActAddition = new TButton();

		// 明細確定ボタン
		btnSwapLoanDetailsBreakDownDetailsDecision = new TButton();

		// 明細全削除ボタン
		btnSwapLoanDetailsBreakDownAllDetailsDeletion = new TButton();
        pnlSwapLoanDetailsSub = new TPanel();
        ssSwapLDtl = new TTable();

    }

    /**
     * ボディパネルをクリアする
     */
    public void allocateComponents() {
        // Only the body panel is cleared; nothing is added back here.
        super.pnlBody.removeAll();

    }

    /**
     * タブの状態を初期化
     */
    protected void initTabCondition() {
        // Only the principal header tab starts enabled; the other five tabs are disabled.
        tabCondition.setPriDetailTab(TabCondition.NOT_VISIBLE);
        tabCondition.setPriHeaderTab(TabCondition.VISIBLE);
        tabCondition.setSwapBDetailTab(TabCondition.NOT_VISIBLE);
        tabCondition.setSwapBHeaderTab(TabCondition.NOT_VISIBLE);
        tabCondition.setSwapLDetailTab(TabCondition.NOT_VISIBLE);
        tabCondition.setSwapLHeaderTab(TabCondition.NOT_VISIBLE);
    }

    /**
     * 振替情報を含む明細マップを返す
     *
     * @return 振替情報を含むマップ
     */
    public Map<Integer, LoanInfo> getSwapMap() {
        return swapMap;
    }

    /**
     * 明細マップを設定
     *
     * @param swapMap 振替情報を含むマップ
     */
    public void setSwapMap(Map<Integer, LoanInfo> swapMap) {
        this.swapMap = swapMap;
    }

    /**
     * 借入情報を返す
     *
     * @return 借入情報
     */
    public LoanInfo getPrincipalInfo() {
        // Returns null if the map holds no entry for this key; clearSwapMap puts an empty LoanInfo
        // under keys 1, 2 and 3.
        return swapMap.get(1);
    }

    /**
     * 追加借入情報を返す
     *
     * @return 追加借入情報
     */
    public LoanInfo getSwapBrowInfo() {
        return swapMap.get(2);
    }

    /**
     * スワップ情報を返す
     *
     * @return 借換情報
     */
    public LoanInfo getSwapLaonInfo() {
        return swapMap.get(3);
    }

    /**
     * 借入情報を設定
     *
     * @param principal 借入情報
     */
    public void setPrincipalInfo(LoanInfo principal) {
        // The entry already in the map is filled through setLoanInfo rather than replaced, so
        // clearSwapMap must have run first, otherwise a null map or entry throws
        // NullPointerException.
        swapMap.get(1).setLoanInfo(principal);
    }

    /**
     * 追加借入情報を設定
     *
     * @param swapBrow 追加借入情報
     */
    public void setSwapBrowInfo(LoanInfo swapBrow) {
        swapMap.get(2).setLoanInfo(swapBrow);

    }

    /**
     * スワップ情報を設定
     *
     * @param swapLoan 借入情報
     */
    public void setSwapLoanInfo(LoanInfo swapLoan) {
        swapMap.get(3).setLoanInfo(swapLoan);
    }

    /**
     * 借入ヘッダー情報を設定
     *
     * @param hdr 借入ヘッダー情報
     */
    public void setPrincipalHeaderInfo(LM_LOAN_HDR hdr) {

        swapMap.get(1).setBaseLoan(hdr);
    }

    /**
     * 追加借入ヘッダー情報を設定
     *
     * @param hdr 追加借入ヘッダー情報
     */
    public void setSwapBrowHeaderInfo(LM_LOAN_HDR hdr) {

        swapMap.get(2).setBaseLoan(hdr);
    }

    /**
     * スワップ借入ヘッダー情報を設定
     *
     * @param hdr 借換ヘッダー情報
     */
    public void setSwapLoanHeaderInfo(LM_LOAN_HDR hdr) {

        swapMap.get(3).setBaseLoan(hdr);
    }

    /**
     * コピー用データのセット
     *
     * @param swapMapCopy 明細マップ
     */
    public void setCopyData(Map<Integer, LoanInfo> swapMapCopy) {

        // 各パネルをクリアする
        ctrl.clearFieldForDialog();

        // モードをセットする
        ctrl.setWriteMode(true);

        // 借入
        if (swapMapCopy.containsKey(1)) {

            LoanInfo info = swapMapCopy.get(1);

            swapMap.get(1).setLoanInfo(info);

            // 追加借入
        } else if (swapMapCopy.containsKey(2)) {

            LoanInfo info = swapMapCopy.get(2);

            swapMap.get(2).setLoanInfo(info);

        } else if (swapMapCopy.containsKey(3)) {

            LoanInfo info = swapMapCopy.get(3);
            swapMap.get(3).setLoanInfo(info);

        }

        // Runs whichever key was copied.
        ctrl.setPrincipalHeader();

        // 振替
        ctrl.setRollOver(0);

        // 各項目の編集権限をセットする
        chkRollOver.setEnabled(true);

        // 振替処理かどうか
        ctrl.setSwapUseMode(false);

        // 元借入番号（編集不可）
        ctrlFormerBorrowedMoneyNumber.setEditable(false);
        ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);

        // 削除ボタン
        btnDelete.setEnabled(false);

        btnExcel.setEnabled(false);

        // 伝票番号
        DenNo.setValue("");

        // 伝票日付
        DenDate.setValue(null);

    }

    /**
     * 更新用データのセット
     *
     * @param swapParam 明細マップ
     */
    public void setUpdateData(Map swapParam) {
        // 表示項目のクリア
        ctrl.clearFieldForDialog();

        // Key 1 must be present: the else branches below and getPrincipalInfo() read the principal
        // entry, so data lacking key 1 together with key 2 or 3 throws NullPointerException. Keys
        // are boxed Integer values, as swapParam is a raw Map.
        if (swapParam.containsKey(1)) {

            // 借入明細をセット
            setPrincipalInfo((LoanInfo) swapParam.get(1));

            // ヘッダー情報をセット
            ctrl.setPrincipalHeader();

            // 借入明細テーブルをセット
            ctrl.setTableDs(swapMap.get(1).getPaticulars(), 1);

            tabCondition.setPriHeaderTab(TabCondition.UPDATED);
            tabCondition.setPriDetailTab(TabCondition.UPDATED);
        }

        if (swapParam.containsKey(2)) {

            // 追加借入明細をセット
            setSwapBrowInfo((LoanInfo) swapParam.get(2));

            // ヘッダー情報をセット
            ctrl.setSwapBHeader();

            // テーブルをセット
            ctrl.setTableDs(swapMap.get(2).getPaticulars(), 3);

            tabCondition.setSwapBHeaderTab(TabCondition.UPDATED);
            tabCondition.setSwapBDetailTab(TabCondition.UPDATED);
        } else {

            // With no additional borrowing data, its header tab is enabled only when the
            // principal's LMH_SWAP_KBN is 1; its detail tab keeps whatever state it already had.
            LM_LOAN_HDR hdr = ((LoanInfo) swapParam.get(1)).getBaseLoan();

            // スワップある場合、タブを有効にする
            if (hdr.getLMH_SWAP_KBN() == 1) {
                tabCondition.setSwapBHeaderTab(TabCondition.VISIBLE);
            }
        }

        if (swapParam.containsKey(3)) {

            // 借換明細をセット
            setSwapLoanInfo((LoanInfo) swapParam.get(3));
            // 借換ヘッダーをセット
            ctrl.setSwapLHeader();
            // 借換明細テーブルをセット
            ctrl.setTableDs(swapMap.get(3).getPaticulars(), 5);

            tabCondition.setSwapLDetailTab(TabCondition.UPDATED);
            tabCondition.setSwapLHeaderTab(TabCondition.UPDATED);
        } else {

            LM_LOAN_HDR hdr = ((LoanInfo) swapParam.get(1)).getBaseLoan();

            if (hdr.getLMH_SWAP_KBN() == 1) {
                tabCondition.setSwapLHeaderTab(TabCondition.VISIBLE);
            }
        }
        // コントロールを制御する
        btnDelete.setEnabled(true);
        btnExcel.setEnabled(true);
        ctrl.setWriteMode(false);
        // In update mode the roll-over box is locked, and swap use mode is switched on only when
        // the principal's LMH_SWAP_KBN is 1.
        chkRollOver.setEnabled(false);

        // 振替処理かどうか
        if (getPrincipalInfo().getBaseLoan().getLMH_SWAP_KBN() == 1) {
            ctrl.setSwapUseMode(true);
        }

        // A missing slot receives the principal header, so the additional borrowing header panel
        // is filled from the principal.
        if (!swapParam.containsKey(2)) {
            getSwapMap().get(2)
                .setBaseLoan(getPrincipalInfo().getBaseLoan());

            ctrl.setSwapBHeader();
        }

        if (!swapParam.containsKey(3)) {

            getSwapMap().get(3)
                .setBaseLoan(getPrincipalInfo().getBaseLoan());

            ctrl.setSwapLHeader();
        }
    }

    /**
     * 明細マップを初期化
     */
    public void clearSwapMap() {
        // Replaces the whole map with three empty entries, so any reference taken earlier through
        // getSwapMap no longer reaches the panel's data.
        swapMap = new HashMap<Integer, LoanInfo>();
        swapMap.put(1, new LoanInfo());
        swapMap.put(2, new LoanInfo());
        swapMap.put(3, new LoanInfo());

    }

    /**
     * タブ状態を返す
     *
     * @return tabCondition
     */
    public TabCondition getTabCondition() {
        return tabCondition;
    }

    /**
     *
     * タブの状態クラス
     *
     */
    public class TabCondition {

        /** 非表示 */
        public static final int NOT_VISIBLE = 1;

        /*** 表示 */
        public static final int VISIBLE = 2;

        /*** 更新*/
        public static final int UPDATED = 3;

        /** H00(ヘッダー1) */
        protected int priHeaderTab;

        /** D00(明細1) */
        protected int priDetailTab;

        /** H00(ヘッダー2) */
        protected int swapBHeaderTab;

        /** D00(明細2) */
        protected int swapBDetailTab;

        /** H00(ヘッダー3) */
        protected int swapLHeaderTab;

        /** D00(明細3) */
        protected int swapLDetailTab;

        /** パネル */
        protected LM0010LoanPayableRegPanel panelctrl;

        public TabCondition(LM0010LoanPayableRegPanel panel1) {
            this.panelctrl = panel1;
        }

        /**
         * @return D00(明細1)
         */
        public int getPriDetailTab() {
            return priDetailTab;
        }

        /**
         * @param priDetailTab D00(明細1)を設定する
         */
        public void setPriDetailTab(int priDetailTab) {

            // Tab index 1 is the principal detail tab.
            if (priDetailTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(1, false);
            } else if (priDetailTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(1, true);
            } else if (priDetailTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(1, true);
            }

            this.priDetailTab = priDetailTab;
        }

        /**
         * @return H00(ヘッダー1)
         */
        public int getPriHeaderTab() {
            return priHeaderTab;
        }

        /**
         * @param priHeaderTab H00(ヘッダー1)を設定する
         */
        public void setPriHeaderTab(int priHeaderTab) {
            // Tab index 0 is the principal header tab.
            if (priHeaderTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(0, false);
            } else if (priHeaderTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(0, true);
            } else if (priHeaderTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(0, true);
            }

            this.priHeaderTab = priHeaderTab;
        }

        /**
         * @return swapBDetailTab
         */
        public int getSwapBDetailTab() {
            return swapBDetailTab;
        }

        /**
         * @param swapBDetailTab swapBDetailTabに設定
         */
        public void setSwapBDetailTab(int swapBDetailTab) {
            // Tab index 3 is the additional borrowing detail tab.
            if (swapBDetailTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(3, false);
            } else if (swapBDetailTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(3, true);
            } else if (swapBDetailTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(3, true);
            }

            this.swapBDetailTab = swapBDetailTab;
        }

        /**
         * @return swapBHeaderTab
         */
        public int getSwapBHeaderTab() {
            return swapBHeaderTab;
        }

        /**
         * @param swapBHeaderTab swapBHeaderTab to set
         */
        public void setSwapBHeaderTab(int swapBHeaderTab) {

            // Tab index 2 is the additional borrowing header tab.
            if (swapBHeaderTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(2, false);
            } else if (swapBHeaderTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(2, true);
            } else if (swapBHeaderTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(2, true);
            }

            this.swapBHeaderTab = swapBHeaderTab;
        }

        /**
         * @return swapLDetailTab
         */
        public int getSwapLDetailTab() {
            return swapLDetailTab;
        }

        /**
         * @param swapLDetailTab swapLDetailTab to set
         */
        public void setSwapLDetailTab(int swapLDetailTab) {

            // Tab index 5 is the swap loan detail tab.
            if (swapLDetailTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(5, false);
            } else if (swapLDetailTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(5, true);
            } else if (swapLDetailTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(5, true);
            }

            this.swapLDetailTab = swapLDetailTab;
        }

        /**
         * @return swapLHeaderTab
         */
        public int getSwapLHeaderTab() {
            return swapLHeaderTab;
        }

        /**
         * @param swapLHeaderTab swapLHeaderTab to set
         */
        public void setSwapLHeaderTab(int swapLHeaderTab) {
            // Tab index 4 is the swap loan header tab.
            if (swapLHeaderTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(4, false);
            } else if (swapLHeaderTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(4, true);
            } else if (swapLHeaderTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(4, true);
            }

            this.swapLHeaderTab = swapLHeaderTab;
        }

    }

    /**
     *
     * 通貨コンポーネント
     */
    public class CurrencyExchangeField extends TCurrencyExchangeField {

        /**
         * 直物レートフィールド。
         */
        protected TLabelNumericField exchangeRate;

        /** レート部分 */
        protected TPanel upperPanel;

        /** 外貨部分 */
        protected TPanel downPanel;

        /**
         * コンストラクター
         */
        public CurrencyExchangeField(TPopupCalendar rateBaseDate, int type) {
            super(rateBaseDate, type);

            // Runs after the superclass constructor, so the getters already return the parent's
            // components for rearranging.
            changeComponentsArrangement();
        }

        /**
         * 直物レートフィールド。
         *
         * @return this.exchangeRate
         */
        public TLabelNumericField getRateField() {
            return exchangeRate;
        }

        /**
         * コンポーネントレイアウトを変更する。
         */
        protected void changeComponentsArrangement() {

            upperPanel = new TPanel();
            downPanel = new TPanel();

            TGuiUtil.setComponentSize(upperPanel, new Dimension(440, 25));
            TGuiUtil.setComponentSize(downPanel, new Dimension(440, 25));

            setLayout(new GridBagLayout());

            // 50 high holds the two 25-high rows, each 440 wide.
            TGuiUtil.setComponentSize(this, new Dimension(440, 50));

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            getCurrencyField().setFieldSize(36);
            getCurrencyField().setButtonSize(50);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            upperPanel.add(getCurrencyField(), gridBagConstraints);

            // レート部分
            getNumRate().setFieldSize(80);
            getNumRate().setLabelSize(40);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            upperPanel.add(getNumRate(), gridBagConstraints);

            getNumInputAmount().setFieldSize(120);
            getNumInputAmount().setLabelSize(55);
            getNumInputAmount().setLangMessageID("C02696");

            // 外貨入力
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // The negative left inset pulls the input amount 22 pixels to the left inside the
            // lower row.
            gridBagConstraints.insets = new Insets(0, -22, 0, 0);
            downPanel.add(getNumInputAmount(), gridBagConstraints);

            // ラベルの設定
            getNumBaseCurrencyAmount().setFieldSize(120);
            getNumBaseCurrencyAmount().setLabelSize(70);
            getNumBaseCurrencyAmount().setLangMessageID("C02887");

            // 基軸通貨金額
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            downPanel.add(getNumBaseCurrencyAmount(), gridBagConstraints);

            exchangeRate = new TLabelNumericField();
            exchangeRate.setFieldSize(100);
            exchangeRate.setMaxLength(16);
            exchangeRate.setLabelSize(53);
            exchangeRate.setNumericFormat("########.######");

            // Called after the setMaxLength(16) above, so 14 is the limit that holds.
            exchangeRate.setMaxLength(14);
            exchangeRate.setPositiveOnly(true);
            exchangeRate.setLangMessageID("C00089");

            // The spot rate starts at zero rather than empty.
            exchangeRate.setValue("0");

            exchangeRate.setTabControlNo(19);

            gridBagConstraints = new GridBagConstraints();
            // The spot rate is the third column of the upper row, after the currency at 0 and the
            // rate at 1.
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            upperPanel.add(exchangeRate, gridBagConstraints);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            // The upper panel goes in row 0 and the lower panel in row 1 of this component's grid.
            this.add(upperPanel, gridBagConstraints);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            this.add(downPanel, gridBagConstraints);
        }

    }

	/**
	 * コンポーネントを初期化する。
	 * 
	 * @param ctrl コントローラ
	 */
	public void allocateComponents(LM0010LoanPayableRegPanelCtrl ctrl) {

		this.ctrl = ctrl;

		// x is the running left edge of the next header button, starting 30 pixels in from the
		// panel edge.
		int x = 30;

		// ボタン配置 (Start)-------------------------------------------------
		// > 新規ボタン
		btnNew.setLangMessageID("C00303");
		// Function keys go F2 to F5 from left to right, then F8 for Enter and F6 for Excel. Key
		// order therefore does not follow the on-screen order of the buttons.
		btnNew.setShortcutKey(KeyEvent.VK_F2);
		// All header buttons use these two size values except Excel, whose second value is 130.
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		// A zero margin lets the button text use the whole button face.
		btnNew.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnNew);

		// > 修正ボタン
		x = x + btnNew.getWidth() + 5;
		// x is now the New button's left edge plus its width plus a 5 pixel gap. Every later
		// button repeats this, so resizing one button shifts all the buttons to its right. If
		// getWidth() reports 110, the buttons start at 30, 145, 260, 375 and 490, and Excel at
		// 605.
		btnModify.setLangMessageID("C01760");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		btnModify.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnModify);

		// > 複写ボタン
		x = x + btnModify.getWidth() + 5;
		// The gap for Copy is computed from Modify's width, so Modify must be sized before this
		// point.
		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		// > 削除ボタン
		x = x + btnCopy.getWidth() + 5;
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		// > 登録ボタン
		x = x + btnDelete.getWidth() + 5;
		// Enter sits after Delete; its left edge depends on all four buttons before it.
		btnEnter.setLangMessageID("C01019");
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		btnEnter.setSize(25, 110);
		btnEnter.setLocation(x, 10);
		pnlHeader.add(btnEnter);

		// > EXCELボタン
		x = x + btnEnter.getWidth() + 5;
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		// Excel's second size value is 130, unlike the 110 used for the other header buttons.
		// Nothing follows it in the chain, so this change shifts no other button.
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// ボタン配置 (End)-------------------------------------------------

		// ヘッダー領域 (Start)------------------------------------------------
		// > pnlHdr
		pnlHdr.setLayout(new java.awt.GridBagLayout());
		// Max, min and preferred are all 850 x 75. GridBagLayout uses the preferred size and falls
		// back to the minimum when space is short, so matching the two keeps the header height
		// fixed.
		pnlHdr.setMaximumSize(new Dimension(850, 75));
		pnlHdr.setMinimumSize(new Dimension(850, 75));
		pnlHdr.setPreferredSize(new Dimension(850, 75));

		GridBagConstraints gridBagConstraints;

		// > チェックボックス:シミュレーション
		gridBagConstraints = new GridBagConstraints();
		// An empty border and zero margin strip the checkbox's default padding so it sits flush in
		// its cell.
		chkSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkSimulation.setLangMessageID("C11335");
		chkSimulation.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The -15 left inset pulls the simulation checkbox 15 pixels left past the edge of its
		// cell in row 0.
		gridBagConstraints.insets = new Insets(5, -15, 0, 0);
		pnlHdr.add(chkSimulation, gridBagConstraints);

		// > 借入金No
		gridBagConstraints = new GridBagConstraints();
		ctrlBorrowingNo.setFieldSize(80);
		// The borrowing No accepts at most 10 characters. The former borrowing No below uses the
		// same limit, so a number copied from the base loan fits it.
		ctrlBorrowingNo.setMaxLength(10);
		ctrlBorrowingNo.setLabelSize(50);
		ctrlBorrowingNo.setLangMessageID("C01895");
		// IME is turned off for the number and code fields. Only the outline field further down
		// turns it on.
		ctrlBorrowingNo.setImeMode(false);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHdr.add(ctrlBorrowingNo, gridBagConstraints);

		// 管理番号
		ctrlManagementNumber.setLabelSize(50);
		// The management number allows up to 20 characters, twice the borrowing No limit.
		ctrlManagementNumber.setMaxLength(20);
		ctrlManagementNumber.setLangMessageID("C02857");
		ctrlManagementNumber.setImeMode(false);
		// The constraints object from the borrowing No is reused and only changed after that add.
		// GridBagLayout copies the constraints when a component is added, so these new values move
		// only the management number.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlHdr.add(ctrlManagementNumber, gridBagConstraints);

		// > チェックボックス:ロールオーバー
		gridBagConstraints = new GridBagConstraints();
		chkRollOver.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkRollOver.setLangMessageID("C02896");
		chkRollOver.setMargin(new Insets(0, 0, 0, 0));
		// Row 1 holds, left to right, the borrowing No, management number, roll-over box and
		// former borrowing No in columns 0 to 3. The swap panel later takes column 4.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlHdr.add(chkRollOver, gridBagConstraints);

		// > チェックボックス選択時
		chkRollOver.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {

				// A ChangeListener on a Swing button runs on every model change, such as rollover,
				// arming and pressing, as well as on selection. The body therefore runs several
				// times per click and must give the same result each time for the same selected
				// state.
				if (chkRollOver.isSelected()) {

					// The base loan's number is copied only while the borrowing No field is
					// editable. When that field is read-only, selecting the box leaves the former
					// borrowing No exactly as it was.
					if (ctrlBorrowingNo.isEditable()) {
						// getPrincipalInfo() and getBaseLoan() are dereferenced with no null
						// check. Both must be non-null whenever the box turns selected while the
						// borrowing No is editable.
						ctrlFormerBorrowedMoneyNumber.setValue(getPrincipalInfo().getBaseLoan().getLMH_KARI_NO());
						// Selecting only enables the label; the field's editable state is not
						// touched. The copied number stays as set unless other code opens the
						// field for input.
						ctrlFormerBorrowedMoneyNumber.setLabelEnabled(true);
					}

				} else {
					// Deselecting undoes everything regardless of the borrowing No state: the
					// value is cleared, the field is locked and its label is greyed.
					ctrlFormerBorrowedMoneyNumber.setValue("");
					ctrlFormerBorrowedMoneyNumber.setEditable(false);
					ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);
				}
			}
		});

		// > 元借入金No
		gridBagConstraints = new GridBagConstraints();
		ctrlFormerBorrowedMoneyNumber.setFieldSize(80);
		ctrlFormerBorrowedMoneyNumber.setMaxLength(10);
		// The former borrowing No gets a 120 pixel label, wider than the 50 used by the fields to
		// its left.
		ctrlFormerBorrowedMoneyNumber.setLabelSize(120);
		ctrlFormerBorrowedMoneyNumber.setLangMessageID("C02858");
		ctrlFormerBorrowedMoneyNumber.setImeMode(false);
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		// The roll-over box is disabled right after its listener is attached, so at first the user
		// cannot toggle it. Because the listener is wired beforehand, any later change to the
		// box's state still reaches it.
		pnlHdr.add(ctrlFormerBorrowedMoneyNumber, gridBagConstraints);

		// ChkRollOver disable
		chkRollOver.setEnabled(false);

		// > コントロール:摘要
		gridBagConstraints = new GridBagConstraints();
		// The outline is the widest field in the header: 550 pixels of field after a 60 pixel
		// label.
		ctrlOutLine.setFieldSize(550);
		ctrlOutLine.setMaxLength(80);
		ctrlOutLine.setLabelSize(60);
		ctrlOutLine.setLangMessageID("C00384");
		// The only header field with IME on, since it takes free text.
		ctrlOutLine.setImeMode(true);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// A gridwidth of 4 spans columns 0 to 3 of row 2, under the whole row-1 field line,
		// stopping before the swap panel in column 4.
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		// The -10 left inset shifts the outline 10 pixels left of its cell. The 5 pixel bottom
		// inset keeps a gap between the header and the tabs.
		gridBagConstraints.insets = new Insets(5, -10, 5, 0);
		pnlHdr.add(ctrlOutLine, gridBagConstraints);

		// > パネル : スワップ
		pnlSwap.setLayout(new java.awt.GridBagLayout());
		pnlSwap.setLangMessageID("C02899");
		// The swap panel is pinned at 150 x 45 for the same reason as the header panel: matching
		// min and preferred sizes keep GridBagLayout from shrinking it.
		pnlSwap.setMaximumSize(new java.awt.Dimension(150, 45));
		pnlSwap.setMinimumSize(new java.awt.Dimension(150, 45));
		pnlSwap.setPreferredSize(new java.awt.Dimension(150, 45));

		// > ラジオボタン【使用】
		rdoUsed.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSwap.add(rdoUsed);
		btngrpSwap.add(rdoUnUsed);
		rdoUsed.setLangMessageID("C03403");
		rdoUsed.setMargin(new Insets(0, 0, 0, 0));
		// Default constraints put rdoUsed in the next free cell of row 0. rdoUnUsed then takes the
		// cell to its right with a 5 pixel gap.
		pnlSwap.add(rdoUsed, new GridBagConstraints());

		// > ラジオボタン【未使用】
		rdoUnUsed.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoUnUsed.setLangMessageID("C02859");
		rdoUnUsed.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwap.add(rdoUnUsed, gridBagConstraints);

		// rdoUnUsed is selected only after both radios are in btngrpSwap, so the group takes it as
		// its selection. Unused is the starting state of the swap choice.
		rdoUnUsed.setSelected(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		// gridheight 2 lets the swap panel span rows 1 and 2, beside both the number row and the
		// outline row.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlHdr.add(pnlSwap, gridBagConstraints);
		// ヘッダー領域 (End)-------------------------------------------------

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// The header is anchored west in row 0 of pnlBody, so extra width appears to its right
		// rather than around it.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlBody.add(pnlHdr, gridBagConstraints);

		pnlBase.setLayout(new GridBagLayout());
		pnlBase.setMaximumSize(new Dimension(800, 502));
		pnlBase.setMinimumSize(new Dimension(800, 502));
		pnlBase.setPreferredSize(new Dimension(800, 502));

		// ベース画面 (Start) --------------------------------------------------
		// > 基本情報タブ
		tbpnlBase.setMaximumSize(new Dimension(796, 502));
		tbpnlBase.setMinimumSize(new Dimension(796, 502));
		tbpnlBase.setOpaque(false);
		// The tab pane is 796 wide inside an 800 wide base panel.
		tbpnlBase.setPreferredSize(new Dimension(796, 502));

		// 原本パネル
		pnlOriginalPrincipal.setLayout(new GridBagLayout());
		pnlOriginalPrincipal.setMaximumSize(new Dimension(795, 480));
		pnlOriginalPrincipal.setMinimumSize(new Dimension(795, 480));
		// The principal tab body is fixed at 795 x 480.
		pnlOriginalPrincipal.setPreferredSize(new Dimension(795, 480));

		// 非表示の伝票番号・伝票日付
		DenNo = new TTextField();
		// GridBagLayout skips invisible components when laying out, so these hidden holders take
		// no grid space and do not shift the visible panels. They only carry the voucher number
		// and date.
		pnlOriginalPrincipal.add(DenNo);
		DenNo.setVisible(false);
		// The hidden voucher number starts with no value; one appears only when something sets it
		// later.
		DenNo.setValue(null);

		DenDate = new TPopupCalendar();
		pnlOriginalPrincipal.add(DenDate);
		DenDate.setVisible(false);
		// The hidden voucher date starts with no value, like the number above.
		DenDate.setValue(null);

		// 原本subパネル
		pnlSubOriginalPrincipal.setLayout(new GridBagLayout());
		pnlSubOriginalPrincipal.setMaximumSize(new Dimension(850, 480));
		pnlSubOriginalPrincipal.setMinimumSize(new Dimension(850, 480));
		// The sub panel is 850 wide, wider than the 795 of its parent. Its min and preferred sizes
		// both ask for the full 850.
		pnlSubOriginalPrincipal.setPreferredSize(new Dimension(850, 480));

		// 管理パネル
		pnlManagement.setLayout(null);
		// pnlManagement has no layout manager. Each reference is placed by explicit location, and
		// the fixed 400 x 180 is the only space the panel reserves in its parent.
		pnlManagement.setMaximumSize(new Dimension(400, 180));
		pnlManagement.setMinimumSize(new Dimension(400, 180));
		pnlManagement.setPreferredSize(new Dimension(400, 180));

		// All six references get the same button, code and name sizes and a 10 character code
		// limit. Because they share one x, matching sizes keep their columns aligned.
		ctrlManagement1Code.btn.setSize(20, 85);
		ctrlManagement1Code.code.setSize(20, 75);
		ctrlManagement1Code.code.setMaxLength(10);
		ctrlManagement1Code.name.setSize(20, 225);
		// The first reference sits 5 pixels from the top. Each following reference is placed 5
		// pixels below the bottom edge of the one before, read back through getY() and
		// getHeight().
		ctrlManagement1Code.setLocation(0, 5);
		pnlManagement.add(ctrlManagement1Code);

		ctrlManagement2Code.btn.setSize(20, 85);
		ctrlManagement2Code.code.setSize(20, 75);
		ctrlManagement2Code.code.setMaxLength(10);
		ctrlManagement2Code.name.setSize(20, 225);
		// This placement reads the previous reference's height after its sizes are set. It must
		// therefore stay after those setSize calls and after the previous reference is located. If
		// each reference reports a height of 20, the six tops are 5, 30, 55, 80, 105 and 130,
		// ending at 150 inside the 180 pixel panel.
		ctrlManagement2Code.setLocation(ctrlManagement1Code.getX(), ctrlManagement1Code.getY()
				+ ctrlManagement1Code.getHeight() + 5);
		pnlManagement.add(ctrlManagement2Code);

		ctrlManagement3Code.btn.setSize(20, 85);
		ctrlManagement3Code.code.setSize(20, 75);
		ctrlManagement3Code.code.setMaxLength(10);
		ctrlManagement3Code.name.setSize(20, 225);
		ctrlManagement3Code.setLocation(ctrlManagement2Code.getX(), ctrlManagement2Code.getY()
				+ ctrlManagement2Code.getHeight() + 5);
		pnlManagement.add(ctrlManagement3Code);

		ctrlManagement4Code.btn.setSize(20, 85);
		ctrlManagement4Code.code.setSize(20, 75);
		ctrlManagement4Code.code.setMaxLength(10);
		ctrlManagement4Code.name.setSize(20, 225);
		ctrlManagement4Code.setLocation(ctrlManagement3Code.getX(), ctrlManagement3Code.getY()
				+ ctrlManagement3Code.getHeight() + 5);
		pnlManagement.add(ctrlManagement4Code);

		ctrlManagement5Code.btn.setSize(20, 85);
		ctrlManagement5Code.code.setSize(20, 75);
		ctrlManagement5Code.code.setMaxLength(10);
		ctrlManagement5Code.name.setSize(20, 225);
		ctrlManagement5Code.setLocation(ctrlManagement4Code.getX(), ctrlManagement4Code.getY()
				+ ctrlManagement4Code.getHeight() + 5);
		pnlManagement.add(ctrlManagement5Code);

		ctrlManagement6Code.btn.setSize(20, 85);
		ctrlManagement6Code.code.setSize(20, 75);
		ctrlManagement6Code.code.setMaxLength(10);
		ctrlManagement6Code.name.setSize(20, 225);
		ctrlManagement6Code.setLocation(ctrlManagement5Code.getX(), ctrlManagement5Code.getY()
				+ ctrlManagement5Code.getHeight() + 5);
		pnlManagement.add(ctrlManagement6Code);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The management block goes in column 2, row 0 of the sub panel, at the top of the
		// right-hand column.
		pnlSubOriginalPrincipal.add(pnlManagement, gridBagConstraints);

		pnlOriginalPrincipalLeft.setLayout(new GridBagLayout());
		pnlOriginalPrincipalLeft.setBorder(null);
		pnlOriginalPrincipalLeft.setMaximumSize(new Dimension(440, 480));
		pnlOriginalPrincipalLeft.setMinimumSize(new Dimension(440, 480));
		// The left column panel has no border and a fixed 440 x 480, with pnlUp at the top and the
		// rate conditions under it.
		pnlOriginalPrincipalLeft.setPreferredSize(new Dimension(440, 480));

		// 原本左上パネル
		pnlUp.setLayout(new GridBagLayout());
		pnlUp.setMaximumSize(new Dimension(440, 230));
		pnlUp.setMinimumSize(new Dimension(440, 230));
		pnlUp.setPreferredSize(new Dimension(440, 230));

		// 借入先
		ctrBorrowingCustomer.btn.setSize(20, 85);
		ctrBorrowingCustomer.code.setSize(20, 75);
		ctrBorrowingCustomer.code.setMaxLength(10);
		ctrBorrowingCustomer.name.setSize(20, 210);
		ctrBorrowingCustomer.btn.setLangMessageID("C02690");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// REMAINDER makes each reference the last cell in its row, so the customer, purpose, bank
		// account and department references stack one per row in column 0.
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A 10 pixel left inset indents the references. The 5 pixel bottom inset spaces them
		// vertically.
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlUp.add(ctrBorrowingCustomer, gridBagConstraints);

		// 使途コントロール
		ctrlPurpose.btn.setSize(20, 85);
		ctrlPurpose.code.setSize(20, 20);
		// The purpose code holds at most 3 characters, compared with 10 for the other codes. That
		// is why it is given a narrower 35 x 20 size just below.
		ctrlPurpose.code.setMaxLength(3);
		ctrlPurpose.name.setSize(20, 215);
		TGuiUtil.setComponentSize(ctrlPurpose.code, new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlUp.add(ctrlPurpose, gridBagConstraints);

		// 振込先口座
		ctrlBankAccount.btn.setSize(20, 85);
		ctrlBankAccount.code.setSize(20, 75);
		ctrlBankAccount.btn.setLangMessageID("C00857");
		ctrlBankAccount.code.setMaxLength(10);
		ctrlBankAccount.name.setSize(20, 210);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlUp.add(ctrlBankAccount, gridBagConstraints);

		// 充当部門
		ctrlAppropriatingDepartment.btn.setSize(20, 85);
		ctrlAppropriatingDepartment.name.setSize(20, 75);
		ctrlAppropriatingDepartment.btn.setLangMessageID("C00863");
		ctrlAppropriatingDepartment.code.setMaxLength(10);
		ctrlAppropriatingDepartment.setSize(20, 210);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlUp.add(ctrlAppropriatingDepartment, gridBagConstraints);

		// 借入日
		pnlBorrowing.setLayout(null);
		// pnlBorrowing also has no layout manager. The date, the holiday-payment panel and the two
		// checkboxes are positioned from each other's bounds, left to right.
		pnlBorrowing.setMaximumSize(new Dimension(440, 45));
		pnlBorrowing.setMinimumSize(new Dimension(440, 45));
		pnlBorrowing.setPreferredSize(new Dimension(440, 45));

		dtBorrowedMoneyDay.setLabelSize(80);
		dtBorrowedMoneyDay.setLangMessageID("C02815");
		dtBorrowedMoneyDay.setValue(null);
		// The borrowing date is the anchor of this row at (0, 10); everything to its right is
		// placed relative to it.
		dtBorrowedMoneyDay.setLocation(0, 10);
		pnlBorrowing.add(dtBorrowedMoneyDay);

		// 銀行休日支払パネル
		pnlBankHolidayPayment.setLayout(null);
		pnlBankHolidayPayment.setLangMessageID("C01045");
		// Under a null layout a component with no size shows nothing. The holiday-payment panel
		// therefore needs this explicit 150 x 40 before its own location is computed below.
		pnlBankHolidayPayment.setSize(150, 40);

		// 前日・次営業日
		btngrpBankHolidayPayment.add(rdoDayBefore);
		btngrpBankHolidayPayment.add(rdoNextDay);
		rdoDayBefore.setLangMessageID("C00322");
		rdoDayBefore.setSize(80, 20);
		rdoDayBefore.setLocation(5, 15);
		pnlBankHolidayPayment.add(rdoDayBefore);
		rdoNextDay.setLangMessageID("C01327");
		rdoNextDay.setSelected(true); // 次営業日を選択状態にする
		rdoNextDay.setSize(65, 20);
		// Next-day is placed right after day-before on the same line. With day-before at x = 5 and
		// 80 wide, next-day starts at x = 85, y = 15.
		rdoNextDay.setLocation(rdoDayBefore.getX() + rdoDayBefore.getWidth(), rdoDayBefore.getY());
		pnlBankHolidayPayment.add(rdoNextDay);

		// The holiday panel starts 5 pixels right of the date field's right edge, read from the
		// date's bounds. The date must be located and sized before this line.
		pnlBankHolidayPayment.setLocation(dtBorrowedMoneyDay.getX() + dtBorrowedMoneyDay.getWidth() + 5, 0);
		pnlBorrowing.add(pnlBankHolidayPayment);

		// バルーン
		chkBalloon.setLangMessageID("C02904");
		chkBalloon.setSize(100, 20);
		// The balloon box sits 5 pixels right of the holiday panel's right edge, which is the
		// panel's x plus 155 given its width of 150.
		chkBalloon.setLocation(pnlBankHolidayPayment.getX() + pnlBankHolidayPayment.getWidth() + 5, 5);
		pnlBorrowing.add(chkBalloon);

		// 有担保
		chkSecurity.setLangMessageID("C11310");
		chkSecurity.setSize(100, 20);
		// The secured box shares the balloon box's x and sits 3 pixels below it. If the balloon
		// box is 20 high, this is y = 5 + 20 + 3 = 28.
		chkSecurity.setLocation(chkBalloon.getX(), chkBalloon.getY() + chkBalloon.getHeight() + 3);
		pnlBorrowing.add(chkSecurity);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The borrowing row is row 4 of pnlUp, under the four reference rows 0 to 3.
		pnlUp.add(pnlBorrowing, gridBagConstraints);

		// 通貨パネル
		pnlCurrency.setLayout(new GridBagLayout());
		pnlCurrency.setMaximumSize(new Dimension(440, 68));
		pnlCurrency.setMinimumSize(new Dimension(440, 68));
		pnlCurrency.setPreferredSize(new Dimension(440, 68));

		// 外貨・為替レートコントロール
		TGuiUtil.setComponentSize(ctrlExchange, new Dimension(440, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlCurrency.add(ctrlExchange, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The currency panel is row 5 of pnlUp, the last row of the left-top block.
		pnlUp.add(pnlCurrency, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// pnlUp is anchored north-west in row 0 of the left panel, so any spare height appears
		// below it.
		pnlOriginalPrincipalLeft.add(pnlUp, gridBagConstraints);

		// 利率条件
		pnlRateCondition.setLayout(new GridBagLayout());
		pnlRateCondition.setLangMessageID("C01042");
		// The rate condition frame is 420 wide, 20 less than the left column, and is indented 10
		// pixels when added below.
		pnlRateCondition.setMaximumSize(new Dimension(420, 220));
		pnlRateCondition.setMinimumSize(new Dimension(420, 220));
		pnlRateCondition.setPreferredSize(new Dimension(420, 220));

		// 金利・キーレート
		pnlConsumptionCalculation.setLayout(new GridBagLayout());
		pnlConsumptionCalculation.setBorder(null);
		pnlConsumptionCalculation.setMaximumSize(new Dimension(400, 30));
		pnlConsumptionCalculation.setMinimumSize(new Dimension(400, 30));
		pnlConsumptionCalculation.setPreferredSize(new Dimension(400, 30));

		// 金利
		ctrlInterest.setLabelSize(25);
		ctrlInterest.setFieldSize(90);
		ctrlInterest.setMaxLength(10);
		// Interest is entered as a positive value, starts at 0 and uses a pattern with up to six
		// decimal places, for example 1.234567.
		ctrlInterest.setNumericFormat("##.######");
		ctrlInterest.setMaxLength(8);
		ctrlInterest.setPositiveOnly(true);
		ctrlInterest.setLangMessageID("C00126");
		ctrlInterest.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlConsumptionCalculation.add(ctrlInterest, gridBagConstraints);

		// キーレート
		ctrlKeyRateDivision.setComboSize(120);
		ctrlKeyRateDivision.setLabelSize(55);
		ctrlKeyRateDivision.setLangMessageID("C11307");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlConsumptionCalculation.add(ctrlKeyRateDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		// The interest and key-rate row spans every column (REMAINDER) and rows 0 and 1, anchored
		// to the bottom of that area. The radio groups therefore start at row 2.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlRateCondition.add(pnlConsumptionCalculation, gridBagConstraints);

		// 利息区分(先払い・後払い)
		pnlRateDivision.setLayout(new GridBagLayout());
		pnlRateDivision.setLangMessageID("C01041");
		pnlRateDivision.setMaximumSize(new Dimension(120, 60));
		pnlRateDivision.setMinimumSize(new Dimension(120, 60));
		pnlRateDivision.setPreferredSize(new Dimension(120, 60));

		// 先払い
		rdoPayFirst.setLangMessageID("C00498");
		rdoPayFirst.setMaximumSize(new Dimension(110, 20));
		rdoPayFirst.setMinimumSize(new Dimension(110, 20));
		rdoPayFirst.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlRateDivision.add(rdoPayFirst, gridBagConstraints);

		// Pay-first joins the group after being laid out. It is not selected, so it does not
		// compete with pay-later for the default.
		btngrpRateDivision.add(rdoPayFirst);

		// 後払い
		rdoPayLater.setLangMessageID("C00005");
		rdoPayLater.setMaximumSize(new Dimension(110, 20));
		rdoPayLater.setMinimumSize(new Dimension(110, 20));
		rdoPayLater.setPreferredSize(new Dimension(110, 20));
		// rdoPayLater is selected before it joins btngrpRateDivision. ButtonGroup.add keeps a
		// selected button selected only if the group has no selection yet. That holds here because
		// rdoPayFirst was never selected, so pay-later becomes the group's default. Selecting
		// pay-first first would unselect pay-later on add.
		rdoPayLater.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlRateDivision.add(rdoPayLater, gridBagConstraints);

		btngrpRateDivision.add(rdoPayLater);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Row 2 of the rate frame holds interest timing in column 0 and day basis in column 1. Row
		// 3 holds rounding, rate type and interest calculation in columns 0 to 2.
		pnlRateCondition.add(pnlRateDivision, gridBagConstraints);

		// 基準日数
		pnlNumberOfStandardDays.setLayout(new GridBagLayout());
		pnlNumberOfStandardDays.setLangMessageID("C01039");
		pnlNumberOfStandardDays.setMaximumSize(new Dimension(120, 60));
		pnlNumberOfStandardDays.setMinimumSize(new Dimension(120, 60));
		pnlNumberOfStandardDays.setPreferredSize(new Dimension(120, 60));

		// 365日
		rdo365.setLangMessageID("C02897");
		rdo365.setMaximumSize(new Dimension(110, 20));
		rdo365.setMinimumSize(new Dimension(110, 20));
		rdo365.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlNumberOfStandardDays.add(rdo365, gridBagConstraints);

		btngrpNumberOfStandardDays.add(rdo365);

		// 360日
		rdo360.setLangMessageID("C02898");
		rdo360.setMaximumSize(new Dimension(110, 20));
		rdo360.setMinimumSize(new Dimension(110, 20));
		rdo360.setPreferredSize(new Dimension(110, 20));
		// Same ordering rule as pay-later: 360 is selected before joining the group, and 365 is
		// unselected, so the group adopts 360 as its default. Reordering these steps can leave a
		// different default.
		rdo360.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlNumberOfStandardDays.add(rdo360, gridBagConstraints);

		btngrpNumberOfStandardDays.add(rdo360);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlRateCondition.add(pnlNumberOfStandardDays, gridBagConstraints);

		// 端数処理
		pnlRoundingOff.setLayout(new GridBagLayout());
		pnlRoundingOff.setLangMessageID("C01238");
		pnlRoundingOff.setMaximumSize(new Dimension(120, 90));
		pnlRoundingOff.setMinimumSize(new Dimension(120, 90));
		pnlRoundingOff.setPreferredSize(new Dimension(120, 90));

		// 切り捨て
		btngrpRoundingOff.add(rdoRoundDown);
		btngrpRoundingOff.add(rdoRoundUp);
		// All three rounding radios join the group before any is selected, so selecting round-down
		// next clears the others directly.
		btngrpRoundingOff.add(rdoHalfAdjust);

		rdoRoundDown.setLangMessageID("C01207");
		rdoRoundDown.setMaximumSize(new Dimension(110, 20));
		rdoRoundDown.setMinimumSize(new Dimension(110, 20));
		rdoRoundDown.setPreferredSize(new Dimension(110, 20));
		// Round down is the starting rounding mode.
		rdoRoundDown.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlRoundingOff.add(rdoRoundDown, gridBagConstraints);

		// 切り上げ
		rdoRoundUp.setLangMessageID("C01208");
		rdoRoundUp.setMaximumSize(new Dimension(110, 20));
		rdoRoundUp.setMinimumSize(new Dimension(110, 20));
		rdoRoundUp.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlRoundingOff.add(rdoRoundUp, gridBagConstraints);

		// 四捨五入
		rdoHalfAdjust.setLangMessageID("C00215");
		rdoHalfAdjust.setMaximumSize(new Dimension(110, 20));
		rdoHalfAdjust.setMinimumSize(new Dimension(110, 20));
		rdoHalfAdjust.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlRoundingOff.add(rdoHalfAdjust, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlRateCondition.add(pnlRoundingOff, gridBagConstraints);

		// 利率条件
		pnlSubRateCondition.setLayout(new GridBagLayout());
		pnlSubRateCondition.setLangMessageID("C01042");
		pnlSubRateCondition.setMaximumSize(new Dimension(120, 90));
		pnlSubRateCondition.setMinimumSize(new Dimension(120, 90));
		pnlSubRateCondition.setPreferredSize(new Dimension(120, 90));

		// 固定
		btngrpRateCondition.add(rdoFixation);
		btngrpRateCondition.add(rdoChange);
		// All three rate-type radios are grouped up front, so the variable-rate default set below
		// is the only selection.
		btngrpRateCondition.add(rdoInterestRateChoice);
		rdoFixation.setLangMessageID("C02875");
		rdoFixation.setMaximumSize(new Dimension(110, 20));
		rdoFixation.setMinimumSize(new Dimension(110, 20));
		rdoFixation.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSubRateCondition.add(rdoFixation, gridBagConstraints);

		// 変動
		rdoChange.setLangMessageID("C02874");
		rdoChange.setMaximumSize(new Dimension(110, 20));
		rdoChange.setMinimumSize(new Dimension(110, 20));
		rdoChange.setPreferredSize(new Dimension(110, 20));
		// Variable is the starting rate type.
		rdoChange.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSubRateCondition.add(rdoChange, gridBagConstraints);

		// 各期利率選択型
		rdoInterestRateChoice.setLangMessageID("C02873");
		rdoInterestRateChoice.setMaximumSize(new Dimension(110, 20));
		rdoInterestRateChoice.setMinimumSize(new Dimension(110, 20));
		rdoInterestRateChoice.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSubRateCondition.add(rdoInterestRateChoice, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlRateCondition.add(pnlSubRateCondition, gridBagConstraints);

		// 利息計算
		pnlInterestComputation.setLayout(new GridBagLayout());
		pnlInterestComputation.setLangMessageID("C02886");
		pnlInterestComputation.setMaximumSize(new Dimension(140, 90));
		pnlInterestComputation.setMinimumSize(new Dimension(140, 90));
		pnlInterestComputation.setPreferredSize(new Dimension(140, 90));

		btngrpInterestComputation.add(rdoBothEnds);
		btngrpInterestComputation.add(rdoOneStart);
		// The three interest-calculation radios share one group; selecting one clears the other
		// two.
		btngrpInterestComputation.add(rdoOneEnd);
		rdoBothEnds.setLangMessageID("C02888");
		rdoBothEnds.setMaximumSize(new Dimension(130, 20));
		rdoBothEnds.setMinimumSize(new Dimension(130, 20));
		rdoBothEnds.setPreferredSize(new Dimension(130, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlInterestComputation.add(rdoBothEnds, gridBagConstraints);

		rdoOneStart.setLangMessageID("C11303");
		rdoOneStart.setMaximumSize(new Dimension(130, 20));
		rdoOneStart.setMinimumSize(new Dimension(130, 20));
		rdoOneStart.setPreferredSize(new Dimension(130, 20));
		// This option is the starting interest-calculation choice.
		rdoOneStart.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlInterestComputation.add(rdoOneStart, gridBagConstraints);

		rdoOneEnd.setLangMessageID("C11302");
		rdoOneEnd.setMaximumSize(new Dimension(130, 20));
		rdoOneEnd.setMinimumSize(new Dimension(130, 20));
		rdoOneEnd.setPreferredSize(new Dimension(130, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlInterestComputation.add(rdoOneEnd, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlRateCondition.add(pnlInterestComputation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The rate frame sits in row 1 of the left column under pnlUp, indented 10 pixels.
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlOriginalPrincipalLeft.add(pnlRateCondition, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// A gridheight of 0 is the value of GridBagConstraints.REMAINDER. The left panel spans
		// every row of pnlSubOriginalPrincipal down to the last one, so it stays beside the
		// management, repayment and bottom panels in column 2.
		gridBagConstraints.gridheight = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSubOriginalPrincipal.add(pnlOriginalPrincipalLeft, gridBagConstraints);

		// 元本返済方法
		pnlRepaymentMethod.setLayout(new GridBagLayout());
		pnlRepaymentMethod.setLangMessageID("C01312");
		pnlRepaymentMethod.setMaximumSize(new Dimension(410, 60));
		pnlRepaymentMethod.setMinimumSize(new Dimension(410, 60));
		pnlRepaymentMethod.setPreferredSize(new Dimension(410, 60));

		btngrpRepaymentMethod.add(rdoCapitalEquality);
		btngrpRepaymentMethod.add(rdoExpiration);
		btngrpRepaymentMethod.add(rdoPrincipalAndInterestEquality);
		// The four repayment methods share one group; the first one selected below is the default.
		btngrpRepaymentMethod.add(rdoEtc);

		// 元金均等
		rdoCapitalEquality.setLangMessageID("C02860");
		TGuiUtil.setComponentSize(rdoCapitalEquality, new Dimension(100, 50));
		// Capital-equal repayment is the starting method.
		rdoCapitalEquality.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlRepaymentMethod.add(rdoCapitalEquality, gridBagConstraints);

		// 満期一括
		rdoExpiration.setLangMessageID("C02861");
		TGuiUtil.setComponentSize(rdoExpiration, new Dimension(120, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlRepaymentMethod.add(rdoExpiration, gridBagConstraints);

		// 元利均等
		rdoPrincipalAndInterestEquality.setLangMessageID("C02862");
		TGuiUtil.setComponentSize(rdoPrincipalAndInterestEquality, new Dimension(120, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlRepaymentMethod.add(rdoPrincipalAndInterestEquality, gridBagConstraints);
		rdoEtc.setLangMessageID("C00338");
		// The four repayment radios are 100 + 120 + 120 + 60 = 400 pixels wide in total, which
		// fits the 410 pixel panel.
		TGuiUtil.setComponentSize(rdoEtc, new Dimension(60, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlRepaymentMethod.add(rdoEtc, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 10);
		// Repayment method is row 1 of column 2, under the management block. The 10 pixel right
		// inset keeps it off the sub panel's right edge.
		pnlSubOriginalPrincipal.add(pnlRepaymentMethod, gridBagConstraints);

		// 下
		pnlBottom.setLayout(new GridBagLayout());
		pnlBottom.setMaximumSize(new Dimension(410, 260));
		pnlBottom.setMinimumSize(new Dimension(410, 260));
		// pnlBottom stacks the refund frame over the interest-payment frame in a fixed 410 x 260.
		pnlBottom.setPreferredSize(new Dimension(410, 260));

		// 返済
		pnlRefund.setLayout(new GridBagLayout());
		pnlRefund.setLangMessageID("C00483");
		pnlRefund.setMaximumSize(new Dimension(410, 150));
		pnlRefund.setMinimumSize(new Dimension(410, 150));
		pnlRefund.setPreferredSize(new Dimension(410, 150));

		// 単位
		ctrlReturnUnitDivision.setComboSize(80);
		ctrlReturnUnitDivision.setLabelSize(75);
		ctrlReturnUnitDivision.setLangMessageID("C02903");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 0, 0);
		// The refund grid: row 0 holds unit, period start and period end; row 1 holds cycle and
		// first refund; rows 2 and 3 hold the later and final refund amounts.
		pnlRefund.add(ctrlReturnUnitDivision, gridBagConstraints);

		// 返済期間
		dtReturnPeriodBegin.setLabelSize(60);
		dtReturnPeriodBegin.setLangMessageID("C02864");
		dtReturnPeriodBegin.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlRefund.add(dtReturnPeriodBegin, gridBagConstraints);

		dtReturnPeriodEnd.setLabelSize(15);
		dtReturnPeriodEnd.setLangMessageID("C01333");
		dtReturnPeriodEnd.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlRefund.add(dtReturnPeriodEnd, gridBagConstraints);

		// 周期
		ctrlReturnCycle.setFieldSize(40);
		ctrlReturnCycle.setMaxLength(2);
		ctrlReturnCycle.setLabelSize(75);
		ctrlReturnCycle.setLangMessageID("C02692");
		// The repayment cycle is two digits, positive only, and starts at 1.
		ctrlReturnCycle.setValue("1");
		ctrlReturnCycle.setNumericFormat("##");
		ctrlReturnCycle.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlRefund.add(ctrlReturnCycle, gridBagConstraints);
		ctrlNo1Refundment.setLabelSize(80);
		ctrlNo1Refundment.setMaxLength(17);
		ctrlNo1Refundment.setNumericFormat("#,##0");
		ctrlNo1Refundment.setPositiveOnly(true);
		ctrlNo1Refundment.setLangMessageID("C02866");
		// Refund amounts start at 0, allow no negatives and use a thousands-grouped integer
		// pattern, so 1234567 shows as 1,234,567.
		ctrlNo1Refundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlRefund.add(ctrlNo1Refundment, gridBagConstraints);

		ctrlAfter2TimesRefundment.setLabelSize(100);
		ctrlAfter2TimesRefundment.setMaxLength(17);
		ctrlAfter2TimesRefundment.setNumericFormat("#,##0");
		ctrlAfter2TimesRefundment.setPositiveOnly(true);
		ctrlAfter2TimesRefundment.setLangMessageID("C02867");
		ctrlAfter2TimesRefundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The -20 left inset offsets this field's label, which is 20 pixels wider (100 against 80)
		// than the labels on the rows above and below.
		gridBagConstraints.insets = new Insets(7, -20, 0, 0);
		pnlRefund.add(ctrlAfter2TimesRefundment, gridBagConstraints);

		ctrlLastInningRefundment.setLabelSize(80);
		ctrlLastInningRefundment.setMaxLength(17);
		ctrlLastInningRefundment.setNumericFormat("#,##0");
		ctrlLastInningRefundment.setPositiveOnly(true);
		ctrlLastInningRefundment.setLangMessageID("C02868");
		ctrlLastInningRefundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlRefund.add(ctrlLastInningRefundment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 5 pixel bottom inset separates the refund frame from the interest-payment frame
		// below it.
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlBottom.add(pnlRefund, gridBagConstraints);

		// 金利支払い
		pnlInterestPayment.setLayout(new GridBagLayout());
		pnlInterestPayment.setLangMessageID("C02869");
		pnlInterestPayment.setMaximumSize(new Dimension(410, 80));
		pnlInterestPayment.setMinimumSize(new Dimension(410, 80));
		pnlInterestPayment.setPreferredSize(new Dimension(410, 80));

		// 単位
		ctrlInterestUnitDivision.setComboSize(80);
		ctrlInterestUnitDivision.setLabelSize(75);
		ctrlInterestUnitDivision.setLangMessageID("C02902");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlInterestPayment.add(ctrlInterestUnitDivision, gridBagConstraints);

		// 期間
		dtInterestPeriodBegin.setLabelSize(60);
		dtInterestPeriodBegin.setLangMessageID("C01917");
		dtInterestPeriodBegin.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlInterestPayment.add(dtInterestPeriodBegin, gridBagConstraints);

		dtInterestPeriodEnd.setLabelSize(15);
		dtInterestPeriodEnd.setLangMessageID("C01333");
		dtInterestPeriodEnd.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlInterestPayment.add(dtInterestPeriodEnd, gridBagConstraints);

		// 周期
		ctrlInterestCycle.setFieldSize(40);
		ctrlInterestCycle.setMaxLength(2);
		ctrlInterestCycle.setLabelSize(75);
		ctrlInterestCycle.setLangMessageID("C02872");
		// The interest cycle starts at 1 and has the same two-digit, positive-only limits as the
		// repayment cycle.
		ctrlInterestCycle.setValue("1");
		ctrlInterestCycle.setNumericFormat("##");
		ctrlInterestCycle.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlInterestPayment.add(ctrlInterestCycle, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		// Interest payment is row 1 of pnlBottom, directly under the refund frame.
		pnlBottom.add(pnlInterestPayment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		// The bottom block is row 2 of column 2 and is anchored north-west, so it hugs the
		// repayment method above.
		pnlSubOriginalPrincipal.add(pnlBottom, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The whole sub panel sits in row 0 of the principal tab. The footer added next takes row
		// 1.
		pnlOriginalPrincipal.add(pnlSubOriginalPrincipal, gridBagConstraints);

		// フッター
		pnlOriginalPrincipalFooter.setLayout(new java.awt.GridBagLayout());
		// The footer asks for no space at all. Its only purpose is to absorb leftover room through
		// the weights in its constraints below.
		pnlOriginalPrincipalFooter.setMaximumSize(new java.awt.Dimension(0, 0));
		pnlOriginalPrincipalFooter.setMinimumSize(new java.awt.Dimension(0, 0));
		pnlOriginalPrincipalFooter.setPreferredSize(new java.awt.Dimension(0, 0));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Weight 1 on both axes hands all extra width and height to this empty cell. Without it,
		// GridBagLayout would centre the fixed-size content block in the tab instead of keeping it
		// top-left.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlOriginalPrincipal.add(pnlOriginalPrincipalFooter, gridBagConstraints);

		// 原本内訳タブ
		pnlSwapBorrowedMoney.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoney.setMaximumSize(new Dimension(795, 480));
		pnlSwapBorrowedMoney.setMinimumSize(new Dimension(795, 480));
		// The principal detail tab has the same fixed 795 x 480 size as the principal tab.
		pnlSwapBorrowedMoney.setPreferredSize(new Dimension(795, 480));

		// 内訳画面
		pnlOut.setLayout(new GridBagLayout());
		pnlOut.setMaximumSize(new Dimension(850, 90));
		pnlOut.setMinimumSize(new Dimension(850, 90));
		// The button strip of the detail tab has a fixed height of 90.
		pnlOut.setPreferredSize(new Dimension(850, 90));

		// 修正
		pnlModify.setLangMessageID("");
		pnlModify.setLayout(new GridBagLayout());
		pnlModify.setBorder(BorderFactory.createTitledBorder(""));
		pnlModify.setMaximumSize(new Dimension(500, 70));
		pnlModify.setMinimumSize(new Dimension(500, 70));
		// The modify group is 500 x 70 with an empty titled border.
		pnlModify.setPreferredSize(new Dimension(500, 70));

		// 開始・終了
		ctrlModificationObejctNoBegin.setLangMessageID("C01142");
		ctrlModificationObejctNoBegin.setLabelSize(65);
		ctrlModificationObejctNoBegin.setFieldSize(40);
		ctrlModificationObejctNoBegin.setMaxLength(4);
		ctrlModificationObejctNoBegin.setNumericFormat("####");
		ctrlModificationObejctNoBegin.setPositiveOnly(true);
		// Start and end are at most four digits, positive only, and both start at 1, which names a
		// one-row range.
		ctrlModificationObejctNoBegin.setValue("1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlModify.add(ctrlModificationObejctNoBegin, gridBagConstraints);
		ctrlModificationObejctNoEnd.setLangMessageID("C01333");
		ctrlModificationObejctNoEnd.setLabelSize(15);
		ctrlModificationObejctNoEnd.setFieldSize(40);
		ctrlModificationObejctNoEnd.setMaxLength(4);
		ctrlModificationObejctNoEnd.setNumericFormat("####");
		ctrlModificationObejctNoEnd.setPositiveOnly(true);
		ctrlModificationObejctNoEnd.setValue("1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlModify.add(ctrlModificationObejctNoEnd, gridBagConstraints);

		// 修正利率
		ctrlRevisionInterestRate.setLangMessageID("C02876");
		ctrlRevisionInterestRate.setLabelSize(100);
		ctrlRevisionInterestRate.setFieldSize(100);
		ctrlRevisionInterestRate.setMaxLength(10);
		ctrlRevisionInterestRate.setNumericFormat("##.######");
		ctrlRevisionInterestRate.setMaxLength(8);
		ctrlRevisionInterestRate.setPositiveOnly(true);
		// The revised rate starts at 0 and allows up to six decimal places, like the main interest
		// field.
		ctrlRevisionInterestRate.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlModify.add(ctrlRevisionInterestRate, gridBagConstraints);

		// ボタン:利率反映
		btnBreakDownInterestRateReflection.setLangMessageID("C02878");
		btnBreakDownInterestRateReflection.setMaximumSize(new Dimension(110, 20));
		btnBreakDownInterestRateReflection.setMinimumSize(new Dimension(110, 20));
		btnBreakDownInterestRateReflection.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		pnlModify.add(btnBreakDownInterestRateReflection, gridBagConstraints);

		// 修正元本返済額
		ctrlRevisionCapitalReturn.setLangMessageID("C02879");
		ctrlRevisionCapitalReturn.setLabelSize(120);
		ctrlRevisionCapitalReturn.setFieldSize(100);
		ctrlRevisionCapitalReturn.setMaxLength(17);
		// The revised principal repayment allows four decimal places, unlike the refund fields,
		// which take whole amounts.
		ctrlRevisionCapitalReturn.setNumericFormat("#,###,###,###,###.####");
		ctrlRevisionCapitalReturn.setPositiveOnly(true);
		ctrlRevisionCapitalReturn.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// REMAINDER makes the revised principal field span the rest of row 1. The 35 pixel left
		// inset shifts it right under the row-0 fields.
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.insets = new Insets(0, 35, 0, 0);
		pnlModify.add(ctrlRevisionCapitalReturn, gridBagConstraints);

		// ボタン：元本反映
		btnBreakDownCapitalReflection.setLangMessageID("C02877");
		btnBreakDownCapitalReflection.setMaximumSize(new Dimension(110, 20));
		btnBreakDownCapitalReflection.setMinimumSize(new Dimension(110, 20));
		btnBreakDownCapitalReflection.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlModify.add(btnBreakDownCapitalReflection, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// gridheight REMAINDER lets the modify group span both button rows of pnlOut, to the left
		// of the button block.
		gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlOut.add(pnlModify, gridBagConstraints);

		// ボタン:内訳行リセット
		btnBreakDownDetailsReset.setLangMessageID("C00193");
		btnBreakDownDetailsReset.setMaximumSize(new Dimension(110, 20));
		btnBreakDownDetailsReset.setMinimumSize(new Dimension(110, 20));
		btnBreakDownDetailsReset.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		// The buttons form a 2 x 3 block: reset and recompute in column 1, add and delete in
		// column 2, delete-all and confirm in column 3. The top row carries a 10 pixel top inset.
		pnlOut.add(btnBreakDownDetailsReset, gridBagConstraints);

		// ボタン:再計算
		btnBreakDownDetailsRecomputation.setLangMessageID("C11308");
		btnBreakDownDetailsRecomputation.setMaximumSize(new Dimension(110, 20));
		btnBreakDownDetailsRecomputation.setMinimumSize(new Dimension(110, 20));
		btnBreakDownDetailsRecomputation.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlOut.add(btnBreakDownDetailsRecomputation, gridBagConstraints);

		// ボタン:一件追加
		btnBreakDownLightTrivialActAddition.setLangMessageID("C01073");
		btnBreakDownLightTrivialActAddition.setMaximumSize(new Dimension(110, 20));
		btnBreakDownLightTrivialActAddition.setMinimumSize(new Dimension(110, 20));
		btnBreakDownLightTrivialActAddition.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlOut.add(btnBreakDownLightTrivialActAddition, gridBagConstraints);

		// ボタン:一件削除
		btnBreakDownLightTrivialActDeletion.setLangMessageID("C01071");
		btnBreakDownLightTrivialActDeletion.setMaximumSize(new Dimension(110, 20));
		btnBreakDownLightTrivialActDeletion.setMinimumSize(new Dimension(110, 20));
		btnBreakDownLightTrivialActDeletion.setPreferredSize(new Dimension(110, 20));
		// The single-row delete button starts disabled.
		btnBreakDownLightTrivialActDeletion.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlOut.add(btnBreakDownLightTrivialActDeletion, gridBagConstraints);

		// ボタン:全内訳削除
		btnBreakDownAllDetailsDeletion.setLangMessageID("C11309");
		btnBreakDownAllDetailsDeletion.setMaximumSize(new Dimension(110, 20));
		btnBreakDownAllDetailsDeletion.setMinimumSize(new Dimension(110, 20));
		btnBreakDownAllDetailsDeletion.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlOut.add(btnBreakDownAllDetailsDeletion, gridBagConstraints);

		// ボタン:内訳確定
		btnBreakDownDetailsDecision.setLangMessageID("C01019");
		btnBreakDownDetailsDecision.setMaximumSize(new Dimension(110, 20));
		btnBreakDownDetailsDecision.setMinimumSize(new Dimension(110, 20));
		btnBreakDownDetailsDecision.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlOut.add(btnBreakDownDetailsDecision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The button strip goes in column 1. Column 0 is empty and takes no width, so the strip
		// still sits at the left edge.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapBorrowedMoney.add(pnlOut, gridBagConstraints);

		// 内訳パネル
		pnlDetails.setLayout(new BoxLayout(pnlDetails, BoxLayout.X_AXIS));
		// The panel's own maximum size is ignored under the fill BOTH set below. Inside it,
		// BoxLayout lays out the single spreadsheet along the X axis.
		pnlDetails.setMaximumSize(new Dimension(795, 412));
		pnlDetails.setMinimumSize(new Dimension(795, 412));
		pnlDetails.setPreferredSize(new Dimension(795, 412));

		// SS : 原本内訳
		ssPrincipalDtl.setRowLabelDisplay(false);
		pnlDetails.add(ssPrincipalDtl);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// Only this cell has weight, so the spreadsheet panel grows with the tab while the button
		// strip above keeps its 90 pixel height.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoney.add(pnlDetails, gridBagConstraints);

		// 振替借入
		// 明細パネル
		pnlSwapBorrowedMoneyDetails.setLayout(new GridBagLayout());

		// 非表示の伝票番号・伝票日付
		DenNoSwapB = new TTextField();
		// Hiding the field before adding it has the same effect as hiding it afterwards:
		// GridBagLayout never lays out an invisible child.
		DenNoSwapB.setVisible(false);
		DenNoSwapB.setValue(null);
		pnlSwapBorrowedMoneyDetails.add(DenNoSwapB);

		DenDateSwapB = new TPopupCalendar();
		DenDateSwapB.setVisible(false);
		DenDateSwapB.setValue(null);
		pnlSwapBorrowedMoneyDetails.add(DenDateSwapB);

		// subパネル
		pnlSwapBorrowedMoneyDetailsSub.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyDetailsSub.setMaximumSize(new Dimension(850, 480));
		pnlSwapBorrowedMoneyDetailsSub.setMinimumSize(new Dimension(850, 480));
		// The swap-borrowing sub panel matches the principal sub panel's 850 x 480.
		pnlSwapBorrowedMoneyDetailsSub.setPreferredSize(new Dimension(850, 480));

		// 管理パネル
		pnlSwapBorrowedMoneyManagement.setLayout(null);
		pnlSwapBorrowedMoneyManagement.setMaximumSize(new Dimension(400, 180));
		pnlSwapBorrowedMoneyManagement.setMinimumSize(new Dimension(400, 180));
		// Same absolute stacking as the principal management panel: fixed 400 x 180, no layout
		// manager.
		pnlSwapBorrowedMoneyManagement.setPreferredSize(new Dimension(400, 180));

		ctrlSwapBorrowedMoneyManagement1Code.btn.setSize(20, 85);
		ctrlSwapBorrowedMoneyManagement1Code.code.setSize(20, 75);
		ctrlSwapBorrowedMoneyManagement1Code.code.setMaxLength(10);
		ctrlSwapBorrowedMoneyManagement1Code.name.setSize(20, 225);
		// The first swap-borrowing reference sits 5 pixels from the top; the others follow below
		// it.
		ctrlSwapBorrowedMoneyManagement1Code.setLocation(0, 5);
		pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement1Code);

		ctrlSwapBorrowedMoneyManagement2Code.btn.setSize(20, 85);
		ctrlSwapBorrowedMoneyManagement2Code.code.setSize(20, 75);
		ctrlSwapBorrowedMoneyManagement2Code.code.setMaxLength(10);
		ctrlSwapBorrowedMoneyManagement2Code.name.setSize(20, 225);
		ctrlSwapBorrowedMoneyManagement2Code.setLocation(ctrlSwapBorrowedMoneyManagement1Code.getX(),
			ctrlSwapBorrowedMoneyManagement1Code.getY() + ctrlSwapBorrowedMoneyManagement1Code.getHeight() + 5);
		pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement2Code);

		ctrlSwapBorrowedMoneyManagement3Code.btn.setSize(20, 85);
		ctrlSwapBorrowedMoneyManagement3Code.code.setSize(20, 75);
		ctrlSwapBorrowedMoneyManagement3Code.code.setMaxLength(10);
		ctrlSwapBorrowedMoneyManagement3Code.name.setSize(20, 225);
		ctrlSwapBorrowedMoneyManagement3Code.setLocation(ctrlSwapBorrowedMoneyManagement2Code.getX(),
			ctrlSwapBorrowedMoneyManagement2Code.getY() + ctrlSwapBorrowedMoneyManagement2Code.getHeight() + 5);
		pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement3Code);

		ctrlSwapBorrowedMoneyManagement4Code.btn.setSize(20, 85);
		ctrlSwapBorrowedMoneyManagement4Code.code.setSize(20, 75);
		ctrlSwapBorrowedMoneyManagement4Code.code.setMaxLength(10);
		ctrlSwapBorrowedMoneyManagement4Code.name.setSize(20, 225);
		ctrlSwapBorrowedMoneyManagement4Code.setLocation(ctrlSwapBorrowedMoneyManagement3Code.getX(),
			ctrlSwapBorrowedMoneyManagement3Code.getY() + ctrlSwapBorrowedMoneyManagement3Code.getHeight() + 5);
		pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement4Code);

		ctrlSwapBorrowedMoneyManagement5Code.btn.setSize(20, 85);
		ctrlSwapBorrowedMoneyManagement5Code.code.setSize(20, 75);
		ctrlSwapBorrowedMoneyManagement5Code.code.setMaxLength(10);
		ctrlSwapBorrowedMoneyManagement5Code.name.setSize(20, 225);
		ctrlSwapBorrowedMoneyManagement5Code.setLocation(ctrlSwapBorrowedMoneyManagement4Code.getX(),
			ctrlSwapBorrowedMoneyManagement4Code.getY() + ctrlSwapBorrowedMoneyManagement4Code.getHeight() + 5);
		pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement5Code);

		ctrlSwapBorrowedMoneyManagement6Code.btn.setSize(20, 85);
		ctrlSwapBorrowedMoneyManagement6Code.code.setSize(20, 75);
		ctrlSwapBorrowedMoneyManagement6Code.code.setMaxLength(10);
		ctrlSwapBorrowedMoneyManagement6Code.name.setSize(20, 225);
		ctrlSwapBorrowedMoneyManagement6Code.setLocation(ctrlSwapBorrowedMoneyManagement5Code.getX(),
			ctrlSwapBorrowedMoneyManagement5Code.getY() + ctrlSwapBorrowedMoneyManagement5Code.getHeight() + 5);
		pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement6Code);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The management block takes column 2, row 0, as in the principal tab.
		pnlSwapBorrowedMoneyDetailsSub.add(pnlSwapBorrowedMoneyManagement, gridBagConstraints);

		pnlSwapBorrowedMoneyRepaymentMethodLeft.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyRepaymentMethodLeft.setBorder(null);
		pnlSwapBorrowedMoneyRepaymentMethodLeft.setMaximumSize(new Dimension(440, 480));
		pnlSwapBorrowedMoneyRepaymentMethodLeft.setMinimumSize(new Dimension(440, 480));
		pnlSwapBorrowedMoneyRepaymentMethodLeft.setPreferredSize(new Dimension(440, 480));

		// 左上パネル
		pnlSwapBorrowedMoneyUp.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyUp.setMaximumSize(new Dimension(440, 230));
		pnlSwapBorrowedMoneyUp.setMinimumSize(new Dimension(440, 230));
		pnlSwapBorrowedMoneyUp.setPreferredSize(new Dimension(440, 230));

		// 借入先
		ctrSwapBorrowedMoneyBorrowingCustomer.btn.setSize(20, 85);
		ctrSwapBorrowedMoneyBorrowingCustomer.code.setSize(20, 75);
		ctrSwapBorrowedMoneyBorrowingCustomer.code.setMaxLength(10);
		ctrSwapBorrowedMoneyBorrowingCustomer.name.setSize(20, 210);
		ctrSwapBorrowedMoneyBorrowingCustomer.btn.setLangMessageID("C02690");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		// The four swap-borrowing references stack one per row (REMAINDER) with a 10 pixel indent.
		pnlSwapBorrowedMoneyUp.add(ctrSwapBorrowedMoneyBorrowingCustomer, gridBagConstraints);

		// 使途コントロール
		ctrlSwapBorrowedMoenyPurpose.btn.setSize(20, 85);
		ctrlSwapBorrowedMoenyPurpose.code.setSize(20, 40);
		// The swap-borrowing purpose code is limited to 3 characters and is sized at 35 x 20
		// below.
		ctrlSwapBorrowedMoenyPurpose.code.setMaxLength(3);
		ctrlSwapBorrowedMoenyPurpose.name.setSize(20, 215);
		TGuiUtil.setComponentSize(ctrlSwapBorrowedMoenyPurpose.code, new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSwapBorrowedMoneyUp.add(ctrlSwapBorrowedMoenyPurpose, gridBagConstraints);

		// 振込先口座
		ctrlSwapBorrowedMoneyBankAccount.btn.setSize(20, 85);
		ctrlSwapBorrowedMoneyBankAccount.code.setSize(20, 75);
		ctrlSwapBorrowedMoneyBankAccount.btn.setLangMessageID("C00857");
		ctrlSwapBorrowedMoneyBankAccount.code.setMaxLength(10);
		ctrlSwapBorrowedMoneyBankAccount.name.setSize(20, 210);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSwapBorrowedMoneyUp.add(ctrlSwapBorrowedMoneyBankAccount, gridBagConstraints);

		// 充当部門
		ctrlSwapBorrowedMoneyAppropriatingDepartment.btn.setSize(20, 85);
		ctrlSwapBorrowedMoneyAppropriatingDepartment.code.setSize(20, 75);
		ctrlSwapBorrowedMoneyAppropriatingDepartment.btn.setLangMessageID("C00863");
		ctrlSwapBorrowedMoneyAppropriatingDepartment.code.setMaxLength(10);
		ctrlSwapBorrowedMoneyAppropriatingDepartment.name.setSize(20, 210);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSwapBorrowedMoneyUp.add(ctrlSwapBorrowedMoneyAppropriatingDepartment, gridBagConstraints);

		// 借入日
		pnlSwapBorrowedMoneyBorrowing.setLayout(null);
		// Null-layout row: date, holiday panel and checkboxes are placed from each other's bounds.
		pnlSwapBorrowedMoneyBorrowing.setMaximumSize(new Dimension(440, 45));
		pnlSwapBorrowedMoneyBorrowing.setMinimumSize(new Dimension(440, 45));
		pnlSwapBorrowedMoneyBorrowing.setPreferredSize(new Dimension(440, 45));

		dtSwapBorrowedMoneyBorrowedMoneyday.setLabelSize(80);
		dtSwapBorrowedMoneyBorrowedMoneyday.setLangMessageID("C02815");
		dtSwapBorrowedMoneyBorrowedMoneyday.setValue(null);
		dtSwapBorrowedMoneyBorrowedMoneyday.setLocation(0, 10);
		pnlSwapBorrowedMoneyBorrowing.add(dtSwapBorrowedMoneyBorrowedMoneyday);

		// 銀行休日支払パネル
		pnlSwapBorrowedMoneyBankHolidayPayment.setLayout(null);
		pnlSwapBorrowedMoneyBankHolidayPayment.setLangMessageID("C01045");
		// An explicit size is required under the null layout before this panel's right edge is
		// used for the balloon box.
		pnlSwapBorrowedMoneyBankHolidayPayment.setSize(150, 40);

		// 前日・次営業日
		btngrpSwapBorrowedMoneyBankHolidayPayment.add(rdoSwapBorrowedMoneyDayBefore);
		btngrpSwapBorrowedMoneyBankHolidayPayment.add(rdoSwapBorrowedMoneyNextDay);
		rdoSwapBorrowedMoneyDayBefore.setLangMessageID("C00322");
		rdoSwapBorrowedMoneyDayBefore.setSize(80, 20);
		rdoSwapBorrowedMoneyDayBefore.setLocation(5, 15);
		pnlSwapBorrowedMoneyBankHolidayPayment.add(rdoSwapBorrowedMoneyDayBefore);
		rdoSwapBorrowedMoneyNextDay.setLangMessageID("C01327");
		rdoSwapBorrowedMoneyNextDay.setSelected(true); // 次営業日を選択状態にする
		rdoSwapBorrowedMoneyNextDay.setSize(65, 20);
		// Next-day follows day-before at x = 5 + 80 = 85 on the same line.
		rdoSwapBorrowedMoneyNextDay.setLocation(rdoSwapBorrowedMoneyDayBefore.getX()
			+ rdoSwapBorrowedMoneyDayBefore.getWidth(), rdoSwapBorrowedMoneyDayBefore.getY());
		pnlSwapBorrowedMoneyBankHolidayPayment.add(rdoSwapBorrowedMoneyNextDay);

		// Placed 5 pixels right of the swap-borrowing date's right edge; the date must already be
		// sized.
		pnlSwapBorrowedMoneyBankHolidayPayment.setLocation(dtSwapBorrowedMoneyBorrowedMoneyday.getX()
			+ dtSwapBorrowedMoneyBorrowedMoneyday.getWidth() + 5, 0);
		pnlSwapBorrowedMoneyBorrowing.add(pnlSwapBorrowedMoneyBankHolidayPayment);

		// バルーン
		chkSwapBorrowedMoneyBalloon.setLangMessageID("C02904");
		chkSwapBorrowedMoneyBalloon.setSize(100, 20);
		chkSwapBorrowedMoneyBalloon.setLocation(pnlSwapBorrowedMoneyBankHolidayPayment.getX()
			+ pnlSwapBorrowedMoneyBankHolidayPayment.getWidth() + 5, 5);
		pnlSwapBorrowedMoneyBorrowing.add(chkSwapBorrowedMoneyBalloon);

		// 有担保
		chkSwapBorrowedMoneySecurity.setLangMessageID("C11310");
		chkSwapBorrowedMoneySecurity.setSize(100, 20);
		// Under the balloon box: same x, 3 pixels below its bottom edge.
		chkSwapBorrowedMoneySecurity.setLocation(chkSwapBorrowedMoneyBalloon.getX(), chkSwapBorrowedMoneyBalloon
			.getY()
			+ chkSwapBorrowedMoneyBalloon.getHeight() + 3);
		pnlSwapBorrowedMoneyBorrowing.add(chkSwapBorrowedMoneySecurity);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// Row 4 of the swap-borrowing top block, under the four reference rows.
		pnlSwapBorrowedMoneyUp.add(pnlSwapBorrowedMoneyBorrowing, gridBagConstraints);

		// 通貨パネル
		pnlSwapBorrowedMoneyCurrency.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyCurrency.setMaximumSize(new Dimension(440, 68));
		pnlSwapBorrowedMoneyCurrency.setMinimumSize(new Dimension(440, 68));
		pnlSwapBorrowedMoneyCurrency.setPreferredSize(new Dimension(440, 68));

		// 外貨・為替レートコントロール
		TGuiUtil.setComponentSize(ctrlSwapBExchange, new Dimension(440, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyCurrency.add(ctrlSwapBExchange, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// Row 5, the last row of the swap-borrowing top block.
		pnlSwapBorrowedMoneyUp.add(pnlSwapBorrowedMoneyCurrency, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyRepaymentMethodLeft.add(pnlSwapBorrowedMoneyUp, gridBagConstraints);

		// 利率条件
		pnlSwapBorrowedMoneyRateCondition.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyRateCondition.setLangMessageID("C01042");
		pnlSwapBorrowedMoneyRateCondition.setMaximumSize(new Dimension(420, 220));
		pnlSwapBorrowedMoneyRateCondition.setMinimumSize(new Dimension(420, 220));
		pnlSwapBorrowedMoneyRateCondition.setPreferredSize(new Dimension(420, 220));

		// 金利・キーレート
		pnlSwapBorrowedMoneyConsumptionCalculation.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyConsumptionCalculation.setBorder(null);
		pnlSwapBorrowedMoneyConsumptionCalculation.setMaximumSize(new Dimension(400, 30));
		pnlSwapBorrowedMoneyConsumptionCalculation.setMinimumSize(new Dimension(400, 30));
		pnlSwapBorrowedMoneyConsumptionCalculation.setPreferredSize(new Dimension(400, 30));

		// 金利
		ctrlSwapBorrowedMoneyInterest.setLabelSize(25);
		ctrlSwapBorrowedMoneyInterest.setFieldSize(90);
		ctrlSwapBorrowedMoneyInterest.setMaxLength(10);
		ctrlSwapBorrowedMoneyInterest.setNumericFormat("##.######");
		ctrlSwapBorrowedMoneyInterest.setMaxLength(8);
		ctrlSwapBorrowedMoneyInterest.setPositiveOnly(true);
		ctrlSwapBorrowedMoneyInterest.setLangMessageID("C00126");
		// The swap-borrowing interest starts at 0, is positive only, and allows up to six
		// decimals.
		ctrlSwapBorrowedMoneyInterest.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyConsumptionCalculation.add(ctrlSwapBorrowedMoneyInterest, gridBagConstraints);

		// キーレート
		ctrlSwapBorrowedMoneyKeyRateDivision.setComboSize(120);
		ctrlSwapBorrowedMoneyKeyRateDivision.setLabelSize(55);
		ctrlSwapBorrowedMoneyKeyRateDivision.setLangMessageID("C11307");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlSwapBorrowedMoneyConsumptionCalculation.add(ctrlSwapBorrowedMoneyKeyRateDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		// Spans every column and rows 0 and 1; the radio groups begin at row 2.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyConsumptionCalculation, gridBagConstraints);

		// 利息区分(先払い・後払い)
		pnlSwapBorrowedMoneyRateDivision.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyRateDivision.setLangMessageID("C01041");
		pnlSwapBorrowedMoneyRateDivision.setMaximumSize(new Dimension(120, 60));
		pnlSwapBorrowedMoneyRateDivision.setMinimumSize(new Dimension(120, 60));
		pnlSwapBorrowedMoneyRateDivision.setPreferredSize(new Dimension(120, 60));

		// 先払い
		rdoSwapBorrowedMoneyPayFirst.setLangMessageID("C00498");
		rdoSwapBorrowedMoneyPayFirst.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyPayFirst.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyPayFirst.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyRateDivision.add(rdoSwapBorrowedMoneyPayFirst, gridBagConstraints);

		// Pay-first joins the group unselected, so it does not take the default.
		btngrpSwapBorrowedMoneyRateDivision.add(rdoSwapBorrowedMoneyPayFirst);

		// 後払い
		rdoSwapBorrowedMoneyPayLater.setLangMessageID("C00005");
		rdoSwapBorrowedMoneyPayLater.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyPayLater.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyPayLater.setPreferredSize(new Dimension(110, 20));
		// Pay-later is selected before joining the group. It keeps the selection because the group
		// has none yet.
		rdoSwapBorrowedMoneyPayLater.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyRateDivision.add(rdoSwapBorrowedMoneyPayLater, gridBagConstraints);

		btngrpSwapBorrowedMoneyRateDivision.add(rdoSwapBorrowedMoneyPayLater);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyRateDivision, gridBagConstraints);

		// 基準日数
		pnlSwapBorrowedMoneyNumberOfStandardDays.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyNumberOfStandardDays.setLangMessageID("C01039");
		pnlSwapBorrowedMoneyNumberOfStandardDays.setMaximumSize(new Dimension(120, 60));
		pnlSwapBorrowedMoneyNumberOfStandardDays.setMinimumSize(new Dimension(120, 60));
		pnlSwapBorrowedMoneyNumberOfStandardDays.setPreferredSize(new Dimension(120, 60));

		// 365日
		rdoSwapBorrowedMoney365.setLangMessageID("C02897");
		rdoSwapBorrowedMoney365.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoney365.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoney365.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyNumberOfStandardDays.add(rdoSwapBorrowedMoney365, gridBagConstraints);

		btngrpSwapBorrowedMoneyNumberOfStandardDays.add(rdoSwapBorrowedMoney365);

		// 360日
		rdoSwapBorrowedMoney360.setLangMessageID("C02898");
		rdoSwapBorrowedMoney360.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoney360.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoney360.setPreferredSize(new Dimension(110, 20));
		// 360 is selected before joining and 365 is unselected, so 360 becomes the group's
		// default.
		rdoSwapBorrowedMoney360.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyNumberOfStandardDays.add(rdoSwapBorrowedMoney360, gridBagConstraints);

		btngrpSwapBorrowedMoneyNumberOfStandardDays.add(rdoSwapBorrowedMoney360);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyNumberOfStandardDays, gridBagConstraints);

		// 端数処理
		pnlSwapBorrowedMoneyRoundingOff.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyRoundingOff.setLangMessageID("C01238");
		pnlSwapBorrowedMoneyRoundingOff.setMaximumSize(new Dimension(120, 90));
		pnlSwapBorrowedMoneyRoundingOff.setMinimumSize(new Dimension(120, 90));
		pnlSwapBorrowedMoneyRoundingOff.setPreferredSize(new Dimension(120, 90));

		// 切り捨て
		btngrpSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyRoundDown);
		btngrpSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyRoundUp);
		// All three rounding radios are grouped before round-down is selected.
		btngrpSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyHalfAdjust);

		rdoSwapBorrowedMoneyRoundDown.setLangMessageID("C01207");
		rdoSwapBorrowedMoneyRoundDown.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyRoundDown.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyRoundDown.setPreferredSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyRoundDown.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyRoundDown, gridBagConstraints);

		// 切り上げ
		rdoSwapBorrowedMoneyRoundUp.setLangMessageID("C01208");
		rdoSwapBorrowedMoneyRoundUp.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyRoundUp.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyRoundUp.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyRoundUp, gridBagConstraints);

		// 四捨五入
		rdoSwapBorrowedMoneyHalfAdjust.setLangMessageID("C00215");
		rdoSwapBorrowedMoneyHalfAdjust.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyHalfAdjust.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyHalfAdjust.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyHalfAdjust, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyRoundingOff, gridBagConstraints);

		// 利率条件
		pnlSwapBorrowedMoneySubRateCondition.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneySubRateCondition.setLangMessageID("C01042");
		pnlSwapBorrowedMoneySubRateCondition.setMaximumSize(new Dimension(120, 90));
		pnlSwapBorrowedMoneySubRateCondition.setMinimumSize(new Dimension(120, 90));
		pnlSwapBorrowedMoneySubRateCondition.setPreferredSize(new Dimension(120, 90));

		// 固定
		btngrpSwapBorrowedMoneyRateCondition.add(rdoSwapBorrowedMoneyFixation);
		btngrpSwapBorrowedMoneyRateCondition.add(rdoSwapBorrowedMoneyChange);
		// All three rate-type radios are grouped before variable is selected.
		btngrpSwapBorrowedMoneyRateCondition.add(rdoSwapBorrowedMoneyInterestRateChoice);
		rdoSwapBorrowedMoneyFixation.setLangMessageID("C02875");
		rdoSwapBorrowedMoneyFixation.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyFixation.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyFixation.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneySubRateCondition.add(rdoSwapBorrowedMoneyFixation, gridBagConstraints);

		// 変動
		rdoSwapBorrowedMoneyChange.setLangMessageID("C02874");
		rdoSwapBorrowedMoneyChange.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyChange.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyChange.setPreferredSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyChange.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneySubRateCondition.add(rdoSwapBorrowedMoneyChange, gridBagConstraints);

		// 各期利率選択型
		rdoSwapBorrowedMoneyInterestRateChoice.setLangMessageID("C02873");
		rdoSwapBorrowedMoneyInterestRateChoice.setMaximumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyInterestRateChoice.setMinimumSize(new Dimension(110, 20));
		rdoSwapBorrowedMoneyInterestRateChoice.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneySubRateCondition.add(rdoSwapBorrowedMoneyInterestRateChoice, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneySubRateCondition, gridBagConstraints);

		// 利息計算
		pnlSwapBorrowedMoneyInterestComputation.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyInterestComputation.setLangMessageID("C02886");
		pnlSwapBorrowedMoneyInterestComputation.setMaximumSize(new Dimension(140, 90));
		pnlSwapBorrowedMoneyInterestComputation.setMinimumSize(new Dimension(140, 90));
		pnlSwapBorrowedMoneyInterestComputation.setPreferredSize(new Dimension(140, 90));

		btngrpSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyBothEnds);
		btngrpSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyOneStart);
		// All three interest-calculation radios are grouped before the start-only option is
		// selected.
		btngrpSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyOneEnd);
		rdoSwapBorrowedMoneyBothEnds.setLangMessageID("C02888");
		rdoSwapBorrowedMoneyBothEnds.setMaximumSize(new Dimension(130, 20));
		rdoSwapBorrowedMoneyBothEnds.setMinimumSize(new Dimension(130, 20));
		rdoSwapBorrowedMoneyBothEnds.setPreferredSize(new Dimension(130, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyBothEnds, gridBagConstraints);

		rdoSwapBorrowedMoneyOneStart.setLangMessageID("C11303");
		rdoSwapBorrowedMoneyOneStart.setMaximumSize(new Dimension(130, 20));
		rdoSwapBorrowedMoneyOneStart.setMinimumSize(new Dimension(130, 20));
		rdoSwapBorrowedMoneyOneStart.setPreferredSize(new Dimension(130, 20));
		rdoSwapBorrowedMoneyOneStart.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyOneStart, gridBagConstraints);

		rdoSwapBorrowedMoneyOneEnd.setLangMessageID("C11302");
		rdoSwapBorrowedMoneyOneEnd.setMaximumSize(new Dimension(130, 20));
		rdoSwapBorrowedMoneyOneEnd.setMinimumSize(new Dimension(130, 20));
		rdoSwapBorrowedMoneyOneEnd.setPreferredSize(new Dimension(130, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyOneEnd, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyInterestComputation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		// The rate frame sits in row 1 of the left column, indented 10 pixels.
		pnlSwapBorrowedMoneyRepaymentMethodLeft.add(pnlSwapBorrowedMoneyRateCondition, gridBagConstraints);

		// Column 0 of this sub panel stays empty and takes no width, so the left panel in column 1
		// still sits at the left edge.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// gridheight 0 is REMAINDER: the left panel spans all rows of
		// pnlSwapBorrowedMoneyDetailsSub alongside the three panels placed in column 2.
		gridBagConstraints.gridheight = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyDetailsSub.add(pnlSwapBorrowedMoneyRepaymentMethodLeft, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// The sub panel fills row 0 of the detail tab, and the footer takes row 1.
		pnlSwapBorrowedMoneyDetails.add(pnlSwapBorrowedMoneyDetailsSub, gridBagConstraints);

		// 借入金返済方法
		pnlSwapBorrowedMoneyRepaymentMethod.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyRepaymentMethod.setLangMessageID("C01312");
		pnlSwapBorrowedMoneyRepaymentMethod.setMaximumSize(new Dimension(410, 60));
		pnlSwapBorrowedMoneyRepaymentMethod.setMinimumSize(new Dimension(410, 60));
		pnlSwapBorrowedMoneyRepaymentMethod.setPreferredSize(new Dimension(410, 60));

		btngrpSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyCapitalEquality);
		btngrpSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyExpiration);
		btngrpSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyPrincipalAndInterestEquality);
		// The four repayment radios share one group; capital-equal is selected as the default
		// below.
		btngrpSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyEtc);

		// 元金均等
		rdoSwapBorrowedMoneyCapitalEquality.setLangMessageID("C02860");
		TGuiUtil.setComponentSize(rdoSwapBorrowedMoneyCapitalEquality, new Dimension(100, 50));
		rdoSwapBorrowedMoneyCapitalEquality.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyCapitalEquality, gridBagConstraints);

		// 満期一括
		rdoSwapBorrowedMoneyExpiration.setLangMessageID("C02861");
		TGuiUtil.setComponentSize(rdoSwapBorrowedMoneyExpiration, new Dimension(120, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyExpiration, gridBagConstraints);

		// 元利均等
		rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setLangMessageID("C02862");
		TGuiUtil.setComponentSize(rdoSwapBorrowedMoneyPrincipalAndInterestEquality, new Dimension(120, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyPrincipalAndInterestEquality, gridBagConstraints);

		rdoSwapBorrowedMoneyEtc.setLangMessageID("C00338");
		TGuiUtil.setComponentSize(rdoSwapBorrowedMoneyEtc, new Dimension(60, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyEtc, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 10);
		// Repayment method is row 1 of column 2, under the management block.
		pnlSwapBorrowedMoneyDetailsSub.add(pnlSwapBorrowedMoneyRepaymentMethod, gridBagConstraints);

		// 下
		pnlSwapLoanDown.setLayout(new GridBagLayout());
		pnlSwapLoanDown.setMaximumSize(new Dimension(410, 260));
		pnlSwapLoanDown.setMinimumSize(new Dimension(410, 260));
		pnlSwapLoanDown.setPreferredSize(new Dimension(410, 260));

		// 返済
		pnlSwapBorrowedMoneyRefund.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyRefund.setLangMessageID("C00483");
		pnlSwapBorrowedMoneyRefund.setMaximumSize(new Dimension(410, 150));
		pnlSwapBorrowedMoneyRefund.setMinimumSize(new Dimension(410, 150));
		pnlSwapBorrowedMoneyRefund.setPreferredSize(new Dimension(410, 150));

		// 単位
		ctrlSwapBorrowedMoneyReturnUnitDivision.setComboSize(80);
		ctrlSwapBorrowedMoneyReturnUnitDivision.setLabelSize(75);
		ctrlSwapBorrowedMoneyReturnUnitDivision.setLangMessageID("C02903");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 0, 0);
		// Same refund grid as the principal tab: unit and period in row 0, then cycle and amounts.
		pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyReturnUnitDivision, gridBagConstraints);

		// 返済期間
		dtSwapBorrowedMoneyReturnPeriodBegin.setLabelSize(60);
		dtSwapBorrowedMoneyReturnPeriodBegin.setLangMessageID("C02864");
		dtSwapBorrowedMoneyReturnPeriodBegin.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyRefund.add(dtSwapBorrowedMoneyReturnPeriodBegin, gridBagConstraints);

		dtSwapBorrowedMoneyReturnPeriodEnd.setLabelSize(15);
		dtSwapBorrowedMoneyReturnPeriodEnd.setLangMessageID("C01333");
		dtSwapBorrowedMoneyReturnPeriodEnd.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyRefund.add(dtSwapBorrowedMoneyReturnPeriodEnd, gridBagConstraints);

		// 周期
		ctrlSwapBorrowedMoneyReturnCycle.setFieldSize(40);
		ctrlSwapBorrowedMoneyReturnCycle.setMaxLength(2);
		ctrlSwapBorrowedMoneyReturnCycle.setLabelSize(75);
		ctrlSwapBorrowedMoneyReturnCycle.setLangMessageID("C02692");
		// Two digits, positive only, starting at 1.
		ctrlSwapBorrowedMoneyReturnCycle.setValue("1");
		ctrlSwapBorrowedMoneyReturnCycle.setNumericFormat("##");
		ctrlSwapBorrowedMoneyReturnCycle.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyReturnCycle, gridBagConstraints);
		ctrlSwapBorrowedMoneyNo1Refundment.setLabelSize(80);
		ctrlSwapBorrowedMoneyNo1Refundment.setMaxLength(17);
		ctrlSwapBorrowedMoneyNo1Refundment.setNumericFormat("#,##0");
		ctrlSwapBorrowedMoneyNo1Refundment.setPositiveOnly(true);
		ctrlSwapBorrowedMoneyNo1Refundment.setLangMessageID("C02866");
		// Starts at 0 with thousands grouping and no negatives.
		ctrlSwapBorrowedMoneyNo1Refundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyNo1Refundment, gridBagConstraints);

		ctrlSwapBorrowedMoneyAfter2TimesRefundment.setLabelSize(100);
		ctrlSwapBorrowedMoneyAfter2TimesRefundment.setMaxLength(17);
		ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumericFormat("#,##0");
		ctrlSwapBorrowedMoneyAfter2TimesRefundment.setPositiveOnly(true);
		ctrlSwapBorrowedMoneyAfter2TimesRefundment.setLangMessageID("C02867");
		ctrlSwapBorrowedMoneyAfter2TimesRefundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The -20 inset offsets the 100 pixel label against the 80 pixel labels around it.
		gridBagConstraints.insets = new Insets(7, -20, 0, 0);
		pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyAfter2TimesRefundment, gridBagConstraints);

		ctrlSwapBorrowedMoneyLastInningRefundment.setLabelSize(80);
		ctrlSwapBorrowedMoneyLastInningRefundment.setMaxLength(17);
		ctrlSwapBorrowedMoneyLastInningRefundment.setNumericFormat("#,##0");
		ctrlSwapBorrowedMoneyLastInningRefundment.setPositiveOnly(true);
		ctrlSwapBorrowedMoneyLastInningRefundment.setLangMessageID("C02868");
		ctrlSwapBorrowedMoneyLastInningRefundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyLastInningRefundment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlSwapLoanDown.add(pnlSwapBorrowedMoneyRefund, gridBagConstraints);

		// 金利支払い
		pnlSwapBorrowedMoneyInterestPayment.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyInterestPayment.setLangMessageID("C02869");
		pnlSwapBorrowedMoneyInterestPayment.setMaximumSize(new Dimension(410, 80));
		pnlSwapBorrowedMoneyInterestPayment.setMinimumSize(new Dimension(410, 80));
		pnlSwapBorrowedMoneyInterestPayment.setPreferredSize(new Dimension(410, 80));

		// 単位
		ctrlSwapBorrowedMoneyInterestUnitDivision.setComboSize(80);
		ctrlSwapBorrowedMoneyInterestUnitDivision.setLabelSize(75);
		ctrlSwapBorrowedMoneyInterestUnitDivision.setLangMessageID("C02902");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyInterestPayment.add(ctrlSwapBorrowedMoneyInterestUnitDivision, gridBagConstraints);

		// 期間
		dtSwapBorrowedMoneyInterestPeriodBegin.setLabelSize(60);
		dtSwapBorrowedMoneyInterestPeriodBegin.setLangMessageID("C01917");
		dtSwapBorrowedMoneyInterestPeriodBegin.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyInterestPayment.add(dtSwapBorrowedMoneyInterestPeriodBegin, gridBagConstraints);

		dtSwapBorrowedMoneyInterestPeriodEnd.setLabelSize(15);
		dtSwapBorrowedMoneyInterestPeriodEnd.setLangMessageID("C01333");
		dtSwapBorrowedMoneyInterestPeriodEnd.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyInterestPayment.add(dtSwapBorrowedMoneyInterestPeriodEnd, gridBagConstraints);

		// 周期
		ctrlSwapBorrowedMoneyInterestCycle.setFieldSize(40);
		ctrlSwapBorrowedMoneyInterestCycle.setMaxLength(2);
		ctrlSwapBorrowedMoneyInterestCycle.setLabelSize(75);
		ctrlSwapBorrowedMoneyInterestCycle.setLangMessageID("C02872");
		// The swap-borrowing interest cycle starts at 1.
		ctrlSwapBorrowedMoneyInterestCycle.setValue("1");
		ctrlSwapBorrowedMoneyInterestCycle.setNumericFormat("##");
		ctrlSwapBorrowedMoneyInterestCycle.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapBorrowedMoneyInterestPayment.add(ctrlSwapBorrowedMoneyInterestCycle, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlSwapLoanDown.add(pnlSwapBorrowedMoneyInterestPayment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		// The bottom block is row 2 of column 2 in the swap-borrowing sub panel.
		pnlSwapBorrowedMoneyDetailsSub.add(pnlSwapLoanDown, gridBagConstraints);

		// フッター
		pnlSwapBorrowedMoneyDetailsFooter.setLayout(new java.awt.GridBagLayout());
		// Zero-size footer for the swap-borrowing detail tab. Its role is purely to take up the
		// remaining space.
		pnlSwapBorrowedMoneyDetailsFooter.setMaximumSize(new java.awt.Dimension(0, 0));
		pnlSwapBorrowedMoneyDetailsFooter.setMinimumSize(new java.awt.Dimension(0, 0));
		pnlSwapBorrowedMoneyDetailsFooter.setPreferredSize(new java.awt.Dimension(0, 0));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Extra room in both directions goes to this empty footer cell, so the detail content
		// above stays pinned to the top-left corner.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapBorrowedMoneyDetails.add(pnlSwapBorrowedMoneyDetailsFooter, gridBagConstraints);

		// 振替借入内訳
		pnlSwapLoan.setLayout(new GridBagLayout());

		// 内訳画面
		pnlSwapBorrowedMoneyDetailsOut.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyDetailsOut.setMaximumSize(new Dimension(850, 90));
		pnlSwapBorrowedMoneyDetailsOut.setMinimumSize(new Dimension(850, 90));
		// The button strip of the swap-borrowing detail tab is fixed at 850 x 90.
		pnlSwapBorrowedMoneyDetailsOut.setPreferredSize(new Dimension(850, 90));

		// 修正
		pnlSwapBorrowedMoneyDetailsModify.setLangMessageID("");
		pnlSwapBorrowedMoneyDetailsModify.setLayout(new GridBagLayout());
		pnlSwapBorrowedMoneyDetailsModify.setMaximumSize(new Dimension(500, 70));
		pnlSwapBorrowedMoneyDetailsModify.setMinimumSize(new Dimension(500, 70));
		pnlSwapBorrowedMoneyDetailsModify.setPreferredSize(new Dimension(500, 70));

		// 開始・終了
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setLangMessageID("C01142");
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setLabelSize(65);
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setFieldSize(40);
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setMaxLength(4);
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setNumericFormat("####");
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setPositiveOnly(true);
		// The range start defaults to 1, up to four digits.
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setValue("1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlSwapBorrowedMoneyDetailsModify.add(ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin,
			gridBagConstraints);
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setLangMessageID("C01333");
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setLabelSize(15);
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setFieldSize(40);
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setMaxLength(4);
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setNumericFormat("####");
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setPositiveOnly(true);
		// The range end defaults to 1, so the initial range is a single row.
		ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setValue("1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlSwapBorrowedMoneyDetailsModify.add(ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd, gridBagConstraints);

		// 修正利率
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setLangMessageID("C02876");
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setLabelSize(100);
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setFieldSize(100);
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setMaxLength(10);
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setNumericFormat("##.######");
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setMaxLength(8);
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setPositiveOnly(true);
		// The revised rate starts at 0, positive only.
		ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlSwapBorrowedMoneyDetailsModify.add(ctrlSwapBorrowedMoneyDetailsRevisionInterestRate, gridBagConstraints);

		// ボタン:利率反映
		btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setLangMessageID("C02878");
		btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setMaximumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setMinimumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		pnlSwapBorrowedMoneyDetailsModify.add(btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection,
			gridBagConstraints);

		// 修正元本返済額
		ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setLangMessageID("C02879");
		ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setLabelSize(120);
		ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setFieldSize(100);
		ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setMaxLength(17);
		ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setNumericFormat("#,###,###,###,###.####");
		ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setPositiveOnly(true);
		// The revised principal starts at 0 and allows four decimal places.
		ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		// Spans the rest of row 1 with a 35 pixel indent.
		gridBagConstraints.insets = new Insets(0, 35, 0, 0);
		pnlSwapBorrowedMoneyDetailsModify.add(ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn, gridBagConstraints);

		// ボタン：元本反映
		btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setLangMessageID("C02877");
		btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setMaximumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setMinimumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyDetailsModify.add(btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection,
			gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// Spans both button rows to the left of the button block.
		gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapBorrowedMoneyDetailsOut.add(pnlSwapBorrowedMoneyDetailsModify, gridBagConstraints);

		// ボタン:内訳行リセット
		btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setLangMessageID("C00193");
		btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setMaximumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setMinimumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownDetailsReset, gridBagConstraints);

		// ボタン:再計算
		btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setLangMessageID("C11308");
		btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setMaximumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setMinimumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation, gridBagConstraints);

		// ボタン:一件追加
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setLangMessageID("C01073");
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setMaximumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setMinimumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition,
			gridBagConstraints);

		// ボタン:一件削除
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setLangMessageID("C01071");
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setMaximumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setMinimumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setPreferredSize(new Dimension(110, 20));
		// The single-row delete button for swap-borrowing details starts disabled.
		btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion,
			gridBagConstraints);

		// ボタン:全内訳削除
		btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setLangMessageID("C11309");
		btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setMaximumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setMinimumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion, gridBagConstraints);

		// ボタン:内訳確定
		btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setLangMessageID("C01019");
		btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setMaximumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setMinimumSize(new Dimension(110, 20));
		btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The strip goes in column 1 of row 0; the empty column 0 takes no width.
		pnlSwapLoan.add(pnlSwapBorrowedMoneyDetailsOut, gridBagConstraints);

		// 内訳パネル
		pnlSwapBorrowedMoneySubDetails.setLayout(new BoxLayout(pnlSwapBorrowedMoneySubDetails, BoxLayout.X_AXIS));
		// As in the principal detail tab, BoxLayout holds one spreadsheet along the X axis.
		pnlSwapBorrowedMoneySubDetails.setMaximumSize(new Dimension(795, 412));
		pnlSwapBorrowedMoneySubDetails.setMinimumSize(new Dimension(795, 412));
		pnlSwapBorrowedMoneySubDetails.setPreferredSize(new Dimension(795, 412));

		// SS : 振替借入内訳
		ssSwapBDtl.setRowLabelDisplay(false);
		pnlSwapBorrowedMoneySubDetails.add(ssSwapBDtl);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// The spreadsheet panel takes all spare room through fill BOTH and weight 1.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoan.add(pnlSwapBorrowedMoneySubDetails, gridBagConstraints);

		// 振替貸付
		// 明細パネル
		pnlSwapLoanDetails.setLayout(new GridBagLayout());

		// 非表示の伝票番号・伝票日付
		DenNoSwapL = new TTextField();
		pnlSwapBorrowedMoneyDetails.add(DenNoSwapL);
		DenNoSwapL.setVisible(false);
		DenNoSwapL.setValue(null);

		DenDateSwapL = new TPopupCalendar();
		pnlSwapBorrowedMoneyDetails.add(DenDateSwapL);
		DenDateSwapL.setVisible(false);
		DenDateSwapL.setValue(null);

		// subパネル
		pnlSwapLoanOriginalPrincipalSub.setLayout(new GridBagLayout());
		pnlSwapLoanOriginalPrincipalSub.setMaximumSize(new Dimension(850, 480));
		pnlSwapLoanOriginalPrincipalSub.setMinimumSize(new Dimension(850, 480));
		// The swap-lending sub panel matches the other two at 850 x 480.
		pnlSwapLoanOriginalPrincipalSub.setPreferredSize(new Dimension(850, 480));

		// 管理パネル
		pnlSwapLoanManagement.setLayout(null);
		pnlSwapLoanManagement.setMaximumSize(new Dimension(400, 180));
		pnlSwapLoanManagement.setMinimumSize(new Dimension(400, 180));
		// Absolute stacking again: no layout manager and a fixed 400 x 180.
		pnlSwapLoanManagement.setPreferredSize(new Dimension(400, 180));

		ctrlSwapLoanManagement1Code.btn.setSize(20, 85);
		ctrlSwapLoanManagement1Code.code.setSize(20, 75);
		ctrlSwapLoanManagement1Code.code.setMaxLength(10);
		ctrlSwapLoanManagement1Code.name.setSize(20, 225);
		// The first swap-lending reference sits 5 pixels from the top.
		ctrlSwapLoanManagement1Code.setLocation(0, 5);
		pnlSwapLoanManagement.add(ctrlSwapLoanManagement1Code);

		ctrlSwapLoanManagement2Code.btn.setSize(20, 85);
		ctrlSwapLoanManagement2Code.code.setSize(20, 75);
		ctrlSwapLoanManagement2Code.code.setMaxLength(10);
		ctrlSwapLoanManagement2Code.name.setSize(20, 225);
		// Each reference sits 5 pixels below the previous one's bottom; sizes must be set first.
		ctrlSwapLoanManagement2Code.setLocation(ctrlSwapLoanManagement1Code.getX(), ctrlSwapLoanManagement1Code.getY()
			+ ctrlSwapLoanManagement1Code.getHeight() + 5);
		pnlSwapLoanManagement.add(ctrlSwapLoanManagement2Code);

		ctrlSwapLoanManagement3Code.btn.setSize(20, 85);
		ctrlSwapLoanManagement3Code.code.setSize(20, 75);
		ctrlSwapLoanManagement3Code.code.setMaxLength(10);
		ctrlSwapLoanManagement3Code.name.setSize(20, 225);
		ctrlSwapLoanManagement3Code.setLocation(ctrlSwapLoanManagement2Code.getX(), ctrlSwapLoanManagement2Code.getY()
			+ ctrlSwapLoanManagement2Code.getHeight() + 5);
		pnlSwapLoanManagement.add(ctrlSwapLoanManagement3Code);

		ctrlSwapLoanManagement4Code.btn.setSize(20, 85);
		ctrlSwapLoanManagement4Code.code.setSize(20, 75);
		ctrlSwapLoanManagement4Code.code.setMaxLength(10);
		ctrlSwapLoanManagement4Code.name.setSize(20, 225);
		ctrlSwapLoanManagement4Code.setLocation(ctrlSwapLoanManagement3Code.getX(), ctrlSwapLoanManagement3Code.getY()
			+ ctrlSwapLoanManagement3Code.getHeight() + 5);
		pnlSwapLoanManagement.add(ctrlSwapLoanManagement4Code);

		ctrlSwapLoanManagement5Code.btn.setSize(20, 85);
		ctrlSwapLoanManagement5Code.code.setSize(20, 75);
		ctrlSwapLoanManagement5Code.code.setMaxLength(10);
		ctrlSwapLoanManagement5Code.name.setSize(20, 225);
		ctrlSwapLoanManagement5Code.setLocation(ctrlSwapLoanManagement4Code.getX(), ctrlSwapLoanManagement4Code.getY()
			+ ctrlSwapLoanManagement4Code.getHeight() + 5);
		pnlSwapLoanManagement.add(ctrlSwapLoanManagement5Code);

		ctrlSwapLoanManagement6Code.btn.setSize(20, 85);
		ctrlSwapLoanManagement6Code.code.setSize(20, 75);
		ctrlSwapLoanManagement6Code.code.setMaxLength(10);
		ctrlSwapLoanManagement6Code.name.setSize(20, 225);
		ctrlSwapLoanManagement6Code.setLocation(ctrlSwapLoanManagement5Code.getX(), ctrlSwapLoanManagement5Code.getY()
			+ ctrlSwapLoanManagement5Code.getHeight() + 5);
		pnlSwapLoanManagement.add(ctrlSwapLoanManagement6Code);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The management block takes column 2, row 0.
		pnlSwapLoanOriginalPrincipalSub.add(pnlSwapLoanManagement, gridBagConstraints);

		pnlSwapLoanLeft.setLayout(new GridBagLayout());
		pnlSwapLoanLeft.setMaximumSize(new Dimension(440, 480));
		pnlSwapLoanLeft.setMinimumSize(new Dimension(440, 480));
		pnlSwapLoanLeft.setPreferredSize(new Dimension(440, 480));
		// The left column has no border, the same as in the other two tabs.
		pnlSwapLoanLeft.setBorder(null);

		// 左上パネル
		pnlSwapLoanUp.setLayout(new GridBagLayout());
		pnlSwapLoanUp.setMaximumSize(new Dimension(440, 230));
		pnlSwapLoanUp.setMinimumSize(new Dimension(440, 230));
		pnlSwapLoanUp.setPreferredSize(new Dimension(440, 230));

		// 借入先
		ctrSwapLoanBorrowingCustomer.btn.setSize(20, 85);
		ctrSwapLoanBorrowingCustomer.code.setSize(20, 75);
		ctrSwapLoanBorrowingCustomer.code.setMaxLength(10);
		ctrSwapLoanBorrowingCustomer.name.setSize(20, 210);
		ctrSwapLoanBorrowingCustomer.btn.setLangMessageID("C02690");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		// The four swap-lending references stack one per row with a 10 pixel indent.
		pnlSwapLoanUp.add(ctrSwapLoanBorrowingCustomer, gridBagConstraints);

		// 使途コントロール
		ctrlSwapLoanPurpose.btn.setSize(20, 85);
		ctrlSwapLoanPurpose.code.setSize(20, 20);
		// The swap-lending purpose code holds at most 3 characters and gets 35 x 20 below.
		ctrlSwapLoanPurpose.code.setMaxLength(3);
		ctrlSwapLoanPurpose.name.setSize(20, 215);
		TGuiUtil.setComponentSize(ctrlSwapLoanPurpose.code, new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSwapLoanUp.add(ctrlSwapLoanPurpose, gridBagConstraints);

		// 振込先口座
		ctrlSwapLoanBankAccount.btn.setSize(20, 85);
		ctrlSwapLoanBankAccount.code.setSize(20, 75);
		ctrlSwapLoanBankAccount.btn.setLangMessageID("C00857");
		ctrlSwapLoanBankAccount.code.setMaxLength(10);
		ctrlSwapLoanBankAccount.name.setSize(20, 210);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSwapLoanUp.add(ctrlSwapLoanBankAccount, gridBagConstraints);

		// 充当部門
		ctrlSwapLoanAppropriatingDepartment.btn.setSize(20, 85);
		ctrlSwapLoanAppropriatingDepartment.code.setSize(20, 75);
		ctrlSwapLoanAppropriatingDepartment.btn.setLangMessageID("C00863");
		ctrlSwapLoanAppropriatingDepartment.code.setMaxLength(10);
		ctrlSwapLoanAppropriatingDepartment.name.setSize(20, 210);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSwapLoanUp.add(ctrlSwapLoanAppropriatingDepartment, gridBagConstraints);

		// 借入日
		pnlSwapLoanBorrowing.setLayout(null);
		// Null-layout row, placed left to right from each component's bounds.
		pnlSwapLoanBorrowing.setMaximumSize(new Dimension(440, 45));
		pnlSwapLoanBorrowing.setMinimumSize(new Dimension(440, 45));
		pnlSwapLoanBorrowing.setPreferredSize(new Dimension(440, 45));

		dtSwapLoanBorrowedMoneyday.setLabelSize(80);
		dtSwapLoanBorrowedMoneyday.setLangMessageID("C02815");
		dtSwapLoanBorrowedMoneyday.setValue(null);
		dtSwapLoanBorrowedMoneyday.setLocation(0, 10);
		pnlSwapLoanBorrowing.add(dtSwapLoanBorrowedMoneyday);

		// 銀行休日支払パネル
		pnlSwapLoanBankHolidayPayment.setLayout(null);
		pnlSwapLoanBankHolidayPayment.setLangMessageID("C01045");
		// An explicit size is needed before this panel's edge positions the balloon box.
		pnlSwapLoanBankHolidayPayment.setSize(150, 40);

		// 前日・次営業日
		btngrpSwapLoanBankHolidayPayment.add(rdoSwapLoanDayBefore);
		btngrpSwapLoanBankHolidayPayment.add(rdoSwapLoanNextDay);
		rdoSwapLoanDayBefore.setLangMessageID("C00322");
		rdoSwapLoanDayBefore.setSize(80, 20);
		rdoSwapLoanDayBefore.setLocation(5, 15);
		pnlSwapLoanBankHolidayPayment.add(rdoSwapLoanDayBefore);
		rdoSwapLoanNextDay.setLangMessageID("C01327");
		rdoSwapLoanNextDay.setSelected(true); // 次営業日を選択状態にする
		rdoSwapLoanNextDay.setSize(65, 20);
		// Next-day starts at x = 85, right after the 80 pixel day-before radio.
		rdoSwapLoanNextDay
			.setLocation(rdoSwapLoanDayBefore.getX() + rdoSwapLoanDayBefore.getWidth(), rdoSwapLoanDayBefore.getY());
		pnlSwapLoanBankHolidayPayment.add(rdoSwapLoanNextDay);

		// 5 pixels right of the swap-lending date's right edge.
		pnlSwapLoanBankHolidayPayment.setLocation(
			dtSwapLoanBorrowedMoneyday.getX() + dtSwapLoanBorrowedMoneyday.getWidth() + 5, 0);
		pnlSwapLoanBorrowing.add(pnlSwapLoanBankHolidayPayment);

		// バルーン
		chkSwapLoanBalloon.setLangMessageID("C02904");
		chkSwapLoanBalloon.setSize(100, 20);
		chkSwapLoanBalloon.setLocation(pnlSwapLoanBankHolidayPayment.getX()
			+ pnlSwapLoanBankHolidayPayment.getWidth() + 5, 5);
		pnlSwapLoanBorrowing.add(chkSwapLoanBalloon);

		// 有担保
		chkSwapLoanSecurity.setLangMessageID("C11310");
		chkSwapLoanSecurity.setSize(100, 20);
		// Same x as the balloon box, 3 pixels below its bottom edge.
		chkSwapLoanSecurity.setLocation(chkSwapLoanBalloon.getX(), chkSwapLoanBalloon.getY()
			+ chkSwapLoanBalloon.getHeight() + 3);
		pnlSwapLoanBorrowing.add(chkSwapLoanSecurity);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// Row 4 of the swap-lending top block.
		pnlSwapLoanUp.add(pnlSwapLoanBorrowing, gridBagConstraints);

		// 通貨パネル
		pnlSwapLoanCurrency.setLayout(new GridBagLayout());
		pnlSwapLoanCurrency.setMaximumSize(new Dimension(440, 68));
		pnlSwapLoanCurrency.setMinimumSize(new Dimension(440, 68));
		pnlSwapLoanCurrency.setPreferredSize(new Dimension(440, 68));

		// 外貨・為替レートコントロール
		TGuiUtil.setComponentSize(ctrlSwapLExchange, new Dimension(440, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanCurrency.add(ctrlSwapLExchange, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		// Row 5 with default zero insets.
		pnlSwapLoanUp.add(pnlSwapLoanCurrency, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanLeft.add(pnlSwapLoanUp, gridBagConstraints);

		// 利率条件
		pnlSwapLoanRateCondition.setLayout(new GridBagLayout());
		pnlSwapLoanRateCondition.setLangMessageID("C01042");
		pnlSwapLoanRateCondition.setMaximumSize(new Dimension(420, 220));
		pnlSwapLoanRateCondition.setMinimumSize(new Dimension(420, 220));
		pnlSwapLoanRateCondition.setPreferredSize(new Dimension(420, 220));

		// 金利・キーレート
		pnlSwapLoanConsumptionCalculation.setLayout(new GridBagLayout());
		pnlSwapLoanConsumptionCalculation.setBorder(null);
		pnlSwapLoanConsumptionCalculation.setMaximumSize(new Dimension(400, 30));
		pnlSwapLoanConsumptionCalculation.setMinimumSize(new Dimension(400, 30));
		pnlSwapLoanConsumptionCalculation.setPreferredSize(new Dimension(400, 30));

		// 金利
		ctrlSwapLoanInterest.setLabelSize(25);
		ctrlSwapLoanInterest.setFieldSize(90);
		ctrlSwapLoanInterest.setMaxLength(10);
		ctrlSwapLoanInterest.setNumericFormat("##.######");
		ctrlSwapLoanInterest.setPositiveOnly(true);
		// The swap-lending interest starts at 0, is positive only, and allows up to six decimals.
		ctrlSwapLoanInterest.setMaxLength(8);
		ctrlSwapLoanInterest.setLangMessageID("C00126");
		ctrlSwapLoanInterest.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanConsumptionCalculation.add(ctrlSwapLoanInterest, gridBagConstraints);

		// キーレート
		ctrlSwapLoanKeyRateDivision.setComboSize(120);
		ctrlSwapLoanKeyRateDivision.setLabelSize(55);
		ctrlSwapLoanKeyRateDivision.setLangMessageID("C11307");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlSwapLoanConsumptionCalculation.add(ctrlSwapLoanKeyRateDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		// Spans every column and rows 0 and 1, anchored to the bottom of that area.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanRateCondition.add(pnlSwapLoanConsumptionCalculation, gridBagConstraints);

		// 利息区分(先払い・後払い)
		pnlSwapLoanRateDivision.setLayout(new GridBagLayout());
		pnlSwapLoanRateDivision.setLangMessageID("C01041");
		pnlSwapLoanRateDivision.setMaximumSize(new Dimension(120, 60));
		pnlSwapLoanRateDivision.setMinimumSize(new Dimension(120, 60));
		pnlSwapLoanRateDivision.setPreferredSize(new Dimension(120, 60));

		// 先払い
		btngrpSwapLoanRateDivision.add(rdoSwapLoanPayFirst);
		// Here both radios join the group before any selection. Selecting pay-later further down
		// therefore clears pay-first directly, and the order of the setSelected call does not
		// matter.
		btngrpSwapLoanRateDivision.add(rdoSwapLoanPayLater);
		rdoSwapLoanPayFirst.setLangMessageID("C00498");
		rdoSwapLoanPayFirst.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoanPayFirst.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoanPayFirst.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanRateDivision.add(rdoSwapLoanPayFirst, gridBagConstraints);

		// 後払い
		rdoSwapLoanPayLater.setLangMessageID("C00005");
		rdoSwapLoanPayLater.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoanPayLater.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoanPayLater.setPreferredSize(new Dimension(110, 20));
		rdoSwapLoanPayLater.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanRateDivision.add(rdoSwapLoanPayLater, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapLoanRateCondition.add(pnlSwapLoanRateDivision, gridBagConstraints);

		// 基準日数
		pnlSwapLoanNumberOfStandardDays.setLayout(new GridBagLayout());
		pnlSwapLoanNumberOfStandardDays.setLangMessageID("C01039");
		pnlSwapLoanNumberOfStandardDays.setMaximumSize(new Dimension(120, 60));
		pnlSwapLoanNumberOfStandardDays.setMinimumSize(new Dimension(120, 60));
		pnlSwapLoanNumberOfStandardDays.setPreferredSize(new Dimension(120, 60));

		// 365日
		rdoSwapLoan365.setLangMessageID("C02897");
		rdoSwapLoan365.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoan365.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoan365.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanNumberOfStandardDays.add(rdoSwapLoan365, gridBagConstraints);

		btngrpSwapLoanNumberOfStandardDays.add(rdoSwapLoan365);

		// 360日
		rdoSwapLoan360.setLangMessageID("C02898");
		rdoSwapLoan360.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoan360.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoan360.setPreferredSize(new Dimension(110, 20));
		// 360 is selected before joining and 365 is unselected, so the group keeps 360 as the
		// default.
		rdoSwapLoan360.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanNumberOfStandardDays.add(rdoSwapLoan360, gridBagConstraints);

		btngrpSwapLoanNumberOfStandardDays.add(rdoSwapLoan360);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapLoanRateCondition.add(pnlSwapLoanNumberOfStandardDays, gridBagConstraints);

		// 端数処理
		pnlSwapLoanRoundingOff.setLayout(new GridBagLayout());
		pnlSwapLoanRoundingOff.setLangMessageID("C01238");
		pnlSwapLoanRoundingOff.setMaximumSize(new Dimension(120, 90));
		pnlSwapLoanRoundingOff.setMinimumSize(new Dimension(120, 90));
		pnlSwapLoanRoundingOff.setPreferredSize(new Dimension(120, 90));

		// 切り捨て
		btngrpSwapLoanRoundingOff.add(rdoSwapLoanRoundDown);
		btngrpSwapLoanRoundingOff.add(rdoSwapLoanRoundUp);
		// Rounding radios are grouped before round-down is selected.
		btngrpSwapLoanRoundingOff.add(rdoSwapLoanHalfAdjust);

		rdoSwapLoanRoundDown.setLangMessageID("C01207");
		rdoSwapLoanRoundDown.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoanRoundDown.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoanRoundDown.setPreferredSize(new Dimension(110, 20));
		rdoSwapLoanRoundDown.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanRoundingOff.add(rdoSwapLoanRoundDown, gridBagConstraints);

		// 切り上げ
		rdoSwapLoanRoundUp.setLangMessageID("C01208");
		rdoSwapLoanRoundUp.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoanRoundUp.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoanRoundUp.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanRoundingOff.add(rdoSwapLoanRoundUp, gridBagConstraints);

		// 四捨五入
		rdoSwapLoanHalfAdjust.setLangMessageID("C00215");
		rdoSwapLoanHalfAdjust.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoanHalfAdjust.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoanHalfAdjust.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanRoundingOff.add(rdoSwapLoanHalfAdjust, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapLoanRateCondition.add(pnlSwapLoanRoundingOff, gridBagConstraints);

		// 利率条件
		pnlSwapLoanSubRateCondition.setLayout(new GridBagLayout());
		pnlSwapLoanSubRateCondition.setLangMessageID("C01042");
		pnlSwapLoanSubRateCondition.setMaximumSize(new Dimension(120, 90));
		pnlSwapLoanSubRateCondition.setMinimumSize(new Dimension(120, 90));
		pnlSwapLoanSubRateCondition.setPreferredSize(new Dimension(120, 90));

		// 固定
		btngrpSwapLoanRateCondition.add(rdoSwapLoanFixation);
		btngrpSwapLoanRateCondition.add(rdoSwapLoanChange);
		// Rate-type radios are grouped before variable is selected.
		btngrpSwapLoanRateCondition.add(rdoSwapLoanInterestRateChoice);
		rdoSwapLoanFixation.setLangMessageID("C02875");
		rdoSwapLoanFixation.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoanFixation.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoanFixation.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanSubRateCondition.add(rdoSwapLoanFixation, gridBagConstraints);

		// 変動
		rdoSwapLoanChange.setLangMessageID("C02874");
		rdoSwapLoanChange.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoanChange.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoanChange.setPreferredSize(new Dimension(110, 20));
		rdoSwapLoanChange.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanSubRateCondition.add(rdoSwapLoanChange, gridBagConstraints);

		// 各期利率選択型
		rdoSwapLoanInterestRateChoice.setLangMessageID("C02873");
		rdoSwapLoanInterestRateChoice.setMaximumSize(new Dimension(110, 20));
		rdoSwapLoanInterestRateChoice.setMinimumSize(new Dimension(110, 20));
		rdoSwapLoanInterestRateChoice.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanSubRateCondition.add(rdoSwapLoanInterestRateChoice, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapLoanRateCondition.add(pnlSwapLoanSubRateCondition, gridBagConstraints);

		// 利息計算
		pnlSwapLoanInterestComputation.setLayout(new GridBagLayout());
		pnlSwapLoanInterestComputation.setLangMessageID("C02886");
		pnlSwapLoanInterestComputation.setMaximumSize(new Dimension(140, 90));
		pnlSwapLoanInterestComputation.setMinimumSize(new Dimension(140, 90));
		pnlSwapLoanInterestComputation.setPreferredSize(new Dimension(140, 90));

		btngrpSwapLoanInterestComputation.add(rdoSwapLoanBothEnds);
		btngrpSwapLoanInterestComputation.add(rdoSwapLoanOneStart);
		// Interest-calculation radios are grouped before the start-only option is selected.
		btngrpSwapLoanInterestComputation.add(rdoSwapLoanOneEnd);
		rdoSwapLoanBothEnds.setLangMessageID("C02888");
		rdoSwapLoanBothEnds.setMaximumSize(new Dimension(130, 20));
		rdoSwapLoanBothEnds.setMinimumSize(new Dimension(130, 20));
		rdoSwapLoanBothEnds.setPreferredSize(new Dimension(130, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanInterestComputation.add(rdoSwapLoanBothEnds, gridBagConstraints);

		rdoSwapLoanOneStart.setLangMessageID("C11303");
		rdoSwapLoanOneStart.setMaximumSize(new Dimension(130, 20));
		rdoSwapLoanOneStart.setMinimumSize(new Dimension(130, 20));
		rdoSwapLoanOneStart.setPreferredSize(new Dimension(130, 20));
		rdoSwapLoanOneStart.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanInterestComputation.add(rdoSwapLoanOneStart, gridBagConstraints);

		rdoSwapLoanOneEnd.setLangMessageID("C11302");
		rdoSwapLoanOneEnd.setMaximumSize(new Dimension(130, 20));
		rdoSwapLoanOneEnd.setMinimumSize(new Dimension(130, 20));
		rdoSwapLoanOneEnd.setPreferredSize(new Dimension(130, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanInterestComputation.add(rdoSwapLoanOneEnd, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanRateCondition.add(pnlSwapLoanInterestComputation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		// The rate frame sits in row 1 of the left column, indented 10 pixels.
		pnlSwapLoanLeft.add(pnlSwapLoanRateCondition, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// gridheight 0 is REMAINDER, so the swap-lending left panel runs down every row beside the
		// management, repayment and bottom panels in column 2.
		gridBagConstraints.gridheight = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanOriginalPrincipalSub.add(pnlSwapLoanLeft, gridBagConstraints);

		// 借入金返済方法
		pnlSwapLoanRepaymentMethod.setLayout(new GridBagLayout());
		pnlSwapLoanRepaymentMethod.setLangMessageID("C01312");
		pnlSwapLoanRepaymentMethod.setMaximumSize(new Dimension(410, 60));
		pnlSwapLoanRepaymentMethod.setMinimumSize(new Dimension(410, 60));
		pnlSwapLoanRepaymentMethod.setPreferredSize(new Dimension(410, 60));

		btngrpSwapLoanRepaymentMethod.add(rdoSwapLoanCapitalEquality);
		btngrpSwapLoanRepaymentMethod.add(rdoSwapLoanExpiration);
		btngrpSwapLoanRepaymentMethod.add(rdoSwapLoanPrincipalAndInterestEquality);
		btngrpSwapLoanRepaymentMethod.add(rdoSwapLoanEtc);

		// 元金均等
		rdoSwapLoanCapitalEquality.setLangMessageID("C02860");
		TGuiUtil.setComponentSize(rdoSwapLoanCapitalEquality, new Dimension(100, 50));
		// Capital-equal is the starting repayment method for swap lending.
		rdoSwapLoanCapitalEquality.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanRepaymentMethod.add(rdoSwapLoanCapitalEquality, gridBagConstraints);

		// 満期一括
		rdoSwapLoanExpiration.setLangMessageID("C02861");
		TGuiUtil.setComponentSize(rdoSwapLoanExpiration, new Dimension(120, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanRepaymentMethod.add(rdoSwapLoanExpiration, gridBagConstraints);

		// 元利均等
		rdoSwapLoanPrincipalAndInterestEquality.setLangMessageID("C02862");
		TGuiUtil.setComponentSize(rdoSwapLoanPrincipalAndInterestEquality, new Dimension(120, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanRepaymentMethod.add(rdoSwapLoanPrincipalAndInterestEquality, gridBagConstraints);

		rdoSwapLoanEtc.setLangMessageID("C00338");
		TGuiUtil.setComponentSize(rdoSwapLoanEtc, new Dimension(60, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanRepaymentMethod.add(rdoSwapLoanEtc, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 10);
		// Repayment method is row 1 of column 2 with a 10 pixel right inset.
		pnlSwapLoanOriginalPrincipalSub.add(pnlSwapLoanRepaymentMethod, gridBagConstraints);

		// 下
		pnlSwapLoanBottom.setLayout(new GridBagLayout());
		pnlSwapLoanBottom.setMaximumSize(new Dimension(410, 260));
		pnlSwapLoanBottom.setMinimumSize(new Dimension(410, 260));
		pnlSwapLoanBottom.setPreferredSize(new Dimension(410, 260));

		// 返済
		pnlSwapLoanRefund.setLayout(new GridBagLayout());
		pnlSwapLoanRefund.setLangMessageID("C00483");
		pnlSwapLoanRefund.setMaximumSize(new Dimension(410, 150));
		pnlSwapLoanRefund.setMinimumSize(new Dimension(410, 150));
		pnlSwapLoanRefund.setPreferredSize(new Dimension(410, 150));

		// 単位
		ctrlSwapLoanReturnUnitDivision.setComboSize(80);
		ctrlSwapLoanReturnUnitDivision.setLabelSize(75);
		ctrlSwapLoanReturnUnitDivision.setLangMessageID("C02903");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 0, 0);
		// The swap-lending refund grid has the same layout as the other tabs.
		pnlSwapLoanRefund.add(ctrlSwapLoanReturnUnitDivision, gridBagConstraints);

		// 返済期間
		dtSwapLoanReturnPeriodBegin.setLabelSize(60);
		dtSwapLoanReturnPeriodBegin.setLangMessageID("C02864");
		dtSwapLoanReturnPeriodBegin.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanRefund.add(dtSwapLoanReturnPeriodBegin, gridBagConstraints);

		dtSwapLoanReturnPeriodEnd.setLabelSize(15);
		dtSwapLoanReturnPeriodEnd.setLangMessageID("C01333");
		dtSwapLoanReturnPeriodEnd.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanRefund.add(dtSwapLoanReturnPeriodEnd, gridBagConstraints);

		// 周期
		ctrlSwapLoanReturnCycle.setFieldSize(40);
		ctrlSwapLoanReturnCycle.setMaxLength(2);
		ctrlSwapLoanReturnCycle.setLabelSize(75);
		ctrlSwapLoanReturnCycle.setLangMessageID("C02692");
		// Two digits, positive only, starting at 1.
		ctrlSwapLoanReturnCycle.setValue("1");
		ctrlSwapLoanReturnCycle.setNumericFormat("##");
		ctrlSwapLoanReturnCycle.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanRefund.add(ctrlSwapLoanReturnCycle, gridBagConstraints);
		ctrlSwapLoanNo1Refundment.setLabelSize(80);
		ctrlSwapLoanNo1Refundment.setMaxLength(17);
		ctrlSwapLoanNo1Refundment.setNumericFormat("#,##0");
		ctrlSwapLoanNo1Refundment.setPositiveOnly(true);
		ctrlSwapLoanNo1Refundment.setLangMessageID("C02866");
		// Starts at 0 with thousands grouping and no negatives.
		ctrlSwapLoanNo1Refundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanRefund.add(ctrlSwapLoanNo1Refundment, gridBagConstraints);

		ctrlSwapLoanAfter2TimesRefundment.setLabelSize(100);
		ctrlSwapLoanAfter2TimesRefundment.setMaxLength(17);
		ctrlSwapLoanAfter2TimesRefundment.setNumericFormat("#,##0");
		ctrlSwapLoanAfter2TimesRefundment.setPositiveOnly(true);
		ctrlSwapLoanAfter2TimesRefundment.setLangMessageID("C02867");
		ctrlSwapLoanAfter2TimesRefundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The -20 inset offsets the wider 100 pixel label.
		gridBagConstraints.insets = new Insets(7, -20, 0, 0);
		pnlSwapLoanRefund.add(ctrlSwapLoanAfter2TimesRefundment, gridBagConstraints);

		ctrlSwapLoanLastInningRefundment.setLabelSize(80);
		ctrlSwapLoanLastInningRefundment.setMaxLength(17);
		ctrlSwapLoanLastInningRefundment.setNumericFormat("#,##0");
		ctrlSwapLoanLastInningRefundment.setPositiveOnly(true);
		ctrlSwapLoanLastInningRefundment.setLangMessageID("C02868");
		ctrlSwapLoanLastInningRefundment.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanRefund.add(ctrlSwapLoanLastInningRefundment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlSwapLoanBottom.add(pnlSwapLoanRefund, gridBagConstraints);

		// 金利支払い
		pnlSwapLoanInterestPayment.setLayout(new GridBagLayout());
		pnlSwapLoanInterestPayment.setLangMessageID("C02869");
		pnlSwapLoanInterestPayment.setMaximumSize(new Dimension(410, 80));
		pnlSwapLoanInterestPayment.setMinimumSize(new Dimension(410, 80));
		pnlSwapLoanInterestPayment.setPreferredSize(new Dimension(410, 80));

		// 単位
		ctrlSwapLoanInterestUnitDivision.setComboSize(80);
		ctrlSwapLoanInterestUnitDivision.setLabelSize(75);
		ctrlSwapLoanInterestUnitDivision.setLangMessageID("C02902");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanInterestPayment.add(ctrlSwapLoanInterestUnitDivision, gridBagConstraints);

		// 期間
		dtSwapLoanInterestPeriodBegin.setLabelSize(60);
		dtSwapLoanInterestPeriodBegin.setLangMessageID("C01917");
		dtSwapLoanInterestPeriodBegin.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanInterestPayment.add(dtSwapLoanInterestPeriodBegin, gridBagConstraints);

		dtSwapLoanInterestPeriodEnd.setLabelSize(15);
		dtSwapLoanInterestPeriodEnd.setLangMessageID("C01333");
		dtSwapLoanInterestPeriodEnd.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanInterestPayment.add(dtSwapLoanInterestPeriodEnd, gridBagConstraints);

		// 周期
		ctrlSwapLoanInterestCycle.setFieldSize(40);
		ctrlSwapLoanInterestCycle.setMaxLength(2);
		ctrlSwapLoanInterestCycle.setLabelSize(75);
		ctrlSwapLoanInterestCycle.setLangMessageID("C02872");
		// The swap-lending interest cycle starts at 1.
		ctrlSwapLoanInterestCycle.setValue("1");
		ctrlSwapLoanInterestCycle.setNumericFormat("##");
		ctrlSwapLoanInterestCycle.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlSwapLoanInterestPayment.add(ctrlSwapLoanInterestCycle, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlSwapLoanBottom.add(pnlSwapLoanInterestPayment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		// The bottom block is row 2 of column 2, anchored north-west.
		pnlSwapLoanOriginalPrincipalSub.add(pnlSwapLoanBottom, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The sub panel sits in row 0 of the swap-lending detail tab.
		pnlSwapLoanDetails.add(pnlSwapLoanOriginalPrincipalSub, gridBagConstraints);

		// フッター
		pnlSwapLoanDetailsFooter.setLayout(new java.awt.GridBagLayout());
		// Zero-size footer for the swap-lending detail tab, set up the same way as the other two.
		pnlSwapLoanDetailsFooter.setMaximumSize(new java.awt.Dimension(0, 0));
		pnlSwapLoanDetailsFooter.setMinimumSize(new java.awt.Dimension(0, 0));
		pnlSwapLoanDetailsFooter.setPreferredSize(new java.awt.Dimension(0, 0));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// As in the other tabs, the weights push spare space into the footer and keep the
		// swap-lending content at the top-left.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSwapLoanDetails.add(pnlSwapLoanDetailsFooter, gridBagConstraints);

		// 振替貸付内訳
		pnlBreakDown.setLayout(new GridBagLayout());

		// 内訳画面
		pnlSwapLoanDetailsOut.setLayout(new GridBagLayout());
		pnlSwapLoanDetailsOut.setMaximumSize(new Dimension(850, 90));
		pnlSwapLoanDetailsOut.setMinimumSize(new Dimension(850, 90));
		// The swap-lending button strip is fixed at 850 x 90.
		pnlSwapLoanDetailsOut.setPreferredSize(new Dimension(850, 90));

		// 修正
		pnlSwapLoanDetailsModify.setLangMessageID("");
		pnlSwapLoanDetailsModify.setLayout(new GridBagLayout());
		pnlSwapLoanDetailsModify.setMaximumSize(new Dimension(500, 70));
		pnlSwapLoanDetailsModify.setMinimumSize(new Dimension(500, 70));
		pnlSwapLoanDetailsModify.setPreferredSize(new Dimension(500, 70));

		// 開始・終了
		ctrlSwapLoanDetailsModificationObejctNoBegin.setLangMessageID("C01142");
		ctrlSwapLoanDetailsModificationObejctNoBegin.setLabelSize(65);
		ctrlSwapLoanDetailsModificationObejctNoBegin.setFieldSize(40);
		ctrlSwapLoanDetailsModificationObejctNoBegin.setMaxLength(4);
		ctrlSwapLoanDetailsModificationObejctNoBegin.setNumericFormat("####");
		ctrlSwapLoanDetailsModificationObejctNoBegin.setPositiveOnly(true);
		// The range start defaults to 1.
		ctrlSwapLoanDetailsModificationObejctNoBegin.setValue("1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlSwapLoanDetailsModify.add(ctrlSwapLoanDetailsModificationObejctNoBegin, gridBagConstraints);
		ctrlSwapLoanDetailsModificationObejctNoEnd.setLangMessageID("C01333");
		ctrlSwapLoanDetailsModificationObejctNoEnd.setLabelSize(15);
		ctrlSwapLoanDetailsModificationObejctNoEnd.setFieldSize(40);
		ctrlSwapLoanDetailsModificationObejctNoEnd.setMaxLength(4);
		ctrlSwapLoanDetailsModificationObejctNoEnd.setNumericFormat("####");
		ctrlSwapLoanDetailsModificationObejctNoEnd.setPositiveOnly(true);
		// The range end defaults to 1, giving a one-row range at first.
		ctrlSwapLoanDetailsModificationObejctNoEnd.setValue("1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlSwapLoanDetailsModify.add(ctrlSwapLoanDetailsModificationObejctNoEnd, gridBagConstraints);

		// 修正利率
		ctrlSwapLoanDetailsRevisionInterestRate.setLangMessageID("C02876");
		ctrlSwapLoanDetailsRevisionInterestRate.setLabelSize(100);
		ctrlSwapLoanDetailsRevisionInterestRate.setFieldSize(100);
		ctrlSwapLoanDetailsRevisionInterestRate.setMaxLength(10);
		ctrlSwapLoanDetailsRevisionInterestRate.setNumericFormat("##.######");
		ctrlSwapLoanDetailsRevisionInterestRate.setMaxLength(8);
		ctrlSwapLoanDetailsRevisionInterestRate.setPositiveOnly(true);
		// The revised rate starts at 0.
		ctrlSwapLoanDetailsRevisionInterestRate.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlSwapLoanDetailsModify.add(ctrlSwapLoanDetailsRevisionInterestRate, gridBagConstraints);

		// ボタン:利率反映
		btnSwapLoanDetailsBreakDownInterestRateReflection.setLangMessageID("C02878");
		btnSwapLoanDetailsBreakDownInterestRateReflection.setMaximumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownInterestRateReflection.setMinimumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownInterestRateReflection.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		pnlSwapLoanDetailsModify.add(btnSwapLoanDetailsBreakDownInterestRateReflection, gridBagConstraints);

		// 修正元本返済額
		ctrlSwapLoanDetailsRevisionCapitalReturn.setLangMessageID("C02879");
		ctrlSwapLoanDetailsRevisionCapitalReturn.setLabelSize(120);
		ctrlSwapLoanDetailsRevisionCapitalReturn.setFieldSize(100);
		ctrlSwapLoanDetailsRevisionCapitalReturn.setMaxLength(17);
		ctrlSwapLoanDetailsRevisionCapitalReturn.setNumericFormat("#,###,###,###,###.####");
		ctrlSwapLoanDetailsRevisionCapitalReturn.setPositiveOnly(true);
		// The revised principal allows four decimal places and starts at 0.
		ctrlSwapLoanDetailsRevisionCapitalReturn.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.insets = new Insets(0, 35, 0, 0);
		pnlSwapLoanDetailsModify.add(ctrlSwapLoanDetailsRevisionCapitalReturn, gridBagConstraints);

		// ボタン：元本反映
		btnSwapLoanDetailsBreakDownCapitalReflection.setLangMessageID("C02877");
		btnSwapLoanDetailsBreakDownCapitalReflection.setMaximumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownCapitalReflection.setMinimumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownCapitalReflection.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanDetailsModify.add(btnSwapLoanDetailsBreakDownCapitalReflection, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// Spans both button rows of the strip.
		gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlSwapLoanDetailsOut.add(pnlSwapLoanDetailsModify, gridBagConstraints);

		// ボタン:内訳行リセット
		btnSwapLoanDetailsBreakDownDetailsReset.setLangMessageID("C00193");
		btnSwapLoanDetailsBreakDownDetailsReset.setMaximumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownDetailsReset.setMinimumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownDetailsReset.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownDetailsReset, gridBagConstraints);

		// ボタン:再計算
		btnSwapLoanDetailsBreakDownDetailsRecomputation.setLangMessageID("C11308");
		btnSwapLoanDetailsBreakDownDetailsRecomputation.setMaximumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownDetailsRecomputation.setMinimumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownDetailsRecomputation.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownDetailsRecomputation, gridBagConstraints);

		// ボタン:一件追加
		btnSwapLoanDetailsBreakDownLightTrivialActAddition.setLangMessageID("C01073");
		btnSwapLoanDetailsBreakDownLightTrivialActAddition.setMaximumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownLightTrivialActAddition.setMinimumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownLightTrivialActAddition.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownLightTrivialActAddition, gridBagConstraints);

		// ボタン:一件削除
		btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setLangMessageID("C01071");
		btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setMaximumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setMinimumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setPreferredSize(new Dimension(110, 20));
		// The single-row delete button for swap-lending details starts disabled.
		btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownLightTrivialActDeletion, gridBagConstraints);

		// ボタン:全内訳削除
		btnSwapLoanDetailsBreakDownAllDetailsDeletion.setLangMessageID("C11309");
		btnSwapLoanDetailsBreakDownAllDetailsDeletion.setMaximumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownAllDetailsDeletion.setMinimumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownAllDetailsDeletion.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownAllDetailsDeletion, gridBagConstraints);

		// ボタン:内訳確定
		btnSwapLoanDetailsBreakDownDetailsDecision.setLangMessageID("C01019");
		btnSwapLoanDetailsBreakDownDetailsDecision.setMaximumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownDetailsDecision.setMinimumSize(new Dimension(110, 20));
		btnSwapLoanDetailsBreakDownDetailsDecision.setPreferredSize(new Dimension(110, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownDetailsDecision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The strip goes in column 1 of row 0; the empty column 0 takes no width.
		pnlBreakDown.add(pnlSwapLoanDetailsOut, gridBagConstraints);

		// 内訳パネル
		pnlSwapLoanDetailsSub.setLayout(new BoxLayout(pnlSwapLoanDetailsSub, BoxLayout.X_AXIS));
		pnlSwapLoanDetailsSub.setMaximumSize(new Dimension(795, 412));
		pnlSwapLoanDetailsSub.setMinimumSize(new Dimension(795, 412));
		// One spreadsheet laid out along the X axis by BoxLayout.
		pnlSwapLoanDetailsSub.setPreferredSize(new Dimension(795, 412));

		// SS : 振替貸付内訳
		ssSwapLDtl.setRowLabelDisplay(false);
		pnlSwapLoanDetailsSub.add(ssSwapLDtl);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// These constraints are cell (1,1) with fill BOTH and weight 1. They are reused straight
		// after to add the tab pane to pnlBase, and GridBagLayout copies them on each add, so both
		// components get the same cell settings in their own parents.
		pnlBreakDown.add(pnlSwapLoanDetailsSub, gridBagConstraints);

		// > タブをベースパネルへ配置
		pnlBase.add(tbpnlBase, gridBagConstraints);
		// ベース画面 (End) ---------------------------------------------------

		// > ベースパネル
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 1 of pnlBody is left empty. GridBagLayout gives empty rows no height, so the tab
		// area sits directly under the header panel in row 0.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		// GridBagLayout ignores maximum size, so fill BOTH with weight 1 can still stretch pnlBase
		// beyond the 800 x 502 set earlier. Only the minimum and preferred sizes constrain it
		// here.
		gridBagConstraints.weighty = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Tab order and the other initial state are set only after this add, once every component
		// is in its parent.
		pnlBody.add(pnlBase, gridBagConstraints);

		// タブオーダー
		setTabIndex();

		// その他・初期化
		initPanel();
	}


}
