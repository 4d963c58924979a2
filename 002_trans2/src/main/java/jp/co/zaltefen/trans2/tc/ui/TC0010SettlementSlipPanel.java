/*
 * Builds the Swing screen for entering a settlement slip as a TMainPanel. The screen has a header
 * of slip, contract, company, department, charterer and payment controls, and a two-tab detail
 * area: the first tab holds hire, off-hire, hire adjustment and commission; the second holds other
 * items and bunkers. Below the tabs sit the totals, balance and loss rows and the brokerage table.
 * initComponents must run before anything else, because the column, layout and tab methods all
 * call methods on the fields it fills. The init*Sprd methods define each table's columns from the
 * company's AccountConfig and a TCControl. allocateComponents then places the sections in a fixed
 * order, because later sections copy x positions from controls that earlier sections placed.
 */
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
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.tc.define.TCITaxComboKind;
import javax.swing.SwingConstants;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.tc.define.TcInvHireColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireColumns;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.define.TcInvBrokerageColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvCommissionColumns;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.tc.define.TcInvOtherColumns;
import javax.swing.JLabel;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.tc.define.TcInvBunkerColumns;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import javax.swing.JScrollPane;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import javax.swing.BoxLayout;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import java.awt.BorderLayout;
import javax.swing.BorderFactory;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;

