package jp.co.zaltefen.trans2.tc.ui;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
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
import jp.co.zaltefen.trans2.tc.define.TcInvBrokerageColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvBunkerColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvCommissionColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvHireColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireColumns;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.ui.TciTaxComboBox;

public class TC0010SettlementSlipPanel extends TMainPanel {

	public TItemReference btnBunkerKmkCode;

	public TSubItemReference btnBunkerHkmCode;

	public TDetailItemReference btnBunkerUkmCode;

	public TManagement1Reference ctrlBunkerMng1;

	public TManagement2Reference ctrlBunkerMng2;

	public TManagement3Reference ctrlBunkerMng3;

	public TManagement4Reference ctrlBunkerMng4;

	public TManagement5Reference ctrlBunkerMng5;

	public TManagement6Reference ctrlBunkerMng6;

	public TTable ssBunkerTbl;

	public TComboBox cmbTblBunkerCompany;

	public TTextField txtTblBunkerKmk;

	public TTextField txtTblBunkerHkm;

	public TTextField txtTblBunkerUkm;

	public TTextField txtTblBunkerRemarks;

	public TNumericField numTblBunkerDr;

	public TNumericField numTblBunkerCr;

	public TciTaxComboBox cmbTblBunkerTaxCode;

	public TComboBox cmbTblBunkerTaxCalc;

	public TNumericField numTblBunkerTaxDr;

	public TNumericField numTblBunkerTaxCr;

	public TNumericField numTblBunkerRate;

	public TNumericField numTblBunkerKeyDr;

	public TNumericField numTblBunkerKeyCr;

	public TNumericField numTblBunkerKeyTaxDr;

	public TNumericField numTblBunkerKeyTaxCr;

	public TTextField txtTblBunkerItem;

	public TTextField txtTblBunkerVessel;

	public TTextField txtTblBunkerKnr1;

	public TTextField txtTblBunkerKnr2;

	public TTextField txtTblBunkerKnr3;

	public TTextField txtTblBunkerKnr4;

	public TTextField txtTblBunkerKnr5;

	public TTextField txtTblBunkerKnr6;

