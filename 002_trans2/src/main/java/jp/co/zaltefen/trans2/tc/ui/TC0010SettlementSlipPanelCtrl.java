/*
 * Runs the screen that enters a time charter slip: six detail tables (hire, off-hire, commission,
 * brokerage, others, bunker), header fields and running totals. It hands the finished slip to the
 * manager class through request calls ("entryEstimate", "entry", "preview", "getReport",
 * "delete"). Each table row keeps its detail bean in a BEAN column, and the *_MAP tables pair each
 * column enum with a bean property name. The reflective getProperty/setProperty pair uses these
 * pairs to copy bean values into cells (addRow) and edited cells back into beans (readTable).
 * Shared state drives every calculation and save: mode, settlementSlip, isTcOut (sides of hire and
 * commission amounts), isAdjustment (settlement or estimate) and the screen rate. start must run
 * first: it loads data, builds the tables, wires events and clears the view.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox.TTextValue;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.BSEraseDialogCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TApBalanceListDialogCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TArBalanceListDialogCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TBalanceListDialogCtrl;
import jp.co.zaltefen.trans2.common.gui.table.NumberCellValue;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.OperateMode;
import jp.co.zaltefen.trans2.tc.define.TCCurrencyType;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TcInvBrokerageColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvBunkerColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvCommissionColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvHireColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvOtherColumns;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.security.TCSlipExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipManager;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_CMMN;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_LOSS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.slip.TcInInvoiceSlipFactory;
import jp.co.zaltefen.trans2.tc.model.settlement.slip.TcInvoiceSlipFactoryBase;
import jp.co.zaltefen.trans2.tc.model.settlement.slip.TcOutInvoiceSlipFactory;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;

/**
 * [TC0010]定期傭船伝票入力 コントローラ: enters a time charter settlement or estimate slip (header,
 * hire, off-hire, commission, brokerage, others and bunker lines), calculates the lines and totals,
 * saves it (a settlement also as journal slips), looks slips up for modify or copy, deletes and
 * prints them.
 */
public class TC0010SettlementSlipPanelCtrl extends TCController {

	/** 画面 */
	public TC0010SettlementSlipPanel mainView = null;

	/** 操作モード */
	protected OperateMode mode = OperateMode.NEW;

	/** 明細の表 (列, 明細のプロパティ) */
	protected static final Object[][] HIRE_MAP = { { TcInvHireColumns.FROM, "HIRE_FROM" },
			{ TcInvHireColumns.TO, "HIRE_TO" }, { TcInvHireColumns.HIRE_RATE, "HIRE_RATE" },
			{ TcInvHireColumns.DAYS, "HIRE_DAYS" }, { TcInvHireColumns.DR_AMOUNT, "HIRE_DR" },
			{ TcInvHireColumns.CR_AMOUNT, "HIRE_CR" }, { TcInvHireColumns.RATE, "HIRE_EX_RATE" },
			{ TcInvHireColumns.DR_BASE_AMOUNT, "HIRE_DR_J" }, { TcInvHireColumns.CR_BASE_AMOUNT, "HIRE_CR_J" },
			{ TcInvHireColumns.ITEM_CODE, "ITEM_CODE" }, { TcInvHireColumns.ITEM_NAME, "ITEM_NAME" },
			{ TcInvHireColumns.TAX_CODE, "TAX_CODE" }, { TcInvHireColumns.TAX_NAME, "TAX_NAME" },
			{ TcInvHireColumns.TAX_CALC, "TAX_CALC_KBN" }, { TcInvHireColumns.DR_TAX, "HIRE_DR_TAX" },
			{ TcInvHireColumns.CR_TAX, "HIRE_CR_TAX" }, { TcInvHireColumns.DR_BASE_TAX, "HIRE_DR_TAX_J" },
			{ TcInvHireColumns.CR_BASE_TAX, "HIRE_CR_TAX_J" }, { TcInvHireColumns.REMARKS, "HIRE_REMARKS" },
			{ TcInvHireColumns.VESSEL_CODE, "VESSEL_CODE" }, { TcInvHireColumns.VESSEL_NAME, "VESSEL_NAME" },
			{ TcInvHireColumns.KNR1_CODE, "KNR_CODE_1" }, { TcInvHireColumns.KNR2_CODE, "KNR_CODE_2" },
			{ TcInvHireColumns.KNR3_CODE, "KNR_CODE_3" }, { TcInvHireColumns.KNR4_CODE, "KNR_CODE_4" },
			{ TcInvHireColumns.KNR5_CODE, "KNR_CODE_5" }, { TcInvHireColumns.KNR6_CODE, "KNR_CODE_6" },
			{ TcInvHireColumns.KEY, "KEY" } };

	/** オフハイヤ明細の表 */
	protected static final Object[][] OFF_HIRE_MAP = { { TcInvOffHireColumns.FROM, "OFF_HIRE_FROM" },
			{ TcInvOffHireColumns.TO, "OFF_HIRE_TO" }, { TcInvOffHireColumns.HIRE_RATE, "OFF_HIRE_RATE" },
			{ TcInvOffHireColumns.DAYS, "OFF_HIRE_DAYS" }, { TcInvOffHireColumns.DR_AMOUNT, "OFF_HIRE_DR" },
			{ TcInvOffHireColumns.CR_AMOUNT, "OFF_HIRE_CR" }, { TcInvOffHireColumns.RATE, "OFF_HIRE_EX_RATE" },
			{ TcInvOffHireColumns.DR_BASE_AMOUNT, "OFF_HIRE_DR_J" },
			{ TcInvOffHireColumns.CR_BASE_AMOUNT, "OFF_HIRE_CR_J" }, { TcInvOffHireColumns.ITEM_CODE, "ITEM_CODE" },
			{ TcInvOffHireColumns.ITEM_NAME, "ITEM_NAME" }, { TcInvOffHireColumns.TAX_CODE, "TAX_CODE" },
			{ TcInvOffHireColumns.TAX_NAME, "TAX_NAME" }, { TcInvOffHireColumns.TAX_CALC, "TAX_CALC_KBN" },
			{ TcInvOffHireColumns.DR_TAX, "OFF_HIRE_DR_TAX" }, { TcInvOffHireColumns.CR_TAX, "OFF_HIRE_CR_TAX" },
			{ TcInvOffHireColumns.DR_BASE_TAX, "OFF_HIRE_DR_TAX_J" },
			{ TcInvOffHireColumns.CR_BASE_TAX, "OFF_HIRE_CR_TAX_J" },
			{ TcInvOffHireColumns.REMARKS, "OFF_HIRE_REMARKS" }, { TcInvOffHireColumns.VESSEL_CODE, "VESSEL_CODE" },
			{ TcInvOffHireColumns.VESSEL_NAME, "VESSEL_NAME" }, { TcInvOffHireColumns.KNR1_CODE, "KNR_CODE_1" },
			{ TcInvOffHireColumns.KNR2_CODE, "KNR_CODE_2" }, { TcInvOffHireColumns.KNR3_CODE, "KNR_CODE_3" },
			{ TcInvOffHireColumns.KNR4_CODE, "KNR_CODE_4" }, { TcInvOffHireColumns.KNR5_CODE, "KNR_CODE_5" },
			{ TcInvOffHireColumns.KNR6_CODE, "KNR_CODE_6" }, { TcInvOffHireColumns.KEY, "KEY" } };

	/** コミッション明細の表 */
	protected static final Object[][] CMMN_MAP = { { TcInvCommissionColumns.FROM, "CMMN_FROM" },
			{ TcInvCommissionColumns.TO, "CMMN_TO" }, { TcInvCommissionColumns.HIRE_TOTAL, "HIRE_TOTAL" },
			{ TcInvCommissionColumns.COEFFICIENT, "FACTOR" }, { TcInvCommissionColumns.UNIT, "CALC_KBN" },
			{ TcInvCommissionColumns.COMM_CVE, "COMCVE_KBN" }, { TcInvCommissionColumns.DR_AMOUNT, "CMMN_DR" },
			{ TcInvCommissionColumns.CR_AMOUNT, "CMMN_CR" }, { TcInvCommissionColumns.RATE, "CMMN_EX_RATE" },
			{ TcInvCommissionColumns.DR_BASE_AMOUNT, "CMMN_DR_J" },
			{ TcInvCommissionColumns.CR_BASE_AMOUNT, "CMMN_CR_J" }, { TcInvCommissionColumns.ITEM_CODE, "ITEM_CODE" },
			{ TcInvCommissionColumns.ITEM_NAME, "ITEM_NAME" }, { TcInvCommissionColumns.TAX_CODE, "TAX_CODE" },
			{ TcInvCommissionColumns.TAX_NAME, "TAX_NAME" }, { TcInvCommissionColumns.TAX_CALC, "TAX_CALC_KBN" },
			{ TcInvCommissionColumns.DR_TAX, "CMMN_DR_TAX" }, { TcInvCommissionColumns.CR_TAX, "CMMN_CR_TAX" },
			{ TcInvCommissionColumns.DR_BASE_TAX, "CMMN_DR_TAX_J" },
			{ TcInvCommissionColumns.CR_BASE_TAX, "CMMN_CR_TAX_J" },
			{ TcInvCommissionColumns.REMARKS, "CMMN_REMARKS" }, { TcInvCommissionColumns.VESSEL_CODE, "VESSEL_CODE" },
			{ TcInvCommissionColumns.VESSEL_NAME, "VESSEL_NAME" }, { TcInvCommissionColumns.KNR1_CODE, "KNR_CODE_1" },
			{ TcInvCommissionColumns.KNR2_CODE, "KNR_CODE_2" }, { TcInvCommissionColumns.KNR3_CODE, "KNR_CODE_3" },
			{ TcInvCommissionColumns.KNR4_CODE, "KNR_CODE_4" }, { TcInvCommissionColumns.KNR5_CODE, "KNR_CODE_5" },
			{ TcInvCommissionColumns.KNR6_CODE, "KNR_CODE_6" }, { TcInvCommissionColumns.KEY, "KEY" } };

	/** ブローカー明細の表 */
	protected static final Object[][] BROKERAGE_MAP = { { TcInvBrokerageColumns.BROKER_CODE, "BROKER_CODE" },
			{ TcInvBrokerageColumns.BROKER_NAME, "BROKER_NAME" }, { TcInvBrokerageColumns.FROM, "BROKERAGE_FROM" },
			{ TcInvBrokerageColumns.TO, "BROKERAGE_TO" }, { TcInvBrokerageColumns.CUR, "CUR_CODE" },
			{ TcInvBrokerageColumns.HIRE_TOTAL, "HIRE_TOTAL" }, { TcInvBrokerageColumns.COEFFICIENT, "FACTOR" },
			{ TcInvBrokerageColumns.UNIT, "CALC_KBN" }, { TcInvBrokerageColumns.AMOUNT, "AMOUNT" },
			{ TcInvBrokerageColumns.RATE, "EX_RATE" }, { TcInvBrokerageColumns.BASE_AMOUNT, "AMOUNT_J" },
			{ TcInvBrokerageColumns.TAX_CODE, "TAX_CODE" }, { TcInvBrokerageColumns.TAX_NAME, "TAX_NAME" },
			{ TcInvBrokerageColumns.TAX_CALC, "TAX_CALC_KBN" }, { TcInvBrokerageColumns.TAX_AMT, "TAX" },
			{ TcInvBrokerageColumns.TAX_BASE_AMT, "TAX_J" }, { TcInvBrokerageColumns.REMARKS, "BROKERAGE_REMARKS" },
			{ TcInvBrokerageColumns.VESSEL_CODE, "VESSEL_CODE" }, { TcInvBrokerageColumns.VESSEL_NAME, "VESSEL_NAME" },
			{ TcInvBrokerageColumns.KNR1_CODE, "KNR_CODE_1" }, { TcInvBrokerageColumns.KNR2_CODE, "KNR_CODE_2" },
			{ TcInvBrokerageColumns.KNR3_CODE, "KNR_CODE_3" }, { TcInvBrokerageColumns.KNR4_CODE, "KNR_CODE_4" },
			{ TcInvBrokerageColumns.KNR5_CODE, "KNR_CODE_5" }, { TcInvBrokerageColumns.KNR6_CODE, "KNR_CODE_6" },
			{ TcInvBrokerageColumns.KEY, "KEY" } };

