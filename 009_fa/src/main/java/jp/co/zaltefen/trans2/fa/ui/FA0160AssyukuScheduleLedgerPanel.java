/*
 * Lays out a fixed 800x600 form for a compressed (Assyuku) schedule ledger report: a header row
 * with Preview (F7) and Excel (F9) buttons, a separator, and two null-layout panels that hold the
 * search fields at absolute positions. Each button listener shows a wait cursor, calls the
 * matching method on the FA0160AssyukuScheduleLedgerPanelCtrl passed in, then restores the default
 * cursor. The components are public fields so the controller can read their values and move focus
 * directly. Their names match the ones FA0150ScheduleLedgerPanelCtrl reads from its own panel. The
 * constructor runs initComponents before initPanel, so every component exists by then.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoRangeField;
import jp.co.zaltefen.trans2.fa.model.book.TFaBookComboBox;
import jp.co.zaltefen.trans2.fa.model.ui.TFASimulationSelector;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagementSelectMultiUnit;

/**
 * 減価償却計画(圧縮)表 詳細
 */
public class FA0160AssyukuScheduleLedgerPanel extends TPanelBusiness {

    /** ctrl */
    public FA0160AssyukuScheduleLedgerPanelCtrl ctrl;

    /** 印刷・Excel出力用 */
    public TPanel pnlButton;

    /** 印刷 */
    public TButton btnPreview;

    /** Excel出力 */
    public TButton btnExcel;

    /** 境界線 */
    public JSeparator sprButton;

    /** 検索条件用 */
    public TPanel pnlDetail1;

    /** 計画日From */
    public TLabelPopupCalendar dtDateFrom;

    /** 期首詳細 */
    public TLabel lblKisyu;

    /** 計画日To */
    public TLabelPopupCalendar dtDateTo;

    /** 台帳 */
    public TFaBookComboBox ctrlLedger;

    /** 資産番号FromTo */
    public TFaAssetNoRangeField tFaAssetNoRangeField;

    /** 検索条件用(管理項目等) */
    public TPanel pnlDetail2;

    /** 管理項目 */
    public TFaManagementSelectMultiUnit ctrlManagementOptionRangeUnit;

    /** 理論計算フラグ */
    public TCheckBox chkRiron;

    /** 除却年度の理論資産も計算する */
    public TCheckBox chkCalculateTerminateNendo;

    /** 通貨選択 */
    public TBookCurrencySelector ctrlBookCurrencySelector;

    /** シミュレーション選択 */
    public TFASimulationSelector ctrlIncludeSimulation;

    /**
     * コンストラクタ
     *
     * @param ctrl ctrl
     */
    public FA0160AssyukuScheduleLedgerPanel(FA0160AssyukuScheduleLedgerPanelCtrl ctrl) {
        // Assigned first; the button listeners read this field at click time to reach the
        // controller.
        this.ctrl = ctrl;

        initComponents();
        initPanel();
    }

