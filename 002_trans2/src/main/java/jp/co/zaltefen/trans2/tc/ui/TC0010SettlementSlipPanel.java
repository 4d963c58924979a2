package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Color;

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
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.ui.TCItemReference;
import jp.co.zaltefen.trans2.tc.model.ui.TciTaxComboBox;

/**
 * Settlement slip panel: header, hire, off-hire, commission, other, bunker and
 * brokerage sections, with balance and total summaries.
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** 灰色の文字色 */
	public static Color TXT_DARKAR = new Color(205, 205, 205);

	public TPanel pnlBodyBody;

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 設定ボタン */
	public TImageButton btnSetting;

	/** 修正ボタン */
	public TImageButton btnModify;

	/** コピーボタン */
	public TImageButton btnCopy;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** 伝票登録ボタン */
	public TImageButton btnSaOutPut;

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** スケジュールボタン */
	public TImageButton btnSchedule;

	/** コミッションパネル */
	public TPanel pnlComm;

	/** 詳細１パネル */
	public TPanel pnlDetail1;

	/** 詳細２パネル */
	public TPanel pnlDetail2;

	/** 詳細３パネル */
	public TPanel pnlDetail3;

	/** 詳細４パネル */
	public TPanel pnlDetail4;

	/** 詳細５パネル */
	public TPanel pnlDetail5;

	/** 詳細６パネル */
	public TPanel pnlDetail6;

	/** 詳細７パネル */
	public TPanel pnlDetail7;

	/** 詳細８パネル */
	public TPanel pnlDetail8;

	public TPanel pnlVessel;

	/**
	 * Left half of the detail area; pnlDetailRight is the right half.
	 */
	public TPanel pnlDetailLeft;

	public TPanel pnlDetailRight;

	/** フッタ */
	public TPanel pnlFoot;

	/**
	 * Detail area inside the footer.
	 */
	public TPanel pnlFootDetail;

	/**
	 * Footer area separate from pnlFootDetail.
	 */
	public TPanel pnlFootSS;

	/**
	 * Header panel.
	 */
	public TPanel pnlHdr;

	/** Hireパネル */
	public TPanel pnlHire;

	public TPanel pnlNumOther;

	/** Offhireパネル */
	public TPanel pnlOffHire;

	/** その他 */
	public TPanel pnlOther;

	public TPanel pnlOtherBtn;

	/** bunkerボタンパネル */
	public TPanel pnlBunkerBtn;

	public TPanel pnlTc;

	/**
	 * Radio choice over the VesselFeeType constants.
	 */
	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	/**
	 * Radio choice over the TCSlipType constants.
	 */
	public TEnumRadioPanel<TCSlipType> ctrlSettleType;

	public TCompanyVesselGroup ctrlCompanyVessel;

	public TDepartmentReference ctrlDepartment;

	public TCustomerReference ctrlCharterer;

	public TPaymentSettingReference ctrlPs;

	public TButton btnEstimate;

	public TLabelComboBox ctrlCurrency;

	/**
	 * Combo over the TimeCountIn constants.
	 */
	public TEnumCombo<TimeCountIn> cboTimeIn;

	public TLabelField ctrlSlipMemo;

	public TSlipNo ctrlSlipNo;

	public TLabelPopupCalendar ctrlCpdd;

	public TLabelPopupCalendar ctrlDelivery;

	public TPaymentDate ctrlPayDate;

	public TSlipDate ctrlSlipDate;

	/**
	 * Rate entry in the header, labelled by lblRate.
	 */
	public TNumericField ctrlRate;

	public TBillTypeReference ctrlBillType;

	/**
	 * Adds a hire row; btnHireRowDel removes one.
	 */
	public TButton btnHireRowAdd;

	public TButton btnHireRowDel;

	/**
	 * Adds a commission row; btnCommissionRowDel removes one.
	 */
	public TButton btnCommissionRowAdd;

	public TButton btnCommissionRowDel;

	/**
	 * Adds a row in the footer section; btnFootRowDel removes one.
	 */
	public TButton btnFootRowAdd;

	public TButton btnFootRowDel;

	/**
	 * Adds an off-hire row; btnOffHireRowDel removes one.
	 */
	public TButton btnOffHireRowAdd;

	public TButton btnOffHireRowDel;

	/** その他行追加ボタン */
	public TButton btnOtherRowAdd;

	/**  その他行削除ボタン */
	public TButton btnOtherRowDel;

	/**  その他行先頭へ移動ボタン */
	public TButton btnRowOtherTop;

	/**  その他行先上げ変更ボタン */
	public TButton btnRowOtherUp;

	/**  その他行下げ変更ボタン */
	public TButton btnRowOtherDown;

	/**  その他行末尾へ移動ボタン */
	public TButton btnRowOtherUnder;

	/** bunker行追加ボタン */
	public TButton btnBunkerRowAdd;

	/**  bunker行削除ボタン */
	public TButton btnBunkerRowDel;

	/**  bunker行先頭へ移動ボタン */
	public TButton btnRowBunkerTop;

	/**  bunker行先上げ変更ボタン */
	public TButton btnRowBunkerUp;

	/**  bunker行下げ変更ボタン */
	public TButton btnRowBunkerDown;

	/**  bunker行末尾へ移動ボタン */
	public TButton btnRowBunkerUnder;

	/**
	 * Separate from btnOffHireInput below.
	 */
	public TButton btnOffHire;

	/** Offhire入力ボタン */
	public TButton btnOffHireInput;

	/** 表示するVESSEL */
	public TVesselReference ctrlHireVessel;

	/** 表示するVESSEL */
	public TVesselReference ctrlOffHireVessel;

	/** 表示するVESSEL */
	public TVesselReference ctrlCommissionVessel;

	/** 表示するVESSEL */
	public TVesselReference ctrlOtherVessel;

	/** 表示するVESSEL */
	public TVesselReference ctrlBunkerVessel;

	/** 表示するVESSEL */
	public TVesselReference ctrlBrokerageVessel;

	/** その他借方金額 */
	public TNumericField numOtherDr;

	/**
	 * Labelled debit USD amount for the other tab; its credit counterpart below has no label.
	 */
	public TLabelNumericField ctrlOtherDrUsd;

	/** その他貸方金額 */
	public TNumericField numOtherCr;

	/**
	 * Unlabelled credit USD amount for the other tab.
	 */
	public TNumericField numOtherCrUsd;

	/** その他借方消費税 */
	public TLabelNumericField numOtherDrTax;

	/** その他貸方消費税 */
	public TNumericField numOtherCrTax;

	/** 消費税額借方基準 */
	public TNumericField numOtherDrBaseTax;

	/** 消費税額貸方基準 */
	public TNumericField numOtherCrBaseTax;

	/** 取引条件リファレンス、科目・補助科目検索用 */
	public TCItemReference btnTC;

	public TButton btnAR;

	public TButton btnAP;

	public TButton btnBS;

	/** その他科目コード */
	public TItemReference btnOtherKmkCode;

	/** その他補助科目コード */
	public TSubItemReference btnOtherHkmCode;

	/** その他内訳科目コード */
	public TDetailItemReference btnOtherUkmCode;

	/** その他取引先コード */
	public TCustomerReference btnOtherTriCode;

	/** その他税区分コード */
	public TTaxReference btnOtherTax;

	/** 管理項目１ */
	public TManagement1Reference ctrlOtherMng1;

	/** 管理項目２ */
	public TManagement2Reference ctrlOtherMng2;

	/** 管理項目３ */
	public TManagement3Reference ctrlOtherMng3;

	/** 管理項目４ */
	public TManagement4Reference ctrlOtherMng4;

	/** 管理項目５ */
	public TManagement5Reference ctrlOtherMng5;

	/** 管理項目６ */
	public TManagement6Reference ctrlOtherMng6;

	public TButton btnBunker;

	/** Bunker借方金額 */
	public TNumericField numBunkerDr;

	/**
	 * Labelled debit USD amount for the bunker tab; its credit counterpart below has no label.
	 */
	public TLabelNumericField ctrlBunkerDrUsd;

	/** Bunker貸方金額 */
	public TNumericField numBunkerCr;

	/**
	 * Unlabelled credit USD amount for the bunker tab.
	 */
	public TNumericField numBunkerCrUsd;

	/** Bunker借方消費税 */
	public TLabelNumericField numBunkerDrTax;

	/** Bunker貸方消費税 */
	public TNumericField numBunkerCrTax;

	/** 消費税額借方基準 */
	public TNumericField numBunkerDrBaseTax;

	/** 消費税額貸方基準 */
	public TNumericField numBunkerCrBaseTax;

	/** 取引条件リファレンス、科目・補助科目検索用 */
	public TCItemReference btnBunkerTcItem;

	/** Bunker科目コード */
	public TItemReference btnBunkerKmkCode;

	/** Bunker補助科目コード */
	public TSubItemReference btnBunkerHkmCode;

	/** Bunker内訳科目コード */
	public TDetailItemReference btnBunkerUkmCode;

	/** Bunker取引先コード */
	public TCustomerReference btnBunkerTri;

	/** Bunker税区分コード */
	public TTaxReference btnBunkerTax;

	/** 管理項目１ */
	public TManagement1Reference ctrlBunkerMng1;

	/** 管理項目２ */
	public TManagement2Reference ctrlBunkerMng2;

	/** 管理項目３ */
	public TManagement3Reference ctrlBunkerMng3;

	/** 管理項目４ */
	public TManagement4Reference ctrlBunkerMng4;

	/** 管理項目５ */
	public TManagement5Reference ctrlBunkerMng5;

	/** 管理項目６ */
	public TManagement6Reference ctrlBunkerMng6;

	/** ブローカーコード */
	public TCustomerReference ctrlBroker;

	/** ﾌﾞﾛｰｶｰ手数料 */
	public TLabel lblBrokerage;

	/** コミッション */
	public TLabel lblCommission;

	public TLabel lblHire;

	public TLabel lblOffHire;

	public TLabel lblOther;

	public TLabel lblRate;

	/** 管理項目１ */
	public TManagement1Reference ctrlBrokerageMng1;

	/** 管理項目２ */
	public TManagement2Reference ctrlBrokerageMng2;

	/** 管理項目３ */
	public TManagement3Reference ctrlBrokerageMng3;

	/** 管理項目４ */
	public TManagement4Reference ctrlBrokerageMng4;

	/** 管理項目５ */
	public TManagement5Reference ctrlBrokerageMng5;

	/** 管理項目６ */
	public TManagement6Reference ctrlBrokerageMng6;

	/** 貸方 */
	public TLabel lblCr;

	/** 貸方ＵＳＤ */
	public TLabel lblCrUsd;

	/** 借方 */
	public TLabel lblDr;

	/** 借方ＵＳＤ */
	public TLabel lblDrUsd;

	public TNumericField numBalanceCr;

	public TNumericField numBalanceCrUsd;

	public TNumericField numBalanceDr;

	/**
	 * In every summary the debit USD amount is a TLabelNumericField and the credit USD amount is a
	 * plain TNumericField; this holds for balance, total, hire total, commission total, other and
	 * bunker. Keep the split when adding a summary.
	 */
	public TLabelNumericField ctrlBalanceDrUsd;

	/**
	 * The balance row has its own rate field; the total, hire total and commission total rows have
	 * none.
	 */
	public TNumericField numBalanceRate;

	/** 合計貸方金額 */
	public TNumericField numTotalCr;

	public TNumericField numTotalCrUsd;

	/** 合計借方金額 */
	public TNumericField numTotalDr;

	/**
	 * Labelled debit USD grand total; numTotalCrUsd above is its plain credit counterpart.
	 */
	public TLabelNumericField ctrlTotalDrUsd;

	/** 合計借方消費税 */
	public TLabelNumericField numTotalDrTax;

	/** 合計貸方消費税 */
	public TNumericField numTotalCrTax;

	/** 合計借方消費税基準 */
	public TNumericField numTotalDrBaseTax;

	/** 合計貸方消費税基準 */
	public TNumericField numTotalCrBaseTax;

	/**
	 * Loss credit amount. As with the USD summaries, the debit side is the labelled field and the
	 * credit side is plain.
	 */
	public TNumericField numLossCr;

	/**
	 * Loss debit amount, the labelled half of the loss pair.
	 */
	public TLabelNumericField ctrlLossDr;

	public TLabel lblHireAdjustment;

	/**
	 * Text of the hire adjustment line. Its amounts, USD amounts, rate, tax and base tax follow
	 * below as separate fields.
	 */
	public TTextField ctrlHireAdjustment;

	public TNumericField numHireAdjCr;

	public TNumericField numHireAdjCrUsd;

	public TNumericField numHireAdjDr;

	public TNumericField numHireAdjDrUsd;

	public TNumericField numHireAdjRate;

	public TNumericField numHireAdjDrTax;

	public TNumericField numHireAdjCrTax;

	public TNumericField numHireAdjDrBaseTax;

	public TNumericField numHireAdjCrBaseTax;

	/**
	 * The hire adjustment has its own item, tax code and tax calculation combos, six internal text
	 * fields and six management references. Together they mirror one hire row, held outside the
	 * table.
	 */
	public TComboBox cboHireAdjItem;

	/**
	 * The tax code controls inside the tables are TciTaxComboBox, but the hire adjustment tax code
	 * is a plain TComboBox.
	 */
	public TComboBox cboHireAdjTaxCode;

	public TComboBox cboHireAdjTaxCalc;

	/** 内部項目１ */
	public TTextField txtTblHireAdjKnr1;

	/** 内部項目２ */
	public TTextField txtTblHireAdjKnr2;

	/** 内部項目３ */
	public TTextField txtTblHireAdjKnr3;

	/** 内部項目４ */
	public TTextField txtTblHireAdjKnr4;

	/** 内部項目５ */
	public TTextField txtTblHireAdjKnr5;

	/** 内部項目６ */
	public TTextField txtTblHireAdjKnr6;

	/** 管理項目１ */
	public TManagement1Reference ctrlHireAdjMng1;

	/** 管理項目２ */
	public TManagement2Reference ctrlHireAdjMng2;

	/** 管理項目３ */
	public TManagement3Reference ctrlHireAdjMng3;

	/** 管理項目４ */
	public TManagement4Reference ctrlHireAdjMng4;

	/** 管理項目５ */
	public TManagement5Reference ctrlHireAdjMng5;

	/** 管理項目６ */
	public TManagement6Reference ctrlHireAdjMng6;

	/** 合計貸方金額 */
	public TNumericField numHireTotalCr;

	public TNumericField numHireTotalCrUsd;

	/** 合計借方金額 */
	public TNumericField numHireTotalDr;

	/**
	 * Labelled debit USD hire total, paired with the plain numHireTotalCrUsd.
	 */
	public TLabelNumericField ctrlHireTotalDrUsd;

	/** 合計借方消費税 */
	public TNumericField numHireTotalDrTax;

	/** 合計貸方消費税 */
	public TNumericField numHireTotalCrTax;

	/** 合計借方消費税基準 */
	public TNumericField numHireTotalDrBaseTax;

	/** 合計貸方消費税基準 */
	public TNumericField numHireTotalCrBaseTax;

	public TNumericField numCommTotalDr;

	/**
	 * Labelled debit USD commission total, paired with the plain numCommTotalCrUsd.
	 */
	public TLabelNumericField ctrlCommTotalDrUsd;

	public TNumericField numCommTotalCr;

	public TNumericField numCommTotalCrUsd;

	public TNumericField numCommTotalDrTax;

	public TNumericField numCommTotalCrTax;

	public TNumericField numCommTotalDrBaseTax;

	public TNumericField numCommTotalCrBaseTax;

	/** タブ */
	public TTabbedPane tbPnl;

	/** Broker一覧 */
	public TTable ssBrokerageTbl;

	/** Hire一覧 */
	public TTable ssHireTbl;

	/** オフハイヤー */
	public TTable ssOffHireTbl;

	/** コミッション一覧 */
	public TTable ssCommissionTbl;

	/** その他タブ一覧 */
	public TTable ssOtherTbl;

	/** Bunkerタブ一覧 */
	public TTable ssBunkerTbl;

	/** 取引条件リファレンス、科目・補助科目検索用 */
	public TCItemReference btnHireTcItem;

	/** Hire種類 */
	public TTextField dtTblHireType;

	/**
	 * Start of the hire row period; dtTblHireTo holds the end.
	 */
	public TCalendar dtTblHireFrom;

	public TCalendar dtTblHireTo;

	/**
	 * Hire rate of the row, kept apart from the numTblHireRate field further down.
	 */
	public TNumericField numTblHireHireRate;

	public TNumericField numTblHireDays;

	/** 借方 */
	public TNumericField numTblHireDr;

	/** 貸方 */
	public TNumericField numTblHireCr;

	/**
	 * Row rate, separate from numTblHireHireRate above; the two must not be swapped.
	 */
	public TNumericField numTblHireRate;

	/** キー借方 */
	public TNumericField numTblHireKeyDr;

	/** キー貸方 */
	public TNumericField numTblHireKeyCr;

	public TTextField txtTblHireItem;

	/** 税区分 */
	public TciTaxComboBox cboTblHireTaxCode;

	/** 計算区分 */
	public TComboBox cboTblHireTaxCalc;

	public TNumericField numTblHireTaxDr;

	public TNumericField numTblHireTaxCr;

	/**
	 * Key tax debit of a hire row, paired with numTblHireKeyTaxCr.
	 */
	public TNumericField numTblHireKeyTaxDr;

	public TNumericField numTblHireKeyTaxCr;

	/** Hire備考 */
	public TTextField txtTblHireRemark;

	/**
	 * Vessel code held as text on each hire row, separate from the ctrlHireVessel reference.
	 */
	public TTextField txtTblHireVesselCode;

	/** 内部項目１ */
	public TTextField txtTblHireKnr1;

	/** 内部項目２ */
	public TTextField txtTblHireKnr2;

	/** 内部項目３ */
	public TTextField txtTblHireKnr3;

	/** 内部項目４ */
	public TTextField txtTblHireKnr4;

	/** 内部項目５ */
	public TTextField txtTblHireKnr5;

	/** 内部項目６ */
	public TTextField txtTblHireKnr6;

	/** 管理項目１ */
	public TManagement1Reference ctrlHireMng1;

	/** 管理項目２ */
	public TManagement2Reference ctrlHireMng2;

	/** 管理項目３ */
	public TManagement3Reference ctrlHireMng3;

	/** 管理項目４ */
	public TManagement4Reference ctrlHireMng4;

	/** 管理項目５ */
	public TManagement5Reference ctrlHireMng5;

	/** 管理項目６ */
	public TManagement6Reference ctrlHireMng6;

	/** 取引条件リファレンス、科目・補助科目検索用 */
	public TCItemReference btnOffHireTcItem;

	/**
	 * Start of the off-hire row period; dtTblOffHireTo holds the end.
	 */
	public TCalendar dtTblOffHireFrom;

	public TCalendar dtTblOffHireTo;

	public TNumericField numTblOffHireHireRate;

	public TNumericField numTblOffHireDays;

	/** 借方 */
	public TNumericField numTblOffHireDr;

	/** 貸方 */
	public TNumericField numTblOffHireCr;

	public TNumericField numTblOffHireRate;

	/** キー借方 */
	public TNumericField numTblOffHireKeyDr;

	/** キー貸方 */
	public TNumericField numTblOffHireKeyCr;

	public TTextField txtTblOffHireItem;

	/** 税区分 */
	public TciTaxComboBox cboTblOffHireTaxCode;

	/** 計算区分 */
	public TComboBox cboTblOffHireTaxCalc;

	public TNumericField numTblOffHireTaxDr;

	public TNumericField numTblOffHireTaxCr;

	/**
	 * Key tax debit of an off-hire row, paired with numTblOffHireKeyTaxCr.
	 */
	public TNumericField numTblOffHireKeyTaxDr;

	public TNumericField numTblOffHireKeyTaxCr;

	public TTextField txtTblOffHireRemarks;

	/**
	 * Vessel code held as text on each off-hire row, separate from ctrlOffHireVessel.
	 */
	public TTextField txtTblOffHireVesselCode;

	/** 内部項目１ */
	public TTextField txtTblOffHireKnr1;

	/** 内部項目２ */
	public TTextField txtTblOffHireKnr2;

	/** 内部項目３ */
	public TTextField txtTblOffHireKnr3;

	/** 内部項目４ */
	public TTextField txtTblOffHireKnr4;

	/** 内部項目５ */
	public TTextField txtTblOffHireKnr5;

	/** 内部項目６ */
	public TTextField txtTblOffHireKnr6;

	/** 管理項目１ */
	public TManagement1Reference ctrlOffHireMng1;

	/** 管理項目２ */
	public TManagement2Reference ctrlOffHireMng2;

	/** 管理項目３ */
	public TManagement3Reference ctrlOffHireMng3;

	/** 管理項目４ */
	public TManagement4Reference ctrlOffHireMng4;

	/** 管理項目５ */
	public TManagement5Reference ctrlOffHireMng5;

	/** 管理項目６ */
	public TManagement6Reference ctrlOffHireMng6;

	/** 取引条件リファレンス、科目・補助科目検索用 */
	public TCItemReference btnCommTcItem;

	/**
	 * Start of the commission row period; dtTblCommTo holds the end.
	 */
	public TCalendar dtTblCommFrom;

	public TCalendar dtTblCommTo;

	/**
	 * Hire total shown on a commission row, next to the coefficient field.
	 */
	public TNumericField numTblCommHireTotal;

	/** 計算係数 */
	public TNumericField numTblCommCoefficient;

	public TComboBox cmbTblCommModulus;

	public TComboBox cmbTblCommCve;

	/** 借方 */
	public TNumericField numTblCommDr;

	/** 貸方 */
	public TNumericField numTblCommCr;

	public TNumericField numTblCommRate;

	/**
	 * Key debit of a commission row, paired with numTblCommKeyCr.
	 */
	public TNumericField numTblCommKeyDr;

	public TNumericField numTblCommKeyCr;

	/** 税区分 */
	public TciTaxComboBox cboTblCommTaxCode;

	/** 計算区分 */
	public TComboBox cboTblCommTaxCalc;

	public TNumericField numTblCommTaxDr;

	public TNumericField numTblCommTaxCr;

	/**
	 * Key tax debit of a commission row, paired with numTblCommKeyTaxCr.
	 */
	public TNumericField numTblCommKeyTaxDr;

	public TNumericField numTblCommKeyTaxCr;

	public TTextField txtTblCommRemarks;

	/**
	 * Vessel code held as text on each commission row, separate from ctrlCommissionVessel.
	 */
	public TTextField txtTblCommVesselCode;

	/** 内部項目１ */
	public TTextField txtTblCmmnKnr1;

	/** 内部項目２ */
	public TTextField txtTblCmmnKnr2;

	/** 内部項目３ */
	public TTextField txtTblCmmnKnr3;

	/** 内部項目４ */
	public TTextField txtTblCmmnKnr4;

	/** 内部項目５ */
	public TTextField txtTblCmmnKnr5;

	/** 内部項目６ */
	public TTextField txtTblCmmnKnr6;

	/** 管理項目１ */
	public TManagement1Reference ctrlCmmnMng1;

	/** 管理項目２ */
	public TManagement2Reference ctrlCmmnMng2;

	/** 管理項目３ */
	public TManagement3Reference ctrlCmmnMng3;

	/** 管理項目４ */
	public TManagement4Reference ctrlCmmnMng4;

	/** 管理項目５ */
	public TManagement5Reference ctrlCmmnMng5;

	/** 管理項目６ */
	public TManagement6Reference ctrlCmmnMng6;

	/** 会社情報 */
	public TComboBox cmbTblOthersCompany;

	/** 科目コード */
	public TTextField txtTblOthersKmk;

	/** 補助科目コード */
	public TTextField txtTblOthersHkm;

	/** 内訳科目コード */
	public TTextField txtTblOthersUkm;

	/** 取引先 */
	public TComboBox cmbTblOthersRegisterOutCode;

	public TTextField txtTblOthersRemarks;

	/** 借方 */
	public TNumericField numTblOthersDr;

	/** 貸方 */
	public TNumericField numTblOthersCr;

	/** 税区分 */
	public TciTaxComboBox cmbTblOtherTaxCode;

	/** 計算区分 */
	public TComboBox cmbTblOthersTaxCalc;

	public TNumericField numTblOthersTaxDr;

	public TNumericField numTblOthersTaxCr;

	public TNumericField numTblOthersRate;

	/**
	 * Key debit of an other row, paired with numTblOthersKeyCr.
	 */
	public TNumericField numTblOthersKeyDr;

	public TNumericField numTblOthersKeyCr;

	/** キー借方消費税 */
	public TNumericField numTblOthersKeyTaxDr;

	/** キー貸方消費税 */
	public TNumericField numTblOthersKeyTaxCr;

	/**
	 * Vessel code held as text on each other row, separate from ctrlOtherVessel.
	 */
	public TTextField txtTblOtherVessel;

	/** 内部項目１ */
	public TTextField txtTblOtherKnr1;

	/** 内部項目２ */
	public TTextField txtTblOtherKnr2;

	/** 内部項目３ */
	public TTextField txtTblOtherKnr3;

	/** 内部項目４ */
	public TTextField txtTblOtherKnr4;

	/** 内部項目５ */
	public TTextField txtTblOtherKnr5;

	/** 内部項目６ */
	public TTextField txtTblOtherKnr6;

	/** 会社情報 */
	public TComboBox cmbTblBunkerCompany;

	/** 科目コード */
	public TTextField txtTblBunkerKmk;

	/** 補助科目コード */
	public TTextField txtTblBunkerHkm;

	/** 内訳科目コード */
	public TTextField txtTblBunkerUkm;

	public TTextField txtTblBunkerRemarks;

	/** 借方 */
	public TNumericField numTblBunkerDr;

	/** 貸方 */
	public TNumericField numTblBunkerCr;

	/** 税区分 */
	public TciTaxComboBox cmbTblBunkerTaxCode;

	/** 計算区分 */
	public TComboBox cmbTblBunkerTaxCalc;

	public TNumericField numTblBunkerTaxDr;

	public TNumericField numTblBunkerTaxCr;

	public TNumericField numTblBunkerRate;

	/**
	 * Key debit of a bunker row, paired with numTblBunkerKeyCr.
	 */
	public TNumericField numTblBunkerKeyDr;

	public TNumericField numTblBunkerKeyCr;

	/** キー借方消費税 */
	public TNumericField numTblBunkerKeyTaxDr;

	/** キー貸方消費税 */
	public TNumericField numTblBunkerKeyTaxCr;

	/**
	 * Bunker rows carry an item text field; other rows have none.
	 */
	public TTextField txtTblBunkerItem;

	/**
	 * Vessel code held as text on each bunker row, separate from ctrlBunkerVessel.
	 */
	public TTextField txtTblBunkerVessel;

	/** 内部項目１ */
	public TTextField txtTblBunkerKnr1;

	/** 内部項目２ */
	public TTextField txtTblBunkerKnr2;

	/** 内部項目３ */
	public TTextField txtTblBunkerKnr3;

	/** 内部項目４ */
	public TTextField txtTblBunkerKnr4;

	/** 内部項目５ */
	public TTextField txtTblBunkerKnr5;

	/** 内部項目６ */
	public TTextField txtTblBunkerKnr6;

	/**
	 * Brokerage code held as text on the row. The header broker selection is ctrlBroker.
	 */
	public TTextField txtTblBrokerageCode;

	/**
	 * Start of the brokerage row period; cldTblBrokerageTo holds the end.
	 */
	public TCalendar cldTblBrokerageFrom;

	public TCalendar cldTblBrokerageTo;

	public TComboBox cmbTblBrokerageDY;

	/**
	 * Total shown on a brokerage row, next to its coefficient.
	 */
	public TNumericField numTblBrokerageTotal;

	public TNumericField numTblBrokerageCoefficient;

	public TComboBox cmbTblBrokerageModulus;

	/**
	 * Brokerage rows hold one amount, one tax and one key amount/tax pair, where every other table
	 * holds debit/credit pairs. Code that walks all tables cannot treat this one like the rest.
	 */
	public TNumericField numTblBrokerageAmount;

	/** 税区分 */
	public TciTaxComboBox cmbTblBrokerageTaxCode;

	/** 計算区分 */
	public TComboBox cmbTblBrokerageTaxCalc;

	public TNumericField numTblBrokerageTax;

	public TNumericField numTblBrokerageRate;

	public TNumericField numTblBrokerageKeyTax;

	public TNumericField numTblBrokerageKeyAmount;

	/** 備考 */
	public TTextField txtTblBrokerageRemarks;

	/**
	 * Vessel code held as text on each brokerage row, separate from ctrlBrokerageVessel.
	 */
	public TTextField txtTblBrokerageVesselCode;

	/** 内部項目１ */
	public TTextField txtTblBrokerageKnr1;

	/** 内部項目２ */
	public TTextField txtTblBrokerageKnr2;

	/** 内部項目３ */
	public TTextField txtTblBrokerageKnr3;

	/** 内部項目４ */
	public TTextField txtTblBrokerageKnr4;

	/** 内部項目５ */
	public TTextField txtTblBrokerageKnr5;

	/** 内部項目６ */
	public TTextField txtTblBrokerageKnr6;

	/** コンストラクタ
	 * @param company */
	public TC0010SettlementSlipPanel(Company company) {
		// The constructor only hands the company to TMainPanel and assigns none of the public
		// component fields, so every one of them is null right after construction until other code
		// creates and stores the controls.
		super(company);
	}
}