	/** その他明細の表 */
	protected static final Object[][] OTHERS_MAP = { { TcInvOtherColumns.COMPANY, "K_KAI_CODE" },
			{ TcInvOtherColumns.KMK_CODE, "KMK_CODE" }, { TcInvOtherColumns.HKM_CODE, "HKM_CODE" },
			{ TcInvOtherColumns.UKM_CODE, "UKM_CODE" }, { TcInvOtherColumns.AC_NAME, "KMK_NAME" },
			{ TcInvOtherColumns.TRI_CODE, "TRI_CODE" }, { TcInvOtherColumns.TRI_NAME, "TRI_NAME" },
			{ TcInvOtherColumns.BOOK, "REGISTER_OUT_CODE" }, { TcInvOtherColumns.REMARKS, "REMARKS" },
			{ TcInvOtherColumns.DR_AMOUNT, "OTHERS_DR" }, { TcInvOtherColumns.CR_AMOUNT, "OTHERS_CR" },
			{ TcInvOtherColumns.TAX_CODE, "TAX_CODE" }, { TcInvOtherColumns.TAX_CALC, "TAX_CALC_KBN" },
			{ TcInvOtherColumns.DR_TAX, "OTHERS_DR_TAX" }, { TcInvOtherColumns.CR_TAX, "OTHERS_CR_TAX" },
			{ TcInvOtherColumns.RATE, "OTHERS_EX_RATE" }, { TcInvOtherColumns.DR_BASE_AMOUNT, "OTHERS_DR_J" },
			{ TcInvOtherColumns.CR_BASE_AMOUNT, "OTHERS_CR_J" }, { TcInvOtherColumns.DR_BASE_TAX, "OTHERS_DR_TAX_J" },
			{ TcInvOtherColumns.CR_BASE_TAX, "OTHERS_CR_TAX_J" }, { TcInvOtherColumns.VESSEL_CODE, "VESSEL_CODE" },
			{ TcInvOtherColumns.VESSEL_NAME, "VESSEL_NAME" }, { TcInvOtherColumns.KNR1_CODE, "KNR_CODE_1" },
			{ TcInvOtherColumns.KNR2_CODE, "KNR_CODE_2" }, { TcInvOtherColumns.KNR3_CODE, "KNR_CODE_3" },
			{ TcInvOtherColumns.KNR4_CODE, "KNR_CODE_4" }, { TcInvOtherColumns.KNR5_CODE, "KNR_CODE_5" },
			{ TcInvOtherColumns.KNR6_CODE, "KNR_CODE_6" }, { TcInvOtherColumns.HM_1, "HM_1" },
			{ TcInvOtherColumns.HM_2, "HM_2" }, { TcInvOtherColumns.HM_3, "HM_3" },
			{ TcInvOtherColumns.ITEM_CODE, "ITEM_CODE" }, { TcInvOtherColumns.KEY, "KEY" } };

	/** 燃料明細の表 */
	protected static final Object[][] BUNKER_MAP = { { TcInvBunkerColumns.COMPANY, "K_KAI_CODE" },
			{ TcInvBunkerColumns.KMK_CODE, "KMK_CODE" }, { TcInvBunkerColumns.HKM_CODE, "HKM_CODE" },
			{ TcInvBunkerColumns.UKM_CODE, "UKM_CODE" }, { TcInvBunkerColumns.AC_NAME, "KMK_NAME" },
			{ TcInvBunkerColumns.TRI_CODE, "TRI_CODE" }, { TcInvBunkerColumns.TRI_NAME, "TRI_NAME" },
			{ TcInvBunkerColumns.REMARKS, "REMARKS" }, { TcInvBunkerColumns.DR_AMOUNT, "BUNKER_DR" },
			{ TcInvBunkerColumns.CR_AMOUNT, "BUNKER_CR" }, { TcInvBunkerColumns.ITEM_CODE, "ITEM_CODE" },
			{ TcInvBunkerColumns.ITEM_NAME, "ITEM_NAME" }, { TcInvBunkerColumns.TAX_CODE, "TAX_CODE" },
			{ TcInvBunkerColumns.TAX_CALC, "TAX_CALC_KBN" }, { TcInvBunkerColumns.DR_TAX, "BUNKER_DR_TAX" },
			{ TcInvBunkerColumns.CR_TAX, "BUNKER_CR_TAX" }, { TcInvBunkerColumns.RATE, "BUNKER_EX_RATE" },
			{ TcInvBunkerColumns.DR_BASE_AMOUNT, "BUNKER_DR_J" }, { TcInvBunkerColumns.CR_BASE_AMOUNT, "BUNKER_CR_J" },
			{ TcInvBunkerColumns.DR_BASE_TAX, "BUNKER_DR_TAX_J" }, { TcInvBunkerColumns.CR_BASE_TAX, "BUNKER_CR_TAX_J" },
			{ TcInvBunkerColumns.VESSEL_CODE, "VESSEL_CODE" }, { TcInvBunkerColumns.VESSEL_NAME, "VESSEL_NAME" },
			{ TcInvBunkerColumns.KNR1_CODE, "KNR_CODE_1" }, { TcInvBunkerColumns.KNR2_CODE, "KNR_CODE_2" },
			{ TcInvBunkerColumns.KNR3_CODE, "KNR_CODE_3" }, { TcInvBunkerColumns.KNR4_CODE, "KNR_CODE_4" },
			{ TcInvBunkerColumns.KNR5_CODE, "KNR_CODE_5" }, { TcInvBunkerColumns.KNR6_CODE, "KNR_CODE_6" },
			{ TcInvBunkerColumns.HM_1, "HM_1" }, { TcInvBunkerColumns.HM_2, "HM_2" },
			{ TcInvBunkerColumns.HM_3, "HM_3" }, { TcInvBunkerColumns.KEY, "KEY" } };

	/**
	 * コンストラクタ
	 */
	public TC0010SettlementSlipPanelCtrl() {
		// The view is built here with the company, so mainView exists before start() and before
		// any isMainViewNull check.
		mainView = new TC0010SettlementSlipPanel(getCompany());
	}