	/**
	 * Bunker部分のボタン、テーブル初期化
	 *
	 * @param company_
	 * @param ctl 社別マスタ
	 */
	protected void initBunkerSprd(Company company_, TCControl ctl) {

		AccountConfig conf = company_.getAccountConfig();

		// The search buttons take their captions from the company's item and management names,
		// which are also used as the matching column headers below.
		btnBunkerKmkCode.btn.setText(conf.getItemName());
		btnBunkerHkmCode.btn.setText(conf.getSubItemName());
		btnBunkerUkmCode.btn.setText(conf.getDetailItemName());

		ctrlBunkerMng1.btn.setText(conf.getManagement1Name());
		ctrlBunkerMng2.btn.setText(conf.getManagement2Name());
		ctrlBunkerMng3.btn.setText(conf.getManagement3Name());
		ctrlBunkerMng4.btn.setText(conf.getManagement4Name());
		ctrlBunkerMng5.btn.setText(conf.getManagement5Name());
		ctrlBunkerMng6.btn.setText(conf.getManagement6Name());

		TTable tbl = ssBunkerTbl;
		tbl.addColumn(TcInvBunkerColumns.COMPANY, "C00053", 100, cmbTblBunkerCompany);
		tbl.addColumn(TcInvBunkerColumns.KMK_CODE, conf.getItemName(), 80, txtTblBunkerKmk);
		if (!Util.isNullOrEmpty(conf.getSubItemName())) {
			tbl.addColumn(TcInvBunkerColumns.HKM_CODE, conf.getSubItemName(), 80, txtTblBunkerHkm);
		} else {
			// The sub-item column is still added, with width -1 and hidden, so the bunker table
			// always has the same column set whatever the settings. Only visibility and the search
			// button change.
			tbl.addColumn(TcInvBunkerColumns.HKM_CODE, conf.getSubItemName(), -1, txtTblBunkerHkm, false);
			btnBunkerHkmCode.setVisible(false);
		}
		if (!Util.isNullOrEmpty(conf.getDetailItemName())) {
			tbl.addColumn(TcInvBunkerColumns.UKM_CODE, conf.getDetailItemName(), 80, txtTblBunkerUkm);
		} else {
			// Same as the sub-item case: the column stays in the table but is hidden, and its
			// search button is removed.
			tbl.addColumn(TcInvBunkerColumns.UKM_CODE, conf.getDetailItemName(), -1, txtTblBunkerUkm, false);
			btnBunkerUkmCode.setVisible(false);
		}
		tbl.addColumn(TcInvBunkerColumns.AC_NAME, "CTC0026", 100);
		tbl.addColumn(TcInvBunkerColumns.TRI_CODE, "C00408", 80, false);
		tbl.addColumn(TcInvBunkerColumns.TRI_NAME, "C00408", 80);
		tbl.addColumn(TcInvBunkerColumns.REMARKS, "C00119", 73, txtTblBunkerRemarks);
		tbl.addColumn(TcInvBunkerColumns.DR_AMOUNT, "C01557", 90, numTblBunkerDr);
		tbl.addColumn(TcInvBunkerColumns.CR_AMOUNT, "C01559", 90, numTblBunkerCr);
		// The hidden code column and the visible name column share one header word. The same
		// pairing is used for the counterparty and vessel columns.
		tbl.addColumn(TcInvBunkerColumns.ITEM_CODE, "TC" + "アイテム", 80, false);
		tbl.addColumn(TcInvBunkerColumns.ITEM_NAME, "TC" + "アイテム", 70, txtTblBunkerItem);
		tbl.addColumn(TcInvBunkerColumns.TAX_CODE, "CTC0006", 70, cmbTblBunkerTaxCode);
		tbl.addColumn(TcInvBunkerColumns.TAX_CALC, "C11525", 70, cmbTblBunkerTaxCalc);
		tbl.addColumn(TcInvBunkerColumns.DR_TAX, "C11022", 70, numTblBunkerTaxDr);
		tbl.addColumn(TcInvBunkerColumns.CR_TAX, "C11023", 70, numTblBunkerTaxCr);
		tbl.addColumn(TcInvBunkerColumns.RATE, "CTC0005", 70, numTblBunkerRate);
		tbl.addColumn(TcInvBunkerColumns.DR_BASE_AMOUNT, "C01631", 60, numTblBunkerKeyDr);
		tbl.addColumn(TcInvBunkerColumns.CR_BASE_AMOUNT, "C01632", 60, numTblBunkerKeyCr);
		tbl.addColumn(TcInvBunkerColumns.DR_BASE_TAX, "C11522", 60, numTblBunkerKeyTaxDr);
		tbl.addColumn(TcInvBunkerColumns.CR_BASE_TAX, "C11539", 60, numTblBunkerKeyTaxCr);
		tbl.addColumn(TcInvBunkerColumns.VESSEL_CODE, "C00922", 60, false);
		tbl.addColumn(TcInvBunkerColumns.VESSEL_NAME, "C00922", 60, txtTblBunkerVessel);

		// The management column is editable only when the company uses it and the control does not
		// mark it as a vessel management. Otherwise it is still added, but hidden and without an
		// editor.
		if (conf.isUseManagement1() && !ctl.isVesselManagement1()) {
			tbl.addColumn(TcInvBunkerColumns.KNR1_CODE, conf.getManagement1Name(), 60, txtTblBunkerKnr1);
		} else {
			tbl.addColumn(TcInvBunkerColumns.KNR1_CODE, conf.getManagement1Name(), 60, false);
			ctrlBunkerMng1.setVisible(false);
		}

		if (conf.isUseManagement2() && !ctl.isVesselManagement2()) {
			tbl.addColumn(TcInvBunkerColumns.KNR2_CODE, conf.getManagement2Name(), 60, txtTblBunkerKnr2);
		} else {
			tbl.addColumn(TcInvBunkerColumns.KNR2_CODE, conf.getManagement2Name(), 60, false);
			ctrlBunkerMng2.setVisible(false);
		}

		if (conf.isUseManagement3() && !ctl.isVesselManagement3()) {
			tbl.addColumn(TcInvBunkerColumns.KNR3_CODE, conf.getManagement3Name(), 60, txtTblBunkerKnr3);
		} else {
			tbl.addColumn(TcInvBunkerColumns.KNR3_CODE, conf.getManagement3Name(), 60, false);
			ctrlBunkerMng3.setVisible(false);
		}

		if (conf.isUseManagement4() && !ctl.isVesselManagement4()) {
			tbl.addColumn(TcInvBunkerColumns.KNR4_CODE, conf.getManagement4Name(), 60, txtTblBunkerKnr4);
		} else {
			tbl.addColumn(TcInvBunkerColumns.KNR4_CODE, conf.getManagement4Name(), 60, false);
			ctrlBunkerMng4.setVisible(false);
		}

		if (conf.isUseManagement5() && !ctl.isVesselManagement5()) {
			tbl.addColumn(TcInvBunkerColumns.KNR5_CODE, conf.getManagement5Name(), 60, txtTblBunkerKnr5);
		} else {
			tbl.addColumn(TcInvBunkerColumns.KNR5_CODE, conf.getManagement5Name(), 60, false);
			ctrlBunkerMng5.setVisible(false);
		}

		if (conf.isUseManagement6() && !ctl.isVesselManagement6()) {
			tbl.addColumn(TcInvBunkerColumns.KNR6_CODE, conf.getManagement6Name(), 60, txtTblBunkerKnr6);
		} else {
			tbl.addColumn(TcInvBunkerColumns.KNR6_CODE, conf.getManagement6Name(), 60, false);
			ctrlBunkerMng6.setVisible(false);
		}

		// The editor for each non-accounting column comes from getNonAccountingComponent for that
		// setting. When the setting is unused, the column is hidden instead.
		if (conf.isUseNotAccounting1()) {
			tbl.addColumn(TcInvBunkerColumns.HM_1, conf.getNonAccounting1Name(), 60, getNonAccountingComponent(conf
				.getNonAccounting1()));
		} else {
			tbl.addColumn(TcInvBunkerColumns.HM_1, conf.getNonAccounting1Name(), 60, false);
		}
		if (conf.isUseNotAccounting2()) {
			tbl.addColumn(TcInvBunkerColumns.HM_2, conf.getNonAccounting2Name(), 60, getNonAccountingComponent(conf
				.getNonAccounting2()));
		} else {
			tbl.addColumn(TcInvBunkerColumns.HM_2, conf.getNonAccounting2Name(), 60, false);
		}
		if (conf.isUseNotAccounting3()) {
			tbl.addColumn(TcInvBunkerColumns.HM_3, conf.getNonAccounting3Name(), 60, getNonAccountingComponent(conf
				.getNonAccounting3()));
		} else {
			tbl.addColumn(TcInvBunkerColumns.HM_3, conf.getNonAccounting3Name(), 60, false);
		}

		// These trailing columns are always added, width -1 and hidden, after every display
		// column. Adding or moving a display column must keep them last.
		tbl.addColumn(TcInvBunkerColumns.kmkBean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.hkmBean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.ukmBean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.knr1Bean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.knr2Bean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.knr3Bean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.knr4Bean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.knr5Bean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.knr6Bean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.taxBean, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.BEAN, "", -1, false);
		tbl.addColumn(TcInvBunkerColumns.KEY, "", -1, false);

		// Users cannot drag columns, so the on-screen order always matches the order of the
		// addColumn calls above.
		tbl.getTableHeader().setReorderingAllowed(false);

		// This runs only when the table has a key name, and after every column has been added, so
		// it applies to the full column set.
		if (!Util.isNullOrEmpty(tbl.getTableKeyName())) {
			tbl.restoreComponent(null);
		}
	}