/**
 * Settlement slip panel: header, hire, off-hire, commission, other, bunker and
 * brokerage sections, with balance and total summaries.
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** 灰色の文字色 */
	public static Color TXT_DARKAR = new Color(205, 205, 205);

	/**
	 * Scrollable content panel. allocateComponents gives it a GridBagLayout, then the sections are
	 * added by gridy: header 0, tab pane 1, totals footer 2, brokerage toolbar 3 and brokerage
	 * detail 4. It is sized 2100 by 850 and wrapped in the JScrollPane that goes into pnlBody.
	 */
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

	/**
	 * Toolbar row for the commission table at gridy 7 of the left tab. It holds row add and
	 * delete, the TC item button, the vessel button and the six management buttons.
	 */
	public TPanel pnlVessel;

	/**
	 * First tab page. Its GridBagLayout stacks ten rows, gridy 0 to 9, from the hire toolbar down
	 * to the commission totals, all filled by allocateHireCommComponents.
	 */
	public TPanel pnlDetailLeft;

	/**
	 * Second tab page. It holds the other-items block at gridy 0 and the bunker block at gridy 1;
	 * each block is a panel created inside its allocate method.
	 */
	public TPanel pnlDetailRight;

	/** フッタ */
	public TPanel pnlFoot;

	/**
	 * Brokerage block under the footer. The brokerage label and the broker button share grid cell
	 * 0,0, separated only by a top inset, and the table panel goes in the next cell.
	 */
	public TPanel pnlFootDetail;

	/**
	 * Horizontal box that wraps ssBrokerageTbl, so the table stretches with the space that
	 * pnlFootDetail gives this panel.
	 */
	public TPanel pnlFootSS;

	/**
	 * Header block with a null layout. allocateHeaderComponents gives every child an explicit size
	 * and location, and computes most positions from the edges of neighbours already placed.
	 */
	public TPanel pnlHdr;

	/** Hireパネル */
	public TPanel pnlHire;

	/**
	 * Two-row totals strip for other items, with a null layout. allocateBunkerComponents copies
	 * its x positions so that the bunker totals line up under it.
	 */
	public TPanel pnlNumOther;

	/** Offhireパネル */
	public TPanel pnlOffHire;

	/** その他 */
	public TPanel pnlOther;

	/**
	 * Toolbar above the other-items table. It holds row add and delete plus lookup buttons, which
	 * are added disabled and show only their button part.
	 */
	public TPanel pnlOtherBtn;

	/** bunkerボタンパネル */
	public TPanel pnlBunkerBtn;

	/**
	 * Side column left of the other-items table. It stacks the section label, the TC item, AR, AP
	 * and BS buttons, and the four row-move buttons by top insets inside shared grid cells.
	 */
	public TPanel pnlTc;

	/**
	 * Charter direction choice. allocateHeaderComponents adds CHARTERAGE_IN and then
	 * CHARTERAGE_OUT, each 65 wide, inside a 150 by 30 panel.
	 */
	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	/**
	 * Settlement or estimate choice. It is filled with SETTLEMENT and then ESTIMATED, each 50
	 * wide, inside a 120 by 30 panel to the right of the charter radios.
	 */
	public TEnumRadioPanel<TCSlipType> ctrlSettleType;

	/**
	 * Company and vessel group, built with false. The header hides its ctrlCompany part and places
	 * the group at x -43 on the second row.
	 */
	public TCompanyVesselGroup ctrlCompanyVessel;

	/**
	 * Department reference, placed from the actual bottom of the company/vessel group. The
	 * charterer column starts 10 pixels right of its right edge.
	 */
	public TDepartmentReference ctrlDepartment;

	/**
	 * Charterer reference, which starts the header's second column. The payment setting, memo and
	 * (indirectly) currency positions are all computed from its position.
	 */
	public TCustomerReference ctrlCharterer;

	/**
	 * Payment setting reference, built with true. initReferenceComponent passes it to ctrlPayDate
	 * together with the slip date.
	 */
	public TPaymentSettingReference ctrlPs;

	/**
	 * Estimate button, on the header's first row directly right of the settle-type radios, with
	 * its margin set to zero.
	 */
	public TButton btnEstimate;

	/**
	 * Currency label and combo. The unlabeled ctrlRate field is placed 3 pixels before its right
	 * edge, so the two read as one control.
	 */
	public TLabelComboBox ctrlCurrency;

	/**
	 * Time basis combo. allocateHeaderComponents fills it with GMT, JST and LCT in that order, so
	 * LCT is the last index.
	 */
	public TEnumCombo<TimeCountIn> cboTimeIn;

	/**
	 * Memo field under the payment setting. The whole control is 603 wide, with a 70-wide label
	 * and a 527-wide input.
	 */
	public TLabelField ctrlSlipMemo;

	/**
	 * Slip number field with the input method switched off. The CPDD, delivery and time-basis
	 * controls to its right are positioned from its right edge.
	 */
	public TSlipNo ctrlSlipNo;

	/**
	 * CPDD date field, on the slip number's row. It starts 2 pixels before the slip number's right
	 * edge, with an 82-wide label.
	 */
	public TLabelPopupCalendar ctrlCpdd;

	/**
	 * Delivery date field, directly right of CPDD with a 90-wide label. The time-basis combo
	 * overlaps its last 15 pixels.
	 */
	public TLabelPopupCalendar ctrlDelivery;

	/**
	 * Payment due date. The header makes it non-editable, and initReferenceComponent links it to
	 * the slip date and the payment setting.
	 */
	public TPaymentDate ctrlPayDate;

	/**
	 * Slip date field. Blank input is refused, and it is one of the two controls linked to
	 * ctrlPayDate.
	 */
	public TSlipDate ctrlSlipDate;

	/**
	 * Exchange-rate field with no label of its own, 85 wide, sitting on the currency row.
	 */
	public TNumericField ctrlRate;

	/**
	 * Bill type reference. It is placed directly under the department reference and sized the
	 * same: 355 overall, an 85 button and a 185 name.
	 */
	public TBillTypeReference ctrlBillType;

	/**
	 * Adds a hire row. It is the first control in the hire toolbar, 90 pixels from the left.
	 */
	public TButton btnHireRowAdd;

	/**
	 * Deletes a hire row. Its 650-pixel right inset pushes the TC item, vessel and management
	 * buttons far to the right.
	 */
	public TButton btnHireRowDel;

	/**
	 * Adds a commission row. It is the first control of pnlVessel, inset 90 like the hire
	 * toolbar's add button.
	 */
	public TButton btnCommissionRowAdd;

	/**
	 * Deletes a commission row. It uses the same 650-pixel right inset as the hire delete button,
	 * so the two toolbars line up.
	 */
	public TButton btnCommissionRowDel;

	/**
	 * Adds a brokerage row. It is the first control of the brokerage toolbar at gridy 3 of
	 * pnlBodyBody.
	 */
	public TButton btnFootRowAdd;

	/**
	 * Deletes a brokerage row. A 710-pixel right inset separates it from the vessel and management
	 * buttons that follow.
	 */
	public TButton btnFootRowDel;

	public TButton btnOffHireRowAdd;

	/**
	 * Deletes an off-hire row. It opens the off-hire toolbar with a 90 left and 710 right inset.
	 */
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
	 * Off-hire button, placed under the off-hire label in column 0, row 1 of the off-hire block.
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
	 * Labelled USD debit total for other items, at x 400. allocateBunkerComponents reads its x, so
	 * it must be placed before the bunker block.
	 */
	public TLabelNumericField ctrlOtherDrUsd;

	/** その他貸方金額 */
	public TNumericField numOtherCr;

	/**
	 * USD credit total for other items, directly right of ctrlOtherDrUsd on the strip's first row.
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

	/**
	 * AR button in the TC side column, stacked 70 pixels from the top of the shared cell.
	 */
	public TButton btnAR;

	/**
	 * AP button in the TC side column, 90 pixels from the top.
	 */
	public TButton btnAP;

	/**
	 * BS button in the TC side column, 110 pixels from the top, below AP.
	 */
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

	/**
	 * Bunker side-column button. Its caption is two looked-up words joined by a slash, set as
	 * plain text in allocateBunkerComponents.
	 */
	public TButton btnBunker;

	/** Bunker借方金額 */
	public TNumericField numBunkerDr;

	/**
	 * Labelled USD debit total for bunkers. Its label is set from the literal BUNKER TOTAL, and
	 * its x is copied from ctrlOtherDrUsd.
	 */
	public TLabelNumericField ctrlBunkerDrUsd;

	/** Bunker貸方金額 */
	public TNumericField numBunkerCr;

	/**
	 * USD credit total for bunkers, placed directly right of ctrlBunkerDrUsd.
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

	/**
	 * Hire section label, in column 0 of the hire block, left of the table.
	 */
	public TLabel lblHire;

	/**
	 * Off-hire section label, in column 0 row 0 of the off-hire block, above btnOffHire.
	 */
	public TLabel lblOffHire;

	/**
	 * Other-items label, at the top of the TC side column.
	 */
	public TLabel lblOther;

	/**
	 * Rate column title in the footer's title row. It is 75 wide, between the USD titles and the
	 * base-currency titles.
	 */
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

	/**
	 * Base-currency credit on the balance row, the last field of that row.
	 */
	public TNumericField numBalanceCr;

	/**
	 * USD credit on the balance row. The loss row starts 5 pixels right of its x.
	 */
	public TNumericField numBalanceCrUsd;

	/**
	 * Base-currency debit on the balance row, placed right after numBalanceRate.
	 */
	public TNumericField numBalanceDr;

	/**
	 * Labelled USD debit that starts the balance row at x 279, with a 220-wide label.
	 */
	public TLabelNumericField ctrlBalanceDrUsd;

	/**
	 * Balance rate field, 75 wide to match the rate title above it.
	 */
	public TNumericField numBalanceRate;

	/** 合計貸方金額 */
	public TNumericField numTotalCr;

	/**
	 * USD credit on the total row, directly right of ctrlTotalDrUsd.
	 */
	public TNumericField numTotalCrUsd;

	/** 合計借方金額 */
	public TNumericField numTotalDr;

	/**
	 * Labelled USD debit that starts the total row at x 459, with a 40-wide label.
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
	 * Credit field on the loss row, directly right of ctrlLossDr.
	 */
	public TNumericField numLossCr;

	/**
	 * Labelled debit on the loss row, with a 155-wide label.
	 */
	public TLabelNumericField ctrlLossDr;

	/**
	 * Title of the hire adjustment row. It sits in a title strip above the row, with a 1300-pixel
	 * right inset before the management buttons.
	 */
	public TLabel lblHireAdjustment;

	/**
	 * Memo of the hire adjustment row, 250 wide at x 255. Every later field in the row is placed
	 * from its right edge.
	 */
	public TTextField ctrlHireAdjustment;

	/**
	 * Base-currency credit in the adjustment row, directly right of numHireAdjDr.
	 */
	public TNumericField numHireAdjCr;

	/**
	 * USD credit in the adjustment row, directly right of the USD debit.
	 */
	public TNumericField numHireAdjCrUsd;

	/**
	 * Base-currency debit in the adjustment row. The hire totals row copies its x to align the
	 * base debit total.
	 */
	public TNumericField numHireAdjDr;

	/**
	 * USD debit in the adjustment row, the first field after the memo.
	 */
	public TNumericField numHireAdjDrUsd;

	/**
	 * Rate in the adjustment row, 75 wide, between the USD and base-currency amounts.
	 */
	public TNumericField numHireAdjRate;

	/**
	 * Debit tax in the adjustment row. The hire totals row copies its x for the debit tax total.
	 */
	public TNumericField numHireAdjDrTax;

	/**
	 * Credit tax in the adjustment row, directly right of the debit tax.
	 */
	public TNumericField numHireAdjCrTax;

	/**
	 * Base-currency debit tax in the adjustment row, 100 wide.
	 */
	public TNumericField numHireAdjDrBaseTax;

	/**
	 * Base-currency credit tax in the adjustment row, 100 wide. The management fields start at its
	 * right edge.
	 */
	public TNumericField numHireAdjCrBaseTax;

	/**
	 * Item combo in the adjustment row, set non-editable so only listed entries can be picked.
	 */
	public TComboBox cboHireAdjItem;

	/**
	 * Tax code combo in the adjustment row, non-editable.
	 */
	public TComboBox cboHireAdjTaxCode;

	/**
	 * Tax calculation combo in the adjustment row, 70 wide and non-editable.
	 */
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

	/**
	 * USD credit on the hire totals row, directly right of ctrlHireTotalDrUsd.
	 */
	public TNumericField numHireTotalCrUsd;

	/** 合計借方金額 */
	public TNumericField numHireTotalDr;

	/**
	 * Labelled USD debit that starts the hire totals row at x 425, with a 75 label and a 90 field.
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

	/**
	 * Base debit on the commission totals row. Its x is copied from numHireTotalDr.
	 */
	public TNumericField numCommTotalDr;

	/**
	 * Labelled USD debit that starts the commission totals row at x 362, with a 135 label.
	 */
	public TLabelNumericField ctrlCommTotalDrUsd;

	/**
	 * Base credit on the commission totals row, directly right of numCommTotalDr.
	 */
	public TNumericField numCommTotalCr;

	/**
	 * USD credit on the commission totals row, directly right of ctrlCommTotalDrUsd.
	 */
	public TNumericField numCommTotalCrUsd;

	/**
	 * Debit tax on the commission totals row. Its x is copied from numHireTotalDrTax.
	 */
	public TNumericField numCommTotalDrTax;

	/**
	 * Credit tax on the commission totals row, directly right of the debit tax.
	 */
	public TNumericField numCommTotalCrTax;

	/**
	 * Base debit tax on the commission totals row, 100 wide.
	 */
	public TNumericField numCommTotalDrBaseTax;

	/**
	 * Base credit tax on the commission totals row, 100 wide, the row's last field.
	 */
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
	 * Editor for the hire table's FROM column, a TCalendar created with the same argument as the
	 * TO editor.
	 */
	public TCalendar dtTblHireFrom;

	/**
	 * Editor for the hire table's TO column.
	 */
	public TCalendar dtTblHireTo;

	/**
	 * Editor for HIRE_RATE. It is limited with setMaxLength(17, 4), like the hire amount editors.
	 */
	public TNumericField numTblHireHireRate;

	/**
	 * Editor for DAYS, the one hire number editor limited with (11, 6) instead of (17, 4).
	 */
	public TNumericField numTblHireDays;

	/** 借方 */
	public TNumericField numTblHireDr;

	/** 貸方 */
	public TNumericField numTblHireCr;

	/**
	 * Editor for the hire RATE column, limited with (17, 4).
	 */
	public TNumericField numTblHireRate;

	/** キー借方 */
	public TNumericField numTblHireKeyDr;

	/** キー貸方 */
	public TNumericField numTblHireKeyCr;

	/**
	 * Editor for ITEM_NAME. The ITEM_CODE column beside it is hidden and has no editor.
	 */
	public TTextField txtTblHireItem;

	/** 税区分 */
	public TciTaxComboBox cboTblHireTaxCode;

	/** 計算区分 */
	public TComboBox cboTblHireTaxCalc;

	/**
	 * Editor for the hire DR_TAX column.
	 */
	public TNumericField numTblHireTaxDr;

	public TNumericField numTblHireTaxCr;

	/**
	 * Editor for the hire DR_BASE_TAX column.
	 */
	public TNumericField numTblHireKeyTaxDr;

	public TNumericField numTblHireKeyTaxCr;

	/** Hire備考 */
	public TTextField txtTblHireRemark;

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
	 * Editor for the off-hire FROM column.
	 */
	public TCalendar dtTblOffHireFrom;

	public TCalendar dtTblOffHireTo;

	/**
	 * Editor for the off-hire HIRE_RATE column, limited with (17, 4).
	 */
	public TNumericField numTblOffHireHireRate;

	/**
	 * Editor for the off-hire DAYS column, limited with (11, 6) like the hire days editor.
	 */
	public TNumericField numTblOffHireDays;

	/** 借方 */
	public TNumericField numTblOffHireDr;

	/** 貸方 */
	public TNumericField numTblOffHireCr;

	/**
	 * Editor for the off-hire RATE column, limited with (17, 4).
	 */
	public TNumericField numTblOffHireRate;

	/** キー借方 */
	public TNumericField numTblOffHireKeyDr;

	/** キー貸方 */
	public TNumericField numTblOffHireKeyCr;

	/**
	 * Editor for the off-hire ITEM_NAME column. ITEM_CODE stays hidden.
	 */
	public TTextField txtTblOffHireItem;

	/** 税区分 */
	public TciTaxComboBox cboTblOffHireTaxCode;

	/** 計算区分 */
	public TComboBox cboTblOffHireTaxCalc;

	public TNumericField numTblOffHireTaxDr;

	public TNumericField numTblOffHireTaxCr;

	public TNumericField numTblOffHireKeyTaxDr;

	public TNumericField numTblOffHireKeyTaxCr;

	/**
	 * Off-hire remarks text, limited to 80 characters.
	 */
	public TTextField txtTblOffHireRemarks;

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
	 * Editor for the commission FROM column.
	 */
	public TCalendar dtTblCommFrom;

	public TCalendar dtTblCommTo;

	/**
	 * Editor for the commission HIRE_TOTAL column, limited with (17, 4).
	 */
	public TNumericField numTblCommHireTotal;

	/** 計算係数 */
	public TNumericField numTblCommCoefficient;

	/**
	 * Combo editor for the commission UNIT column.
	 */
	public TComboBox cmbTblCommModulus;

	/**
	 * Combo editor for the commission COMM_CVE column.
	 */
	public TComboBox cmbTblCommCve;

	/** 借方 */
	public TNumericField numTblCommDr;

	/** 貸方 */
	public TNumericField numTblCommCr;

	/**
	 * Editor for the commission RATE column, which is added directly with a 50 width.
	 */
	public TNumericField numTblCommRate;

	/**
	 * Editor for the commission DR_BASE_AMOUNT column.
	 */
	public TNumericField numTblCommKeyDr;

	public TNumericField numTblCommKeyCr;

	/** 税区分 */
	public TciTaxComboBox cboTblCommTaxCode;

	/** 計算区分 */
	public TComboBox cboTblCommTaxCalc;

	public TNumericField numTblCommTaxDr;

	public TNumericField numTblCommTaxCr;

	public TNumericField numTblCommKeyTaxDr;

	public TNumericField numTblCommKeyTaxCr;

	/**
	 * Commission remarks text, limited to 80 characters.
	 */
	public TTextField txtTblCommRemarks;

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

	/**
	 * Editor for the other-items REMARKS column, limited to 80 characters.
	 */
	public TTextField txtTblOthersRemarks;

	/** 借方 */
	public TNumericField numTblOthersDr;

	/** 貸方 */
	public TNumericField numTblOthersCr;

	/** 税区分 */
	public TciTaxComboBox cmbTblOtherTaxCode;

	/** 計算区分 */
	public TComboBox cmbTblOthersTaxCalc;

	/**
	 * Editor for the other-items DR_TAX column, limited with (17, 4).
	 */
	public TNumericField numTblOthersTaxDr;

	public TNumericField numTblOthersTaxCr;

	/**
	 * Editor for the other-items RATE column, limited with (17, 4).
	 */
	public TNumericField numTblOthersRate;

	/**
	 * Editor for the other-items DR_BASE_AMOUNT column.
	 */
	public TNumericField numTblOthersKeyDr;

	public TNumericField numTblOthersKeyCr;

	/** キー借方消費税 */
	public TNumericField numTblOthersKeyTaxDr;

	/** キー貸方消費税 */
	public TNumericField numTblOthersKeyTaxCr;

	/**
	 * Vessel text for other items, limited to 10 characters.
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

	/**
	 * Editor for the bunker REMARKS column.
	 */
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

	/**
	 * Editor for the bunker RATE column.
	 */
	public TNumericField numTblBunkerRate;

	public TNumericField numTblBunkerKeyDr;

	public TNumericField numTblBunkerKeyCr;

	/** キー借方消費税 */
	public TNumericField numTblBunkerKeyTaxDr;

	/** キー貸方消費税 */
	public TNumericField numTblBunkerKeyTaxCr;

	/**
	 * Editor for the bunker ITEM_NAME column. ITEM_CODE beside it is hidden.
	 */
	public TTextField txtTblBunkerItem;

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
	 * Editor for BROKER_CODE, limited to 10 characters with the input method off. The broker name
	 * column next to it has no editor.
	 */
	public TTextField txtTblBrokerageCode;

	/**
	 * Editor for the brokerage FROM column.
	 */
	public TCalendar cldTblBrokerageFrom;

	public TCalendar cldTblBrokerageTo;

	/**
	 * Combo editor for the brokerage CUR column.
	 */
	public TComboBox cmbTblBrokerageDY;

	/**
	 * Editor for the brokerage HIRE_TOTAL column, limited with (17, 4).
	 */
	public TNumericField numTblBrokerageTotal;

	/**
	 * Editor for the brokerage COEFFICIENT column. It is limited with (17, 5), unlike the (17, 2)
	 * commission coefficient.
	 */
	public TNumericField numTblBrokerageCoefficient;

	/**
	 * Combo editor for the brokerage UNIT column.
	 */
	public TComboBox cmbTblBrokerageModulus;

	/**
	 * Editor for the brokerage AMOUNT column, limited with (17, 4).
	 */
	public TNumericField numTblBrokerageAmount;

	/** 税区分 */
	public TciTaxComboBox cmbTblBrokerageTaxCode;

	/** 計算区分 */
	public TComboBox cmbTblBrokerageTaxCalc;

	/**
	 * Editor for the brokerage TAX_AMT column, limited with (17, 4).
	 */
	public TNumericField numTblBrokerageTax;

	/**
	 * Editor for the brokerage RATE column, limited with (17, 4).
	 */
	public TNumericField numTblBrokerageRate;

	/**
	 * Editor attached to the brokerage BASE_AMOUNT column.
	 */
	public TNumericField numTblBrokerageKeyTax;

	/**
	 * Editor attached to the brokerage TAX_BASE_AMT column.
	 */
	public TNumericField numTblBrokerageKeyAmount;

	/** 備考 */
	public TTextField txtTblBrokerageRemarks;

	/**
	 * Editor attached to the brokerage VESSEL_NAME column, limited to 10 characters with the input
	 * method off.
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
		// Hands the company to the TMainPanel constructor. This class adds no construction steps,
		// so initComponents, the init*Sprd methods and allocateComponents are run by TMainPanel or
		// by the caller.
		super(company);
	}

	/** コンポーネント初期化 */
	public void initComponents() {
		// Creates the controls held in the fields. Until this runs they are null, and any column,
		// layout or tab method that calls a method on them throws NullPointerException.
		pnlBodyBody = new TPanel();
		btnNew = new TImageButton(IconType.NEW);
		btnSetting = new TImageButton(IconType.SETTLE);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnSaOutPut = new TImageButton(IconType.PREVIEW);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnSchedule = new TImageButton(IconType.PATTERN);
		// The six tables exist here, before the init*Sprd methods define their columns and before
		// the allocate methods add them to their box panels.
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
		// The company/vessel group is built with false, and the header layout later hides its
		// company part.
		ctrlCompanyVessel = new TCompanyVesselGroup(false);
		ctrlDepartment = new TDepartmentReference();
		ctrlCharterer = new TCustomerReference();
		ctrlPs = new TPaymentSettingReference(true);
		ctrlPayDate = new TPaymentDate();
		ctrlCurrency = new TLabelComboBox();
		ctrlCpdd = new TLabelPopupCalendar();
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
		// Each management text field in the adjustment row takes at most 10 characters, the same
		// limit used by every management column editor below.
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
		pnlDetail8 = new TPanel();
		pnlVessel = new TPanel();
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
		// Each tax combo is built with a TCITaxComboKind for its section: HIRE here, then OFFHIRE,
		// COMMISSION, BROKERAGE, OTHERS and BUNKER further down.
		cboTblHireTaxCode = new TciTaxComboBox(TCITaxComboKind.HIRE);
		cboTblHireTaxCalc = new TComboBox();
		numTblHireTaxDr = new TNumericField();
		numTblHireTaxCr = new TNumericField();
		numTblHireKeyTaxDr = new TNumericField();
		numTblHireKeyTaxCr = new TNumericField();
		txtTblHireRemark = new TTextField();
		txtTblHireVesselCode = new TTextField();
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
		// Hire amounts, rates and base amounts share the (17, 4) limit, while days uses (11, 6);
		// the same pairs are repeated for off-hire below.
		numTblHireHireRate.setMaxLength(17, 4);
		numTblHireDays.setMaxLength(11, 6);
		numTblHireDr.setMaxLength(17, 4);
		numTblHireCr.setMaxLength(17, 4);
		numTblHireRate.setMaxLength(17, 4);
		txtTblHireRemark.setMaxLength(80);
		txtTblHireVesselCode.setMaxLength(10);
		// The vessel code field accepts 10 characters with the input method off, so codes are
		// typed directly rather than composed.
		txtTblHireVesselCode.setImeMode(false);
		txtTblHireKnr1.setMaxLength(10);
		txtTblHireKnr2.setMaxLength(10);
		txtTblHireKnr3.setMaxLength(10);
		txtTblHireKnr4.setMaxLength(10);
		txtTblHireKnr5.setMaxLength(10);
		txtTblHireKnr6.setMaxLength(10);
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
		// The off-hire base amount editors also get the (17, 4) limit.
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
		// The commission coefficient uses (17, 2), while the hire total, amounts and rate use (17,
		// 4).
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
		// The brokerage coefficient uses (17, 5); the other brokerage numbers use (17, 4).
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
		// Other-items editors: company and partner are combos, and account codes are text fields
		// that take 10 characters each (limits set further down).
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
		// Account, sub-account and detail codes take at most 10 characters, remarks 80, and
		// amounts, taxes and rate the (17, 4) pair.
		txtTblOthersKmk.setMaxLength(10);
		txtTblOthersHkm.setMaxLength(10);
		txtTblOthersUkm.setMaxLength(10);
		txtTblOthersRemarks.setMaxLength(80);
		numTblOthersRate.setMaxLength(17, 4);
		numTblOthersDr.setMaxLength(17, 4);
		numTblOthersCr.setMaxLength(17, 4);
		numTblOthersTaxDr.setMaxLength(17, 4);
		numTblOthersTaxCr.setMaxLength(17, 4);
		txtTblOtherVessel.setMaxLength(10);
		txtTblOtherKnr1.setMaxLength(10);
		txtTblOtherKnr2.setMaxLength(10);
		txtTblOtherKnr3.setMaxLength(10);
		txtTblOtherKnr4.setMaxLength(10);
		txtTblOtherKnr5.setMaxLength(10);
		txtTblOtherKnr6.setMaxLength(10);
	}

	/**
	 * 傭船料スプレッドの初期化
	 * 
	 * @param company_ 会社情報
	 * @param ctl コントロール情報
	 */
	protected void initHireSprd(Company company_, TCControl ctl) {

		// Column headers and switches come from the company's AccountConfig. ctl's
		// vessel-management flags can take a management item out of row entry even when the
		// company uses it.
		AccountConfig conf = company_.getAccountConfig();

		// 管理ラベル設置
		ctrlHireMng1.btn.setText(conf.getManagement1Name());
		ctrlHireMng2.btn.setText(conf.getManagement2Name());
		ctrlHireMng3.btn.setText(conf.getManagement3Name());
		ctrlHireMng4.btn.setText(conf.getManagement4Name());
		ctrlHireMng5.btn.setText(conf.getManagement5Name());
		ctrlHireMng6.btn.setText(conf.getManagement6Name());

		// Centers the text of the detail-type editor, which the DTL_TYPE column uses near the end
		// of this method.
		dtTblHireType.setHorizontalAlignment(SwingConstants.CENTER);

		// Columns are added in this sequence, and header reordering is switched off at the end, so
		// the on-screen order stays as added.
		TTable tbl = ssHireTbl;

		// The helper overloads take the header text through getWord and the width from the
		// TcInvHireColumns constant, and attach the given editor.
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
		// ITEM_CODE and TAX_NAME go through the boolean helper with false, so they are hidden and
		// carry a null key, while ITEM_NAME and TAX_CODE stay editable.
		addColumn(tbl, TcInvHireColumns.ITEM_CODE, false);
		addColumn(tbl, TcInvHireColumns.ITEM_NAME, txtTblHireItem);
		addColumn(tbl, TcInvHireColumns.TAX_CODE, cboTblHireTaxCode);
		addColumn(tbl, TcInvHireColumns.TAX_NAME, false);
		addColumn(tbl, TcInvHireColumns.TAX_CALC, cboTblHireTaxCalc);
		addColumn(tbl, TcInvHireColumns.DR_TAX, numTblHireTaxDr);
		addColumn(tbl, TcInvHireColumns.CR_TAX, numTblHireTaxCr);
		addColumn(tbl, TcInvHireColumns.DR_BASE_TAX, numTblHireKeyTaxDr);
		addColumn(tbl, TcInvHireColumns.CR_BASE_TAX, numTblHireKeyTaxCr);
		// These direct TTable calls pass the constant's name unchanged as header text, not through
		// getWord. Remarks is 100 wide; vessel code is hidden and vessel name shown, both 50 wide
		// and left aligned.
		tbl.addColumn(TcInvHireColumns.REMARKS, TcInvHireColumns.REMARKS.getName(), 100,
				txtTblHireRemark);
		tbl.addColumn(TcInvHireColumns.VESSEL_CODE, TcInvHireColumns.VESSEL_CODE.getName(), 50,
				SwingConstants.LEFT, false);
		tbl.addColumn(TcInvHireColumns.VESSEL_NAME, TcInvHireColumns.VESSEL_NAME.getName(), 50,
				SwingConstants.LEFT, true);

		// 管理1
		if (conf.isUseManagement1() && !ctl.isVesselManagement1()) {
			tbl.addColumn(TcInvHireColumns.KNR1_CODE, conf.getManagement1Name(), 50,
					txtTblHireKnr1);
		} else {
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
		tbl.addColumn(TcInvHireColumns.knr2Bean, "", -1, false);
		tbl.addColumn(TcInvHireColumns.knr3Bean, "", -1, false);
		tbl.addColumn(TcInvHireColumns.knr4Bean, "", -1, false);
		tbl.addColumn(TcInvHireColumns.knr5Bean, "", -1, false);
		tbl.addColumn(TcInvHireColumns.knr6Bean, "", -1, false);

		// DTL_TYPE uses the centered text editor. BEAN, SCHEDULE_BEAN and KEY follow as hidden
		// columns added through the boolean helper.
		addColumn(tbl, TcInvHireColumns.DTL_TYPE, dtTblHireType);
		addColumn(tbl, TcInvHireColumns.BEAN, false);

		addColumn(tbl, TcInvHireColumns.SCHEDULE_BEAN, false);
		addColumn(tbl, TcInvHireColumns.KEY, false);

		// Header dragging is disabled so columns stay as added.
		// setSurrendersFocusOnKeystroke(true) makes the JTable give keyboard focus to the cell
		// editor when a typed key starts editing.
		tbl.getTableHeader().setReorderingAllowed(false);
		tbl.table.setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * 減傭料スプレッドの初期化
	 * 
	 * @param company_ 会社情報
	 * @param ctl コントロール情報
	 */
	protected void initOffHireSprd(Company company_, TCControl ctl) {

		// Builds the off-hire table with the same column scheme as the hire table, using
		// TcInvOffHireColumns; an R_BEAN hidden column takes the place of the hire table's
		// DTL_TYPE.
		AccountConfig conf = company_.getAccountConfig();

		// 管理ラベル設置
		ctrlOffHireMng1.btn.setText(conf.getManagement1Name());
		ctrlOffHireMng2.btn.setText(conf.getManagement2Name());
		ctrlOffHireMng3.btn.setText(conf.getManagement3Name());
		ctrlOffHireMng4.btn.setText(conf.getManagement4Name());
		ctrlOffHireMng5.btn.setText(conf.getManagement5Name());
		ctrlOffHireMng6.btn.setText(conf.getManagement6Name());

		// Columns are added in the same order as the hire table up to the bean columns, so both
		// tables have matching positions for their shared columns.
		TTable tbl = ssOffHireTbl;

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
			tbl.addColumn(TcInvOffHireColumns.KNR1_CODE, conf.getManagement1Name(), 50,
					txtTblOffHireKnr1);
		} else {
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
		tbl.addColumn(TcInvOffHireColumns.knr2Bean, "", -1, false);
		tbl.addColumn(TcInvOffHireColumns.knr3Bean, "", -1, false);
		tbl.addColumn(TcInvOffHireColumns.knr4Bean, "", -1, false);
		tbl.addColumn(TcInvOffHireColumns.knr5Bean, "", -1, false);
		tbl.addColumn(TcInvOffHireColumns.knr6Bean, "", -1, false);

		// R_BEAN and BEAN are hidden and carry null keys, because they go through the boolean
		// helper.
		addColumn(tbl, TcInvOffHireColumns.R_BEAN, false);
		addColumn(tbl, TcInvOffHireColumns.BEAN, false);

		addColumn(tbl, TcInvOffHireColumns.SCHEDULE_BEAN, false);
		addColumn(tbl, TcInvOffHireColumns.KEY, false);

		// As in the hire table, columns cannot be dragged, and a typed key moves focus into the
		// editor.
		tbl.getTableHeader().setReorderingAllowed(false);
		tbl.table.setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * 手数料スプレッドの初期化
	 *
	 * @param company
	 * @param ctl
	 */
	protected void initCommissionSprd(Company company, TCControl ctl) {

		// Builds the commission table: the period, hire total and coefficient, then the currency
		// and unit combos, amounts, rate, base amounts and tax fields. Management columns follow
		// the same use/vessel rule as the hire table.
		AccountConfig config = company.getAccountConfig();

		ctrlCmmnMng1.btn.setText(config.getManagement1Name());
		ctrlCmmnMng2.btn.setText(config.getManagement2Name());
		ctrlCmmnMng3.btn.setText(config.getManagement3Name());
		ctrlCmmnMng4.btn.setText(config.getManagement4Name());
		ctrlCmmnMng5.btn.setText(config.getManagement5Name());
		ctrlCmmnMng6.btn.setText(config.getManagement6Name());

		// ITEM_NAME here goes through the boolean helper with true, so it is a visible column with
		// no editor and a null key.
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
		tbl.addColumn(TcInvCommissionColumns.VESSEL_CODE, TcInvCommissionColumns.VESSEL_CODE.getName(), 50, SwingConstants.LEFT, false);
		// 船名
		tbl.addColumn(TcInvCommissionColumns.VESSEL_NAME, TcInvCommissionColumns.VESSEL_NAME.getName(), 50, SwingConstants.LEFT, true);

		// 管理1
		if (config.isUseManagement1() && !ctl.isVesselManagement1()) {
			tbl.addColumn(TcInvCommissionColumns.KNR1_CODE, config.getManagement1Name(), 50, txtTblCmmnKnr1);
		} else {
			tbl.addColumn(TcInvCommissionColumns.KNR1_CODE, config.getManagement1Name(), 50, false);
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

		// The hidden management bean columns come after all six code columns, which are always
		// added, so their positions are fixed.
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
		// The commission table also cannot be reordered, and a typed key hands focus to the cell
		// editor.
		tbl.table.setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * ブローカースプレッドの初期化
	 *
	 * @param company
	 * @param ctl
	 */
	protected void initBrokerageSprd(Company company, TCControl ctl) {

		// Builds the brokerage table: broker code and name, period, currency, hire total,
		// coefficient, unit, amount, rate, base amount, tax columns and remarks. Management
		// columns here are 100 wide instead of 50.
		AccountConfig config = company.getAccountConfig();

		ctrlBrokerageMng1.btn.setText(config.getManagement1Name());
		ctrlBrokerageMng2.btn.setText(config.getManagement2Name());
		ctrlBrokerageMng3.btn.setText(config.getManagement3Name());
		ctrlBrokerageMng4.btn.setText(config.getManagement4Name());
		ctrlBrokerageMng5.btn.setText(config.getManagement5Name());
		ctrlBrokerageMng6.btn.setText(config.getManagement6Name());

		// BROKER_NAME and VESSEL_CODE go through the boolean helper, so the name is visible
		// without an editor and the code is hidden; both carry null keys.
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
			// Same rule as the other tables: the column is editable only for a used item that is
			// not vessel-managed; otherwise it is hidden and the lookup control is set invisible.
			tbl.addColumn(TcInvBrokerageColumns.KNR1_CODE, config.getManagement1Name(), 100, txtTblBrokerageKnr1);
		} else {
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

		// The brokerage bean columns follow all management code columns and are hidden.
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
		// Header dragging is off, and a typed key moves focus into the cell editor.
		tbl.table.setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * その他初期化
	 *
	 * @param company 会社
	 * @param ctl TCControl
	 */
	protected void initOtherSprd(Company company, TCControl ctl) {

		// Builds the other-items table. Unlike the hire-side tables, columns are added straight to
		// TTable with message codes or configured names as header text and explicit widths. The
		// lookup button captions come from the configuration too.
		AccountConfig conf = company.getAccountConfig();

		// 科目・管理ボタン名称
		btnOtherKmkCode.btn.setText(conf.getItemName());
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

		// The company column uses a combo editor and a 100 width. The account code column header
		// is the configured item name.
		tbl.addColumn(TcInvOtherColumns.COMPANY, "C00053", 100, cmbTblOthersCompany);
		// The account code column is always visible, 80 wide with a text editor; only the sub-item
		// and detail-item columns depend on the configuration.
		tbl.addColumn(TcInvOtherColumns.KMK_CODE, conf.getItemName(), 80, txtTblOthersKmk);

		// With a null or empty sub-item name, the column is still added with its editor but width
		// -1 and hidden, and the lookup button is hidden. This way a company that does not name
		// sub-items keeps the same column positions.
		if (!Util.isNullOrEmpty(conf.getSubItemName())) {
			tbl.addColumn(TcInvOtherColumns.HKM_CODE, conf.getSubItemName(), 80, txtTblOthersHkm);
		} else {
			tbl.addColumn(TcInvOtherColumns.HKM_CODE, conf.getSubItemName(), -1, txtTblOthersHkm, false);
			btnOtherHkmCode.setVisible(false);
		}

		// The detail-item column follows the same rule, keyed on getDetailItemName.
		if (!Util.isNullOrEmpty(conf.getDetailItemName())) {
			tbl.addColumn(TcInvOtherColumns.UKM_CODE, conf.getDetailItemName(), 80, txtTblOthersUkm);
		} else {
			tbl.addColumn(TcInvOtherColumns.UKM_CODE, conf.getDetailItemName(), -1, txtTblOthersUkm, false);
			btnOtherUkmCode.setVisible(false);
		}

		// Account name and partner name are display columns with no editor. The partner code
		// column is width 0 and hidden.
		tbl.addColumn(TcInvOtherColumns.AC_NAME, "CTC0026", 100);
		tbl.addColumn(TcInvOtherColumns.TRI_CODE, "C00408", 0, false);
		tbl.addColumn(TcInvOtherColumns.TRI_NAME, "C00408", 80);
		// BOOK has a combo editor but is added hidden with width -1.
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

		// Management columns use the same use/vessel rule as the hire table, 60 wide.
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
			// An enabled non-accounting item gets an editor matched to its division by
			// getNonAccountingComponent. A disabled one is still added, hidden, so the column
			// positions stay fixed.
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

		// From here every column is hidden with width -1: item code, the AP, AR and BS balances,
		// the row state, the lookup beans, tax bean, bean, schedule bean and key.
		tbl.addColumn(TcInvOtherColumns.ITEM_CODE, "ITEM_CODE", -1, false);
		tbl.addColumn(TcInvOtherColumns.AP_ZAN, "ap_zan", -1, false);
		tbl.addColumn(TcInvOtherColumns.AR_ZAN, "ar_zan", -1, false);

		// The row-state column is hidden and carries an empty header.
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

		// Only header reordering is switched off here; this table does not set
		// setSurrendersFocusOnKeystroke.
		tbl.getTableHeader().setReorderingAllowed(false);

		// restoreComponent(null) runs only when the table has a non-empty key name; with a null or
		// empty key name the table stays as just built.
		if (!Util.isNullOrEmpty(tbl.getTableKeyName())) {
			tbl.restoreComponent(null);
		}
	}

	/**
	 * Bunker部分のボタン、テーブル初期化
	 *
	 * @param company_
	 * @param ctl 社別マスタ
	 */
	protected void initBunkerSprd(Company company_, TCControl ctl) {

		// Builds the bunker table in the same way as the other-items table, without BOOK, the AP,
		// AR and BS balances, the row state and SCHEDULE_BEAN, and with a visible TC item name
		// column.
		AccountConfig conf = company_.getAccountConfig();

		btnBunkerKmkCode.btn.setText(conf.getItemName());
		btnBunkerHkmCode.btn.setText(conf.getSubItemName());
		btnBunkerUkmCode.btn.setText(conf.getDetailItemName());

		ctrlBunkerMng1.btn.setText(conf.getManagement1Name());
		ctrlBunkerMng2.btn.setText(conf.getManagement2Name());
		ctrlBunkerMng3.btn.setText(conf.getManagement3Name());
		ctrlBunkerMng4.btn.setText(conf.getManagement4Name());
		ctrlBunkerMng5.btn.setText(conf.getManagement5Name());
		ctrlBunkerMng6.btn.setText(conf.getManagement6Name());

		// The company, account code, sub-item and detail-item columns follow the same visibility
		// rules as the other-items table.
		TTable tbl = ssBunkerTbl;
		tbl.addColumn(TcInvBunkerColumns.COMPANY, "C00053", 100, cmbTblBunkerCompany);
		tbl.addColumn(TcInvBunkerColumns.KMK_CODE, conf.getItemName(), 80, txtTblBunkerKmk);
		// A missing sub-item name keeps the column as hidden with width -1 and hides
		// btnBunkerHkmCode.
		if (!Util.isNullOrEmpty(conf.getSubItemName())) {
			tbl.addColumn(TcInvBunkerColumns.HKM_CODE, conf.getSubItemName(), 80, txtTblBunkerHkm);
		} else {
			tbl.addColumn(TcInvBunkerColumns.HKM_CODE, conf.getSubItemName(), -1, txtTblBunkerHkm, false);
			btnBunkerHkmCode.setVisible(false);
		}
		if (!Util.isNullOrEmpty(conf.getDetailItemName())) {
			tbl.addColumn(TcInvBunkerColumns.UKM_CODE, conf.getDetailItemName(), 80, txtTblBunkerUkm);
		} else {
			tbl.addColumn(TcInvBunkerColumns.UKM_CODE, conf.getDetailItemName(), -1, txtTblBunkerUkm, false);
			btnBunkerUkmCode.setVisible(false);
		}
		tbl.addColumn(TcInvBunkerColumns.AC_NAME, "CTC0026", 100);
		tbl.addColumn(TcInvBunkerColumns.TRI_CODE, "C00408", 80, false);
		tbl.addColumn(TcInvBunkerColumns.TRI_NAME, "C00408", 80);
		tbl.addColumn(TcInvBunkerColumns.REMARKS, "C00119", 73, txtTblBunkerRemarks);
		tbl.addColumn(TcInvBunkerColumns.DR_AMOUNT, "C01557", 90, numTblBunkerDr);
		tbl.addColumn(TcInvBunkerColumns.CR_AMOUNT, "C01559", 90, numTblBunkerCr);
		// The item code and item name columns share a literal header made of TC plus a fixed word,
		// not a message code. The code is hidden and the name is editable.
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

		// Management columns follow the same use/vessel rule as the other tables, 60 wide.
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

		// Non-accounting columns work as in the other-items table: an editor from
		// getNonAccountingComponent when enabled, and a hidden column otherwise.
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

		// Lookup, tax and row beans plus the key end the table as hidden width -1 columns.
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

		// Header dragging is off; as with the other-items table, focus surrender on keystroke is
		// not set.
		tbl.getTableHeader().setReorderingAllowed(false);

		// Restore runs only when a non-empty table key name is set.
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
		// Hire-column helper for columns without an editor. It passes null instead of e as the
		// column key, left-aligns the cell, and shows or hides the column with visible; the header
		// comes from getWord and the width from e.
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
		// Hire-column helper for editable columns. Here e itself is the column key, the header is
		// getWord of e's name, the width is e's width, and comp becomes the cell editor.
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
		// Off-hire version of the no-editor helper: a null key, left-aligned, header and width
		// from e.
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
		// Off-hire version of the editor helper, with e as the key and comp as the editor.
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
		// Commission version of the no-editor helper: a null key, left-aligned, with visible
		// controlling whether the column shows.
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
		// Commission version of the editor helper, with e as the key.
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
		// Brokerage version of the no-editor helper, with a null key and left alignment.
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
		// Brokerage version of the editor helper, with e as the key and comp as the editor.
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), comp);
	}
    
    /**
     * ヘッダ行のコンポーネント配置<br>
     */
    protected void allocateHeaderComponents() {

        //基準座標
        int x = 30;
        // Tool buttons run left to right on one row starting at x 30. Each starts 5 pixels after
        // the previous button's right edge, so resizing one button shifts all buttons after it.
        int y = 10;

        //------- buttons -------------------------
        btnNew.setLangMessageID("C00303");
        // Shortcuts F2 to F9 and F11 are assigned in button order: new, modify, copy, delete,
        // output, preview, setting, schedule, then off-hire input.
        btnNew.setShortcutKey(KeyEvent.VK_F2);
        btnNew.setSize(25, 100);
        btnNew.setLocation(x, y);
        pnlHeader.add(btnNew);

        x = x + btnNew.getWidth() + 5;
        btnModify.setLangMessageID("C01760");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 100);
        btnModify.setLocation(x, y);
        pnlHeader.add(btnModify);

        x = x + btnModify.getWidth() + 5;
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setSize(25, 100);
        btnCopy.setLocation(x, y);
        pnlHeader.add(btnCopy);

        x = x + btnCopy.getWidth() + 5;
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 100);
        btnDelete.setLocation(x, y);
        pnlHeader.add(btnDelete);

        x = x + btnDelete.getWidth() + 5;
        btnSaOutPut.setLangMessageID("C11474");
        btnSaOutPut.setShortcutKey(KeyEvent.VK_F6);
        btnSaOutPut.setSize(25, 110);
        btnSaOutPut.setLocation(x, y);
        pnlHeader.add(btnSaOutPut);
        
        x += btnSaOutPut.getWidth()+5;
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 110);
        btnPreview.setLocation(x, y);
        pnlHeader.add(btnPreview);

        x = x + btnPreview.getWidth() + 5;
        btnSetting.setLangMessageID("C01019");
        btnSetting.setShortcutKey(KeyEvent.VK_F8);
        btnSetting.setSize(25, 100);
        btnSetting.setLocation(x, y);
        pnlHeader.add(btnSetting);

        x = x + btnSetting.getWidth() + 5;
        btnSchedule.setLangMessageID("C01441");
        btnSchedule.setShortcutKey(KeyEvent.VK_F9);
        btnSchedule.setSize(25, 200);
        btnSchedule.setLocation(x, y);
        pnlHeader.add(btnSchedule);

        x = x + btnSchedule.getWidth() + 5;
        // The off-hire input caption is built from two looked-up words with getWord(" ") between
        // them, and the combined text is then passed to setLangMessageID.
        StringBuilder sb = new StringBuilder();
        sb.append(getWord("COP986"));//OFF HIRE
        sb.append(getWord(" "));
        sb.append(getWord("C01275"));//入力
        btnOffHireInput.setLangMessageID(sb.toString());
        btnOffHireInput.setShortcutKey(KeyEvent.VK_F11);
        btnOffHireInput.setSize(25, 150);
        btnOffHireInput.setLocation(x, y);
        pnlHeader.add(btnOffHireInput);

        //------- panel header -------------------------
        // ヘッダ本体のコンポーネント配置
        TGuiUtil.setComponentSize(pnlHdr, new Dimension(2000, 125));
        // Null layout: each header child needs an explicit size and location, and both are set
        // below.
        pnlHdr.setLayout(null);

        // The header cursor restarts at x 5, y 5 for the radio panels; the button and fields after
        // them use y 10.
        x = 5;
        y = 5;

        // 用船区分(IN/OUT) の切替制御
        ctrlContractType.setLangMessageID("");
        // The message ID is set to empty, and the two radio buttons are added IN then OUT.
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 65);
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 65);

        //サイズ
        TGuiUtil.setComponentSize(ctrlContractType, new Dimension(150, 30));
        //位置
        ctrlContractType.setLocation(x, y);
        //追加
        pnlHdr.add(ctrlContractType);

        // Each next x is the previous control's right edge plus a gap, so a control's size must be
        // set before the following x is computed from it.
        x = ctrlContractType.getX() + ctrlContractType.getWidth() + 5;

        // 仮締/締めの切替制御
        ctrlSettleType.setLangMessageID("");
        ctrlSettleType.addRadioButton(TCSlipType.SETTLEMENT, 50);
        ctrlSettleType.addRadioButton(TCSlipType.ESTIMATED, 50);

        //サイズ
        TGuiUtil.setComponentSize(ctrlSettleType, new Dimension(120, 30));
        //位置
        ctrlSettleType.setLocation(x, y);
        //追加
        pnlHdr.add(ctrlSettleType);
        
        // The row of estimate button, slip date and slip number sits at y 10, 5 pixels lower than
        // the radio panels.
        y = 10;
        
        // The estimate button starts 5 pixels right of the settle-type panel.
        x = ctrlSettleType.getX() + ctrlSettleType.getWidth() + 5;
        //ヘッダ部 見積ボタン
        btnEstimate.setLangMessageID("C11501");
        // A zero margin lets the caption use the whole button.
        btnEstimate.setMargin(new Insets(0, 0, 0, 0));
        //位置
        btnEstimate.setLocation(x, y);
        pnlHdr.add(btnEstimate);
        //サイズ
        TGuiUtil.setComponentSize(btnEstimate, new Dimension(20, 110));
        
        // 伝票日付
        x = btnEstimate.getX() + btnEstimate.getWidth() + 20;
        // The slip date starts 20 pixels right of the estimate button, with a 50-wide label, and
        // refuses blank input.
        ctrlSlipDate.setLabelSize(50);
        ctrlSlipDate.setAllowableBlank(false);
        //位置
        ctrlSlipDate.setLocation(x, y);
        //追加
        pnlHdr.add(ctrlSlipDate);
        //サイズ
        TGuiUtil.setComponentSize(ctrlSlipDate, new Dimension(130, 20));
        
        // The slip number follows 5 pixels after the slip date.
        x = ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 5;

        //ヘッダ部 伝票番号
        ctrlSlipNo.setLabelSize(50);

        // The slip number label is looked up by message ID, and the input method is off for typed
        // codes.
        ctrlSlipNo.setLangMessageID("C00605"); //伝票番号
        ctrlSlipNo.setImeMode(false);
        //位置
        ctrlSlipNo.setLocation(x, y);
        pnlHdr.add(ctrlSlipNo);
        //サイズ
        TGuiUtil.setComponentSize(ctrlSlipNo, new Dimension(230, 20));

        //ヘッダ部会社・船選択
        x = -43;
        // Second row: the company/vessel group is placed at x -43, y 30 (y minus 10), so its left
        // edge starts outside the header's left border.
        y = 40;
        
        // 会社コード非表示
        ctrlCompanyVessel.ctrlCompany.setVisible(false);
        
        // The group's button, code and name are sized 85, 80 and 185.
        ctrlCompanyVessel.setButtonSize(85);
        ctrlCompanyVessel.setCodeSize(80);
        ctrlCompanyVessel.setNameSize(185);
        ctrlCompanyVessel.setLocation(x, y - 10);

        //追加
        pnlHdr.add(ctrlCompanyVessel);
        
        // ヘッダ部 本支店選択
        x = 20;
        // The department row is placed at the group's actual bottom minus 10, so it follows
        // whatever height the group reports.
        y = ctrlCompanyVessel.getY() + ctrlCompanyVessel.getHeight() - 10;
        ctrlDepartment.setLocation(x, y);
        pnlHdr.add(ctrlDepartment);
        TGuiUtil.setComponentSize(ctrlDepartment, new Dimension(355, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.btn, new Dimension(85, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.name, new Dimension(185, 20));
        
        // ヘッダ部 支払手形種別
        y = ctrlDepartment.getY() + ctrlDepartment.getHeight();
        // The bill type goes directly under the department, using the department's current bottom
        // edge.
        ctrlBillType.setLocation(x, y);
        TGuiUtil.setComponentSize(ctrlBillType, new Dimension(355, 20));
        TGuiUtil.setComponentSize(ctrlBillType.btn, new Dimension(85, 20));
        TGuiUtil.setComponentSize(ctrlBillType.name, new Dimension(185, 20));
        pnlHdr.add(ctrlBillType);
        
        // ヘッダ部 用船者
        x = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 10;
        // The charterer starts a second column 10 pixels right of the department's right edge. Its
        // y is the group's y plus 10, which is 40 when the group sits at 30.
        y = ctrlCompanyVessel.getY() + 10;
        ctrlCharterer.btn.setLangMessageID("CTC0059");
        //サイズ
        TGuiUtil.setComponentSize(ctrlCharterer, new Dimension(355, 20));
        TGuiUtil.setComponentSize(ctrlCharterer.btn, new Dimension(81, 20));
        TGuiUtil.setComponentSize(ctrlCharterer.name, new Dimension(185, 20));
        ctrlCharterer.setLocation(x, y);
        pnlHdr.add(ctrlCharterer);

        // ヘッダ部 支払設定
        x = ctrlCharterer.getX() + 5;
        // The payment setting sits under the charterer, 5 pixels further right, with label, name
        // and account-number widths of 100, 308 and 139.
        y = ctrlCharterer.getY() + ctrlCharterer.getHeight();
        ctrlPs.setNameSize(308);
        ctrlPs.setLabelSize(100);
        ctrlPs.setAccountNoSize(139);
        ctrlPs.setLocation(x, y);
        pnlHdr.add(ctrlPs);

        // ヘッダ部 摘要
        x = ctrlCharterer.getX() + 10;
        // The memo sits under the payment setting, 10 pixels right of the charterer's x.
        y = ctrlPs.getY() + ctrlPs.getHeight() ;
        ctrlSlipMemo.setLangMessageID("C00569");  //摘要
        //位置
        ctrlSlipMemo.setLocation(x, y);
        pnlHdr.add(ctrlSlipMemo);
        //サイズ
        TGuiUtil.setComponentSize(ctrlSlipMemo, new Dimension(603, 20));
        TGuiUtil.setComponentSize(ctrlSlipMemo.getLabel(), new Dimension(70, 20));
        TGuiUtil.setComponentSize(ctrlSlipMemo.getField(), new Dimension(527, 20));

        // CPDD
        x = ctrlSlipNo.getX() + ctrlSlipNo.getWidth() - 2;
        // CPDD goes back to the first row, at the slip number's y.
        y = ctrlSlipNo.getY();
        ctrlCpdd.setLangMessageID("C01370");  //CPDD
        ctrlCpdd.setLocation(x, y);
        pnlHdr.add(ctrlCpdd);
        //サイズ
        TGuiUtil.setComponentSize(ctrlCpdd, new Dimension(165, 20));
        TGuiUtil.setComponentSize(ctrlCpdd.getLabel(), new Dimension(82, 20));

        // Delivery
        x = ctrlCpdd.getX() + ctrlCpdd.getWidth();
        // Delivery starts exactly at CPDD's right edge.
        ctrlDelivery.setLangMessageID("COW152");  //Delivery
        ctrlDelivery.setLocation(x, y);
        pnlHdr.add(ctrlDelivery);
        //サイズ
        TGuiUtil.setComponentSize(ctrlDelivery, new Dimension(235, 20));
        TGuiUtil.setComponentSize(ctrlDelivery.getLabel(), new Dimension(90, 20));
        
        //GMT/JST/LCT タイムゾーン
        x = ctrlDelivery.getX() + ctrlDelivery.getWidth() - 15;
        // The time basis combo overlaps delivery's last 15 pixels, and its items are added GMT,
        // JST, LCT.
        cboTimeIn.addItem(TimeCountIn.GMT);
        cboTimeIn.addItem(TimeCountIn.JST);
        cboTimeIn.addItem(TimeCountIn.LCT);
        cboTimeIn.setLocation(x, y);
        pnlHdr.add(cboTimeIn);
        TGuiUtil.setComponentSize(cboTimeIn, new Dimension(50, 20));

        //通貨
        y = ctrlDelivery.getY() + ctrlDelivery.getHeight();
        // Currency goes on the row below delivery, 35 pixels right of the payment setting's right
        // edge.
        x = ctrlPs.getX() + ctrlPs.getWidth() + 35;
        ctrlCurrency.setLangMessageID("C00371"); //通貨
        ctrlCurrency.setLocation(x, y);
        pnlHdr.add(ctrlCurrency);
        //サイズ
        TGuiUtil.setComponentSize(ctrlCurrency, new Dimension(100, 20));
        TGuiUtil.setComponentSize(ctrlCurrency.getLabel(), new Dimension(40, 20));
        TGuiUtil.setComponentSize(ctrlCurrency.getComboBox(), new Dimension(50, 20));

        //--- 為替
        x = ctrlCurrency.getX() + ctrlCurrency.getWidth() - 3;
        // The rate field starts 3 pixels before the currency control's right edge, on the same
        // row.
        ctrlRate.setLocation(x, y);
        pnlHdr.add(ctrlRate);
        //サイズ
        TGuiUtil.setComponentSize(ctrlRate, new Dimension(85, 20));
        
        // 支払期日
        x = ctrlPs.getX() + ctrlPs.getWidth();
        // The pay date sits on the payment setting's row, starting at its right edge, and cannot
        // be edited.
        y = ctrlPs.getY();
        ctrlPayDate.ctrlPayType.setLangMessageID("C01100");    // 決済タイプ
        ctrlPayDate.setEditable(false);
        ctrlPayDate.setLocation(x, y);
        pnlHdr.add(ctrlPayDate);
        TGuiUtil.setComponentSize(ctrlPayDate, new Dimension(220, 20));
        
        // The header joins pnlBodyBody at cell 0,0, anchored west. allocateComponents sets
        // pnlBodyBody's GridBagLayout before calling this method, so the constraints take effect.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.insets = new Insets(0, 0, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBodyBody.add(pnlHdr, gc);

        // The pay date is linked to the slip date and payment setting only after all three have
        // been created and placed.
        initReferenceComponent();
    }    
    
    /**
     * 他のコンポーネントとの連動設定をする
     */
    public void initReferenceComponent() {
        // 支払期日<-伝票日付・支払設定
        ctrlPayDate.setReferenceComponent(ctrlSlipDate, ctrlPs);
    }
    
    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        // body部パネルレイアウト
        pnlBodyBody.setLayout(new GridBagLayout());

        // タブペインのサイズ
        TGuiUtil.setComponentSize(tbPnl, new Dimension(2100, 510));

        //--- 左側のメインビュー

        pnlDetailLeft.setLayout(new GridBagLayout());

        // The left tab page is 2100 by 430 and the right one 1400 by 320; both get GridBagLayouts
        // before any section is added to them.
        TGuiUtil.setComponentSize(pnlDetailLeft, new Dimension(2100, 430));

        //--- 右側のビュー

        // サイズ指定
        TGuiUtil.setComponentSize(pnlDetailRight, new Dimension(1400, 320));

        // 右ビューをグリッドレイアウトにする
        pnlDetailRight.setLayout(new GridBagLayout());

        //------ 各種コンポーネントの配置
        allocateHeaderComponents();
        // Order matters. The header needs pnlBodyBody's layout set above. allocateOtherComponents
        // must precede allocateBunkerComponents, because the bunker totals copy x values from the
        // other-items totals. allocateHireCommComponents reads only positions it sets itself.
        allocateBrokerageComponents();
        allocateHireCommComponents();
        allocateOtherComponents();
        // The bunker block reads ctrlOtherDrUsd.getX() and numOtherDr.getX(), which were set by
        // the call just above.
        allocateBunkerComponents();

        //------ タブに格納
        tbPnl.addTab(getWord("C11470"), pnlDetailLeft);
        // Tabs are added after their pages are filled; both titles are looked up with getWord.
        tbPnl.addTab(getWord("CTC0066"), pnlDetailRight);
        // タブペインの配置
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.WEST;
        // The tab pane takes gridy 1, between the header (0) and the totals footer (2). Its -18
        // top inset pulls it 18 pixels up into the header's cell.
        gc.insets = new Insets(-18, 0, 0, 0);
        pnlBodyBody.add(tbPnl, gc);

        // The content size is fixed at 2100 by 850; the scroll pane scrolls when the view is
        // smaller than this content.
        TGuiUtil.setComponentSize(pnlBodyBody, 2100, 850);

        //------ pnlBody（全体パネル）にスクロールバーを設定
        JScrollPane scroll = new JScrollPane(pnlBodyBody);
        // 縦スクロールバーを設定
        scroll.getVerticalScrollBar().setUnitIncrement(40);

        // スクロールの設定をpnlBodyへ
        gc = new GridBagConstraints();
        // The scroll pane fills pnlBody at cell 0,0 with full weight both ways, so it takes all
        // the space the panel gets.
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.WEST;
        pnlBody.add(scroll, gc);

        // setMaxLength runs last, after every control has been created and placed.
        setMaxLength();
    }

	/**
	 * その他エリアコンポーネントを配置する.
	 */
	protected void allocateOtherComponents() {
		// その他パネル
		TPanel pnlDetailOther = new TPanel();
		// A new, unnamed panel holds the other-items block. It goes to gridy 0 of pnlDetailRight
		// with half weight both ways, sharing the page with the bunker block at gridy 1.
		TGuiUtil.setComponentSize(pnlDetailOther, new Dimension(1200, 320));
		pnlDetailOther.setLayout(new GridBagLayout());

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 0.5;
		gc.weighty = 0.5;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlDetailRight.add(pnlDetailOther, gc);

		// 数量
		pnlNumOther.setLayout(null);
		TGuiUtil.setComponentSize(pnlNumOther, new Dimension(1024, 50));

		// The totals strip starts at x 400, y 0. With the sizes below, the USD debit control is a
		// 100 label plus a 90 field.
		int x = 400;

		int y = 0;

		ctrlOtherDrUsd.setLabelSize(100);
		ctrlOtherDrUsd.setFieldSize(90);
		ctrlOtherDrUsd.setLangMessageID("CTC0081");
		ctrlOtherDrUsd.setLocation(x, y);
		pnlNumOther.add(ctrlOtherDrUsd);

		// Worked positions, assuming the labelled control is as wide as its label plus field
		// (190): the USD credit lands at 590, the base debit at 590 + 90 + 75 = 755 and the base
		// credit at 845.
		x = ctrlOtherDrUsd.getX() + ctrlOtherDrUsd.getWidth();
		TGuiUtil.setComponentSize(numOtherCrUsd, new Dimension(90, 20));
		numOtherCrUsd.setLocation(x, y);
		pnlNumOther.add(numOtherCrUsd);

		x = numOtherCrUsd.getX() + numOtherCrUsd.getWidth() + 75;
		TGuiUtil.setComponentSize(numOtherDr, new Dimension(90, 20));
		numOtherDr.setLocation(x, y);
		pnlNumOther.add(numOtherDr);

		x = numOtherDr.getX() + numOtherDr.getWidth();
		TGuiUtil.setComponentSize(numOtherCr, new Dimension(90, 20));
		numOtherCr.setLocation(x, y);
		pnlNumOther.add(numOtherCr);

		// The second row sits right under the first. Tax fields reuse the USD columns' x and
		// base-tax fields reuse the base-amount columns' x, so each value sits under its matching
		// title.
		y = ctrlOtherDrUsd.getY() + ctrlOtherDrUsd.getHeight();
		x = ctrlOtherDrUsd.getX();
		numOtherDrTax.setLabelSize(100);
		numOtherDrTax.setFieldSize(90);
		numOtherDrTax.setLangMessageID("CTC0036");
		numOtherDrTax.setLocation(x, y);
		pnlNumOther.add(numOtherDrTax);

		x = numOtherDrTax.getX() + numOtherDrTax.getWidth();
		TGuiUtil.setComponentSize(numOtherCrTax, new Dimension(90, 20));
		numOtherCrTax.setLocation(x, y);
		pnlNumOther.add(numOtherCrTax);

		// The base debit tax takes numOtherDr's x (755 in the example), aligning it with the base
		// debit above.
		x = numOtherDr.getX();
		TGuiUtil.setComponentSize(numOtherDrBaseTax, new Dimension(90, 20));
		numOtherDrBaseTax.setLocation(x, y);
		pnlNumOther.add(numOtherDrBaseTax);

		x = numOtherDrBaseTax.getX() + numOtherDrBaseTax.getWidth();
		TGuiUtil.setComponentSize(numOtherCrBaseTax, new Dimension(90, 20));
		numOtherCrBaseTax.setLocation(x, y);
		pnlNumOther.add(numOtherCrBaseTax);

		// The totals strip is grid row 2, spanning two columns, below the toolbar (row 0) and the
		// side column and table (row 1).
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		pnlDetailOther.add(pnlNumOther, gc);

		// その他の追加・削除
		TGuiUtil.setComponentSize(pnlOtherBtn, new Dimension(1024, 25));
		// The toolbar uses a GridBagLayout, but its lookup buttons share one cell and are spread
		// out only by insets.
		pnlOtherBtn.setLayout(new GridBagLayout());

		btnOtherRowAdd.setLangMessageID("C01073"); // 追加
		TGuiUtil.setComponentSize(btnOtherRowAdd, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		// Row add is inset 30 from the left; row delete follows in column 1.
		gc.insets = new Insets(0, 30, 0, 0);
		pnlOtherBtn.add(btnOtherRowAdd, gc);

		btnOtherRowDel.setLangMessageID("C01071"); // 削除
		TGuiUtil.setComponentSize(btnOtherRowDel, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(btnOtherRowDel, gc);

		// Lookup controls here show only their disabled button; code and name parts are hidden,
		// and the caption was set by initOtherSprd.
		btnOtherKmkCode.btn.setEnabled(false);
		btnOtherKmkCode.code.setVisible(false);
		btnOtherKmkCode.name.setVisible(false);
		TGuiUtil.setComponentSize(btnOtherKmkCode.btn, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		// The item, sub-item, detail-item and partner lookups all share grid column 1 with the
		// delete button. Left insets of 70, 130, 190 and 250 keep them from overlapping.
		gc.insets = new Insets(0, 70, 0, 0);
		pnlOtherBtn.add(btnOtherKmkCode, gc);

		btnOtherHkmCode.btn.setEnabled(false);
		btnOtherHkmCode.code.setVisible(false);
		btnOtherHkmCode.name.setVisible(false);
		TGuiUtil.setComponentSize(btnOtherHkmCode.btn, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 130, 0, 0);
		pnlOtherBtn.add(btnOtherHkmCode, gc);

		btnOtherUkmCode.btn.setEnabled(false);
		btnOtherUkmCode.code.setVisible(false);
		btnOtherUkmCode.name.setVisible(false);
		TGuiUtil.setComponentSize(btnOtherUkmCode.btn, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 190, 0, 0);
		pnlOtherBtn.add(btnOtherUkmCode, gc);

		btnOtherTriCode.btn.setEnabled(false);
		btnOtherTriCode.code.setVisible(false);
		btnOtherTriCode.name.setVisible(false);
		TGuiUtil.setComponentSize(btnOtherTriCode.btn, new Dimension(70, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 250, 0, 0);
		pnlOtherBtn.add(btnOtherTriCode, gc);

		btnOtherTax.btn.setLangMessageID("C00286");
		TGuiUtil.setComponentSize(btnOtherTax.btn, new Dimension(70, 20));
		btnOtherTax.btn.setEnabled(false);
		btnOtherTax.code.setVisible(false);
		btnOtherTax.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		// The tax, vessel and management buttons use RELATIVE grid positions, so each lands in the
		// next cell to the right of the last component added.
		pnlOtherBtn.add(btnOtherTax.btn, gc);

		ctrlOtherVessel.btn.setLangMessageID("C00922");
		ctrlOtherVessel.btn.setEnabled(false);
		ctrlOtherVessel.code.setVisible(false);
		ctrlOtherVessel.name.setVisible(false);
		TGuiUtil.setComponentSize(ctrlOtherVessel.btn, new Dimension(70, 20));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 10, 0, 0);
		// The vessel button gets a 10-pixel left inset; the management buttons after it sit flush.
		pnlOtherBtn.add(ctrlOtherVessel.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng1.btn, new Dimension(70, 20));
		ctrlOtherMng1.btn.setEnabled(false);
		ctrlOtherMng1.code.setVisible(false);
		ctrlOtherMng1.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng1.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng2.btn, new Dimension(70, 20));
		ctrlOtherMng2.btn.setEnabled(false);
		ctrlOtherMng2.code.setVisible(false);
		ctrlOtherMng2.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng2.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng3.btn, new Dimension(70, 20));
		ctrlOtherMng3.btn.setEnabled(false);
		ctrlOtherMng3.code.setVisible(false);
		ctrlOtherMng3.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng3.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng4.btn, new Dimension(70, 20));
		ctrlOtherMng4.btn.setEnabled(false);
		ctrlOtherMng4.code.setVisible(false);
		ctrlOtherMng4.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng4.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng5.btn, new Dimension(70, 20));
		ctrlOtherMng5.btn.setEnabled(false);
		ctrlOtherMng5.code.setVisible(false);
		ctrlOtherMng5.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng5.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng6.btn, new Dimension(70, 20));
		ctrlOtherMng6.btn.setEnabled(false);
		ctrlOtherMng6.code.setVisible(false);
		ctrlOtherMng6.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng6.btn, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		// The toolbar is grid row 0, spanning both columns of the block.
		pnlDetailOther.add(pnlOtherBtn, gc);

		// TCボタン
		TGuiUtil.setComponentSize(pnlTc, new Dimension(130, 200));
		pnlTc.setLayout(new GridBagLayout());

		// Everything in column 0 of pnlTc shares cell 0,0. Top insets of 0, 50, 70, 90 and 110
		// stack the label and the TC, AR, AP and BS buttons vertically.
		lblOther.setText(getWord("CTC0066"));
		TGuiUtil.setComponentSize(lblOther, new Dimension(75, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(0, 10, 0, 0);
		pnlTc.add(lblOther, gc);

		// The TC item button is 90 wide, 50 pixels from the top of the shared cell.
		btnTC.btn.setLangMessageID("C11475");
		TGuiUtil.setComponentSize(btnTC.btn, new Dimension(90, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(50, 5, 3, 0);
		pnlTc.add(btnTC.btn, gc);

		btnAR.setLangMessageID("C01080");
		TGuiUtil.setComponentSize(btnAR, new Dimension(90, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(70, 5, 3, 0);
		pnlTc.add(btnAR, gc);

		btnAP.setLangMessageID("C01084");
		TGuiUtil.setComponentSize(btnAP, new Dimension(90, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(90, 5, 3, 0);
		pnlTc.add(btnAP, gc);

		btnBS.setLangMessageID("C04291");
		TGuiUtil.setComponentSize(btnBS, new Dimension(90, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(110, 5, 3, 0);
		pnlTc.add(btnBS, gc);

		// Each row-move button is a 20 by 20 icon button.
		TGuiUtil.setComponentSize(btnRowOtherTop, new Dimension(20, 20));
		TGuiUtil.setComponentSize(btnRowOtherUp, new Dimension(20, 20));
		TGuiUtil.setComponentSize(btnRowOtherDown, new Dimension(20, 20));
		TGuiUtil.setComponentSize(btnRowOtherUnder, new Dimension(20, 20));

		// The row-move icons are loaded as resources relative to the TAppletMain class.
		btnRowOtherTop.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowTop.png"));
		btnRowOtherUp.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowUp.png"));
		btnRowOtherDown.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowDown.png"));
		btnRowOtherUnder.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowUnder.png"));

		// One constraints object is reused for all four move buttons; only the top inset changes,
		// stacking them at 10, 30, 50 and 70 in column 1, anchored north-east.
		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 2, 0, 0);
		gc.anchor = GridBagConstraints.NORTHEAST;
		gc.gridx = 1;
		gc.gridy = 0;

		gc.insets = new Insets(10, 2, 0, 0);
		pnlTc.add(btnRowOtherTop, gc);
		gc.insets = new Insets(30, 2, 0, 0);
		pnlTc.add(btnRowOtherUp, gc);
		gc.insets = new Insets(50, 2, 0, 0);
		pnlTc.add(btnRowOtherDown, gc);
		gc.insets = new Insets(70, 2, 0, 0);
		pnlTc.add(btnRowOtherUnder, gc);

		// The side column takes cell 0,1, left of the table.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlDetailOther.add(pnlTc, gc);

		// その他明細
		pnlOther.setLayout(new BoxLayout(pnlOther, BoxLayout.X_AXIS));
		// The table sits in a horizontal box panel at cell 1,1 with full weight, so it takes any
		// extra space in the block.
		TGuiUtil.setComponentSize(pnlOther, new Dimension(700, 312));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.WEST;
		pnlOther.add(ssOtherTbl);
		pnlDetailOther.add(pnlOther, gc);
	}

    /**
     * Builds the bunker block at gridy 1 of the right tab with the same shape as the other-items
     * block: toolbar at row 0, side column at 0,1, table at 1,1 and totals strip at row 2. The
     * totals strip copies x values from ctrlOtherDrUsd and numOtherDr, so allocateOtherComponents
     * must run first. With the example sizes there, the bunker USD debit starts at 400 and the
     * base debit at 755.
     */
    protected void allocateBunkerComponents() {

        TPanel pnlDetailBunker = new TPanel();
        TGuiUtil.setComponentSize(pnlDetailBunker,
            new Dimension(1200, 320));

        pnlDetailBunker.setLayout(new GridBagLayout());

        gc = new GridBagConstraints();

        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 0.5;
        gc.weighty = 0.5;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 0, 0);

        pnlDetailRight.add(pnlDetailBunker, gc);

        // Totals panel with absolute positions aligned to the other-cost fields
        TPanel pnlNumBunker = new TPanel();
        pnlNumBunker.setLayout(null);

        TGuiUtil.setComponentSize(pnlNumBunker, new Dimension(1024, 45));

        // x comes from the other-items strip rather than a literal, so moving that strip moves
        // this one too.
        int x = ctrlOtherDrUsd.getX();
        int y = 0;

        ctrlBunkerDrUsd.setLabelSize(100);
        ctrlBunkerDrUsd.setFieldSize(90);
        ctrlBunkerDrUsd.setLangMessageID("BUNKER TOTAL");
        ctrlBunkerDrUsd.setLocation(x, y);
        // The labelled control is added with the current constraints object, but with a null
        // layout the constraints are ignored; the explicit location places it.
        pnlNumBunker.add(ctrlBunkerDrUsd, gc);

        x = ctrlBunkerDrUsd.getX() + ctrlBunkerDrUsd.getWidth();
        TGuiUtil.setComponentSize(numBunkerCrUsd, new Dimension(90, 20));
        numBunkerCrUsd.setLocation(x, y);
        pnlNumBunker.add(numBunkerCrUsd);

        // The base debit reuses numOtherDr's x, so the bunker base amounts sit under the
        // other-items base amounts.
        x = numOtherDr.getX();
        TGuiUtil.setComponentSize(numBunkerDr, new Dimension(90, 20));
        numBunkerDr.setLocation(x, y);
        pnlNumBunker.add(numBunkerDr);

        x = numBunkerDr.getX() + numBunkerDr.getWidth();
        TGuiUtil.setComponentSize(numBunkerCr, new Dimension(90, 20));
        numBunkerCr.setLocation(x, y);
        pnlNumBunker.add(numBunkerCr);

        // The second row is directly under the first, with tax and base-tax fields aligned as in
        // the other-items strip.
        y = ctrlBunkerDrUsd.getY() + ctrlBunkerDrUsd.getHeight();
        x = ctrlBunkerDrUsd.getX();
        numBunkerDrTax.setLabelSize(100);
        numBunkerDrTax.setFieldSize(90);
        numBunkerDrTax.setLangMessageID("CTC0036");
        numBunkerDrTax.setLocation(x, y);
        pnlNumBunker.add(numBunkerDrTax);

        x = numBunkerDrTax.getX() + numBunkerDrTax.getWidth();
        TGuiUtil.setComponentSize(numBunkerCrTax, new Dimension(90, 20));
        numBunkerCrTax.setLocation(x, y);
        pnlNumBunker.add(numBunkerCrTax);

        x = numBunkerDr.getX();
        TGuiUtil.setComponentSize(numBunkerDrBaseTax, new Dimension(90, 20));
        numBunkerDrBaseTax.setLocation(x, y);
        pnlNumBunker.add(numBunkerDrBaseTax);

        x = numBunkerDrBaseTax.getX() + numBunkerDrBaseTax.getWidth();
        TGuiUtil.setComponentSize(numBunkerCrBaseTax, new Dimension(90, 20));
        numBunkerCrBaseTax.setLocation(x, y);
        pnlNumBunker.add(numBunkerCrBaseTax);


        // The totals strip is row 2 of the bunker block, spanning both columns.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.WEST;

        pnlDetailBunker.add(pnlNumBunker, gc);


        TGuiUtil.setComponentSize(pnlBunkerBtn, new Dimension(1024, 25));
        pnlBunkerBtn.setLayout(new GridBagLayout());


        btnBunkerRowAdd.setLangMessageID("C01073");
        TGuiUtil.setComponentSize(btnBunkerRowAdd, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        // A left inset of 20 + 10 equals the 30 used by the other-items toolbar, so the two add
        // buttons line up.
        gc.insets = new Insets(0, 20 + 10, 0, 0);
        pnlBunkerBtn.add(btnBunkerRowAdd, gc);


        btnBunkerRowDel.setLangMessageID("C01071");
        TGuiUtil.setComponentSize(btnBunkerRowDel, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlBunkerBtn.add(btnBunkerRowDel, gc);

        // The lookups show only their disabled button, share grid column 1 and are spread out by
        // left insets of 70, 130, 190 and 250.
        btnBunkerKmkCode.code.setVisible(false);
        btnBunkerKmkCode.name.setVisible(false);
        btnBunkerKmkCode.btn.setEnabled(false);
        TGuiUtil.setComponentSize(btnBunkerKmkCode.btn, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 70, 0, 0);
        pnlBunkerBtn.add(btnBunkerKmkCode, gc);

        btnBunkerHkmCode.code.setVisible(false);
        btnBunkerHkmCode.name.setVisible(false);
        btnBunkerHkmCode.btn.setEnabled(false);
        TGuiUtil.setComponentSize(btnBunkerHkmCode.btn, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 130, 0, 0);
        pnlBunkerBtn.add(btnBunkerHkmCode, gc);

        btnBunkerUkmCode.code.setVisible(false);
        btnBunkerUkmCode.name.setVisible(false);
        btnBunkerUkmCode.btn.setEnabled(false);
        TGuiUtil.setComponentSize(btnBunkerUkmCode.btn, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 190, 0, 0);
        pnlBunkerBtn.add(btnBunkerUkmCode, gc);

        btnBunkerTri.code.setVisible(false);
        btnBunkerTri.name.setVisible(false);
        btnBunkerTri.btn.setEnabled(false);
        TGuiUtil.setComponentSize(btnBunkerTri.btn, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 250, 0, 0);
        pnlBunkerBtn.add(btnBunkerTri, gc);

        // The tax, vessel and management buttons follow at RELATIVE positions, each in the next
        // cell to the right.
        btnBunkerTax.btn.setLangMessageID("C00286");
        TGuiUtil.setComponentSize(btnBunkerTax.btn, new Dimension(70, 20));

        btnBunkerTax.btn.setEnabled(false);
        btnBunkerTax.code.setVisible(false);
        btnBunkerTax.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);

        pnlBunkerBtn.add(btnBunkerTax.btn, gc);

        ctrlBunkerVessel.btn.setLangMessageID("C00922");
        ctrlBunkerVessel.btn.setEnabled(false);
        ctrlBunkerVessel.code.setVisible(false);
        ctrlBunkerVessel.name.setVisible(false);
        TGuiUtil.setComponentSize(ctrlBunkerVessel.btn, new Dimension(70, 20));
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 10 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerVessel.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng1.btn, new Dimension(70, 20));
        ctrlBunkerMng1.btn.setEnabled(false);
        ctrlBunkerMng1.code.setVisible(false);
        ctrlBunkerMng1.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng1.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng2.btn, new Dimension(70, 20));
        ctrlBunkerMng2.btn.setEnabled(false);
        ctrlBunkerMng2.code.setVisible(false);
        ctrlBunkerMng2.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng2.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng3.btn, new Dimension(70, 20));
        ctrlBunkerMng3.btn.setEnabled(false);
        ctrlBunkerMng3.code.setVisible(false);
        ctrlBunkerMng3.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng3.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng4.btn, new Dimension(70, 20));
        ctrlBunkerMng4.btn.setEnabled(false);
        ctrlBunkerMng4.code.setVisible(false);
        ctrlBunkerMng4.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng4.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng5.btn, new Dimension(70, 20));
        ctrlBunkerMng5.btn.setEnabled(false);
        ctrlBunkerMng5.code.setVisible(false);
        ctrlBunkerMng5.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng5.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng6.btn, new Dimension(70, 20));
        ctrlBunkerMng6.btn.setEnabled(false);
        ctrlBunkerMng6.code.setVisible(false);
        ctrlBunkerMng6.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng6.btn, gc);

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.WEST;

        pnlDetailBunker.add(pnlBunkerBtn, gc);

        // Side column for bunkers, a new panel: label and TC item button in cell 0,0 at top insets
        // 10 and 50, the combined bunker button at 70, and the row-move buttons in column 1 from
        // 10 to 70.
        TPanel pnlBunker = new TPanel();
        TGuiUtil.setComponentSize(pnlBunker, new Dimension(130, 150));
        pnlBunker.setLayout(new GridBagLayout());

        TLabel lblBunker = new TLabel();
        lblBunker.setText(getWord("COP661"));
        TGuiUtil.setComponentSize(lblBunker, new Dimension(75, 20));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(10, 10, 5, 0);

        pnlBunker.add(lblBunker, gc);

        btnBunkerTcItem.btn.setLangMessageID("C11475");

        btnBunkerTcItem.code.setVisible(false);
        btnBunkerTcItem.name.setVisible(false);

        TGuiUtil.setComponentSize(btnBunkerTcItem.btn, new Dimension(90, 20));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(20 + 30, 5, 3, 0);

        pnlBunker.add(btnBunkerTcItem.btn, gc);

        // The caption is two looked-up words joined with a slash, set with setText rather than a
        // message ID.
        StringBuilder sb = new StringBuilder();
        sb.append(getWord("COP092"));
        sb.append("/");
        sb.append(getWord("COP100"));
        btnBunker.setText(sb.toString());

        TGuiUtil.setComponentSize(btnBunker, new Dimension(90, 20));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTH;
        gc.insets = new Insets(20 + 50, 5, 3, 0);

        pnlBunker.add(btnBunker, gc);

        TGuiUtil.setComponentSize(btnRowBunkerTop, new Dimension(20, 20));
        TGuiUtil.setComponentSize(btnRowBunkerUp, new Dimension(20, 20));
        TGuiUtil.setComponentSize(btnRowBunkerDown, new Dimension(20, 20));
        TGuiUtil.setComponentSize(btnRowBunkerUnder, new Dimension(20, 20));

        btnRowBunkerTop.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowTop.png"));
        btnRowBunkerUp.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowUp.png"));
        btnRowBunkerDown.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowDown.png"));
        btnRowBunkerUnder.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowUnder.png"));
        gc = new GridBagConstraints();
        gc.insets = new Insets(0, 2, 0, 0);
        gc.anchor = GridBagConstraints.NORTHEAST;

        // The move buttons share cell 1,0 and stack by top inset at 10, 30, 50 and 70, anchored
        // north-east.
        gc.gridx = 1;
        gc.gridy = 0;
        gc.insets = new Insets(10, 2, 0, 0);
        pnlBunker.add(btnRowBunkerTop, gc);

        gc.insets = new Insets(30, 2, 0, 0);
        pnlBunker.add(btnRowBunkerUp, gc);

        gc.insets = new Insets(50, 2, 0, 0);
        pnlBunker.add(btnRowBunkerDown, gc);

        gc.insets = new Insets(70, 2, 0, 0);
        pnlBunker.add(btnRowBunkerUnder, gc);

        // The side column takes cell 0,1 of the bunker block, anchored north-west.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(0, 0, 0, 0);

        pnlDetailBunker.add(pnlBunker, gc);

        // pnlBunker1 holds the bunker table in a horizontal box and takes cell 1,1 with full
        // weight.
        TPanel pnlBunker1 = new TPanel();
        pnlBunker1.setLayout(new BoxLayout(pnlBunker1, BoxLayout.X_AXIS));
        TGuiUtil.setComponentSize(pnlBunker1, new Dimension(700, 312));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.WEST;

        pnlBunker1.add(ssBunkerTbl);

        pnlDetailBunker.add(pnlBunker1, gc);
    }

/**
 * Fills the left tab by gridy: hire toolbar 0, hire table 1, off-hire toolbar 2, off-hire table 3,
 * adjustment title strip 4, adjustment row 5, hire totals 6, commission toolbar 7, commission
 * table 8 and commission totals 9. The hire totals copy x values from the adjustment row, and the
 * commission totals copy from the hire totals, so these rows are built in this order.
 */
protected void allocateHireCommComponents() {
		

    	
    		// The hire toolbar is a 1400 by 25 GridBag row whose buttons use RELATIVE positions,
    		// each to the right of the last.
    		pnlDetail1.setLayout(new GridBagLayout());
    		
    	    	TGuiUtil.setComponentSize(pnlDetail1, new Dimension(1400, 25));
    	    	
    	// 行追加ボタン	
    	btnHireRowAdd.setLangMessageID("C01073"); // 行追加	
    	btnHireRowAdd.setMargin(new Insets(0, 0, 0, 0));
    	TGuiUtil.setComponentSize(btnHireRowAdd, new Dimension(60, 20));
            gc = new GridBagConstraints();
            gc.anchor = GridBagConstraints.WEST;
            // Row add sits 90 pixels from the left edge.
            gc.insets = new Insets(0, 90, 0, 0);            
            pnlDetail1.add(btnHireRowAdd,gc);            
		
		// 行削除ボタン
		btnHireRowDel.setLangMessageID("C01071"); // 行削除	
		btnHireRowDel.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnHireRowDel, new Dimension(60, 20));
		gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        // Row delete's 650-pixel right inset leaves a gap before the TC item, vessel and
        // management buttons.
        gc.insets = new Insets(0, 0, 0, 650);
		pnlDetail1.add(btnHireRowDel,gc);

		// 出資者
		btnHireTcItem.btn.setLangMessageID("C11475"); // 出資者
		// The TC item lookup shows only its 70-wide button.
		TGuiUtil.setComponentSize(btnHireTcItem.btn, new Dimension(70, 20));
		btnHireTcItem.code.setVisible(false);
		btnHireTcItem.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(btnHireTcItem.btn,gc);       
		
		// 船
		ctrlHireVessel.btn.setLangMessageID("C00922"); // 船
		TGuiUtil.setComponentSize(this.ctrlHireVessel.btn, new Dimension(70, 20));
		ctrlHireVessel.code.setVisible(false);
		ctrlHireVessel.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireVessel.btn,gc);
		
		
		// 管理項目1
		TGuiUtil.setComponentSize(ctrlHireMng1.btn, new Dimension(70, 20));
		// Management buttons are added disabled, with code and name hidden; their captions come
		// from initHireSprd.
		ctrlHireMng1.btn.setEnabled(false);
		ctrlHireMng1.code.setVisible(false);
		ctrlHireMng1.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng1.btn,gc);
		
		// 管理項目2
		TGuiUtil.setComponentSize(ctrlHireMng2.btn, new Dimension(70, 20));
		ctrlHireMng2.btn.setEnabled(false);
		ctrlHireMng2.code.setVisible(false);
		ctrlHireMng2.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng2.btn,gc);
	
		// 管理項目3
		TGuiUtil.setComponentSize(ctrlHireMng3.btn, new Dimension(70, 20));
		ctrlHireMng3.btn.setEnabled(false);
		ctrlHireMng3.code.setVisible(false);
		ctrlHireMng3.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng3.btn,gc);
		
		// 管理項目4
		TGuiUtil.setComponentSize(ctrlHireMng4.btn, new Dimension(70, 20));
		ctrlHireMng4.btn.setEnabled(false);
		ctrlHireMng4.code.setVisible(false);
		ctrlHireMng4.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng4.btn,gc);
		
		// 管理項目5
		TGuiUtil.setComponentSize(ctrlHireMng5.btn, new Dimension(70, 20));
		ctrlHireMng5.btn.setEnabled(false);
		ctrlHireMng5.code.setVisible(false);
		ctrlHireMng5.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng5.btn,gc);
		
		// 管理項目6
		TGuiUtil.setComponentSize(ctrlHireMng6.btn, new Dimension(70, 20));
		ctrlHireMng6.btn.setEnabled(false);
		ctrlHireMng6.code.setVisible(false);
		ctrlHireMng6.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng6.btn,gc);
		
        gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		// The toolbar takes gridy 0 of the left tab.
		pnlDetailLeft.add(pnlDetail1, gc);
	
