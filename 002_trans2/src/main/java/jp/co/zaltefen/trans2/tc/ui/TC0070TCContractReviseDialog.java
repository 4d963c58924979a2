/*
 * Builds the layout of a REVISE dialog for a charter contract's detail tab. The top panel shows
 * the original period, day count and rates as read-only fields, then an editable revised period, a
 * schedule-create button and add/delete buttons; a table fills the panel below. initComponents
 * must run before initTable, allocateComponents and setTabIndex, because those dereference the
 * fields it creates (tbl especially) and would throw NullPointerException on null. The inherited
 * pnlHeader, pnlBody and the shared constraints field gc are used to place the panels.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.tc.define.TccReviseColumns;

/**
 * 傭船契約 明細タブ REVISE
 */
public class TC0070TCContractReviseDialog extends TDialog {

	/** 確定ボタン */
	protected TImageButton btnSettle;

	/** 閉じるボタン */
	protected TButton btnClose;

	/** スケジュール作成ボタン */
	protected TButton btnScheduleCreate;

	// ==========================================================================

	/** ボディ上部のパネル */
	protected TPanel pnlBodyTop;

	/** ボディ下部のパネル */
	protected TPanel pnlBodyButtom;

	// ==========================================================================

	/** 改訂前 傭船期間 */
	protected TLabel lblORIGIN_FROM_TO;

	/** 改訂前 傭船期間 FROM TO */
	protected TDateRange ctrlORIGIN_FROM_TO;

	/** 改訂前 傭船期間日数 */
	protected TNumericField numORIGIN_DAYS;

	/** 改訂前 傭船期間日数 ラベル */
	protected TLabel lblORIGIN_DAYS;

	/** 改訂前 BARE */
	protected TLabelNumericField ctrlORIGIN_HIRE_RATE;

	/** 改訂前 BBC */
	protected TLabelNumericField ctrlORIGIN_BBC_RATE;

	/** 改訂前 SM FEE */
	protected TLabelNumericField ctrlORIGIN_SM_FEE;

	/** 改訂後 傭船期間 */
	protected TLabel lblREVISE_FROM_TO;

	/** 改訂後 傭船期間 FROM TO */
	protected TDateRange ctrlREVISE_FROM_TO;

	/** 改訂後 傭船期間日数*/
	protected TNumericField numREVISE_DAYS;

	/** 改訂後 傭船期間日数 ラベル */
	protected TLabel lblREVISE_DAYS;

	/** 追加 */
	protected TButton btnAdd;

	/** 削除 */
	protected TButton btnDel;

	// ==========================================================================

	/** 明細テーブル */
	protected TTable tbl;

	/** 回数 */
	protected TNumericField numCOUNT;

	/** DUE DATE */
	protected TPopupCalendar datDUE_DATE;

	/** FROM */
	protected TPopupCalendar datFROM;

	/** TO */
	protected TPopupCalendar datTO;

	/** Days */
	protected TNumericField numDAYS;

	/** HIRERATE */
	protected TNumericField numHIRE_RATE;

	/** HIRE */
	protected TNumericField numHIRE;

	/** ADD COMM */
	protected TNumericField numADD_COMM;

	/** CVE */
	protected TNumericField numCVE;

	/** BROKERAGE */
	protected TNumericField numBROKERAGE;

	/** BBC HIRE */
	protected TNumericField numBBC_HIRE;

	/** SM.FEE */
	protected TNumericField numSM_FEE;

	/** 備考 */
	protected TTextField txtREMARK;

	/** 伝票番号 */
	protected TTextField txtSLIP_NO;

	/**
	 * @param company
	 * @param parent
	 * @param modal
	 */
	public TC0070TCContractReviseDialog(Company company, Frame parent, boolean modal) {
		// The company goes to TDialog unchanged.
		super(company, parent, modal);

		// The title is fixed text, not a message-ID lookup.
		setTitle("REVISE");
	}

