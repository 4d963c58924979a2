/*
 * Lays out the search criteria screen for the receivables list. initComponents creates the
 * widgets, including two sort radio buttons joined in one ButtonGroup. allocateComponents places
 * them and must run after it. A header row holds the search, preview and Excel buttons with F1, F7
 * and F9 shortcuts, placed left to right. The body stacks slip date, department, customer and item
 * references downward at x 40. The sort panel sits below them, with the slip state selector to its
 * right. setTabIndex numbers the tab order from the criteria through to the buttons.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 売掛金一覧画面
 */
public class AR0030AccountReceivableListPanel extends TMainPanel {

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** プレビューボタン */
    public TImageButton btnPreview;

    /** Excelボタン */
    public TImageButton btnExcel;

    /** 伝票日付 */
    public TSlipDate dtSlipDate;

    /** 取引先 */
    public TCustomerReference ctrlCustomerReference;

    /** 科目 */
    public TItemReference ctrlItemReference;

    /** パネル */
    public TTitlePanel pnlSort;

    /** 取引先順 */
    public TRadioButton rdoCustomer;

    /** 内訳順 */
    public TRadioButton rdoItem;

    /** 伝票状態 */
    public TSlipStateSelector ctrlSlipStateSelector;

    /** 部門 */
    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

    public void initComponents() {

        btnSearch = new TImageButton(IconType.PREVIEW);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        dtSlipDate = new TSlipDate(2);
        ctrlCustomerReference = new TCustomerReference();
        ctrlItemReference = new TItemReference();
        pnlSort = new TTitlePanel();
        rdoCustomer = new TRadioButton();
        rdoItem = new TRadioButton();
        // The group makes the two sort options mutually exclusive. Neither is selected here.
        ButtonGroup bg = new ButtonGroup();
        bg.add(rdoCustomer);
        bg.add(rdoItem);
        ctrlSlipStateSelector = new TSlipStateSelector();
        ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
    }

    public void allocateComponents() {

        // button
        int x = 30;
        int y = 10;

        // 検索
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 130);
        btnSearch.setLocation(x, y);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        // プレビュー
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(x, y);
        pnlHeader.add(btnPreview);

        x += btnPreview.getWidth() + 5;

        // Excel
        btnExcel.setLangMessageID("C01545");
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, y);
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        pnlHeader.add(btnExcel);

        // body
        pnlBody.setLayout(null);
        x = 40;
        y = 10;

        // 伝票日付
        dtSlipDate.setLangMessageID("C00606");
        dtSlipDate.setLocation(x, y);
        pnlBody.add(dtSlipDate);

        // Each field starts 10 pixels below the bottom of the one above, so a change in any height
        // shifts everything beneath it.
        y = dtSlipDate.getY() + dtSlipDate.getHeight() + 10;

        // 部門
        ctrlDepartmentOrganizationUnit.setLocation(x, y);
        pnlBody.add(ctrlDepartmentOrganizationUnit);

        y = ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 10;

        // 取引先
        ctrlCustomerReference.setLocation(x, y);
        pnlBody.add(ctrlCustomerReference);

        y = ctrlCustomerReference.getY() + ctrlCustomerReference.getHeight() + 10;

        ctrlItemReference.setLocation(x, y);
        pnlBody.add(ctrlItemReference);

        y = ctrlItemReference.getY() + ctrlItemReference.getHeight() + 10;

        // ソート
        pnlSort.setLangMessageID("C10016");
        pnlSort.setSize(140, 75);
        pnlSort.setLocation(x, y);
        pnlBody.add(pnlSort);

        // 取引先順
        rdoCustomer.setLangMessageID("C00408");
        // Radio positions are relative to pnlSort, not to the body.
        rdoCustomer.setLocation(15, 5);
        rdoCustomer.setSize(80, 20);
        pnlSort.add(rdoCustomer);

        // 内訳順
        rdoItem.setLangMessageID("");
        rdoItem.setLocation(15, 30);
        rdoItem.setSize(80, 20);
        pnlSort.add(rdoItem);

        // The selector starts 10 pixels right of the sort panel, at x 190 for its x of 40 and
        // width of 140, and shares the panel's y.
        x = pnlSort.getX() + pnlSort.getWidth() + 10;

        // 伝票状態
        ctrlSlipStateSelector.setLocation(x, y);
        pnlBody.add(ctrlSlipStateSelector);
    }

    public void setTabIndex() {

        // Tab numbers run from 1 in the order assigned: date, department, customer, item, the two
        // sort options, state, then the three buttons.
        int i = 1;
        dtSlipDate.setTabControlNo(i++);
        ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
        ctrlCustomerReference.setTabControlNo(i++);
        ctrlItemReference.setTabControlNo(i++);
        rdoCustomer.setTabControlNo(i++);
        rdoItem.setTabControlNo(i++);
        ctrlSlipStateSelector.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
