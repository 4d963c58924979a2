/*
 * Declares the widgets and layout of a screen with six header buttons, a header strip holding a
 * fiscal-month calendar, a slip state selector and a checkbox, and two stacked tables for import
 * rows and errors. initComponents, setTabIndex and allocateComponents override TMainPanel hooks.
 * allocateComponents reads the sizes of objects created in initComponents, so creation has to come
 * first. Table columns are keyed by the SC_IN and SC_ERR enums, and each table's last BEAN column
 * is added with width -1.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * The Class PC0300OtherSystemDataPanel.<br>
 * 他システムデータ画面 画面項目定義
 */
public class PC0300OtherSystemDataPanel extends TMainPanel {

	/** インポートボタン */
	public TButton btnImportCsv;

	/** エクスポートボタン */
	public TButton btnExportCsv;

	/** 残高インポートボタン */
	public TButton btnImportBalance;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** 実行ボタン */
	public TButton btnExecute;

	/** エクセルボタン */
	public TImageButton btnExcel;

	/** 状態 */
	public TSlipStateSelector slipStateSelector;

	/** 計上年月 */
	public TLabelPopupCalendar dtFiscalyear;

	/** キャッシュフローを削除する */
	public TCheckBox chkCashFlowDelete;

	/** TABLE(IMPORT CSV) */
	public TTable tblImportList;

	/** カラム(IMPORT CSV) */
	public enum SC_IN {
		/** CHECK */
		CHECK,
		/** 会社 */
		COMPANY,
		/** 計上年月 */
		FISCAL_YEAR,
		/** 計上日 */
		ACCEPT_DATE,
		/** 件数 */
		COUNT,
		/** 対象データ */
		BEAN
	}

	/** TABLE(ERR LIST) */
	public TTable tblErrList;

	/** カラム(ERR LIST) */
	public enum SC_ERR {
		/** 会社 */
		COMPANY,
		/** 計上日 */
		ACCEPT_DATE,
		/** 伝票番号 */
		SLIP_NO,
		/** 明細番号 */
		SEQ_NO,
		/** エラー詳細 */
		ERR,
		/** 対象データ */
		BEAN
	}

	/**
	 * コンポーネントを生成する
	 */
	@Override
	public void initComponents() {
		// ボタンを作る
		this.btnImportCsv = new TButton();
		this.btnExportCsv = new TButton();
		this.btnImportBalance = new TButton();
		// Delete and Excel are image buttons built from icon types, while the other four are plain
		// TButtons.
		this.btnDelete = new TImageButton(IconType.DELETE);
		this.btnExecute = new TButton();
		this.btnExcel = new TImageButton(IconType.EXCEL);

		// コンポエントを作る
		this.slipStateSelector = new TSlipStateSelector();
		this.dtFiscalyear = new TLabelPopupCalendar();
		this.chkCashFlowDelete = new TCheckBox();

		// 表ロジックを作る
		// (IMPORT CSV)
		this.tblImportList = new TTable();
		// チェック
		this.tblImportList.addColumn(SC_IN.CHECK, "C00347", 40, TCheckBox.class);
		// 会社
		this.tblImportList.addColumn(SC_IN.COMPANY, "C00053", 250);
		// 計上年月
		this.tblImportList.addColumn(SC_IN.FISCAL_YEAR, "C01940", 80, SwingConstants.CENTER);
		// 計上日
		this.tblImportList.addColumn(SC_IN.ACCEPT_DATE, "C00019", 80, SwingConstants.CENTER);
		// 件数
		this.tblImportList.addColumn(SC_IN.COUNT, "C00156", 120, SwingConstants.RIGHT);
		// 対象データ
		this.tblImportList.addColumn(SC_IN.BEAN, "", -1);
		// (ERR LIST)
		this.tblErrList = new TTable();
		// 会社
		this.tblErrList.addColumn(SC_ERR.COMPANY, "C00053", 250);
		// 計上日
		this.tblErrList.addColumn(SC_ERR.ACCEPT_DATE, "C00019", 80, SwingConstants.CENTER);
		// 伝票番号
		this.tblErrList.addColumn(SC_ERR.SLIP_NO, "C00605", 120);
		// 明細番号
		this.tblErrList.addColumn(SC_ERR.SEQ_NO, "C02459", 120);
		// エラー詳細
		this.tblErrList.addColumn(SC_ERR.ERR, "C01589", 350);
		// 対象データ
		this.tblErrList.addColumn(SC_ERR.BEAN, "", -1);
	}

	/**
	 * タブ順を設定する
	 */
	@Override
	public void setTabIndex() {
		// Tab numbers start at 1 and rise by one: inputs first, then the two tables, then the
		// buttons, ending at 10 for btnExcel. btnExportCsv gets no number here.
		int i = 1;
		this.dtFiscalyear.setTabControlNo(i++);
		this.slipStateSelector.setTabControlNo(i++);
		this.chkCashFlowDelete.setTabControlNo(i++);
		this.tblImportList.setTabControlNo(i++);
		this.tblErrList.setTabControlNo(i++);
		this.btnImportCsv.setTabControlNo(i++);
		this.btnImportBalance.setTabControlNo(i++);
		this.btnDelete.setTabControlNo(i++);
		this.btnExecute.setTabControlNo(i++);
		this.btnExcel.setTabControlNo(i++);
	}