	/**
	 * コンポーネントの生成
	 */
	public void initComponents() {

		// ヘッド部
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();

		// =====================================================

		// ボディ部
		pnlBodyTop = new TPanel();
		pnlBodyButtom = new TPanel();

		// =====================================================

		// ボディ 上
		lblORIGIN_FROM_TO = new TLabel();
		// The same argument, 5, is passed to both date ranges and to the FROM/TO table calendars,
		// so all of them are built alike.
		ctrlORIGIN_FROM_TO = new TDateRange(5);
		numORIGIN_DAYS = new TNumericField();
		lblORIGIN_DAYS = new TLabel();

		ctrlORIGIN_HIRE_RATE = new TLabelNumericField();
		ctrlORIGIN_BBC_RATE = new TLabelNumericField();
		ctrlORIGIN_SM_FEE = new TLabelNumericField();

		lblREVISE_FROM_TO = new TLabel();
		ctrlREVISE_FROM_TO = new TDateRange(5);
		numREVISE_DAYS = new TNumericField();
		lblREVISE_DAYS = new TLabel();

		// This button is created here but placed in the top panel, unlike btnSettle and btnClose,
		// which go in the header.
		btnScheduleCreate = new TButton();

		btnAdd = new TButton();
		btnDel = new TButton();

		// ボディ 下
		tbl = new TTable();

	}

	/**
	 * テーブルの初期化
	 * @param cy 通貨
	 * @param daysDec 日数の桁数
	 */
	public void initTable(Currency cy, int daysDec) {

		// The cell editors are created fresh on each call, so calling initTable twice would add a
		// second set of columns to the same tbl.
		numCOUNT = new TNumericField();
		datDUE_DATE = new TPopupCalendar(3);
		datFROM = new TPopupCalendar(5);
		datTO = new TPopupCalendar(5);
		numDAYS = new TNumericField();
		numHIRE_RATE = new TNumericField();
		numHIRE = new TNumericField();
		numADD_COMM = new TNumericField();
		numCVE = new TNumericField();
		numBROKERAGE = new TNumericField();
		numBBC_HIRE = new TNumericField();
		numSM_FEE = new TNumericField();
		txtREMARK = new TTextField();
		txtSLIP_NO = new TTextField();

		// Days and all the money columns take a length limit of 13 with a decimal count: daysDec
		// for days and the currency's decimal point for money. COUNT gets 3 and no decimals.
		numDAYS.setMaxLength(13, daysDec);
		numCOUNT.setMaxLength(3);
		numHIRE_RATE.setMaxLength(13, cy.getDecimalPoint());
		numHIRE.setMaxLength(13, cy.getDecimalPoint());
		numADD_COMM.setMaxLength(13, cy.getDecimalPoint());
		numCVE.setMaxLength(13, cy.getDecimalPoint());
		numBROKERAGE.setMaxLength(13, cy.getDecimalPoint());
		numBBC_HIRE.setMaxLength(13, cy.getDecimalPoint());
		numSM_FEE.setMaxLength(13, cy.getDecimalPoint());

		// The BEAN column goes first with false, which per addColumn's parameter doc means it is
		// not shown.
		addColumn(TccReviseColumns.BEAN, false);
		// The call order sets the column order, so BBC HIRE and SM.FEE appear before ADD COMM even
		// though the fields are declared in another order.
		addColumn(TccReviseColumns.COUNT, numCOUNT); // Nº
		addColumn(TccReviseColumns.DUE_DATE, datDUE_DATE); // DUE DATE
		addColumn(TccReviseColumns.FROM, datFROM); // FROM
		addColumn(TccReviseColumns.TO, datTO); // TO
		addColumn(TccReviseColumns.DAYS, numDAYS); // Days
		addColumn(TccReviseColumns.HIRE_RATE, numHIRE_RATE); // HIRE RATE
		addColumn(TccReviseColumns.HIRE, numHIRE); // HIRE
		addColumn(TccReviseColumns.BBC_HIRE, numBBC_HIRE); // BBC HIRE
		addColumn(TccReviseColumns.SM_FEE, numSM_FEE); // SM.FEE
		addColumn(TccReviseColumns.ADD_COMM, numADD_COMM); // ADD COMM
		addColumn(TccReviseColumns.CVE, numCVE); // CVE
		addColumn(TccReviseColumns.BROKERAGE, numBROKERAGE); // BROKERAGE
		addColumn(TccReviseColumns.REMARK, txtREMARK); // 備考
		addColumn(TccReviseColumns.SLIP_NO, txtSLIP_NO); // 伝票番号

		// Turning sorting off keeps rows in the order the table holds them.
		tbl.setSortOff();
	}

