/*
 * Lays out a data-entry screen for building remittance request data as a Swing panel: four
 * shortcut-key buttons in the header, a top block of read-only header fields, a wide journal
 * table, and a bottom block of read-only count fields. initComponents creates every component and
 * defines the table's columns. allocateComponents then sizes and places them inside the inherited
 * header and body panels, and setTabIndex assigns focus order. Both later methods dereference
 * fields that only initComponents creates, so it must run first. The body stacks three rows in a
 * grid bag, and only the middle table row takes extra height.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * (Designer) 海外送金依頼データ作成画面パネル<br>
 */
public class AP0450AbroadRemittanceReqDataMakingPanel extends TMainPanel {

	/** 新規 */
	TButton btnNewFile;

	/** 仕訳編集 */
	TButton btnEditDataItem;
	
	/** 再作成 */
	TButton btnRemakeFile;
	
	/** 保存 */
	TButton btnSaveFile;

	/**
	 * Top body row. allocateComponents gives it a null layout and an 800 by 130 size, and places
	 * the file name, header and bank fields at fixed pixel positions inside it.
	 */
	TPanel pnlBodyTop;

	/**
	 * Middle body row holding ssJournal. It is the only body row with vertical weight, so it takes
	 * all extra height when the body grows.
	 */
	TPanel pnlBodyMiddle;

	/**
	 * Bottom body row, null layout, 800 by 70, holding the data and body count fields and their
	 * division boxes.
	 */
	TPanel pnlBodyBottom;

	TLabel lblFileName;

	/**
	 * Read-only display of the file name, up to 255 characters, 550 pixels wide under its label.
	 */
	TTextField txtFileName;

	TLabel lblBodyNumber;

	TLabel lblCode;

	TLabel lblDataNumber;

	TLabel lblIncomingBankCode;

	TLabel lblIncomingBankName;

	TLabel lblIncomingBranchCode;

	TLabel lblIncomingBranchName;

	TLabel lblRemittanceDate;

	TLabel lblRemittanceRequesterName;

	TPanel pnDetail2;

	TPanel pnlButton;

	TPanel pnlDetail1;

	TPanel pnlDetail3;

	TPanel pnlFooter;

	TPanel pnlBodyHeader;

	TPanel pnlJournal;

	JSeparator sprHeadderButton;

	/** 仕訳一覧 */
	TTable ssJournal;

	TTextField txtBodyNumber;

	TTextField txtCodeDivision;

	TTextField txtDataDivision;

	TTextField txtDataNumber;

	TTextField txtFooterDataDivision;

	TTextField txtFooterDataDivision1;

	TTextField txtIncomingBankCode;

	TTextField txtIncomingBankName;

	TTextField txtIncomingBranchCode;

	TTextField txtIncomingBranchName;

	/**
	 * Holds at most 4 characters in a 55-pixel box, the last field of the header row.
	 */
	TTextField txtRemittanceDate;

	TTextField txtRemittanceRequesterCode;

	TTextField txtRemittanceRequesterName;

	TTextField txtTypeCode;

	/**
	 * Column keys for ssJournal, declared in the same order as initComponents adds the columns.
	 * Several columns share one heading message ID, such as the three data division columns, the
	 * three dummy columns and both account number columns, so code must tell columns apart by
	 * constant, not by heading text. The groups starting at dataDiv1, dataDiv2 and dataDiv3 each
	 * open with a data division column and a record division column.
	 */
	public enum SC {

		/** 送付人コード */
		triCode,

		/** 送付人名 */
		triName,

		/** 取組番号 */
		tjkCode,

		/** データ区分(ヘッダ1) */
		dataDiv1,

		/** レコード区分(ヘッダ1) */
		recordDiv1,

		/** 処理通番 */
		procSequenceNo,

		/** 取引参照番号 */
		referenceNo,

		/** 送金通貨コード(ヘッダ1) */
		remitCurType,

		/** 小数点以下桁数１ */
		decimalPointPosition1,

		/** 送金金額 */
		remitAmt,

		/** 換算通貨コード */
		conversionCurType,

		/** 本邦通貨換算金額１ */
		baseCurCntVal1,

