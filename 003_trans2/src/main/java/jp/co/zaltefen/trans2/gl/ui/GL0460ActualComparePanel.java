/*
 * Builds a search form for comparing figures over two periods or against a budget, using date
 * ranges, compare-mode radio buttons, organisation, account, book, currency and slip filters, plus
 * search, preview and Excel buttons. initComponents creates every control, allocateComponents
 * places them with fixed pixel coordinates into the inherited pnlHeader and pnlBody, and
 * setTabIndex numbers the focus order. The fields stay null until initComponents runs, so it must
 * be called before the other two methods. Layout uses running x and y cursors, so each control's
 * position depends on the size of the one before it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Insets;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.bg.model.ui.TBudgetTypeComboBox;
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
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * All controls are public fields so that other code can read their values and attach listeners;
 * the class itself only builds and arranges them.
 */
public class GL0460ActualComparePanel extends TMainPanel {

    /** 検索 */
    public TImageButton btnSearch;

    /** プレビュー */
    public TImageButton btnPreview;

    /** エクセル */
    public TImageButton btnExcel;

    /**  対象日付 */
    public TSlipDateRange ctrlSlipDateRange;

    /** グループパネル */
    public TPanel pnlCompare;

    /** ラジオボタングループ */
    public ButtonGroup groupCompare;

    /** 前年度同期間比較 */
    public TRadioButton rdoCompareBeforeYear;

    /** 前対象期間比較 */
    public TRadioButton rdoCompareBeforeTerm;

    /** 任意期間比較 */
    public TRadioButton rdoCompareTerm;

    /** 開始日付～終了日付 */
    public TSlipDateRange ctrlTermRange;

    /** 予算比較 */
    public TRadioButton rdoCompareBudget;

    /** 予算マスタ */
    public TBudgetTypeComboBox ctrlBudgetType;

    /** 部門体系/管理 */
    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

    /** 科目グループパネル */
    public TTitlePanel pnlItem;

    /**  科目体系・科目 */
    public TItemOrganizationReference ctrlItemOrganizationReference;

    /** 科目レベル範囲選択ユニット */
    public TItemLevelChooser ctrlItemLevelChooser;

    /** 帳簿 */
    public TBookSelector ctrlBookSelector;

    /** 通貨 */
    public TBookCurrencySelector ctrlBookCurrencySelector;

    /** 補助管理 */
    public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

    /** 伝票状態 */
    public TSlipStateSelector ctrlSlipStateSelector;

    /** 伝票決算集計区分  */
    public TSettlementStageSelector ctrlSettlementStageSelector;

    /** 換算通貨 */
    public TCurrencySelector ctrlCurrencySelector;

    /**
     * コンポーネント初期化
     */
    public void initComponents() {

        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);

        // The main date range and the comparison term range are built with the same constructor
        // argument, so both behave alike.
        ctrlSlipDateRange = new TSlipDateRange(2);

        pnlCompare = new TPanel();
        // Adding the four compare radio buttons to one ButtonGroup makes selecting one clear the
        // others; nothing here selects a default.
        groupCompare = new ButtonGroup();
        rdoCompareBeforeYear = new TRadioButton();
        rdoCompareBeforeTerm = new TRadioButton();
        rdoCompareTerm = new TRadioButton();
        ctrlTermRange = new TSlipDateRange(2);
        rdoCompareBudget = new TRadioButton();
        ctrlBudgetType = new TBudgetTypeComboBox(true);

        groupCompare.add(rdoCompareBeforeYear);
        groupCompare.add(rdoCompareBeforeTerm);
        groupCompare.add(rdoCompareTerm);
        groupCompare.add(rdoCompareBudget);

        ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
        pnlItem = new TTitlePanel();
        ctrlItemOrganizationReference = new TItemOrganizationReference();
        ctrlItemLevelChooser = new TItemLevelChooser(0);

        ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();
        ctrlSlipStateSelector = new TSlipStateSelector();
        ctrlSettlementStageSelector = new TSettlementStageSelector();
        ctrlCurrencySelector = new TCurrencySelector();

