/*
 * Builds the criteria screen for the allocation P/L report. Search, preview and Excel buttons sit
 * side by side in the header. The body holds a slip date range, a department range, a titled item
 * panel containing the organization reference and level chooser, a settlement stage selector
 * relabelled for allocation, and a management info multi-range to the right. initComponents
 * creates the components and allocateComponents places them with absolute coordinates. Most
 * vertical positions are chained from the previous component's Y plus height plus 5, so the
 * placement order matters. setTabIndex then numbers the controls in reading order.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemLevelChooser;
import jp.co.zaltefen.trans2.common.model.ui.TItemOrganizationReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSettlementStageSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 振替損益P/L
 */
public class GL2040AllocatePLPanel extends TMainPanel {

    /** 画像ボタン 検索 */
    public TImageButton btnSearch;

    /** 画像ボタン プレビュー */
    public TImageButton btnPreview;

    /** 画像ボタン Excel */
    public TImageButton btnExcel;

    /** 伝票日付範囲セレクタ */
    public TSlipDateRange ctrlSlipDateRange;

    /** 部門範囲セレクタ */
    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

    /** 科目タイトルパネル */
    public TTitlePanel pnlItem;

    /** 所属基準範囲セレクタ */
    public TItemOrganizationReference ctrlItemOrganizationReference;

    /** 科目階層範囲セレクタ */
    public TItemLevelChooser ctrlItemLevelChooser;

    /** 管理情報選択複数範囲セレクタ */
    public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

    /** 振替区分セレクタ */
    public TSettlementStageSelector ctrlSettlementStageSelector;

    /** 帳簿選択 */
    public TBookSelector ctrlBookSelector;

    /** 帳簿通貨 */
    public TBookCurrencySelector ctrlBookCurrencySelector;

    /** 通貨単位選択 */
    public TCurrencySelector ctrlCurrencySelector;

    /**
     * コンストラクター
     */
    public GL2040AllocatePLPanel() {
        super();
    }

    /**
     * 初期化処理
     */
    public void initComponents() {
        // Every component is created here, so allocateComponents and setTabIndex must run after
        // this.
        this.btnSearch = new TImageButton(IconType.SEARCH);
        this.btnPreview = new TImageButton(IconType.PREVIEW);
        this.btnExcel = new TImageButton(IconType.EXCEL);
        this.ctrlSlipDateRange = new TSlipDateRange(2);
        this.ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
        this.pnlItem = new TTitlePanel();
        this.ctrlItemOrganizationReference = new TItemOrganizationReference();
        this.ctrlItemLevelChooser = new TItemLevelChooser(0);
        this.ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();
        this.ctrlSettlementStageSelector = new TSettlementStageSelector();
        // The currency selector is built before the book selector because it is passed to the book
        // selector's constructor. Swapping the two lines would pass null.
        this.ctrlBookCurrencySelector = new TBookCurrencySelector();
        this.ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
        this.ctrlCurrencySelector = new TCurrencySelector();
    }

