/*
 * Lays out a main panel with edit, preview and Excel buttons in its header and a body of filter
 * controls. The body holds a date range, a department unit, a book selector and a currency
 * selector. initComponents creates the widgets, allocateComponents places them at fixed pixel
 * positions, and setTabIndex orders focus.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * GL0400 Panel
 */
public class GL0400CashFlowPanel extends TMainPanel {

	private static final long serialVersionUID = 8061673952384001897L;

	/** B編集 */
	public TButton btnEdit;

	/** Pdf */
	public TImageButton btnPerview;

	/** Excel */
	public TImageButton btnExcel;

	/** TSlipDateRange */
	public TSlipDateRange ctrlSlipDateRange;

	/** 部門範囲 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 帳簿選択 */
	public TBookSelector ctrlBookSelector;

	/** 通貨選択 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {

		btnPerview = new TImageButton(IconType.PREVIEW);
		btnEdit = new TButton();
		btnExcel = new TImageButton(IconType.EXCEL);
        ctrlSlipDateRange = new TSlipDateRange(2);
        ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The book selector is given the currency selector when it is built, so the currency
        // selector must be created first.
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {

		// The buttons are laid out left to right from x = 30, each starting 5 pixels after the
		// previous one's width.
		int x = 30;

        // B編集
		btnEdit.setLangMessageID("C10976");
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		btnEdit.setSize(25, 210);
		btnEdit.setLocation(x, 10);
		pnlHeader.add(btnEdit);

        x += btnEdit.getWidth() + 5;

        // プレビュー印刷
        btnPerview.setLangMessageID("C10019");
        btnPerview.setShortcutKey(KeyEvent.VK_F7);
        btnPerview.setSize(25, 130);
        btnPerview.setLocation(x, 10);
        pnlHeader.add(btnPerview);

        x += btnPerview.getWidth() + 5;

        // Excal
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // With a null layout, every body child needs an explicit location and size. Equal minimum,
        // maximum and preferred sizes fix the body at 800 by 600.
        pnlBody.setLayout(null);
        pnlBody.setMaximumSize(new Dimension(800, 600));
        pnlBody.setMinimumSize(new Dimension(800, 600));
        pnlBody.setPreferredSize(new Dimension(800, 600));

        // Body部　期間
        ctrlSlipDateRange.setLocation(20, 10);
        ctrlSlipDateRange.dateFrom.setLocation(0, 0);
        ctrlSlipDateRange.dateFrom.setLabelSize(90);
        // The from-date width is its calendar size plus the 90-pixel label set just above plus 5.
        // The label size must therefore be set before this line.
        ctrlSlipDateRange.dateFrom
            .setSize(ctrlSlipDateRange.dateFrom.getCalendarSize() + ctrlSlipDateRange.dateFrom.getLabelSize() + 5, 20);
        ctrlSlipDateRange.dateFrom.setLabelText(getWord("C00921"));

        ctrlSlipDateRange.dateTo.setLabelSize(20);
        ctrlSlipDateRange.dateTo.setSize(ctrlSlipDateRange.dateTo.getCalendarSize() + ctrlSlipDateRange.dateTo.getLabelSize() + 5, 20);
        ctrlSlipDateRange.dateTo.setLangMessageID("～");
        // The to-date starts where the from-date ends, and the whole range is as wide as both
        // dates plus 5.
        ctrlSlipDateRange.dateTo.setLocation(ctrlSlipDateRange.dateFrom.getWidth(), 0);
        ctrlSlipDateRange.setSize(ctrlSlipDateRange.dateFrom.getWidth() + ctrlSlipDateRange.dateTo.getWidth() + 5,
            20);
        pnlBody.add(ctrlSlipDateRange);

        // The department unit sits 5 pixels below the date range's bottom edge, so it moves if the
        // range's height changes.
        ctrlDepartmentOrganizationUnit.setLocation(10, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5);
        pnlBody.add(ctrlDepartmentOrganizationUnit);

        // The book selector shares the department unit's row at x = 385. The currency selector
        // follows it with a 10-pixel gap.
        ctrlBookSelector.setLocation(385, ctrlDepartmentOrganizationUnit.getY());
        pnlBody.add(ctrlBookSelector);
        ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
            ctrlDepartmentOrganizationUnit.getY());
        pnlBody.add(ctrlBookCurrencySelector);

	}

	/**
	 * Tabインデックスの設定
	 */
	@Override
	public void setTabIndex() {

		int i = 0;

		// Focus visits the four filter inputs first and then the three buttons in their
		// left-to-right order.
		ctrlSlipDateRange.setTabControlNo(++i);
		ctrlDepartmentOrganizationUnit.setTabControlNo(++i);
        ctrlBookSelector.setTabControlNo(++i);
        ctrlBookCurrencySelector.setTabControlNo(++i);
		btnEdit.setTabControlNo(++i);
		btnPerview.setTabControlNo(++i);
		btnExcel.setTabControlNo(++i);

	}

}
