/*
 * Builds a Swing screen with the same header buttons and criteria strip as the other panel, but
 * with a column-defined table and a two-row grid of eight read-only amount fields. initComponents
 * creates the controls and ends by calling initSpread. initSpread creates tbl and adds one column
 * for each SC constant. allocateComponents places everything into the inherited pnlHeader and
 * pnlBody using the shared gc field. setTabIndex sets the focus order, and here it includes the
 * table.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 決算時燃料在庫振替処理
 */
public class BM0040StockExchangingProcessingPanel extends TMainPanel {

    /** btnSearch. */
    public TImageButton btnSearch;

    /** プレビュー. */
    public TImageButton btnPreview;

    /** Excel. */
    public TImageButton btnExcel;

    /** 確定. */
    public TImageButton btnExecute;

    /** fractionPanel. */
    public TPanel pnlFraction;

    /** 計上日. */
    public TSlipDate ctrlTargetDate;

    /** 部門. */
    public TDepartmentReference ctrlDepartmentReference;

    /**
     * Placed at 0,0 with zero size in allocateComponents, so it takes no visible space but still
     * has tab number 3.
     */
    public TCheckBox chkOutputTermEnd;

    /** 印字停止. */
    public TSlipPrintStopCheck ctrlPrintStop;

    /** tbl. */
    public TTable tbl;

    /** 予定額（本邦通貨) */
    public TLabelNumericField ctrlEstimationBefore;

    /** 予定額（ドル等) */
    public TLabelNumericField ctrlEstimationBeforeUSD;

    /** 決定額（本邦通貨) */
    public TLabelNumericField ctrlEstimationAfter;

    /** 決定額（ドル等) */
    public TLabelNumericField ctrlEstimationAfterUSD;

    /** 振替額（本邦通貨) */
    public TLabelNumericField ctrlReduction;

    /** 振替額（ドル) */
    public TLabelNumericField ctrlReductionUSD;

    /** 差損（本邦通貨) */
    public TLabelNumericField ctrlReductionEstimation;

    /** 差損（ドル等) */
    public TLabelNumericField ctrlReductionEstimationUSD;

    /**
     * Criteria strip, 75 high, in grid row 0 of pnlBody.
     */
    public TPanel pnlBodyTop;

    /**
     * Totals strip, 70 high, in grid row 2 below the table.
     */
    public TPanel pnlBodyBtm;

    /**
     * 各コンポーネントを初期化します。
     */
    public void initComponents() {

        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        // Here the execute button gets the SETTLE icon type.
        btnExecute = new TImageButton(IconType.SETTLE);

        pnlFraction = new TPanel();
        ctrlTargetDate = new TSlipDate(2);
        ctrlDepartmentReference = new TDepartmentReference();
        chkOutputTermEnd = new TCheckBox();
        ctrlPrintStop = new TSlipPrintStopCheck();
        ctrlEstimationBefore = new TLabelNumericField();
        ctrlEstimationBeforeUSD = new TLabelNumericField();
        ctrlEstimationAfter = new TLabelNumericField();
        ctrlEstimationAfterUSD = new TLabelNumericField();
        ctrlReduction = new TLabelNumericField();
        ctrlReductionUSD = new TLabelNumericField();
        ctrlReductionEstimation = new TLabelNumericField();
        ctrlReductionEstimationUSD = new TLabelNumericField();
        pnlBodyTop = new TPanel();
        pnlBodyBtm = new TPanel();

        // tbl exists only after this call, and allocateComponents calls tbl.setSortOff(), so
        // initComponents must run before allocateComponents.
        initSpread();
    }