		/** 送金方式種類 */
		remitType,

		/** 電信種類 */
		telegraphType,

		/** 支払区分 */
		payDiv,

		/** 手数料負担支払区分 */
		commPaidPayDiv,

		/** 国際収支品目 */
		internationalBalItem,

		/** 送金目的 */
		remitPurpose,

		/** 許可番号等 */
		licenseNo,

		/** 許可年月日 */
		licenseDate,

		/** データ区分(ヘッダ2) */
		dataDiv2,

		/** レコード区分(ヘッダ2) */
		recordDiv2,

		/** 対象となる取引の件数１ */
		noOfRecords1,

		/** 対象となる取引の通番１ */
		recordNo1,

		/** 分割された口座ソート番号 */
		dividedAcctSortedNo,

		/** 成約レートの区分 */
		marketRatesDiv,

		/** 取引明細の金額１の通貨 */
		trscDtlCurType,

		/** 小数点以下桁数２ */
		decimalPointPosition2,

		/** 取引明細の金額 */
		trscDtlAmt,

		/** ダミー１ */
		dummy1,

		/** ダミー２ */
		dummy2,

		/** 本邦通貨換算金額２ */
		baseCurCntVal2,

		/** 外貨現預金予約番号 */
		reservationNo,

		/** 送金資金の引落口座の外貨現預金の通貨 */
		drawingAcctCurType,

		/** 預金種別 */
		depositType,

		/** 口座番号１ */
		acctNo1,

		/** ダミー３ */
		dummy3,

		/** データ区分(ヘッダ3) */
		dataDiv3,

		/** レコード区分(ヘッダ3) */
		recordDiv3,

		/** 対象となる取引の件数２ */
		noOfRecords2,

		/** 対象となる取引の通番２ */
		recordNo2,

		/** 変動支払項目の数 */
		noOfVariableItems,

		/** 被仕向有効桁数 */
		noOfValidDigits,

		/** 受取人名 */
		payeeName,

		/**  受取人住所 */
		payeeAddr,

		/** 口座番号２ */
		acctNo2,

		/** 被仕向銀行名 */
		bankName,

		/** 被仕向支店名 */
		branchName,

		/** 被仕向銀行の所在地 */
		bankAddr,

		/** 送り主・送付人の名前 */
		payerName,

		/** メッセージ */
		message,

		/** 支払銀行名 */
		payBankName,

		/** 支払支店名 */
		payBranchName,

		/** 支払銀行の所在地 */
		payingBankAddr,

		/** 仕向中継銀行名 */
		intmBankName,

		/** 仕向中継支店名 */
		intmBranchName,

		/** 仕向中継銀行の所在地 */
		intmBankAddr
	}

