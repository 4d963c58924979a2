/*
 * Builds the external posting update screen: a header with a search button (F1) and an execute
 * button (F8), an input block of payment date, payment method, bank account and payment division
 * fields, and a checkbox table of posting groups. initComponents creates every component and
 * defines the table columns through initSpreadSheet, so it must run before allocateComponents and
 * setTabIndex, which use those fields. The controller in the same package reads and fills these
 * package-visible fields directly, both for the filter values and for the table rows.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDateComboBox;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AP0131(外部計上更新)画面
 */
public class AP0131ExtlAccCloseMainPanel extends TMainPanel {

    /** 一覧の列 */
    public enum SC_ExtlAccClose {
        /** チェックボックス */
        chkBox,
        /** 支払日付 */
        payDate,
        /** 支払方法 */
        payMethod,
        /** 口座 */
        bankAccount,
        /** 預金 */
        yknKbn,
        /** 支払区分 */
        payKbn,
        /** 件数 */
        count,
        /** OBJECT */
        entity;
    }

    /** コントローラー */
    protected AP0131ExtlAccCloseMainPanelCtrl ctrl;

    /**
     * Package-visible so the controller in this package can attach button listeners, read filter
     * values and read or write table rows without accessors.
     */
    TButton btnExecution;
    TPanel pnlInputDetail;
    TPanel pnlSprButton;
    JSeparator sprButton;
    TTable ssDataList;
    TLabelPopupCalendar dtPaymentDate;
    TPaymentMethodReference ctrlPaymentMethod;
    TBankAccountReference ctrlBankAccount;
    TImageButton btnSearch;
    TPaymentDateComboBox ctrlPaymentDivision;
    TPanel pnlDetail2;

    /**
     * コンストラクタ。<br>
     *
     */
    public AP0131ExtlAccCloseMainPanel(AP0131ExtlAccCloseMainPanelCtrl ctrl) {
        // Only the controller's company is passed on to the base panel here.
        super(ctrl.getCompany());
    }

    /**
     * スプレッドシートの初期化
     */
    protected void initSpreadSheet() {

        // Columns are added in the order getRowData fills each row: checkbox, date, method,
        // account, deposit, division, count, then the entity. The controller's isChecked reads the
        // unlabeled checkbox column.
        ssDataList.addColumn(SC_ExtlAccClose.chkBox, "", 30, TCheckBox.class);

        ssDataList.addColumn(SC_ExtlAccClose.payDate, getWord("C01100"), 80, SwingConstants.CENTER);

        ssDataList.addColumn(SC_ExtlAccClose.payMethod, getWord("C00233"), 80);

        ssDataList.addColumn(SC_ExtlAccClose.bankAccount, getWord("C10361"), 260);

        ssDataList.addColumn(SC_ExtlAccClose.yknKbn, getWord("C00794"), 110);

        ssDataList.addColumn(SC_ExtlAccClose.payKbn, getWord("C00682"), 80, SwingConstants.CENTER);

        ssDataList.addColumn(SC_ExtlAccClose.count, getWord("C00156"), 30, SwingConstants.RIGHT);

        // Holds each row's AcceptData object, which the controller reads back on execution; this
        // column has no header text and a width of -1.
        ssDataList.addColumn(SC_ExtlAccClose.entity, "", -1);
    }

    /**
     * コンポーネントの生成
     */
    public void initComponents() {
        pnlSprButton = new TPanel();
        pnlInputDetail = new TPanel();
        pnlDetail2 = new TPanel();
        ssDataList = new TTable();
        sprButton = new JSeparator();

        btnExecution = new TButton();
        ctrlPaymentDivision = new TPaymentDateComboBox(true);
        dtPaymentDate = new TLabelPopupCalendar();
        ctrlPaymentMethod = new TPaymentMethodReference();
        ctrlBankAccount = new TBankAccountReference();
        btnSearch = new TImageButton(IconType.SEARCH);

        initSpreadSheet();
    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        // The header buttons go left to right: search at x=30, then execute at 30 plus the search
        // button's width plus 5 pixels.
        int x = 30;

        btnSearch.setSize(25, 110);
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        btnExecution.setSize(25, 110);
        btnExecution.setLangMessageID("C00218");
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        btnExecution.setLocation(x, 10);
        pnlHeader.add(btnExecution);

        // The input block has a fixed 400x100 size and a null layout, so each field below is
        // placed by absolute coordinates.
        pnlInputDetail.setMaximumSize(new Dimension(400, 100));
        pnlInputDetail.setMinimumSize(new Dimension(400, 100));
        pnlInputDetail.setPreferredSize(new Dimension(400, 100));
        pnlInputDetail.setLayout(null);

        dtPaymentDate.setLabelSize(75);
        dtPaymentDate.setLangMessageID("C01098");
        dtPaymentDate.setValue(null);
        dtPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 01, 01));

        // Y starts at 5 and moves down by each component's height plus 5 pixels, stacking the
        // fields in one column.
        int Y = 5;
        dtPaymentDate.setLocation(0, Y);
        pnlInputDetail.add(dtPaymentDate);

        Y += dtPaymentDate.getHeight() + 5;

        ctrlPaymentMethod.setLocation(0, Y);
        pnlInputDetail.add(ctrlPaymentDivision);

        Y += ctrlPaymentDivision.getHeight() + 5;

        ctrlBankAccount.setLocation(0, Y);
        pnlInputDetail.add(ctrlBankAccount);

        Y += ctrlBankAccount.getHeight() + 5;

        ctrlPaymentDivision.setComboSize(100);
        ctrlPaymentDivision.setLabelSize(75);
        ctrlPaymentDivision.setLangMessageID("C00682");
        ctrlPaymentDivision.setLocation(0, Y);

        pnlInputDetail.add(ctrlPaymentMethod);

        // The input block goes in body grid row 2 with a 30-pixel left inset, anchored to the
        // west.
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 30, 0, 100);
        pnlBody.add(pnlInputDetail, gc);

        TGuiUtil.setComponentSize(ssDataList, new Dimension(770, 260));

        // The table goes in row 3 below the input block and takes all extra space through fill
        // BOTH and weights of 1.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridx = 0;
        gc.gridy = 3;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ssDataList, gc);
    }

    /**
     * TAB順の設定
     */
    public void setTabIndex() {
        // Tab numbers start at 1 and run through the four filters, then the table, then the search
        // and execute buttons.
        int i = 1;
        dtPaymentDate.setTabControlNo(i++);
        ctrlPaymentMethod.setTabControlNo(i++);
        ctrlBankAccount.setTabControlNo(i++);

        ctrlPaymentDivision.setTabControlNo(i++);

        ssDataList.setTabControlNo(i++);

        btnSearch.setTabControlNo(i++);
        btnExecution.setTabControlNo(i++);
    }
}