//		■Hire			
		
		pnlDetail2.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnlDetail2, new Dimension(1024, 80));
		
		// ハイヤ
		lblHire.setText(getWord("CTC0063"));
		TGuiUtil.setComponentSize(lblHire, new Dimension(75, 20));
	        gc = new GridBagConstraints();
	        gc.gridx = 0;
	        gc.gridy = 0;
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 10, 60, 0);
        pnlDetail2.add(lblHire, gc);
        	
       // The hire table sits in a horizontal box panel at cell 1,0 with full weight and a 20-pixel
       // left inset.
       pnlHire.setLayout(new BoxLayout(pnlHire, BoxLayout.X_AXIS));
       TGuiUtil.setComponentSize(pnlHire, new Dimension(800, 90));
        
       gc = new GridBagConstraints();
       gc.gridx = 1;
       gc.gridy = 0;
       gc.weightx = 1; // 横
       gc.weighty = 1; // 縦            
       gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
       gc.anchor = GridBagConstraints.WEST;
       gc.insets = new Insets(0, 20, 0, 0);
       pnlHire.add(ssHireTbl);         
       pnlDetail2.add(pnlHire, gc);
       
       gc = new GridBagConstraints();
       gc.gridx = 0;
       gc.gridy = 1;
       gc.weightx = 1; // 横
       gc.weighty = 1; // 縦            
       gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
       gc.anchor = GridBagConstraints.WEST;
       // The hire block takes gridy 1 with weight 1 and BOTH fill, sharing extra height with the
       // off-hire and commission blocks.
       pnlDetailLeft.add(pnlDetail2, gc);
       
