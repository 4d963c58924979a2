/*
 * Builds the search screen for amortized-cost adjustment: a header with search, adjust and cancel
 * buttons, a fixed-height search condition area (adjustment date and securities range), and a
 * results table below it. initComponents creates the components and defines the table columns
 * against the SC keys, and allocateComponents places them; it reads those fields, so
 * initComponents must run first. The body uses GridBag rows, row 0 for the conditions and row 1
 * for the table, which takes all spare space.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 有価償却原価入力
 */
public class VS0030InputAmortizingCostPanel extends TMainPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = -6170021596968496269L;

	/**
	 * スプレッドシート列
	 */
	public static enum SC {

		/**
		 * 証券ID
		 */
		code,

		/**
		 * 銘柄
		 */
		name,

		/**
		 * 証券種類コード
		 */
		categCode,

		/**
		 * 証券種類名称
		 */
		categName,

		/**
		 * 取引区分
		 */
		tradeDivision,

		/**
		 * 処理日
		 */
		tradeDate,

		/**
		 * entity
		 */
		entity
	}

	/** ボタン */
	protected TImageButton btnSearch;

	/** ボタン */
	protected TImageButton btnAmortise;

	/** ボタン */
	protected TImageButton btnDelete;

	/** 調整日 */
	protected TLabelPopupCalendar amortizingDateField;

	/** 有価証券番号 */
	protected TValuableSecuritiesReferenceRange vsRange;

	/** 表 */
	protected TTable tbl;

	/**
	 * コンポーネント生成
	 */
	@Override
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnAmortise = new TImageButton(IconType.EDIT);
		btnDelete = new TImageButton(IconType.DELETE);

		amortizingDateField = new TLabelPopupCalendar();

		vsRange = new TValuableSecuritiesReferenceRange();

		tbl = new TTable();

		tbl.addColumn(SC.code, "証券ID", 100);
		tbl.addColumn(SC.name, "銘柄", 200);
		tbl.addColumn(SC.categCode, "証券種類コード", 100);
		tbl.addColumn(SC.categName, "証券種類名称", 100);
		tbl.addColumn(SC.tradeDivision, "取引区分", 150);
		tbl.addColumn(SC.tradeDate, "処理日", 150, SwingConstants.CENTER);
		// The entity column has an empty header and is the only one added with width -1 and a
		// false flag.
		tbl.addColumn(SC.entity, "", -1, false);
	}

	/**
	 * パレットに配置
	 */
	@Override
	public void allocateComponents() {

		int x = 30;

		btnSearch.setLangMessageID("検索");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x = x + btnSearch.getWidth() + 5;

		btnAmortise.setLangMessageID("償却原価調整");
		btnAmortise.setShortcutKey(KeyEvent.VK_F3);
		btnAmortise.setSize(25, 130);
		btnAmortise.setLocation(x, 10);
		pnlHeader.add(btnAmortise);

		// Links the adjust button to the table's selection changes, so its behavior follows the
		// selected row rather than a fixed state.
		tbl.addSpreadSheetSelectChange(btnAmortise);

		x = x + btnAmortise.getWidth() + 5;

		btnDelete.setLangMessageID("取消");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		{
			TPanel pnlBodyTop = new TPanel();
			pnlBodyTop.setLayout(null);
			// Both the minimum and preferred heights are fixed at 110, so the condition area does
			// not grow, while the 0 width plus HORIZONTAL fill lets GridBag stretch it across the
			// body.
			pnlBodyTop.setMinimumSize(new Dimension(0, 110));
			pnlBodyTop.setPreferredSize(new Dimension(0, 110));

			gc = new GridBagConstraints();
			gc.fill = GridBagConstraints.HORIZONTAL;
			pnlBody.add(pnlBodyTop, gc);

			TPanel pnlSearchCondition = new TPanel();
			pnlSearchCondition.setLayout(null);
			pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder("検索条件"));
			pnlSearchCondition.setLocation(30, 10);
			// Placed at y 10 with height 100, the titled box ends exactly at 110, the height of
			// pnlBodyTop; growing it past that would clip it.
			pnlSearchCondition.setSize(700, 100);
			pnlBodyTop.add(pnlSearchCondition);

			int y = 20;

			amortizingDateField.setLabelSize(75);
			amortizingDateField.setLocation(20, y);
			amortizingDateField.setLangMessageID("調整日");
			// The adjustment date is set to not allow blank, which makes it a required search
			// condition.
			amortizingDateField.setAllowableBlank(false);
			pnlSearchCondition.add(amortizingDateField);

			y += amortizingDateField.getHeight() + 5;

			vsRange.setLocation(20, y);
			pnlSearchCondition.add(vsRange);
		}

		// A new constraints object is needed because gc was set up for row 0; the table goes in
		// row 1 with weights of 1, and the 30-pixel side insets match the condition box's x of 30.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBody.add(tbl, gc);
	}

	/**
	 * タブ順設定
	 */
	@Override
	public void setTabIndex() {
		int i = 1;

		// Focus runs through the three buttons first, then the date and the range; the table gets
		// no tab number here.
		btnSearch.setTabControlNo(i++);
		btnAmortise.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		amortizingDateField.setTabControlNo(i++);
		vsRange.setTabControlNo(i++);
	}
}
