package jp.co.zaltefen.trans2.tc.ui;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCalendar;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.ar.model.ui.TBillTypeReference;
import jp.co.zaltefen.trans2.common.gui.TEnumCombo;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTabbedPane;
import jp.co.zaltefen.trans2.common.gui.TTable;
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
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.tc.define.TCITaxComboKind;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.ui.TCItemReference;
import jp.co.zaltefen.trans2.tc.model.ui.TciTaxComboBox;

/**
 * 精算伝票画面パネル
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** 本体 */
	public TPanel pnlBodyBody;

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 精算ボタン */
	public TImageButton btnSetting;

	/** 修正ボタン */
	public TImageButton btnModify;

	/** コピーボタン */
	public TImageButton btnCopy;

	/** 取消ボタン */
	public TImageButton btnDelete;

	/** 精算書ボタン */
	public TImageButton btnSaOutPut;

	/** 伝票プレビュー */
	public TImageButton btnPreview;

	/** 定型ボタン */
	public TImageButton btnSchedule;

	/** パネルヘッド */
	public TPanel pnlHdr;

	/** 見積確定ボタン */
	public TButton btnEstimate;

	/** LabelControl 伝票日付 */
	public TSlipDate ctrlSlipDate;

	/** LabelControl 伝票番号 */
	public TSlipNo ctrlSlipNo;

	/** LabelControl 契約タイプ */
	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	/** LabelControl 精算タイプ */
	public TEnumRadioPanel<TCSlipType> ctrlSettleType;

	/** LabelControl 会社・船グループ */
	public TCompanyVesselGroup ctrlCompanyVessel;

	/** LabelControl 部門 */
	public TDepartmentReference ctrlDepartment;

	/** LabelControl 用船者 */
	public TCustomerReference ctrlCharterer;

	/** LabelControl 支払条件 */
	public TPaymentSettingReference ctrlPs;

	/** LabelControl 支払日付 */
	public TPaymentDate ctrlPayDate;

	/** LabelControl 通貨 */
	public TLabelComboBox ctrlCurrency;

	/** LabelControl CPDD */
	public TLabelPopupCalendar ctrlCpdd;

	/** LabelControl 引渡日 */
	public TLabelPopupCalendar ctrlDelivery;

	/** LabelControl 入船時間 */
	public TEnumCombo<TimeCountIn> cboTimeIn;

	/** LabelControl 摘要 */
	public TLabelField ctrlSlipMemo;

	/** LabelControl 為替レート */
	public TNumericField ctrlRate;

	/** ArControl 請求区分 */
	public TBillTypeReference ctrlBillType;

	/** 解約Vessel */
	public TVesselReference ctrlOffHireVessel;

	/** チャーター料Vessel */
	public TVesselReference ctrlHireVessel;

	/** コミッション手数料(配賦)Vessel */
	public TVesselReference ctrlCommissionVessel;

	/** その他Vessel */
	public TVesselReference ctrlOtherVessel;

	/** Bunker(SS)Vessel */
	public TVesselReference ctrlBunkerVessel;

	/** ブローカー手数料(配賦)Vessel */
	public TVesselReference ctrlBrokerageVessel;

	/** 数値入力ボックス 借方 */
	public TNumericField numOtherDr;

	/** 数値入力ボックス 貸方 */
	public TNumericField numOtherCr;

	/** 数値入力ボックス Other 借方 */
	public TLabelNumericField ctrlOtherDrUsd;

	/** 数値入力ボックス Other 貸方 */
	public TNumericField numOtherCrUsd;

	/** 行追加ボタン */
	public TButton btnOtherRowAdd;

	/** 行削除ボタン */
	public TButton btnOtherRowDel;

	/** 最上部に移動ボタン */
	public TButton btnRowOtherTop;

	/** 一つ上に移動ボタン */
	public TButton btnRowOtherUp;

	/** 一つ下に移動ボタン */
	public TButton btnRowOtherDown;

	/** 最下部に移動ボタン */
	public TButton btnRowOtherUnder;

	/** SSOther科目Control */
	public TItemReference btnOtherKmkCode;

	/** SSOther補助科目Control */
	public TSubItemReference btnOtherHkmCode;

	/** SSOther内訳科目Control */
	public TDetailItemReference btnOtherUkmCode;

	/** SSOther取引先Control */
	public TCustomerReference btnOtherTriCode;

	/** Other消費税Control */
	public TTaxReference btnOtherTax;

	/** LabelControl Management1 */
	public TManagement1Reference ctrlOtherMng1;

	/** LabelControl Management2 */
	public TManagement2Reference ctrlOtherMng2;

	/** LabelControl Management3 */
	public TManagement3Reference ctrlOtherMng3;

	/** LabelControl Management4 */
	public TManagement4Reference ctrlOtherMng4;

	/** LabelControl Management5 */
	public TManagement5Reference ctrlOtherMng5;

	/** LabelControl Management6 */
	public TManagement6Reference ctrlOtherMng6;

	/** Bunkerボタン */
	public TButton btnBunker;

	/** 数値入力ボックス Bunker 借方 */
	public TLabelNumericField ctrlBunkerDrUsd;

	/** 数値入力ボックス Bunker 貸方 */
	public TNumericField numBunkerCrUsd;

	/** 数値入力ボックス 借方 */
	public TNumericField numBunkerDr;

	/** 数値入力ボックス 貸方 */
	public TNumericField numBunkerCr;

	/** 行追加ボタン */
	public TButton btnBunkerRowAdd;

	/** 行削除ボタン */
	public TButton btnBunkerRowDel;

	/** 最上部に移動ボタン */
	public TButton btnRowBunkerTop;

	/** 一つ上に移動ボタン */
	public TButton btnRowBunkerUp;

	/** 一つ下に移動ボタン */
	public TButton btnRowBunkerDown;

	/** 最下部に移動ボタン */
	public TButton btnRowBunkerUnder;

	/** Bunker/TCアイテムControl */
	public TCItemReference btnBunkerTcItem;

	/** Bunker/科目Control */
	public TItemReference btnBunkerKmkCode;

	/** Bunker/補助科目Control */
	public TSubItemReference btnBunkerHkmCode;

	/** 解約ボタン */
	public TButton btnOffHire;

	/** 解約日程入力ボタン */
	public TButton btnOffHireInput;

	/** T/Cアイテム */
	public TCItemReference btnTC;

	/** ARボタン */
	public TButton btnAR;

	/** APボタン */
	public TButton btnAP;

	/** BSボタン */
	public TButton btnBS;

	/** 行追加ボタン */
	public TButton btnHireRowAdd;

	/** 行削除ボタン */
	public TButton btnHireRowDel;

	/** 行追加ボタン */
	public TButton btnCommissionRowAdd;

	/** 行削除ボタン */
	public TButton btnCommissionRowDel;

	/** 行追加ボタン */
	public TButton btnFootRowAdd;

	/** 行削除ボタン */
	public TButton btnFootRowDel;

	/** 行追加(解約用)ボタン */
	public TButton btnOffHireRowAdd;

	/** 行削除(解約用)ボタン */
	public TButton btnOffHireRowDel;

	/** 明細パネル1 */
	public TPanel pnlDetail1;

	/** 明細パネル2 */
	public TPanel pnlDetail2;

	/** 明細パネル3 */
	public TPanel pnlDetail3;

	/** 明細パネル4 */
	public TPanel pnlDetail4;

	/** 明細パネル5 */
	public TPanel pnlDetail5;

	/** 明細パネル6 */
	public TPanel pnlDetail6;

	/** 明細パネル7 */
	public TPanel pnlDetail7;

	/** 明細パネル8 */
	public TPanel pnlDetail8;

	/** Vessel */
	public TPanel pnlVessel;

	/** 総合計 */
	public TPanel pnlFoot;

	/** 明細左 */
	public TPanel pnlDetailLeft;

	/** チャーター料Body */
	public TPanel pnlHire;

	/** コミッションBody */
	public TPanel pnlComm;

	/** 総合計内訳 */
	public TPanel pnlFootDetail;

	/** 総合計SS */
	public TPanel pnlFootSS;

	/** 明細右 */
	public TPanel pnlDetailRight;

	/** 解約料Body */
	public TPanel pnlOffHire;

	/** その他Body */
	public TPanel pnlOther;

	/** その他ボタン */
	public TPanel pnlOtherBtn;

	/** Bunkerボタン */
	public TPanel pnlBunkerBtn;

	/** T/C */
	public TPanel pnlTc;

	/** その他数値 */
	public TPanel pnlNumOther;

	/** チャーター料ラベル */
	public TLabel lblHire;

	/** 数値入力ボックス 借方(消費税) */
	public TLabelNumericField numBunkerDrTax;

	/** 数値入力ボックス 貸方(消費税) */
	public TNumericField numBunkerCrTax;

	/** 数値入力ボックス 借方(消費税用) */
	public TNumericField numBunkerDrBaseTax;

	/** 数値入力ボックス 貸方(消費税用) */
	public TNumericField numBunkerCrBaseTax;

	/** 数値入力ボックス 借方(消費税) */
	public TLabelNumericField numOtherDrTax;

	/** 数値入力ボックス 貸方(消費税) */
	public TNumericField numOtherCrTax;

	/** 数値入力ボックス 借方(消費税用) */
	public TNumericField numOtherDrBaseTax;

	/** 数値入力ボックス 貸方(消費税用) */
	public TNumericField numOtherCrBaseTax;

	/** コンポーネント初期化 */
	public void initComponents() {
		// Builds every component of the settlement slip screen and assigns it to its field;
		// nothing is laid out or attached to a parent here. The declared fields have no
		// initializers, so they stay null until this method runs. Calling it again replaces every
		// instance and leaves any listeners or values on the old ones behind.
		pnlBodyBody = new TPanel();
		btnNew = new TImageButton(IconType.NEW);
		btnSetting = new TImageButton(IconType.SETTLE);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		// btnSaOutPut and btnPreview both use IconType.PREVIEW, so the icon alone does not tell
		// them apart. Each button's role follows only from the field it is assigned to.
		btnSaOutPut = new TImageButton(IconType.PREVIEW);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnSchedule = new TImageButton(IconType.PATTERN);
		// Six tables are created here: hire, off-hire, commission, brokerage, others and bunker.
		// Each has its own group of row editor fields further down, built in that same order.
		ssHireTbl = new TTable();
		ssOffHireTbl = new TTable();
		ssCommissionTbl = new TTable();
		ssBrokerageTbl = new TTable();
		ssOtherTbl = new TTable();
		ssBunkerTbl = new TTable();
		pnlHdr = new TPanel();
		btnEstimate = new TButton();
		ctrlSlipDate = new TSlipDate();
		ctrlSlipNo = new TSlipNo();
		ctrlContractType = new TEnumRadioPanel<VesselFeeType>();
		ctrlSettleType = new TEnumRadioPanel<TCSlipType>();
		ctrlCompanyVessel = new TCompanyVesselGroup(false);
		ctrlDepartment = new TDepartmentReference();
		ctrlCharterer = new TCustomerReference();
		ctrlPs = new TPaymentSettingReference(true);
		ctrlPayDate = new TPaymentDate();
		ctrlCurrency = new TLabelComboBox();
		ctrlCpdd = new TLabelPopupCalendar();
		// ctrlDelivery is built with the same argument 5 as the per-row TCalendar editors, while
		// ctrlCpdd uses the no-argument constructor. Changing one constructor call does not change
		// the other.
		ctrlDelivery = new TLabelPopupCalendar(5);
		cboTimeIn = new TEnumCombo<TimeCountIn>();
		ctrlSlipMemo = new TLabelField();
		ctrlRate = new TNumericField();
		ctrlBillType = new TBillTypeReference();
		ctrlBroker = new TCustomerReference();
		ctrlOffHireVessel = new TVesselReference();
		ctrlHireVessel = new TVesselReference();
		ctrlCommissionVessel = new TVesselReference();
		ctrlOtherVessel = new TVesselReference();
		ctrlBunkerVessel = new TVesselReference();
		ctrlBrokerageVessel = new TVesselReference();
		lblDr = new TLabel();
		lblRate = new TLabel();
		lblCrUsd = new TLabel();
		lblCr = new TLabel();
		lblDrUsd = new TLabel();
		numOtherDr = new TNumericField();
		numOtherCr = new TNumericField();
		pnlOtherBtn = new TPanel();
		btnOtherRowAdd = new TButton();
		btnOtherRowDel = new TButton();
		btnRowOtherTop = new TButton();
		btnRowOtherUp = new TButton();
		btnRowOtherDown = new TButton();
		btnRowOtherUnder = new TButton();
		btnOtherKmkCode = new TItemReference();
		btnOtherHkmCode = new TSubItemReference();
		btnOtherUkmCode = new TDetailItemReference();
		btnOtherTriCode = new TCustomerReference();
		btnOtherTax = new TTaxReference();
		ctrlOtherMng1 = new TManagement1Reference();
		ctrlOtherMng2 = new TManagement2Reference();
		ctrlOtherMng3 = new TManagement3Reference();
		ctrlOtherMng4 = new TManagement4Reference();
		ctrlOtherMng5 = new TManagement5Reference();
		ctrlOtherMng6 = new TManagement6Reference();
		btnBunker = new TButton();
		// The bunker totals pair a labelled debit field with plain credit fields, the same pattern
		// as the others totals and the footer totals.
		ctrlBunkerDrUsd = new TLabelNumericField();
		numBunkerCrUsd = new TNumericField();
		numBunkerDr = new TNumericField();
		numBunkerCr = new TNumericField();
		numBunkerDrTax = new TLabelNumericField();
		numBunkerCrTax = new TNumericField();
		numBunkerDrBaseTax = new TNumericField();
		numBunkerCrBaseTax = new TNumericField();
		pnlBunkerBtn = new TPanel();
		btnBunkerRowAdd = new TButton();
		btnBunkerRowDel = new TButton();
		btnRowBunkerTop = new TButton();
		btnRowBunkerUp = new TButton();
		btnRowBunkerDown = new TButton();
		btnRowBunkerUnder = new TButton();
		btnBunkerTcItem = new TCItemReference();
		btnBunkerKmkCode = new TItemReference();
		btnBunkerHkmCode = new TSubItemReference();
		btnBunkerUkmCode = new TDetailItemReference();
		btnBunkerTri = new TCustomerReference();
		btnBunkerTax = new TTaxReference();
		ctrlBunkerMng1 = new TManagement1Reference();
		ctrlBunkerMng2 = new TManagement2Reference();
		ctrlBunkerMng3 = new TManagement3Reference();
		ctrlBunkerMng4 = new TManagement4Reference();
		ctrlBunkerMng5 = new TManagement5Reference();
		ctrlBunkerMng6 = new TManagement6Reference();
		pnlFoot = new TPanel();
		ctrlLossDr = new TLabelNumericField();
		numLossCr = new TNumericField();
		ctrlBalanceDrUsd = new TLabelNumericField();
		numBalanceCrUsd = new TNumericField();
		numBalanceDr = new TNumericField();
		numBalanceCr = new TNumericField();
		numBalanceRate = new TNumericField();
		ctrlTotalDrUsd = new TLabelNumericField();
		numTotalCrUsd = new TNumericField();
		numTotalDr = new TNumericField();
		numTotalCr = new TNumericField();
		// The footer total tax and base-tax pairs follow the same Dr/Cr layout as the per-section
		// tax totals built for hire and commission.
		numTotalDrTax = new TLabelNumericField();
		numTotalCrTax = new TNumericField();
		numTotalDrBaseTax = new TNumericField();
		numTotalCrBaseTax = new TNumericField();
		btnFootRowAdd = new TButton();
		btnFootRowDel = new TButton();
		pnlFootDetail = new TPanel();
		lblBrokerage = new TLabel();
		pnlFootSS = new TPanel();
		tbPnl = new TTabbedPane();
		pnlDetailLeft = new TPanel();
		pnlDetail2 = new TPanel();
		pnlHire = new TPanel();
		lblHire = new TLabel();
		pnlDetail4 = new TPanel();
		pnlOffHire = new TPanel();
		btnOffHire = new TButton();
		btnOffHireInput = new TButton();
		lblOffHire = new TLabel();
		pnlDetail7 = new TPanel();
		pnlComm = new TPanel();
		lblCommission = new TLabel();
		pnlDetail5 = new TPanel();
		// The hire adjustment fields mirror a hire row: Dr/Cr amounts, base-currency amounts,
		// rate, tax, tax code and calculation combos, plus six knr fields and six management
		// references.
		lblHireAdjustment = new TLabel();
		ctrlHireAdjustment = new TTextField();
		numHireAdjDrUsd = new TNumericField();
		numHireAdjCrUsd = new TNumericField();
		numHireAdjDr = new TNumericField();
		numHireAdjCr = new TNumericField();
		numHireAdjRate = new TNumericField();
		numHireAdjDrTax = new TNumericField();
		numHireAdjCrTax = new TNumericField();
		numHireAdjDrBaseTax = new TNumericField();
		numHireAdjCrBaseTax = new TNumericField();
		cboHireAdjItem = new TComboBox();
		cboHireAdjTaxCode = new TComboBox();
		cboHireAdjTaxCalc = new TComboBox();
		txtTblHireAdjKnr1 = new TTextField();
		txtTblHireAdjKnr2 = new TTextField();
		txtTblHireAdjKnr3 = new TTextField();
		txtTblHireAdjKnr4 = new TTextField();
		txtTblHireAdjKnr5 = new TTextField();
		txtTblHireAdjKnr6 = new TTextField();
		ctrlHireAdjMng1 = new TManagement1Reference();
		ctrlHireAdjMng2 = new TManagement2Reference();
		ctrlHireAdjMng3 = new TManagement3Reference();
		ctrlHireAdjMng4 = new TManagement4Reference();
		ctrlHireAdjMng5 = new TManagement5Reference();
		ctrlHireAdjMng6 = new TManagement6Reference();
		// The length limits below dereference the fields they configure, so each must come after
		// the constructor for the same field. If one is moved above its constructor, it throws
		// NullPointerException.
		txtTblHireAdjKnr1.setMaxLength(10);
		txtTblHireAdjKnr2.setMaxLength(10);
		txtTblHireAdjKnr3.setMaxLength(10);
		txtTblHireAdjKnr4.setMaxLength(10);
		txtTblHireAdjKnr5.setMaxLength(10);
		txtTblHireAdjKnr6.setMaxLength(10);
		pnlDetail1 = new TPanel();
		btnHireRowAdd = new TButton();
		btnHireRowDel = new TButton();
		pnlDetail3 = new TPanel();
		btnOffHireRowAdd = new TButton();
		btnOffHireRowDel = new TButton();
		// pnlDetail1 to pnlDetail8 are not created in numeric order. Only the field they end up in
		// matters, not the order of construction.
		pnlDetail8 = new TPanel();
		pnlVessel = new TPanel();
		// The commission totals mirror the hire totals: USD, base-currency, tax and base-tax
		// fields, each as a debit/credit pair.
		ctrlCommTotalDrUsd = new TLabelNumericField();
		numCommTotalCrUsd = new TNumericField();
		numCommTotalDr = new TNumericField();
		numCommTotalCr = new TNumericField();
		numCommTotalDrTax = new TNumericField();
		numCommTotalCrTax = new TNumericField();
		numCommTotalDrBaseTax = new TNumericField();
		numCommTotalCrBaseTax = new TNumericField();
		pnlDetail6 = new TPanel();
		btnCommissionRowDel = new TButton();
		btnCommissionRowAdd = new TButton();
		ctrlHireTotalDrUsd = new TLabelNumericField();
		numHireTotalCrUsd = new TNumericField();
		numHireTotalDr = new TNumericField();
		numHireTotalCr = new TNumericField();
		numHireTotalDrTax = new TNumericField();
		numHireTotalCrTax = new TNumericField();
		numHireTotalDrBaseTax = new TNumericField();
		numHireTotalCrBaseTax = new TNumericField();
		btnHireTcItem = new TCItemReference();
		dtTblHireType = new TTextField();
		// The hire period calendars take the argument 5, as do the From/To calendars of the
		// off-hire, commission and brokerage tables.
		dtTblHireFrom = new TCalendar(5);
		dtTblHireTo = new TCalendar(5);
		numTblHireHireRate = new TNumericField();
		numTblHireDays = new TNumericField();
		numTblHireDr = new TNumericField();
		numTblHireCr = new TNumericField();
		numTblHireRate = new TNumericField();
		numTblHireKeyDr = new TNumericField();
		numTblHireKeyCr = new TNumericField();
		txtTblHireItem = new TTextField();
		// Each detail table's tax-code combo is built with its own TCITaxComboKind: HIRE, OFFHIRE,
		// COMMISSION, BROKERAGE, OTHERS or BUNKER. When a block is copied for another table,
		// change the kind as well as the field names.
		cboTblHireTaxCode = new TciTaxComboBox(TCITaxComboKind.HIRE);
		cboTblHireTaxCalc = new TComboBox();
		numTblHireTaxDr = new TNumericField();
		numTblHireTaxCr = new TNumericField();
		numTblHireKeyTaxDr = new TNumericField();
		numTblHireKeyTaxCr = new TNumericField();
		txtTblHireRemark = new TTextField();
		txtTblHireVesselCode = new TTextField();
		// Each table gets six knr text fields and six management references, one per level from 1
		// to 6, built as parallel sets. Adding or dropping a level means touching a text field, a
		// reference and, where one is set, its 10-character limit in each block.
		txtTblHireKnr1 = new TTextField();
		txtTblHireKnr2 = new TTextField();
		txtTblHireKnr3 = new TTextField();
		txtTblHireKnr4 = new TTextField();
		txtTblHireKnr5 = new TTextField();
		txtTblHireKnr6 = new TTextField();
		ctrlHireMng1 = new TManagement1Reference();
		ctrlHireMng2 = new TManagement2Reference();
		ctrlHireMng3 = new TManagement3Reference();
		ctrlHireMng4 = new TManagement4Reference();
		ctrlHireMng5 = new TManagement5Reference();
		ctrlHireMng6 = new TManagement6Reference();
		// Hire rate, amount and rate fields take the (17, 4) limit used across the tables, while
		// the day count takes (11, 6). Keep these in step with the matching off-hire fields so
		// both tables accept the same values.
		numTblHireHireRate.setMaxLength(17, 4);
		numTblHireDays.setMaxLength(11, 6);
		numTblHireDr.setMaxLength(17, 4);
		numTblHireCr.setMaxLength(17, 4);
		numTblHireRate.setMaxLength(17, 4);
		txtTblHireRemark.setMaxLength(80);
		txtTblHireVesselCode.setMaxLength(10);
		// Vessel codes, like the brokerage code, have the input method switched off. The remark
		// and knr fields keep the default.
		txtTblHireVesselCode.setImeMode(false);
		txtTblHireKnr1.setMaxLength(10);
		txtTblHireKnr2.setMaxLength(10);
		txtTblHireKnr3.setMaxLength(10);
		txtTblHireKnr4.setMaxLength(10);
		txtTblHireKnr5.setMaxLength(10);
		txtTblHireKnr6.setMaxLength(10);
		// The off-hire editors repeat the hire block field for field, with OFFHIRE as the tax
		// combo kind.
		btnOffHireTcItem = new TCItemReference();
		dtTblOffHireFrom = new TCalendar(5);
		dtTblOffHireTo = new TCalendar(5);
		numTblOffHireHireRate = new TNumericField();
		numTblOffHireDays = new TNumericField();
		numTblOffHireDr = new TNumericField();
		numTblOffHireCr = new TNumericField();
		numTblOffHireRate = new TNumericField();
		numTblOffHireKeyDr = new TNumericField();
		numTblOffHireKeyCr = new TNumericField();
		txtTblOffHireItem = new TTextField();
		cboTblOffHireTaxCode = new TciTaxComboBox(TCITaxComboKind.OFFHIRE);
		cboTblOffHireTaxCalc = new TComboBox();
		numTblOffHireTaxDr = new TNumericField();
		numTblOffHireTaxCr = new TNumericField();
		numTblOffHireKeyTaxDr = new TNumericField();
		numTblOffHireKeyTaxCr = new TNumericField();
		txtTblOffHireRemarks = new TTextField();
		txtTblOffHireVesselCode = new TTextField();
		txtTblOffHireKnr1 = new TTextField();
		txtTblOffHireKnr2 = new TTextField();
		txtTblOffHireKnr3 = new TTextField();
		txtTblOffHireKnr4 = new TTextField();
		txtTblOffHireKnr5 = new TTextField();
		txtTblOffHireKnr6 = new TTextField();
		ctrlOffHireMng1 = new TManagement1Reference();
		ctrlOffHireMng2 = new TManagement2Reference();
		ctrlOffHireMng3 = new TManagement3Reference();
		ctrlOffHireMng4 = new TManagement4Reference();
		ctrlOffHireMng5 = new TManagement5Reference();
		ctrlOffHireMng6 = new TManagement6Reference();
		numTblOffHireHireRate.setMaxLength(17, 4);
		numTblOffHireDays.setMaxLength(11, 6);
		numTblOffHireDr.setMaxLength(17, 4);
		numTblOffHireCr.setMaxLength(17, 4);
		numTblOffHireRate.setMaxLength(17, 4);
		// The off-hire key amounts also take the (17, 4) amount limit.
		numTblOffHireKeyDr.setMaxLength(17, 4);
		numTblOffHireKeyCr.setMaxLength(17, 4);
		txtTblOffHireRemarks.setMaxLength(80);
		txtTblOffHireVesselCode.setMaxLength(10);
		txtTblOffHireVesselCode.setImeMode(false);
		txtTblOffHireKnr1.setMaxLength(10);
		txtTblOffHireKnr2.setMaxLength(10);
		txtTblOffHireKnr3.setMaxLength(10);
		txtTblOffHireKnr4.setMaxLength(10);
		txtTblOffHireKnr5.setMaxLength(10);
		txtTblOffHireKnr6.setMaxLength(10);
		// Commission rows replace the hire rate and day count with a hire total, a coefficient and
		// two combos. The debit/credit, key and tax fields match the hire block.
		btnCommTcItem = new TCItemReference();
		dtTblCommFrom = new TCalendar(5);
		dtTblCommTo = new TCalendar(5);
		numTblCommHireTotal = new TNumericField();
		numTblCommCoefficient = new TNumericField();
		cmbTblCommModulus = new TComboBox();
		cmbTblCommCve = new TComboBox();
		numTblCommDr = new TNumericField();
		numTblCommCr = new TNumericField();
		numTblCommRate = new TNumericField();
		numTblCommKeyDr = new TNumericField();
		numTblCommKeyCr = new TNumericField();
		cboTblCommTaxCode = new TciTaxComboBox(TCITaxComboKind.COMMISSION);
		cboTblCommTaxCalc = new TComboBox();
		numTblCommTaxDr = new TNumericField();
		numTblCommTaxCr = new TNumericField();
		numTblCommKeyTaxDr = new TNumericField();
		numTblCommKeyTaxCr = new TNumericField();
		txtTblCommRemarks = new TTextField();
		txtTblCommVesselCode = new TTextField();
		txtTblCmmnKnr1 = new TTextField();
		txtTblCmmnKnr2 = new TTextField();
		txtTblCmmnKnr3 = new TTextField();
		txtTblCmmnKnr4 = new TTextField();
		txtTblCmmnKnr5 = new TTextField();
		txtTblCmmnKnr6 = new TTextField();
		ctrlCmmnMng1 = new TManagement1Reference();
		ctrlCmmnMng2 = new TManagement2Reference();
		ctrlCmmnMng3 = new TManagement3Reference();
		ctrlCmmnMng4 = new TManagement4Reference();
		ctrlCmmnMng5 = new TManagement5Reference();
		ctrlCmmnMng6 = new TManagement6Reference();
		numTblCommHireTotal.setMaxLength(17, 4);
		// The commission coefficient takes (17, 2), while the brokerage coefficient takes (17, 5).
		// The two are set separately, so changing one leaves the other as it is.
		numTblCommCoefficient.setMaxLength(17, 2);
		numTblCommDr.setMaxLength(17, 4);
		numTblCommCr.setMaxLength(17, 4);
		numTblCommRate.setMaxLength(17, 4);
		txtTblCommRemarks.setMaxLength(80);
		txtTblCommVesselCode.setMaxLength(10);
		txtTblCommVesselCode.setImeMode(false);
		txtTblCmmnKnr1.setMaxLength(10);
		txtTblCmmnKnr2.setMaxLength(10);
		txtTblCmmnKnr3.setMaxLength(10);
		txtTblCmmnKnr4.setMaxLength(10);
		txtTblCmmnKnr5.setMaxLength(10);
		txtTblCmmnKnr6.setMaxLength(10);
		// The brokerage row editors carry one amount, one tax and one key field each, instead of
		// the debit/credit pairs the other tables use. Code written for the Dr/Cr pairs therefore
		// does not map onto this block one to one.
		txtTblBrokerageCode = new TTextField();
		cldTblBrokerageFrom = new TCalendar(5);
		cldTblBrokerageTo = new TCalendar(5);
		cmbTblBrokerageDY = new TComboBox();
		numTblBrokerageTotal = new TNumericField();
		numTblBrokerageCoefficient = new TNumericField();
		cmbTblBrokerageModulus = new TComboBox();
		numTblBrokerageAmount = new TNumericField();
		cmbTblBrokerageTaxCode = new TciTaxComboBox(TCITaxComboKind.BROKERAGE);
		cmbTblBrokerageTaxCalc = new TComboBox();
		numTblBrokerageTax = new TNumericField();
		numTblBrokerageRate = new TNumericField();
		numTblBrokerageKeyTax = new TNumericField();
		numTblBrokerageKeyAmount = new TNumericField();
		txtTblBrokerageRemarks = new TTextField();
		txtTblBrokerageVesselCode = new TTextField();
		txtTblBrokerageKnr1 = new TTextField();
		txtTblBrokerageKnr2 = new TTextField();
		txtTblBrokerageKnr3 = new TTextField();
		txtTblBrokerageKnr4 = new TTextField();
		txtTblBrokerageKnr5 = new TTextField();
		txtTblBrokerageKnr6 = new TTextField();
		ctrlBrokerageMng1 = new TManagement1Reference();
		ctrlBrokerageMng2 = new TManagement2Reference();
		ctrlBrokerageMng3 = new TManagement3Reference();
		ctrlBrokerageMng4 = new TManagement4Reference();
		ctrlBrokerageMng5 = new TManagement5Reference();
		ctrlBrokerageMng6 = new TManagement6Reference();
		txtTblBrokerageCode.setMaxLength(10);
		numTblBrokerageTotal.setMaxLength(17, 4);
		// This coefficient keeps five places after the (17, n) length, unlike the two set for the
		// commission coefficient.
		numTblBrokerageCoefficient.setMaxLength(17, 5);
		numTblBrokerageAmount.setMaxLength(17, 4);
		numTblBrokerageTax.setMaxLength(17, 4);
		numTblBrokerageRate.setMaxLength(17, 4);
		txtTblBrokerageRemarks.setMaxLength(80);
		txtTblBrokerageVesselCode.setMaxLength(10);
		txtTblBrokerageKnr1.setMaxLength(10);
		txtTblBrokerageKnr2.setMaxLength(10);
		txtTblBrokerageKnr3.setMaxLength(10);
		txtTblBrokerageKnr4.setMaxLength(10);
		txtTblBrokerageKnr5.setMaxLength(10);
		txtTblBrokerageKnr6.setMaxLength(10);
		txtTblBrokerageCode.setImeMode(false);
		txtTblBrokerageVesselCode.setImeMode(false);
		// The others editors carry account codes (kmk, hkm, ukm) and a company combo instead of TC
		// item and period fields. Their length limits are set together further down.
		cmbTblOthersCompany = new TComboBox();
		txtTblOthersKmk = new TTextField();
		txtTblOthersHkm = new TTextField();
		txtTblOthersUkm = new TTextField();
		cmbTblOthersRegisterOutCode = new TComboBox();
		txtTblOthersRemarks = new TTextField();
		numTblOthersDr = new TNumericField();
		numTblOthersCr = new TNumericField();
		cmbTblOtherTaxCode = new TciTaxComboBox(TCITaxComboKind.OTHERS);
		cmbTblOthersTaxCalc = new TComboBox();
		numTblOthersTaxDr = new TNumericField();
		numTblOthersTaxCr = new TNumericField();
		numTblOthersRate = new TNumericField();
		numTblOthersKeyDr = new TNumericField();
		numTblOthersKeyCr = new TNumericField();
		numTblOthersKeyTaxDr = new TNumericField();
		numTblOthersKeyTaxCr = new TNumericField();
		txtTblOtherVessel = new TTextField();
		pnlTc = new TPanel();
		lblOther = new TLabel();
		btnTC = new TCItemReference();
		btnAR = new TButton();
		btnAP = new TButton();
		btnBS = new TButton();
		pnlDetailRight = new TPanel();
		pnlOther = new TPanel();
		pnlNumOther = new TPanel();
		ctrlOtherDrUsd = new TLabelNumericField();
		numOtherCrUsd = new TNumericField();
		numOtherDrTax = new TLabelNumericField();
		numOtherCrTax = new TNumericField();
		numOtherDrBaseTax = new TNumericField();
		numOtherCrBaseTax = new TNumericField();
		txtTblOtherKnr1 = new TTextField();
		txtTblOtherKnr2 = new TTextField();
		txtTblOtherKnr3 = new TTextField();
		txtTblOtherKnr4 = new TTextField();
		txtTblOtherKnr5 = new TTextField();
		txtTblOtherKnr6 = new TTextField();
		// The bunker editors follow the same shape as the others block, with an added item text
		// field and BUNKER as the tax combo kind.
		cmbTblBunkerCompany = new TComboBox();
		txtTblBunkerKmk = new TTextField();
		txtTblBunkerHkm = new TTextField();
		txtTblBunkerUkm = new TTextField();
		txtTblBunkerRemarks = new TTextField();
		numTblBunkerDr = new TNumericField();
		numTblBunkerCr = new TNumericField();
		cmbTblBunkerTaxCode = new TciTaxComboBox(TCITaxComboKind.BUNKER);
		cmbTblBunkerTaxCalc = new TComboBox();
		txtTblBunkerItem = new TTextField();
		numTblBunkerTaxDr = new TNumericField();
		numTblBunkerTaxCr = new TNumericField();
		numTblBunkerRate = new TNumericField();
		numTblBunkerKeyDr = new TNumericField();
		numTblBunkerKeyCr = new TNumericField();
		numTblBunkerKeyTaxDr = new TNumericField();
		numTblBunkerKeyTaxCr = new TNumericField();
		txtTblBunkerVessel = new TTextField();
		txtTblBunkerKnr1 = new TTextField();
		txtTblBunkerKnr2 = new TTextField();
		txtTblBunkerKnr3 = new TTextField();
		txtTblBunkerKnr4 = new TTextField();
		txtTblBunkerKnr5 = new TTextField();
		txtTblBunkerKnr6 = new TTextField();
		// Only others fields are limited here: account codes and the vessel at 10, the remark at
		// 80, and rate, amount and tax at (17, 4). These calls come after both the others and
		// bunker editors have been built.
		txtTblOthersKmk.setMaxLength(10);
		txtTblOthersHkm.setMaxLength(10);
		txtTblOthersUkm.setMaxLength(10);
		txtTblOthersRemarks.setMaxLength(80);
		numTblOthersRate.setMaxLength(17, 4);
		numTblOthersDr.setMaxLength(17, 4);
		numTblOthersCr.setMaxLength(17, 4);
		numTblOthersTaxDr.setMaxLength(17, 4);
		numTblOthersTaxCr.setMaxLength(17, 4);
		// The others vessel field gets the 10-character limit used for vessel codes elsewhere, but
		// the input method setting is not changed for it.
		txtTblOtherVessel.setMaxLength(10);
		txtTblOtherKnr1.setMaxLength(10);
		txtTblOtherKnr2.setMaxLength(10);
		txtTblOtherKnr3.setMaxLength(10);
		txtTblOtherKnr4.setMaxLength(10);
		txtTblOtherKnr5.setMaxLength(10);
		txtTblOtherKnr6.setMaxLength(10);
	}
}
