/*
 * Lays out the header buttons and filter controls for a cash-flow statement output screen (direct
 * method). initComponents creates the controls and allocateComponents positions them, so it
 * depends on those fields already existing. The body uses absolute positions on a fixed 800 by 600
 * panel, and the date range sits above a row holding the department, book and currency selectors.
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
 * キャッシュフロー明細(直接法)出力画面
 */
public class GL0401CashFlowDirectMethodPanel extends TMainPanel {

	/** 変動事由登録ボタン */
	public TButton btnEdit;

	/** ﾌﾟﾚﾋﾞｭｰボタン */
	public TImageButton btnPerview;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 伝票日付範囲 */
	public TSlipDateRange ctrlSlipDateRange;
	
	/** 部門・組織選択 */
    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

    /** Book選択 */
    public TBookSelector ctrlBookSelector;

    /** 表示通貨選択 */
    public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * コンポーネントの初期化
	 */
	public void initComponents() {
		
		this.btnEdit = new TButton();
		this.btnPerview = new TImageButton(IconType.PREVIEW);
		this.btnExcel = new TImageButton(IconType.EXCEL);
		this.ctrlSlipDateRange = new TSlipDateRange(2);
		this.ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		// The currency selector is created first because it is passed to the book selector's
		// constructor.
		this.ctrlBookCurrencySelector = new TBookCurrencySelector();
        this.ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
	}

	/**
	 * コンポーネントの配置
	 */
	public void allocateComponents() {

		// The header buttons run left to right from x 30, and each one starts 5 after the previous
		// button's width.
		int x = 30;

		// 変動事由登録ボタン
		this.btnEdit.setLangMessageID(getShortWord("C10970"));
		this.btnEdit.setShortcutKey(KeyEvent.VK_F3);
		this.btnEdit.setSize(25, 160);
		this.btnEdit.setLocation(x, 10);
		this.pnlHeader.add(this.btnEdit);

		x += this.btnEdit.getWidth() + 5;

		// ﾌﾟﾚﾋﾞｭｰボタン
		this.btnPerview.setLangMessageID("C10019");
		this.btnPerview.setShortcutKey(KeyEvent.VK_F7);
		this.btnPerview.setSize(25, 130);
		this.btnPerview.setLocation(x, 10);
		this.pnlHeader.add(this.btnPerview);

		x += this.btnPerview.getWidth() + 5;

		// Excelボタン
		this.btnExcel.setLangMessageID("C01545");
		this.btnExcel.setShortcutKey(KeyEvent.VK_F9);
		this.btnExcel.setSize(25, 130);
		this.btnExcel.setLocation(x, 10);
		this.pnlHeader.add(this.btnExcel);

		// Body
		this.pnlBody.setLayout(null);
		this.pnlBody.setMaximumSize(new Dimension(800, 600));
		this.pnlBody.setMinimumSize(new Dimension(800, 600));
		this.pnlBody.setPreferredSize(new Dimension(800, 600));

		// 伝票日付ﾚﾝｼﾞ
		this.ctrlSlipDateRange.setLocation(20, 10);
		this.ctrlSlipDateRange.dateFrom.setLocation(0, 0);
		this.ctrlSlipDateRange.dateFrom.setLabelSize(90);
		this.ctrlSlipDateRange.dateFrom.setSize(this.ctrlSlipDateRange.dateFrom.getCalendarSize() + this.ctrlSlipDateRange.dateFrom.getLabelSize() + 5, 20);
		this.ctrlSlipDateRange.dateFrom.setLabelText(getWord("C00921"));
		this.ctrlSlipDateRange.dateTo.setLabelSize(20);
		this.ctrlSlipDateRange.dateTo.setSize(this.ctrlSlipDateRange.dateTo.getCalendarSize() + this.ctrlSlipDateRange.dateTo.getLabelSize() + 5, 20);
		this.ctrlSlipDateRange.dateTo.setLangMessageID("～");
		// The to-date starts where the from-date ends, and the range's width is their sum plus 5.
		this.ctrlSlipDateRange.dateTo.setLocation(this.ctrlSlipDateRange.dateFrom.getWidth(), 0);
		this.ctrlSlipDateRange.setSize(this.ctrlSlipDateRange.dateFrom.getWidth() + this.ctrlSlipDateRange.dateTo.getWidth() + 5, 20);
		this.pnlBody.add(this.ctrlSlipDateRange);

		// 部門組織選択
        ctrlDepartmentOrganizationUnit.setLocation(10, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5);
        pnlBody.add(ctrlDepartmentOrganizationUnit);

        // 採用帳簿選択
        ctrlBookSelector.setLocation(385, ctrlDepartmentOrganizationUnit.getY());
        pnlBody.add(ctrlBookSelector);

        // 表示通貨選択
        ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10 //
                , ctrlDepartmentOrganizationUnit.getY());
        pnlBody.add(ctrlBookCurrencySelector);
	}

	/**
	 * tabの順番を設定する
	 */
	public void setTabIndex() {
		// The filters get tab numbers 1 to 4 in screen order, and the three header buttons get 5
		// to 7.
		int i = 0;
		this.ctrlSlipDateRange.setTabControlNo(++i);
		this.ctrlDepartmentOrganizationUnit.setTabControlNo(++i);
		this.ctrlBookSelector.setTabControlNo(++i);
		this.ctrlBookCurrencySelector.setTabControlNo(++i);
		this.btnEdit.setTabControlNo(++i);
		this.btnPerview.setTabControlNo(++i);
		this.btnExcel.setTabControlNo(++i);
	}
}
