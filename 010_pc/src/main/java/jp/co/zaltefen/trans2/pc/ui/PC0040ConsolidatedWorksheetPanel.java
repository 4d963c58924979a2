/*
 * Creates the consolidated worksheet screen's widgets and places them at fixed pixel positions.
 * initComponents must run before the other methods, because they dereference the fields it
 * creates. The no-argument allocateComponents places the three header buttons and a fixed-height
 * body header. The overload taking PcAccountConfig fills that header, adds only the optional
 * checkboxes the config enables, sizes the options box from what it added, and puts the journal
 * table below. Every control is a public field, so a controller can read it and attach listeners.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyReference;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSettlementDate;

/**
 * 連結精算表パネル
 */
public class PC0040ConsolidatedWorksheetPanel extends TMainPanel {

	public TImageButton btnSearch;

	public TImageButton btnEntry;

	public TImageButton btnExcel;

	public TPcSettlementDate ctrlProcessDate;

	public TPcCompanyReference ctrlCompany1;

	public TPcCompanyReference ctrlCompany2;

	public TPanel pnlShowItem;

	public TCheckBox chkSubItem;

	public TCheckBox chkBreakDownItem;

	public TCheckBox chkCustomer;

	// セグメント
	public TCheckBox chkSegment1;

	public TCheckBox chkSegment2;

	public TCheckBox chkSegment3;

	public TPanel pnlDetail;

	public TPanel pnlBodyHeader;
	
	/**
	 * Grid whose columns 0 and 2 to 7 are hidden in allocateComponents(PcAccountConfig).
	 */
	public TTable ssJournal;