    /**
     * 画面データの初期化
     */
    protected void initComponents() {

        // Equal minimum, maximum and preferred sizes pin the panel at 800x600 whatever its
        // container does.
        setLayout(new GridBagLayout());
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        {
            // 印刷・Excel出力用
            pnlButton = new TMainHeaderPanel();
            // The header bar is also pinned, at 800x40, and fills row 0 horizontally.
            pnlButton.setLayout(new GridBagLayout());
            pnlButton.setMaximumSize(new Dimension(800, 40));
            pnlButton.setMinimumSize(new Dimension(800, 40));
            pnlButton.setPreferredSize(new Dimension(800, 40));

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            add(pnlButton, gridBagConstraints);

            {
                // 印刷
                btnPreview = new TImageButton(IconType.PREVIEW);
                btnPreview.setLangMessageID("C10019");
                btnPreview.setMaximumSize(new Dimension(120, 25));
                btnPreview.setMinimumSize(new Dimension(120, 25));
                btnPreview.setPreferredSize(new java.awt.Dimension(120, 25));
                // Registers F7 as the Preview shortcut.
                btnPreview.setShortcutKey(KeyEvent.VK_F7);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.insets = new Insets(10, 0, 5, 0);
                pnlButton.add(btnPreview, gridBagConstraints);
                btnPreview.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // The controller call runs on the event thread, so the wait cursor stays
                        // until btnPreview_Click returns and is then reset.
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        ctrl.btnPreview_Click();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                });
            }
            {
                // Excel出力
                btnExcel = new TImageButton(IconType.EXCEL);
                btnExcel.setLangMessageID("C01545");
                btnExcel.setMaximumSize(new Dimension(120, 25));
                btnExcel.setMinimumSize(new Dimension(120, 25));
                btnExcel.setPreferredSize(new java.awt.Dimension(120, 25));
                // Registers F9 as the Excel shortcut.
                btnExcel.setShortcutKey(KeyEvent.VK_F9);

                gridBagConstraints = new GridBagConstraints();
                // The left inset of 50 puts a gap between Excel in column 1 and Preview in column
                // 0.
                gridBagConstraints.insets = new Insets(10, 50, 5, 0);
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 0;
                pnlButton.add(btnExcel, gridBagConstraints);
                btnExcel.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        // Same cursor wrapping as the Preview listener, around btnExcel_Click.
                        ctrl.btnExcel_Click();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                });
            }
        }
        {
            // 境界線
            sprButton = new JSeparator();
            // The separator is pinned to 800x3 in row 1, directly under the header bar.
            sprButton.setMaximumSize(new Dimension(800, 3));
            sprButton.setMinimumSize(new Dimension(800, 3));
            sprButton.setPreferredSize(new Dimension(800, 3));

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            add(sprButton, gridBagConstraints);
        }
        {
            // 検索条件用
            pnlDetail1 = new TPanel();
            // With a null layout, every child of this panel is placed by the setLocation calls
            // below, not by a layout manager.
            pnlDetail1.setLayout(null);
            pnlDetail1.setSize(800, 150);

            // A null-layout panel computes no preferred size of its own, so the 800x150 set by
            // setSize is passed to setComponentSize to hold the panel at that size inside the
            // GridBag parent.
            TGuiUtil.setComponentSize(pnlDetail1, pnlDetail1.getSize());

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            add(pnlDetail1, gridBagConstraints);
        }
        {
            // 検索条件用
            pnlDetail2 = new TPanel();
            pnlDetail2.setLayout(null);

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            // pnlDetail2 has no fixed size; weight 1 with BOTH fill gives it the space left in the
            // 600 px height, about 600 - 40 - 3 - 150 = 407 px.
            gridBagConstraints.weightx = 1;
            gridBagConstraints.weighty = 1;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            add(pnlDetail2, gridBagConstraints);
        }

        // 開始日
        dtDateFrom = new TLabelPopupCalendar(1);
        // A 60 px label width at (40, 10) in pnlDetail1; the later fields in this panel take their
        // positions from this component's bounds.
        dtDateFrom.setLabelSize(60);
        dtDateFrom.setLangMessageID("C00606");
        dtDateFrom.setLocation(40, 10);
        pnlDetail1.add(dtDateFrom);

        // The fiscal start month is padded to two digits: "0" + 4 gives "04", and "0" + 12 gives
        // "012", which is cut to "12". This is the same month that
        // FA0150ScheduleLedgerPanelCtrl.getDateFrom substitutes.
        String kisyuMonth = Integer.toString(TLoginInfo.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod());
        kisyuMonth = StringUtil.rightBX("0" + kisyuMonth, 2);
        lblKisyu = new TLabel();
        // The built text "/MM" goes where other components pass a message ID; it is read only
        // once, at construction.
        lblKisyu.setLangMessageID("/" + kisyuMonth);
        lblKisyu.setSize(30, 20);
        // The label is 30x20, placed 5 px right of the From calendar on the same row.
        lblKisyu.setLocation(dtDateFrom.getX() + dtDateFrom.getWidth() + 5, dtDateFrom.getY());

        pnlDetail1.add(lblKisyu);

        // 終了日
        dtDateTo = new TLabelPopupCalendar(2);
        dtDateTo.setLabelSize(60);
        dtDateTo.setLangMessageID("～");
        // x = lblKisyu.x + 30 - 55, so the To calendar starts 25 px left of lblKisyu on the same
        // y.
        dtDateTo.setLocation(lblKisyu.getX() + lblKisyu.getWidth() - 55, lblKisyu.getY());
        pnlDetail1.add(dtDateTo);

        // 台帳
        ctrlLedger = new TFaBookComboBox();
        // The ledger combo sits 5 px left of From's x and 10 px below From's bottom edge.
        ctrlLedger.setLocation(dtDateFrom.getX() - 5, dtDateFrom.getY() + dtDateFrom.getHeight() + 10);
        pnlDetail1.add(ctrlLedger);

        // 通貨
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The currency selector goes 10 px right of the To calendar, on the same row.
        ctrlBookCurrencySelector.setLocation(dtDateTo.getX() + dtDateTo.getWidth() + 10, dtDateTo.getY());
        pnlDetail1.add(ctrlBookCurrencySelector);

        {
            // 資産番号FromTo
            tFaAssetNoRangeField = new TFaAssetNoRangeField();
            // The range field is 500x100 and sits 10 px below the ledger combo, aligned with
            // From's x.
            tFaAssetNoRangeField.setSize(500, 100);
            tFaAssetNoRangeField.setLocation(dtDateFrom.getX(), ctrlLedger.getY() + ctrlLedger.getHeight() + 10);
            pnlDetail1.add(tFaAssetNoRangeField);
        }

        {
            // 管理項目
            ctrlManagementOptionRangeUnit = new TFaManagementSelectMultiUnit();
            // (40, 10) is in pnlDetail2's own coordinates, so it does not clash with dtDateFrom's
            // equal coordinates in pnlDetail1.
            ctrlManagementOptionRangeUnit.setLocation(40, 10);
            pnlDetail2.add(ctrlManagementOptionRangeUnit);
        }

        // 理論計算フラグ
        chkRiron = new TCheckBox();
        chkRiron.setLangMessageID("C10680");
        TGuiUtil.setComponentSize(chkRiron, new Dimension(180, 20));
        // Placed 10 px right of the management unit, using the width that unit has at this point,
        // so any change to the unit's size moves this checkbox.
        chkRiron.setLocation(ctrlManagementOptionRangeUnit.getX() + ctrlManagementOptionRangeUnit.getWidth() + 10,
                             ctrlManagementOptionRangeUnit.getY() + 10);
        pnlDetail2.add(chkRiron);

        // 除却年度の理論資産も計算する
        chkCalculateTerminateNendo = new TCheckBox();
        chkCalculateTerminateNendo.setLangMessageID("C10681");
        // The tooltip text comes from message I00094.
        chkCalculateTerminateNendo.setToolTipText(getMessage("I00094"));
        TGuiUtil.setComponentSize(chkCalculateTerminateNendo, new Dimension(200, 20));
        // Each following control stacks 10 px below the bottom edge of the one before it.
        chkCalculateTerminateNendo.setLocation(chkRiron.getX(), chkRiron.getY() + chkRiron.getHeight() + 10);
        pnlDetail2.add(chkCalculateTerminateNendo);

        // シミュレーションを含める
        ctrlIncludeSimulation = new TFASimulationSelector(true);
        ctrlIncludeSimulation.setLocation(chkCalculateTerminateNendo.getX(), chkCalculateTerminateNendo.getY()
                                                                             + chkCalculateTerminateNendo.getHeight()
                                                                             + 10);
        pnlDetail2.add(ctrlIncludeSimulation);

        // 計画日From
        int i = 0;
        // Tab numbers 0 to 9 are given in this order, From through Excel, apart from where each
        // component sits on screen.
        dtDateFrom.setTabControlNo(i++);

        // 計画日To
        dtDateTo.setTabControlNo(i++);

        // 台帳
        ctrlLedger.setTabControlNo(i++);

        // 資産番号FromTo
        tFaAssetNoRangeField.setTabControlNo(i++);

        // 管理項目
        ctrlManagementOptionRangeUnit.setTabControlNo(i++);

        // 理論計算フラグ
        chkRiron.setTabControlNo(i++);

        // 除却年度の理論資産も計算する
        chkCalculateTerminateNendo.setTabControlNo(i++);

        // シミュレーションを含める
        ctrlIncludeSimulation.setTabControlNo(i++);

        // 印刷
        btnPreview.setTabControlNo(i++);

        // Excel出力
        btnExcel.setTabControlNo(i++);
    }
}