	/**
	 * 画面に合わせて、列追加
	 * 
	 * @param bean 列定義 TccReviseColumns
	 * @param component 表示に使うコンポーネント
	 */
	public void addColumn(final TccReviseColumns bean, final TTableComponent component) {
		// The header text and width come from the column definition; the component is the one
		// shown for that column.
		tbl.addColumn(bean, bean.getName(), bean.getWidth(), component);
	}

	/**
	 * 画面に合わせて、列追加
	 * 
	 * @param bean 列定義 TccReviseColumns
	 * @param isEnabled true:表示する
	 */
	public void addColumn(final TccReviseColumns bean, final boolean isEnabled) {
		// Same as the component overload, but with a show/hide flag instead of a component.
		tbl.addColumn(bean, bean.getName(), bean.getWidth(), isEnabled);
	}

	/**
	 * 画面部品の配置
	 */
	public void allocateComponents() {

		// 画面サイズ
		final int dialogWidth = 1340;
		// Fixed size; the header buttons and the top-panel rows below are placed at absolute pixel
		// positions within it.
		final int dialogHeight = 450;

		setSize(dialogWidth, dialogHeight);

		// 横位置
		int x = 730;

		// 縦位置
		int y = 0;

		// ボタン
		final int ny = 110;

		// 確定
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		// The header buttons are placed at x 730; btnClose then starts 10 px after btnSettle's
		// right edge.
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, 10);
		pnlHeader.add(btnSettle);

		// x位置セット 幅+10
		x = btnSettle.getX() + btnSettle.getWidth() + 10;