    /**
     * Lays out the header buttons, the criteria strip, the table and the totals grid. It
     * dereferences every field created by initComponents and initSpread, and it overwrites the
     * inherited gc once for each of the three pnlBody rows.
     */
    public void allocateComponents() {
        int x = 5;
        int y = 10;

        this.btnSearch.setLangMessageID("C00155");
        this.btnSearch.setShortcutKey(KeyEvent.VK_F1);
        this.btnSearch.setSize(25, 130);
        this.btnSearch.setLocation(x, 10);
        this.pnlHeader.add(this.btnSearch);
        // Each button is placed getWidth() plus 5 pixels after the previous one, so changing one
        // button's size shifts all the buttons to its right.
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
        TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(0, 75));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyTop, gc);

        x = 15;
        y = 15;

        // 計上日
        ctrlTargetDate.setLangMessageID("C00606");
        ctrlTargetDate.setLabelSize(75);
        // Opens with no date set in the date control.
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
        // Example: the department control sits at (15, 40), so the print-stop check is placed at
        // 15+450+100 = 565 on y 40.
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
        // Only the table row has weighty 1, so resizing the window changes the table's height and
        // leaves the two strips alone.
        gc.weighty = 1;
        gc.insets = new Insets(0, 7, 0, 0);
        pnlBody.add(tbl, gc);

        // ////Bottom/////////////////////////////////////////////////////
        pnlBodyBtm.setLayout(null);
        // A height of 70 fits the two rows of totals placed at y 10 and y 35.
        TGuiUtil.setComponentSize(pnlBodyBtm, new Dimension(0, 70));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.weightx = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyBtm, gc);

        // The totals form four columns at x 5, 260, 500 and 750. In each column the
        // domestic-currency field sits at y and its dollar-labelled partner at y+25. All eight
        // fields share label size 100, setMaxLength(17, 4) and setEditable(false).
        x = 5;
        y = 10;

        // 予定額（本邦通貨)
        ctrlEstimationBefore.setLangMessageID("CBM0076");
        ctrlEstimationBefore.setMaxLength(17, 4);
        ctrlEstimationBefore.setLabelSize(100);
        ctrlEstimationBefore.setLocation(x, y);
        ctrlEstimationBefore.setEditable(false);
        pnlBodyBtm.add(ctrlEstimationBefore);

        // 予定額（ドル等)
        ctrlEstimationBeforeUSD.setLangMessageID("CBM0173");
        ctrlEstimationBeforeUSD.setMaxLength(17, 4);
        ctrlEstimationBeforeUSD.setLabelSize(100);
        ctrlEstimationBeforeUSD.setLocation(x, y + 25);
        ctrlEstimationBeforeUSD.setEditable(false);
        pnlBodyBtm.add(ctrlEstimationBeforeUSD);

        // 決定額（本邦通貨)
        ctrlEstimationAfter.setLangMessageID("CBM0077");
        ctrlEstimationAfter.setMaxLength(17, 4);
        ctrlEstimationAfter.setLabelSize(100);
        // This column uses a fixed x instead of being chained from the previous field's width, so
        // the column positions stay put if a field's measured width changes.
        ctrlEstimationAfter.setLocation(260, y);
        ctrlEstimationAfter.setEditable(false);
        pnlBodyBtm.add(ctrlEstimationAfter);

        // 決定額（ドル等)
        ctrlEstimationAfterUSD.setLangMessageID("CBM0174");
        ctrlEstimationAfterUSD.setMaxLength(17, 4);
        ctrlEstimationAfterUSD.setLabelSize(100);
        ctrlEstimationAfterUSD.setLocation(260, y + 25);
        ctrlEstimationAfterUSD.setEditable(false);
        pnlBodyBtm.add(ctrlEstimationAfterUSD);

        // 振替額（本邦通貨)
        ctrlReduction.setLangMessageID("CBM0078");
        ctrlReduction.setMaxLength(17, 4);
        ctrlReduction.setLabelSize(100);
        ctrlReduction.setLocation(500, y);
        ctrlReduction.setEditable(false);
        pnlBodyBtm.add(ctrlReduction);

        // 振替額（ドル)
        ctrlReductionUSD.setLangMessageID("CBM0175");
        ctrlReductionUSD.setMaxLength(17, 4);
        ctrlReductionUSD.setLabelSize(100);
        ctrlReductionUSD.setLocation(500, y + 25);
        ctrlReductionUSD.setEditable(false);
        pnlBodyBtm.add(ctrlReductionUSD);

        // 差損（本邦通貨)
        ctrlReductionEstimation.setLangMessageID("CBM0079");
        ctrlReductionEstimation.setMaxLength(17, 4);
        ctrlReductionEstimation.setLabelSize(100);
        ctrlReductionEstimation.setLocation(750, y);
        ctrlReductionEstimation.setEditable(false);
        pnlBodyBtm.add(ctrlReductionEstimation);

        // 差損（ドル等)
        ctrlReductionEstimationUSD.setLangMessageID("CBM0176");
        ctrlReductionEstimationUSD.setMaxLength(17, 4);
        ctrlReductionEstimationUSD.setLabelSize(100);
        ctrlReductionEstimationUSD.setLocation(750, y + 25);
        ctrlReductionEstimationUSD.setEditable(false);
        pnlBodyBtm.add(ctrlReductionEstimationUSD);
    }

    /**
     * Numbering starts at 1: target date 1, department 2, the hidden check 3, print stop 4, table
     * 5, then Search, Preview, Excel and Execute get 6 to 9.
     */
    public void setTabIndex() {
        int i = 1;
        ctrlTargetDate.setTabControlNo(i++);
        ctrlDepartmentReference.setTabControlNo(i++);
        chkOutputTermEnd.setTabControlNo(i++);
        ctrlPrintStop.setTabControlNo(i++);
        tbl.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
        btnExecute.setTabControlNo(i++);
    }

    /**
     * Spreadの初期化
     */
    public void initSpread() {
        // Each call assigns a new TTable to tbl. Any columns or settings on the previous instance
        // are not carried over.
        tbl = new TTable();

        // Columns are added in the same order SC declares its constants. Each call passes the SC
        // key, a label key, a width, and optionally a cell class or an alignment.
        tbl.addColumn(SC.bean, "BEAN", -1);
        // The selection column is 30 wide and takes TCheckBox.class so its cells use a check box.
        tbl.addColumn(SC.check, "C00324", 30, TCheckBox.class); // 選択
        tbl.addColumn(SC.date, "C00425", 60, SwingConstants.CENTER); // 日付
        tbl.addColumn(SC.updateKbn, "C01069", 80, SwingConstants.CENTER); // 更新区分
        tbl.addColumn(SC.departmentCode, "C00571", 100); // 部門コード
        tbl.addColumn(SC.departmentNames, "C00863", 100); // 部門
        tbl.addColumn(SC.vesselCode, "CBM0014", 100); // コード
        tbl.addColumn(SC.vessel, "CBM0015", 100); // 船
        tbl.addColumn(SC.oilTypeCode, "CBM0017", 100); // 油種
        tbl.addColumn(SC.oilType, "CBM0081", 100); // 在庫
        // Quantity and amount columns are right-aligned, while date, update kind and currency code
        // are centred. The other columns use the default alignment.
        tbl.addColumn(SC.residualOil, "CBM0070", 100, SwingConstants.RIGHT); // 在庫
        tbl.addColumn(SC.estimationBefore, "CBM0076", 100, SwingConstants.RIGHT); // 予定額
        tbl.addColumn(SC.currencyCode, "C00665", 60, SwingConstants.CENTER); // 通貨
        tbl.addColumn(SC.cost, "CBM0110", 100, SwingConstants.RIGHT); // コスト
        tbl.addColumn(SC.rate, "C11316", 100, SwingConstants.RIGHT); // レート
        tbl.addColumn(SC.estimationAfter, "CBM0077", 100, SwingConstants.RIGHT); // 決定額
        tbl.addColumn(SC.reduction, "CBM0078", 100, SwingConstants.RIGHT); // 振替額
        tbl.addColumn(SC.reductionEstimation, "CBM0079", 100, SwingConstants.RIGHT); // 差損
    }

    /**
     * Spread用列名
     */
    public enum SC {

        /** BEAN */
        bean,
        /** 選択 */
        check,
        /** 日付 */
        date,
        /** 更新区分 */
        updateKbn,
        /** 部門コード */
        departmentCode,
        /** 部門 */
        departmentNames,
        /** コード */
        vesselCode,
        /** 船名 */
        vessel,
        /** 油種 */
        oilTypeCode,
        /** 油種 */
        oilType,
        /** 在庫(単位) */
        residualOil,
        /** 予定額 */
        estimationBefore,
        /** 通貨コード */
        currencyCode,
        /** コスト */
        cost,
        /** 決定レート */
        rate,
        /** 決定額 */
        estimationAfter,
        /** 振替額 */
        reduction,
        /** 差損 */
        reductionEstimation,
    }

}
