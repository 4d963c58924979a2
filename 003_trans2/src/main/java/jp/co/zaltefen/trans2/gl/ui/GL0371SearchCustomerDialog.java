/*
 * Builds a 740 by 600 customer search dialog with search (F2), settle (F8) and close (F12) header
 * buttons, a customer table with a leading check-box column, and a fixed-height footer of
 * conditions. The footer holds a titled condition panel with date, currency and customer inputs,
 * plus a second currency reference, ctrlCurrency, placed beside that panel. Table columns are
 * keyed by the SC enum; compared with the GL0370 dialog, CHECK_BOX comes first, so each later
 * column's position is one higher. initComponents creates every field and allocateComponents
 * places them, so placement depends on creation having run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 決算相殺伝票作成(全通貨) 得意先検索画面
 */
public class GL0371SearchCustomerDialog extends TDialog {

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

	/** 得意先コード */
	public TCustomerReference ctrlRefCustomer;

	/** 通貨コード */
	public TCurrencyReference ctrlCurrency;

	/** 得意先テーブル用enum */
	protected enum SC {

		/** チェック */
		CHECK_BOX,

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
	public GL0371SearchCustomerDialog(Company company, Frame parent, boolean mordal) {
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

		// The first column shows a TCheckBox in each row, 30 pixels wide, with no header text.
		tbl.addColumn(SC.CHECK_BOX, "", 30, TCheckBox.class);
		tbl.addColumn(SC.CUSTOMER_CODE, getWord("C00786"), 100);// 得意先コード
		tbl.addColumn(SC.CUSTOMER_NAME, getWord("C00408"), 183); // 得意先名称
		tbl.addColumn(SC.COUNT, getWord("C00156"), 60, SwingConstants.RIGHT); // 件数
		tbl.addColumn(SC.CUR_CODE, getWord("C00371"), 50, SwingConstants.CENTER);// 通貨コード
		tbl.addColumn(SC.DEBIT_AMOUNT, getWord("C02673"), 120, SwingConstants.RIGHT); // 借方金額
		tbl.addColumn(SC.CREDIT_AMOUNT, getWord("C02674"), 120, SwingConstants.RIGHT); // 貸方金額
		// BEAN is added last with an empty header and width argument -1, and the settle button is
		// handed to the table's selection-change hook.
		tbl.addColumn(SC.BEAN, "", -1);
		tbl.addSpreadSheetSelectChange(btnSettle);

		ctrlClosedDate = new TLabelPopupCalendar();

		ctrlRefCurrency = new TCurrencyReference();

		ctrlRefCustomer = new TCustomerReference();

		ctrlCurrency = new TCurrencyReference();

	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#allocateComponents()
	 */
	@Override
	public void allocateComponents() {

		// ウィンドウ
		this.setSize(740, 600);
		this.setTitle(getWord("C02672")); // 得意先検索

		// ヘッダ
		int x;
		int y;

		// 検索ボタン
		x = this.getWidth() - 365 - 10;
		// The header starts 375 pixels in from the right edge; with a width of 740 the search
		// button begins at x 365, and each following button starts 5 pixels past the previous
		// one's right edge.
		y = 10;

		btnSearch.setLangMessageID("C10536");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 125);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);
		x = x + btnSearch.getWidth() + 5;

		// 決定ボタン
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

		// ***********************
		// ボディ
		// ***********************

		// 明細テーブル
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		// The table fills cell (0,0) with weight 1 both ways, so on resize it absorbs all extra
		// height above the fixed footer.
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.0d;
		gc.weighty = 1.0d; // 拡張設定
		gc.insets = new Insets(5, 10, 5, 10);
		pnlBody.add(tbl, gc);

		// フッタ
		TPanel pnlUnder = new TPanel();
		pnlUnder.setLayout(null);
		// The footer's minimum and preferred height are both 110 with width 0; the HORIZONTAL fill
		// below stretches it across the body's width.
		pnlUnder.setMinimumSize(new Dimension(0, 110));
		pnlUnder.setPreferredSize(new Dimension(0, 110));

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlUnder, gc);

		// 条件パネル
		TPanel pnlSearchCondition = new TPanel();
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		// 条件
		pnlSearchCondition.setSize(400, 100);
		// With a null layout, each child needs an explicit location; the 400 by 100 condition
		// panel sits at x 10, so it ends at x 410.
		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setLocation(10, 0);

		pnlUnder.add(pnlSearchCondition);

		ctrlClosedDate.setLangMessageID("C01202");// 帳票出力対象日
		ctrlClosedDate.setLabelSize(90);
		// Date, currency and customer rows step 25 pixels down, at y 15, 40 and 65, inside the
		// 100-pixel condition panel.
		ctrlClosedDate.setLocation(5, 15);
		ctrlClosedDate.setPanelSize();
		pnlSearchCondition.add(ctrlClosedDate);

		ctrlRefCurrency.setLocation(20, 40);
		// Only the currency code part stays visible; resize is called after the name is hidden.
		ctrlRefCurrency.name.setVisible(false);
		ctrlRefCurrency.resize();
		pnlSearchCondition.add(ctrlRefCurrency);

		ctrlRefCustomer.setLocation(20, 65);
		pnlSearchCondition.add(ctrlRefCustomer);

		ctrlCurrency.btn.setLangMessageID("C04274");
		// ctrlCurrency goes in the footer at x 420, 10 pixels right of the condition panel's edge,
		// with its button label replaced and its name part hidden.
		ctrlCurrency.setLocation(420, 10);
		ctrlCurrency.name.setVisible(false);
		ctrlCurrency.resize();
		pnlUnder.add(ctrlCurrency);

	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#setTabIndex()
	 */
	@Override
	public void setTabIndex() {
		int i = 1;

		// Pre-increment makes numbering start at 2, so the header buttons end with numbers 7, 8
		// and 9.
		ctrlClosedDate.setTabControlNo(++i);
		ctrlCurrency.setTabControlNo(++i);
		ctrlRefCurrency.setTabControlNo(++i);
		ctrlRefCustomer.setTabControlNo(++i);
		ctrlCurrency.setTabControlNo(++i);
		btnSearch.setTabControlNo(++i);
		btnSettle.setTabControlNo(++i);
		btnClose.setTabControlNo(++i);

	}
}
