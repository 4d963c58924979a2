package jp.co.zaltefen.trans2.tc.ui;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCalendar;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.ar.model.ui.TBillTypeReference;
import jp.co.zaltefen.trans2.common.gui.TEnumCombo;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TDetailItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSubItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipNo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.ui.TCItemReference;

/**
 * 用船精算書画面レイアウト
 */
@SuppressWarnings("deprecation")
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** THeader部 */
	public TImageButton btnNew;

	public TImageButton btnSetting;

	public TImageButton btnModify;

	public TImageButton btnCopy;

	public TImageButton btnDelete;

	public TImageButton btnSaOutPut;

	public TImageButton btnPreview;

	public TImageButton btnSchedule;

	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	public TEnumRadioPanel<TCSlipType> ctrlSettleType;

	public TCompanyVesselGroup ctrlCompanyVessel;

	public TDepartmentReference ctrlDepartment;

	public TCustomerReference ctrlCharterer;

	public TPaymentSettingReference ctrlPs;

	public TButton btnEstimate;

	public TLabelComboBox ctrlCurrency;

	public TEnumCombo<TimeCountIn> cboTimeIn;

	public TLabelField ctrlSlipMemo;

	public TSlipNo ctrlSlipNo;

	public TLabelPopupCalendar ctrlCpdd;

	public TLabelPopupCalendar ctrlDelivery;

	public TPaymentDate ctrlPayDate;

	public TSlipDate ctrlSlipDate;
    
    public TNumericField ctrlRate;

	public TBillTypeReference ctrlBillType;

	/** ButtonPanel部 */
	public TButton btnHireRowAdd, btnHireRowDel;

	public TButton btnCommissionRowAdd, btnCommissionRowDel;

	public TButton btnFootRowAdd, btnFootRowDel;

	public TButton btnOffHireRowDel;

	public TButton btnOtherRowAdd, btnOtherRowDel;

	public TButton btnRowOtherTop, btnRowOtherUp, btnRowOtherDown,
			btnRowOtherUnder;

	public TButton btnBunkerRowAdd, btnBunkerRowDel;

	public TButton btnRowBunkerTop, btnRowBunkerUp, btnRowBunkerDown,
			btnRowBunkerUnder;

	public TButton btnOffHire, btnOffHireInput;

	/** Hire部 */
	public TVesselReference ctrlHireVessel, ctrlOffHireVessel,
			ctrlCommissionVessel, ctrlOtherVessel, ctrlBunkerVessel,
			ctrlBrokerageVessel;

	public TCItemReference btnTC;

	public TButton btnAR, btnAP, btnBS;

	public TItemReference btnOtherKmkCode;

	public TSubItemReference btnOtherHkmCode;

	public TDetailItemReference btnOtherUkmCode;

	public TCustomerReference btnOtherTriCode;

	public TTaxReference btnOtherTax;

	public TManagement1Reference ctrlOtherMng1;

	public TManagement2Reference ctrlOtherMng2;

	public TManagement3Reference ctrlOtherMng3;

	public TManagement4Reference ctrlOtherMng4;

	public TManagement5Reference ctrlOtherMng5;

	public TManagement6Reference ctrlOtherMng6;

	public TItemReference btnBunkerKmkCode;

	public TSubItemReference btnBunkerHkmCode;

	public TDetailItemReference btnBunkerUkmCode;

	public TCustomerReference btnBunkerTri;

	public TTaxReference btnBunkerTax;

	public TManagement1Reference ctrlBunkerMng1;

	public TManagement2Reference ctrlBunkerMng2;

	public TManagement3Reference ctrlBunkerMng3;

	public TManagement4Reference ctrlBunkerMng4;

	public TManagement5Reference ctrlBunkerMng5;

	public TManagement6Reference ctrlBunkerMng6;

	public TManagement1Reference ctrlBrokerageMng1;

	public TManagement2Reference ctrlBrokerageMng2;

	public TManagement3Reference ctrlBrokerageMng3;

	public TManagement4Reference ctrlBrokerageMng4;

	public TManagement5Reference ctrlBrokerageMng5;

	public TManagement6Reference ctrlBrokerageMng6;

	/** Total部 */
	public TNumericField numBalanceCr;

	public TNumericField numBalanceCrUsd;

	public TNumericField numBalanceDr;

	public TLabelNumericField ctrlBalanceDrUsd;

	public TNumericField numBalanceRate;

	public TNumericField numTotalCr;

	public TNumericField numTotalCrUsd;

	public TNumericField numTotalDr;

	public TLabelNumericField ctrlTotalDrUsd;

	public TNumericField numLossCr;

	public TLabelNumericField ctrlLossDr;

	/** 再計算部 */
	public TTextField ctrlHireAdjustment;

	public TNumericField numHireAdjCr;

	public TNumericField numHireAdjCrUsd;

	public TNumericField numHireAdjDr;

	public TNumericField numHireAdjDrUsd;

	public TNumericField numHireAdjRate;

	public TNumericField numHireAdjDrTax;

	public TNumericField numHireAdjCrTax;

	public TNumericField numHireAdjDrBaseTax;

	public TNumericField numHireTotalCr;

	
	/** Tabコントロールを設定する */
	public void setTabIndex() {

		// タブ順番
		int i = 0;
		// Each call takes the next number from i, starting at 0, so the order of these calls is
		// the order in which focus moves through the screen. Inserting, removing or moving a line
		// renumbers every control after it. Every control named here must already be constructed
		// before this method runs, or the call throws a NullPointerException.
		ctrlContractType.setTabControlNo(i++);
		ctrlSettleType.setTabControlNo(i++);
		btnEstimate.setTabControlNo(i++);
		ctrlCompanyVessel.setTabControlNo(i++);
		ctrlDepartment.setTabControlNo(i++);
		ctrlBillType.setTabControlNo(i++);
		ctrlSlipDate.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlCpdd.setTabControlNo(i++);
		ctrlDelivery.setTabControlNo(i++);
		cboTimeIn.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		ctrlCharterer.setTabControlNo(i++);
		ctrlPs.setTabControlNo(i++);
		ctrlPayDate.setTabControlNo(i++);
		ctrlSlipMemo.setTabControlNo(i++);
		// The tab panel is numbered after the slip memo and before the hire row buttons.
		tbPnl.setTabControlNo(i++);
		btnHireRowAdd.setTabControlNo(i++);
		btnHireRowDel.setTabControlNo(i++);
		btnHireTcItem.setTabControlNo(i++);
		ctrlHireVessel.setTabControlNo(i++);
		ctrlHireMng1.setTabControlNo(i++);
		ctrlHireMng2.setTabControlNo(i++);
		ctrlHireMng3.setTabControlNo(i++);
		ctrlHireMng4.setTabControlNo(i++);
		ctrlHireMng5.setTabControlNo(i++);
		ctrlHireMng6.setTabControlNo(i++);
		ssHireTbl.setTabControlNo(i++);
		btnOffHireRowDel.setTabControlNo(i++);
		btnOffHireTcItem.setTabControlNo(i++);
		ctrlOffHireVessel.setTabControlNo(i++);
		ctrlOffHireMng1.setTabControlNo(i++);
		ctrlOffHireMng2.setTabControlNo(i++);
		ctrlOffHireMng3.setTabControlNo(i++);
		ctrlOffHireMng4.setTabControlNo(i++);
		ctrlOffHireMng5.setTabControlNo(i++);
		ctrlOffHireMng6.setTabControlNo(i++);
		btnOffHire.setTabControlNo(i++);
		ssOffHireTbl.setTabControlNo(i++);

		// 再計算
		ctrlHireAdjustment.setTabControlNo(i++);
		numHireAdjDrUsd.setTabControlNo(i++);
		numHireAdjCrUsd.setTabControlNo(i++);
		numHireAdjRate.setTabControlNo(i++);
		numHireAdjDr.setTabControlNo(i++);
		numHireAdjCr.setTabControlNo(i++);
		cboHireAdjItem.setTabControlNo(i++);
		cboHireAdjTaxCode.setTabControlNo(i++);
		cboHireAdjTaxCalc.setTabControlNo(i++);
		numHireAdjDrTax.setTabControlNo(i++);
		numHireAdjCrTax.setTabControlNo(i++);
		numHireAdjDrBaseTax.setTabControlNo(i++);
		numHireAdjCrBaseTax.setTabControlNo(i++);
		ctrlHireAdjMng1.setTabControlNo(i++);
		ctrlHireAdjMng2.setTabControlNo(i++);
		ctrlHireAdjMng3.setTabControlNo(i++);
		ctrlHireAdjMng4.setTabControlNo(i++);
		ctrlHireAdjMng5.setTabControlNo(i++);
		ctrlHireAdjMng6.setTabControlNo(i++);

		btnCommissionRowAdd.setTabControlNo(i++);
		btnCommissionRowDel.setTabControlNo(i++);
		btnCommTcItem.setTabControlNo(i++);
		ctrlCommissionVessel.setTabControlNo(i++);
		ctrlCmmnMng1.setTabControlNo(i++);
		ctrlCmmnMng2.setTabControlNo(i++);
		ctrlCmmnMng3.setTabControlNo(i++);
		ctrlCmmnMng4.setTabControlNo(i++);
		ctrlCmmnMng5.setTabControlNo(i++);
		ctrlCmmnMng6.setTabControlNo(i++);

		// The hire totals are numbered after the commission row controls but before the commission
		// table itself. Moving either block changes where focus leaves the commission section.
		ctrlHireTotalDrUsd.setTabControlNo(i++);
		numHireTotalCrUsd.setTabControlNo(i++);
		numHireTotalDr.setTabControlNo(i++);
		numHireTotalCr.setTabControlNo(i++);
		ssCommissionTbl.setTabControlNo(i++);
		ctrlCommTotalDrUsd.setTabControlNo(i++);
		numCommTotalCrUsd.setTabControlNo(i++);
		numCommTotalDr.setTabControlNo(i++);
		numCommTotalCr.setTabControlNo(i++);
		btnOtherRowAdd.setTabControlNo(i++);
		btnOtherRowDel.setTabControlNo(i++);
		btnOtherKmkCode.setTabControlNo(i++);
		btnOtherHkmCode.setTabControlNo(i++);
		btnOtherUkmCode.setTabControlNo(i++);
		btnOtherTriCode.setTabControlNo(i++);
		btnOtherTax.setTabControlNo(i++);
		ctrlOtherVessel.setTabControlNo(i++);
		ctrlOtherMng1.setTabControlNo(i++);
		ctrlOtherMng2.setTabControlNo(i++);
		ctrlOtherMng3.setTabControlNo(i++);
		ctrlOtherMng4.setTabControlNo(i++);
		ctrlOtherMng5.setTabControlNo(i++);
		ctrlOtherMng6.setTabControlNo(i++);
		ssOtherTbl.setTabControlNo(i++);
		btnTC.setTabControlNo(i++);
		btnAR.setTabControlNo(i++);
		btnAP.setTabControlNo(i++);
		btnBS.setTabControlNo(i++);
		btnRowOtherTop.setTabControlNo(i++);
		btnRowOtherUp.setTabControlNo(i++);
		btnRowOtherDown.setTabControlNo(i++);
		btnRowOtherUnder.setTabControlNo(i++);
		btnBunkerRowAdd.setTabControlNo(i++);
		btnBunkerRowDel.setTabControlNo(i++);
		btnBunkerKmkCode.setTabControlNo(i++);
		btnBunkerHkmCode.setTabControlNo(i++);
		btnBunkerUkmCode.setTabControlNo(i++);
		btnBunkerTri.setTabControlNo(i++);
		btnBunkerTax.setTabControlNo(i++);
		ctrlBunkerVessel.setTabControlNo(i++);
		ctrlBunkerMng1.setTabControlNo(i++);
		ctrlBunkerMng2.setTabControlNo(i++);
		ctrlBunkerMng3.setTabControlNo(i++);
		ctrlBunkerMng4.setTabControlNo(i++);
		ctrlBunkerMng5.setTabControlNo(i++);
		ctrlBunkerMng6.setTabControlNo(i++);
		ssBunkerTbl.setTabControlNo(i++);
		btnRowBunkerTop.setTabControlNo(i++);
		btnRowBunkerUp.setTabControlNo(i++);
		btnRowBunkerDown.setTabControlNo(i++);
		btnRowBunkerUnder.setTabControlNo(i++);

		// The overall totals, balance and loss fields come after the bunker section and before the
		// brokerage section.
		ctrlTotalDrUsd.setTabControlNo(i++);
		numTotalCrUsd.setTabControlNo(i++);
		numTotalDr.setTabControlNo(i++);
		numTotalCr.setTabControlNo(i++);
		ctrlBalanceDrUsd.setTabControlNo(i++);
		numBalanceCrUsd.setTabControlNo(i++);
		numBalanceRate.setTabControlNo(i++);
		numBalanceDr.setTabControlNo(i++);
		numBalanceCr.setTabControlNo(i++);
		ctrlLossDr.setTabControlNo(i++);
		numLossCr.setTabControlNo(i++);

		btnFootRowAdd.setTabControlNo(i++);
		btnFootRowDel.setTabControlNo(i++);
		ctrlBrokerageVessel.setTabControlNo(i++);
		ctrlBrokerageMng1.setTabControlNo(i++);
		ctrlBrokerageMng2.setTabControlNo(i++);
		ctrlBrokerageMng3.setTabControlNo(i++);
		ctrlBrokerageMng4.setTabControlNo(i++);
		ctrlBrokerageMng5.setTabControlNo(i++);
		ctrlBrokerageMng6.setTabControlNo(i++);
		ssBrokerageTbl.setTabControlNo(i++);

		// The header buttons are declared first but numbered last, after the brokerage table.
		// Keyboard focus reaches them only after every input area.
		btnNew.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnSaOutPut.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnSetting.setTabControlNo(i++);
		btnSchedule.setTabControlNo(i++);
		// The off-hire input button is numbered here at the very end, apart from the other
		// off-hire controls.
		btnOffHireInput.setTabControlNo(i++);
	}
	
	/**
	 * 非会計用項目コンポーネント
	 * 
	 * @param dv 非会計区分
	 * @return コンポーネント
	 */
	protected TTableComponent getNonAccountingComponent(NonAccountingDivision dv) {
		// dv must not be null, because switching on a null enum value throws a
		// NullPointerException.
		switch (dv) {
			// NONE has no editor, so callers must accept a null component.
			case NONE:
				return null;

			case NUMBER:
				TNumericField num = new TNumericField(NumberFormatUtil
					.makeNumberSharpFormat(0));
				// Numeric input is capped at 9 characters.
				num.setMaxLength(9);
				return num;

			case CHAR:
				TTextField txt = new TTextField();
				// Free text input is capped at 10 characters.
				txt.setMaxLength(10);
				return txt;

			case YMD_DATE:
				// Date-only values use the inline calendar, while date-and-time values below use
				// the popup calendar.
				return new TCalendar(3);

			case YMDHM_DATE:
				return new TPopupCalendar(5);
		}

		// This is reached for any division constant not listed above. The result is then null, the
		// same as for NONE, so a new constant gets no editor until it is added to the switch.
		return null;
	}
}
