/*
 * Builds the input screen for a detail list. initComponents creates search, preview and Excel
 * buttons for the header, and for the body a TSlipDate, an organization-unit control, vendor and
 * item references, a titled sort panel with two radio buttons, and a slip-state selector.
 * allocateComponents places the header buttons left to right and stacks the body controls top to
 * bottom, each one 10 pixels below the previous control's bottom edge. initComponents must run
 * before allocateComponents and setTabIndex, because both use the fields it fills.
 */
package jp.co.zaltefen.trans2.ap.ui;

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
 * All controls are public fields, so code outside this package can read and change them directly.
 */
public class AP0240AccountPaymentDetailListPanel extends TMainPanel {

    /** データ抽出ボタン */
    public TImageButton btnSearch;

    /** プレビュー出力ボタン */
    public TImageButton btnPreview;

    /** Excel出力ボタン */
    public TImageButton btnExcel;

    /** 伝票日付 */
    public TSlipDate dtSlipDate;

    /** 表示条件部門群単位 */
    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

    /** 出力順 仕入先 */
    public TCustomerReference ctrlCustomerReference;

    /** 出力順 品目 */
    public TItemReference ctrlItemReference;

    /** 出力順 */
    public TTitlePanel pnlSort;

    /** 出力順 仕入先ラジオボタン */
    public TRadioButton rdoSortCustomer;

    /** 出力順 品目ラジオボタン */
    public TRadioButton rdoSortItem;

    /** 伝票状態選択 */
    public TSlipStateSelector ctrlSlipStateSelector;

    /**
     * コンポーネントの初期化
     */
    public void initComponents() {
        // ヘッダー部分のボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);

        // 伝票日付
        dtSlipDate = new TSlipDate();

        ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();

        // 仕入先
        ctrlCustomerReference = new TCustomerReference();

        // 品目
        ctrlItemReference = new TItemReference();

        // タイトルパネル
        pnlSort = new TTitlePanel();

        // ラジオボタン
        rdoSortCustomer = new TRadioButton();
        rdoSortItem = new TRadioButton();

        // ボタングループ
        ButtonGroup bg2 = new ButtonGroup();
        // Groups the two sort radio buttons so that selecting one clears the other.
        bg2.add(rdoSortCustomer);
        bg2.add(rdoSortItem);

        // 伝票状態選択
        ctrlSlipStateSelector = new TSlipStateSelector();
    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        // パネルのレイアウト設定
        int x = 30;
        int y = 10;
        // 抽出ボタンを配置
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        // x advances by the previous button's reported width plus a 5-pixel gap, giving the next
        // button's left edge.
        x += btnSearch.getWidth() + 5;
        // プレビューボタンを配置
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        x += btnPreview.getWidth() + 5;
        // Excelボタンを配置
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        pnlBody.setLayout(null);

        // ---共通項目を配置---
        x = 40;
        // Body layout is null, so positions are absolute. The body column starts at (40, 10).
        y = 10;

        // 伝票日付
        dtSlipDate.setLabelSize(90);
        dtSlipDate.setLangMessageID("C10255");
        // The date control sits 5 pixels left of the column (x = 35) and has a 90-pixel label.
        dtSlipDate.setLocation(x - 5, y);
        pnlBody.add(dtSlipDate);

        // The next control goes 10 pixels below the bottom of the date control. Each later y is
        // computed the same way from the control above it.
        y = dtSlipDate.getY() + dtSlipDate.getHeight() + 10;
        // 部門群単位を配置
        ctrlDepartmentOrganizationUnit.setLocation(x, y);
        pnlBody.add(ctrlDepartmentOrganizationUnit);

        y = ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 10;
        // 仕入先を配置
        ctrlCustomerReference.btn.setLangMessageID("C01690");
        ctrlCustomerReference.setLocation(x, y);
        pnlBody.add(ctrlCustomerReference);

        y = ctrlCustomerReference.getY() + ctrlCustomerReference.getHeight() + 10;
        // 品目を配置
        ctrlItemReference.btn.setLangMessageID("C00077");
        ctrlItemReference.setLocation(x, y);
        pnlBody.add(ctrlItemReference);

        y = ctrlItemReference.getY() + ctrlItemReference.getHeight() + 10;
        // 出力順を配置
        pnlSort.setLangMessageID("C10016");
        pnlSort.setSize(140, 75);
        pnlSort.setLocation(x, y);
        pnlBody.add(pnlSort);

        // 仕入先ラジオボタンを配置
        rdoSortCustomer.setLangMessageID("C01690");
        // Radio button coordinates are relative to pnlSort. Its 75-pixel height fits buttons at y
        // 5 and y 30, each 20 high.
        rdoSortCustomer.setLocation(15, 5);
        rdoSortCustomer.setSize(80, 20);
        pnlSort.add(rdoSortCustomer);

        // 品目ラジオボタンを配置
        rdoSortItem.setLangMessageID("");
        // The item radio button gets an empty label key, so this class gives it no text of its
        // own.
        rdoSortItem.setLocation(15, 30);
        rdoSortItem.setSize(80, 20);
        pnlSort.add(rdoSortItem);

        // 伝票状態選択を配置
        x = pnlSort.getX() + pnlSort.getWidth() + 10;
        // Placed to the right of the sort panel on its row. With the position and size set above,
        // x = 40 + 140 + 10 = 190.
        ctrlSlipStateSelector.setLocation(x, y);
        pnlBody.add(ctrlSlipStateSelector);
    }

    /**
     * タブの順番を設定
     */
    public void setTabIndex() {
        // Tab numbers run from 1 to 10: the body controls in their on-screen order, then the three
        // header buttons.
        int i = 1;
        dtSlipDate.setTabControlNo(i++);
        ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
        ctrlCustomerReference.setTabControlNo(i++);
        ctrlItemReference.setTabControlNo(i++);
        rdoSortCustomer.setTabControlNo(i++);
        rdoSortItem.setTabControlNo(i++);
        ctrlSlipStateSelector.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