	/**
	 * 画面コンポーネントの初期化を行う.
	 * 
	 */
	public void initComponents() {

		// Only creates the components. Sizes, positions and parent panels are set later by
		// allocateComponents, which would throw a NullPointerException on any field not created
		// here.
		btnNewFile = new TButton();
		btnRemakeFile = new TButton();
		btnEditDataItem = new TButton();
		btnSaveFile = new TButton();
		pnlBodyTop = new TPanel();
		lblFileName = new TLabel();
		txtFileName = new TTextField();
		pnlDetail1 = new TPanel();
		lblCode = new TLabel();
		lblRemittanceRequesterName = new TLabel();
		lblRemittanceDate = new TLabel();
		txtRemittanceDate = new TTextField();
		txtRemittanceRequesterName = new TTextField();
		txtRemittanceRequesterCode = new TTextField();
		txtCodeDivision = new TTextField();
		txtTypeCode = new TTextField();
		txtDataDivision = new TTextField();
		pnDetail2 = new TPanel();
		lblIncomingBankName = new TLabel();
		txtIncomingBankCode = new TTextField();
		txtIncomingBankName = new TTextField();
		txtIncomingBranchCode = new TTextField();
		lblIncomingBranchCode = new TLabel();
		lblIncomingBranchName = new TLabel();
		txtIncomingBranchName = new TTextField();
		lblIncomingBankCode = new TLabel();
		pnlDetail3 = new TPanel();
		pnlBodyMiddle = new TPanel();
		pnlBodyBottom = new TPanel();
		pnlJournal = new TPanel();
		pnlFooter = new TPanel();
		txtFooterDataDivision = new TTextField();
		txtDataNumber = new TTextField();
		txtFooterDataDivision1 = new TTextField();
		txtBodyNumber = new TTextField();
		lblDataNumber = new TLabel();
		lblBodyNumber = new TLabel();
		ssJournal = new TTable();
		// Each addColumn call passes the SC key, a heading message ID, a pixel width and,
		// optionally, a SwingConstants alignment. The calls follow the declaration order of SC, so
		// a new constant needs a matching call at the same position.
		ssJournal.addColumn(SC.triCode, "C00786", 80);
		ssJournal.addColumn(SC.triName, "C00830", 160);
		ssJournal.addColumn(SC.tjkCode, "C00672", 90);
		ssJournal.addColumn(SC.dataDiv1, "C00567", 70, SwingConstants.CENTER);
		ssJournal.addColumn(SC.recordDiv1, "C02451", 80, SwingConstants.CENTER);
		ssJournal.addColumn(SC.procSequenceNo, "C02452", 80);
		ssJournal.addColumn(SC.referenceNo, "C02453", 160);
		ssJournal.addColumn(SC.remitCurType, "C02454", 80, SwingConstants.CENTER);
		ssJournal.addColumn(SC.decimalPointPosition1, "C02455", 80);
		// Amount columns are right-aligned and code or division columns centered. Columns given
		// only a width use whatever alignment TTable applies by default.
		ssJournal.addColumn(SC.remitAmt, "C10245", 150, SwingConstants.RIGHT);
		ssJournal.addColumn(SC.conversionCurType, "C02456", 80, SwingConstants.CENTER);
		ssJournal.addColumn(SC.baseCurCntVal1, "C10182", 150, SwingConstants.RIGHT);
		ssJournal.addColumn(SC.remitType, "C10248",60);
		ssJournal.addColumn(SC.telegraphType, "C10259",60);
		ssJournal.addColumn(SC.payDiv, "C00682", 60, SwingConstants.CENTER);
		ssJournal.addColumn(SC.commPaidPayDiv, "C10348", 120, SwingConstants.CENTER);
		ssJournal.addColumn(SC.internationalBalItem, "C10349", 90);
		ssJournal.addColumn(SC.remitPurpose, "C00947",220);
		ssJournal.addColumn(SC.licenseNo, "C10173", 220);
		ssJournal.addColumn(SC.licenseDate, "C10174", 90, SwingConstants.CENTER);
		// The second group reuses the heading IDs of the first group's division columns, C00567
		// and C02451, so these columns get the same headings as dataDiv1 and recordDiv1.
		ssJournal.addColumn(SC.dataDiv2, "C00567", 80, SwingConstants.CENTER);
		ssJournal.addColumn(SC.recordDiv2, "C02451", 80, SwingConstants.CENTER);
		ssJournal.addColumn(SC.noOfRecords1, "C10351", 80);
		ssJournal.addColumn(SC.recordNo1, "C10352", 80);
		ssJournal.addColumn(SC.dividedAcctSortedNo, "C10264",160);
		ssJournal.addColumn(SC.marketRatesDiv, "C10242",60, SwingConstants.CENTER);
		ssJournal.addColumn(SC.trscDtlCurType, "C10353", 100, SwingConstants.CENTER);
		ssJournal.addColumn(SC.decimalPointPosition2, "C02455", 80);
		ssJournal.addColumn(SC.trscDtlAmt, "C10354", 150, SwingConstants.RIGHT);
		// dummy1, dummy2 and dummy3 all use heading C10355.
		ssJournal.addColumn(SC.dummy1, "C10355",60);
		ssJournal.addColumn(SC.dummy2, "C10355",60);
		ssJournal.addColumn(SC.baseCurCntVal2, "C10182", 150, SwingConstants.RIGHT);
		ssJournal.addColumn(SC.reservationNo, "C10273",160);
		ssJournal.addColumn(SC.drawingAcctCurType, "C10356", 100, SwingConstants.CENTER);
		ssJournal.addColumn(SC.depositType, "C10357",60);
		ssJournal.addColumn(SC.acctNo1, "C00794", 100);
		ssJournal.addColumn(SC.dummy3, "C10355", 100);
		// The third group again reuses C00567 and C02451 for its division columns, and C10351 and
		// C10352 for its record count and number columns.
		ssJournal.addColumn(SC.dataDiv3, "C00567", 80, SwingConstants.CENTER);
		ssJournal.addColumn(SC.recordDiv3, "C02451", 80, SwingConstants.CENTER);
		ssJournal.addColumn(SC.noOfRecords2, "C10351",80);
		ssJournal.addColumn(SC.recordNo2, "C10352",80);
		ssJournal.addColumn(SC.noOfVariableItems, "C10358",80);
		ssJournal.addColumn(SC.noOfValidDigits, "C10359",60);
		ssJournal.addColumn(SC.payeeName, "C10360",300);
		ssJournal.addColumn(SC.payeeAddr, "C00805",300);
		ssJournal.addColumn(SC.acctNo2, "C00794",240);
		ssJournal.addColumn(SC.bankName, "C10361",250);
		ssJournal.addColumn(SC.branchName, "C10362",250);
		ssJournal.addColumn(SC.bankAddr, "C10363",300);
		ssJournal.addColumn(SC.payerName, "C10367",300);
		ssJournal.addColumn(SC.message, "C10364",300);
		ssJournal.addColumn(SC.payBankName, "C00948", 250);
		ssJournal.addColumn(SC.payBranchName, "C00949", 250);
		ssJournal.addColumn(SC.payingBankAddr, "C00801", 300);
		ssJournal.addColumn(SC.intmBankName, "C00950", 300);
		ssJournal.addColumn(SC.intmBranchName, "C00951", 300);
		ssJournal.addColumn(SC.intmBankAddr, "C00804", 300);
	}