//       ■Offhire
		
		pnlDetail3.setLayout(new GridBagLayout());
		
		// The off-hire toolbar is a 1400 by 25 GridBag row.
		TGuiUtil.setComponentSize(pnlDetail3, new Dimension(1400, 25));
				
		// 行削除ボタン
		btnOffHireRowDel.setLangMessageID("C01071"); // 行削除	
		TGuiUtil.setComponentSize(btnOffHireRowDel, new Dimension(60, 20));
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        // Row delete opens the toolbar with a 90 left and 710 right inset, before the TC item,
        // vessel and management buttons.
        gc.insets = new Insets(0, 90, 0, 710);
		pnlDetail3.add(btnOffHireRowDel,gc);
		
		// 出資者
		btnOffHireTcItem.btn.setLangMessageID("C11475"); // 出資者
		TGuiUtil.setComponentSize(btnOffHireTcItem.btn, new Dimension(70, 20));
		btnOffHireTcItem.code.setVisible(false);
		btnOffHireTcItem.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(btnOffHireTcItem.btn,gc);       
		
		// 船
		ctrlOffHireVessel.btn.setLangMessageID("C00922"); // 船
		TGuiUtil.setComponentSize(this.ctrlOffHireVessel.btn, new Dimension(70, 20));
		ctrlOffHireVessel.code.setVisible(false);
		ctrlOffHireVessel.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireVessel.btn,gc);
		
		// 管理項目1
		TGuiUtil.setComponentSize(ctrlOffHireMng1.btn, new Dimension(70, 20));
		ctrlOffHireMng1.btn.setEnabled(false);
		ctrlOffHireMng1.code.setVisible(false);
		ctrlOffHireMng1.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng1.btn,gc);
		
		// 管理項目2
		TGuiUtil.setComponentSize(ctrlOffHireMng2.btn, new Dimension(70, 20));
		ctrlOffHireMng2.btn.setEnabled(false);
		ctrlOffHireMng2.code.setVisible(false);
		ctrlOffHireMng2.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng2.btn,gc);
	
		// 管理項目3
		TGuiUtil.setComponentSize(ctrlOffHireMng3.btn, new Dimension(70, 20));
		ctrlOffHireMng3.btn.setEnabled(false);
		ctrlOffHireMng3.code.setVisible(false);
		ctrlOffHireMng3.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng3.btn,gc);
		
		// 管理項目4
		TGuiUtil.setComponentSize(ctrlOffHireMng4.btn, new Dimension(70, 20));
		ctrlOffHireMng4.btn.setEnabled(false);
		ctrlOffHireMng4.code.setVisible(false);
		ctrlOffHireMng4.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng4.btn,gc);
		
		// 管理項目5
		TGuiUtil.setComponentSize(ctrlOffHireMng5.btn, new Dimension(70, 20));
		ctrlOffHireMng5.btn.setEnabled(false);
		ctrlOffHireMng5.code.setVisible(false);
		ctrlOffHireMng5.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng5.btn,gc);
		
		// 管理項目6
		TGuiUtil.setComponentSize(ctrlOffHireMng6.btn, new Dimension(70, 20));
		ctrlOffHireMng6.btn.setEnabled(false);
		ctrlOffHireMng6.code.setVisible(false);
		ctrlOffHireMng6.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng6.btn,gc);
		
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		// The off-hire toolbar takes gridy 2.
		pnlDetailLeft.add(pnlDetail3, gc); 
        
