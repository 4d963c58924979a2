/*
 * Builds a 710 by 360 customer search dialog: a header with search (F2), settle (F8) and close
 * (F12) buttons; a customer table that takes the free space; and, below it, a date and currency
 * condition block and a customer block with two radio buttons. Columns are keyed by the SC enum,
 * whose last constant BEAN is a column with an empty header. initComponents creates every field
 * and allocateComponents places them, reading sizes such as getWidth that only exist once the
 * components have been made. The search and selection logic is not in this class; it only exposes
 * its controls as public fields.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 決算相殺伝票作成 得意先検索画面
 */
public class GL0370SearchCustomerDialog extends TDialog {

	/** 検索ボタン */
	public TButton btnSearch;

	/** 決定ボタン */
	public TButton btnSettle;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 得意先テーブル */
	public TTable tbl;

	/** 帳票出力対象日ポップアップカレンダー */
	public TLabelPopupCalendar ctrlClosedDate;

	/** 通貨コード */
	public TCurrencyReference ctrlRefCurrency;

	/** 合計得意先ラジオボタン */
	public TRadioButton rdoSumCustomer;

	/** 個別得意先ラジオボタン */
	public TRadioButton rdoinDividualCustomer;

	/** 得意先コード */
	public TCustomerReference ctrlRefCustomer;

	/** 得意先テーブル用enum */
	protected enum SC {

		/** 得意先コード */
		CUSTOMER_CODE,

		/** 得意先名称 */
		CUSTOMER_NAME,

		/** 件数 */
		COUNT,

		/** 通貨 */
		CUR_CODE,

		/** 借方金額 */
		DEBIT_AMOUNT,

		/** 貸方金額 */
		CREDIT_AMOUNT,

		/** データ保持 */
		BEAN;

	}

	/**
	 * コンストラクタ
	 * @param company
	 * @param parent
	 * @param mordal
	 */
	public GL0370SearchCustomerDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#initComponents()
	 */
	@Override
	public void initComponents() {
		// インスタンス生成
		btnSearch = new TButton();

		btnSettle = new TButton();

		btnClose = new TButton();

		tbl = new TTable();
		// Columns are added in SC order with fixed widths in pixels; count and the two amounts are
		// right-aligned and the currency code is centred.
		tbl.addColumn(SC.CUSTOMER_CODE, getWord("C00786"), 100);// 得意先コード
		tbl.addColumn(SC.CUSTOMER_NAME, getWord("C00408"), 183); // 得意先名称
		tbl.addColumn(SC.COUNT, getWord("C00156"), 60, SwingConstants.RIGHT); // 件数
		tbl.addColumn(SC.CUR_CODE, getWord("C00371"), 50, SwingConstants.CENTER);// 通貨コード
		tbl.addColumn(SC.DEBIT_AMOUNT, getWord("C02673"), 120, SwingConstants.RIGHT); // 借方金額
		tbl.addColumn(SC.CREDIT_AMOUNT, getWord("C02674"), 120, SwingConstants.RIGHT); // 貸方金額
		// BEAN is added last with an empty header and a width argument of -1.
		tbl.addColumn(SC.BEAN, "", -1);
		// The settle button is handed to the table's selection-change hook, tying it to row
		// selection.
		tbl.addSpreadSheetSelectChange(btnSettle);

		ctrlClosedDate = new TLabelPopupCalendar();

		ctrlRefCurrency = new TCurrencyReference();

		rdoSumCustomer = new TRadioButton();

		rdoinDividualCustomer = new TRadioButton();

		ctrlRefCustomer = new TCustomerReference();

	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#allocateComponents()
	 */
	@Override
	public void allocateComponents() {

		// ウィンドウ
		this.setSize(710, 360);
		this.setTitle(getWord("C02672")); // 得意先検索

		// ヘッダ
		int x = this.getWidth() - 365 - 10;
		// The header row starts 375 pixels in from the dialog's right edge; with a width of 710
		// the search button starts at x 335, and each following button starts 5 pixels past the
		// previous one's right edge.
		int y = 10;
		btnSearch.setLangMessageID("C10536");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 125);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);
		x = x + btnSearch.getWidth() + 5;

