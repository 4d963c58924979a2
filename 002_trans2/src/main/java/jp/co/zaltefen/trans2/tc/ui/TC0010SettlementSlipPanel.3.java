package jp.co.zaltefen.trans2.tc.ui;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCalendar;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TcInvHireColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireColumns;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.ui.TciTaxComboBox;

/**
 * 精算伝票パネル
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** 請求明細 傭船料 */
	public TTable ssHireTbl;

	/** 請求明細 減傭料 */
	public TTable ssOffHireTbl;

	/** 傭船料 明細タイプ */
	public TTextField dtTblHireType;

	/** 傭船料 開始日 */
	public TCalendar dtTblHireFrom;

	/** 傭船料 終了日 */
	public TCalendar dtTblHireTo;

	/** 傭船料 傭船日レート */
	public TNumericField numTblHireHireRate;

	/** 傭船料 傭船日数 */
	public TNumericField numTblHireDays;

	/** 傭船料 外貨借方金額 */
	public TNumericField numTblHireDr;

	/** 傭船料 外貨貸方金額 */
	public TNumericField numTblHireCr;

	/** 傭船料 レート */
	public TNumericField numTblHireRate;

	/** 傭船料 基軸借方金額 */
	public TNumericField numTblHireKeyDr;

	/** 傭船料 基軸貸方金額 */
	public TNumericField numTblHireKeyCr;

	/** 傭船料 摘要 */
	public TTextField txtTblHireItem;

	/** 傭船料 税区分 */
	public TciTaxComboBox cboTblHireTaxCode;

	/** 傭船料 税計算方法 */
	public TComboBox cboTblHireTaxCalc;

	/** 傭船料 外貨借方消費税 */
	public TNumericField numTblHireTaxDr;

	/** 傭船料 外貨貸方消費税 */
	public TNumericField numTblHireTaxCr;

	/** 傭船料 基軸借方消費税 */
	public TNumericField numTblHireKeyTaxDr;

	/** 傭船料 基軸貸方消費税 */
	public TNumericField numTblHireKeyTaxCr;

	/** 傭船料 備考 */
	public TTextField txtTblHireRemark;

	/** 傭船料 入力用コンポーネント 管理1 */
	public TTextField txtTblHireKnr1;

	/** 傭船料 入力用コンポーネント 管理2 */
	public TTextField txtTblHireKnr2;

	/** 傭船料 入力用コンポーネント 管理3 */
	public TTextField txtTblHireKnr3;

	/** 傭船料 入力用コンポーネント 管理4 */
	public TTextField txtTblHireKnr4;

	/** 傭船料 入力用コンポーネント 管理5 */
	public TTextField txtTblHireKnr5;

	/** 傭船料 入力用コンポーネント 管理6 */
	public TTextField txtTblHireKnr6;

	/** 傭船料 管理1 */
	public TManagement1Reference ctrlHireMng1;
	/** 傭船料 管理2 */
	public TManagement2Reference ctrlHireMng2;
	/** 傭船料 管理3 */
	public TManagement3Reference ctrlHireMng3;
	/** 傭船料 管理4 */
	public TManagement4Reference ctrlHireMng4;
	/** 傭船料 管理5 */
	public TManagement5Reference ctrlHireMng5;
	/** 傭船料 管理6 */
	public TManagement6Reference ctrlHireMng6;

	/** 減傭料 開始日 */
	public TCalendar dtTblOffHireFrom;

	/** 減傭料 終了日 */
	public TCalendar dtTblOffHireTo;

	/** 減傭料 傭船日レート */
	public TNumericField numTblOffHireHireRate;

	/** 減傭料 傭船日数 */
	public TNumericField numTblOffHireDays;

	/** 減傭料 外貨借方金額 */
	public TNumericField numTblOffHireDr;

	/** 減傭料 外貨貸方金額 */
	public TNumericField numTblOffHireCr;

	/** 減傭料 レート */
	public TNumericField numTblOffHireRate;

	/** 減傭料 基軸借方金額 */
	public TNumericField numTblOffHireKeyDr;

	/** 減傭料 基軸貸方金額 */
	public TNumericField numTblOffHireKeyCr;

	/** 減傭料 摘要 */
	public TTextField txtTblOffHireItem;

	/** 減傭料 税区分 */
	public TciTaxComboBox cboTblOffHireTaxCode;

	/** 減傭料 税計算方法 */
	public TComboBox cboTblOffHireTaxCalc;

	/** 減傭料 外貨借方消費税 */
	public TNumericField numTblOffHireTaxDr;

	/** 減傭料 外貨貸方消費税 */
	public TNumericField numTblOffHireTaxCr;

	/** 減傭料 基軸借方消費税 */
	public TNumericField numTblOffHireKeyTaxDr;

	/** 減傭料 基軸貸方消費税 */
	public TNumericField numTblOffHireKeyTaxCr;

	/** 減傭料 入力用コンポーネント 管理1 */
	public TTextField txtTblOffHireKnr1;

	/** 減傭料 入力用コンポーネント 管理2 */
	public TTextField txtTblOffHireKnr2;

	/** 減傭料 入力用コンポーネント 管理3 */
	public TTextField txtTblOffHireKnr3;

	/** 減傭料 入力用コンポーネント 管理4 */
	public TTextField txtTblOffHireKnr4;

	/** 減傭料 入力用コンポーネント 管理5 */
	public TTextField txtTblOffHireKnr5;

	/** 減傭料 入力用コンポーネント 管理6 */
	public TTextField txtTblOffHireKnr6;

	/** 減傭料 管理1 */
	public TManagement1Reference ctrlOffHireMng1;
	/** 減傭料 管理2 */
	public TManagement2Reference ctrlOffHireMng2;
	/** 減傭料 管理3 */
	public TManagement3Reference ctrlOffHireMng3;
	/** 減傭料 管理4 */
	public TManagement4Reference ctrlOffHireMng4;
	/** 減傭料 管理5 */
	public TManagement5Reference ctrlOffHireMng5;
	/** 減傭料 管理6 */
	public TManagement6Reference ctrlOffHireMng6;

	/**
	 * 傭船料スプレッドの初期化
	 * 
	 * @param company_ 会社情報
	 * @param ctl コントロール情報
	 */
	protected void initHireSprd(Company company_, TCControl ctl) {

		// Columns are appended in call order, so the sequence of addColumn calls below is the
		// table's column order. Header reordering is turned off at the end, so this is also the
		// order the user sees.
		AccountConfig conf = company_.getAccountConfig();

		// 管理ラベル設置
		ctrlHireMng1.btn.setText(conf.getManagement1Name());
		// Every button gets its label, including slots whose reference control is hidden further
		// down, so a hidden slot still carries its configured name.
		ctrlHireMng2.btn.setText(conf.getManagement2Name());
		ctrlHireMng3.btn.setText(conf.getManagement3Name());
		ctrlHireMng4.btn.setText(conf.getManagement4Name());
		ctrlHireMng5.btn.setText(conf.getManagement5Name());
		ctrlHireMng6.btn.setText(conf.getManagement6Name());

		// Alignment is set on the detail-type field before it is registered as the DTL_TYPE column
		// component.
		dtTblHireType.setHorizontalAlignment(SwingConstants.CENTER);

		TTable tbl = ssHireTbl;

		addColumn(tbl, TcInvHireColumns.FROM, dtTblHireFrom);
		addColumn(tbl, TcInvHireColumns.TO, dtTblHireTo);

		// 傭船レート
		addColumn(tbl, TcInvHireColumns.HIRE_RATE, numTblHireHireRate);

		// 傭船日数
		addColumn(tbl, TcInvHireColumns.DAYS, numTblHireDays);

		addColumn(tbl, TcInvHireColumns.DR_AMOUNT, numTblHireDr);
		addColumn(tbl, TcInvHireColumns.CR_AMOUNT, numTblHireCr);
		addColumn(tbl, TcInvHireColumns.RATE, numTblHireRate);
		addColumn(tbl, TcInvHireColumns.DR_BASE_AMOUNT, numTblHireKeyDr);
		addColumn(tbl, TcInvHireColumns.CR_BASE_AMOUNT, numTblHireKeyCr);
		addColumn(tbl, TcInvHireColumns.ITEM_CODE, false);
		addColumn(tbl, TcInvHireColumns.ITEM_NAME, txtTblHireItem);
		addColumn(tbl, TcInvHireColumns.TAX_CODE, cboTblHireTaxCode);
		addColumn(tbl, TcInvHireColumns.TAX_NAME, false);
		addColumn(tbl, TcInvHireColumns.TAX_CALC, cboTblHireTaxCalc);
		addColumn(tbl, TcInvHireColumns.DR_TAX, numTblHireTaxDr);
		addColumn(tbl, TcInvHireColumns.CR_TAX, numTblHireTaxCr);
		addColumn(tbl, TcInvHireColumns.DR_BASE_TAX, numTblHireKeyTaxDr);
		addColumn(tbl, TcInvHireColumns.CR_BASE_TAX, numTblHireKeyTaxCr);
		// REMARKS goes through tbl.addColumn directly because it takes an explicit width of 100,
		// unlike the helper calls above.
		tbl.addColumn(TcInvHireColumns.REMARKS, TcInvHireColumns.REMARKS.getName(), 100,
				txtTblHireRemark);
		// Vessel code and name are both left aligned at width 50. The last argument is false for
		// the code and true for the name.
		tbl.addColumn(TcInvHireColumns.VESSEL_CODE, TcInvHireColumns.VESSEL_CODE.getName(), 50,
				SwingConstants.LEFT, false);
		tbl.addColumn(TcInvHireColumns.VESSEL_NAME, TcInvHireColumns.VESSEL_NAME.getName(), 50,
				SwingConstants.LEFT, true);

		// 管理1
		if (conf.isUseManagement1() && !ctl.isVesselManagement1()) {
			// The input field is attached only when both hold: the company uses management 1 and
			// isVesselManagement1() is false.
			tbl.addColumn(TcInvHireColumns.KNR1_CODE, conf.getManagement1Name(), 50,
					txtTblHireKnr1);
		} else {
			// KNR1_CODE is added in this branch too, with false instead of an input field. The
			// columns after it keep the same positions whichever branch runs, and the matching
			// reference control is hidden.
			tbl.addColumn(TcInvHireColumns.KNR1_CODE, conf.getManagement1Name(), 50, false);
			ctrlHireMng1.setVisible(false);
		}
		// 管理2
		if (conf.isUseManagement2() && !ctl.isVesselManagement2()) {
			tbl.addColumn(TcInvHireColumns.KNR2_CODE, conf.getManagement2Name(), 50,
					txtTblHireKnr2);
		} else {
			tbl.addColumn(TcInvHireColumns.KNR2_CODE, conf.getManagement2Name(), 50, false);
			ctrlHireMng2.setVisible(false);
		}
		// 管理3
		if (conf.isUseManagement3() && !ctl.isVesselManagement3()) {
			tbl.addColumn(TcInvHireColumns.KNR3_CODE, conf.getManagement3Name(), 50,
					txtTblHireKnr3);
		} else {
			tbl.addColumn(TcInvHireColumns.KNR3_CODE, conf.getManagement3Name(), 50, false);
			ctrlHireMng3.setVisible(false);
		}
		// 管理4
		if (conf.isUseManagement4() && !ctl.isVesselManagement4()) {
			tbl.addColumn(TcInvHireColumns.KNR4_CODE, conf.getManagement4Name(), 50,
					txtTblHireKnr4);
		} else {
			tbl.addColumn(TcInvHireColumns.KNR4_CODE, conf.getManagement4Name(), 50, false);
			ctrlHireMng4.setVisible(false);
		}
		// 管理5
		if (conf.isUseManagement5() && !ctl.isVesselManagement5()) {
			tbl.addColumn(TcInvHireColumns.KNR5_CODE, conf.getManagement5Name(), 50,
					txtTblHireKnr5);
		} else {
			tbl.addColumn(TcInvHireColumns.KNR5_CODE, conf.getManagement5Name(), 50, false);
			ctrlHireMng5.setVisible(false);
		}
		// 管理6
		if (conf.isUseManagement6() && !ctl.isVesselManagement6()) {
			tbl.addColumn(TcInvHireColumns.KNR6_CODE, conf.getManagement6Name(), 50,
					txtTblHireKnr6);
		} else {
			tbl.addColumn(TcInvHireColumns.KNR6_CODE, conf.getManagement6Name(), 50, false);
			ctrlHireMng6.setVisible(false);
		}
		// 管理関連エンティティ
		tbl.addColumn(TcInvHireColumns.knr1Bean, "", -1, false);
		// Like knr1Bean, each knrNBean column has an empty header and width -1. It is added for
		// all six slots regardless of configuration, so this block always contributes six columns.
		tbl.addColumn(TcInvHireColumns.knr2Bean, "", -1, false);
		tbl.addColumn(TcInvHireColumns.knr3Bean, "", -1, false);
		tbl.addColumn(TcInvHireColumns.knr4Bean, "", -1, false);
		tbl.addColumn(TcInvHireColumns.knr5Bean, "", -1, false);
		tbl.addColumn(TcInvHireColumns.knr6Bean, "", -1, false);

		// The row's type, bean, schedule bean and key columns come last, after all management
		// columns.
		addColumn(tbl, TcInvHireColumns.DTL_TYPE, dtTblHireType);
		addColumn(tbl, TcInvHireColumns.BEAN, false);

		addColumn(tbl, TcInvHireColumns.SCHEDULE_BEAN, false);
		addColumn(tbl, TcInvHireColumns.KEY, false);

		// Users cannot drag headers, so the view keeps the order built above.
		tbl.getTableHeader().setReorderingAllowed(false);
		// With this set, a keystroke that starts editing hands focus to the cell's editor
		// component, so typing goes into the field itself.
		tbl.table.setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * 減傭料スプレッドの初期化
	 * 
	 * @param company_ 会社情報
	 * @param ctl コントロール情報
	 */
	protected void initOffHireSprd(Company company_, TCControl ctl) {

		// The off-hire table is built the same way as the hire table. The only difference is the
		// tail, where R_BEAN stands in the position DTL_TYPE has in the hire table.
		AccountConfig conf = company_.getAccountConfig();

		// 管理ラベル設置
		ctrlOffHireMng1.btn.setText(conf.getManagement1Name());
		ctrlOffHireMng2.btn.setText(conf.getManagement2Name());
		ctrlOffHireMng3.btn.setText(conf.getManagement3Name());
		ctrlOffHireMng4.btn.setText(conf.getManagement4Name());
		ctrlOffHireMng5.btn.setText(conf.getManagement5Name());
		ctrlOffHireMng6.btn.setText(conf.getManagement6Name());

		TTable tbl = ssOffHireTbl;

		// The order from here to the vessel columns matches the hire table.
		addColumn(tbl, TcInvOffHireColumns.FROM, dtTblOffHireFrom);
		addColumn(tbl, TcInvOffHireColumns.TO, dtTblOffHireTo);
		addColumn(tbl, TcInvOffHireColumns.HIRE_RATE, numTblOffHireHireRate);
		addColumn(tbl, TcInvOffHireColumns.DAYS, numTblOffHireDays);
		addColumn(tbl, TcInvOffHireColumns.DR_AMOUNT, numTblOffHireDr);
		addColumn(tbl, TcInvOffHireColumns.CR_AMOUNT, numTblOffHireCr);
		addColumn(tbl, TcInvOffHireColumns.RATE, numTblOffHireRate);
		addColumn(tbl, TcInvOffHireColumns.DR_BASE_AMOUNT, numTblOffHireKeyDr);
		addColumn(tbl, TcInvOffHireColumns.CR_BASE_AMOUNT, numTblOffHireKeyCr);
		addColumn(tbl, TcInvOffHireColumns.ITEM_CODE, false);
		addColumn(tbl, TcInvOffHireColumns.ITEM_NAME, txtTblOffHireItem);
		addColumn(tbl, TcInvOffHireColumns.TAX_CODE, cboTblOffHireTaxCode);
		addColumn(tbl, TcInvOffHireColumns.TAX_NAME, false);
		addColumn(tbl, TcInvOffHireColumns.TAX_CALC, cboTblOffHireTaxCalc);
		addColumn(tbl, TcInvOffHireColumns.DR_TAX, numTblOffHireTaxDr);
		addColumn(tbl, TcInvOffHireColumns.CR_TAX, numTblOffHireTaxCr);
		addColumn(tbl, TcInvOffHireColumns.DR_BASE_TAX, numTblOffHireKeyTaxDr);
		addColumn(tbl, TcInvOffHireColumns.CR_BASE_TAX, numTblOffHireKeyTaxCr);
		tbl.addColumn(TcInvOffHireColumns.REMARKS, TcInvOffHireColumns.REMARKS.getName(), 100,
				txtTblHireRemark);
		tbl.addColumn(TcInvOffHireColumns.VESSEL_CODE, TcInvOffHireColumns.VESSEL_CODE.getName(),
				50, SwingConstants.LEFT, false);
		tbl.addColumn(TcInvOffHireColumns.VESSEL_NAME, TcInvOffHireColumns.VESSEL_NAME.getName(),
				50, SwingConstants.LEFT, true);

		// 管理1
		if (conf.isUseManagement1() && !ctl.isVesselManagement1()) {
			// As in the hire table, the field is attached only when management 1 is in use and
			// isVesselManagement1() is false.
			tbl.addColumn(TcInvOffHireColumns.KNR1_CODE, conf.getManagement1Name(), 50,
					txtTblOffHireKnr1);
		} else {
			// The column is still added here so that later column positions do not depend on
			// configuration. The reference control is hidden to match.
			tbl.addColumn(TcInvOffHireColumns.KNR1_CODE, conf.getManagement1Name(), 50, false);
			ctrlOffHireMng1.setVisible(false);
		}
		// 管理2
		if (conf.isUseManagement2() && !ctl.isVesselManagement2()) {
			tbl.addColumn(TcInvOffHireColumns.KNR2_CODE, conf.getManagement2Name(), 50,
					txtTblOffHireKnr2);
		} else {
			tbl.addColumn(TcInvOffHireColumns.KNR2_CODE, conf.getManagement2Name(), 50, false);
			ctrlOffHireMng2.setVisible(false);
		}
		// 管理3
		if (conf.isUseManagement3() && !ctl.isVesselManagement3()) {
			tbl.addColumn(TcInvOffHireColumns.KNR3_CODE, conf.getManagement3Name(), 50,
					txtTblOffHireKnr3);
		} else {
			tbl.addColumn(TcInvOffHireColumns.KNR3_CODE, conf.getManagement3Name(), 50, false);
			ctrlOffHireMng3.setVisible(false);
		}
		// 管理4
		if (conf.isUseManagement4() && !ctl.isVesselManagement4()) {
			tbl.addColumn(TcInvOffHireColumns.KNR4_CODE, conf.getManagement4Name(), 50,
					txtTblOffHireKnr4);
		} else {
			tbl.addColumn(TcInvOffHireColumns.KNR4_CODE, conf.getManagement4Name(), 50, false);
			ctrlOffHireMng4.setVisible(false);
		}
		// 管理5
		if (conf.isUseManagement5() && !ctl.isVesselManagement5()) {
			tbl.addColumn(TcInvOffHireColumns.KNR5_CODE, conf.getManagement5Name(), 50,
					txtTblOffHireKnr5);
		} else {
			tbl.addColumn(TcInvOffHireColumns.KNR5_CODE, conf.getManagement5Name(), 50, false);
			ctrlOffHireMng5.setVisible(false);
		}
		// 管理6
		if (conf.isUseManagement6() && !ctl.isVesselManagement6()) {
			tbl.addColumn(TcInvOffHireColumns.KNR6_CODE, conf.getManagement6Name(), 50,
					txtTblOffHireKnr6);
		} else {
			tbl.addColumn(TcInvOffHireColumns.KNR6_CODE, conf.getManagement6Name(), 50, false);
			ctrlOffHireMng6.setVisible(false);
		}

		// 管理関連エンティティ
		tbl.addColumn(TcInvOffHireColumns.knr1Bean, "", -1, false);
		// Each remaining knrNBean column has an empty header and width -1, like knr1Bean, and is
		// added for every slot.
		tbl.addColumn(TcInvOffHireColumns.knr2Bean, "", -1, false);
		tbl.addColumn(TcInvOffHireColumns.knr3Bean, "", -1, false);
		tbl.addColumn(TcInvOffHireColumns.knr4Bean, "", -1, false);
		tbl.addColumn(TcInvOffHireColumns.knr5Bean, "", -1, false);
		tbl.addColumn(TcInvOffHireColumns.knr6Bean, "", -1, false);

		// This table has no detail-type column. R_BEAN takes that position ahead of BEAN.
		addColumn(tbl, TcInvOffHireColumns.R_BEAN, false);
		addColumn(tbl, TcInvOffHireColumns.BEAN, false);

		addColumn(tbl, TcInvOffHireColumns.SCHEDULE_BEAN, false);
		addColumn(tbl, TcInvOffHireColumns.KEY, false);

		// As with the hire table, headers cannot be dragged, and a keystroke moves focus into the
		// cell editor.
		tbl.getTableHeader().setReorderingAllowed(false);
		tbl.table.setSurrendersFocusOnKeystroke(true);
	}
}