//		■オフハイヤ
        			
        pnlDetail4.setLayout(new GridBagLayout());
        
        TGuiUtil.setComponentSize(pnlDetail4, new Dimension(1024, 80));
        
        // オフハイヤ 
        lblOffHire.setText(getWord("CTC0064"));
        TGuiUtil.setComponentSize(lblOffHire, new Dimension(75, 20)); 

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 10, 5, 10); // （上・左・下・右）
        pnlDetail4.add(lblOffHire, gc);

        // テーブルパネル
        pnlOffHire.setLayout(new BoxLayout(pnlOffHire, BoxLayout.X_AXIS));
        TGuiUtil.setComponentSize(pnlOffHire, new Dimension(700, 90));  
        pnlOffHire.setLayout(new BorderLayout());
 
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        // The off-hire table spans two grid rows, so the label (row 0) and the off-hire button
        // (row 1) can stack in column 0.
        gc.gridheight = 2;
        gc.weightx = 1; // 横
        gc.weighty = 1; // 縦            
        gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 5, 0, 0);
        pnlOffHire.add(ssOffHireTbl);         
        pnlDetail4.add(pnlOffHire, gc);
        
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 3;
        gc.weightx = 1; // 横
        gc.weighty = 1; // 縦        
        gc.fill = GridBagConstraints.BOTH;  // テーブル枠を大きくする
        gc.anchor = GridBagConstraints.WEST;
        pnlDetailLeft.add(pnlDetail4, gc);

        // オフハイヤボタン
        btnOffHire.setLangMessageID("CTC0064");
        TGuiUtil.setComponentSize(btnOffHire, new Dimension(80, 25)); 
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 10, 10, 10);
        pnlDetail4.add(btnOffHire, gc);

        
