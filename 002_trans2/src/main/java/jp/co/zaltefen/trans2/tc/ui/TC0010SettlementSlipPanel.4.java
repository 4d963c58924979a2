package jp.co.zaltefen.trans2.tc.ui;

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
import jp.co.zaltefen.trans2.tc.define.TcInvBrokerageColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvCommissionColumns;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.ui.TciTaxComboBox;

/**
 * Panel that builds the commission and brokerage spreadsheets. Its public fields are the editor
 * components handed to each table column; columns added with a boolean instead take no component
 * from this panel.
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** 手数料 開始日 */
	public TCalendar dtTblCommFrom;
	/** 手数料 終了日 */
	public TCalendar dtTblCommTo;
	/** 手数料 傭船料合計 */
	public TNumericField numTblCommHireTotal;
	/** 手数料 借方金額 */
	public TNumericField numTblCommDr;
	/** 手数料 貸方金額 */
	public TNumericField numTblCommCr;
	/** 手数料 元帳基準借方金額 */
	public TNumericField numTblCommKeyDr;
	/** 手数料 元帳基準貸方金額 */
	public TNumericField numTblCommKeyCr;
	/** 手数料 備考 */
	public TTextField txtTblHireRemark;
	/** 手数料 レート */
	public TNumericField numTblCommRate;
	/** 手数料 借方消費税額 */
	public TNumericField numTblCommTaxDr;
	/** 手数料 貸方消費税額 */
	public TNumericField numTblCommTaxCr;
	/** 手数料 係数 */
	public TNumericField numTblCommCoefficient;
	/** 手数料 元帳基準借方消費税額 */
	public TNumericField numTblCommKeyTaxDr;
	/** 手数料 元帳基準貸方消費税額 */
	public TNumericField numTblCommKeyTaxCr;
	/** 手数料 管理1入力フィールド */
	public TTextField txtTblCmmnKnr1;
	/** 手数料 管理2入力フィールド */
	public TTextField txtTblCmmnKnr2;
	/** 手数料 管理3入力フィールド */
	public TTextField txtTblCmmnKnr3;
	/** 手数料 管理4入力フィールド */
	public TTextField txtTblCmmnKnr4;
	/** 手数料 管理5入力フィールド */
	public TTextField txtTblCmmnKnr5;
	/** 手数料 管理6入力フィールド */
	public TTextField txtTblCmmnKnr6;

	/** ブローカー スプレッドシート */
	public TTable ssBrokerageTbl;
	/** ブローカーコード 入力フィールド */
	public TTextField txtTblBrokerageCode;
	/** ブローカー 通貨 */
	public TComboBox cmbTblBrokerageDY;
	/** ブローカー 金額 */
	public TNumericField numTblBrokerageAmount;
	/** ブローカー 傭船料合計 */
	public TNumericField numTblBrokerageTotal;
	/** ブローカー 係数 */
	public TNumericField numTblBrokerageCoefficient;

	/** 手数料スプレッドシート */
	public TTable ssCommissionTbl;

	/** 手数料 通貨コードコンボボックス */
	public TComboBox cmbTblCommCve;

	/** 手数料 単位 */
	public TComboBox cmbTblCommModulus;

	/** 手数料 消費税区分 */
	public TComboBox cboTblCommTaxCalc;

	/** 手数料 消費税コード */
	public TciTaxComboBox cboTblCommTaxCode;

	/** 手数料 管理1参照*/
	public TManagement1Reference ctrlCmmnMng1;
	/** 手数料 管理2参照*/
	public TManagement2Reference ctrlCmmnMng2;
	/** 手数料 管理3参照*/
	public TManagement3Reference ctrlCmmnMng3;
	/** 手数料 管理4参照*/
	public TManagement4Reference ctrlCmmnMng4;
	/** 手数料 管理5参照*/
	public TManagement5Reference ctrlCmmnMng5;
	/** 手数料 管理6参照*/
	public TManagement6Reference ctrlCmmnMng6;

	/** ブローカー 開始日 */
	public TCalendar cldTblBrokerageFrom;
	/** ブローカー 終了日 */
	public TCalendar cldTblBrokerageTo;

	/*
	 * ブローカー リスト表 *
	 */

	/** ブローカーの消費税コードフィールド */
	public TciTaxComboBox cmbTblBrokerageTaxCode;

	/** ブローカーの消費税計算区分フィールド */
	public TComboBox cmbTblBrokerageTaxCalc;

	/** ブローカーの単位フィールド */
	public TComboBox cmbTblBrokerageModulus;

	/** ブローカーの消費税額フィールド */
	public TNumericField numTblBrokerageTax;

	/** ブローカーのレートフィールド */
	public TNumericField numTblBrokerageRate;

	/** ブローカーの元帳基準金額フィールド */
	public TNumericField numTblBrokerageKeyTax;

	/** ブローカーの元帳基準消費税額フィールド */
	public TNumericField numTblBrokerageKeyAmount;

	/** ブローカーの摘要フィールド */
	public TTextField txtTblBrokerageRemarks;

	/** ブローカーの船フィールド */
	public TTextField txtTblBrokerageVesselCode;

	/** ブローカーの管理1フィールド */
	public TManagement1Reference ctrlBrokerageMng1;

	/** ブローカーの管理1入力フィールド */
	public TTextField txtTblBrokerageKnr1;

	/** ブローカーの管理2フィールド */
	public TManagement2Reference ctrlBrokerageMng2;

	/** ブローカーの管理2入力フィールド */
	public TTextField txtTblBrokerageKnr2;

	/** ブローカーの管理3フィールド */
	public TManagement3Reference ctrlBrokerageMng3;

	/** ブローカーの管理3入力フィールド */
	public TTextField txtTblBrokerageKnr3;

	/** ブローカーの管理4フィールド */
	public TManagement4Reference ctrlBrokerageMng4;

	/** ブローカーの管理4入力フィールド */
	public TTextField txtTblBrokerageKnr4;

	/** ブローカーの管理5フィールド */
	public TManagement5Reference ctrlBrokerageMng5;

	/** ブローカーの管理5入力フィールド */
	public TTextField txtTblBrokerageKnr5;

	/** ブローカーの管理6フィールド */
	public TManagement6Reference ctrlBrokerageMng6;

	/** ブローカーの管理6入力フィールド */
	public TTextField txtTblBrokerageKnr6;

	/**
	 * 手数料スプレッドの初期化
	 *
	 * @param company
	 * @param ctl
	 */
	protected void initCommissionSprd(Company company, TCControl ctl) {

		// The company must carry an account config. It is read here without a null check and
		// drives every management column below.
		AccountConfig config = company.getAccountConfig();

		// The reference buttons get the company's management names before any column is built,
		// including references that are hidden further down.
		ctrlCmmnMng1.btn.setText(config.getManagement1Name());
		ctrlCmmnMng2.btn.setText(config.getManagement2Name());
		ctrlCmmnMng3.btn.setText(config.getManagement3Name());
		ctrlCmmnMng4.btn.setText(config.getManagement4Name());
		ctrlCmmnMng5.btn.setText(config.getManagement5Name());
		ctrlCmmnMng6.btn.setText(config.getManagement6Name());

		// Columns appear in the order they are added here, and header reordering is turned off at
		// the end, so this sequence is the fixed on-screen column order.
		TTable tbl = ssCommissionTbl;

		// 開始日
		addColumn(tbl, TcInvCommissionColumns.FROM, dtTblCommFrom);
		// 終了日
		addColumn(tbl, TcInvCommissionColumns.TO, dtTblCommTo);
		// 傭船料合計
		addColumn(tbl, TcInvCommissionColumns.HIRE_TOTAL, numTblCommHireTotal);
		// 係数
		addColumn(tbl, TcInvCommissionColumns.COEFFICIENT, numTblCommCoefficient);
		// 通貨コード
		addColumn(tbl, TcInvCommissionColumns.COMM_CVE, cmbTblCommCve);
		// 単位
		addColumn(tbl, TcInvCommissionColumns.UNIT, cmbTblCommModulus);
		// 借方金額
		addColumn(tbl, TcInvCommissionColumns.DR_AMOUNT, numTblCommDr);
		// 貸方金額
		addColumn(tbl, TcInvCommissionColumns.CR_AMOUNT, numTblCommCr);
		// レート
		tbl.addColumn(TcInvCommissionColumns.RATE, TcInvCommissionColumns.RATE.getName(), 50, numTblCommRate);
		// 元帳基軸通貨ベースで，借方金額
		addColumn(tbl, TcInvCommissionColumns.DR_BASE_AMOUNT, numTblCommKeyDr);
		// 元帳基軸通貨ベースで，貸方金額
		addColumn(tbl, TcInvCommissionColumns.CR_BASE_AMOUNT, numTblCommKeyCr);
		// 品目コード
		addColumn(tbl, TcInvCommissionColumns.ITEM_CODE, false);
		// 品目名称
		addColumn(tbl, TcInvCommissionColumns.ITEM_NAME, true);
		// 消費税コード
		addColumn(tbl, TcInvCommissionColumns.TAX_CODE, cboTblCommTaxCode);
		// 消費税名称
		addColumn(tbl, TcInvCommissionColumns.TAX_NAME, false);
		// 消費税等区分
		addColumn(tbl, TcInvCommissionColumns.TAX_CALC, cboTblCommTaxCalc);
		// 借方消費税額
		addColumn(tbl, TcInvCommissionColumns.DR_TAX, numTblCommTaxDr);
		// 貸方消費税額
		addColumn(tbl, TcInvCommissionColumns.CR_TAX, numTblCommTaxCr);
		// 基準借方消費税金額
		addColumn(tbl, TcInvCommissionColumns.DR_BASE_TAX, numTblCommKeyTaxDr);
		// 基準貸方消費税金額
		addColumn(tbl, TcInvCommissionColumns.CR_BASE_TAX, numTblCommKeyTaxCr);
		// 摘要
		tbl.addColumn(TcInvCommissionColumns.REMARKS, TcInvCommissionColumns.REMARKS.getName(), 100, txtTblHireRemark);
		// 船コード
		tbl.addColumn(TcInvCommissionColumns.VESSEL_CODE, TcInvCommissionColumns.VESSEL_CODE.getName(), 50, 2, false);
		// 船名
		tbl.addColumn(TcInvCommissionColumns.VESSEL_NAME, TcInvCommissionColumns.VESSEL_NAME.getName(), 50, 2, true);

		// 管理1
		if (config.isUseManagement1() && !ctl.isVesselManagement1()) {
			// Management 1 is editable only when the company uses it and the control does not mark
			// it as vessel management. In both branches the header is the configured management
			// name.
			tbl.addColumn(TcInvCommissionColumns.KNR1_CODE, config.getManagement1Name(), 50, txtTblCmmnKnr1);
		} else {
			// The column is still added, in the boolean form, so the column set is the same for
			// every configuration. Only the matching reference control is hidden.
			tbl.addColumn(TcInvCommissionColumns.KNR1_CODE, config.getManagement1Name(), 50, false);
			// The reference is hidden whenever its column has no editor component, so it is never
			// shown beside a column that cannot take input.
			ctrlCmmnMng1.setVisible(false);
		}
		// 管理2
		if (config.isUseManagement2() && !ctl.isVesselManagement2()) {
			tbl.addColumn(TcInvCommissionColumns.KNR2_CODE, config.getManagement2Name(), 50, txtTblCmmnKnr2);
		} else {
			tbl.addColumn(TcInvCommissionColumns.KNR2_CODE, config.getManagement2Name(), 50, false);
			ctrlCmmnMng2.setVisible(false);
		}
		// 管理3
		if (config.isUseManagement3() && !ctl.isVesselManagement3()) {
			tbl.addColumn(TcInvCommissionColumns.KNR3_CODE, config.getManagement3Name(), 50, txtTblCmmnKnr3);
		} else {
			tbl.addColumn(TcInvCommissionColumns.KNR3_CODE, config.getManagement3Name(), 50, false);
			ctrlCmmnMng3.setVisible(false);
		}
		// 管理4
		if (config.isUseManagement4() && !ctl.isVesselManagement4()) {
			tbl.addColumn(TcInvCommissionColumns.KNR4_CODE, config.getManagement4Name(), 50, txtTblCmmnKnr4);
		} else {
			tbl.addColumn(TcInvCommissionColumns.KNR4_CODE, config.getManagement4Name(), 50, false);
			ctrlCmmnMng4.setVisible(false);
		}
		// 管理5
		if (config.isUseManagement5() && !ctl.isVesselManagement5()) {
			tbl.addColumn(TcInvCommissionColumns.KNR5_CODE, config.getManagement5Name(), 50, txtTblCmmnKnr5);
		} else {
			tbl.addColumn(TcInvCommissionColumns.KNR5_CODE, config.getManagement5Name(), 50, false);
			ctrlCmmnMng5.setVisible(false);
		}
		// 管理6
		if (config.isUseManagement6() && !ctl.isVesselManagement6()) {
			tbl.addColumn(TcInvCommissionColumns.KNR6_CODE, config.getManagement6Name(), 50, txtTblCmmnKnr6);
		} else {
			tbl.addColumn(TcInvCommissionColumns.KNR6_CODE, config.getManagement6Name(), 50, false);
			ctrlCmmnMng6.setVisible(false);
		}

		// The six management bean columns are added for every configuration, with an empty header
		// and width -1. They come after all six management code columns.
		tbl.addColumn(TcInvCommissionColumns.knr1Bean, "", -1, false);
		tbl.addColumn(TcInvCommissionColumns.knr2Bean, "", -1, false);
		tbl.addColumn(TcInvCommissionColumns.knr3Bean, "", -1, false);
		tbl.addColumn(TcInvCommissionColumns.knr4Bean, "", -1, false);
		tbl.addColumn(TcInvCommissionColumns.knr5Bean, "", -1, false);
		tbl.addColumn(TcInvCommissionColumns.knr6Bean, "", -1, false);

		// Bean
		addColumn(tbl, TcInvCommissionColumns.BEAN, false);
		// スケジュールBean
		addColumn(tbl, TcInvCommissionColumns.SCHEDULE_BEAN, false);
		// Key
		addColumn(tbl, TcInvCommissionColumns.KEY, false);

		// タイトルの固定
		tbl.getTableHeader().setReorderingAllowed(false);
		// With this on, a keystroke that starts editing a cell moves focus into the editor
		// component, so typed characters reach the editor instead of staying with the table.
		tbl.table.setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * ブローカースプレッドの初期化
	 *
	 * @param company
	 * @param ctl
	 */
	protected void initBrokerageSprd(Company company, TCControl ctl) {

		// Same precondition as the commission table: the account config is read without a null
		// check.
		AccountConfig config = company.getAccountConfig();

		// Labels are set before the columns are built, as in the commission table, even for
		// references hidden below.
		ctrlBrokerageMng1.btn.setText(config.getManagement1Name());
		ctrlBrokerageMng2.btn.setText(config.getManagement2Name());
		ctrlBrokerageMng3.btn.setText(config.getManagement3Name());
		ctrlBrokerageMng4.btn.setText(config.getManagement4Name());
		ctrlBrokerageMng5.btn.setText(config.getManagement5Name());
		ctrlBrokerageMng6.btn.setText(config.getManagement6Name());

		// The numbered comments give the column sequence. Reordering these calls reorders the
		// on-screen columns, since header reordering is locked at the end.
		TTable tbl = ssBrokerageTbl;

		// 01.ブローカーコード
		addColumn(tbl, TcInvBrokerageColumns.BROKER_CODE, txtTblBrokerageCode);
		// 02.ブローカー名
		addColumn(tbl, TcInvBrokerageColumns.BROKER_NAME, true);
		// 03.開始日
		addColumn(tbl, TcInvBrokerageColumns.FROM, cldTblBrokerageFrom);
		// 04.終了日
		addColumn(tbl, TcInvBrokerageColumns.TO, cldTblBrokerageTo);
		// 05.金額 通貨コード
		addColumn(tbl, TcInvBrokerageColumns.CUR, cmbTblBrokerageDY);
		// 06.傭船料合計
		addColumn(tbl, TcInvBrokerageColumns.HIRE_TOTAL, numTblBrokerageTotal);
		// 07.係数
		addColumn(tbl, TcInvBrokerageColumns.COEFFICIENT, numTblBrokerageCoefficient);
		// 08.単位
		addColumn(tbl, TcInvBrokerageColumns.UNIT, cmbTblBrokerageModulus);
		// 09.金額
		addColumn(tbl, TcInvBrokerageColumns.AMOUNT, numTblBrokerageAmount);
		// 10.レート
		addColumn(tbl, TcInvBrokerageColumns.RATE, numTblBrokerageRate);
		// 11.元帳基軸通貨ベースの金額
		addColumn(tbl, TcInvBrokerageColumns.BASE_AMOUNT, numTblBrokerageKeyTax);
		// 12.消費税コード
		addColumn(tbl, TcInvBrokerageColumns.TAX_CODE, cmbTblBrokerageTaxCode);
		// 13.消費税名称
		addColumn(tbl, TcInvBrokerageColumns.TAX_NAME, false);
		// 14.消費税区分
		addColumn(tbl, TcInvBrokerageColumns.TAX_CALC, cmbTblBrokerageTaxCalc);
		// 15.手数料消費税
		addColumn(tbl, TcInvBrokerageColumns.TAX_AMT, numTblBrokerageTax);
		// 16.基準基軸消費税金額
		addColumn(tbl, TcInvBrokerageColumns.TAX_BASE_AMT, numTblBrokerageKeyAmount);
		// 17.摘要
		addColumn(tbl, TcInvBrokerageColumns.REMARKS, txtTblBrokerageRemarks);
		// 18.船コード
		addColumn(tbl, TcInvBrokerageColumns.VESSEL_CODE, false);
		// 19.船名称
		addColumn(tbl, TcInvBrokerageColumns.VESSEL_NAME, txtTblBrokerageVesselCode);

		// 管理1
		if (config.isUseManagement1() && !ctl.isVesselManagement1()) {
			// The rule matches the commission table: the column is editable only when the company
			// uses management 1 and it is not vessel management. Brokerage management columns are
			// 100 wide instead of 50.
			tbl.addColumn(TcInvBrokerageColumns.KNR1_CODE, config.getManagement1Name(), 100, txtTblBrokerageKnr1);
		} else {
			// The boolean fallback keeps the column count fixed across configurations, and it
			// hides the matching reference control.
			tbl.addColumn(TcInvBrokerageColumns.KNR1_CODE, config.getManagement1Name(), 100, false);
			ctrlBrokerageMng1.setVisible(false);
		}
		// 管理2
		if (config.isUseManagement2() && !ctl.isVesselManagement2()) {
			tbl.addColumn(TcInvBrokerageColumns.KNR2_CODE, config.getManagement2Name(), 100, txtTblBrokerageKnr2);
		} else {
			tbl.addColumn(TcInvBrokerageColumns.KNR2_CODE, config.getManagement2Name(), 100, false);
			ctrlBrokerageMng2.setVisible(false);
		}
		// 管理3
		if (config.isUseManagement3() && !ctl.isVesselManagement3()) {
			tbl.addColumn(TcInvBrokerageColumns.KNR3_CODE, config.getManagement3Name(), 100, txtTblBrokerageKnr3);
		} else {
			tbl.addColumn(TcInvBrokerageColumns.KNR3_CODE, config.getManagement3Name(), 100, false);
			ctrlBrokerageMng3.setVisible(false);
		}
		// 管理4
		if (config.isUseManagement4() && !ctl.isVesselManagement4()) {
			tbl.addColumn(TcInvBrokerageColumns.KNR4_CODE, config.getManagement4Name(), 100, txtTblBrokerageKnr4);
		} else {
			tbl.addColumn(TcInvBrokerageColumns.KNR4_CODE, config.getManagement4Name(), 100, false);
			ctrlBrokerageMng4.setVisible(false);
		}
		// 管理5
		if (config.isUseManagement5() && !ctl.isVesselManagement5()) {
			tbl.addColumn(TcInvBrokerageColumns.KNR5_CODE, config.getManagement5Name(), 100, txtTblBrokerageKnr5);
		} else {
			tbl.addColumn(TcInvBrokerageColumns.KNR5_CODE, config.getManagement5Name(), 100, false);
			ctrlBrokerageMng5.setVisible(false);
		}
		// 管理6
		if (config.isUseManagement6() && !ctl.isVesselManagement6()) {
			tbl.addColumn(TcInvBrokerageColumns.KNR6_CODE, config.getManagement6Name(), 100, txtTblBrokerageKnr6);
		} else {
			tbl.addColumn(TcInvBrokerageColumns.KNR6_CODE, config.getManagement6Name(), 100, false);
			ctrlBrokerageMng6.setVisible(false);
		}

		// The bean columns follow the same pattern as the commission table: they are always
		// present, have an empty header and width -1, and sit after the management code columns.
		tbl.addColumn(TcInvBrokerageColumns.knr1Bean, "", -1, false);
		tbl.addColumn(TcInvBrokerageColumns.knr2Bean, "", -1, false);
		tbl.addColumn(TcInvBrokerageColumns.knr3Bean, "", -1, false);
		tbl.addColumn(TcInvBrokerageColumns.knr4Bean, "", -1, false);
		tbl.addColumn(TcInvBrokerageColumns.knr5Bean, "", -1, false);
		tbl.addColumn(TcInvBrokerageColumns.knr6Bean, "", -1, false);

		// Bean
		addColumn(tbl, TcInvBrokerageColumns.BEAN, false);
		// スケジュールBean
		addColumn(tbl, TcInvBrokerageColumns.SCHEDULE_BEAN, false);
		// Key
		addColumn(tbl, TcInvBrokerageColumns.KEY, false);

		// タイトルの固定
		tbl.getTableHeader().setReorderingAllowed(false);
		// Same keystroke focus behaviour as the commission table, so typing in a brokerage cell
		// goes straight into its editor component.
		tbl.table.setSurrendersFocusOnKeystroke(true);
	}

}
