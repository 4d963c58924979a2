/*
 * Builds a Swing screen with four shortcut buttons in the header and a body of three stacked
 * strips: criteria, a table, and read-only totals. initComponents creates every control, including
 * an empty TTable. allocateComponents then positions the controls inside pnlHeader, pnlBody and
 * the gc constraints, all inherited from TMainPanel, so it needs initComponents to have run first.
 * setTabIndex numbers the focus order of the criteria controls and the buttons. The nested
 * DETAIL_SC enum names the table columns and has no members of its own.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 燃料在庫振替処理
 */
public class BM0030SettlementFuelInventoryProcessingPanel extends TMainPanel {

    public TImageButton btnSearch;

    public TImageButton btnPreview;

    public TImageButton btnExcel;

    public TImageButton btnExecute;

    public TPanel pnlFraction;

    public TSlipDate ctrlTargetDate;

    public TDepartmentReference ctrlDepartmentReference;

    public TSlipPrintStopCheck ctrlPrintStop;

    /**
     * Created with no columns in initComponents. allocateComponents switches sorting off and puts
     * it in the grid row that takes up all spare height.
     */
    public TTable tbl;

    /**
     * One of three display-only totals. allocateComponents makes all three non-editable with one
     * shared numeric format, so values can reach them only from code.
     */
    public TLabelNumericField ctrlInventoryBook;

    public TLabelNumericField ctrlNextMonthTransfer;

    public TLabelNumericField ctrlInventoryTransfer;

    public TPanel pnlBodyTop;

    public TPanel pnlBodyBtm;

    /**
     * Placed at 0,0 with zero size, so it takes no visible space in the top strip, but setTabIndex
     * still gives it tab number 3.
     */
    public TCheckBox chkOutputTermEnd;

    /**
     * テーブルクラス
     */
    public static enum DETAIL_SC {

        /** Bean */
        bean,
        /** 選択 */
        check,
        /** 編集可能 */
        editable,
        /** 伝票日付 */
        date,
        /** 更新区分 */
        updateKbn,
        /** 部門 */
        departmentCode,
        /** 部門名称 */
        departmentNames,
        /** 船 */
        vesselCode,
        /** 船名 */
        vesselNames,
        /** 燃料油種 */
        oilType,
        /** 燃料油種名称 */
        oilNames,
        /** 燃料残数量 */
        oilSuryo,
        /** 通貨コード */
        preCurrencyCode,
        /** 前月末残高 */
        preBalance,
        /** 前月末残高キー */
        preBalanceKey,
        /** 庫出入発生日 */
        purchaseDate,
        /** 次月通貨コード */
        nextCurrencyCode,
        /** 次月繰越数量 */
        nextSuryo,
        /** 金額 */
        cost,
        /** 在庫振替後額 */
        postBalance,
        /** 在庫振替後額キー */
        postBalanceKey,
        /** 在庫振替原資 */
        transferExpense,
        /** 在庫振替原資キー */
        transferExpenseKey
    }

    /**
     * コンポーネントの初期化を行う
     */
    @Override
    public void initComponents() {

        // The Search, Preview and Excel buttons get icon types here, but the execute button is
        // built without one.
        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        btnExecute = new TImageButton();
        pnlFraction = new TPanel();
        ctrlTargetDate = new TSlipDate(2);
        ctrlDepartmentReference = new TDepartmentReference();
        chkOutputTermEnd = new TCheckBox();
        ctrlPrintStop = new TSlipPrintStopCheck();

        ctrlInventoryBook = new TLabelNumericField();
        ctrlNextMonthTransfer = new TLabelNumericField();
        ctrlInventoryTransfer = new TLabelNumericField();
        pnlBodyTop = new TPanel();
        pnlBodyBtm = new TPanel();
        tbl = new TTable();
    }