// ハイヤ修正行
        
        // タイトルパネル
        TPanel pnlHireAdjUpper = new TPanel();
        // Title strip for the adjustment row, 1900 wide: the title with a 1300 right inset, then
        // the six disabled management buttons.
        TGuiUtil.setComponentSize(pnlHireAdjUpper, new Dimension(1900, 25));
        pnlHireAdjUpper.setLayout(new GridBagLayout());
        
    	lblHireAdjustment.setSize(100, 20);
    	lblHireAdjustment.setLangMessageID("CTC0061"); // ハイヤ等修正
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 100, 0, 1300); // （上・左・下・右）
        pnlHireAdjUpper.add(lblHireAdjustment, gc);
        
		// 管理項目1
		TGuiUtil.setComponentSize(ctrlHireAdjMng1.btn, new Dimension(70, 20));
		ctrlHireAdjMng1.btn.setEnabled(false);
		ctrlHireAdjMng1.code.setVisible(false);
		ctrlHireAdjMng1.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng1.btn,gc);
		
		// 管理項目2
		TGuiUtil.setComponentSize(ctrlHireAdjMng2.btn, new Dimension(70, 20));
		ctrlHireAdjMng2.btn.setEnabled(false);
		ctrlHireAdjMng2.code.setVisible(false);
		ctrlHireAdjMng2.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng2.btn,gc);
	
		// 管理項目3
		TGuiUtil.setComponentSize(ctrlHireAdjMng3.btn, new Dimension(70, 20));
		ctrlHireAdjMng3.btn.setEnabled(false);
		ctrlHireAdjMng3.code.setVisible(false);
		ctrlHireAdjMng3.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng3.btn,gc);
		
		// 管理項目4
		TGuiUtil.setComponentSize(ctrlHireAdjMng4.btn, new Dimension(70, 20));
		ctrlHireAdjMng4.btn.setEnabled(false);
		ctrlHireAdjMng4.code.setVisible(false);
		ctrlHireAdjMng4.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng4.btn,gc);
		
		// 管理項目5
		TGuiUtil.setComponentSize(ctrlHireAdjMng5.btn, new Dimension(70, 20));
		ctrlHireAdjMng5.btn.setEnabled(false);
		ctrlHireAdjMng5.code.setVisible(false);
		ctrlHireAdjMng5.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng5.btn,gc);
		
		// 管理項目6
		TGuiUtil.setComponentSize(ctrlHireAdjMng6.btn, new Dimension(70, 20));
		ctrlHireAdjMng6.btn.setEnabled(false);
		ctrlHireAdjMng6.code.setVisible(false);
		ctrlHireAdjMng6.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng6.btn,gc);
       
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 4;
        gc.anchor = GridBagConstraints.WEST;
        pnlDetailLeft.add(pnlHireAdjUpper, gc); 
        
        // 摘要など
        
        pnlDetail5.setLayout(null); // 絶対配置
        // Null layout, 2200 wide. That fits the fixed fields ending at 1570 plus six 80-wide
        // management fields (1570 + 480 = 2050).
        TGuiUtil.setComponentSize(pnlDetail5, new Dimension(2200, 25));
        
        // Worked positions with the sizes below: memo 255 to 505, USD debit 505, USD credit 595,
        // rate 685 (75 wide), base debit 760, base credit 850, item 940, tax code 1030, tax calc
        // 1120 (70 wide). Then debit tax 1190, credit tax 1280, and base debit tax 1370 and base
        // credit tax 1470 (100 wide each), leaving x at 1570.
        int x = 255;
        int y = 0;

        	// 摘要
	        ctrlHireAdjustment.setSize(250, 20);
	        ctrlHireAdjustment.setLocation(x, y);
	        pnlDetail5.add(ctrlHireAdjustment);
	        
        	// 借方USD
	        x = ctrlHireAdjustment.getX() + ctrlHireAdjustment.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjDrUsd, new Dimension(90, 20));
	        numHireAdjDrUsd.setLocation(x, y);
	        pnlDetail5.add(numHireAdjDrUsd);
	      
	        // 貸方USD
	        x = numHireAdjDrUsd.getX() + numHireAdjDrUsd.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjCrUsd, new Dimension(90, 20));
	        numHireAdjCrUsd.setLocation(x, y);
	        pnlDetail5.add(numHireAdjCrUsd);
	        
	        // レート
	        x = numHireAdjCrUsd.getX() + numHireAdjCrUsd.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjRate, new Dimension(75, 20));
	        numHireAdjRate.setLocation(x, y);
	        pnlDetail5.add(numHireAdjRate);
	        
        	// 借方本位
	        x = numHireAdjRate.getX() + numHireAdjRate.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjDr, new Dimension(90, 20));
	        numHireAdjDr.setLocation(x, y);
	        pnlDetail5.add(numHireAdjDr);
	        
        	// 貸方本位
	        x = numHireAdjDr.getX() + numHireAdjDr.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjCr, new Dimension(90, 20));
	        numHireAdjCr.setLocation(x, y);
	        pnlDetail5.add(numHireAdjCr);

	        // 伝票別貸借科目
	        x = numHireAdjCr.getX() + numHireAdjCr.getWidth();
	        TGuiUtil.setComponentSize(cboHireAdjItem, new Dimension(90, 20));
	        // The row's combos are non-editable, so only listed entries can be selected.
	        cboHireAdjItem.setEditable(false);
	        cboHireAdjItem.setLocation(x, y);
	        pnlDetail5.add(cboHireAdjItem);

	        // 借(貸)消
	        x = cboHireAdjItem.getX() + cboHireAdjItem.getWidth();
	        TGuiUtil.setComponentSize(cboHireAdjTaxCode, new Dimension(90, 20));
	        cboHireAdjTaxCode.setEditable(false);
	        cboHireAdjTaxCode.setLocation(x, y);
	        pnlDetail5.add(cboHireAdjTaxCode);

	        // 消費税計算
	        x = cboHireAdjTaxCode.getX() + cboHireAdjTaxCode.getWidth();
	        TGuiUtil.setComponentSize(cboHireAdjTaxCalc, new Dimension(70, 20));
	        cboHireAdjTaxCalc.setEditable(false);
	        cboHireAdjTaxCalc.setLocation(x, y);
	        pnlDetail5.add(cboHireAdjTaxCalc);
	        
        	// 借方消費税
	        x = cboHireAdjTaxCalc.getX() + cboHireAdjTaxCalc.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjDrTax, new Dimension(90, 20));
	        numHireAdjDrTax.setLocation(x, y);
	        pnlDetail5.add(numHireAdjDrTax);
	        
        	// 貸方消費税
	        x = numHireAdjDrTax.getX() + numHireAdjDrTax.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjCrTax, new Dimension(90, 20));
	        numHireAdjCrTax.setLocation(x, y);
	        pnlDetail5.add(numHireAdjCrTax);
	        
        	// 借方消費税(本位)
	        x = numHireAdjCrTax.getX() + numHireAdjCrTax.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjDrBaseTax, new Dimension(100, 20));
	        numHireAdjDrBaseTax.setLocation(x, y);
	        pnlDetail5.add(numHireAdjDrBaseTax);
	        
        	// 貸方消費税(本位)
	        x = numHireAdjDrBaseTax.getX() + numHireAdjDrBaseTax.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjCrBaseTax, new Dimension(100, 20));
	        numHireAdjCrBaseTax.setLocation(x, y);
	        pnlDetail5.add(numHireAdjCrBaseTax);
	        
	        // x now holds where the first management field will go.
	        x = numHireAdjCrBaseTax.getX() + numHireAdjCrBaseTax.getWidth();
	        
	        // Reads the inherited company's AccountConfig. Here only isUseManagementN decides; the
	        // TCControl vessel flags used by the table setup are not consulted.
	        AccountConfig conf = company.getAccountConfig();
	        
	        // 管理項目1が利用可
	        if (conf.isUseManagement1()) {
	        	// Used items are packed left to right: if only items 1 and 3 are used, field 1
	        	// lands at 1570 and field 3 at 1650. Unused fields are not added to the panel.
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr1,  new Dimension(80, 20));
		        txtTblHireAdjKnr1.setLocation(x, y);	        
		        pnlDetail5.add(txtTblHireAdjKnr1);
		        x = txtTblHireAdjKnr1.getX() + txtTblHireAdjKnr1.getWidth();
	        }
	        
	        // 管理項目2が利用可
	        if (conf.isUseManagement2()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr2,  new Dimension(80, 20));
		        txtTblHireAdjKnr2.setLocation(x, y);
		        pnlDetail5.add(txtTblHireAdjKnr2);
		        x = txtTblHireAdjKnr2.getX() + txtTblHireAdjKnr2.getWidth();
	        }
	        
	        // 管理項目3が利用可
	        if (conf.isUseManagement3()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr3,  new Dimension(80, 20));
		        txtTblHireAdjKnr3.setLocation(x, y);	        
		        pnlDetail5.add(txtTblHireAdjKnr3);
		        x = txtTblHireAdjKnr3.getX() + txtTblHireAdjKnr3.getWidth();
	        }
	        
	        // 管理項目4が利用可
	        if (conf.isUseManagement4()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr4,  new Dimension(80, 20));
		        txtTblHireAdjKnr4.setLocation(x, y);
		        pnlDetail5.add(txtTblHireAdjKnr4);
		        x = txtTblHireAdjKnr4.getX() + txtTblHireAdjKnr4.getWidth();
	        }
	        
	        // 管理項目5が利用可
	        if (conf.isUseManagement5()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr5,  new Dimension(80, 20));
		        txtTblHireAdjKnr5.setLocation(x, y);	
		        pnlDetail5.add(txtTblHireAdjKnr5);
		        x = txtTblHireAdjKnr5.getX() + txtTblHireAdjKnr5.getWidth();
	        }
	        
	        // 管理項目6が利用可
	        if (conf.isUseManagement6()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr6,  new Dimension(80, 20));
		        txtTblHireAdjKnr6.setLocation(x, y);	        
		        // The sixth field is the last, so x is not advanced after it.
		        pnlDetail5.add(txtTblHireAdjKnr6);
	        }
	        
	        
	        gc = new GridBagConstraints();
	        gc.gridx = 0;
	        gc.gridy = 5;
	        gc.anchor = GridBagConstraints.WEST;
	        // The adjustment row takes gridy 5, under its title strip.
	        pnlDetailLeft.add(pnlDetail5, gc);
	                	
