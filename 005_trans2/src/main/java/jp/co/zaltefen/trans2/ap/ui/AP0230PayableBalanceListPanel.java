/*
 * Builds the input screen for a balance list. initComponents creates three header buttons (search,
 * preview, Excel) and the body controls: a date picker, an organization-unit control, a vendor
 * reference, an item reference, a titled sort panel holding two radio buttons, and a slip-state
 * selector. allocateComponents places the buttons left to right in pnlHeader. It stacks the body
 * controls top to bottom in pnlBody, reading each control's position and height to find the next
 * one's y. initComponents must run before allocateComponents and setTabIndex, because both only
 * use the fields it fills. AP0230PayableBalanceListPanelCtrl reads these fields directly to build
 * its query.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 支払先別期末残高一覧画面
 */
public class AP0230PayableBalanceListPanel extends TMainPanel {

    /** 抽出ボタン */
    protected TImageButton btnSearch;

    /** プレビューボタン */
    protected TImageButton btnPreview;

    /** Excelボタン */
    protected TImageButton btnExcel;

    /** 伝票日付 */
    protected TLabelPopupCalendar ctrlSlipDate;

    /** 仕入先 */
    protected TCustomerReference ctrlCustomer;

    /** 支払品目 */
    protected TItemReference ctrlItem;

    /** 出力順 */
    protected TTitlePanel pnlSort;

    /** 仕入先ラジオボタン */
    protected TRadioButton rdoCustomer;

    /** 支払品目ラジオボタン */
    protected TRadioButton rdoItem;

    /** 伝票状態選択 */
    public TSlipStateSelector ctrlSlipStateSele;

    /** 表示条件部門群単位 */
    protected TDepartmentOrganizationUnit ctrlOrganizationUnit;

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        // コントロール 作成 ---
        // ボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);

        ctrlSlipDate = new TLabelPopupCalendar();
        ctrlCustomer = new TCustomerReference();
        ctrlItem = new TItemReference();

        pnlSort = new TTitlePanel();
        rdoCustomer = new TRadioButton();
        rdoItem = new TRadioButton();

        // 出力順グループ
        ButtonGroup bg = new ButtonGroup();
        // Adding both radio buttons to one ButtonGroup makes them mutually exclusive. Swing keeps
        // the group reachable through the buttons' models, so the local variable need not be
        // stored.
        bg.add(rdoCustomer);
        bg.add(rdoItem);

        // 伝票状態選択
        ctrlSlipStateSele = new TSlipStateSelector();

        // 部門群単位
        ctrlOrganizationUnit = new TDepartmentOrganizationUnit();
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {
        // x is the left edge of the next header button. After each button it advances by that
        // button's reported width plus a 5-pixel gap.
        int x = 30;
        int y = 10;
        // 抽出ボタン 配置
        btnSearch.setLangMessageID("C00155"); // 抽出
        // F1 also fires this button. The controller's action listener on it runs the search.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;
        // プレビューボタン 配置
        btnPreview.setLangMessageID("C10019"); // プレビュー
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(x, y);
        pnlHeader.add(btnPreview);

        x += btnPreview.getWidth() + 5;
        // Excel出力ボタン 配置
        btnExcel.setLangMessageID("C01545"); // ＥＸＣＥＬ
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, y);
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        pnlHeader.add(btnExcel);

        // パネル 配置
        pnlBody.setLayout(null);

        // ---共通項目 配置
        x = 40;
        // The body's layout manager has just been removed, so each body control appears only where
        // setLocation puts it. The body column starts at (40, 10).
        y = 10;
        // 伝票日付 配置
        ctrlSlipDate.setLabelSize(60);
        ctrlSlipDate.setLangMessageID("C00606");
        // The controller turns whatever date is picked here into a range, using
        // DateUtil.getFirstDate and DateUtil.getLastDate on this value.
        ctrlSlipDate.getCalendar().setCalendarType(2);
        ctrlSlipDate.setLocation(x, y);
        pnlBody.add(ctrlSlipDate);

        // Each body control goes 10 pixels below the bottom of the one above, so changing a
        // control's height shifts every control below it.
        y = ctrlSlipDate.getY() + ctrlSlipDate.getHeight() + 10;
        // 部門 配置
        ctrlOrganizationUnit.setLocation(x, y);
        pnlBody.add(ctrlOrganizationUnit);

        y = ctrlOrganizationUnit.getY() + ctrlOrganizationUnit.getHeight() + 10;
        // 仕入先 配置
        ctrlCustomer.btn.setLangMessageID("C01690");
        ctrlCustomer.setLocation(x, y);
        pnlBody.add(ctrlCustomer);

        y = ctrlCustomer.getY() + ctrlCustomer.getHeight() + 10;
        // 支払品目 配置
        ctrlItem.btn.setLangMessageID("C00077");
        ctrlItem.setLocation(x, y);
        pnlBody.add(ctrlItem);

        y = ctrlItem.getY() + ctrlItem.getHeight() + 10;
        // 出力順 配置
        pnlSort.setLangMessageID("C10016");
        // 75 pixels of height leave room for two 20-pixel radio buttons, placed at y 5 and y 30
        // inside the panel.
        pnlSort.setSize(140, 75);
        pnlSort.setLocation(x, y);
        pnlBody.add(pnlSort);

        // 仕入先ラジオボタン 配置
        rdoCustomer.setLangMessageID("C01690");
        // Radio button coordinates are relative to pnlSort, not pnlBody.
        rdoCustomer.setLocation(15, 5);
        rdoCustomer.setSize(80, 20);
        pnlSort.add(rdoCustomer);

        // 支払品目ラジオボタン 配置
        rdoItem.setLangMessageID("");
        // No text comes from a key here. The controller's initMainView sets this button's text to
        // the company's configured item name.
        rdoItem.setLocation(15, 30);
        rdoItem.setSize(80, 20);
        pnlSort.add(rdoItem);

        // 伝票状態選択 配置
        x = pnlSort.getX() + pnlSort.getWidth() + 10;
        // The selector sits to the right of the sort panel on the same row. With the position and
        // size set above, x = 40 + 140 + 10 = 190.
        ctrlSlipStateSele.setLocation(x, y);
        pnlBody.add(ctrlSlipStateSele);
    }

    /**
     * タブオーダー設定
     */
    public void setTabIndex() {
        // Tab numbers run from 0 to 8 in the order of the calls below.
        int i = 0;
        ctrlSlipDate.setTabControlNo(i++);
        ctrlCustomer.setTabControlNo(i++);
        ctrlItem.setTabControlNo(i++);
        rdoCustomer.setTabControlNo(i++);
        rdoItem.setTabControlNo(i++);
        ctrlSlipStateSele.setTabControlNo(i++);
        ctrlOrganizationUnit.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