    /**
     * コンポーネントをパネルに追加を行う
     */
    @Override
    public void allocateComponents() {
        // Every field used below comes from initComponents; if that has not run, the first
        // dereference throws NullPointerException.
        int x = 5;
        int y = 10;

        this.btnSearch.setLangMessageID("C00155");
        this.btnSearch.setShortcutKey(KeyEvent.VK_F1);
        this.btnSearch.setSize(25, 130);
        this.btnSearch.setLocation(x, 10);
        this.pnlHeader.add(this.btnSearch);
        // Each header button starts getWidth() plus 5 pixels to the right of the one before it, so
        // resizing one button moves every button after it.
        x += this.btnSearch.getWidth() + 5;

        this.btnPreview.setLangMessageID("C10019");
        this.btnPreview.setShortcutKey(KeyEvent.VK_F7);
        this.btnPreview.setSize(25, 130);
        this.btnPreview.setLocation(x, 10);
        this.pnlHeader.add(this.btnPreview);
        x += this.btnPreview.getWidth() + 5;

        this.btnExcel.setLangMessageID("C01545");
        this.btnExcel.setShortcutKey(KeyEvent.VK_F8);
        this.btnExcel.setSize(25, 130);
        this.btnExcel.setLocation(x, 10);
        this.pnlHeader.add(this.btnExcel);
        x += this.btnExcel.getWidth() + 5;

        this.btnExecute.setLangMessageID("C00218");
        this.btnExecute.setShortcutKey(KeyEvent.VK_F9);
        this.btnExecute.setSize(25, 130);
        this.btnExecute.setLocation(x, 10);
        this.pnlHeader.add(this.btnExecute);

        // ////Body///////////////////////////////////////////////////

        pnlBodyTop.setLayout(null);
        // Gives the criteria strip a height of 75. Its grid row, with weightx 1 and fill BOTH,
        // stretches it across the body.
        TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(0, 75));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyTop, gc);

        x = 15;
        y = 15;

        // 対象日
        ctrlTargetDate.setLangMessageID("C00606");
        ctrlTargetDate.setLabelSize(75);
        // Clears the date so the screen opens with no target date set.
        ctrlTargetDate.setValue(null);
        ctrlTargetDate.setLocation(x, y);
        pnlBodyTop.add(ctrlTargetDate);
        y += 25;

        // 部門
        ctrlDepartmentReference.setLocation(x, y);
        pnlBodyTop.add(ctrlDepartmentReference);

        chkOutputTermEnd.setLocation(0, 0);
        chkOutputTermEnd.setSize(0, 0);
        pnlBodyTop.add(chkOutputTermEnd);

        // 印字停止
        x = ctrlDepartmentReference.getX() + 450;
        // Example: the department control is at x=15, y=15+25=40, so x becomes 465 and the
        // print-stop check lands at (565, 40), on the same line as the department control.
        y = ctrlDepartmentReference.getY();

        ctrlPrintStop.setLocation(x + 100, y);
        pnlBodyTop.add(ctrlPrintStop);

        // /Spread///////////////////////////////////////////////////////////////////
        this.tbl.setSortOff();
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        // Only this row sets weighty, so the table takes all extra vertical space while the strips
        // above (75) and below (55) keep their heights.
        gc.weighty = 1;
        gc.insets = new Insets(0, 7, 0, 0);
        pnlBody.add(tbl, gc);

        // ////Bottom/////////////////////////////////////////////////////
        pnlBodyBtm.setLayout(null);
        TGuiUtil.setComponentSize(pnlBodyBtm, new Dimension(0, 55));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.EAST;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyBtm, gc);

        x = 40;
        y = 10;

        ctrlInventoryBook.setLangMessageID("CBM0071");
        ctrlInventoryBook.setEditable(false);
        ctrlInventoryBook.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
        TGuiUtil.setComponentSize(ctrlInventoryBook.getLabel(), new Dimension(90, 20));
        TGuiUtil.setComponentSize(ctrlInventoryBook.getField(), new Dimension(150, 20));
        ctrlInventoryBook.setLocation(x, y);
        pnlBodyBtm.add(ctrlInventoryBook);

        // Chains on the measured right edge of the previous field plus 5 pixels rather than a
        // fixed offset, because the first label is 90 wide and the others are 70.
        x = ctrlInventoryBook.getX() + ctrlInventoryBook.getWidth() + 5;
        ctrlNextMonthTransfer.setLangMessageID("CBM0072");
        ctrlNextMonthTransfer.setEditable(false);
        ctrlNextMonthTransfer.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
        TGuiUtil.setComponentSize(ctrlNextMonthTransfer.getLabel(), new Dimension(70, 20));
        TGuiUtil.setComponentSize(ctrlNextMonthTransfer.getField(), new Dimension(150, 20));
        ctrlNextMonthTransfer.setLocation(x, y);
        pnlBodyBtm.add(ctrlNextMonthTransfer);

        x = ctrlNextMonthTransfer.getX() + ctrlNextMonthTransfer.getWidth() + 5;
        ctrlInventoryTransfer.setLangMessageID("CBM0073");
        ctrlInventoryTransfer.setEditable(false);
        ctrlInventoryTransfer.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
        TGuiUtil.setComponentSize(ctrlInventoryTransfer.getLabel(), new Dimension(70, 20));
        TGuiUtil.setComponentSize(ctrlInventoryTransfer.getField(), new Dimension(150, 20));
        ctrlInventoryTransfer.setLocation(x, y);
        pnlBodyBtm.add(ctrlInventoryTransfer);
    }

    /**
     * タブオーダーを決定します。
     * 
     */
    public void setTabIndex() {
        // Numbering starts at 1: target date 1, department 2, hidden check 3, print stop 4, then
        // Search, Preview, Excel and Execute get 5 to 8. The table gets no number here.
        int i = 1;
        ctrlTargetDate.setTabControlNo(i++);
        ctrlDepartmentReference.setTabControlNo(i++);
        chkOutputTermEnd.setTabControlNo(i++);
        ctrlPrintStop.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
        btnExecute.setTabControlNo(i++);
    }
}