//	- ハイヤ総計
	        x = 425;
	        // Hire totals start at x 425 with a 75 label and a 90 field, so with those widths the
	        // USD credit total lands at 590.
	        y = 0;
	        
	        pnlDetail6.setLayout(null); // 絶対配置
			TGuiUtil.setComponentSize(pnlDetail6, new Dimension(1600, 25));
			
            // 借方USD
            ctrlHireTotalDrUsd.setLabelSize(75);
            ctrlHireTotalDrUsd.setFieldSize(90);
			ctrlHireTotalDrUsd.setLangMessageID("CTC0080"); // ハイヤ総計
			ctrlHireTotalDrUsd.setLocation(x, y);
			pnlDetail6.add(ctrlHireTotalDrUsd);
			
			// 貸方USD
			x = ctrlHireTotalDrUsd.getX() + ctrlHireTotalDrUsd.getWidth();
			TGuiUtil.setComponentSize(numHireTotalCrUsd, new Dimension(90, 20));
			numHireTotalCrUsd.setLocation(x, y);
			pnlDetail6.add(numHireTotalCrUsd);
			
			// 借方本位（修正行の列に揃える）
			x = numHireAdjDr.getX();
			// The base debit total copies the adjustment row's base debit x (760 in the example),
			// so the totals sit under the adjustment columns.
			TGuiUtil.setComponentSize(numHireTotalDr, new Dimension(90, 20));
			numHireTotalDr.setLocation(x, y);
			pnlDetail6.add(numHireTotalDr);
									
			// 貸方本位
			x = numHireTotalDr.getX() + numHireTotalDr.getWidth();
			TGuiUtil.setComponentSize(numHireTotalCr, new Dimension(90, 20));
			numHireTotalCr.setLocation(x, y);
			pnlDetail6.add(numHireTotalCr);
			
        	// 借方消費税（修正行の列に揃える）
	        x = numHireAdjDrTax.getX();
	        // The debit tax total copies numHireAdjDrTax's x (1190); the credit tax, base debit
	        // tax and base credit tax follow at 1280, 1370 and 1470.
	        TGuiUtil.setComponentSize(numHireTotalDrTax, new Dimension(90, 20));
	        numHireTotalDrTax.setLocation(x, y);
	        pnlDetail6.add(numHireTotalDrTax);
	        
        	// 貸方消費税
	        x = numHireTotalDrTax.getX() + numHireTotalDrTax.getWidth();
	        TGuiUtil.setComponentSize(numHireTotalCrTax, new Dimension(90, 20));
	        numHireTotalCrTax.setLocation(x, y);
	        pnlDetail6.add(numHireTotalCrTax);
	        
	        // 借方消費税(本位)
	        x = numHireTotalCrTax.getX() + numHireTotalCrTax.getWidth();
	        TGuiUtil.setComponentSize(numHireTotalDrBaseTax, new Dimension(100, 20));
	        numHireTotalDrBaseTax.setLocation(x, y);
	        pnlDetail6.add(numHireTotalDrBaseTax);
	        
        	// 貸方消費税(本位)
	        x = numHireTotalDrBaseTax.getX() + numHireTotalDrBaseTax.getWidth();
	        TGuiUtil.setComponentSize(numHireTotalCrBaseTax, new Dimension(100, 20));
	        numHireTotalCrBaseTax.setLocation(x, y);
	        pnlDetail6.add(numHireTotalCrBaseTax);
	        
	gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 6;
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(0, 0, 0, 0);
			// The hire totals take gridy 6.
			pnlDetailLeft.add(pnlDetail6, gc);
			
//		■Vessel	
			
			TGuiUtil.setComponentSize(pnlVessel,new Dimension(1400, 25));
			pnlVessel.setLayout(new GridBagLayout());

			// 行追加ボタン		
			btnCommissionRowAdd.setLangMessageID("C01073"); // 行追加	
			TGuiUtil.setComponentSize(btnCommissionRowAdd, new Dimension(60, 20));
			gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 90, 0, 0);  
			pnlVessel.add(btnCommissionRowAdd,gc);
			
			// 行削除ボタン
			btnCommissionRowDel.setLangMessageID("C01071"); // 行削除	
			TGuiUtil.setComponentSize(btnCommissionRowDel, new Dimension(60, 20));
			gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        // The same 650 right inset as the hire toolbar keeps the commission TC item and
	        // management buttons under the hire ones.
	        gc.insets = new Insets(0, 0, 0, 650);    
			pnlVessel.add(btnCommissionRowDel,gc);
			
			// 出資者
			btnCommTcItem.btn.setLangMessageID("C11475"); // 出資者
			TGuiUtil.setComponentSize(btnCommTcItem.btn, new Dimension(70, 20));
			btnCommTcItem.code.setVisible(false);
			btnCommTcItem.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(btnCommTcItem.btn,gc);      
			
			// 船
			ctrlCommissionVessel.btn.setLangMessageID("C00922"); // 船
			TGuiUtil.setComponentSize(this.ctrlCommissionVessel.btn, new Dimension(70, 20));
			ctrlCommissionVessel.code.setVisible(false);
			ctrlCommissionVessel.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCommissionVessel.btn,gc);
			
			// 管理項目1
			TGuiUtil.setComponentSize(ctrlCmmnMng1.btn, new Dimension(70, 20));
			ctrlCmmnMng1.btn.setEnabled(false);
			ctrlCmmnMng1.code.setVisible(false);
			ctrlCmmnMng1.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng1.btn,gc);
			
			// 管理項目2
			TGuiUtil.setComponentSize(ctrlCmmnMng2.btn, new Dimension(70, 20));
			ctrlCmmnMng2.btn.setEnabled(false);
			ctrlCmmnMng2.code.setVisible(false);
			ctrlCmmnMng2.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng2.btn,gc);
		
			// 管理項目3
			TGuiUtil.setComponentSize(ctrlCmmnMng3.btn, new Dimension(70, 20));
			ctrlCmmnMng3.btn.setEnabled(false);
			ctrlCmmnMng3.code.setVisible(false);
			ctrlCmmnMng3.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng3.btn,gc);
			
			// 管理項目4
			TGuiUtil.setComponentSize(ctrlCmmnMng4.btn, new Dimension(70, 20));
			ctrlCmmnMng4.btn.setEnabled(false);
			ctrlCmmnMng4.code.setVisible(false);
			ctrlCmmnMng4.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng4.btn,gc);
			
			// 管理項目5
			TGuiUtil.setComponentSize(ctrlCmmnMng5.btn, new Dimension(70, 20));
			ctrlCmmnMng5.btn.setEnabled(false);
			ctrlCmmnMng5.code.setVisible(false);
			ctrlCmmnMng5.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng5.btn,gc);
			
			// 管理項目6
			TGuiUtil.setComponentSize(ctrlCmmnMng6.btn, new Dimension(70, 20));
			ctrlCmmnMng6.btn.setEnabled(false);
			ctrlCmmnMng6.code.setVisible(false);
			ctrlCmmnMng6.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng6.btn,gc);
			        
	        gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 7;
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(0, 0, 0, 0);
			// The commission toolbar takes gridy 7.
			pnlDetailLeft.add(pnlVessel, gc);
			
//			■Commission		
			        
	        pnlDetail7.setLayout(new GridBagLayout());
			
			TGuiUtil.setComponentSize(pnlDetail7, new Dimension(1024, 80));
			
			// コミッション 
			lblCommission.setText(getWord("CTC0065"));
	        TGuiUtil.setComponentSize(lblCommission, new Dimension(85, 20)); 
			gc = new GridBagConstraints();
	        gc.gridx = 0;
	        gc.gridy = 0;
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 10, 60, 0); // （上・左・下・右）
			pnlDetail7.add(lblCommission, gc);
			        
            // テーブルパネル
            pnlComm.setLayout(new BoxLayout(pnlComm, BoxLayout.X_AXIS));
            // The commission table goes in a horizontal box at cell 1,0 with full weight and a 10
            // left inset.
            TGuiUtil.setComponentSize(pnlComm, new Dimension(700, 90));  
            
            gc = new GridBagConstraints();
            gc.gridx = 1;
            gc.gridy = 0;
            gc.weightx = 1; // 横
            gc.weighty = 1; // 縦            
            gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = new Insets(0, 10, 0, 0);
            pnlComm.add(ssCommissionTbl);         
            pnlDetail7.add(pnlComm, gc);

			gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 8;
			gc.weightx = 1; // 横
			gc.weighty = 1; // 縦
			gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
			gc.anchor = GridBagConstraints.WEST;
			// The commission block takes gridy 8 with weight 1 and BOTH fill, like the hire and
			// off-hire blocks.
			pnlDetailLeft.add(pnlDetail7, gc); 
			
		
			
//			■手数料
	
			pnlDetail8.setLayout(null); // 絶対配置
			// Commission totals use a null layout, 1600 by 25, like the hire totals.
			TGuiUtil.setComponentSize(pnlDetail8, new Dimension(1600, 25));
			
