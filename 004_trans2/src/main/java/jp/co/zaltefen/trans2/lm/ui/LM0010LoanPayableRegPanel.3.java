package jp.co.zaltefen.trans2.lm.ui;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTabbedPane;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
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
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanKeyRateComboBox;
import jp.co.zaltefen.trans2.lm.model.ui.TPurposeReference;

/**
 * 借入金登録パネル
 */
public class LM0010LoanPayableRegPanel extends TMainPanel {
    
    /** タブ状態の管理変数  */
    protected TabCondition tabCondition = new TabCondition(this);

	/** コントローラ */
    protected LM0010LoanPayableRegPanelCtrl ctrl;
    
    /** 通貨換算コンポーネント */
    protected CurrencyExchangeField ctrlExchange;
    /**
     * Swap counterparts of ctrlExchange. Their rate field stays visible, and their amounts and
     * rate are limited to positive values.
     */
    protected CurrencyExchangeField ctrlSwapBExchange;
    protected CurrencyExchangeField ctrlSwapLExchange;
    
    /**
     * The six panels are fetched from this pane by index in initComponents, and the button logic
     * in their listeners depends on that order.
     */
    protected TTabbedPane tbpnlBase;
    protected TButton btnBreakDownAllDetailsDeletion;
    protected TButton btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion;
    protected TButton btnBreakDownCapitalReflection;
    protected TButton btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection;
    protected TButton btnBreakDownDetailsDecision;
    protected TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision;
    protected TButton btnBreakDownDetailsRecomputation;
    protected TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation;
    protected TButton btnBreakDownDetailsReset;
    protected TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsReset;
    protected TButton btnBreakDownInterestRateReflection;
    protected TButton btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection;
    protected TButton btnBreakDownLightTrivialActAddition;
    protected TButton btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition;
    protected TButton btnBreakDownLightTrivialActDeletion;
    protected TButton btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion;
    protected TButton btnCopy;
    protected TButton btnDelete;
    protected TButton btnEnter;
    protected TButton btnExcel;
    protected TButton btnModify;
    protected TButton btnNew;
    protected TButton btnSwapLoanDetailsBreakDownAllDetailsDeletion;
    protected TButton btnSwapLoanDetailsBreakDownCapitalReflection;
    protected TButton btnSwapLoanDetailsBreakDownDetailsDecision;
    protected TButton btnSwapLoanDetailsBreakDownDetailsRecomputation;
    protected TButton btnSwapLoanDetailsBreakDownDetailsReset;
    protected TButton btnSwapLoanDetailsBreakDownInterestRateReflection;
    protected TButton btnSwapLoanDetailsBreakDownLightTrivialActAddition;
    protected TButton btnSwapLoanDetailsBreakDownLightTrivialActDeletion;
    /**
     * Enabled only while tab 0 is selected. On other tabs its state is set through
     * ctrl.setSimulation from the base loan.
     */
    protected TCheckBox chkSimulation;
    protected TCheckBox chkRollOver;
    protected TCheckBox chkBalloon;
    protected TCheckBox chkSwapLoanBalloon;
    protected TCheckBox chkSwapBorrowedMoneyBalloon;
    protected TCheckBox chkSecurity;
    protected TCheckBox chkSwapLoanSecurity;
    protected TCheckBox chkSwapBorrowedMoneySecurity;
    protected TCustomerReference ctrSwapLoanBorrowingCustomer;
    protected TCustomerReference ctrSwapBorrowedMoneyBorrowingCustomer;
    protected TCustomerReference ctrBorrowingCustomer;
    /**
     * Borrowing number field. It has no locking rule in setTekInputMode; only the summary and
     * management number are locked on other tabs.
     */
    protected TLabelField ctrlBorrowingNo;
    protected TLabelField ctrlFormerBorrowedMoneyNumber;
    protected TLabelNumericField ctrlInterest;
    protected TLabelNumericField ctrlSwapLoanInterest;
    protected TLabelNumericField ctrlSwapBorrowedMoneyInterest;
    protected TManagement1Reference ctrlManagement1Code;
    protected TManagement1Reference ctrlSwapBorrowedMoneyManagement1Code;
    protected TManagement2Reference ctrlManagement2Code;
    protected TManagement2Reference ctrlSwapBorrowedMoneyManagement2Code;
    protected TManagement3Reference ctrlManagement3Code;
    protected TManagement3Reference ctrlSwapBorrowedMoneyManagement3Code;
    protected TManagement4Reference ctrlManagement4Code;
    protected TManagement4Reference ctrlSwapBorrowedMoneyManagement4Code;
    protected TManagement5Reference ctrlManagement5Code;
    protected TManagement5Reference ctrlSwapBorrowedMoneyManagement5Code;
    protected TManagement6Reference ctrlManagement6Code;
    protected TManagement6Reference ctrlSwapBorrowedMoneyManagement6Code;
    /**
     * Editable only while tab 0 is selected. On other tabs it is overwritten from the base loan's
     * management number.
     */
    protected TLabelField ctrlManagementNumber;
    /**
     * Begin and end of the row range that the reflection buttons act on. Each detail tab has its
     * own pair.
     */
    protected TLabelNumericField ctrlModificationObejctNoBegin;
    protected TLabelNumericField ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin;
    protected TLabelNumericField ctrlModificationObejctNoEnd;
    protected TLabelNumericField ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd;
    /**
     * Editable only while tab 0 is selected. On other tabs it is overwritten from the base loan's
     * summary.
     */
    protected TLabelField ctrlOutLine;
    protected TLabelNumericField ctrlRevisionCapitalReturn;
    protected TLabelNumericField ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn;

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
					if (tabCondition.getPriHeaderTab() == 2) {
						
						btnDelete.setEnabled(false);
						btnExcel.setEnabled(false);
					
					} else if (tabCondition.getPriHeaderTab() == 3) {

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
        			if (tabCondition.getSwapBHeaderTab() == 2) {
        				
	        			btnDelete.setEnabled(false);
	                    btnExcel.setEnabled(false);
	        			
        			} else if (tabCondition.getSwapBHeaderTab() == 3) {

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
        			if (tabCondition.getSwapLHeaderTab() == 2) {
        				
	        			btnDelete.setEnabled(false);
	                    btnExcel.setEnabled(false);
	        			
        			} else if (tabCondition.getSwapLHeaderTab() == 3) {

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
}
