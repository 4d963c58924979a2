package jp.co.zaltefen.trans2.tc.ui;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDetailItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TSubItemReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TcInvOtherColumns;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.ui.TciTaxComboBox;

/**
 * Settlement slip panel. Holds, among others, the other-items table with its
 * filter buttons, columns and their visibility.
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** 科目フィルターボタン(その他) */
	public TItemReference btnOtherKmkCode;
	/** 補助科目フィルターボタン(その他) */
	public TSubItemReference btnOtherHkmCode;
	/** 内訳科目フィルターボタン(その他) */
	public TDetailItemReference btnOtherUkmCode;
	/** 管理フィルターボタン１(その他) */
	public TManagement1Reference ctrlOtherMng1;
	/** 管理フィルターボタン２(その他) */
	public TManagement2Reference ctrlOtherMng2;
	/** 管理フィルターボタン３(その他) */
	public TManagement3Reference ctrlOtherMng3;
	/** 管理フィルターボタン４(その他) */
	public TManagement4Reference ctrlOtherMng4;
	/** 管理フィルターボタン５(その他) */
	public TManagement5Reference ctrlOtherMng5;
	/** 管理フィルターボタン６(その他) */
	public TManagement6Reference ctrlOtherMng6;

	/** その他項目 */
	public TTable ssOtherTbl;
	/** 会社コンボ */
	public TComboBox cmbTblOthersCompany;
	/** 科目コード */
	public TTextField txtTblOthersKmk;
	/** 補助科目コード */
	public TTextField txtTblOthersHkm;
	/** 内訳科目コード */
	public TTextField txtTblOthersUkm;
	/** 帳簿 */
	public TComboBox cmbTblOthersRegisterOutCode;
	/** 摘要 */
	public TTextField txtTblOthersRemarks;
	/** 借方金額 */
	public TNumericField numTblOthersDr;
	/** 貸方金額 */
	public TNumericField numTblOthersCr;
	/** 税区分 */
	public TciTaxComboBox cmbTblOtherTaxCode;
	/** 消費税計算 */
	public TComboBox cmbTblOthersTaxCalc;
	/** 借方税額 */
	public TNumericField numTblOthersTaxDr;
	/** 貸方税額 */
	public TNumericField numTblOthersTaxCr;
	/** 税率 */
	public TNumericField numTblOthersRate;
	/** 基準借方金額 */
	public TNumericField numTblOthersKeyDr;
	/** 基準貸方金額 */
	public TNumericField numTblOthersKeyCr;
	/** 基準借方税額 */
	public TNumericField numTblOthersKeyTaxDr;
	/** 基準貸方税額 */
	public TNumericField numTblOthersKeyTaxCr;
	/** 入力(管理1) */
	public TTextField txtTblOtherKnr1;
	/** 入力(管理2) */
	public TTextField txtTblOtherKnr2;
	/** 入力(管理3) */
	public TTextField txtTblOtherKnr3;
	/** 入力(管理4) */
	public TTextField txtTblOtherKnr4;
	/** 入力(管理5) */
	public TTextField txtTblOtherKnr5;
	/** 入力(管理6) */
	public TTextField txtTblOtherKnr6;
	/** 船 */
	public TTextField txtTblBunkerVessel;

	/**
	 * その他初期化
	 *
	 * @param company 会社
	 * @param ctl TCControl
	 */
	protected void initOtherSprd(Company company, TCControl ctl) {

		// Every column id is added whatever the company setup, so the column count and order stay
		// fixed. The settings only decide whether a column is shown, gets an editor, or has its
		// filter button hidden.
		AccountConfig conf = company.getAccountConfig();

		// 科目・管理ボタン名称
		btnOtherKmkCode.btn.setText(conf.getItemName());
		// Names are set on every button, including ones hidden further down when their column is
		// unused.
		btnOtherHkmCode.btn.setText(conf.getSubItemName());
		btnOtherUkmCode.btn.setText(conf.getDetailItemName());
		ctrlOtherMng1.btn.setText(conf.getManagement1Name());
		ctrlOtherMng2.btn.setText(conf.getManagement2Name());
		ctrlOtherMng3.btn.setText(conf.getManagement3Name());
		ctrlOtherMng4.btn.setText(conf.getManagement4Name());
		ctrlOtherMng5.btn.setText(conf.getManagement5Name());
		ctrlOtherMng6.btn.setText(conf.getManagement6Name());

		// テーブルの設定
		TTable tbl = ssOtherTbl;

		// Some headers are message keys and others come straight from the company configuration
		// names.
		tbl.addColumn(TcInvOtherColumns.COMPANY, "C00053", 100, cmbTblOthersCompany);
		tbl.addColumn(TcInvOtherColumns.KMK_CODE, conf.getItemName(), 80, txtTblOthersKmk);

		// With no sub-item name configured, the column is still added but hidden, and the sub-item
		// filter button is hidden with it.
		if (!Util.isNullOrEmpty(conf.getSubItemName())) {
			tbl.addColumn(TcInvOtherColumns.HKM_CODE, conf.getSubItemName(), 80, txtTblOthersHkm);
		} else {
			tbl.addColumn(TcInvOtherColumns.HKM_CODE, conf.getSubItemName(), -1, txtTblOthersHkm, false);
			btnOtherHkmCode.setVisible(false);
		}

		// Same rule as the sub-item column: an empty detail-item name hides both the column and
		// its filter button.
		if (!Util.isNullOrEmpty(conf.getDetailItemName())) {
			tbl.addColumn(TcInvOtherColumns.UKM_CODE, conf.getDetailItemName(), 80, txtTblOthersUkm);
		} else {
			tbl.addColumn(TcInvOtherColumns.UKM_CODE, conf.getDetailItemName(), -1, txtTblOthersUkm, false);
			btnOtherUkmCode.setVisible(false);
		}

		tbl.addColumn(TcInvOtherColumns.AC_NAME, "CTC0026", 100);
		// The trade partner code and name share one header key, like the vessel pair below. The
		// code column is hidden and only the name is shown.
		tbl.addColumn(TcInvOtherColumns.TRI_CODE, "C00408", 0, false);
		tbl.addColumn(TcInvOtherColumns.TRI_NAME, "C00408", 80);
		tbl.addColumn(TcInvOtherColumns.BOOK, "C11540", -1, cmbTblOthersRegisterOutCode, false);
		tbl.addColumn(TcInvOtherColumns.REMARKS, "C00119", 73, txtTblOthersRemarks);

		tbl.addColumn(TcInvOtherColumns.DR_AMOUNT, "C01557", 90, numTblOthersDr);

		tbl.addColumn(TcInvOtherColumns.CR_AMOUNT, "C01559", 90, numTblOthersCr);

		tbl.addColumn(TcInvOtherColumns.TAX_CODE, "CTC0006", 60, cmbTblOtherTaxCode);
		tbl.addColumn(TcInvOtherColumns.TAX_CALC, "C11525", 60, cmbTblOthersTaxCalc);
		tbl.addColumn(TcInvOtherColumns.DR_TAX, "C11022", 60, numTblOthersTaxDr);

		tbl.addColumn(TcInvOtherColumns.CR_TAX, "C11023", 60, numTblOthersTaxCr);

		tbl.addColumn(TcInvOtherColumns.RATE, "CTC0005", 60, numTblOthersRate);

		tbl.addColumn(TcInvOtherColumns.DR_BASE_AMOUNT, "C01631", 60, numTblOthersKeyDr);

		tbl.addColumn(TcInvOtherColumns.CR_BASE_AMOUNT, "C01632", 60, numTblOthersKeyCr);

		tbl.addColumn(TcInvOtherColumns.DR_BASE_TAX, "C11522", 60, numTblOthersKeyTaxDr);

		tbl.addColumn(TcInvOtherColumns.CR_BASE_TAX, "C11539", 60, numTblOthersKeyTaxCr);

		// 船(コードは非表示)
		tbl.addColumn(TcInvOtherColumns.VESSEL_CODE, "C00922", 60, false);
		tbl.addColumn(TcInvOtherColumns.VESSEL_NAME, "C00922", 60, txtTblBunkerVessel);

		// A management column gets an input field only when the company uses that slot and
		// TCControl does not map it to the vessel. Otherwise the column is still added, hidden and
		// without an editor, and its filter button is hidden too.
		if (conf.isUseManagement1() && !ctl.isVesselManagement1()) {
			tbl.addColumn(TcInvOtherColumns.KNR1_CODE, conf.getManagement1Name(), 60, txtTblOtherKnr1);
		} else {
			tbl.addColumn(TcInvOtherColumns.KNR1_CODE, conf.getManagement1Name(), 60, false);
			ctrlOtherMng1.setVisible(false);
		}
		if (conf.isUseManagement2() && !ctl.isVesselManagement2()) {
			tbl.addColumn(TcInvOtherColumns.KNR2_CODE, conf.getManagement2Name(), 60, txtTblOtherKnr2);
		} else {
			tbl.addColumn(TcInvOtherColumns.KNR2_CODE, conf.getManagement2Name(), 60, false);
			ctrlOtherMng2.setVisible(false);
		}
		if (conf.isUseManagement3() && !ctl.isVesselManagement3()) {
			tbl.addColumn(TcInvOtherColumns.KNR3_CODE, conf.getManagement3Name(), 60, txtTblOtherKnr3);
		} else {
			tbl.addColumn(TcInvOtherColumns.KNR3_CODE, conf.getManagement3Name(), 60, false);
			ctrlOtherMng3.setVisible(false);
		}
		if (conf.isUseManagement4() && !ctl.isVesselManagement4()) {
			tbl.addColumn(TcInvOtherColumns.KNR4_CODE, conf.getManagement4Name(), 60, txtTblOtherKnr4);
		} else {
			tbl.addColumn(TcInvOtherColumns.KNR4_CODE, conf.getManagement4Name(), 60, false);
			ctrlOtherMng4.setVisible(false);
		}
		if (conf.isUseManagement5() && !ctl.isVesselManagement5()) {
			tbl.addColumn(TcInvOtherColumns.KNR5_CODE, conf.getManagement5Name(), 60, txtTblOtherKnr5);
		} else {
			tbl.addColumn(TcInvOtherColumns.KNR5_CODE, conf.getManagement5Name(), 60, false);
			ctrlOtherMng5.setVisible(false);
		}
		if (conf.isUseManagement6() && !ctl.isVesselManagement6()) {
			tbl.addColumn(TcInvOtherColumns.KNR6_CODE, conf.getManagement6Name(), 60, txtTblOtherKnr6);
		} else {
			tbl.addColumn(TcInvOtherColumns.KNR6_CODE, conf.getManagement6Name(), 60, false);
			ctrlOtherMng6.setVisible(false);
		}

		// 非会計項目 1-3
		if (conf.isUseNotAccounting1()) {
			// The editor component depends on the configured non-accounting setting. An unused
			// slot keeps its column, hidden and without an editor.
			tbl.addColumn(TcInvOtherColumns.HM_1, conf.getNonAccounting1Name(), 60, getNonAccountingComponent(conf
				.getNonAccounting1()));
		} else {
			tbl.addColumn(TcInvOtherColumns.HM_1, conf.getNonAccounting1Name(), 60, false);
		}
		if (conf.isUseNotAccounting2()) {
			tbl.addColumn(TcInvOtherColumns.HM_2, conf.getNonAccounting2Name(), 60, getNonAccountingComponent(conf
				.getNonAccounting2()));
		} else {
			tbl.addColumn(TcInvOtherColumns.HM_2, conf.getNonAccounting2Name(), 60, false);
		}
		if (conf.isUseNotAccounting3()) {
			tbl.addColumn(TcInvOtherColumns.HM_3, conf.getNonAccounting3Name(), 60, getNonAccountingComponent(conf
				.getNonAccounting3()));
		} else {
			tbl.addColumn(TcInvOtherColumns.HM_3, conf.getNonAccounting3Name(), 60, false);
		}

		// From here on the columns are hidden with no editor. They carry per-row values the table
		// needs but does not display.
		tbl.addColumn(TcInvOtherColumns.ITEM_CODE, "ITEM_CODE", -1, false);
		tbl.addColumn(TcInvOtherColumns.AP_ZAN, "ap_zan", -1, false);
		tbl.addColumn(TcInvOtherColumns.AR_ZAN, "ar_zan", -1, false);

		tbl.addColumn(TcInvOtherColumns.stateRow, "", -1, false);

		tbl.addColumn(TcInvOtherColumns.kmkBean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.hkmBean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.ukmBean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.knr1Bean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.knr2Bean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.knr3Bean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.knr4Bean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.knr5Bean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.knr6Bean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.BS_ZAN, "", -1, false);

		tbl.addColumn(TcInvOtherColumns.taxBean, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.BEAN, "", -1, false);
		tbl.addColumn(TcInvOtherColumns.SCHEDULE_BEAN, "", -1, false);

		tbl.addColumn(TcInvOtherColumns.KEY, "", -1, false);

		// Reordering is disabled so the on-screen column order always matches the order of the
		// addColumn calls above.
		tbl.getTableHeader().setReorderingAllowed(false);

		// This runs only when the table has a key name. It stays after every addColumn call so the
		// restore sees the complete column set.
		if (!Util.isNullOrEmpty(tbl.getTableKeyName())) {
			tbl.restoreComponent(null);
		}
	}
}