    /**
     * レイアウト処理
     */
    public void allocateComponents() {
        // x is a running horizontal cursor across the header buttons.
        int x = 30;

        // 画像ボタン 検索
        this.btnSearch.setLangMessageID("C00155");
        this.btnSearch.setShortcutKey(KeyEvent.VK_F1);
        this.btnSearch.setSize(25, 110);
        this.btnSearch.setLocation(x, 10);
        this.pnlHeader.add(this.btnSearch);

        // Each button starts 5 pixels right of the previous button's right edge, so changing one
        // width shifts every button after it.
        x += this.btnSearch.getWidth() + 5;

        // 画像ボタン プレビュー
        this.btnPreview.setLangMessageID("C10019");
        this.btnPreview.setShortcutKey(KeyEvent.VK_F7);
        this.btnPreview.setSize(25, 130);
        this.btnPreview.setLocation(x, 10);
        this.pnlHeader.add(this.btnPreview);

        x += this.btnPreview.getWidth() + 5;

        // 画像ボタン Excel
        this.btnExcel.setLangMessageID("C01545");
        this.btnExcel.setShortcutKey(KeyEvent.VK_F9);
        this.btnExcel.setSize(25, 130);
        this.btnExcel.setLocation(x, 10);
        this.pnlHeader.add(this.btnExcel);

        // 本体画面
        this.pnlBody.setLayout(null);
        // Setting the maximum, minimum and preferred sizes to the same 800 by 600 pins the body at
        // that size under the enclosing layout.
        this.pnlBody.setMaximumSize(new Dimension(800, 600));
        this.pnlBody.setMinimumSize(new Dimension(800, 600));
        this.pnlBody.setPreferredSize(new Dimension(800, 600));

        // Only the from-date gets the posting date label.
        this.ctrlSlipDateRange.dateFrom.setLangMessageID("C00606"); // 計上日

        // 伝票日付範囲
        this.ctrlSlipDateRange.setLocation(40, 10);
        this.pnlBody.add(this.ctrlSlipDateRange);

        // 部門範囲
        this.ctrlDepartmentOrganizationUnit.setLocation(10,
            this.ctrlSlipDateRange.getY() + this.ctrlSlipDateRange.getHeight() + 5);
        // The department range sits 5 pixels below the date range, read from the date range's Y
        // and height after it has been placed.
        this.pnlBody.add(this.ctrlDepartmentOrganizationUnit);

        // 科目タイトルのサイズを設定
        this.pnlItem.setSize(365, ctrlItemLevelChooser.getHeight() + ctrlItemOrganizationReference.getHeight() + 40);
        // The title panel was sized just above from its two children's current heights plus 40.
        // Their heights must therefore already be set by their constructors, because the children
        // are positioned only after this.
        this.pnlItem.setLocation(10,
            this.ctrlDepartmentOrganizationUnit.getY() + this.ctrlDepartmentOrganizationUnit.getHeight() + 5);
        this.pnlItem.setLangMessageID("C00077");
        this.pnlBody.add(this.pnlItem);

        // 組織 範囲
        this.ctrlItemOrganizationReference.setLocation(15, 5);
        // This child is added to pnlItem, not pnlBody, so (15, 5) is relative to the title panel.
        this.pnlItem.add(ctrlItemOrganizationReference);

        // 階層 階層
        this.ctrlItemLevelChooser.setLocation(15, ctrlItemOrganizationReference.getY()
            + ctrlItemOrganizationReference.getHeight() + 5);
        // The level chooser is stacked 5 pixels below the organization reference inside the title
        // panel.
        this.pnlItem.add(this.ctrlItemLevelChooser);

        // 決算区分
        this.ctrlSettlementStageSelector.setLocation(10, pnlItem.getY() + pnlItem.getHeight() + 5);
        // Placed 5 pixels below the title panel, so this relies on pnlItem's size and location
        // being set earlier.
        this.pnlBody.add(this.ctrlSettlementStageSelector);
        // The selector and its parts are relabelled for allocation: the type, before and after
        // allocation, and the stage limit.
        this.ctrlSettlementStageSelector.setLangMessageID("配賦区分"); 
        this.ctrlSettlementStageSelector.rdoNormal.setLangMessageID("配賦前");
        this.ctrlSettlementStageSelector.rdoSettlement.setLangMessageID("配賦後");
        this.ctrlSettlementStageSelector.lblSettlementLevel.setLangMessageID("段階迄");
        // The selector is fixed at 165 by 75, the radio buttons at 65 by 20 and the stage label at
        // 100 by 20, all before the repositioning below reads their widths.
        TGuiUtil.setComponentSize(ctrlSettlementStageSelector, 165, 75);
        TGuiUtil.setComponentSize(ctrlSettlementStageSelector.rdoNormal, 65, 20);
        TGuiUtil.setComponentSize(ctrlSettlementStageSelector.rdoSettlement, 65, 20);
        TGuiUtil.setComponentSize(ctrlSettlementStageSelector.lblSettlementLevel, 100, 20);

        // The level number field moves to rdoNormal's right edge, keeping its own row. The stage
        // label then follows directly to the number field's right, so the three read left to right
        // on that row.
        x = this.ctrlSettlementStageSelector.rdoNormal.getX() + this.ctrlSettlementStageSelector.rdoNormal.getWidth();
        int y = this.ctrlSettlementStageSelector.nmSettlementLevel.getY();
        this.ctrlSettlementStageSelector.nmSettlementLevel.setLocation(x, y);
        x += this.ctrlSettlementStageSelector.nmSettlementLevel.getWidth();
        this.ctrlSettlementStageSelector.lblSettlementLevel.setLocation(x, y);

        // 管理情報範囲
        this.ctrlManagementSelectMultiUnit.setLocation(385, 35);
        // The management info range is fixed at x 385. The item panel starts at x 10 and is 365
        // wide, ending at 375, which leaves a 10 pixel gap to its right.
        this.pnlBody.add(this.ctrlManagementSelectMultiUnit);
    }

    /**
     * タブの設定
     */
    public void setTabIndex() {
        // Tab order visits the criteria top to bottom, then the management range, then the three
        // header buttons.
        int i = 1;
        this.ctrlSlipDateRange.setTabControlNo(i++);
        this.ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
        this.ctrlItemOrganizationReference.setTabControlNo(i++);
        this.ctrlItemLevelChooser.setTabControlNo(i++);
        this.ctrlSettlementStageSelector.setTabControlNo(i++);
        this.ctrlManagementSelectMultiUnit.setTabControlNo(i++);
        this.btnSearch.setTabControlNo(i++);
        this.btnPreview.setTabControlNo(i++);
        this.btnExcel.setTabControlNo(i++);
    }
}