        // The currency selector is created before the book selector because the book selector's
        // constructor receives it; swapping these two lines would pass null.
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

    }

    /**
     * コンポーネント設置
     */
    public void allocateComponents() {

        // ヘッダ

        int x = 30;

        // ---------------------------行1-------------------------------------------------

        // 検索
        btnSearch.setLangMessageID("C00155");
        // The three header buttons get consecutive shortcut codes 118, 119 and 120 in the same
        // left-to-right order as they are placed.
        btnSearch.setShortcutKey(118);
        btnSearch.setSize(25, 130);
        btnSearch.setMargin(new Insets(0, 0, 0, 0));
        // x is a running cursor: it starts at 30, and each later button starts at the previous
        // button's x plus its width plus a 5 pixel gap.
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        // プレビュー
        x += btnSearch.getWidth() + 5;
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(119);
        btnPreview.setSize(25, 130);
        btnPreview.setMargin(new Insets(0, 0, 0, 0));
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        // エクセル
        x += btnPreview.getWidth() + 5;
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(120);
        btnExcel.setSize(25, 130);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // ボディ

        pnlBody.setLayout(null);

        int y = 10;

        // 間隔
        int sp = 5;

        // 対象日付
        x = 40;
        ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
        ctrlSlipDateRange.setLocation(x, y);
        pnlBody.add(ctrlSlipDateRange);

        // 解析軸
        x = 10;
        // y stacks rows downward: each row starts below the previous control's height plus the sp
        // gap of 5.
        y += ctrlSlipDateRange.getHeight() + sp;
        pnlCompare.setLangMessageID("C11852");
        pnlCompare.setLayout(null);
        // pnlCompare has a fixed 740 by 45 size, so the radio buttons, term range and budget combo
        // placed inside it must fit that width.
        TGuiUtil.setComponentSize(pnlCompare, 740, 45);
        pnlCompare.setLocation(x, y);
        pnlBody.add(pnlCompare);

        // 比較条件
        x = 10;
        // Coordinates of pnlCompare's children are relative to the panel, so the cursors restart
        // at 10 and 15 here.
        y = 15;

        // 前年度同期間比較
        rdoCompareBeforeYear.setLangMessageID("C11853");
        TGuiUtil.setComponentSize(rdoCompareBeforeYear, 85, 20);
        rdoCompareBeforeYear.setLocation(x, y);
        pnlCompare.add(rdoCompareBeforeYear);

        // 前対象期間比較
        x += rdoCompareBeforeYear.getWidth() + 5;
        rdoCompareBeforeTerm.setLangMessageID("C11854");
        TGuiUtil.setComponentSize(rdoCompareBeforeTerm, 90, 20);
        rdoCompareBeforeTerm.setLocation(x, y);
        pnlCompare.add(rdoCompareBeforeTerm);

        // 任意期間比較
        x += rdoCompareBeforeTerm.getWidth();
        rdoCompareTerm.setLangMessageID("C11855");
        TGuiUtil.setComponentSize(rdoCompareTerm, 90, 20);
        rdoCompareTerm.setLocation(x, y);
        pnlCompare.add(rdoCompareTerm);

        // 開始日付～終了日付
        x += rdoCompareTerm.getWidth();
        ctrlTermRange.setLabelFrom("", 0);
        // The "from" label is emptied with size 0 and the range is resized, so getWidth on the
        // next cursor step reflects the narrower control.
        ctrlTermRange.resize();
        ctrlTermRange.setLocation(x, y);
        pnlCompare.add(ctrlTermRange);

        // 予算比較
        x += ctrlTermRange.getWidth() + 25;
        rdoCompareBudget.setLangMessageID("C11856");
        TGuiUtil.setComponentSize(rdoCompareBudget, 75, 20);
        rdoCompareBudget.setLocation(x, y);
        pnlCompare.add(rdoCompareBudget);

        // 予算マスタ
        x += rdoCompareBudget.getWidth();
        // Label size 0 hides the combo's own label, leaving a 160 pixel combo inside a 165 pixel
        // control next to its radio button.
        ctrlBudgetType.setLabelSize(0);
        ctrlBudgetType.setComboSize(160);
        ctrlBudgetType.setSize(165, 20);
        ctrlBudgetType.setLocation(x, y);
        pnlCompare.add(ctrlBudgetType);

        // 部門体系/管理
        x = 10;
        // y was reused for positions inside pnlCompare, so it is recomputed from the panel's body
        // position to continue below it.
        y = pnlCompare.getY() + pnlCompare.getHeight() + sp;
        ctrlDepartmentOrganizationUnit.setLocation(x, y);
        pnlBody.add(ctrlDepartmentOrganizationUnit);

        y += ctrlDepartmentOrganizationUnit.getHeight() + sp;

        // 科目グループ
        pnlItem.setSize(365, ctrlItemLevelChooser.getHeight() + ctrlItemOrganizationReference.getHeight() + 40);
        pnlItem.setLocation(x, y);
        pnlItem.setLangMessageID("C00077");
        pnlBody.add(pnlItem);

        // 科目グループ - 科目体系・科目
        x = 15;
        y = 5;
        ctrlItemOrganizationReference.setLocation(x, y);
        pnlItem.add(ctrlItemOrganizationReference);

        // 科目グループ - 科目範囲
        y += ctrlItemOrganizationReference.getHeight() + sp;
        ctrlItemLevelChooser.setLocation(x, y);
        pnlItem.add(ctrlItemLevelChooser);

        // 帳簿 / 通貨
        x = ctrlDepartmentOrganizationUnit.getX();
        y = pnlItem.getY() + pnlItem.getHeight() + sp;
        ctrlBookSelector.setLocation(x, y);
        pnlBody.add(ctrlBookSelector);
        x += ctrlBookSelector.getWidth() + 10;
        ctrlBookCurrencySelector.setLocation(x, y);
        pnlBody.add(ctrlBookCurrencySelector);

        // 右側エリア
        x = ctrlDepartmentOrganizationUnit.getX() + ctrlDepartmentOrganizationUnit.getWidth() + 10;
        y = ctrlDepartmentOrganizationUnit.getY();

        // 補助管理
        ctrlManagementSelectMultiUnit.setLocation(x, y);
        pnlBody.add(ctrlManagementSelectMultiUnit);

        // 伝票状態
        y += ctrlManagementSelectMultiUnit.getHeight() + sp;
        ctrlSlipStateSelector.setLocation(x, y);
        pnlBody.add(ctrlSlipStateSelector);

        // 伝票決算集計区分
        x += ctrlSlipStateSelector.getWidth() + 10;
        ctrlSettlementStageSelector.setLocation(x, y);
        pnlBody.add(ctrlSettlementStageSelector);

        // 換算通貨
        x += ctrlSettlementStageSelector.getWidth() + 10;
        ctrlCurrencySelector.setLocation(x, y);
        pnlBody.add(ctrlCurrencySelector);

    }

    /**
     * Tab順設定
     */
    public void setTabIndex() {
        // Tab numbers start at 1 and rise by one for each of the 19 controls, running top to
        // bottom and left column then right, with the three header buttons last. The two grouping
        // panels get no number.
        int i = 1;
        ctrlSlipDateRange.setTabControlNo(i++);
        rdoCompareBeforeYear.setTabControlNo(i++);
        rdoCompareBeforeTerm.setTabControlNo(i++);
        rdoCompareTerm.setTabControlNo(i++);
        ctrlTermRange.setTabControlNo(i++);
        rdoCompareBudget.setTabControlNo(i++);
        ctrlBudgetType.setTabControlNo(i++);
        ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
        ctrlItemOrganizationReference.setTabControlNo(i++);
        ctrlItemLevelChooser.setTabControlNo(i++);
        ctrlBookSelector.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);
        ctrlManagementSelectMultiUnit.setTabControlNo(i++);
        ctrlSlipStateSelector.setTabControlNo(i++);
        ctrlSettlementStageSelector.setTabControlNo(i++);
        ctrlCurrencySelector.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