		btnSettle.setLangMessageID("C00324");// 決定ボタン
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);
		x = x + btnSettle.getWidth() + 5;

		// 閉じるボタン
		btnClose.setLangMessageID("C00405");// 閉じる
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, y);
		pnlHeader.add(btnClose);

		// ボディ
		gc = new GridBagConstraints();
		// The table sits at grid cell (0,0), spans both columns of the row below and has weight 1
		// both ways, so it takes all extra space. The constraints only work if pnlBody uses a
		// GridBagLayout, which this method does not set.
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.0d;
		gc.weighty = 1.0d;
		gc.insets = new Insets(5, 10, 5, 10);
		pnlBody.add(tbl, gc);

		TPanel pnlSearch = new TPanel();
		// With a null layout, each child is placed by setLocation, and the panel's own size must
		// be set by hand for the grid to size it.
		pnlSearch.setLayout(null);
		// 検索条件
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		// The condition panel takes cell (0,1) under the table with default anchor and no insets.
		pnlBody.add(pnlSearch, gc);
		x = 10;
		y = 5;

		ctrlClosedDate.setLangMessageID("C01202");// 帳票出力対象日
		ctrlClosedDate.setLabelSize(80);
		ctrlClosedDate.setLocation(x, y);
		ctrlClosedDate.setPanelSize();
		pnlSearch.add(ctrlClosedDate);
		// The currency field goes directly below the date control, one control height lower.
		y = y + ctrlClosedDate.getHeight();

		ctrlRefCurrency.setLocation(x, y);
		// Only the code part of the currency reference stays visible; resize is called after the
		// name is hidden.
		ctrlRefCurrency.name.setVisible(false);
		ctrlRefCurrency.resize();
		pnlSearch.add(ctrlRefCurrency);

		// Minimum, maximum and preferred are all set to the date control's width plus 20 by 55,
		// pinning the panel's size in the grid.
		pnlSearch.setMaximumSize(new Dimension(ctrlClosedDate.getWidth() + 20, 55));
		pnlSearch.setMinimumSize(new Dimension(ctrlClosedDate.getWidth() + 20, 55));
		pnlSearch.setPreferredSize(new Dimension(ctrlClosedDate.getWidth() + 20, 55));

		TPanel pnlCustomer = new TPanel();
		pnlCustomer.setLayout(null);

		pnlCustomer.setBorder(TBorderFactory.createTitledBorder(getWord("C00408"))); // 得意先

		// This reads ctrlRefCustomer's width before it is placed, so the reference must already
		// have a width from construction; the panel height is fixed at 75.
		pnlCustomer.setMaximumSize(new Dimension(ctrlRefCustomer.getWidth() + 25, 75));
		pnlCustomer.setMinimumSize(new Dimension(ctrlRefCustomer.getWidth() + 25, 75));
		pnlCustomer.setPreferredSize(new Dimension(ctrlRefCustomer.getWidth() + 25, 75));

		// 得意先
		gc = new GridBagConstraints();
		// The customer block takes cell (1,1), to the right of the condition block, anchored west
		// with 5 pixels below and 7 to the right.
		gc.gridx = 1;
		gc.gridy = 1;
		gc.insets = new Insets(0, 0, 5, 7);
		gc.anchor = GridBagConstraints.WEST;

		pnlBody.add(pnlCustomer, gc);

		// The ButtonGroup makes the two radio buttons mutually exclusive, and the
		// individual-customer button starts selected.
		ButtonGroup btnGrp = new ButtonGroup();
		x = 10;
		y = 20;
		rdoinDividualCustomer.setSelected(true);
		rdoinDividualCustomer.setText(getWord("C01067")); // 個別得意先
		TGuiUtil.setComponentSize(rdoinDividualCustomer, new Dimension(90, 20));
		rdoinDividualCustomer.setLocation(x, y);
		btnGrp.add(rdoinDividualCustomer);
		pnlCustomer.add(rdoinDividualCustomer);

		// The sum button starts right after the individual one; at a width of 90 it sits at x 100
		// on the same row.
		x = 10 + rdoinDividualCustomer.getWidth();

		rdoSumCustomer.setText(getWord("C01149")); // 合計得意先
		TGuiUtil.setComponentSize(rdoSumCustomer, new Dimension(90, 20));
		rdoSumCustomer.setLocation(x, y);
		btnGrp.add(rdoSumCustomer);
		pnlCustomer.add(rdoSumCustomer);

		x = 10;
		// The customer reference goes one radio height plus 5 lower; with a height of 20 that is y
		// 45 inside the 75-pixel panel.
		y = y + rdoinDividualCustomer.getHeight() + 5;
		ctrlRefCustomer.setLocation(x, y);
		pnlCustomer.add(ctrlRefCustomer);

	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#setTabIndex()
	 */
	@Override
	public void setTabIndex() {
		int i = 1;

		// Pre-increment makes numbering start at 2: date 2, currency 3, sum radio 4, individual
		// radio 5, customer 6, then search, settle and close 7 to 9.
		ctrlClosedDate.setTabControlNo(++i);
		ctrlRefCurrency.setTabControlNo(++i);
		rdoSumCustomer.setTabControlNo(++i);
		rdoinDividualCustomer.setTabControlNo(++i);
		ctrlRefCustomer.setTabControlNo(++i);
		btnSearch.setTabControlNo(++i);
		btnSettle.setTabControlNo(++i);
		btnClose.setTabControlNo(++i);

	}
}