//			Com総計
			
			x = 362;
	        // Commission totals start at 362 with a 135 label and a 90 field, so the USD credit
	        // total lands at 587.
	        y = 0;
		
	        // 借方USD
            ctrlCommTotalDrUsd.setFieldSize(90);
            ctrlCommTotalDrUsd.setLabelSize(135);
			ctrlCommTotalDrUsd.setLangMessageID("CTC0079"); // コミッション総計
			ctrlCommTotalDrUsd.setLocation(x, y);
			pnlDetail8.add(ctrlCommTotalDrUsd);
			
			// 貸方USD
			x = ctrlCommTotalDrUsd.getX() + ctrlCommTotalDrUsd.getWidth();
			TGuiUtil.setComponentSize(numCommTotalCrUsd, new Dimension(90, 20));
			numCommTotalCrUsd.setLocation(x, y);
			pnlDetail8.add(numCommTotalCrUsd);
			
			// 借方本位（ハイヤ総計の列に揃える）
			x = numHireTotalDr.getX();
			// The base debit copies numHireTotalDr's x (760), chaining the alignment from the
			// adjustment row through the hire totals.
			TGuiUtil.setComponentSize(numCommTotalDr, new Dimension(90, 20));
			numCommTotalDr.setLocation(x, y);
			pnlDetail8.add(numCommTotalDr);
			
			// 貸方本位
			x = numCommTotalDr.getX() + numCommTotalDr.getWidth();
			TGuiUtil.setComponentSize(numCommTotalCr, new Dimension(90, 20));
			numCommTotalCr.setLocation(x, y);
			pnlDetail8.add(numCommTotalCr);
			
        	// 借方消費税（ハイヤ総計の列に揃える）
			x = numHireTotalDrTax.getX();
	        // The debit tax copies numHireTotalDrTax's x (1190); the remaining tax fields follow
	        // at 1280, 1370 and 1470.
	        TGuiUtil.setComponentSize(numCommTotalDrTax, new Dimension(90, 20));
	        numCommTotalDrTax.setLocation(x, y);
	        pnlDetail8.add(numCommTotalDrTax);
	        
        	// 貸方消費税
	        x = numCommTotalDrTax.getX() + numCommTotalDrTax.getWidth();
	        TGuiUtil.setComponentSize(numCommTotalCrTax, new Dimension(90, 20));
	        numCommTotalCrTax.setLocation(x, y);
	        pnlDetail8.add(numCommTotalCrTax);
	        
	        // 借方消費税(本位)
			x = numCommTotalCrTax.getX() + numCommTotalCrTax.getWidth();
	        TGuiUtil.setComponentSize(numCommTotalDrBaseTax, new Dimension(100, 20));
	        numCommTotalDrBaseTax.setLocation(x, y);
	        pnlDetail8.add(numCommTotalDrBaseTax);
	        
        	// 貸方消費税(本位)
	        x = numCommTotalDrBaseTax.getX() + numCommTotalDrBaseTax.getWidth();
	        TGuiUtil.setComponentSize(numCommTotalCrBaseTax, new Dimension(100, 20));
	        numCommTotalCrBaseTax.setLocation(x, y);
	        pnlDetail8.add(numCommTotalCrBaseTax);

            gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 9;
			gc.anchor = GridBagConstraints.WEST;
			// The commission totals take gridy 9, the last row of the left tab.
			pnlDetailLeft.add(pnlDetail8, gc);

		
    }

	/**
	 * 伝票フッター部のコントロールを生成
	 */
	protected void allocateBrokerageComponents() {

		// 7行目

		int footX = 459;
		// footX and footY are the footer's placement cursor. footX starts at 459 for the total
		// row, and footY at 5 for the title row.
		int footY = 5;
		// 合計
		// 金額
		pnlFoot.setLayout(null);
		// Null-layout footer, 1400 by 110, added at gridy 2 of pnlBodyBody under the tab pane.
		TGuiUtil.setComponentSize(pnlFoot, new Dimension(1400, 110));

		// Column titles start at x 503: USD debit and USD credit are 91 wide at 503 and 594, rate
		// is 75 wide at 685, base debit is at 760 and base credit at 851.
		int x = 503;
		int y = footY;
		lblDrUsd.setBorder(BorderFactory.createEtchedBorder());
		lblDrUsd.setHorizontalAlignment(SwingConstants.CENTER);
		lblDrUsd.setText(getWord("CTC0072"));
		lblDrUsd.setLocation(x, y);
		pnlFoot.add(lblDrUsd);
		TGuiUtil.setComponentSize(lblDrUsd, new Dimension(91, 20));

		lblCrUsd.setBorder(BorderFactory.createEtchedBorder());
		lblCrUsd.setHorizontalAlignment(SwingConstants.CENTER);
		lblCrUsd.setText(getWord("CTC0073"));
		x = lblDrUsd.getX() + lblDrUsd.getWidth();
		lblCrUsd.setLocation(x, y);
		pnlFoot.add(lblCrUsd);
		TGuiUtil.setComponentSize(lblCrUsd, new Dimension(91, 20));

		lblRate.setBorder(BorderFactory.createEtchedBorder());
		lblRate.setHorizontalAlignment(SwingConstants.CENTER);
		lblRate.setText(getWord("CTC0005"));
		x = lblCrUsd.getX() + lblCrUsd.getWidth();
		lblRate.setLocation(x, y);
		pnlFoot.add(lblRate);
		TGuiUtil.setComponentSize(lblRate, new Dimension(75, 20));

		// 会計パラメータ：基軸通貨取得
		String currencyCode = company.getAccountConfig().getKeyCurrency().getCode();

		// The base-currency titles add the key currency code in parentheses after the looked-up
		// word. The configuration must supply a key currency, since its code is read directly.
		lblDr.setBorder(BorderFactory.createEtchedBorder());
		lblDr.setHorizontalAlignment(SwingConstants.CENTER);
		lblDr.setText(getWord("CTC0074") + "(" + currencyCode + ")");
		x = lblRate.getX() + lblRate.getWidth();
		lblDr.setLocation(x, y);
		pnlFoot.add(lblDr);
		TGuiUtil.setComponentSize(lblDr, new Dimension(91, 20));

		lblCr.setBorder(BorderFactory.createEtchedBorder());
		lblCr.setHorizontalAlignment(SwingConstants.CENTER);
		lblCr.setText(getWord("CTC0075") + "(" + currencyCode + ")");
		x = lblDr.getX() + lblDr.getWidth();
		lblCr.setLocation(x, y);
		pnlFoot.add(lblCr);
		TGuiUtil.setComponentSize(lblCr, new Dimension(91, 20));

		// 8行目

		footY = lblCr.getY() + lblCr.getHeight() + 2;
		// The total row sits 2 pixels under the titles (y 27 for 20-high titles at y 5). The
		// labelled USD debit starts at 459 with a 40 label and a 90 field.
		ctrlTotalDrUsd.setLangMessageID("CTC0076");
		ctrlTotalDrUsd.setLabelSize(40);
		ctrlTotalDrUsd.setFieldSize(90);
		ctrlTotalDrUsd.setLocation(footX, footY);
		pnlFoot.add(ctrlTotalDrUsd);

		footX = ctrlTotalDrUsd.getX() + ctrlTotalDrUsd.getWidth();
		numTotalCrUsd.setLocation(footX, footY);
		pnlFoot.add(numTotalCrUsd);
		TGuiUtil.setComponentSize(numTotalCrUsd, new Dimension(90, 20));

		// Adding 75 skips the rate column. With a 130-wide labelled control the USD credit is at
		// 589 and the base debit at 754.
		footX = numTotalCrUsd.getX() + numTotalCrUsd.getWidth() + 75;
		numTotalDr.setLocation(footX, footY);
		pnlFoot.add(numTotalDr);
		TGuiUtil.setComponentSize(numTotalDr, new Dimension(90, 20));

		footX = numTotalDr.getX() + numTotalDr.getWidth();
		numTotalCr.setLocation(footX, footY);
		pnlFoot.add(numTotalCr);
		TGuiUtil.setComponentSize(numTotalCr, new Dimension(90, 20));

		// 9行目

		footX = ctrlTotalDrUsd.getX();
		// The tax row sits directly under the total row. Its fields reuse the total row's x
		// values, so taxes sit under their amounts.
		footY = ctrlTotalDrUsd.getY() + ctrlTotalDrUsd.getHeight();
		// 左端
		numTotalDrTax.setLangMessageID("CTC0036");
		numTotalDrTax.setLabelSize(40);
		numTotalDrTax.setFieldSize(90);
		numTotalDrTax.setLocation(footX, footY);
		pnlFoot.add(numTotalDrTax);

		footX = numTotalDrTax.getX() + numTotalDrTax.getWidth();
		TGuiUtil.setComponentSize(numTotalCrTax, new Dimension(90, 20));
		numTotalCrTax.setLocation(footX, footY);
		pnlFoot.add(numTotalCrTax);

		// The base debit tax reuses numTotalDr's x.
		footX = numTotalDr.getX();
		TGuiUtil.setComponentSize(numTotalDrBaseTax, new Dimension(90, 20));
		numTotalDrBaseTax.setLocation(footX, footY);
		pnlFoot.add(numTotalDrBaseTax);

		footX = numTotalDrBaseTax.getX() + numTotalDrBaseTax.getWidth();
		TGuiUtil.setComponentSize(numTotalCrBaseTax, new Dimension(90, 20));
		numTotalCrBaseTax.setLocation(footX, footY);
		pnlFoot.add(numTotalCrBaseTax);

		// 10行目

		footX = 279;
		// The balance row starts at x 279 with a 220 label, so its USD credit lands at 589 like
		// the total row's. The rate follows at 679, the base debit at 754 and the base credit at
		// 844.
		footY = numTotalDrTax.getY() + numTotalDrTax.getHeight();
		ctrlBalanceDrUsd.setLangMessageID("CTC0068");
		ctrlBalanceDrUsd.setLabelSize(220);
		ctrlBalanceDrUsd.setFieldSize(90);
		ctrlBalanceDrUsd.setLocation(footX, footY);
		pnlFoot.add(ctrlBalanceDrUsd);

		footX = ctrlBalanceDrUsd.getX() + ctrlBalanceDrUsd.getWidth();
		TGuiUtil.setComponentSize(numBalanceCrUsd, new Dimension(90, 20));
		numBalanceCrUsd.setLocation(footX, footY);
		pnlFoot.add(numBalanceCrUsd);

		footX = numBalanceCrUsd.getX() + numBalanceCrUsd.getWidth();
		TGuiUtil.setComponentSize(numBalanceRate, new Dimension(75, 20));
		numBalanceRate.setLocation(footX, footY);
		pnlFoot.add(numBalanceRate);

		footX = numBalanceRate.getX() + numBalanceRate.getWidth();
		TGuiUtil.setComponentSize(numBalanceDr, new Dimension(90, 20));
		numBalanceDr.setLocation(footX, footY);
		pnlFoot.add(numBalanceDr);

		footX = numBalanceDr.getX() + numBalanceDr.getWidth();
		numBalanceCr.setLocation(footX, footY);
		pnlFoot.add(numBalanceCr);
		TGuiUtil.setComponentSize(numBalanceCr, new Dimension(90, 20));

		// 11行目

		footX = numBalanceCrUsd.getX() + 5;
		// The loss row starts 5 pixels right of the balance USD credit (594 in the example), with
		// a 155 label.
		footY = ctrlBalanceDrUsd.getY() + ctrlBalanceDrUsd.getHeight();
		ctrlLossDr.setLangMessageID("CTC0077");
		ctrlLossDr.setLabelSize(155);
		ctrlLossDr.setFieldSize(90);
		ctrlLossDr.setLocation(footX, footY);
		pnlFoot.add(ctrlLossDr);

		footX = ctrlLossDr.getX() + ctrlLossDr.getWidth();
		numLossCr.setLocation(footX, footY);
		pnlFoot.add(numLossCr);
		TGuiUtil.setComponentSize(numLossCr, new Dimension(90, 20));

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		// The footer takes gridy 2 of pnlBodyBody, anchored west.
		pnlBodyBody.add(pnlFoot, gc);

		// 3行目

		// ブローカレッジの船、ブローカー
		TPanel pnlBrokerageUpper = new TPanel();
		// The brokerage toolbar is a new 1400 by 25 GridBag panel at gridy 3.
		TGuiUtil.setComponentSize(pnlBrokerageUpper, new Dimension(1400, 25));
		pnlBrokerageUpper.setLayout(new GridBagLayout());

		// 船品繰行追加ボタン
		btnFootRowAdd.setLangMessageID("C01073");
		// A zero margin lets the caption use the whole 60-wide button.
		btnFootRowAdd.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnFootRowAdd, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 90, 0, 0);
		pnlBrokerageUpper.add(btnFootRowAdd, gc);

		// 船品繰行削除ボタン
		btnFootRowDel.setLangMessageID("C01071");
		btnFootRowDel.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnFootRowDel, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 710);
		// A 710 right inset separates row delete from the vessel and management buttons.
		pnlBrokerageUpper.add(btnFootRowDel, gc);

		ctrlBrokerageVessel.btn.setLangMessageID("C00922");
		TGuiUtil.setComponentSize(ctrlBrokerageVessel.btn, new Dimension(70, 20));
		ctrlBrokerageVessel.code.setVisible(false);
		ctrlBrokerageVessel.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageVessel.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng1.btn, new Dimension(70, 20));
		ctrlBrokerageMng1.btn.setEnabled(false);
		ctrlBrokerageMng1.code.setVisible(false);
		ctrlBrokerageMng1.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng1.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng2.btn, new Dimension(70, 20));
		ctrlBrokerageMng2.btn.setEnabled(false);
		ctrlBrokerageMng2.code.setVisible(false);
		ctrlBrokerageMng2.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng2.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng3.btn, new Dimension(70, 20));
		ctrlBrokerageMng3.btn.setEnabled(false);
		ctrlBrokerageMng3.code.setVisible(false);
		ctrlBrokerageMng3.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng3.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng4.btn, new Dimension(70, 20));
		ctrlBrokerageMng4.btn.setEnabled(false);
		ctrlBrokerageMng4.code.setVisible(false);
		ctrlBrokerageMng4.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng4.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng5.btn, new Dimension(70, 20));
		ctrlBrokerageMng5.btn.setEnabled(false);
		ctrlBrokerageMng5.code.setVisible(false);
		ctrlBrokerageMng5.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng5.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng6.btn, new Dimension(70, 20));
		ctrlBrokerageMng6.btn.setEnabled(false);
		ctrlBrokerageMng6.code.setVisible(false);
		ctrlBrokerageMng6.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng6.btn, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		gc.anchor = GridBagConstraints.WEST;
		// The toolbar goes under the footer at gridy 3.
		pnlBodyBody.add(pnlBrokerageUpper, gc);

		// ブローカレッジ明細

		TGuiUtil.setComponentSize(pnlFootDetail, new Dimension(1024, 300));
		// The brokerage detail is a 1024 by 300 GridBag panel.
		pnlFootDetail.setLayout(new GridBagLayout());

		// 1行目

		lblBrokerage.setLangMessageID("C10569");
		TGuiUtil.setComponentSize(lblBrokerage, new Dimension(75, 20));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlFootDetail.add(lblBrokerage, gc);

		// The broker lookup shows only its disabled 80-wide button.
		ctrlBroker.btn.setLangMessageID("CTC0078");
		ctrlBroker.btn.setMargin(new Insets(0, 0, 0, 0));
		ctrlBroker.btn.setEnabled(false);
		TGuiUtil.setComponentSize(ctrlBroker.btn, new Dimension(80, 20));

		// The broker button reuses the label's constraints with the same cell 0,0 and a 40 top
		// inset, so it appears under the label in that cell.
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(40, 0, 0, 0);
		pnlFootDetail.add(ctrlBroker.btn, gc);

		// 2行目
		pnlFootSS.setLayout(new BoxLayout(pnlFootSS, BoxLayout.X_AXIS));
		TGuiUtil.setComponentSize(pnlFootSS, new Dimension(700, 300));

		gc = new GridBagConstraints();
		// These constraints leave gridx and gridy RELATIVE, so the table panel goes to the right
		// of the last component added, spanning two rows with full weight.
		gc.gridheight = 2;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.insets = new Insets(0, 10, 0, 0);
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.WEST;
		pnlFootSS.add(ssBrokerageTbl);
		pnlFootDetail.add(pnlFootSS, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 4;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 10, 0, 0);
		// The brokerage detail takes gridy 4 of pnlBodyBody with full weight, after the toolbar at
		// 3.
		pnlBodyBody.add(pnlFootDetail, gc);
	}

	
	/** Tabコントロールを設定する */
	public void setTabIndex() {

		// タブ順番
		int i = 0;
		// Numbers are handed out from 0 in statement order: header controls, tab pane, hire,
		// off-hire, adjustment, commission, hire and commission totals, other, bunker, footer and
		// brokerage controls, and the tool buttons last. Inserting a line renumbers every control
		// after it.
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
		// The adjustment row is numbered in its on-screen order, memo first and management buttons
		// last.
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

		// The footer totals, balance and loss fields are numbered after the bunker controls and
		// before the brokerage toolbar.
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

		// The tool buttons get the highest numbers, in the same order as their shortcut keys.
		btnNew.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnSaOutPut.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnSetting.setTabControlNo(i++);
		btnSchedule.setTabControlNo(i++);
		btnOffHireInput.setTabControlNo(i++);
	}
	
	/**
	 * 非会計用項目コンポーネント
	 * 
	 * @param dv 非会計区分
	 * @return コンポーネント
	 */
	protected TTableComponent getNonAccountingComponent(NonAccountingDivision dv) {
		// Builds a new component on each call, so each non-accounting column gets its own editor.
		// A null dv throws NullPointerException at the switch, as any switch on a null enum does
		// in Java.
		switch (dv) {
			// NONE yields null, which the caller passes to addColumn as the column's component.
			case NONE:
				return null;

			case NUMBER:
				// The number editor takes its format from makeNumberSharpFormat(0) and at most 9
				// characters.
				TNumericField num = new TNumericField(NumberFormatUtil
					.makeNumberSharpFormat(0));
				num.setMaxLength(9);
				return num;

			case CHAR:
				// The text editor takes at most 10 characters, like the management code editors.
				TTextField txt = new TTextField();
				txt.setMaxLength(10);
				return txt;

			case YMD_DATE:
				// The date division gets a TCalendar built with 3.
				return new TCalendar(3);

			case YMDHM_DATE:
				// The date-and-time division gets a popup calendar built with 5.
				return new TPopupCalendar(5);
		}

		// Reached only for a division constant not listed above, and returns null like NONE.
		return null;
	}
}
