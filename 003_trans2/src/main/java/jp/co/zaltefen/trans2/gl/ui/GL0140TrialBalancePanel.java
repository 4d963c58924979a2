/*
 * Trial balance output panel, laid out with fixed pixel positions. initComponents creates every
 * control, allocateComponents places them and setTabIndex sets the focus order. allocateComponents
 * places most controls relative to controls already placed, so it needs the components created
 * first and keeps its order of steps. The controls are public fields so other code can read and
 * change them directly.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyOrganizationUnit;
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
 * 残高試算表出力
 */
@SuppressWarnings("serial")
public class GL0140TrialBalancePanel extends TMainPanel {

    /**
     * Header buttons; their labels and shortcut keys are set in allocateComponents.
     */
    public TImageButton btnSearch;

    public TImageButton btnPreview;

    public TImageButton btnExcel;

    public TSlipDateRange ctrlSlipDateRange;

    /**
     * Shares its position with ctrlCompanyOrganizationUnit; only one of the two is visible at a
     * time.
     */
    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

    public TTitlePanel pnlItem;

    public TItemOrganizationReference ctrlItemOrganizationReference;

    public TItemLevelChooser ctrlItemLevelChooser;

    public TBookSelector ctrlBookSelector;

    public TBookCurrencySelector ctrlBookCurrencySelector;

    public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

    public TSlipStateSelector ctrlSlipStateSelector;

    public TSettlementStageSelector ctrlSettlementStageSelector;

    public TCurrencySelector ctrlCurrencySelector;

    public TCompanyOrganizationUnit ctrlCompanyOrganizationUnit;

    @Override
    public void initComponents() {

        // Creates all controls before any sizes are read; allocateComponents uses their heights
        // and widths.
        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);

        ctrlSlipDateRange = new TSlipDateRange(2);
        ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
        ctrlCompanyOrganizationUnit = new TCompanyOrganizationUnit();

        pnlItem = new TTitlePanel();
        ctrlItemOrganizationReference = new TItemOrganizationReference();
        ctrlItemLevelChooser = new TItemLevelChooser(0);

        // The book currency selector is created before the book selector because the book
        // selector's constructor receives it.
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
        ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();
        ctrlSlipStateSelector = new TSlipStateSelector();
        ctrlSettlementStageSelector = new TSettlementStageSelector();
        ctrlCurrencySelector = new TCurrencySelector();
    }

    @Override
    public void allocateComponents() {

        // Buttons run left to right from x=30, each one placed after the previous one's width plus
        // a 5 pixel gap.
        int x = 30;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        // レポートボタン
        btnPreview.setLangMessageID("C10019"); // プレビュー(集計表)
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        x += btnPreview.getWidth() + 5;

        // Excelボタン
        btnExcel.setLangMessageID("C01545"); // Excel出力(集計表)
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // Body部
        pnlBody.setLayout(null);
        // Body uses a null layout, so every control needs an explicit location; minimum, preferred
        // and maximum sizes are all 800 by 600.
        pnlBody.setMaximumSize(new Dimension(800, 600));
        pnlBody.setMinimumSize(new Dimension(800, 600));
        pnlBody.setPreferredSize(new Dimension(800, 600));

        // 伝票日付 範囲指定
        ctrlSlipDateRange.dateFrom.setLangMessageID("C00606"); // 計上日
        ctrlSlipDateRange.setLocation(40, 10);
        pnlBody.add(ctrlSlipDateRange);

        x = 10;
        // The left column starts at x=10 just under the date range, with a 5 pixel gap.
        int y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;

        // 事業区分・部門
        ctrlCompanyOrganizationUnit.setLocation(x, y);
        // Both organization units take the same spot; the department unit is visible by default
        // and the other is hidden, and a caller can swap them.
        ctrlDepartmentOrganizationUnit.setLocation(x, y);
        pnlBody.add(ctrlCompanyOrganizationUnit);
        pnlBody.add(ctrlDepartmentOrganizationUnit);
        ctrlCompanyOrganizationUnit.setVisible(false);
        ctrlDepartmentOrganizationUnit.setVisible(true);

        // 科目
        pnlItem.setSize(365, ctrlItemLevelChooser.getHeight() + ctrlItemOrganizationReference.getHeight() +
                        40);

        // The item panel's height is the combined height of its two child controls plus 40, and it
        // sits 5 pixels under the department unit, which has the same bounds as the company unit.
        pnlItem.setLocation(10, ctrlDepartmentOrganizationUnit.getY() +
                                ctrlDepartmentOrganizationUnit.getHeight() + 5);

        // 項目名
        pnlItem.setLangMessageID("C00077"); // 科目
        pnlBody.add(pnlItem);

        // 科目体系・科目階層群
        ctrlItemOrganizationReference.setLocation(15, 5);
        pnlItem.add(ctrlItemOrganizationReference);

        // 科目レベル設定
        ctrlItemLevelChooser.setLocation(15, ctrlItemOrganizationReference.getY() +
                                             ctrlItemOrganizationReference.getHeight() + 5);
        // The level chooser sits 5 pixels under the organization reference inside the item panel.
        pnlItem.add(ctrlItemLevelChooser);

        // 帳簿種類選択
        ctrlBookSelector.setLocation(10, pnlItem.getY() + pnlItem.getHeight() + 5);
        // The book selector sits 5 pixels under the item panel, and the currency selector is
        // placed 10 pixels to its right on the same row.
        pnlBody.add(ctrlBookSelector);

        // 帳簿通貨選択
        ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
                                             pnlItem.getY() + pnlItem.getHeight() + 5);
        pnlBody.add(ctrlBookCurrencySelector);

        // 管理コントロールを利用したInOut情報選択Unit
        ctrlManagementSelectMultiUnit.setLocation(385, 35);
        // The right column starts at a fixed x=385, y=35 rather than relative to the left column.
        pnlBody.add(ctrlManagementSelectMultiUnit);

        // 伝票処理状態選択
        ctrlSlipStateSelector.setLocation(385, ctrlManagementSelectMultiUnit.getY() +
                                               ctrlManagementSelectMultiUnit.getHeight() + 5);
        pnlBody.add(ctrlSlipStateSelector);

        // 決算段階設定
        ctrlSettlementStageSelector.setLocation(ctrlSlipStateSelector.getX() +
                                                ctrlSlipStateSelector.getWidth() + 10,
                                                ctrlManagementSelectMultiUnit.getY() +
                                                    ctrlManagementSelectMultiUnit.getHeight() + 5);
        // The slip state, settlement stage and currency selectors form one row 5 pixels under the
        // management unit, each 10 pixels right of the one before, so they must be placed in this
        // order.
        pnlBody.add(ctrlSettlementStageSelector);

        // 通貨情報
        ctrlCurrencySelector.setLocation(ctrlSettlementStageSelector.getX() +
                                         ctrlSettlementStageSelector.getWidth() + 10,
                                         ctrlManagementSelectMultiUnit.getY() +
                                             ctrlManagementSelectMultiUnit.getHeight() + 5);
        pnlBody.add(ctrlCurrencySelector);
    }

    @Override
    public void setTabIndex() {
        // Tab numbers start at 1 and follow the input controls top to bottom and left to right,
        // then the three buttons. Both organization units get a number even though only one of
        // them is visible.
        int i = 1;
        ctrlSlipDateRange.setTabControlNo(i++);
        ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
        ctrlCompanyOrganizationUnit.setTabControlNo(i++);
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