		// 戻る
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, ny);
		btnClose.setLocation(x, 10);
		pnlHeader.add(btnClose);

		// ヘッダ
		pnlBodyTop.setLayout(null);
		// A null layout means every child below needs an explicit size and location. Setting max,
		// min and preferred size to height 90 pins the height, while width 0 is left to the
		// HORIZONTAL fill.
		pnlBodyTop.setMaximumSize(new Dimension(0, 90));
		pnlBodyTop.setMinimumSize(new Dimension(0, 90));
		pnlBodyTop.setPreferredSize(new Dimension(0, 90));
		// A fresh constraints object is made so no setting from an earlier add carries over into
		// gc.
		gc = new GridBagConstraints();
		gc.gridy = 0; // 位置Y
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(10, 10, 0, 5);// 上左10、右5
		pnlBody.add(pnlBodyTop, gc);

		// =====================================================

		// ボディ 上
		x = 10;
		// x and y are reset because they still hold the header button positions.
		y = 0;

		final int labelSize1 = 80;
		final int labelSize2 = 40;
		StringBuilder sb;

		// 改訂前 傭船期間 ラベル
		sb = new StringBuilder();
		// The label text is the looked-up word wrapped in angle brackets.
		sb.append("<");
		sb.append(getWord("CTC0063"));
		sb.append(">");
		lblORIGIN_FROM_TO.setLangMessageID(sb.toString());
		lblORIGIN_FROM_TO.setSize(labelSize1, 20);
		lblORIGIN_FROM_TO.setLocation(x, y);
		pnlBodyTop.add(lblORIGIN_FROM_TO);

		// ================================

		// 横位置
		x = lblORIGIN_FROM_TO.getX() + lblORIGIN_FROM_TO.getWidth();

		// 改訂前 傭船期間 FROM TO
		ctrlORIGIN_FROM_TO.setEditable(false);
		// The original range is read-only; the revised range below never gets setEditable(false),
		// so it stays editable.
		ctrlORIGIN_FROM_TO.dateFrom.setLangMessageID(getWord("C01913"));
		ctrlORIGIN_FROM_TO.dateFrom.setLabelSize(labelSize2);
		ctrlORIGIN_FROM_TO.dateTo.setLangMessageID("～ TO");
		ctrlORIGIN_FROM_TO.dateTo.setLabelSize(40);
		ctrlORIGIN_FROM_TO.resize();
		// Each x is the previous control's getX plus getWidth. For example, a label at x 10 that
		// is 80 wide puts this range at 90, and a range 315 wide puts the days field at 405.
		ctrlORIGIN_FROM_TO.setSize(315, 20);
		ctrlORIGIN_FROM_TO.setLocation(x, y);
		pnlBodyTop.add(ctrlORIGIN_FROM_TO);

		// ================================

		// 横位置
		x = ctrlORIGIN_FROM_TO.getX() + ctrlORIGIN_FROM_TO.getWidth();

		// 改訂前 傭船期間日数
		numORIGIN_DAYS.setEditable(false);
		// The days field is followed by a 5 px gap before its unit label.
		numORIGIN_DAYS.setSize(70, 20);
		numORIGIN_DAYS.setLocation(x, y);
		pnlBodyTop.add(numORIGIN_DAYS);

		// ================================

		// 横位置
		x = numORIGIN_DAYS.getX() + numORIGIN_DAYS.getWidth() + 5;

		// 改訂前 傭船期間日数 ラベル
		lblORIGIN_DAYS.setLangMessageID("CTC0082");
		lblORIGIN_DAYS.setSize(50, 20);
		lblORIGIN_DAYS.setLocation(x, y);
		pnlBodyTop.add(lblORIGIN_DAYS);

		// ================================

		// 横位置
		x = lblORIGIN_DAYS.getX() + lblORIGIN_DAYS.getWidth() - 20;

		// 改訂前 BARE
		ctrlORIGIN_HIRE_RATE.setEditable(false);
		ctrlORIGIN_HIRE_RATE.setLangMessageID(getWord("CTC0110"));
		ctrlORIGIN_HIRE_RATE.setLabelSize(labelSize1);
		// Label and field both use labelSize1 (80).
		ctrlORIGIN_HIRE_RATE.setFieldSize(labelSize1);
		ctrlORIGIN_HIRE_RATE.setLocation(x, y);
		pnlBodyTop.add(ctrlORIGIN_HIRE_RATE);

		// ================================

		// 横位置
		x = ctrlORIGIN_HIRE_RATE.getX() + ctrlORIGIN_HIRE_RATE.getWidth() - 15;

		// 改訂前 BBC
		ctrlORIGIN_BBC_RATE.setEditable(false);
		ctrlORIGIN_BBC_RATE.setLangMessageID(getWord("BBC HIRE"));
		ctrlORIGIN_BBC_RATE.setLabelSize(labelSize1);
		ctrlORIGIN_BBC_RATE.setFieldSize(labelSize1);
		ctrlORIGIN_BBC_RATE.setLocation(x, y);
		pnlBodyTop.add(ctrlORIGIN_BBC_RATE);

		// ================================

		// 横位置
		x = ctrlORIGIN_BBC_RATE.getX() + ctrlORIGIN_BBC_RATE.getWidth() - 25;

		// 改訂前 SM FEE
		ctrlORIGIN_SM_FEE.setEditable(false);
		ctrlORIGIN_SM_FEE.setLangMessageID(getWord("SM FEE"));
		ctrlORIGIN_SM_FEE.setLabelSize(labelSize1);
		ctrlORIGIN_SM_FEE.setFieldSize(labelSize1);
		ctrlORIGIN_SM_FEE.setLocation(x, y);
		pnlBodyTop.add(ctrlORIGIN_SM_FEE);

		// ================================================================

		// 横位置
		x = lblORIGIN_FROM_TO.getX();

		// 縦位置
		y = ctrlORIGIN_FROM_TO.getY() + ctrlORIGIN_FROM_TO.getHeight() + 5;

		// 改訂後 傭船期間 ラベル
		sb = new StringBuilder();
		sb.append("<");
		// Unlike the first row, this label uses literal text rather than a getWord lookup.
		sb.append("改訂期間");
		sb.append(">");
		lblREVISE_FROM_TO.setLangMessageID(sb.toString());
		lblREVISE_FROM_TO.setSize(labelSize1, 20);
		lblREVISE_FROM_TO.setLocation(x, y);
		pnlBodyTop.add(lblREVISE_FROM_TO);

		// ================================

		// 横位置
		x = lblREVISE_FROM_TO.getX() + lblREVISE_FROM_TO.getWidth();

		// 改訂後 傭船期間 FROM TO
		ctrlREVISE_FROM_TO.dateFrom.setLangMessageID(getWord("C01913"));
		ctrlREVISE_FROM_TO.dateFrom.setLabelSize(labelSize2);
		ctrlREVISE_FROM_TO.dateTo.setLangMessageID("～ TO");
		ctrlREVISE_FROM_TO.dateTo.setLabelSize(40);
		ctrlREVISE_FROM_TO.resize();
		ctrlREVISE_FROM_TO.setSize(315, 20);
		ctrlREVISE_FROM_TO.setLocation(x, y);
		pnlBodyTop.add(ctrlREVISE_FROM_TO);

		// ================================

		// 横位置
		x = ctrlREVISE_FROM_TO.getX() + ctrlREVISE_FROM_TO.getWidth();

		// 改訂後 傭船期間日数
		numREVISE_DAYS.setEditable(false);
		numREVISE_DAYS.setSize(70, 20);
		numREVISE_DAYS.setLocation(x, y);
		pnlBodyTop.add(numREVISE_DAYS);

		// ================================

		// 横位置
		x = numREVISE_DAYS.getX() + numREVISE_DAYS.getWidth() + 5;

		// 改訂後 傭船期間日数 ラベル
		lblREVISE_DAYS.setLangMessageID("CTC0082");
		lblREVISE_DAYS.setSize(50, 20);
		lblREVISE_DAYS.setLocation(x, y);
		pnlBodyTop.add(lblREVISE_DAYS);

		// ================================

		// 横位置
		x = lblREVISE_DAYS.getX() + lblREVISE_DAYS.getWidth();

		// スケジュール作成
		btnScheduleCreate.setLangMessageID("SCHEDULE CREATE");
		btnScheduleCreate.setShortcutKey(KeyEvent.VK_F2);
		btnScheduleCreate.setSize(30, 160);
		btnScheduleCreate.setLocation(x, y);
		// The schedule button's height sets where the add/delete row starts: its y plus its height
		// plus 10.
		pnlBodyTop.add(btnScheduleCreate);

		// ================================

		// 横位置
		x = 10;

		// 縦位置
		y = btnScheduleCreate.getY() + btnScheduleCreate.getHeight() + 10;

		// 追加
		btnAdd.setSize(25, 60);
		btnAdd.setLangMessageID("C01343");
		btnAdd.setLocation(x, y);
		pnlBodyTop.add(btnAdd);

		// ================================

		// 横位置
		x = btnAdd.getX() + btnAdd.getWidth();

		// 削除
		btnDel.setSize(25, 60);
		btnDel.setLangMessageID("C01381");
		// btnDel starts exactly at btnAdd's right edge, with no gap.
		btnDel.setLocation(x, y);
		pnlBodyTop.add(btnDel);

		// =====================================================

		// ボディ 下
		pnlBodyButtom.setLayout(new GridBagLayout());
		// New constraints again, so the top panel's HORIZONTAL fill and insets are not reused.
		gc = new GridBagConstraints();
		gc.gridy = 1; // 位置Y
		// gridy 1 puts this panel under the top panel. Both weights at 1, with BOTH fill, let it
		// take the space the 90-high top panel leaves.
		gc.weightx = 1; // 幅
		gc.weighty = 1; // 高さ
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 5, 5, 5);// 下左右とも5
		pnlBody.add(pnlBodyButtom, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0; // X軸 0番地
		gc.gridy = 0; // y軸 0番地
		gc.weightx = 1; // 幅
		gc.weighty = 1; // 高さ
		gc.anchor = GridBagConstraints.NORTHWEST; // 北西(左上)
		gc.fill = GridBagConstraints.BOTH; // 縦横いっぱい
		gc.insets = new Insets(0, 0, 0, 0);// 余白なし
		// The table is the only child of this panel, and with zero insets it fills all of it.
		pnlBodyButtom.add(tbl, gc);
	}

	/**
	 * タブ順設定.
	 */
	public void setTabIndex() {

		// Tab numbers start at 1 and rise by one per control: revised range, schedule button, add,
		// delete, table, settle, close. The read-only original fields get no number.
		int i = 1;

		// 上部
		ctrlREVISE_FROM_TO.setTabControlNo(i++);
		btnScheduleCreate.setTabControlNo(i++);

		// テーブル
		btnAdd.setTabControlNo(i++);
		btnDel.setTabControlNo(i++);

		// テーブル
		tbl.setTabControlNo(i++);

		// 下部
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

}