	/**
	 * 画面にコンポーネントを配置する
	 */
	@Override
	public void allocateComponents() {

		// The buttons sit in one row at y 10, starting at x 30. Each next x is the previous x plus
		// the width getWidth reports, plus a 5-pixel gap, so if getWidth returns 120 the second
		// button lands at 155.
		int x, y;
		int w, h;

		// ボタン
		x = 30;
		y = 10;
		h = 25;
		w = 120;

		// インポートボタンをセットする
		this.btnImportCsv.setLangMessageID("C10541");
		this.btnImportCsv.setShortcutKey(KeyEvent.VK_F1);
		// setSize receives h then w, here 25 and 120. The same order is used for every button.
		this.btnImportCsv.setSize(h, w);
		this.btnImportCsv.setMargin(new Insets(0, 0, 0, 0));
		this.btnImportCsv.setLocation(x, y);
		pnlHeader.add(this.btnImportCsv);

		x = x + this.btnImportCsv.getWidth() + 5;
		// エクスポートボタンをセットする
		this.btnExportCsv.setLangMessageID("C10545");
		this.btnExportCsv.setShortcutKey(KeyEvent.VK_F2);
		this.btnExportCsv.setSize(h, w);
		this.btnExportCsv.setMargin(new Insets(0, 0, 0, 0));
		this.btnExportCsv.setLocation(x, y);
		pnlHeader.add(this.btnExportCsv);

		x = x + this.btnExportCsv.getWidth() + 5;
		// 残高インポートボタンをセットする
		this.btnImportBalance.setLangMessageID("C10542");
		this.btnImportBalance.setShortcutKey(KeyEvent.VK_F3);
		this.btnImportBalance.setSize(h, w);
		this.btnImportBalance.setMargin(new Insets(0, 0, 0, 0));
		this.btnImportBalance.setLocation(x, y);
		pnlHeader.add(this.btnImportBalance);

		x = x + this.btnImportBalance.getWidth() + 5;
		// 削除ボタンをセットする
		this.btnDelete.setLangMessageID("C01544");
		this.btnDelete.setShortcutKey(KeyEvent.VK_F4);
		this.btnDelete.setSize(h, w);
		this.btnDelete.setMargin(new Insets(0, 0, 0, 0));
		this.btnDelete.setLocation(x, y);

		pnlHeader.add(this.btnDelete);

		x = x + this.btnDelete.getWidth() + 5;
		// 実行ボタンをセットする
		this.btnExecute.setLangMessageID("C00218");
		this.btnExecute.setShortcutKey(KeyEvent.VK_F8);
		this.btnExecute.setSize(h, w);
		this.btnExecute.setMargin(new Insets(0, 0, 0, 0));
		this.btnExecute.setLocation(x, y);
		pnlHeader.add(this.btnExecute);

		x = x + this.btnExecute.getWidth() + 5;
		// エクセルボタン
		this.btnExcel.setLangMessageID("C01545");
		this.btnExcel.setShortcutKey(KeyEvent.VK_F9);
		// The Excel button is given 130 where the others get w.
		this.btnExcel.setSize(h, 130);
		this.btnExcel.setMargin(new Insets(0, 0, 0, 0));
		this.btnExcel.setLocation(x, y);
		pnlHeader.add(this.btnExcel);

		// コンポエント
		// 本体ヘッダ
		TPanel pnlBodyHdr = new TPanel();
		// The null layout means every child of this strip is placed by setLocation. Its maximum,
		// minimum and preferred heights are all set to the selector height plus 10, so GridBag
		// keeps the strip at that height.
		pnlBodyHdr.setLayout(null);
		// バネルの高さ
		pnlBodyHdr
			.setMaximumSize(new Dimension(800, this.slipStateSelector.getHeight() + 10));
		pnlBodyHdr
			.setMinimumSize(new Dimension(800, this.slipStateSelector.getHeight() + 10));
		pnlBodyHdr
			.setPreferredSize(new Dimension(800, this.slipStateSelector.getHeight() + 10));

		// gc is an inherited field that is reassigned for each add. The header strip takes grid
		// row 0 and stretches only horizontally.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyHdr, gc);

		// 本体
		int x_body = 30;
		int y_body = 10;

		// 計上年月
		TTitlePanel pnlFiscalyear = new TTitlePanel();
		pnlFiscalyear.setLangMessageID("C10304");
		// The title panel is as tall as the state selector, and the calendar inside it sits at
		// offset (10, 17).
		pnlFiscalyear.setSize(120, this.slipStateSelector.getHeight());
		pnlFiscalyear.setLocation(x_body, y_body);

		// 計上年月をセットする
		this.dtFiscalyear.setLabelSize(50);
		this.dtFiscalyear.setLangMessageID("C10305");
		this.dtFiscalyear.setAllowableBlank(false);
		this.dtFiscalyear.setCalendarType(1);
		this.dtFiscalyear.setLocation(10, 17);

		pnlFiscalyear.add(this.dtFiscalyear);
		pnlBodyHdr.add(pnlFiscalyear);

		// 状態
		this.slipStateSelector.setLocation(pnlFiscalyear.getWidth() + pnlFiscalyear.getX() + 15,y_body);
		pnlBodyHdr.add(this.slipStateSelector);

		// キャッシュフロー削除
		this.chkCashFlowDelete.setSize(250, 20);
		this.chkCashFlowDelete.setLocation(this.slipStateSelector.getX() + this.slipStateSelector.getWidth() + 15, y_body);
		this.chkCashFlowDelete.setLangMessageID("C11350");
		pnlBodyHdr.add(this.chkCashFlowDelete);

		// The import table takes grid row 1 and the error table row 2. Both have weight 1 in each
		// direction, so they share spare space equally. Only the error table has a 10-pixel bottom
		// inset.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(10, 30, 0, 10);
		pnlBody.add(this.tblImportList, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(10, 30, 10, 10);
		pnlBody.add(this.tblErrList, gc);
	}
}
