/*
 * Builds a report input form that a controller reads through its public fields. initComponents
 * creates the two header buttons and the filter controls. allocateComponents places them at
 * absolute coordinates, each one relative to a control placed before it. setTabIndex numbers the
 * keyboard order. The other two methods dereference the fields that initComponents assigns, so it
 * has to have run first.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.pc.model.ui.TPCItemLevelChooser;
import jp.co.zaltefen.trans2.pc.model.ui.TPcAdjustJournalSelector;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemOrganizationReference;

/**
 * 連結損益計算書画面
 */
public class PC0020ConsolidatedProfitAndLossStatementPanel extends TMainPanel {

	/** TPrintボタン */
	public TButton btnPreview;
	/** TExcelボタン */
	public TButton btnExcel;
	/** 起票日(範囲) */
	public TSlipDateRange ctrlSlipDateRange;
	/** 内訳項目組織体系参照 */
	public TPcItemOrganizationReference ctrlItemOrganizationReference;
	/** ボタンエリア */
	public TPanel pnlButton;
	/** フッターエリア */
	public TPanel pnlFooter;
	/** 連結会社組織単位 */
	public TPcCompanyOrganizationUnit ctrlPcCompanyOrganizationUnit;
	/** 表示調整伝票 */
	public TPcAdjustJournalSelector ctrlAdjustJournalSelector;
	/** 項目レベル選択 */
	public TPCItemLevelChooser ctrlItemLevelChooser;
	/** 対象帳簿 */
	public TBookSelector ctrlBookSelector;
	/** 基準通貨区分 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {

		// インスタンスの作成
		this.btnPreview = new TButton();
		this.btnExcel = new TButton();
		this.ctrlAdjustJournalSelector = new TPcAdjustJournalSelector();
		this.ctrlSlipDateRange = new TSlipDateRange(2);
		this.ctrlItemOrganizationReference = new TPcItemOrganizationReference();
		this.pnlButton = new TPanel();
		this.pnlFooter = new TPanel();
		this.ctrlPcCompanyOrganizationUnit = new TPcCompanyOrganizationUnit();
		this.ctrlItemLevelChooser = new TPCItemLevelChooser(true);
		this.ctrlBookCurrencySelector = new TBookCurrencySelector();
		// TBookSelector receives the currency selector when it is constructed, so
		// ctrlBookCurrencySelector must be created first. Swapping these two lines would pass
		// null.
		this.ctrlBookSelector = new TBookSelector(this.ctrlBookCurrencySelector);
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {
		
		// x is the running left edge for the header buttons. Preview starts at 30, and Excel
		// starts 5 pixels past preview's right edge, which is 35 plus preview's width.
		int x = 30;

		// TPrint
		this.btnPreview.setLangMessageID("C10019");
		// F7 fires preview and F9 fires Excel, the same actions the controller attaches to these
		// buttons.
		this.btnPreview.setShortcutKey(KeyEvent.VK_F7);
		this.btnPreview.setSize(25, 110);
		this.btnPreview.setMargin(new Insets(0, 0, 0, 0)); // マージン0設定
		this.btnPreview.setLocation(x, 10);
		this.pnlHeader.add(this.btnPreview);
		x += (this.btnPreview.getWidth() + 5);

		// TExcel
		this.btnExcel.setLangMessageID("C01545"); // Excel
		this.btnExcel.setShortcutKey(KeyEvent.VK_F9);
		this.btnExcel.setSize(25, 110);
		this.btnExcel.setMargin(new Insets(0, 0, 0, 0)); // マージン0設定
		this.btnExcel.setLocation(x, 10);
		this.pnlHeader.add(this.btnExcel);

		// 各種入力ラベル
		this.pnlBody.setLayout(null);

		// 起票日範囲
		this.ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		// The body panel has a null layout, so these setLocation calls are the positions the
		// controls keep. No layout manager moves them.
		this.ctrlSlipDateRange.setLocation(10, 10);
		this.pnlBody.add(this.ctrlSlipDateRange);

		// 内訳項目組織体系
		this.ctrlItemOrganizationReference.setLocation(ctrlSlipDateRange.getX(), ctrlSlipDateRange.getY() + 30);
		// Each following control is placed from the position and size that an earlier control
		// reports at that moment, so the placement order matters. Here the reference sits 30
		// pixels below the date range at the same left edge, which puts it at (10, 40).
		this.pnlBody.add(this.ctrlItemOrganizationReference);

		// 連結会社組織単位
		this.ctrlPcCompanyOrganizationUnit.setLocation(10,
			ctrlItemOrganizationReference.getY() + ctrlItemOrganizationReference.getHeight() + 5);
		// The company unit goes 5 pixels under the reference: a reference of height h at y 40 puts
		// it at y 45 + h.
		this.pnlBody.add(this.ctrlPcCompanyOrganizationUnit);
		
		// 項目レベル選択
		this.ctrlItemLevelChooser.setLocation(ctrlPcCompanyOrganizationUnit.getX(), ctrlPcCompanyOrganizationUnit.getY()
			+ ctrlPcCompanyOrganizationUnit.getHeight() + 5);
		this.pnlBody.add(this.ctrlItemLevelChooser);

		// 表示調整伝票区分
		this.ctrlAdjustJournalSelector.setLocation(ctrlItemLevelChooser.getX() + ctrlItemLevelChooser.getWidth() + 10,
			ctrlItemLevelChooser.getY());
		// The adjust-journal selector shares the level chooser's row and sits 10 pixels to the
		// right of the chooser's right edge.
		this.pnlBody.add(this.ctrlAdjustJournalSelector);

		// 対象帳簿
		this.ctrlBookSelector.setLocation(ctrlItemLevelChooser.getX(), ctrlItemLevelChooser.getY()
			+ ctrlItemLevelChooser.getHeight() + 5);
		this.pnlBody.add(this.ctrlBookSelector);

		// 基準通貨区分
		this.ctrlBookCurrencySelector.setLocation(ctrlItemLevelChooser.getX() + ctrlItemLevelChooser.getWidth() + 10,
			ctrlItemLevelChooser.getY() + ctrlItemLevelChooser.getHeight() + 5);
		// The currency selector takes the same x as the adjust-journal selector and the book
		// selector's row, so the two right-hand controls form a column.
		this.pnlBody.add(this.ctrlBookCurrencySelector);
	}

	/**
	 * tabIndex設定
	 */
	public void setTabIndex() {
		// Tab numbers count up from 1: the seven input controls take 1 to 7, preview takes 8 and
		// Excel takes 9. A control inserted here shifts every later number.
		int i = 1;
		// 各種ラベル
		this.ctrlSlipDateRange.setTabControlNo(i++);
		this.ctrlItemOrganizationReference.setTabControlNo(i++);
		this.ctrlPcCompanyOrganizationUnit.setTabControlNo(i++);
		this.ctrlItemLevelChooser.setTabControlNo(i++);
		this.ctrlAdjustJournalSelector.setTabControlNo(i++);
		this.ctrlBookSelector.setTabControlNo(i++);
		this.ctrlBookCurrencySelector.setTabControlNo(i++);
		
		// ボタン
		this.btnPreview.setTabControlNo(i++);
		this.btnExcel.setTabControlNo(i++);
	}

}