	/**
	 * コンポーネントの配置を行う.
	 */
	public void allocateComponents() {

		// Buttons sit in the inherited header panel at y 10, left to right. Each later button's x
		// is the previous button's x plus its width plus a 5-pixel gap, so resizing or moving one
		// button shifts every button after it.
		this.btnNewFile.setLangMessageID("C10231");
		this.btnNewFile.setShortcutKey(KeyEvent.VK_F2);
		this.btnNewFile.setSize(25, 155);
		this.btnNewFile.setLocation(30, 10);
		this.pnlHeader.add(this.btnNewFile);

		this.btnRemakeFile.setLangMessageID("C10166");
		this.btnRemakeFile.setShortcutKey(KeyEvent.VK_F3);
		this.btnRemakeFile.setSize(25, 155);
		this.btnRemakeFile.setLocation(this.btnNewFile.getX() + this.btnNewFile.getWidth() + 5, 10);
		this.pnlHeader.add(this.btnRemakeFile);

		this.btnEditDataItem.setLangMessageID("C03088");
		this.btnEditDataItem.setShortcutKey(KeyEvent.VK_F4);
		this.btnEditDataItem.setSize(25, 155);
		this.btnEditDataItem.setLocation(this.btnRemakeFile.getX()
				+ this.btnRemakeFile.getWidth() + 5, 10);
		this.pnlHeader.add(this.btnEditDataItem);

		// Hands the edit button to the journal table's selection-change hook, tying that button to
		// row selection in ssJournal. The button is configured first, so it is complete when
		// registered.
		ssJournal.addSpreadSheetSelectChange(btnEditDataItem);

		this.btnSaveFile.setLangMessageID("C03089");
		this.btnSaveFile.setShortcutKey(KeyEvent.VK_F8);
		this.btnSaveFile.setSize(25, 155);
		this.btnSaveFile.setLocation(this.btnEditDataItem.getX()
				+ this.btnEditDataItem.getWidth() + 5, 10);
		this.pnlHeader.add(this.btnSaveFile);

		// With a null layout, every child below needs an explicit setSize and setLocation. A child
		// added without them keeps a zero size and does not show.
		pnlBodyTop.setLayout(null);
		TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(800, 130));
		// gc is inherited and replaced before each body row, so settings from one row, such as
		// weighty or fill, do not carry into the next.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 1;
		gc.weighty = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		// The 30-pixel left inset matches the bottom row's inset, so fields in both rows start at
		// the same x.
		gc.insets = new Insets(0, 30, 0, 0);
		this.pnlBody.add(pnlBodyTop, gc);

