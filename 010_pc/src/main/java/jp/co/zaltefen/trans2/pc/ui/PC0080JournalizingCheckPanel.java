/*
 * Builds the journalizing check list screen: initComponents creates every control,
 * allocateComponents places them at fixed pixel positions, and setTabIndex numbers their focus
 * order. allocateComponents and setTabIndex use the fields that initComponents creates, so it must
 * run first. The controls are public fields, including the date ranges, book and currency
 * selectors, buttons, and the three-column table with its data source, so the code that drives the
 * screen can reach them directly.
 */
package jp.co.zaltefen.trans2.pc.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 仕訳起票チェックリスト
 */
public class PC0080JournalizingCheckPanel extends TMainPanel {

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 入力日付範囲エリア */
	public TDateRange ctrlInputDateRange;

	/** 伝票日付範囲エリア */
	public TDateRange ctrlSlipDateRange;

	/** 明細エリア */
	public TPanel pnlDetail;

	/** 単位エリア */
	public TPanel pnlOutputUnit;

	/** ボタンエリア */
	public TPanel pnlButton;

	/** 区切線 */
	public JSeparator sprButton;

	/** スプレットシート */
	public TTable ssJournal;

	/** データソース */
	public JCVectorDataSource ds;

	/** 帳簿選択 */
	public TBookSelector ctrlBookSelector;

	/** 通貨 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * 画面を構成します。
	 * 
	 */
	public void initComponents() {

		// パネル
		pnlOutputUnit = new TPanel();
		// The output unit panel will hold two date ranges: input date and slip date.
		ctrlInputDateRange = new TDateRange();
		ctrlSlipDateRange = new TDateRange();
		pnlDetail = new TPanel();

		// スプレッドシート
		ssJournal = new TTable();

		// パネル
		pnlButton = new TPanel();
		// ボタン
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		sprButton = new JSeparator();

		ds = new JCVectorDataSource();

		// The currency selector is created first because the book selector takes it in its
		// constructor.
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

	}

	/**
	 * 画面をアロケートします。
	 * 
	 */
	public void allocateComponents() {

		// Header buttons are placed left to right from x = 30; each next x is the previous x plus
		// that button's width plus a 5-pixel gap.
		int x = 30;
		int y = 0;

		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		x = x + btnPreview.getWidth() + 5;

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// The body uses absolute positioning at a fixed 800 x 600, so every child below needs an
		// explicit location and size.
		pnlBody.setLayout(null);
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));

		pnlOutputUnit.setLayout(null);
		pnlOutputUnit.setSize(332, 80);
		pnlOutputUnit.setLocation(160, 30);
		pnlOutputUnit.setBorder(TBorderFactory.createTitledBorder(getWord("C01267")));// 単位
		pnlBody.add(pnlOutputUnit);

		// 入力日付
		ctrlInputDateRange.setLabelFrom("C00677", 75);
		ctrlInputDateRange.setLocation(20, 20);
		pnlOutputUnit.add(ctrlInputDateRange);

		// 伝票日付
		ctrlSlipDateRange.setLabelFrom("C00599", 75);// 伝票日付
		// The slip date range goes 5 pixels below the bottom edge of the input date range.
		y = ctrlInputDateRange.getY() + ctrlInputDateRange.getHeight() + 5;
		ctrlSlipDateRange.setLocation(20, y);
		pnlOutputUnit.add(ctrlSlipDateRange);

		// The book selector sits 5 pixels right of the unit panel and is top-aligned with it: 160
		// + 332 + 5 = 497, y = 30.
		x = pnlOutputUnit.getX() + pnlOutputUnit.getWidth() + 5;
		y = pnlOutputUnit.getY();
		ctrlBookSelector.setLocation(x, y);
		pnlBody.add(ctrlBookSelector);

		x = ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10;
		y = ctrlBookSelector.getY();
		ctrlBookCurrencySelector.setLocation(x, y);
		pnlBody.add(ctrlBookCurrencySelector);

		pnlDetail.setLayout(null);
		x = 160;
		// The detail panel starts 5 pixels below the unit panel, at y = 30 + 80 + 5 = 115. It is
		// 445 high, so its bottom is at y = 560, inside the 600-pixel body.
		y = pnlOutputUnit.getY() + pnlOutputUnit.getHeight() + 5;
		pnlDetail.setSize(530, 445);
		pnlDetail.setLocation(x, y);
		pnlBody.add(pnlDetail);

		// スプレッドシート
		ssJournal.setSize(530, 445);
		ssJournal.setLocation(0, 0);
		pnlDetail.add(ssJournal);

		// Table setup runs last, because it binds ds, which initComponents must already have
		// created.
		initSpreadSheet();

	}

	/**
	 * タブ順を設定します。
	 * 
	 */
	public void setTabIndex() {

		// Focus numbers count up from 1 in this call order: both date ranges, book, currency,
		// table, then the two buttons.
		int i = 1;

		ctrlInputDateRange.setTabControlNo(i++);
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlBookSelector.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);
		ssJournal.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

	/**
	 * スプレッドシートの設定
	 */
	protected void initSpreadSheet() {

		// The blank first header, 3 widths and 3 data-source columns must stay the same length;
		// widths are given per column in order.
		String[] columnLabelMessageIDs = new String[] { "", "C10054", "C10055" };
		int[] columnWidths = new int[] { 3, 12, 20 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		ds.setNumColumns(3);
		// The table starts empty with zero rows.
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}

	/**
	 * @return ds
	 */
	public JCVectorDataSource getDs() {
		return ds;
	}

	/**
	 * @param ds 設定する ds
	 */
	public void setDs(JCVectorDataSource ds) {
		// Only the field changes here; ssJournal is given a data source only in initSpreadSheet.
		this.ds = ds;
	}

	/**
	 * @return ssJournal
	 */
	public TTable getSsJournal() {
		return ssJournal;
	}

	/**
	 * @param ssJournal 設定する ssJournal
	 */
	public void setSsJournal(TTable ssJournal) {
		this.ssJournal = ssJournal;
	}

}