	/**
	 * TBL列追加
	 *
	 * @param tbl
	 * @param e
	 * @param visible
	 */
	protected void addColumn(TTable tbl, TcInvHireColumns e, boolean visible) {
		// The hidden-or-shown overload passes null instead of e as the column key and fixes left
		// alignment. The column's header and width still come from e.
		tbl.addColumn(null, getWord(e.getName()), e.getWidth(), JLabel.LEFT, visible);
	}

	/**
	 * TBL列追加
	 *
	 * @param tbl
	 * @param e
	 * @param comp
	 */
	protected void addColumn(TTable tbl, TcInvHireColumns e, TTableComponent comp) {
		// The editor overload registers e as the column key, so the column can be addressed by its
		// enum. Header and width come from e.
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), comp);
	}

	/**
	 * TBL列追加
	 *
	 * @param tbl
	 * @param e
	 * @param visible
	 */
	protected void addColumn(TTable tbl, TcInvOffHireColumns e, boolean visible) {
		// Same as the hire overload: null key, left alignment, header and width from e.
		tbl.addColumn(null, getWord(e.getName()), e.getWidth(), JLabel.LEFT, visible);
	}

	/**
	 * TBL列追加
	 *
	 * @param tbl
	 * @param e
	 * @param comp
	 */
	protected void addColumn(TTable tbl, TcInvOffHireColumns e, TTableComponent comp) {
		// Same as the hire overload: e is the key and comp is the editor.
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), comp);
	}

	/**
	 * TBL列追加
	 *
	 * @param tbl
	 * @param e
	 * @param visible
	 */
	protected void addColumn(TTable tbl, TcInvCommissionColumns e, boolean visible) {
		// Same as the hire overload: null key, left alignment, header and width from e.
		tbl.addColumn(null, getWord(e.getName()), e.getWidth(), JLabel.LEFT, visible);
	}

	/**
	 * TBL列追加
	 *
	 * @param tbl
	 * @param e
	 * @param comp
	 */
	protected void addColumn(TTable tbl, TcInvCommissionColumns e, TTableComponent comp) {
		// Same as the hire overload: e is the key and comp is the editor.
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), comp);
	}

	/**
	 * TBL列追加
	 *
	 * @param tbl
	 * @param e
	 * @param visible
	 */
	protected void addColumn(TTable tbl, TcInvBrokerageColumns e, boolean visible) {
		// Same as the hire overload: null key, left alignment, header and width from e.
		tbl.addColumn(null, getWord(e.getName()), e.getWidth(), JLabel.LEFT, visible);
	}

	/**
	 * TBL列追加
	 *
	 * @param tbl
	 * @param e
	 * @param comp
	 */
	protected void addColumn(TTable tbl, TcInvBrokerageColumns e, TTableComponent comp) {
		// Same as the hire overload: e is the key and comp is the editor.
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), comp);
	}
}