	public TBookSelector ctrlBookSelector;
	
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * 画面コンポーネントの初期化
	 */
	public void initComponents() {

		// インスタンス作成
		btnSearch = new TImageButton(IconType.SEARCH);
		btnEntry = new TImageButton(IconType.SETTLE);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlProcessDate = new TPcSettlementDate();
		ctrlCompany1 = new TPcCompanyReference();
		ctrlCompany2 = new TPcCompanyReference();
		pnlShowItem = new TPanel();
		chkSubItem = new TCheckBox();
		chkBreakDownItem = new TCheckBox();
		chkCustomer = new TCheckBox();
		chkSegment1 = new TCheckBox();
		chkSegment2 = new TCheckBox();
		chkSegment3 = new TCheckBox();
		// The currency selector is created first because the book selector's constructor receives
		// it; swapping the two lines would pass null.
		ctrlBookCurrencySelector = new TBookCurrencySelector(false);
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector,false);
		pnlDetail = new TPanel();
		pnlBodyHeader = new TPanel();
		ssJournal = new TTable();

	}

	/**
	 * 画面コンポーネントの配置
	 */
	public void allocateComponents() {
		// ボタン1
		int x = 30;

		// Buttons run left to right from x 30. After each one, x advances by that button's width
		// plus a 5-pixel gap, so resizing one shifts every later button.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setMargin(new Insets(0, 0, 0, 0));
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// Entry and Excel start disabled below; nothing in this class enables them.
		x += btnSearch.getWidth() + 5;

		// ボタン2
		btnEntry.setEnabled(false);
		btnEntry.setLangMessageID("C01019");
		btnEntry.setShortcutKey(KeyEvent.VK_F2);
		btnEntry.setSize(25, 110);
		btnEntry.setMargin(new Insets(0, 0, 0, 0));
		btnEntry.setLocation(x, 10);
		pnlHeader.add(btnEntry);

		x += btnEntry.getWidth() + 5;

		btnExcel.setEnabled(false);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 110);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// The null layout lets the other overload place children by absolute coordinates. Equal
		// preferred, minimum and maximum heights pin the header at 90 pixels.
		pnlBodyHeader.setLayout(null);
		pnlBodyHeader.setPreferredSize(new Dimension(0, 90));
		pnlBodyHeader.setMaximumSize(new Dimension(0, 90));
		pnlBodyHeader.setMinimumSize(new Dimension(0, 90));
		// gc is a shared inherited constraints object. The other overload changes it again (row 1,
		// fill BOTH, weights) before adding the table, so the header and table get different
		// constraints.
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyHeader, gc);

	}
	
	/**
	 * 任意項目を表示します
	 * @param cfConfig 連結会計情報
	 */
	public void allocateComponents(PcAccountConfig cfConfig) {

		// 会計期間
		ctrlProcessDate.setLocation(10, 10);
		pnlBodyHeader.add(ctrlProcessDate);

		// 会社1
		ctrlCompany1.btn.setLangMessageID("C10057");
		// Both company references stack under the date control with 5-pixel gaps and share its x.
		ctrlCompany1.setLocation(ctrlProcessDate.getX(), ctrlProcessDate.getY() + ctrlProcessDate.getHeight() + 5);
		pnlBodyHeader.add(ctrlCompany1);
		// 会社2
		ctrlCompany2.btn.setLangMessageID("C10057");
		ctrlCompany2.setLocation(ctrlCompany1.getX(), ctrlCompany1.getY() + ctrlCompany1.getHeight() + 5);
		pnlBodyHeader.add(ctrlCompany2);

		// 帳簿
		ctrlBookSelector.setLocation(ctrlCompany1.getX() + ctrlCompany1.getWidth() + 3, ctrlProcessDate.getY());
		pnlBodyHeader.add(ctrlBookSelector);

		// 帳簿通貨
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 1,
			ctrlBookSelector.getY());
		pnlBodyHeader.add(ctrlBookCurrencySelector);

		// 明細項目
		pnlShowItem.setLayout(null);
		// This starting size is replaced by the sizing tiers further down.
		pnlShowItem.setSize(385, 75);
		pnlShowItem.setLangMessageID("C10263");
		pnlShowItem.setLocation(ctrlBookCurrencySelector.getX() + ctrlBookCurrencySelector.getWidth() + 1, ctrlProcessDate
			.getY());
		pnlBodyHeader.add(pnlShowItem);

		// Each row adds a 10-pixel gap per shown checkbox to its x counter and tracks earlier
		// widths separately, so later boxes shift past those shown before them.
		int showUpX = 0;
		int showUpWidth1 = 0;
		int showUpWidth2 = 0;

		if (cfConfig.isUseSubItem()) {
			chkSubItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			chkSubItem.setLangMessageID("C10051");
			chkSubItem.setSize(110, 15);
			chkSubItem.setMargin(new Insets(0, 0, 0, 0));
			showUpX += 10;
			showUpWidth1 = chkSubItem.getWidth();
			chkSubItem.setLocation(showUpX, 25);
			pnlShowItem.add(chkSubItem);
		}

		if (cfConfig.isUseDetailItem()) {
			chkBreakDownItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			chkBreakDownItem.setLangMessageID("C10073");
			chkBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
			chkBreakDownItem.setSize(110, 15);
			showUpX += 10;
			showUpWidth2 = chkBreakDownItem.getWidth();
			// The detail item x adds the sub item width. With both sub and detail shown, sub sits
			// at 10 and detail at 20 + 110 = 130. With only detail shown, it sits at 10.
			chkBreakDownItem.setLocation(showUpX + showUpWidth1, 25);
			pnlShowItem.add(chkBreakDownItem);
		}

		chkCustomer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkCustomer.setLangMessageID("C10075");
		chkCustomer.setMargin(new Insets(0, 0, 0, 0));
		chkCustomer.setSize(110, 15);
		showUpX += 10;
		showUpWidth2 = chkBreakDownItem.getWidth();
		// The customer box is always added. With sub and detail both shown, it sits at 30 + 110 +
		// 110 = 250.
		chkCustomer.setLocation(showUpX + showUpWidth2 + showUpWidth1, 25);
		pnlShowItem.add(chkCustomer);

		int showDownX = 0;
		int showDownWidth1 = 0;
		int showDownWidth2 = 0;

		// The segment row uses the same stepping at y 50. Unused segments 1 and 2 are sized 0 by
		// 0, but their width variables stay 0, so later offsets ignore them.
		if (cfConfig.isUseSegment1()) {
			chkSegment1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			chkSegment1.setLangMessageID("C10157");
			chkSegment1.setMargin(new Insets(0, 0, 0, 0));
			chkSegment1.setSize(110, 15);
			showDownX += 10;
			showDownWidth1 = chkSegment1.getWidth();
			chkSegment1.setLocation(showDownX, 50);
			pnlShowItem.add(chkSegment1);
		} else
			chkSegment1.setSize(0, 0);

		if (cfConfig.isUseSegment2()) {
			chkSegment2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			chkSegment2.setLangMessageID("C10158");
			chkSegment2.setMargin(new Insets(0, 0, 0, 0));
			chkSegment2.setSize(110, 15);
			showDownX += 10;
			showDownWidth2 = chkSegment2.getWidth();
			chkSegment2.setLocation(showDownX + showDownWidth1, 50);
			pnlShowItem.add(chkSegment2);
		} else
			chkSegment2.setSize(0, 0);

		if (cfConfig.isUseSegment3()) {
			chkSegment3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			chkSegment3.setLangMessageID("C10159");
			chkSegment3.setMargin(new Insets(0, 0, 0, 0));
			chkSegment3.setSize(110, 15);
			showDownX += 10;
			// With all three segments shown, segment 3 sits at 30 + 110 + 110 = 250; shown alone,
			// it sits at 10.
			chkSegment3.setLocation(showDownX + showDownWidth2 + showDownWidth1, 50);
			pnlShowItem.add(chkSegment3);
		}
		// Segment 3's width is never added, so the total counts gaps for every shown segment but
		// widths only for segments 1 and 2. Segments 1+2 give 240 and all three give 250 (wide
		// tier); 1+3 or 2+3 give 130 (middle tier); 1 or 2 alone gives 120 and 3 alone gives 10,
		// so the upper row decides.
		showDownX += showDownWidth2 + showDownWidth1;
		showUpX += showUpWidth2 + showUpWidth1;

		// 明細パネルの大きさ変更
		if (showDownX > 200 || showUpX > 200) {
			// 大
			if (showDownX == 0) {
				// With no segment shown, the height drops to 50, leaving out the lower row. For
				// example, sub and detail without segments give 250 on the upper row, so the box
				// is 355 by 50.
				pnlShowItem.setSize(260 + 95, 50);
			} else {
				pnlShowItem.setSize(260 + 95, 75);
			}
		} else if (showDownX > 120 || showUpX > 100) {
			// 中
			if (showDownX == 0) {
				pnlShowItem.setSize(260, 50);
			} else {
				pnlShowItem.setSize(260, 75);
			}
		} else {
			// 小
			if (showDownX < 10) {
				// showDownX < 10 gives the same result as == 0 here, since the total is either 0
				// or at least 10. For example, segment 3 alone gives 10, so the height is 75.
				pnlShowItem.setSize(100, 50);
			} else {
				pnlShowItem.setSize(100, 75);
			}
		}

		// Journal
		ssJournal.setAutoEdit(true);
		ssJournal.setSelectionPolicy(0);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setFocusIndicator(3);
		ssJournal.setFrozenColumns(4);
		ssJournal.setFrozenRows(2);
		ssJournal.setColumnLabelDisplay(false);
		ssJournal.setAllowResizeBy(1);
		// 非表示列
		ssJournal.setColumnHidden(0, true);
		ssJournal.setColumnHidden(2, true);
		ssJournal.setColumnHidden(3, true);
		ssJournal.setColumnHidden(4, true);
		ssJournal.setColumnHidden(5, true);
		ssJournal.setColumnHidden(6, true);
		ssJournal.setColumnHidden(7, true);

		ssJournal.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		// The table goes in row 1 with fill BOTH and weight 1, so it takes the space left below
		// the body header, inset 10 pixels on the left, right and bottom.
		gc.gridy = 1;
		gc.insets = new Insets(0, 10, 10, 10);
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(ssJournal, gc);

		// initPanel is called last, after every component has been added.
		initPanel();
	}

	/**
	 * TABキーの移動順序をセット
	 */
	public void setTabIndex() {
		// Tab numbers run 1 to 15: header inputs, then checkboxes, then the table, then the
		// buttons. Checkboxes the config left out still receive numbers.
		int i = 1;

		ctrlProcessDate.setTabControlNo(i++);
		ctrlCompany1.setTabControlNo(i++);
		ctrlCompany2.setTabControlNo(i++);
		ctrlBookSelector.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);
		chkSubItem.setTabControlNo(i++);
		chkBreakDownItem.setTabControlNo(i++);
		chkCustomer.setTabControlNo(i++);
		chkSegment1.setTabControlNo(i++);
		chkSegment2.setTabControlNo(i++);
		chkSegment3.setTabControlNo(i++);
		ssJournal.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEntry.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}

}