		// The top row uses 20-pixel steps: file name label at y 0 and field at 20, header labels
		// at 40 and fields at 60, bank labels at 80 and fields at 100. The last field ends at 120,
		// inside the 130-pixel height.
		this.lblFileName.setLangMessageID("C10018");
		this.lblFileName.setSize(100, 20);
		this.lblFileName.setLocation(0, 0);
		this.pnlBodyTop.add(this.lblFileName);

		// Every text field on this screen is enabled but not editable, with tab disabled, so the
		// user cannot type into it.
		this.txtFileName.setEnabled(true);
		this.txtFileName.setEditable(false);
		this.txtFileName.setSize(550, 20);
		this.txtFileName.setLocation(0, 20);
		this.txtFileName.setMaxLength(255);
		this.txtFileName.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtFileName);

		// Each label sits directly over the field it captions: x 85 over the requester code, 205
		// over the requester name and 615 over the date.
		this.lblCode.setLangMessageID("C00174");
		this.lblCode.setSize(50, 20);
		this.lblCode.setLocation(85, 40);
		this.pnlBodyTop.add(this.lblCode);

		this.lblRemittanceRequesterName.setLangMessageID("C10244");
		this.lblRemittanceRequesterName.setSize(150, 20);
		this.lblRemittanceRequesterName.setLocation(205, 40);
		this.pnlBodyTop.add(this.lblRemittanceRequesterName);

		this.lblRemittanceDate.setLangMessageID("C10249");
		this.lblRemittanceDate.setSize(60, 20);
		this.lblRemittanceDate.setLocation(615, 40);
		this.pnlBodyTop.add(this.lblRemittanceDate);

		// The six header fields touch end to end at x 0 to 25, 25 to 60, 60 to 85, 85 to 205, 205
		// to 615 and 615 to 670. Widening one means moving every field to its right.
		this.txtDataDivision.setEnabled(true);
		this.txtDataDivision.setEditable(false);
		this.txtDataDivision.setMaxLength(1);
		this.txtDataDivision.setSize(25, 20);
		this.txtDataDivision.setLocation(0, 60);
		this.txtDataDivision.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtDataDivision);

		this.txtTypeCode.setEnabled(true);
		this.txtTypeCode.setEditable(false);
		this.txtTypeCode.setMaxLength(2);
		this.txtTypeCode.setSize(35, 20);
		this.txtTypeCode.setLocation(25, 60);
		this.txtTypeCode.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtTypeCode);

		this.txtCodeDivision.setEnabled(true);
		this.txtCodeDivision.setEditable(false);
		this.txtCodeDivision.setMaxLength(1);
		this.txtCodeDivision.setSize(25, 20);
		this.txtCodeDivision.setLocation(60, 60);
		this.txtCodeDivision.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtCodeDivision);

		this.txtRemittanceRequesterCode.setEnabled(true);
		this.txtRemittanceRequesterCode.setEditable(false);
		this.txtRemittanceRequesterCode.setMaxLength(10);
		this.txtRemittanceRequesterCode.setSize(120, 20);
		this.txtRemittanceRequesterCode.setLocation(85, 60);
		this.txtRemittanceRequesterCode.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtRemittanceRequesterCode);

		this.txtRemittanceRequesterName.setEnabled(true);
		this.txtRemittanceRequesterName.setEditable(false);
		this.txtRemittanceRequesterName.setMaxLength(40);
		this.txtRemittanceRequesterName.setSize(410, 20);
		this.txtRemittanceRequesterName.setLocation(205, 60);
		this.txtRemittanceRequesterName.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtRemittanceRequesterName);

		this.txtRemittanceDate.setEnabled(true);
		this.txtRemittanceDate.setEditable(false);
		this.txtRemittanceDate.setSize(55, 20);
		this.txtRemittanceDate.setLocation(615, 60);
		this.txtRemittanceDate.setMaxLength(4);
		this.txtRemittanceDate.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtRemittanceDate);

		// Bank row fields run from 0 to 50 for the code, 50 to 175 for the name, 175 to 220 for
		// the branch code and 220 to 345 for the branch name. The C00174 caption used above the
		// requester code also heads the bank and branch code fields.
		this.lblIncomingBankCode.setLangMessageID("C00174");
		this.lblIncomingBankCode.setSize(50, 20);
		this.lblIncomingBankCode.setLocation(0, 80);
		this.pnlBodyTop.add(this.lblIncomingBankCode);

		this.lblIncomingBankName.setLangMessageID("C10206");
		this.lblIncomingBankName.setSize(100, 20);
		this.lblIncomingBankName.setLocation(50, 80);
		this.pnlBodyTop.add(this.lblIncomingBankName);

		this.lblIncomingBranchCode.setLangMessageID("C00174");
		this.lblIncomingBranchCode.setSize(50, 20);
		this.lblIncomingBranchCode.setLocation(175, 80);
		this.pnlBodyTop.add(this.lblIncomingBranchCode);

		this.lblIncomingBranchName.setLangMessageID("C10207");
		this.lblIncomingBranchName.setSize(120, 20);
		this.lblIncomingBranchName.setLocation(300, 80);
		this.pnlBodyTop.add(this.lblIncomingBranchName);

		this.txtIncomingBankCode.setEnabled(true);
		this.txtIncomingBankCode.setEditable(false);
		// Only the two code fields call setImeMode(false).
		this.txtIncomingBankCode.setImeMode(false);
		this.txtIncomingBankCode.setMaxLength(4);
		this.txtIncomingBankCode.setSize(50, 20);
		this.txtIncomingBankCode.setLocation(0, 100);
		this.txtIncomingBankCode.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtIncomingBankCode);

		this.txtIncomingBankName.setEnabled(true);
		this.txtIncomingBankName.setEditable(false);
		this.txtIncomingBankName.setMaxLength(30);
		this.txtIncomingBankName.setSize(125, 20);
		this.txtIncomingBankName.setLocation(50, 100);
		this.txtIncomingBankName.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtIncomingBankName);

		this.txtIncomingBranchCode.setEnabled(true);
		this.txtIncomingBranchCode.setEditable(false);
		this.txtIncomingBranchCode.setImeMode(false);
		this.txtIncomingBranchCode.setMaxLength(3);
		this.txtIncomingBranchCode.setSize(45, 20);
		this.txtIncomingBranchCode.setLocation(175, 100);
		this.txtIncomingBranchCode.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtIncomingBranchCode);

		this.txtIncomingBranchName.setEnabled(true);
		this.txtIncomingBranchName.setEditable(false);
		this.txtIncomingBranchName.setMaxLength(30);
		this.txtIncomingBranchName.setSize(125, 20);
		this.txtIncomingBranchName.setLocation(220, 100);
		this.txtIncomingBranchName.setTabEnabled(false);
		this.pnlBodyTop.add(this.txtIncomingBranchName);

		// A grid bag inside the middle row lets the table stretch to fill it.
		this.pnlBodyMiddle.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.weightx = 1;
		// weighty 1 here, against 0 on the top and bottom rows, gives all spare body height to the
		// table.
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new java.awt.Insets(0, 15, 0, 0);
		this.pnlBody.add(pnlBodyMiddle, gc);
		// The same constraints are reused to add the table inside pnlBodyMiddle. GridBagLayout
		// copies constraints when a component is added, so the table gets its own copy with fill
		// BOTH and its own 15-pixel left inset, on top of the row's 15.
		pnlBodyMiddle.add(ssJournal, gc);

		// 50-20+40
		TGuiUtil.setComponentSize(pnlBodyBottom, new Dimension(800, 70));
		// The bottom row is 70 pixels high: labels at y 0, the first field row at 20 and the
		// second at 45, ending at 65.
		pnlBodyBottom.setLayout(null);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.weightx = 1;
		gc.weighty = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(0, 30, 0, 0);
		this.pnlBody.add(pnlBodyBottom, gc);

		// The labels at x 20 and 140 sit over txtDataNumber and txtBodyNumber. The 20-pixel
		// division box at x 0 fills the space before the first count field.
		this.lblDataNumber.setLangMessageID("C10162");
		this.lblDataNumber.setSize(120, 20);
		this.lblDataNumber.setLocation(20, 0);
		this.pnlBodyBottom.add(this.lblDataNumber);

		this.lblBodyNumber.setLangMessageID("C10268");
		this.lblBodyNumber.setSize(120, 20);
		this.lblBodyNumber.setLocation(140, 0);
		this.pnlBodyBottom.add(this.lblBodyNumber);

		this.txtFooterDataDivision.setEnabled(true);
		this.txtFooterDataDivision.setEditable(false);
		this.txtFooterDataDivision.setMaxLength(1);
		this.txtFooterDataDivision.setSize(20, 20);
		this.txtFooterDataDivision.setLocation(0, 20);
		this.txtFooterDataDivision.setTabEnabled(false);
		this.pnlBodyBottom.add(this.txtFooterDataDivision);

		// The count fields touch end to end: the division box covers 0 to 20, txtDataNumber 20 to
		// 140 and txtBodyNumber 140 to 260.
		this.txtDataNumber.setEnabled(true);
		this.txtDataNumber.setEditable(false);
		this.txtDataNumber.setMaxLength(10);
		this.txtDataNumber.setSize(120, 20);
		this.txtDataNumber.setLocation(20, 20);
		this.txtDataNumber.setTabEnabled(false);
		this.pnlBodyBottom.add(this.txtDataNumber);

		this.txtBodyNumber.setEnabled(true);
		this.txtBodyNumber.setEditable(false);
		this.txtBodyNumber.setMaxLength(10);
		this.txtBodyNumber.setSize(120, 20);
		this.txtBodyNumber.setLocation(140, 20);
		this.txtBodyNumber.setTabEnabled(false);
		this.pnlBodyBottom.add(this.txtBodyNumber);

		// The second division box sits alone at y 45 under the first, with no label.
		this.txtFooterDataDivision1.setEnabled(true);
		this.txtFooterDataDivision1.setEditable(false);
		this.txtFooterDataDivision1.setMaxLength(1);
		this.txtFooterDataDivision1.setSize(20, 20);
		this.txtFooterDataDivision1.setLocation(0, 45);
		this.txtFooterDataDivision1.setTabEnabled(false);
		this.pnlBodyBottom.add(this.txtFooterDataDivision1);
	}

	/**
	 * Assigns focus-order numbers: the journal table first at 2, then the four buttons from 3 to 6
	 * in the same left-to-right order as the header. Every text field gets -1, matching the
	 * tab-disabled, read-only state allocateComponents gives them. No component here uses 0 or 1.
	 */
	public void setTabIndex() {

		ssJournal.setTabControlNo(2);

		btnNewFile.setTabControlNo(3);
		btnRemakeFile.setTabControlNo(4);
		btnEditDataItem.setTabControlNo(5);
		btnSaveFile.setTabControlNo(6);

		txtFileName.setTabControlNo(-1);
		txtRemittanceDate.setTabControlNo(-1);
		txtRemittanceRequesterName.setTabControlNo(-1);
		txtRemittanceRequesterCode.setTabControlNo(-1);
		txtCodeDivision.setTabControlNo(-1);
		txtTypeCode.setTabControlNo(-1);
		txtDataDivision.setTabControlNo(-1);
		txtIncomingBankCode.setTabControlNo(-1);
		txtIncomingBankName.setTabControlNo(-1);
		txtIncomingBranchCode.setTabControlNo(-1);
		txtIncomingBranchName.setTabControlNo(-1);
		txtFooterDataDivision.setTabControlNo(-1);
		txtDataNumber.setTabControlNo(-1);
		txtFooterDataDivision1.setTabControlNo(-1);
		txtBodyNumber.setTabControlNo(-1);
	}
}
