/*
 * Lays out the cash balance report screen with absolute positions: preview (F7) and Excel (F9)
 * buttons in the header, a slip date range at the top of the body, an organization unit below it,
 * and a row of settlement stage, slip state, book and currency selectors. The company and
 * department organization units occupy the same spot, and only one is meant to be visible;
 * GL0090CashBalancePanelCtrl decides which. allocateComponents and setTabIndex work on the
 * controls created in initComponents, and the fields are public so the controller reads them
 * directly.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSettlementStageSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

public class GL0090CashBalancePanel extends TMainPanel {

    public TImageButton btnPreview;

    public TImageButton btnExcel;

    public TSlipDateRange ctrlSlipDateRange;

    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

    public TSettlementStageSelector ctrlSettlementStageSelector;

    public TSlipStateSelector ctrlSlipStateSelector;

    public TBookSelector ctrlBookSelector;

    public TBookCurrencySelector ctrlBookCurrencySelector;

    public TCompanyOrganizationUnit ctrlCompanyOrganizationUnit;

    @Override
    public void initComponents() {
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        ctrlSlipDateRange = new TSlipDateRange();
        ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
        ctrlCompanyOrganizationUnit = new TCompanyOrganizationUnit();
        ctrlSettlementStageSelector = new TSettlementStageSelector();
        ctrlSlipStateSelector = new TSlipStateSelector();
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The currency selector is built before the book selector because the book selector is
        // constructed with it.
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
    }

    @Override
    public void allocateComponents() {
        // x tracks the next free horizontal position in the header: each button is placed at x,
        // and then x advances by that button's width plus a 5 pixel gap.
        int x = 30;

        // プレビュー
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setMargin(new Insets(0, 0, 0, 0));
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        x += btnPreview.getWidth() + 5;

        // Excel
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // With a null layout, each body control is positioned only by its own setLocation call
        // below, inside a body fixed at 800 by 600.
        pnlBody.setLayout(null);

        pnlBody.setMaximumSize(new Dimension(800, 600));
        pnlBody.setMinimumSize(new Dimension(800, 600));
        pnlBody.setPreferredSize(new Dimension(800, 600));

        // 伝票日付
        ctrlSlipDateRange.dateFrom.setLangMessageID("C00599");
        ctrlSlipDateRange.setLocation(40, 20);
        pnlBody.add(ctrlSlipDateRange);

        x = 40;
        // The organization units start 15 pixels below the bottom of the slip date range.
        int y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 15;

        // 組織
        ctrlCompanyOrganizationUnit.setLocation(x, y);
        // Both units share one location; the department unit is visible by default, and the
        // controller swaps visibility when the company unit is used.
        ctrlDepartmentOrganizationUnit.setLocation(x, y);
        pnlBody.add(ctrlCompanyOrganizationUnit);
        pnlBody.add(ctrlDepartmentOrganizationUnit);
        ctrlCompanyOrganizationUnit.setVisible(false);
        ctrlDepartmentOrganizationUnit.setVisible(true);

        // 決算段階
        ctrlSettlementStageSelector.setLocation(40, ctrlDepartmentOrganizationUnit.getY()
                + ctrlDepartmentOrganizationUnit.getHeight() + 5);
        // The selector row starts 5 pixels below the department unit's bottom edge, and each
        // following selector is placed 10 pixels to the right of the previous one.
        pnlBody.add(ctrlSettlementStageSelector);

        // 伝票状態
        ctrlSlipStateSelector.setLocation(ctrlSettlementStageSelector.getX() + ctrlSettlementStageSelector.getWidth()
                + 10, ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 5);
        pnlBody.add(ctrlSlipStateSelector);

        // 帳簿
        ctrlBookSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10,
                ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 5);
        pnlBody.add(ctrlBookSelector);

        // 通貨
        ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
                ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 5);
        pnlBody.add(ctrlBookCurrencySelector);
    }

    @Override
    public void setTabIndex() {
        // Tab numbers run from 1 in layout order and end with the two buttons; both organization
        // units get a number even though only one is visible.
        int i = 1;
        ctrlSlipDateRange.setTabControlNo(i++);
        ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
        ctrlCompanyOrganizationUnit.setTabControlNo(i++);
        ctrlSettlementStageSelector.setTabControlNo(i++);
        ctrlSlipStateSelector.setTabControlNo(i++);
        ctrlBookSelector.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
