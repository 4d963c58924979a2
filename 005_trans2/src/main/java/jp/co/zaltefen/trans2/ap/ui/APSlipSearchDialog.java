/*
 * Builds the AP slip search dialog, adding payment date and payment vendor filters plus a state
 * column to the shared dialog. initComponents creates the two new fields before allocateComponents
 * and setTabIndex use them. initSpreadSheet defines the table columns, and allocateComponents
 * lines the filter fields up left to right in one row, ending with the state combo box.
 * setTabIndex numbers the focus order over the filters, buttons, copy-mode control and table.
 * Payment date, vendor and remarks filters use the same widths as their columns, and remarks is
 * 100 narrower than in the pattern dialog to make room for the state column.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Frame;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;

/**
 * 伝票検索画面
 */
public class APSlipSearchDialog extends TSlipSearchDialog {

    /** 支払日 */
    public THalfwayDateField txtPaymentDate;

    /** 支払先 */
    public TTextField txtPaymentVendor;

    /**
     * Dialogのコンポーネント
     */
    public enum SC {

        /** bean */
        bean,

        /** 伝票番号 */
        slipNo,

        /** 伝票日 */
        slipDate,

        /** 部門 コード */
        depCode,

        /** 部門 名称 */
        depNames,

        /** 摘要 */
        remarks,

        /** 支払日 */
        paymentDate,

        /** 支払先 */
        paymentVendor,

        /** 状態 */
        updDivision

    }

    /**
     * コンストラクタ
     * 
     * @param parent 親
     */
    public APSlipSearchDialog(TPanel parent) {
        super(parent);
    }

    /**
     * コンストラクタ
     * 
     * @param parent 親
     */
    public APSlipSearchDialog(Frame parent) {
        super(parent);
    }

    /**
     * 画面幅
     */
    public int getDialogWidth() {
        return 1000;
    }

    /**
     * 画面コンポーネント初期化
     */
    public void initComponents() {
        super.initComponents();

        // 支払日
        txtPaymentDate = new THalfwayDateField();
        // 支払先
        txtPaymentVendor = new TTextField();
    }

    /**
     * スプレッドシートの初期化
     */
    public void initSpreadSheet() {

        // オブジェクト
        tbl.addColumn(SC.bean, "", -1);

        // 伝票番号
        tbl.addColumn(SC.slipNo, "C00605", 150);

        // 伝票日
        tbl.addColumn(SC.slipDate, "C00599", 80, SwingConstants.CENTER);

        // 部門
        if (useDepartmentSearch) {
            // With department search, the code and name columns are 80 and 100 wide.
            tbl.addColumn(SC.depCode, "C00698", 80);
            tbl.addColumn(SC.depNames, "C00724", 100);
        } else {
            // Without department search the columns are still added, at width 0 with a false flag,
            // so the column count stays fixed.
            tbl.addColumn(SC.depCode, "C00698", 0, false);
            tbl.addColumn(SC.depNames, "C00724", 0, false);
        }

        // 支払日
        tbl.addColumn(SC.paymentDate, "C01098", 80, SwingConstants.CENTER);

        // 支払先
        tbl.addColumn(SC.paymentVendor, "C02485", 150);

        // 摘要
        tbl.addColumn(SC.remarks, "C00569", dialogWidth - 640);

        // 状態
        tbl.addColumn(SC.updDivision, "C01069", 100, SwingConstants.CENTER);

    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {
        super.allocateComponents();

        int depX = 0; // 部門の分

        // The base size is dialogWidth by 600; the department branch widens it by depX.
        setSize(dialogWidth, 600);

        txtSlipNo.setLocation(30, 0);
        pnlField.add(txtSlipNo);

        // Each field starts where the previous one ends, beginning at x 30.
        txtSlipDate.setLocation(txtSlipNo.getX() + txtSlipNo.getWidth(), 0);
        pnlField.add(txtSlipDate);

        if (useDepartmentSearch) {
            // depX of 180 matches the 80 + 100 of the department columns and widens the dialog by
            // the same amount.
            depX = 180;
            setSize(dialogWidth + depX, 600);
            txtDepCode.setLocation(txtSlipDate.getX() + txtSlipDate.getWidth(), 0);
            pnlField.add(txtDepCode);

            txtDepNames.setLocation(txtDepCode.getX() + txtDepCode.getWidth(), 0);
            pnlField.add(txtDepNames);
        }

        // 支払日
        TGuiUtil.setComponentSize(txtPaymentDate, 80, 20);
        // The payment date is placed after the slip date plus depX, which skips over the
        // department fields when they are shown.
        txtPaymentDate.setLocation(txtSlipDate.getX() + txtSlipDate.getWidth() + depX, 0);
        pnlField.add(txtPaymentDate);

        // 支払先
        TGuiUtil.setComponentSize(txtPaymentVendor, 150, 20);
        txtPaymentVendor.setLocation(txtPaymentDate.getX() + txtPaymentDate.getWidth(), 0);
        pnlField.add(txtPaymentVendor);

        // 摘要
        TGuiUtil.setComponentSize(txtSlipRemarks, dialogWidth - 640, 20);
        // The remarks filter width dialogWidth - 640 matches the remarks column, leaving room for
        // the state column.
        txtSlipRemarks.setLocation(txtPaymentVendor.getX() + txtPaymentVendor.getWidth(), 0);
        pnlField.add(txtSlipRemarks);

        // The state combo box is added last, right after the remarks field.
        cmbUpdDivision.setLocation(txtSlipRemarks.getX() + txtSlipRemarks.getWidth(), 0);
        pnlField.add(cmbUpdDivision);
    }

    /**
     * タブコントロール設定
     */
    public void setTabIndex() {
        // Tab numbers start at 1 in the listed order, with department fields numbered even when
        // they are not placed; the copy-mode control sits between the enter and cancel buttons.
        int i = 1;

        txtSlipNo.setTabControlNo(i++);
        txtSlipDate.setTabControlNo(i++);
        txtDepCode.setTabControlNo(i++);
        txtDepNames.setTabControlNo(i++);
        txtPaymentDate.setTabControlNo(i++);
        txtPaymentVendor.setTabControlNo(i++);
        txtSlipRemarks.setTabControlNo(i++);
        cmbUpdDivision.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnEnter.setTabControlNo(i++);
        ctrlCopyMode.setTabControlNo(i++);
        btnCancel.setTabControlNo(i++);
        tbl.setTabControlNo(i++);
    }

}