	/**
	 * 画面を表示する
	 */
	@Override
	public void start() {
		try {
			// initData and setOwnerCooperation run before the tables are built, because each table
			// init receives tcCtrl and the owner cooperation flag is read later when saving.
			initData();
			setOwnerCooperation();

			mainView.initHireSprd(getCompany(), tcCtrl);
			mainView.initOffHireSprd(getCompany(), tcCtrl);
			mainView.initCommissionSprd(getCompany(), tcCtrl);
			mainView.initBrokerageSprd(getCompany(), tcCtrl);
			mainView.initOtherSprd(getCompany(), tcCtrl);
			mainView.initBunkerSprd(getCompany(), tcCtrl);

			// The currency combo is filled before clearView, which selects the key currency type
			// (or USD) from these items.
			for (TCCurrencyType type : TCCurrencyType.values()) {
				mainView.ctrlCurrency.addTextValueItem(type, type.getName());
			}

			// Listeners are attached before clearView, so the selections clearView makes may
			// already run through the item listeners below.
			addEvent();
			clearView();
			mainView.setVisible(true);

		} catch (Exception e) {
			// Any exception from setup, checked or runtime, goes to errorHandler, and the panel is
			// then not made visible.
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	@Override
	public Class getManagerClass() {
		// Every request call in this class targets this manager class.
		return SettlementSlipManager.class;
	}

	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// The lock covers three slip type codes at once: TC out settlement, TC in settlement and
		// brokerage.
		return new TCSlipExclusiveControlMethod(getProgramInfo(), new String[] { getTcOutStlSlipTypeCode(),
				getTcInStlSlipTypeCode(), getTcBrokerageSlipTypeCode() }, getUnlockCondition());
	}

	@Override
	public TTable getTable() {
		return mainView.ssHireTbl;
	}

	@Override
	protected TTable getOtherTbl() {
		return mainView.ssOtherTbl;
	}

	@Override
	protected TTable getOffHireTbl() {
		return mainView.ssOffHireTbl;
	}

	@Override
	protected boolean isMainViewNull() {
		return mainView == null;
	}

	@Override
	protected String getSelectedCurrencyCode() {
		Object cur = mainView.ctrlCurrency.getSelectedItemValue();
		// When the combo holds no TCCurrencyType (for example nothing selected), the key
		// currency's code is used, so callers get a currency code whenever a key currency is set.
		return cur instanceof TCCurrencyType ? ((TCCurrencyType) cur).code : getKeyCurrency().getCode();
	}

	@Override
	protected Date getSlipDate() {
		// May be null when the date field is blank; changedCurrency and checkInput deal with that
		// case.
		return mainView.ctrlSlipDate.getValue();
	}

	/** @return キー通貨 */
	protected Currency getKeyCurrency() {
		return keyCurrency;
	}

	/** @return true: 用船(TC out) */
	public boolean isCharter() {
		return isTcOut;
	}

	/** @return true: 精算 */
	public boolean isSettlement() {
		return isAdjustment;
	}

	// ------------------------------------------------------------------ events

	/** イベント追加 */
	protected void addEvent() {
		// Every header button goes through listen, so a second click is ignored while an action is
		// still running and the wait cursor shows meanwhile.
		listen(mainView.btnNew, new Runnable() {
			public void run() {
				btnNew_Click();
			}
		});
		listen(mainView.btnModify, new Runnable() {
			public void run() {
				btnSearch_Click(true);
			}
		});
		listen(mainView.btnCopy, new Runnable() {
			public void run() {
				btnSearch_Click(false);
			}
		});
		listen(mainView.btnDelete, new Runnable() {
			public void run() {
				btnDelete_Click();
			}
		});
		listen(mainView.btnSetting, new Runnable() {
			public void run() {
				btnSetting_Click();
			}
		});
		listen(mainView.btnPreview, new Runnable() {
			public void run() {
				btnPreview_Click();
			}
		});
		listen(mainView.btnSaOutPut, new Runnable() {
			public void run() {
				btnSaOutPut_Click();
			}
		});
		listen(mainView.btnEstimate, new Runnable() {
			public void run() {
				btnEstimate_Click();
			}
		});
		listen(mainView.btnOffHireInput, new Runnable() {
			public void run() {
				// The off-hire input dialog is only opened here; nothing it returns is added to
				// the tables by this handler.
				new TC0010OffHireInputDialogCtrl(getCompany(), mainView.getParentFrame(), true).show();
			}
		});
		listen(mainView.btnSchedule, new Runnable() {
			public void run() {
				btnSchedule_Click();
			}
		});
		listen(mainView.btnOffHire, new Runnable() {
			public void run() {
				btnOffHire_Click();
			}
		});
		listen(mainView.btnBunker, new Runnable() {
			public void run() {
				btnBunker_Click();
			}
		});
		listen(mainView.btnAR, new Runnable() {
			public void run() {
				// The second argument is the property on other-detail beans that links a row to
				// its balance: ArZan for AR, ApZan for AP.
				btnBalance_Click(new TArBalanceListDialogCtrl(mainView), "ArZan");
			}
		});
		listen(mainView.btnAP, new Runnable() {
			public void run() {
				btnBalance_Click(new TApBalanceListDialogCtrl(mainView), "ApZan");
			}
		});
		listen(mainView.btnBS, new Runnable() {
			public void run() {
				btnBS_Click();
			}
		});

		// 行追加・削除・移動
		rowButtons(mainView.btnHireRowAdd, mainView.btnHireRowDel, mainView.ssHireTbl, HIRE_MAP, ItemControlType.HIRE);
		rowButtons(mainView.btnOffHireRowAdd, mainView.btnOffHireRowDel, mainView.ssOffHireTbl, OFF_HIRE_MAP,
			ItemControlType.OFF_HIRE);
		rowButtons(mainView.btnCommissionRowAdd, mainView.btnCommissionRowDel, mainView.ssCommissionTbl, CMMN_MAP,
			ItemControlType.COMMISSION);
		rowButtons(mainView.btnFootRowAdd, mainView.btnFootRowDel, mainView.ssBrokerageTbl, BROKERAGE_MAP,
			ItemControlType.BROKERAGE);
		rowButtons(mainView.btnOtherRowAdd, mainView.btnOtherRowDel, mainView.ssOtherTbl, OTHERS_MAP,
			ItemControlType.OTHERS);
		rowButtons(mainView.btnBunkerRowAdd, mainView.btnBunkerRowDel, mainView.ssBunkerTbl, BUNKER_MAP,
			ItemControlType.BUNKER);
		// Only the others and bunker tables get move buttons; row order matters at save time
		// because readTable numbers details by row.
		moveButtons(mainView.ssOtherTbl, mainView.btnRowOtherTop, mainView.btnRowOtherUp, mainView.btnRowOtherDown,
			mainView.btnRowOtherUnder);
		moveButtons(mainView.ssBunkerTbl, mainView.btnRowBunkerTop, mainView.btnRowBunkerUp,
			mainView.btnRowBunkerDown, mainView.btnRowBunkerUnder);

		// 用船/借船、精算/見積
		mainView.ctrlContractType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events with a non-null selection change the flag, so the paired
				// DESELECTED event of a change cannot flip it back.
				if (e.getStateChange() == ItemEvent.SELECTED && mainView.ctrlContractType.getSelected() != null) {
					isTcOut = VesselFeeType.CHARTERAGE_OUT == mainView.ctrlContractType.getSelected();
				}
			}
		});
		mainView.ctrlSettleType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED && mainView.ctrlSettleType.getSelected() != null) {
					// The estimate button is usable only in settlement mode, since only a
					// settlement can be based on an estimate slip.
					isAdjustment = TCSlipType.SETTLEMENT == mainView.ctrlSettleType.getSelected();
					mainView.btnEstimate.setEnabled(isAdjustment);
				}
			}
		});
		mainView.ctrlCurrency.getComboBox().addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// isUSD is true only for USD; changedCurrency then reloads the rate and
					// recalculates every table.
					isUSD = TCCurrencyType.USD == mainView.ctrlCurrency.getSelectedItemValue();
					changedCurrency();
				}
			}
		});
		mainView.ctrlCharterer.addCallBackListener(new TCallBackListener() {
			@Override
			public void after() {
				// Picking a charterer may load its default payment setting and updates the
				// off-hire and bunker buttons.
				changedCustomer();
			}
		});
		mainView.ctrlPs.addCallBackListener(new TCallBackListener() {
			@Override
			public void after() {
				changedPaymentSetting();
			}
		});
		mainView.ctrlSlipDate.addCallBackListener(new TCallBackListener() {
			@Override
			public void after() {
				// A new slip date changes both the exchange rate and the payment date.
				changedSlipDate();
			}
		});
	}

	/**
	 * ボタンに処理を付ける (処理中は待機カーソル)
	 * 
	 * @param btn ボタン
	 * @param action 処理
	 */
	protected void listen(javax.swing.AbstractButton btn, final Runnable action) {
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// processing is shared with the controller base; while it is set, further clicks
				// on any wired button return at once.
				if (isProcessing()) {
					return;
				}
				processing = true;
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The finally block restores the cursor and clears processing even when the action
				// throws, otherwise every button would stay dead.
				try {
					action.run();
				} finally {
					mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					processing = false;
				}
			}
		});
	}

	/**
	 * 行追加・削除ボタン
	 */
	protected void rowButtons(javax.swing.AbstractButton add, javax.swing.AbstractButton del, final TTable tbl,
		final Object[][] map, final ItemControlType type) {
		listen(add, new Runnable() {
			public void run() {
				try {
					// newDetail stamps the row with the default item, company, vessel and
					// currency, and addRow then selects the new last row.
					addRow(tbl, map, newDetail(type));
				} catch (TException e) {
					errorHandler(e);
				}
			}
		});
		listen(del, new Runnable() {
			public void run() {
				// Deleting needs a selected row; totals are recomputed because every sum is read
				// from the remaining rows.
				if (tbl.getSelectedRow() >= 0) {
					tbl.removeSelectedRow();
					sumAll();
				}
			}
		});
	}

	/**
	 * 行移動ボタン (先頭・上・下・末尾)
	 */
	protected void moveButtons(final TTable tbl, javax.swing.AbstractButton top, javax.swing.AbstractButton up,
		javax.swing.AbstractButton down, javax.swing.AbstractButton under) {
		// The loop index picks the button kind: 0 top, 1 up, 2 down, 3 bottom.
		final javax.swing.AbstractButton[] btns = { top, up, down, under };
		for (int i = 0; i < btns.length; i++) {
			final int kind = i;
			listen(btns[i], new Runnable() {
				public void run() {
					int row = tbl.getSelectedRow();
					int last = tbl.getRowCount() - 1;
					if (row < 0) {
						return;
					}
					// The target is clamped to the table. Example with 5 rows (last 4) and row 3
					// selected: top gives 0, up 2, down 4, bottom 4; with row 4 selected, down
					// gives min(4, 5) = 4.
					int to = kind == 0 ? 0 : kind == 1 ? Math.max(0, row - 1) : kind == 2 ? Math.min(last, row + 1) : last;
					// When the target equals the current row nothing moves; no recalculation is
					// needed because moving changes no amounts.
					if (to != row) {
						tbl.moveRow(row, to);
						tbl.setRowSelection(to);
					}
				}
			});
		}
	}

	// ------------------------------------------------------------------ buttons

	/** 新規 */
	protected void btnNew_Click() {
		// Confirmation is asked only when a slip is loaded, so a blank screen is reset without a
		// prompt.
		if (settlementSlip != null && !showConfirmMessage("Q00004")) {
			return;
		}
		// The lock on the loaded slip is released before the view is cleared and settlementSlip is
		// dropped.
		unlock();
		clearView();
	}

	/**
	 * 訂正(isModify)・複写の伝票検索
	 * 
	 * @param isModify true:訂正
	 */
	protected void btnSearch_Click(boolean isModify) {
		// The previous mode is kept in oldOperateMode while the search dialog is open; only an OK
		// result (1) switches to MODIFY or COPY.
		oldOperateMode = mode;
		TC0010SlipSearchDialogCtrl ctrl = new TC0010SlipSearchDialogCtrl(this, isModify);
		if (ctrl.show() == 1) {
			mode = isModify ? OperateMode.MODIFY : OperateMode.COPY;
			oldOperateMode = mode;
		}
		// Totals are recomputed whether or not a slip was chosen.
		sumAll();
	}

	/** 概算伝票の選択 */
	protected void btnEstimate_Click() {
		TC0010EstimateDialogCtrl ctrl = new TC0010EstimateDialogCtrl(this);
		if (ctrl.show() == 1) {
			// Only an OK result marks the screen as based on an estimate; the mode otherwise stays
			// as it was.
			mode = OperateMode.ESTIMATE;
		}
	}

	/** @return 画面の用船区分 */
	protected VesselFeeType getContractType() {
		return isTcOut ? VesselFeeType.CHARTERAGE_OUT : VesselFeeType.CHARTERAGE_IN;
	}

	/** 支払スケジュールの選択 (選んだ支払は用船料明細になり、確定で請求済みになる) */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void btnSchedule_Click() {
		// The schedule dialog is narrowed by contract direction, vessel, charterer, currency and
		// slip number.
		TC0010PaymentScheduleDialogCtrl ctrl = new TC0010PaymentScheduleDialogCtrl(getCompany(),
			mainView.getParentFrame(), true);
		ctrl.setContractType(getContractType());
		ctrl.setVessel(mainView.ctrlCompanyVessel.ctrlVessel.getEntity());
		ctrl.setCustomer(mainView.ctrlCharterer.getEntity());
		ctrl.setCurrency(getCurrency());
		ctrl.setSlipNo(mainView.ctrlSlipNo.getValue());
		// Schedules already linked from hire rows are passed in, so the dialog knows which ones
		// this slip already bills.
		ctrl.setNowEraseList((List) linked(mainView.ssHireTbl, HIRE_MAP, "SCHEDULE"));
		if (ctrl.show() == 1) {
			addSchedule(ctrl.getTcContract());
		}
	}

	/**
	 * 選んだ支払スケジュールを用船料明細にする (傭船者・船が未入力なら契約のもの)
	 * 
	 * @param contract 契約とその支払スケジュール
	 */
	public void addSchedule(TcContract contract) {
		try {
			TC_CTRT_HDR hdr = contract.getHeader();
			// Vessel and charterer are copied from the contract only when blank, so a value the
			// user entered is kept.
			if (Util.isNullOrEmpty(mainView.ctrlCompanyVessel.ctrlVessel.getCode())) {
				mainView.ctrlCompanyVessel.ctrlVessel.setCode(hdr.getVSL_CODE());
				mainView.ctrlCompanyVessel.ctrlVessel.refleshAndShowEntity();
			}
			if (mainView.ctrlCharterer.getEntity() == null) {
				mainView.ctrlCharterer.setCode(hdr.getTRI_CODE());
				mainView.ctrlCharterer.refleshAndShowEntity();
				// Setting the charterer this way does not go through the callback, so
				// changedCustomer is called directly to load its payment setting and update the
				// buttons.
				changedCustomer();
			}
			// Rows are built after the vessel is filled because newDetail stamps each row with the
			// vessel currently on screen.
			for (TC_CTRT_SCHEDULE_DTL sch : contract.getScheduleDetails()) {
				TC_DTL_HIRE hire = (TC_DTL_HIRE) newDetail(ItemControlType.HIRE);
				hire.setSCHEDULE(sch);
				hire.setHIRE_FROM(sch.getSTR_DATE());
				hire.setHIRE_TO(sch.getEND_DATE());
				hire.setHIRE_RATE(sch.getHIRE_RATE());
				hire.setHIRE_DAYS(sch.getDAYS());
				// The schedule's hire goes on the credit side for TC out and the debit side for TC
				// in, the same side calcTable uses when it recomputes rate times days.
				setProperty(hire, isTcOut ? "HIRE_CR" : "HIRE_DR", sch.getHIRE());
				hire.setHIRE_REMARKS(sch.getRMK());
				addRow(mainView.ssHireTbl, HIRE_MAP, hire);
			}
			sumAll();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** オフハイヤ伝票の選択 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void btnOffHire_Click() {
		// The off-hire dialog gets the same filters as the schedule dialog and the off-hire slips
		// already linked by off-hire rows.
		TC0010OffHireDialogCtrl ctrl = new TC0010OffHireDialogCtrl(getCompany(), mainView.getParentFrame(), true);
		ctrl.setContractType(getContractType());
		ctrl.setCustomer(mainView.ctrlCharterer.getEntity());
		ctrl.setVessel(mainView.ctrlCompanyVessel.ctrlVessel.getEntity());
		ctrl.setCurrency(getCurrency());
		ctrl.setTcvSlipNo(mainView.ctrlSlipNo.getValue());
		ctrl.setNowEraseList((List) linked(mainView.ssOffHireTbl, OFF_HIRE_MAP, "OffHireBean"));
		if (ctrl.show() == 1) {
			addOffHire(ctrl.selectedBean);
		}
	}

	/**
	 * オフハイヤ伝票をオフハイヤ明細 (用船料と同じ側、用船料から差し引く; 金額は損料明細の合計)・燃料・その他明細 (用船料と逆の貸借) にする
	 * 
	 * @param off オフハイヤ伝票
	 */
	public void addOffHire(TC_OFF_HIRE off) {
		try {
			// side is the opposite of the hire side and is used for the bunker rows: DR for TC
			// out, CR for TC in.
			String side = isTcOut ? "DR" : "CR";
			TC_DTL_OFF_HIRE row = (TC_DTL_OFF_HIRE) newDetail(ItemControlType.OFF_HIRE);
			row.setOffHireBean(off);
			row.setOFF_HIRE_FROM(off.getOFF_HIRE_FROM());
			row.setOFF_HIRE_TO(off.getOFF_HIRE_TO());
			row.setOFF_HIRE_DAYS(off.getOFF_HIRE_DAYS());
			// The off-hire amount is the sum of the loss lines' currency amounts, blanks counted
			// as zero. Example: losses 1,200 and 300 give 1,500.
			BigDecimal amount = BigDecimal.ZERO;
			for (TC_OFF_HIRE_LOSS loss : off.getOffHireLossList()) {
				amount = amount.add(nvl(loss.getOFF_HIRE_CUR_AMOUNT()));
			}
			// The off-hire amount sits on the same side as hire (CR for TC out);
			// sumTotalHireAmount subtracts it from hire, so 30,000 hire and 1,500 off-hire total
			// 28,500.
			setProperty(row, isTcOut ? "OFF_HIRE_CR" : "OFF_HIRE_DR", amount);
			row.setOFF_HIRE_REMARKS(off.getREASON_1());
			addRow(mainView.ssOffHireTbl, OFF_HIRE_MAP, row);
			// Bunker and other lists are skipped when null; each entry becomes its own row linked
			// back to the off-hire line it came from.
			if (off.getOffHireBunkerList() != null) {
				for (TC_OFF_HIRE_BUNKER b : off.getOffHireBunkerList()) {
					TC_DTL_BUNKER dtl = (TC_DTL_BUNKER) newDetail(ItemControlType.BUNKER);
					// The bunker type's TC item replaces the default item from newDetail; setItem
					// leaves the default when no item is found.
					setItem(dtl, getTcItem(b.getBUNKER_TYPE()));
					dtl.setOffHireBunkerBean(b);
					dtl.setORG_MEI_SYU(TC_DTL_BUNKER.ORG_DTL_TYPE.OFFHIRE);
					setProperty(dtl, "BUNKER_" + side, b.getCUR_AMOUNT());
					dtl.setTAX_CODE(b.getTAX_CODE());
					dtl.setREMARKS(b.getREMARKS());
					addRow(mainView.ssBunkerTbl, BUNKER_MAP, dtl);
				}
			}
			if (off.getOffHireOtherList() != null) {
				for (TC_OFF_HIRE_OTHERS o : off.getOffHireOtherList()) {
					// Other rows take the off-hire entry's debit and credit exactly as entered,
					// with KESI_DEN_SYU marking them as coming from an off-hire slip.
					TC_DTL_OTHERS dtl = (TC_DTL_OTHERS) newDetail(ItemControlType.OTHERS);
					setItem(dtl, getTcItem(o.getITEM_CODE()));
					dtl.setOffHireOtherBean(o);
					dtl.setKESI_DEN_SYU(TC_DTL_OTHERS.KESI_TYPE.OFFHIRE);
					dtl.setOTHERS_DR(o.getCUR_DR());
					dtl.setOTHERS_CR(o.getCUR_CR());
					dtl.setTAX_CODE(o.getTAX_CODE());
					dtl.setREMARKS(o.getREMARKS());
					addRow(mainView.ssOtherTbl, OTHERS_MAP, dtl);
				}
			}
			sumAll();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** 契約の燃料 (BOD/BOR) の選択 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void btnBunker_Click() {
		// The bunker dialog lists contract bunkers and gets those already linked by bunker rows.
		TC0010BunkerDialogCtrl ctrl = new TC0010BunkerDialogCtrl(getCompany(), mainView.getParentFrame(), true);
		ctrl.setContractType(getContractType());
		ctrl.setVessel(mainView.ctrlCompanyVessel.ctrlVessel.getEntity());
		ctrl.setCustomer(mainView.ctrlCharterer.getEntity());
		ctrl.setCurrency(getCurrency());
		ctrl.setSlipNo(mainView.ctrlSlipNo.getValue());
		ctrl.setNowEraseList((List) linked(mainView.ssBunkerTbl, BUNKER_MAP, "CtrtBunkerBean"));
		if (ctrl.show() == 1) {
			addBunkers(ctrl.getSelectedList());
		}
	}

	/**
	 * 契約の燃料を燃料明細にする (BOD は用船者の買取、BOR は船主の買戻し)
	 * 
	 * @param list 契約の燃料
	 */
	public void addBunkers(List<TC_CTRT_BUNKER> list) {
		try {
			for (TC_CTRT_BUNKER b : list) {
				TC_DTL_BUNKER dtl = (TC_DTL_BUNKER) newDetail(ItemControlType.BUNKER);
				setItem(dtl, getTcItem(b.getBUNKER_TYPE()));
				dtl.setCtrtBunkerBean(b);
				dtl.setORG_MEI_SYU(TC_DTL_BUNKER.ORG_DTL_TYPE.HIRE);
				// The side follows delivery kind against direction: BOD with TC out gives credit,
				// BOD with TC in debit, BOR with TC out debit, BOR with TC in credit.
				boolean dr = (TCDeliveryDivision.BOD.value == b.getDIVISION()) != isTcOut;
				setProperty(dtl, dr ? "BUNKER_DR" : "BUNKER_CR", b.getAMOUNT());
				addRow(mainView.ssBunkerTbl, BUNKER_MAP, dtl);
			}
			// Only the bunker totals and the grand total change, so only the bunker sum is
			// recalculated.
			sumTotalBunkerAmount();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * AR/AP 残高の消込選択
	 * 
	 * @param ctrl 残高一覧
	 * @param link その他明細の残高 (ArZan/ApZan)
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void btnBalance_Click(TBalanceListDialogCtrl ctrl, String link) {
		// The balance list is limited to the charterer and the selected currency code, and gets
		// the balances that other rows already erase.
		ctrl.setProgramInfo(getProgramInfo());
		ctrl.setNowSlipNo(mainView.ctrlSlipNo.getValue());
		ctrl.setNowEraseList(linked(mainView.ssOtherTbl, OTHERS_MAP, link));
		ctrl.setCustomer(mainView.ctrlCharterer.getEntity());
		ctrl.setCurrencyCode(getSelectedCurrencyCode());
		if (ctrl.show() == 1) {
			addErasing(ctrl.getSelectedList());
		}
	}

	/** BS 勘定の消込選択 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void btnBS_Click() {
		// BS erasing is filtered by slip number, slip date as base date, charterer and department.
		BSEraseDialogCtrl ctrl = new BSEraseDialogCtrl(mainView, getProgramInfo(), getCompany());
		ctrl.setCurrentSlipNo(mainView.ctrlSlipNo.getValue());
		ctrl.setBaseDate(mainView.ctrlSlipDate.getValue());
		ctrl.setCustomer(mainView.ctrlCharterer.getEntity());
		ctrl.setDepartment(mainView.ctrlDepartment.getEntity());
		ctrl.setNowEraseList((List) linked(mainView.ssOtherTbl, OTHERS_MAP, "BsDetail"));
		if (ctrl.show() == 1) {
			addErasing(ctrl.getSelectedList());
		}
	}

	/**
	 * 消し込む AR/AP 残高・BS 明細をその他明細にする (残高の逆の貸借)
	 * 
	 * @param list AR_ZAN, AP_ZAN または SWK_DTL
	 */
	public void addErasing(List<?> list) {
		try {
			for (Object e : list) {
				TC_DTL_OTHERS dtl = (TC_DTL_OTHERS) newDetail(ItemControlType.OTHERS);
				// AR_ZAN and AP_ZAN are tested first; any other element is cast to SWK_DTL.
				if (e instanceof AR_ZAN) {
					AR_ZAN ar = (AR_ZAN) e;
					dtl.setArZan(ar);
					dtl.setKESI_DEN_SYU(TC_DTL_OTHERS.KESI_TYPE.AR);
					setAccount(dtl, ar.getZAN_KMK_CODE(), ar.getZAN_HKM_CODE(), ar.getZAN_UKM_CODE(), ar.getZAN_TRI_CODE());
					// An AR balance is erased on the credit side by the open amount, billed minus
					// already erased with blanks as zero. Example: 5,000 billed, 2,000 erased
					// gives OTHERS_CR 3,000.
					dtl.setOTHERS_CR(nvl(ar.getZAN_SEI_IN_KIN()).subtract(nvl(ar.getZAN_KESI_IN_KIN())));
				} else if (e instanceof AP_ZAN) {
					AP_ZAN ap = (AP_ZAN) e;
					dtl.setApZan(ap);
					dtl.setKESI_DEN_SYU(TC_DTL_OTHERS.KESI_TYPE.AP);
					setAccount(dtl, ap.getZAN_KMK_CODE(), ap.getZAN_HKM_CODE(), ap.getZAN_UKM_CODE(), ap.getZAN_SIHA_CODE());
					// An AP balance is erased on the debit side by ZAN_IN_SIHA_KIN as it stands.
					dtl.setOTHERS_DR(ap.getZAN_IN_SIHA_KIN());
				} else {
					SWK_DTL bs = (SWK_DTL) e;
					dtl.setBsDetail(bs);
					dtl.setKESI_DEN_SYU(TC_DTL_OTHERS.KESI_TYPE.BS);
					setAccount(dtl, bs.getSWK_KMK_CODE(), bs.getSWK_HKM_CODE(), bs.getSWK_UKM_CODE(), bs.getSWK_TRI_CODE());
					// A BS detail is reversed: a debit entry goes to OTHERS_CR, anything else to
					// OTHERS_DR.
					setProperty(dtl, bs.getDC() == Dc.DEBIT ? "OTHERS_CR" : "OTHERS_DR", bs.getSWK_IN_KIN());
				}
				addRow(mainView.ssOtherTbl, OTHERS_MAP, dtl);
			}
			// Only the others table changes here, so only its sum and the grand total are redone.
			sumTotalOtherAmount();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** 消込明細の科目・取引先 */
	protected void setAccount(TC_DTL_OTHERS dtl, String kmk, String hkm, String ukm, String tri) {
		dtl.setKMK_CODE(kmk);
		dtl.setHKM_CODE(hkm);
		dtl.setUKM_CODE(ukm);
		dtl.setTRI_CODE(tri);
	}

	/** @return 表の明細が参照する値 (null以外: 契約スケジュール・燃料・オフハイヤ・消込残高) */
	protected List<Object> linked(TTable tbl, Object[][] map, String property) {
		// Collects, row by row, the named property of the bean in the BEAN column; null values,
		// and beans without that getter, add nothing.
		List<Object> list = new ArrayList<Object>();
		for (int row = 0; row < tbl.getRowCount(); row++) {
			Object value = getProperty(tbl.getRowValueAt(row, beanColumn(map)), property);
			if (value != null) {
				list.add(value);
			}
		}
		return list;
	}

	/** 削除 */
	protected void btnDelete_Click() {
		try {
			// Delete silently does nothing unless a slip is loaded in modify mode.
			if (settlementSlip == null || mode != OperateMode.MODIFY) {
				return;
			}
			if (!showConfirmMessage("Q00007")) {
				return;
			}
			request(getManagerClass(), "delete", settlementSlip);
			showMessage("I00013");
			// The reference is cleared before clearView so no later action works on the deleted
			// slip.
			settlementSlip = null;
			clearView();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** 確定 (登録) */
	@SuppressWarnings("unchecked")
	protected void btnSetting_Click() {
		try {
			// Input is checked first; createSettlementSlip also runs sumAll, so the saved totals
			// match the tables.
			if (!checkInput()) {
				return;
			}
			SettlementSlip slip = createSettlementSlip();
			if (!showConfirmMessage("Q00004")) {
				return;
			}

			Map<String, byte[]> reports;
			// An estimate is saved as is; only a settlement has journal slips built.
			if (!isAdjustment) {
				reports = (Map<String, byte[]>) request(getManagerClass(), "entryEstimate", slip);
			} else {
				TcInvoiceSlipFactoryBase factory = createSlipFactory();
				Slip hire = factory.createSlip(slip);
				// A brokerage slip exists only when brokerage rows exist, and an SPC slip only
				// with owner cooperation.
				Slip bro = slip.getBrokerageList().isEmpty() ? null : factory.createBrokerageSlip(slip);
				Slip spc = isOwnerCooperation ? factory.createSpcSlip(slip) : null;

				List<Slip> slips = new ArrayList<Slip>();
				for (Slip s : new Slip[] { hire, bro, spc }) {
					if (s != null) {
						slips.add(s);
					}
				}
				// checkError gets only the slips that exist, while the entry request still
				// receives all three positions, nulls included, plus the base estimate number.
				if (!checkError(slips)) {
					return;
				}
				reports = (Map<String, byte[]>) request(getManagerClass(), "entry", slip, hire, bro, spc,
					baseEstimateSlipNo);
			}

			// A new slip has no voucher number in its header, so the number shown comes from the
			// first key of the returned report map when there is one.
			String slipNo = slip.getHeader().getVOUCHER_NO();
			if (reports != null && !reports.isEmpty()) {
				slipNo = reports.keySet().iterator().next();
			}
			showMessage("I00008", Util.avoidNull(slipNo));
			// Reports are printed before the view is cleared, and the view is cleared only when no
			// exception was thrown.
			printReports(reports);

			settlementSlip = null;
			clearView();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** 伝票プレビュー (仕訳) */
	@SuppressWarnings("unchecked")
	protected void btnPreview_Click() {
		try {
			if (!checkInput()) {
				return;
			}
			SettlementSlip slip = createSettlementSlip();
			List<Slip> slips = new ArrayList<Slip>();
			// The preview includes the hire slip when the factory returns one and the brokerage
			// slip when brokerage rows exist; an estimate sends an empty slip list.
			if (isAdjustment) {
				TcInvoiceSlipFactoryBase factory = createSlipFactory();
				Slip hire = factory.createSlip(slip);
				if (hire != null) {
					slips.add(hire);
				}
				if (!slip.getBrokerageList().isEmpty()) {
					slips.add(factory.createBrokerageSlip(slip));
				}
			}
			printReports((Map<String, byte[]>) request(getManagerClass(), "preview", slip, slips));
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** Statement of Account 出力 (登録済みの伝票) */
	@SuppressWarnings("unchecked")
	protected void btnSaOutPut_Click() {
		try {
			// The statement works from the loaded slip's stored header, not the screen, so unsaved
			// edits do not show in it.
			if (settlementSlip == null) {
				showMessage("I00022");
				return;
			}
			TC_HDR hdr = settlementSlip.getHeader();
			StatementOfAccountCondition condition = new StatementOfAccountCondition();
			condition.setCompanyCode(hdr.getKAI_CODE());
			condition.setVoucherDate(hdr.getVOUCHER_DATE());
			condition.setVoucherNo(hdr.getVOUCHER_NO());
			condition.setVesselFeeType(VesselFeeType.get(hdr.getBR_KBN()));
			condition.setTcSlipType(hdr.getSA_KBN());
			Map<String, byte[]> map = (Map<String, byte[]>) request(getManagerClass(), "getReport", condition);
			// A missing or empty report map gives the same message as having no slip loaded.
			if (map == null || map.isEmpty()) {
				showMessage("I00022");
				return;
			}
			printReports(map);
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 帳票 (名前→PDF) を出力する
	 * 
	 * @param reports 帳票
	 * @throws TException
	 */
	protected void printReports(Map<String, byte[]> reports) throws TException {
		// A null map prints nothing, and entries with null or empty bytes are skipped.
		if (reports == null) {
			return;
		}
		TPrinter printer = new TPrinter();
		for (Map.Entry<String, byte[]> e : reports.entrySet()) {
			if (e.getValue() != null && e.getValue().length > 0) {
				// ".pdf" is appended unless the name already ends with it in any case. Example:
				// "Invoice" becomes "Invoice.pdf", "SA.PDF" stays as it is.
				String name = e.getKey().toLowerCase().endsWith(".pdf") ? e.getKey() : e.getKey() + ".pdf";
				printer.preview(e.getValue(), name);
			}
		}
	}

	/** @return 仕訳作成 (用船: 前払, 借船: 後払) */
	protected TcInvoiceSlipFactoryBase createSlipFactory() {
		// The factory is chosen by contract direction only: TC out or TC in.
		return isTcOut ? new TcOutInvoiceSlipFactory() : new TcInInvoiceSlipFactory();
	}

	// ------------------------------------------------------------------ view state

	/** 画面クリア */
	public void clearView() {
		// Mode and every slip reference are reset, so the next save creates a new slip with no
		// estimate link.
		mode = OperateMode.NEW;
		settlementSlip = null;
		baseEstimateSlipNo = null;
		estimateSlipNo = null;

		// Contract and settlement type are reselected from the current flags, so the last
		// direction and slip type chosen carry over to the blank screen.
		mainView.ctrlContractType.setSelectON(isTcOut ? VesselFeeType.CHARTERAGE_OUT : VesselFeeType.CHARTERAGE_IN);
		mainView.ctrlSettleType.setSelectON(isAdjustment ? TCSlipType.SETTLEMENT : TCSlipType.ESTIMATED);
		mainView.ctrlSlipNo.setValue(null);
		mainView.ctrlSlipDate.setValue(Util.getCurrentDate());
		mainView.ctrlCharterer.clear();
		mainView.ctrlCharterer.setEditable(true);
		mainView.ctrlCompanyVessel.ctrlVessel.clear();
		mainView.ctrlCompanyVessel.ctrlVessel.setEditable(true);
		mainView.ctrlCompanyVessel.setCompanyEntity(getCompany());
		mainView.ctrlDepartment.clear();
		mainView.ctrlPs.clear();
		mainView.ctrlPayDate.clear();
		mainView.ctrlCpdd.setValue(null);
		mainView.ctrlDelivery.setValue(null);
		mainView.ctrlSlipMemo.setValue("");
		mainView.ctrlHireAdjustment.setText("");
		// The key currency type is used when it exists, USD otherwise.
		mainView.ctrlCurrency.setSelectedItemValue(getKeyCurrencyType() == null ? TCCurrencyType.USD
			: getKeyCurrencyType());
		// isUSD is set here directly as well as in the item listener, so it is correct even when
		// no selection event fires.
		isUSD = TCCurrencyType.USD == mainView.ctrlCurrency.getSelectedItemValue();
		// The rate is reset to 1 before the tables are emptied and summed, so every total starts
		// at zero with a neutral rate.
		mainView.ctrlRate.setNumber(BigDecimal.ONE);

		for (TTable tbl : tables()) {
			tbl.removeRow();
		}
		sumAll();

		// With settlementSlip null, ctrlButtonHeader already leaves delete and SA output off; the
		// lines after restate this and reset the estimate button and tab.
		ctrlButtonHeader(true);
		mainView.btnDelete.setEnabled(false);
		mainView.btnSaOutPut.setEnabled(false);
		mainView.btnEstimate.setEnabled(isAdjustment);
		mainView.tbPnl.setSelectedIndex(0);
	}

	/** @return 明細の表 (HIRE, OFF HIRE, COMMISSION, BROKERAGE, OTHERS, BUNKER の順) */
	protected TTable[] tables() {
		return new TTable[] { mainView.ssHireTbl, mainView.ssOffHireTbl, mainView.ssCommissionTbl,
				mainView.ssBrokerageTbl, mainView.ssOtherTbl, mainView.ssBunkerTbl };
	}

	/**
	 * ヘッダボタンの制御
	 * 
	 * @param isModify true: 訂正中 (削除・出力可)
	 */
	public void ctrlButtonHeader(boolean isModify) {
		// loaded decides the buttons: delete needs a loaded slip in modify, SA output needs a
		// loaded slip, and while a slip is loaded contract and settlement type cannot change,
		// since they set BR_KBN, SA_KBN and every amount side.
		boolean loaded = settlementSlip != null;
		mainView.btnNew.setEnabled(true);
		mainView.btnModify.setEnabled(true);
		mainView.btnCopy.setEnabled(true);
		mainView.btnSetting.setEnabled(true);
		mainView.btnPreview.setEnabled(true);
		mainView.btnDelete.setEnabled(loaded && isModify);
		mainView.btnSaOutPut.setEnabled(loaded);
		mainView.ctrlContractType.setEnabled(!loaded);
		mainView.ctrlSettleType.setEnabled(!loaded);
	}

	/** 精算以外 (見積) では概算の選択ができない */
	public void ctrlButtonNonSettle() {
		// The estimate button needs settlement mode and no loaded slip.
		mainView.btnEstimate.setEnabled(isAdjustment && settlementSlip == null);
	}

	/** オフハイヤボタン: 傭船者・船が決まっていること */
	public void ctrlButtonOffHire() {
		// Off-hire lookup needs both a charterer entity and a vessel code; the manual off-hire
		// input button is always enabled here.
		boolean ok = mainView.ctrlCharterer.getEntity() != null
				&& !Util.isNullOrEmpty(mainView.ctrlCompanyVessel.ctrlVessel.getCode());
		mainView.btnOffHire.setEnabled(ok);
		mainView.btnOffHireInput.setEnabled(true);
	}

	/** 燃料ボタン: 船が決まっていること */
	public void ctrlButtonBunker() {
		// The bunker button needs only a vessel code.
		mainView.btnBunker.setEnabled(!Util.isNullOrEmpty(mainView.ctrlCompanyVessel.ctrlVessel.getCode()));
	}

	/** 傭船者変更: 決済条件を取引先の既定にする */
	public void changedCustomer() {
		try {
			Customer customer = mainView.ctrlCharterer.getEntity();
			if (customer == null) {
				return;
			}
			// The default payment setting is applied only when none is chosen, so a user's choice
			// is kept.
			if (mainView.ctrlPs.getEntity() == null) {
				PaymentSetting ps = getPaymentSetting(customer);
				if (ps != null) {
					mainView.ctrlPs.setEntity(ps);
					changedPaymentSetting();
				}
			}
			ctrlButtonOffHire();
			ctrlButtonBunker();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** 決済条件変更: 支払日を引き直す */
	public void changedPaymentSetting() {
		// Pay date is recomputed only when both payment setting and slip date exist.
		if (mainView.ctrlPs.getEntity() != null && mainView.ctrlSlipDate.getValue() != null) {
			mainView.ctrlPayDate.setPaymentDate();
		}
	}

	/** 伝票日付変更: レートと支払日を引き直す */
	public void changedSlipDate() {
		// The rate is reloaded before the pay date; both read the new slip date.
		changedCurrency();
		changedPaymentSetting();
	}

	/** 通貨変更: 伝票日付のレートを設定し、金額を計算し直す */
	public void changedCurrency() {
		BigDecimal rate = BigDecimal.ONE;
		// No lookup for the key currency, whose rate stays 1.
		if (!getKeyCurrency().getCode().equals(getSelectedCurrencyCode())) {
			// A blank slip date uses today's rate; when no rate is found the rate falls back to 1
			// rather than being cleared.
			BigDecimal r = getCurrencyRate(getSlipDate() == null ? Util.getCurrentDate() : getSlipDate(),
				getCurrency());
			if (r != null) {
				rate = r;
			}
		}
		mainView.ctrlRate.setNumber(rate);
		// Every table is recomputed because base amounts and taxes depend on the rate.
		sumAll();
	}

	/** @return 画面のレート */
	protected BigDecimal getRate() {
		BigDecimal rate = mainView.ctrlRate.getBigDecimal();
		// A blank or zero rate reads as 1, so base-currency amounts never collapse to zero from an
		// empty field.
		return rate == null || rate.signum() == 0 ? BigDecimal.ONE : rate;
	}

	// ------------------------------------------------------------------ fill

	/**
	 * 読み込んだ伝票を画面に反映する
	 * 
	 * @param isModify true: 訂正
	 */
	public void fillComponents(boolean isModify) {
		try {
			TC_HDR hdr = settlementSlip.getHeader();
			// The flags are taken from the loaded header before any rows are filled, so
			// recalculation uses the loaded slip's direction and type.
			isTcOut = VesselFeeType.CHARTERAGE_OUT.value == hdr.getBR_KBN();
			isAdjustment = TCSlipType.SETTLEMENT.value == hdr.getSA_KBN();
			mainView.ctrlContractType.setSelectON(VesselFeeType.get(hdr.getBR_KBN()));
			mainView.ctrlSettleType.setSelectON(TCSlipType.get(hdr.getSA_KBN()));

			TCCurrencyType currency = TCCurrencyType.get(hdr.getCUR_CODE());
			// Any currency other than JPY counts as USD here.
			isUSD = TCCurrencyType.JPY != currency;
			mainView.ctrlCurrency.setSelectedItemValue(currency);

			mainView.ctrlPs.setCode(hdr.getTJK_CODE());
			mainView.ctrlPs.refleshAndShowEntity();

			// The header is filled after the currency is selected, so a stored CUR_RATE replaces
			// any rate a currency change may have loaded.
			fillHeaderData(hdr);
			// Only modify shows the voucher number.
			if (isModify) {
				mainView.ctrlSlipNo.setValue(hdr.getVOUCHER_NO());
			} else {
				// For a copy, the loaded detail beans are unlinked in place before they go into
				// the tables.
				unlink(settlementSlip.getHireList(), settlementSlip.getOffHireList(), settlementSlip.getCmmnList(),
					settlementSlip.getBrokerageList(), settlementSlip.getOthersList(), settlementSlip.getBunkerList());
			}
			fillHireData(settlementSlip.getHireList());
			fillOffHireData(settlementSlip.getOffHireList());
			fillCmmnData(settlementSlip.getCmmnList());
			fillBrokerage(settlementSlip.getBrokerageList());
			fillOthers(settlementSlip.getOthersList());
			fillBunker(settlementSlip.getBunkerList());
			// After filling, every row is recalculated with the rate now on screen.
			sumAll();
		} catch (RuntimeException e) {
			errorHandler(e);
		}
	}

	/** 複写で外す参照 (元伝票が精算した支払スケジュール・オフハイヤ・契約燃料・AR/AP残高・BS明細、元伝票の手数料伝票): null */
	protected static final String[] COPY_LINKS = { "SCHEDULE", "OffHireBean", "OffHireLossBean", "OffHireBunkerBean",
		"OffHireOtherBean", "CtrtBunkerBean", "ArZan", "ApZan", "BsDetail", "R_KAI_CODE", "R_VOUCHER_DATE", "R_VOUCHER_NO",
		"CTRT_BUNKER_TYPE", "KESI_DEN_NO", "VOUCHER_NO_BROKERAGE" };

	/** 複写で外す参照の行番号: -1 */
	protected static final String[] COPY_LINK_NOS = { "R_LOSS_SEQ", "R_BUNKER_SEQ", "R_OTHER_SEQ", "CTRT_DIVISION",
		"CTRT_BUNKER_SEQ", "KESI_GYO_NO" };

	/** 複写: 明細から元伝票の参照を外す (金額・科目・日付はそのまま) */
	protected static void unlink(List<?>... lists) {
		// Null lists are skipped. setProperty ignores names a bean has no setter for, so one name
		// list serves all six detail types.
		for (List<?> list : lists) {
			for (Object bean : list == null ? new ArrayList<Object>() : list) {
				for (String name : COPY_LINKS) {
					setProperty(bean, name, null);
				}
				for (String name : COPY_LINK_NOS) {
					// Row-number links become -1 rather than null because those setters take int;
					// amounts, accounts and dates are not touched.
					setProperty(bean, name, -1);
				}
			}
		}
	}

	/**
	 * ヘッダを画面にセット
	 * 
	 * @param hdr ヘッダ
	 */
	public void fillHeaderData(TC_HDR hdr) {
		// A loaded entity is shown directly; otherwise the charterer is looked up by code, and
		// only when a code exists.
		if (hdr.getCustomer() != null) {
			mainView.ctrlCharterer.setEntity(hdr.getCustomer());
		} else if (!Util.isNullOrEmpty(hdr.getCHARTERER_CODE())) {
			mainView.ctrlCharterer.setCode(hdr.getCHARTERER_CODE());
			mainView.ctrlCharterer.refleshAndShowEntity();
		}
		if (hdr.getVessel() != null) {
			mainView.ctrlCompanyVessel.ctrlVessel.setEntity(hdr.getVessel());
		} else {
			// Vessel and department are looked up by code even when the code is blank.
			mainView.ctrlCompanyVessel.ctrlVessel.setCode(hdr.getVESSEL_CODE());
			mainView.ctrlCompanyVessel.ctrlVessel.refleshAndShowEntity();
		}
		if (hdr.getDepartment() != null) {
			mainView.ctrlDepartment.setEntity(hdr.getDepartment());
		} else {
			mainView.ctrlDepartment.setCode(hdr.getDEP_CODE());
			mainView.ctrlDepartment.refleshAndShowEntity();
		}
		mainView.ctrlCpdd.setValue(hdr.getCP_DATE());
		mainView.ctrlDelivery.setValue(hdr.getDEL_DATE());
		mainView.cboTimeIn.setSelectedItemValue(TimeCountIn.get(hdr.getBASE_TIME_KBN()));
		mainView.ctrlSlipMemo.setValue(hdr.getREMARK());
		// A null stored rate or pay date leaves the current screen value in place.
		if (hdr.getCUR_RATE() != null) {
			mainView.ctrlRate.setNumber(hdr.getCUR_RATE());
		}
		if (hdr.getPAY_DATE() != null) {
			mainView.ctrlPayDate.setPaymentDate(hdr.getPAY_DATE());
		}
		mainView.ctrlHireAdjustment.setText(Util.avoidNull(hdr.getHIRE_ADJ_REMARKS()));
		// The hire adjustment amounts are copied even when null, which clears the fields.
		mainView.numHireAdjDr.setNumber(hdr.getHIRE_ADJ_DR());
		mainView.numHireAdjCr.setNumber(hdr.getHIRE_ADJ_CR());
	}

	/** @param list 用船料明細 */
	public void fillHireData(List<TC_DTL_HIRE> list) {
		// Each fill method reuses fillTable with its table's map, so the map decides which bean
		// properties appear.
		fillTable(mainView.ssHireTbl, HIRE_MAP, list);
	}

	/** @param list オフハイヤ明細 */
	public void fillOffHireData(List<TC_DTL_OFF_HIRE> list) {
		fillTable(mainView.ssOffHireTbl, OFF_HIRE_MAP, list);
	}

	/** @param list コミッション明細 */
	public void fillCmmnData(List<TC_DTL_CMMN> list) {
		fillTable(mainView.ssCommissionTbl, CMMN_MAP, list);
	}

	/** @param list ブローカー明細 */
	public void fillBrokerage(List<TC_DTL_BROKERAGE> list) {
		fillTable(mainView.ssBrokerageTbl, BROKERAGE_MAP, list);
	}

	/** @param list その他明細 */
	public void fillOthers(List<TC_DTL_OTHERS> list) {
		fillTable(mainView.ssOtherTbl, OTHERS_MAP, list);
	}

	/** @param list 燃料明細 */
	public void fillBunker(List<TC_DTL_BUNKER> list) {
		fillTable(mainView.ssBunkerTbl, BUNKER_MAP, list);
	}

	/**
	 * 明細を表に入れる
	 */
	protected void fillTable(TTable tbl, Object[][] map, List<?> list) {
		// The table is emptied first, so a null list leaves an empty table.
		tbl.removeRow();
		if (list == null) {
			return;
		}
		for (Object bean : list) {
			addRow(tbl, map, bean);
		}
		// addRow selects each new last row; selection is then moved back to the first row.
		if (tbl.getRowCount() > 0) {
			tbl.setRowSelection(0);
		}
	}

	/**
	 * 明細1行を表に追加する (列の値は明細のプロパティ、BEAN列に明細)
	 */
	protected void addRow(TTable tbl, Object[][] map, Object bean) {
		// Cells are placed by enum ordinal, so each column enum's order must match the table's
		// column order; entries past the table width are skipped.
		int columns = tbl.getTableColumn().size();
		List<Object> row = createDataList(columns);
		for (Object[] m : map) {
			int col = ((Enum<?>) m[0]).ordinal();
			if (col < columns) {
				// Values go through toCell, so cells hold display strings, not the bean's typed
				// values.
				row.set(col, toCell(getProperty(bean, (String) m[1])));
			}
		}
		Enum<?> beanCol = beanColumn(map);
		if (beanCol.ordinal() < columns) {
			// The bean itself sits in the BEAN column; readTable and linked read it back from
			// there.
			row.set(beanCol.ordinal(), bean);
		}
		tbl.addRow(row);
		tbl.setRowSelection(tbl.getRowCount() - 1);
	}

	/** @return 表のBEAN列 */
	protected Enum<?> beanColumn(Object[][] map) {
		// The column enum of the map's first entry must declare BEAN; otherwise Enum.valueOf
		// throws IllegalArgumentException.
		Enum<?> any = (Enum<?>) map[0][0];
		return Enum.valueOf(any.getDeclaringClass().asSubclass(Enum.class), "BEAN");
	}

	/** 表示値 */
	protected Object toCell(Object value) {
		if (value instanceof Date) {
			return DateUtil.toYMDString((Date) value);
		}
		if (value instanceof BigDecimal) {
			// A plain string avoids exponent notation, so 1E+3 shows as "1000", which dec can
			// parse back.
			return ((BigDecimal) value).toPlainString();
		}
		// Null becomes an empty cell, which dec and date read back as null.
		return value == null ? "" : value;
	}

	/**
	 * 新しい明細 (既定のTC科目と消費税)
	 * 
	 * @param type 科目の種類
	 * @return 明細
	 * @throws TException
	 */
	protected Object newDetail(ItemControlType type) throws TException {
		Object bean;
		switch (type) {
			case HIRE:
				bean = createTC_DTL_HIRE();
				break;
			case OFF_HIRE:
				bean = createTC_DTL_OFF_HIRE();
				break;
			case COMMISSION:
				bean = createTC_DTL_CMMN();
				break;
			case BROKERAGE:
				bean = createTC_DTL_BROKERAGE();
				break;
			case BUNKER:
				bean = createTC_DTL_BUNKER();
				break;
			// Any type other than the five listed creates an other detail.
			default:
				bean = createTC_DTL_OTHERS();
		}
		// Company, vessel and currency are stamped at creation; later header changes do not update
		// rows already added.
		setItem(bean, getTcItem(type));
		setProperty(bean, "K_KAI_CODE", getCompanyCode());
		setProperty(bean, "VESSEL_CODE", mainView.ctrlCompanyVessel.ctrlVessel.getCode());
		setProperty(bean, "VESSEL_NAME", mainView.ctrlCompanyVessel.ctrlVessel.getNames());
		setProperty(bean, "CUR_CODE", getSelectedCurrencyCode());
		return bean;
	}

	/** 明細にTC科目 (と科目・消費税) を設定 */
	protected void setItem(Object bean, TCItem item) {
		// A null item leaves the bean as it is; setters a bean lacks are ignored by setProperty.
		if (item != null) {
			setProperty(bean, "ITEM_CODE", item.getTCItemCode());
			setProperty(bean, "ITEM_NAME", item.getTCItemNames());
			setProperty(bean, "TAX_CODE", item.getItemTaxCode());
			setProperty(bean, "KMK_CODE", item.getItemCode());
			setProperty(bean, "HKM_CODE", item.getSubItemCode());
			setProperty(bean, "UKM_CODE", item.getDetailItemCode());
			setProperty(bean, "KMK_NAME", item.getItemNameS());
		}
	}

	// ------------------------------------------------------------------ calculate

	/** 全明細を計算し、合計を出す */
	protected void sumAll() {
		// Order matters: hire totals come first, because commission and brokerage use them as the
		// default base.
		sumTotalHireAmount();
		sumTotalCommission();
		sumTotalOtherAmount();
		sumTotalBunkerAmount();
	}

	/** 用船料・オフハイヤの計算と合計 */
	public void sumTotalHireAmount() {
		// The hire side is credit for TC out (drSide false) and debit for TC in, matching
		// addSchedule.
		BigDecimal[] hire = calcTable(mainView.ssHireTbl, HIRE_MAP, !isTcOut);
		BigDecimal[] off = calcTable(mainView.ssOffHireTbl, OFF_HIRE_MAP, !isTcOut);
		BigDecimal adjDr = nvl(mainView.numHireAdjDr.getBigDecimal());
		BigDecimal adjCr = nvl(mainView.numHireAdjCr.getBigDecimal());
		// オフハイヤは用船料と同じ側にあり、差し引く (仕訳は逆の貸借: TcInvoiceSlipFactoryBase.createDetailOffHire)
		mainView.numHireTotalDr.setNumber(hire[0].subtract(off[0]).add(adjDr));
		mainView.numHireTotalCr.setNumber(hire[1].subtract(off[1]).add(adjCr));
		mainView.numHireTotalDrTax.setNumber(hire[2].subtract(off[2]));
		mainView.numHireTotalCrTax.setNumber(hire[3].subtract(off[3]));
		sumTotal();
	}

	/** コミッション・ブローカーの計算と合計 */
	public void sumTotalCommission() {
		// The hire base adds both sides; normally only one of them is non-zero.
		BigDecimal hireTotal = nvl(mainView.numHireTotalDr.getBigDecimal()).add(
			nvl(mainView.numHireTotalCr.getBigDecimal()));
		for (TTable tbl : new TTable[] { mainView.ssCommissionTbl, mainView.ssBrokerageTbl }) {
			boolean comm = tbl == mainView.ssCommissionTbl;
			Enum<?> totalCol = comm ? TcInvCommissionColumns.HIRE_TOTAL : TcInvBrokerageColumns.HIRE_TOTAL;
			Enum<?> factorCol = comm ? TcInvCommissionColumns.COEFFICIENT : TcInvBrokerageColumns.COEFFICIENT;
			// Commission goes to debit for TC out and credit for TC in; brokerage has one AMOUNT
			// column.
			Enum<?> amountCol = comm ? (isTcOut ? TcInvCommissionColumns.DR_AMOUNT : TcInvCommissionColumns.CR_AMOUNT)
				: TcInvBrokerageColumns.AMOUNT;
			for (int row = 0; row < tbl.getRowCount(); row++) {
				BigDecimal total = dec(tbl.getRowValueAt(row, totalCol));
				// A blank HIRE_TOTAL is filled with the current hire total and written back; a
				// filled cell is kept even when hire later changes.
				if (total == null) {
					total = hireTotal;
					tbl.setRowValueAt(total.toPlainString(), row, totalCol);
				}
				BigDecimal factor = dec(tbl.getRowValueAt(row, factorCol));
				if (factor != null) {
					// Amount is total × factor / 100, rounded half-up to the currency's decimals.
					// Example: 28,700 × 1.25 / 100 = 358.75; with 0 decimals, 359.
					BigDecimal amount = total.multiply(factor).divide(new BigDecimal(100), getCurrency().getDecimalPoint(),
						RoundingMode.HALF_UP);
					tbl.setRowValueAt(amount.toPlainString(), row, amountCol);
				}
			}
		}
		BigDecimal[] cmmn = calcTable(mainView.ssCommissionTbl, CMMN_MAP, isTcOut);
		// Brokerage rows are recalculated for tax and base amounts, but their sums feed no total.
		calcTable(mainView.ssBrokerageTbl, BROKERAGE_MAP, isTcOut);
		mainView.numCommTotalDr.setNumber(cmmn[0]);
		mainView.numCommTotalCr.setNumber(cmmn[1]);
		mainView.numCommTotalDrTax.setNumber(cmmn[2]);
		mainView.numCommTotalCrTax.setNumber(cmmn[3]);
		sumTotal();
	}

	/** その他明細の合計 */
	public void sumTotalOtherAmount() {
		// The others table uses its rows' debit and credit as entered.
		BigDecimal[] s = calcTable(mainView.ssOtherTbl, OTHERS_MAP, true);
		mainView.numOtherDr.setNumber(s[0]);
		mainView.numOtherCr.setNumber(s[1]);
		mainView.numOtherDrTax.setNumber(s[2]);
		mainView.numOtherCrTax.setNumber(s[3]);
		sumTotal();
	}

	/** 燃料明細の合計 */
	public void sumTotalBunkerAmount() {
		BigDecimal[] s = calcTable(mainView.ssBunkerTbl, BUNKER_MAP, true);
		mainView.numBunkerDr.setNumber(s[0]);
		mainView.numBunkerCr.setNumber(s[1]);
		mainView.numBunkerDrTax.setNumber(s[2]);
		mainView.numBunkerCrTax.setNumber(s[3]);
		sumTotal();
	}

	/** 総合計と差引残 */
	protected void sumTotal() {
		// Each side adds hire, commission, others and bunker amounts plus their taxes; brokerage
		// is not part of it.
		BigDecimal dr = sum(mainView.numHireTotalDr, mainView.numCommTotalDr, mainView.numOtherDr, mainView.numBunkerDr)
			.add(sum(mainView.numHireTotalDrTax, mainView.numCommTotalDrTax, mainView.numOtherDrTax.getField(),
				mainView.numBunkerDrTax.getField()));
		BigDecimal cr = sum(mainView.numHireTotalCr, mainView.numCommTotalCr, mainView.numOtherCr, mainView.numBunkerCr)
			.add(sum(mainView.numHireTotalCrTax, mainView.numCommTotalCrTax, mainView.numOtherCrTax,
				mainView.numBunkerCrTax));
		mainView.numTotalDr.setNumber(dr);
		mainView.numTotalCr.setNumber(cr);
		// 差引残は合計の多い側の逆 (借方超過は貸方の残高 = 仕訳の残高明細の貸借)
		BigDecimal balance = dr.subtract(cr);
		mainView.numBalanceCr.setNumber(balance.signum() > 0 ? balance : BigDecimal.ZERO);
		mainView.numBalanceDr.setNumber(balance.signum() < 0 ? balance.negate() : BigDecimal.ZERO);
		// The balance rate shows the same rate used for all base amounts.
		mainView.numBalanceRate.setNumber(getRate());
	}

	/** @return 数値欄の合計 */
	protected BigDecimal sum(jp.co.zaltefen.trans.common.gui.TNumericField... fields) {
		BigDecimal total = BigDecimal.ZERO;
		for (jp.co.zaltefen.trans.common.gui.TNumericField f : fields) {
			// Blank fields count as zero.
			total = total.add(nvl(f.getBigDecimal()));
		}
		return total;
	}

	/**
	 * 表の各行を計算する: レート×日数 (DAYS列のある表)、税額、邦貨額。
	 * 
	 * @param tbl 表
	 * @param map 列の表
	 * @param drSide 日数計算の金額を借方に置く
	 * @return {借方, 貸方, 借方税, 貸方税} の合計
	 */
	protected BigDecimal[] calcTable(TTable tbl, Object[][] map, boolean drSide) {
		BigDecimal[] sums = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
		// Columns are looked up by name in the table's enum, so one routine handles tables with
		// and without DAYS, CR_AMOUNT or tax columns.
		Class<?> cols = ((Enum<?>) map[0][0]).getDeclaringClass();
		// Currency decimals default to 2 when no currency is available; base amounts use the key
		// currency's decimals.
		int digit = getCurrency() == null ? 2 : getCurrency().getDecimalPoint();
		int keyDec = getKeyCurrency().getDecimalPoint();
		BigDecimal rate = getRate();
		for (int row = 0; row < tbl.getRowCount(); row++) {
			Enum<?> from = col(cols, "FROM");
			Enum<?> days = col(cols, "DAYS");
			Enum<?> hireRate = col(cols, "HIRE_RATE");
			// Only tables with both FROM and DAYS columns compute day counts and rate amounts.
			if (days != null && from != null) {
				Date f = date(tbl.getRowValueAt(row, from));
				Date t = date(tbl.getRowValueAt(row, col(cols, "TO")));
				if (f != null && t != null) {
					// Days are the millisecond gap divided by 86,400,000, rounded to 5 decimals.
					// Example: two midnights 15 days apart give 15.00000. Without both dates, the
					// DAYS cell keeps whatever was typed.
					BigDecimal d = new BigDecimal(t.getTime() - f.getTime()).divide(new BigDecimal(86400000L), 5,
						RoundingMode.HALF_UP);
					tbl.setRowValueAt(d.toPlainString(), row, days);
				}
				BigDecimal r = dec(tbl.getRowValueAt(row, hireRate));
				BigDecimal n = dec(tbl.getRowValueAt(row, days));
				if (r != null && n != null) {
					// Amount is rate × days, rounded half-up to currency decimals. Example:
					// 12,500.50 × 15 = 187,507.50. It goes to the drSide column and the other side
					// is blanked, so a manual amount on either side is replaced.
					BigDecimal amount = r.multiply(n).setScale(digit, RoundingMode.HALF_UP);
					tbl.setRowValueAt(amount.toPlainString(), row, col(cols, drSide ? "DR_AMOUNT" : "CR_AMOUNT"));
					tbl.setRowValueAt("", row, col(cols, drSide ? "CR_AMOUNT" : "DR_AMOUNT"));
				}
			}
			// Brokerage-style tables have a single AMOUNT column read as debit, with credit zero.
			Enum<?> drCol = col(cols, "DR_AMOUNT") != null ? col(cols, "DR_AMOUNT") : col(cols, "AMOUNT");
			Enum<?> crCol = col(cols, "CR_AMOUNT");
			BigDecimal dr = nvl(dec(tbl.getRowValueAt(row, drCol)));
			BigDecimal cr = crCol == null ? BigDecimal.ZERO : nvl(dec(tbl.getRowValueAt(row, crCol)));
			String taxCode = str(tbl.getRowValueAt(row, col(cols, "TAX_CODE")));
			int calc = intValue(tbl.getRowValueAt(row, col(cols, "TAX_CALC")));
			BigDecimal drTax = BigDecimal.ZERO;
			BigDecimal crTax = BigDecimal.ZERO;
			try {
				// Tax is computed only when a tax code is present, and a TException leaves both
				// taxes at zero.
				if (!Util.isNullOrEmpty(taxCode)) {
					drTax = nvl(calculateTaxAmount(dr, digit, taxCode, calc));
					crTax = nvl(calculateTaxAmount(cr, digit, taxCode, calc));
				}
			} catch (TException e) {
				// 消費税マスタにない税コードは税額なし
			}
			set(tbl, row, col(cols, "DR_TAX") != null ? col(cols, "DR_TAX") : col(cols, "TAX_AMT"), drTax);
			set(tbl, row, col(cols, "CR_TAX"), crTax);
			set(tbl, row, col(cols, "RATE"), rate);
			set(tbl, row, col(cols, "DR_BASE_AMOUNT") != null ? col(cols, "DR_BASE_AMOUNT") : col(cols, "BASE_AMOUNT"),
				dr.multiply(rate).setScale(keyDec, RoundingMode.HALF_UP));
			set(tbl, row, col(cols, "CR_BASE_AMOUNT"), cr.multiply(rate).setScale(keyDec, RoundingMode.HALF_UP));
			set(tbl, row, col(cols, "DR_BASE_TAX") != null ? col(cols, "DR_BASE_TAX") : col(cols, "TAX_BASE_AMT"),
				drTax.multiply(rate).setScale(keyDec, RoundingMode.HALF_UP));
			set(tbl, row, col(cols, "CR_BASE_TAX"), crTax.multiply(rate).setScale(keyDec, RoundingMode.HALF_UP));
			// Sums add original-currency amounts and taxes, not base amounts.
			sums[0] = sums[0].add(dr);
			sums[1] = sums[1].add(cr);
			sums[2] = sums[2].add(drTax);
			sums[3] = sums[3].add(crTax);
		}
		return sums;
	}

	/** 表の値を設定 (列がなければ何もしない) */
	protected void set(TTable tbl, int row, Enum<?> col, BigDecimal value) {
		// Columns that do not exist or lie beyond the table width are skipped; null writes an
		// empty cell.
		if (col != null && col.ordinal() < tbl.getTableColumn().size()) {
			tbl.setRowValueAt(value == null ? "" : value.toPlainString(), row, col);
		}
	}

	/** @return 列 (なければnull) */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected static Enum<?> col(Class<?> cols, String name) {
		try {
			// Enum.valueOf throws IllegalArgumentException for a missing constant, which becomes
			// null so callers can test for a column.
			return Enum.valueOf((Class) cols, name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	// ------------------------------------------------------------------ entry

	/**
	 * 入力チェック
	 * 
	 * @return true: 正常
	 */
	protected boolean checkInput() {
		// Required are a slip date, a charterer (entity or typed code) and a vessel code; each
		// failure names the field and moves focus to it.
		if (mainView.ctrlSlipDate.getValue() == null) {
			showMessage("I00037", mainView.ctrlSlipDate.getLabel().getText());
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}
		if (mainView.ctrlCharterer.getEntity() == null && Util.isNullOrEmpty(mainView.ctrlCharterer.getCode())) {
			showMessage("I00037", mainView.ctrlCharterer.btn.getText());
			mainView.ctrlCharterer.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(mainView.ctrlCompanyVessel.ctrlVessel.getCode())) {
			showMessage("I00037", mainView.ctrlCompanyVessel.ctrlVessel.btn.getText());
			mainView.ctrlCompanyVessel.ctrlVessel.requestTextFocus();
			return false;
		}
		// At least one row in any of the six tables is required.
		int rows = 0;
		for (TTable tbl : tables()) {
			rows += tbl.getRowCount();
		}
		if (rows == 0) {
			showMessage("I00040");
			return false;
		}
		return true;
	}

	/**
	 * 画面から伝票を作る
	 * 
	 * @return 伝票
	 */
	@SuppressWarnings("unchecked")
	protected SettlementSlip createSettlementSlip() {
		// Totals are recomputed first, so the header gets current sums.
		sumAll();
		SettlementSlip slip = new SettlementSlip();
		// Only modify with a loaded slip reuses the stored header; every other case builds a new
		// one.
		TC_HDR hdr = settlementSlip != null && mode == OperateMode.MODIFY ? settlementSlip.getHeader() : new TC_HDR();
		// Outside modify, the voucher number is cleared and the update count set to 0 so the slip
		// is saved as new.
		if (mode != OperateMode.MODIFY) {
			hdr.setVOUCHER_NO(null);
			hdr.setUPD_CNT(0);
		}
		hdr.setKAI_CODE(getCompanyCode());
		hdr.setVOUCHER_DATE(mainView.ctrlSlipDate.getValue());
		hdr.setBR_KBN(isTcOut ? VesselFeeType.CHARTERAGE_OUT.value : VesselFeeType.CHARTERAGE_IN.value);
		hdr.setSA_KBN(isAdjustment ? TCSlipType.SETTLEMENT.value : TCSlipType.ESTIMATED.value);
		hdr.setCOMPANY_CODE(getCompanyCode());
		hdr.setCustomer(mainView.ctrlCharterer.getEntity());
		hdr.setCHARTERER_CODE(mainView.ctrlCharterer.getCode());
		hdr.setCHARTERER_NAME(mainView.ctrlCharterer.getNames());
		hdr.setVESSEL_CODE(mainView.ctrlCompanyVessel.ctrlVessel.getCode());
		hdr.setVESSEL_NAME(mainView.ctrlCompanyVessel.ctrlVessel.getNames());
		hdr.setDEP_CODE(mainView.ctrlDepartment.getCode());
		hdr.setDepartment(mainView.ctrlDepartment.getEntity());
		PaymentSetting ps = mainView.ctrlPs.getEntity();
		hdr.setTJK_CODE(ps == null ? null : ps.getCode());
		hdr.setCP_DATE(mainView.ctrlCpdd.getValue());
		hdr.setDEL_DATE(mainView.ctrlDelivery.getValue());
		Object timeIn = mainView.cboTimeIn.getSelectedItemValue();
		// No time selection stores 0.
		hdr.setBASE_TIME_KBN(timeIn instanceof TimeCountIn ? ((TimeCountIn) timeIn).code : 0);
		hdr.setREMARK(mainView.ctrlSlipMemo.getValue());
		hdr.setCUR_CODE(getSelectedCurrencyCode());
		hdr.setDecimalPoint(getCurrency().getDecimalPoint());
		hdr.setCUR_RATE(getRate());
		hdr.setPAY_DATE(mainView.ctrlPayDate.getPaymentDate());
		hdr.setHIRE_ADJ_REMARKS(mainView.ctrlHireAdjustment.getText());
		hdr.setHIRE_ADJ_DR(mainView.numHireAdjDr.getBigDecimal());
		hdr.setHIRE_ADJ_CR(mainView.numHireAdjCr.getBigDecimal());
		hdr.setHIRE_TTL_DR(mainView.numHireTotalDr.getBigDecimal());
		hdr.setHIRE_TTL_CR(mainView.numHireTotalCr.getBigDecimal());
		hdr.setHIRE_TTL_DR_TAX(mainView.numHireTotalDrTax.getBigDecimal());
		hdr.setHIRE_TTL_CR_TAX(mainView.numHireTotalCrTax.getBigDecimal());
		hdr.setCMMN_TTL_DR(mainView.numCommTotalDr.getBigDecimal());
		hdr.setCMMN_TTL_CR(mainView.numCommTotalCr.getBigDecimal());
		hdr.setCMMN_TTL_DR_TAX(mainView.numCommTotalDrTax.getBigDecimal());
		hdr.setCMMN_TTL_CR_TAX(mainView.numCommTotalCrTax.getBigDecimal());
		hdr.setOTHERS_TTL_DR(mainView.numOtherDr.getBigDecimal());
		hdr.setOTHERS_TTL_CR(mainView.numOtherCr.getBigDecimal());
		hdr.setOTHERS_TTL_DR_TAX(mainView.numOtherDrTax.getBigDecimal());
		hdr.setOTHERS_TTL_CR_TAX(mainView.numOtherCrTax.getBigDecimal());
		hdr.setBODBOR_TTL_DR(mainView.numBunkerDr.getBigDecimal());
		hdr.setBODBOR_TTL_CR(mainView.numBunkerCr.getBigDecimal());
		hdr.setTTL_DR(mainView.numTotalDr.getBigDecimal());
		hdr.setTTL_CR(mainView.numTotalCr.getBigDecimal());
		hdr.setBALANCE_DR(mainView.numBalanceDr.getBigDecimal());
		hdr.setBALANCE_CR(mainView.numBalanceCr.getBigDecimal());
		hdr.setBALANCE_EX_RATE(getRate());
		// Balance base amounts are not rounded. Example: 1,500 × 150.25 = 225,375.00.
		hdr.setBALANCE_DR_J(DecimalUtil.toBigDecimalNVL(hdr.getBALANCE_DR()).multiply(getRate()));
		hdr.setBALANCE_CR_J(DecimalUtil.toBigDecimalNVL(hdr.getBALANCE_CR()).multiply(getRate()));
		hdr.setEstimateSlipNo(estimateSlipNo);
		hdr.setPRG_ID(getProgramCode());
		hdr.setUSR_ID(getUserCode());
		slip.setHeader(hdr);

		// readTable writes edited cells back into the row beans, so the lists hold those same
		// beans, now updated.
		slip.setHireList((List<TC_DTL_HIRE>) (List<?>) readTable(mainView.ssHireTbl, HIRE_MAP));
		slip.setOffHireList((List<TC_DTL_OFF_HIRE>) (List<?>) readTable(mainView.ssOffHireTbl, OFF_HIRE_MAP));
		slip.setCmmnList((List<TC_DTL_CMMN>) (List<?>) readTable(mainView.ssCommissionTbl, CMMN_MAP));
		slip.setBrokerageList((List<TC_DTL_BROKERAGE>) (List<?>) readTable(mainView.ssBrokerageTbl, BROKERAGE_MAP));
		slip.setOthersList((List<TC_DTL_OTHERS>) (List<?>) readTable(mainView.ssOtherTbl, OTHERS_MAP));
		slip.setBunkerList((List<TC_DTL_BUNKER>) (List<?>) readTable(mainView.ssBunkerTbl, BUNKER_MAP));
		// Schedule links are collected from hire rows so the billed schedules are saved with the
		// slip.
		slip.setScheduleList((List<TC_CTRT_SCHEDULE_DTL>) (List<?>) linked(mainView.ssHireTbl, HIRE_MAP, "SCHEDULE"));

		slip.setTcControl(tcCtrl);
		slip.setOwnerCooperation(isOwnerCooperation);
		// The journal system type comes from the TC out or TC in settlement type; a missing type
		// gives null.
		SlipType type = isTcOut ? tcOutStlType : tcInStlType;
		slip.setSlipSystemType(type == null ? null : type.getSystemDiv());
		slip.setBorkerageSlipSystemType(brokerageType == null ? null : brokerageType.getSystemDiv());
		return slip;
	}

	/**
	 * 表の各行を明細にする (BEAN列の明細に編集値を書き戻す)
	 */
	protected List<Object> readTable(TTable tbl, Object[][] map) {
		List<Object> list = new ArrayList<Object>();
		Enum<?> beanCol = beanColumn(map);
		for (int row = 0; row < tbl.getRowCount(); row++) {
			// The bean is updated in place; no copy is made.
			Object bean = tbl.getRowValueAt(row, beanCol);
			for (Object[] m : map) {
				Enum<?> c = (Enum<?>) m[0];
				// Columns beyond the table width are skipped, as in addRow.
				if (c.ordinal() < tbl.getTableColumn().size()) {
					setFromCell(bean, (String) m[1], tbl.getRowValueAt(row, c));
				}
			}
			// DTL_NO follows row order: the third row gets 3, so moving rows renumbers details.
			setProperty(bean, "DTL_NO", row + 1);
			list.add(bean);
		}
		return list;
	}

	// ------------------------------------------------------------------ values

	/** @return プロパティ値 (getXXX) */
	protected static Object getProperty(Object bean, String name) {
		// A missing getter or a failing call gives null, so callers cannot tell an absent property
		// from a null value.
		Method m = method(bean, "get" + name, 0);
		try {
			return m == null ? null : m.invoke(bean);
		} catch (Exception e) {
			return null;
		}
	}

	/** プロパティ値を設定 (setXXX、値は引数の型に合わせる) */
	protected static void setProperty(Object bean, String name, Object value) {
		// A missing setter is ignored, so names may be set on beans that lack them.
		Method m = method(bean, "set" + name, 1);
		if (m == null) {
			return;
		}
		// The value is converted to the setter's parameter type. Example: "1,234.5" for a
		// BigDecimal setter becomes 1234.5, and null for an int setter becomes 0.
		Class<?> type = m.getParameterTypes()[0];
		try {
			if (type == String.class) {
				m.invoke(bean, value == null ? null : str(value));
			} else if (type == int.class) {
				m.invoke(bean, intValue(value));
			} else if (type == BigDecimal.class) {
				m.invoke(bean, dec(value));
			} else if (Date.class.isAssignableFrom(type)) {
				m.invoke(bean, date(value));
			} else if (value == null || type.isInstance(value)) {
				m.invoke(bean, value);
			}
		} catch (Exception e) {
			// 型の合わない値は設定しない
		}
	}

	/** 表のセル値を明細に書き戻す */
	protected void setFromCell(Object bean, String name, Object value) {
		// readTable writes every cell through this method, so overriding it changes the write-back
		// for all tables.
		setProperty(bean, name, value);
	}

	/** @return 名前と引数の数が合うメソッド */
	protected static Method method(Object bean, String name, int args) {
		// Returns the first public method, inherited ones included, with that name and argument
		// count; among overloads with the same count, which one wins depends on getMethods order,
		// which Java does not fix.
		for (Method m : bean.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args) {
				return m;
			}
		}
		return null;
	}

	/** @return 数値 (空はnull) */
	protected static BigDecimal dec(Object value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof NumberCellValue) {
			return ((NumberCellValue) value).getNumber();
		}
		// Other numbers go through toString, so a Double 0.1 becomes 0.1 rather than its binary
		// expansion.
		if (value instanceof Number) {
			return new BigDecimal(value.toString());
		}
		String s = str(value);
		if (Util.isNullOrEmpty(s)) {
			return null;
		}
		try {
			// Commas and surrounding spaces are removed. Example: " 12,345.60 " becomes 12345.60;
			// unparseable text gives null.
			return new BigDecimal(s.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** @return 整数 (空は0) */
	protected static int intValue(Object value) {
		if (value instanceof TTextValue) {
			value = ((TTextValue) value).getValue();
		}
		// An enum with a public Integer field "value" gives that value; otherwise its ordinal.
		if (value instanceof Enum) {
			Object v = getPublicField(value, "value");
			return v instanceof Integer ? (Integer) v : ((Enum<?>) value).ordinal();
		}
		BigDecimal d = dec(value);
		// Non-integers are truncated, so "3.7" gives 3; blank or unparseable gives 0.
		return d == null ? 0 : d.intValue();
	}

	/** @return 日付 (空・不正はnull) */
	protected static Date date(Object value) {
		if (value instanceof Date) {
			return (Date) value;
		}
		String s = str(value);
		if (Util.isNullOrEmpty(s)) {
			return null;
		}
		try {
			// Strings are trimmed and parsed by DateUtil.toYMDDate; any parse failure gives null.
			return DateUtil.toYMDDate(s.trim());
		} catch (Exception e) {
			return null;
		}
	}

	/** @return 文字列 (コンボの値はその値) */
	protected static String str(Object value) {
		// Combo items give their value, not their display text.
		if (value instanceof TTextValue) {
			value = ((TTextValue) value).getValue();
		}
		return value == null ? null : value.toString();
	}

	/** @return 公開フィールドの値 */
	protected static Object getPublicField(Object obj, String name) {
		try {
			// Any failure, such as no public field of that name, gives null.
			return obj.getClass().getField(name).get(obj);
		} catch (Exception e) {
			return null;
		}
	}

	/** @return nullは0 */
	protected static BigDecimal nvl(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}
}
